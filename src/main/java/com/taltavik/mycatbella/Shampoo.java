/*
 * Runs the shampoo step of a bath. The player presses on the bottle and drags it toward a target
 * near the upper centre; once it gets there, it switches to its next frame and foam starts to
 * drip. A release while touched and foam-ready, with ViewGameplay.subState at 1002, marks the
 * bottle scrubbed and advances subState, which hides it. After that, a level value falls while no
 * Shower is showing. Once the static rinsing flag is set, which Soap does, the level rises, and
 * passing its start value sets GameObjectManager.needsRemoval.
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

public class Shampoo extends GameObject {

    float foamX;
    float foamY;
    boolean foamReady;
    /**
     * Static so that Soap can set it; the constructor clears it so a new bottle does not start out
     * rinsing.
     */
    static boolean rinsing = false;
    private boolean touched;
    private boolean reachedTarget;
    private boolean scrubbed;
    final float halfScreenWidth = GameManager.screenWidth * 0.5f;
    /**
     * The field initialiser reads the last touch y at construction; the constructor copies it into
     * startLevel, so level, fullLevel and startLevel all begin equal.
     */
    float fullLevel = ViewGameplay.lastTouchPoint.y;
    final float startLevel;
    float level;
    float stepSize;
    Point targetPoint;

    public Shampoo() {

        rinsing = false;
        startLevel = fullLevel;
        level = startLevel;
        GameObjectManager.tutorial.showPathDots=false;

        position = new Point();
        position.x = (int) (GameManager.screenWidth * 0.75f);
        position.y = (int)(GameManager.screenHeight*0.4f);
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.bathroomPropFrames, 500);
        // Foam falls this far each update, 1.25% of the screen height; a height of 800 gives 10
        // px. The level moves by a fifth of this.
        stepSize = (int) (GameManager.screenHeight * 0.0125);
        // This has to come after the ImageSet setup, because updateFoamPosition reads the image
        // width.
        updateFoamPosition();
        collisionRect = new CollisionRect(this, layer, zOrder);

        targetPoint = new Point();
        targetPoint.x = (int) (GameManager.screenWidth * 0.6f);
        targetPoint.y = (int) (GameManager.screenHeight * 0.3f);

        //Tuts
        if (Tutorial.showBathroomTuts||ViewMenu.menuActive) {

            GameObjectManager.tutorial.startPath(
                    position,
                    new Point(targetPoint.x,targetPoint.y - GameObjectManager.tutorial.fingerBitmap.getHeight()),
                    3, false);
        }

    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }

    @Override
    public void update() {

        // The bottle must be strictly above and to the left of the target, which is (480, 240) on
        // an 800x800 screen. reachedTarget makes the frame advance happen only once.
        if (position.y < targetPoint.y && position.x < targetPoint.x) {
            if (!reachedTarget) {
                imageSet.advanceFrame();
                foamReady = true;
                reachedTarget = true;
            }
        }

        // Foam drips down from the bottle and restarts at the bottle once it passes 60% of the
        // height, so it repeats. It moves even before foamReady is set but is drawn only after.
        if (foamY > GameManager.screenHeight * 0.6f) {
            updateFoamPosition();
        } else {
            foamY += stepSize;
        }

        // Lowers level only while it is at or above fullLevel. From the equal start, it drops by
        // one fifth-step and then holds.
        if (level >= fullLevel && scrubbed) {
            if (!Shower.showing) level -= (stepSize / 5);
        }

        if (rinsing) {
            level += (stepSize / 5);
            // With a stepSize of 10 the level rises by 2 per update, so from one fifth-step below
            // the start it takes two updates to exceed startLevel.
            if (level > startLevel) GameObjectManager.needsRemoval = true;
        }

        // Refitted after any movement, so the next press test uses the current position.
        collisionRect.setAroundObject(this, layer, zOrder);
    }

    @Override
    public void draw(Graphics graphics) {
        // Once scrubbed, neither the bottle nor the foam is drawn.
        if (!scrubbed) {

            Bitmap.drawBitmap(
                    graphics.nativeGraphics,
                    imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                    position.x - imageSet.getWidth() / 2,
                    position.y - imageSet.getHeight() / 2);

            if (foamReady) {
                Bitmap.drawBitmap(graphics.nativeGraphics, BitmapCacher.bathroomEffectBitmap, foamX, foamY);
            }
        }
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

        // touched reflects whether the latest press point is strictly inside the collision rect.
        if (x > collisionRect.left &&
                x < collisionRect.right) {
            if (y > collisionRect.top && y < collisionRect.bottom) {
                touched = true;
            } else touched = false;
        } else touched = false;

    }

    @Override
    public void onPointerReleased(int id, float x, float y) {
        // All three conditions must hold. Incrementing subState from 1002 makes the test fail on
        // every later release.
        if (ViewGameplay.subState == 1002 && touched && foamReady) {
            scrubbed = true;
            ViewGameplay.subState++;
        }
    }

    @Override
    public void onPointerDragged(int id, float x, float y) {

        // The bottle follows the drag point only if the last press was on it.
        if (touched) {
            position.x = x;
            position.y = y;
        }
    }

    /**
     * The foam starts at the bottle's left edge, level with its centre.
     */
    private void updateFoamPosition() {
        foamX = position.x - imageSet.getWidth() / 2;
        foamY = position.y;
    }
}
