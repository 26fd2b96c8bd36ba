/*
 * Shows a two-frame animated shower head centred at half the width and 40% of the height. The
 * constructor sets the static showerActive flag. Soap reads that flag to hide its bar, stop making
 * bubbles and start draining them. Each update advances the animation and refits the collision
 * rect around the object.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class ShowerObject extends GameObject {

    Bitmap frameOne;
    Bitmap frameTwo;
    Bitmap[] frames;
    /**
     * Static so that Soap can read it without a reference to this object.
     */
    static boolean showerActive;

    public ShowerObject() {
        id = 606;
        showerActive = true;

        position = new Point();
        position.x = (int) (GameManager.screenWidth * 0.5);
        position.y = (int) (GameManager.screenHeight * 0.4);

        frameOne = BitmapCacher.shower1Bitmap;
        frameTwo = BitmapCacher.shower2Bitmap;

        frames = new Bitmap[]{frameOne, frameTwo};

        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(frames,500);

        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }

    @Override
    public void update() {

        imageSet.advanceFrame();
        // Fitted with layer and zOrder both passed as 0, not the object's own fields.
        collisionRect.setAroundObject(this, 0, 0);

    }

    @Override
    public void draw(Graphics g) {
        // Centred on position, using the current frame of the current animation.
        Bitmap.drawBitmap(g.nativeGraphics,
                imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                (int) (position.x - imageSet.getWidth() / 2),
                (int) (position.y - imageSet.getHeight() / 2));
    }

    @Override
    public boolean onCollide(GameObject object) {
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
}
