/*
 * Draws a frame bitmap at a fixed spot and, once the static isActive flag is set, a photo that
 * slides from near the screen centre toward that spot. The constructor turns the direction between
 * the two points into a per-update step stored in origin, and clears isActive. update moves the
 * photo by that step while its y is still greater than the frame's, then snaps it onto the frame.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Frame extends GameObject {
    /**
     * 0.625 percent of the screen height, so 5 pixels per update on an 800-high screen.
     */
    private final int moveSpeed = (int)(GameManager.screenHeight * 0.00625f);
    static boolean isActive;
    Point photoPosition;

    public Frame() {
        position = new Point();
        position.x = (int)(GameManager.screenWidth * 0.14f);
        position.y = (int)(GameManager.screenHeight * 0.195f);

        photoPosition = new Point((int) (GameManager.screenWidth * 0.5f - BitmapCacher.frameBitmap.getWidth()/2), (int) (GameManager.screenHeight * 0.5f - BitmapCacher.frameBitmap.getHeight()/2));
        Vector2 direction = Vector2.normalize(Vector2.difference(photoPosition, position));
        // Components are truncated to whole pixels, so a direction of (-0.6, -0.8) at speed 5
        // gives a step of (-3, -4).
        origin = new Point((int)(direction.x * moveSpeed), (int)(direction.y * moveSpeed));

        isActive = false;
    }

    @Override
    public void update() {
        if (isActive && photoPosition.y > position.y) {
            photoPosition.x += origin.x;
            photoPosition.y += origin.y;
        } else {
            if (isActive) {
                photoPosition.x = position.x;
                photoPosition.y = position.y;
            }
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

    }

    @Override
    public void onPointerPressed(int id, float x, float y) {

    }

    @Override
    public void onPointerReleased(int id, float x, float y) {

    }

    @Override
    public void onPointerDragged(int id, float x, float y) {

    }

    @Override
    public void drawBack(Graphics g) {
        Bitmap.drawBitmap(g.canvas, BitmapCacher.frameBitmap, position.x - BitmapCacher.frameBitmap.getWidth()/2, position.y - BitmapCacher.frameBitmap.getHeight()/2);
        if(isActive) Bitmap.drawBitmap(g.canvas, BitmapCacher.photoBitmap, photoPosition.x - BitmapCacher.photoBitmap.getWidth()/2, photoPosition.y - BitmapCacher.photoBitmap.getHeight()/4);
    }

    @Override
    public void drawFront(Graphics g) {

    }
}
