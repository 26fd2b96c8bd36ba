/*
 * A tap hint that blinks between a finger and a pressed finger at a point. It stays hidden until
 * showAt places it and also clears the tutorial's completed flag. While shown, update advances the
 * frame once every 21 updates. After seven advances it hides itself, so it is shown for 147
 * updates in all.
 */
package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class TapTuts extends GameObject {
    public boolean isHidden;
    private int frameTimer;
    /**
     * Counts down once per frame change. Hiding happens once it drops below 0, so the count runs
     * from 6 down to -1, which is seven changes.
     */
    private int loopsLeft = 6;


    final float minX3 = (float) (GameManager.screenWidth * 0.4f);
    final float maxX3 = (float) (GameManager.screenWidth * 0.6f);

    Bitmap fingerImage;
    Bitmap pressedFingerImage;

    private final Bitmap[] frames;

    public TapTuts() {
        super();
        position = new Point();
        fingerImage = new Bitmap("finger.png");
        pressedFingerImage = new Bitmap("pressedFinger.png");
        frames = new Bitmap[] {
            this.fingerImage,
            this.pressedFingerImage
        };
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(frames, 200);
        isHidden = true;
        origin = new Point(2.5f, 2.5f);
    }

    @Override
    public void update() {
        if (!isHidden) {
            // frameTimer runs from 0 to 20 over 20 updates, and the 21st update changes the frame
            // and restarts the count.
            if (frameTimer == 20) {
                loopsLeft--;
                frameTimer = 0;
                imageSet.advanceFrame();
            } else
                frameTimer++;

            // Checked after the decrement, so it hides on the same update that takes loopsLeft to
            // -1.
            if (loopsLeft < 0) {
                Debug.log("Inside tapm tuts dis");
                isHidden = true;
            }
        }
    }

    @Override
    public void draw(Graphics g) {
        if (!isHidden) {
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));
        }
    }

    @Override
    public boolean onCollide(GameObject obj) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {
    }

    @Override
    public void onPointerPressed(int pointerId, float x, float y) {
    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }

    /**
     * Restores the full loop count before showing. moveTo restarts the frame timer and unhides the
     * hint.
     */
    public void showAt(Point point) {
        GameObjectManager.tutorial.completed = false;
        moveTo(point);
        loopsLeft = 6;
    }

    private void moveTo(Point point) {
        position.x = (float) point.x;
        position.y = (float) point.y;
        frameTimer = 0;
        isHidden = false;
    }

}
