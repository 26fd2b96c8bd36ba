/*
 * Moves a duck along the ground, using origin.x as its per-update step: 1 pixel right at first,
 * reversed at either screen edge, with the sprite flipped while it goes left. When the player (id
 * 301) touches it, the duck stops and a caught count begins. After 201 caught updates it removes
 * itself and registers a new duck at its spawn x in GameObjectManager. The static
 * replacementSpawned flag limits the tap hint to the first duck.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.SpriteFrame;

public class DuckObject extends GameObject {
	Point spawnPosition;
	/**
	 * Shared by all ducks and set true by the first replacement; after that, no new duck shows the
	 * tap hint.
	 */
	static boolean replacementSpawned;
	boolean isCaught;
	boolean isFacingLeft;
	int caughtTimer;
	SpriteFrame[] frames;

	public DuckObject(float x) {
		id = 609;
		position = new Point();
		origin = new Point();
		origin.x = 1.0f;
		position.x = (int) (GameManager.screenWidth * 0.8);
		position.y = (int) (GameManager.screenHeight * 0.7);
		position.x = x;
		spawnPosition = new Point(x, position.y);
		imageSet = new ImageSet(this);
		frames = SpriteFrame.loadFrames("images/cucatAssets/Duck/duck");
		imageSet.addBitmapFrames(frames, 500);
		if (!replacementSpawned) {
			GameObjectManager.tapTuts.showAt(new Point(position.x, position.y));
		}
		collisionRect = new CollisionRect(this, layer, zOrder);
	}


	@Override
	public void update() {
		if (isCaught) { caughtTimer++; }
		// The replacement is a fresh DuckObject at the original spawn x. It also replaces
		// GameObjectManager.duckObject and takes this duck's place in the object list.
		if (caughtTimer > 200) {
			caughtTimer = 0;
			isCaught = false;
			GameObjectManager.objects.remove(this);
			replacementSpawned = true;
			GameObjectManager.duckObject = new DuckObject(spawnPosition.x);
			GameObjectManager.objects.add(GameObjectManager.duckObject);
		}

		position.x += origin.x;

		// A stopped duck skips the edge check and keeps its facing.
		if (origin.x != 0) {
			keepInBounds();
			updateFacing();
		}

		imageSet.advanceFrame();
		collisionRect.setAroundObject(this, layer, zOrder);
	}

	private void keepInBounds() {
		// An edge hit clamps the duck inside the screen and flips its step. With a 1000-wide
		// screen and a 60-wide image, x 975 becomes 970 and the duck turns left.
		if (position.x + imageSet.getWidth() / 2 > GameManager.screenWidth) {
			position.x = GameManager.screenWidth - imageSet.getWidth() / 2;
			origin.x = -origin.x;
		}
		else {
			if (position.x - imageSet.getWidth() / 2 < 0) {
				position.x = imageSet.getWidth() / 2;
				origin.x = -origin.x;
			}
		}
	}

	private void updateFacing() {
		if (origin.x < 0) isFacingLeft = true;
		else isFacingLeft = false;
	}

	@Override
	public void draw(Graphics g) {
		Bitmap.drawFrameFlipped(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
				(int)(position.x - imageSet.getWidth()/2), (int)(position.y-imageSet.getHeight()/2), isFacingLeft);
	}

	@Override
	public boolean onCollide(GameObject other) {
		if (other.id == 301) {
			if (!isCaught) {
				origin.x = 0;
				Player.instance.imageSet.setAnimation(7, false, -1);
				isCaught = true;
			}
			if (Player.instance.position.x < position.x) Player.instance.facingRight = true;
			if (Player.instance.position.x > position.x) Player.instance.facingRight = false;
		}
		return false;
	}

	@Override
	public void onAnimationEnd(int animation) {}

	@Override
	public void onPointerPressed(int id, float x, float y) {
		// A press puts the duck at the touch x, cancels a catch and starts it walking right
		// again.
		position.x = x;
		origin.x = 1;
		isCaught = false;
	}

	@Override
	public void onPointerReleased(int id, float x, float y) {}

	@Override
	public void onPointerDragged(int id, float x, float y) {}

	@Override
	public void drawBack(Graphics g) {

	}

	@Override
	public void drawFront(Graphics g) {

	}
}
