/*
 * Keeps a draggable book on the floor, starting at 65% of screen width and 75% of height and
 * animated from the cached book frames. The constructor turns on the tutorial's path dots. In the
 * living-room tutorial, or while the menu is active, it also starts a hint path that runs 25% of
 * the screen width to the left. A press on the book's bitmap bounds sets dragging, each drag
 * slides the book horizontally inside 28%–80% of the width and makes the player react, and a
 * release clears the flag. Each update nudges the book left and refits its collision rect. A
 * collision with id 301 while Player.isWaiting is false starts the player's punch animation and
 * idle timer.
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

public class BookObject extends GameObject {

    private boolean dragging;

    public BookObject() {
        id = 603;

        position = new Point();
        origin = new Point();

        position.x = (int) (GameManager.screenWidth * 0.65f);
        position.y = (int) (GameManager.screenHeight * 0.75);
        GameObjectManager.tutorial.showPathDots = true;
        if (Tutorial.showLivingRoomTuts || ViewMenu.menuActive) {
            GameObjectManager.tutorial.startPath(position, new Point(position.x - (int) (GameManager.screenWidth * 0.25), position.y), 2, true);
        }
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.bookBitmapArray, 500);
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void update() {
        updateBounds();
        // position.x is a float, since it takes px directly, so a 0.016 s frame moves the book
        // 0.016 to the left.
        position.x -= ViewGameplay.elapsedSeconds;
        collisionRect.setAroundObject(this, 0, 0);

    }

    @Override
    public void draw(Graphics g) {
    }

    @Override
    public boolean onCollide(GameObject collider) {

        if (collider.id == 301) {

            if (!Player.isWaiting) {

                Player.instance.startPunchAnimation();
                Player.isIdleTimerRunning = true;

            }

        }

        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointer, float px, float py) {
        Debug.log("inside book pointer presssed");
        // This is the finger going down, once per touch: the book is taken only when it lands on
        // it, and the moves that follow (onPointerDragged) carry it.
        if (isTouched(px, py)) {
            dragging = true;
        } else {
            dragging = false;
        }


    }

    @Override
    public void onPointerReleased(int pointer, float px, float py) {
        // The finger coming up lets the book go.
        dragging = false;

    }

    @Override
    public void onPointerDragged(int pointer, float px, float py) {

        if (dragging) {
            // The clamp uses screen fractions: on a 1000-px-wide screen a finger at x=150 leaves
            // the book at 280, and one at 900 leaves it at 800.
            this.position.x = px;

            if (this.position.x < GameManager.screenWidth * 0.28) {

                this.position.x = (int) (GameManager.screenWidth * 0.28f);

            } else if (px > GameManager.screenWidth * 0.8) {
                this.position.x = (int) (GameManager.screenWidth * 0.8f);

            }
            Player.instance.reactToObstacle();


            // Moving the book also ends any wait and restarts the wait timer.
            Player.isWaiting = false;
            Player.waitTimer = 0;
        }

    }


    @Override
    public void drawBack(Graphics g) {
        // Only the back pass paints the book, drawing the current frame centred on position; the
        // int casts snap the top-left corner to whole pixels.
        Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - (imageSet.getHeight() / 2)));
    }

    @Override
    public void drawFront(Graphics g) {

    }

    /**
     * Tests against the cached book bitmap's size, not the current frame's. The bounds are strict,
     * so a touch exactly on an edge misses, and with no cached bitmap nothing counts as touched.
     */
    private boolean isTouched(float px, float py) {

        if (BitmapCacher.bookBitmap != null && px > this.position.x - BitmapCacher.bookBitmap.getWidth() / 2 &&
                px < this.position.x + BitmapCacher.bookBitmap.getWidth() / 2
                &&

                py > this.position.y - BitmapCacher.bookBitmap.getHeight() / 2 &&
                py < this.position.y + BitmapCacher.bookBitmap.getHeight() / 2) {

            return true;
        }
        return false;
    }
}
