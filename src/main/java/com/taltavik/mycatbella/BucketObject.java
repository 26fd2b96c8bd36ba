/*
 * Keeps a draggable bucket at 78% of screen width and 65% of height, animated on every update.
 * Update counts a shake while shaking is set, clearing it after 11 updates, then drifts the bucket
 * left, advances a frame and refits its collision rect. A press on the bucket bitmap's bounds arms
 * dragging, each drag clamps it to 28%–80% of the width and makes the player react, and a release
 * disarms it. In the bathroom tutorial, or while the menu is active, a hint path runs 15% of the
 * screen width to the right.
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

public class BucketObject extends GameObject {

    boolean dragging;
    int shakeTimer;
    boolean shaking;

    public BucketObject() {
        id = 607;
        position = new Point();
        origin = new Point();

        imageSet = new ImageSet(this);

        position.x = (int) (GameManager.screenWidth * 0.78);
        position.y = (int) (GameManager.screenHeight * 0.65);

        imageSet.addBitmapFrames(BitmapCacher.bucketBitmapArray, 500);
        if (Tutorial.showBathroomTuts || ViewMenu.menuActive) {
            GameObjectManager.tutorial.startPath(position, new Point(position.x + (int) (GameManager.screenWidth * 0.15), position.y), 2, true);
        }
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void update() {
        if (shaking) {
            shakeTimer++;
        }

        // The check follows the increment, so the 11th shaking update reaches 11 and ends the
        // shake.
        if (shakeTimer > 10) {
            shaking = false;
            shakeTimer = 0;
        }

        position.x -= ViewGameplay.elapsedSeconds;
        // The frame steps on every update call, so the animation runs while the bucket sits still.
        imageSet.advanceFrame();
        collisionRect.setAroundObject(this, 0, 0);
    }

    @Override
    public void draw(Graphics g) {

        // Draws the current frame centred on position, snapped to whole pixels.
        Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - (imageSet.getHeight() / 2)));

    }

    @Override
    public boolean onCollide(GameObject collider) {

        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointer, float px, float py) {

        // The finger going down, once per touch: the bucket is taken only when it lands on it.
        if (isTouched(px, py)) {
            dragging = true;
        } else {
            dragging = false;
        }


    }

    @Override
    public void onPointerReleased(int pointer, float px, float py) {
        dragging = false;

    }

    @Override
    public void onPointerDragged(int pointer, float px, float py) {
        if (dragging) {
            Debug.log("bucket drag");
            // Same clamp as the book: on a 1000-px screen, x=100 becomes 280 and x=950 becomes
            // 800.
            this.position.x = px;

            if (this.position.x < GameManager.screenWidth * 0.28) {

                this.position.x = (int) (GameManager.screenWidth * 0.28f);

            } else if (px > GameManager.screenWidth * 0.8) {
                this.position.x = (int) (GameManager.screenWidth * 0.8f);

            }
            Player.instance.reactToObstacle();

        }

    }


    @Override
    public void drawBack(Graphics g) {


    }

    @Override
    public void drawFront(Graphics g) {

    }

    /**
     * Strict bounds against the cached bucket bitmap, so a touch on an edge misses.
     */
    private boolean isTouched(float px, float py) {

        return px > this.position.x - BitmapCacher.bucketBitmap.getWidth() / 2 &&
                px < this.position.x + BitmapCacher.bucketBitmap.getWidth() / 2
                &&
                py > this.position.y - BitmapCacher.bucketBitmap.getHeight() / 2 &&
                py < this.position.y + BitmapCacher.bucketBitmap.getHeight() / 2;
    }
}
