/*
 * A toy ball the user drags sideways. It starts at 70% of the screen width and 73% of its height,
 * and may start the tutorial finger sliding from it. A press on the ball starts a drag, each drag
 * step moves the ball and calls Player.instance.moveTowardTarget, and release ends the drag.
 * update counts frames spent in player animation 7 and switches to animation 18 after enough of
 * them, and each drag step resets that count.
 */
package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class WoolBall extends GameObject {

    /*Logic Variables*/
    int idleTimer;
    boolean dragging;

    public WoolBall() {
        id = 615;
        position = new Point();
        origin = new Point();
        position.x = (int) (GameManager.screenWidth * (0.7));
        position.y = (int) (GameManager.screenHeight * (0.73));

        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.woolBallToyBitmapArray, 500);
        // startPath copies x and y out of position, so later drags leave the path alone; on an
        // 800-wide screen the finger runs from x 560 to 360 at the ball's height, twice.
        if (Tutorial.showLivingRoomTuts || ViewMenu.menuActive || Tutorial.showBedroomTuts) {
            GameObjectManager.tutorial.startPath(position,
                    new Point(position.x - (int) (GameManager.screenWidth * (0.25)), position.y), 2, true);
        }
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void update() {
        // The count grows only while animation 7 plays and keeps its value otherwise; on the 101st
        // such frame it resets and animation 18 starts.
        if (Player.instance.imageSet.currentAnimation == 7) {
            idleTimer++;
        }
        if (idleTimer > 100) {
            idleTimer = 0;
            Player.instance.imageSet.setAnimation(18, true, -1);
        }
    }

    @Override
    public void draw(Graphics g) {
    }

    @Override
    public boolean onCollide(GameObject other) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void onPointerPressed(int pointerId, float x, float y) {
        Debug.log("inside woolball pointer presssed");
        if (isTouchInside(x, y)) {
            dragging = true;
        } else {
            dragging = false;
        }

    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {
        // The finger coming up lets the ball go; only a finger going down on the ball takes it
        // again.
        dragging = false;
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
        // Only the horizontal position follows the finger; y stays at its starting height.
        if (dragging) {
            // The ball is then clamped to 20 to 80 percent of the width: on an 800-wide screen a
            // drag to 100 puts it at 160 and a drag to 700 puts it at 640. The upper check reads
            // x, which equals position.x after this line.
            position.x = x;
            /*Keep the ball between 20% and 80% of the screen width*/
            if (position.x < (GameManager.screenWidth * 0.2)) {
                position.x = (int) (GameManager.screenWidth * 0.2f);
            } else if (x > (GameManager.screenWidth * 0.8)) {
                position.x = (int) (GameManager.screenWidth * 0.8f);
            }
            Player.instance.moveTowardTarget();
            Debug.log("inside wool bol set run state");
            idleTimer = 0;
        }
    }

    @Override
    public void drawBack(Graphics g) {
        Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));

    }

    @Override
    public void drawFront(Graphics g) {
    }

    private boolean isTouchInside(float x, float y) {
        // Bounds come from woolBallToyBitmap, not the current frame, and are strict: a 60-wide
        // ball at x 400 takes touches only where 370 < x < 430.
        return x > (position.x - BitmapCacher.woolBallToyBitmap.getWidth() / 2)
                && x < (position.x + BitmapCacher.woolBallToyBitmap.getWidth() / 2)
                && y > (position.y - BitmapCacher.woolBallToyBitmap.getHeight() / 2)
                && y < (position.y + BitmapCacher.woolBallToyBitmap.getHeight() / 2);
    }
}
