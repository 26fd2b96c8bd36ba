/*
 * Moves the mouse back and forth along a track centred on centerX, whose width is the mouse track
 * bitmap's width. Track bounds, speed, direction and the recentre flag are static, so the static
 * recenter can move the track, and the live mouse picks up the change on its next update. Each
 * update clamps at the bounds and reverses, steps by speed, then applies any pending recentre and
 * refreshes the collision rectangle.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Mouse extends GameObject {
    static int trackMinX;
    static int trackMaxX;
    /**
     * A value of -1 moves left and any other value moves right, so the starting 0 goes right.
     */
    static int direction;
    static float speed;
    private static float centerX;
    private static boolean recentered;
    private final Bitmap[] frames;

    public Mouse() {
        // 1.5% of the screen width, stored as a whole number: 800 px gives 12.
        speed = (int) (GameManager.screenWidth * 0.015f);
        // The mouse bitmap is loaded here before the frame array reads it. updateTrackBounds also
        // needs the track bitmap to be loaded.
        BitmapCacher.loadMouseBitmap();
        this.position = new Point();
        this.position.x = (int) (GameManager.screenWidth * 0.5f);
        this.position.y = (int) (GameManager.screenHeight * 0.64f);
        this.frames = new Bitmap[]{BitmapCacher.mouseBitmap};
        this.imageSet = new ImageSet(this);
        this.imageSet.addBitmapFrames(frames, 500);
        centerX = (GameManager.screenWidth * 0.5f);
        origin = new Point();
        origin.x = (int) (GameManager.screenWidth * 0.004f);
        collisionRect = new CollisionRect(this, layer, zOrder);

        updateTrackBounds();
    }

    @Override
    public void update() {
        // The clamp runs before the step, so the mouse can sit up to one speed beyond a bound for
        // a frame: at 545 moving right by 12 it reaches 557, and the next update clamps it to 550
        // and turns left.
        this.clampToBounds();
        if (Mouse.direction == -1) {
            this.position.x -= Mouse.speed;
        } else {
            this.position.x += Mouse.speed;
        }
        if (recentered) {
            // Snaps to the track midpoint: bounds 250 and 550 give (550 - 250) / 2 + 250 = 400.
            this.position.x = (Mouse.trackMaxX - Mouse.trackMinX) / 2 + Mouse.trackMinX;
            recentered = false;
        }
        collisionRect.setAroundObject(this, layer, zOrder);
    }
    /**
     * Hitting either bound pins the mouse there and points it back into the track.
     */
    private void clampToBounds() {
        if (this.position.x <= trackMinX) {
            this.position.x = trackMinX;
            Mouse.direction = 1;
        } else if (this.position.x >= trackMaxX) {
            this.position.x = trackMaxX;
            Mouse.direction = -1;
        }
    }
    @Override
    public void draw(final Graphics g) {

    }

    @Override
    public boolean onCollide(GameObject obj) {
        return false;
    }

    @Override
    public void onAnimationEnd(final int animation) {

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
    public void drawBack(final Graphics g) {
        // Draws the current frame centred on position in the back pass.
        Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], this.position.x - (imageSet.getWidth() / 2), this.position.y - (imageSet.getHeight() / 2));
    }

    @Override
    public void drawFront(final Graphics g) {
    }
    /**
     * fraction is the share of the screen width: 0.5 on 800 px gives centerX 400. Recentering also
     * clears Ball.mouseBonusGiven.
     */
    static void recenter(final float fraction) {
        Ball.mouseBonusGiven = false;
        centerX = GameManager.screenWidth * fraction;
        updateTrackBounds();
        // The mouse moves to the new centre on its next update, not at once.
        recentered = true;
    }
    private static void updateTrackBounds() {
        // The track bitmap's width is spread evenly around centerX: centre 400 with a 300 px track
        // gives bounds 250 and 550.
        Mouse.trackMinX = (int) (Mouse.centerX - (BitmapCacher.mouseTrackBitmap.getWidth() / 2));
        Mouse.trackMaxX = (int) (Mouse.centerX + (BitmapCacher.mouseTrackBitmap.getWidth() / 2));
    }
}
