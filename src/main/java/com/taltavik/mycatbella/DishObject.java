/*
 * Models a food dish in gameplay that starts at 80 percent of the width and 75 percent of the
 * height, and drifts left by ViewGameplay.elapsedSeconds each update. When the player object (id
 * 301) touches it outside a cooldown, it moves the player beside the dish, turns the player toward
 * it, starts animation 7 and sets Player.isCounting. A touch that starts on the dish lets the
 * player drag it sideways, which cancels that counting. It draws the plain dish once
 * Player.eatFinished is set, and the animated food frames before that.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class DishObject extends GameObject {
	private boolean isDragging;
	int cooldownTimer;
	private boolean isTriggered;


	public DishObject(int bitmap_id) {
		id = 604;
		position = new Point();
		origin = new Point();
		origin.y = 2.0f;
		position.x = (int) (GameManager.screenWidth * 0.80);
		position.y = (int) (GameManager.screenHeight * 0.75);
		imageSet = new ImageSet(this);
		// Ids other than 701 and 702 add no frames.
		if (bitmap_id == 701) {
			imageSet.addBitmapFrames(BitmapCacher.fishBitmapArray, 500);
		}
		else if (bitmap_id == 702) {
			imageSet.addBitmapFrames(BitmapCacher.catFoodBitmapArray, 500);
		}
		collisionRect = new CollisionRect(this, layer, zOrder);
	}


	@Override
	public void update() {
		position.x -= ViewGameplay.elapsedSeconds;

		// After a trigger the counter rises each update and clears the flag once it passes 20, so
		// collisions are ignored for 21 updates.
		if (isTriggered) { cooldownTimer++; }
		if (cooldownTimer > 20) { isTriggered = false; cooldownTimer = 0; }

		updateBounds();
		collisionRect.setAroundObject(this, 0, 0);
		imageSet.advanceFrame();
	}

	@Override
	public void draw(Graphics g) {
	}

	@Override
	public boolean onCollide(GameObject other) {
		if (!isTriggered) {
			if (other.id == 301 && Player.instance.imageSet.currentAnimation != 14 && imageSet.currentAnimation != 7) {
				if (position.x > Player.instance.position.x) {
					// The player is placed half the dish width plus 8 percent of the screen width
					// away, on its own side. With a 1000-wide screen, a 100-wide dish at x 800 and
					// the player at 700, the player moves to 670.
					Player.instance.position.x = position.x - imageSet.getBitmapWidth() / 2 - (int) (GameManager.screenWidth * 0.080);
				} else Player.instance.position.x = position.x + imageSet.getBitmapWidth() / 2 + (int) (GameManager.screenWidth * 0.080);
				isTriggered = true;
				Player.instance.imageSet.setAnimation(7, false, -1);
				Player.isCounting = true;
				if (Player.instance.position.x < position.x) {
					Player.instance.facingRight = true;
				}
				if (Player.instance.position.x > position.x) Player.instance.facingRight = false;
			}
		}
		return false;
	}

	@Override
	public void onAnimationEnd(int animation) { }

	@Override
	public void onPointerPressed(int id, float x, float y) {
		if (isTouchInside(x, y)) { isDragging = true; }
	}

	@Override
	public void onPointerReleased(int id, float x, float y) {
		// The finger coming up lets the dish go, so only a touch that starts on the dish moves it.
		isDragging = false;
	}

	@Override
	public void onPointerDragged(int id, float x, float y) {
		if (isDragging) {
			position.x = x;
			// Clamps the dish to between 28 and 80 percent of the width; on a 1000-wide screen a
			// drag to 900 stops at 800 and a drag to 100 stops at 280.
			if (position.x < GameManager.screenWidth * 0.28) {
				position.x = (int) (GameManager.screenWidth * 0.28f);
			}
			else if (x > GameManager.screenWidth * 0.80) position.x = (int) (GameManager.screenWidth * 0.80f);
			// Moving the dish cancels the player's counting and eat timer.
			Player.instance.reactToObstacle();
			Player.isCounting = false;
			Player.isEatTimerRunning = false;
		}
	}

	@Override
	public void drawBack(Graphics g) {
		if (Player.eatFinished) {
			Bitmap.drawBitmap(g.canvas, BitmapCacher.dishBitmap, position.x - BitmapCacher.dishBitmap.getWidth() / 2,
					position.y - BitmapCacher.dishBitmap.getHeight() / 2);
		}
		else {
			Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2),
					(int) (position.y - imageSet.getHeight() / 2));
		}
	}

	@Override
	public void drawFront(Graphics g) {}

	private boolean isTouchInside(float x, float y) {
		// The hit box uses the plain dish bitmap's size even while food frames are drawn.
		return x > position.x - BitmapCacher.dishBitmap.getWidth() / 2 &&
				x < position.x + BitmapCacher.dishBitmap.getWidth() / 2 &&
				y > position.y - BitmapCacher.dishBitmap.getHeight() / 2 &&
				y < position.y + BitmapCacher.dishBitmap.getHeight() / 2;
	}
}
