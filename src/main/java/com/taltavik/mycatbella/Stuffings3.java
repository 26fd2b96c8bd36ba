/*
 * A random-bitmap stuffing that behaves like Stuffings2: press, drag, then release to drop into
 * the oven zone or return to its origin. The Oven.remove flags form a chain across the three
 * variants. This update clears Oven.removeStuffings2 and flags removal while active when
 * Oven.removeStuffings3 is set. A successful drop increments Oven.counter and Oven.lastCount and
 * snaps to the upper centre. It also shares the static allowDrag, which each constructor resets to
 * false.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

/**
 * A random stuffing like Stuffings2, with a release guard tied to Oven.comboWindow and the
 * shared allowDrag.
 */
public class Stuffings3 extends GameObject {
    private final int originY;
    private final int originX;

    // Constants
    private final int marginX = (int) (GameManager.screenWidth * 0.1f);
    private final int marginY = (int) (GameManager.screenHeight * 0.5f);
    /**
     * Static and shared by every instance. Each new Stuffings3 resets it to false, so while
     * Oven.comboWindow holds, drags stay blocked until other code sets it.
     */
    static boolean allowDrag;
    int frameCount;

    private boolean inOven;
    private boolean touched;

    private boolean resetPending;

    private Bitmap image;
    private Bitmap[] frames;

    public Stuffings3(float x, float y) {
        super();

        // The origin is fixed here, and resetPosition returns the item to it.
        originY = (int) y;
        originX = (int) x;
        position = new Point();

        position.x = originX;
        position.y = originY;
        // frames and image capture the bitmap from this first load.
        BitmapCacher.loadRandomKitchenStuffing();
        frames = new Bitmap[]{
                BitmapCacher.kitchenRandomStuffingBitmap
        };
        image = BitmapCacher.kitchenRandomStuffingBitmap;
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(frames, 500);
        // A second random load: only its return value is kept in frameCount, and the picture
        // captured above is what this item draws.
        frameCount = BitmapCacher.loadRandomKitchenStuffing();
        allowDrag = false;
    }

    @Override
    public void update() {
        // Clears Oven.removeStuffings2 on every update. A Stuffings2 updated later in the same pass no
        // longer flags removal.
        if (Oven.removeStuffings2) {
            Oven.removeStuffings2 = false;
        }

        // An active item flags removal once Oven.removeStuffings3 is set.
        if (Oven.removeStuffings3 && active) {
            GameObjectManager.needsRemoval = true;
        }
        // While Oven.resetPending stays set, the item resets on every other update.
        if (resetPending) {
            resetPending = false;
        } else if (Oven.resetPending && !resetPending) {
            resetPosition();
            resetPending = true;
        }
    }

    @Override
    public void draw(Graphics g) {
        if (!touched && ViewGameplay.kitchenStarted && !(Oven.grabbed && active)) {
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));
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
        // A press while the oven holds something leaves touched unchanged.
        if (!Oven.grabbed) {

            if (isHitting(x, y) || Oven.paused) {
                touched = true;
            } else {
                touched = false;
            }
        }
    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {

        // After Oven finishes, a held item goes to Oven.handleCatch instead of trying to drop.
        if (Oven.finished && touched) {
            Oven.handleCatch(this);
        } else if (!inOven) {
            // Snapping also needs touched. Otherwise the item returns to its origin, clearing
            // inOven and active, and the Oven counters are left as they are.
            if (touched && tryPlaceInOven()) {
                position.x = GameObjectManager.position.upperCenter.x;
                position.y = GameObjectManager.position.upperCenter.y;
            } else
                resetPosition();
        }
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
        // While a combo is triggered and dragging is off, drags are ignored entirely, including
        // Oven.moveToPointer.
        if (Oven.comboWindow && !allowDrag) {
            return;
        }


        if (Oven.finished && touched) {
            Oven.moveToPointer(this);
        } else {
            // Free dragging needs a held item that is not in the oven, with the oven not attached.
            if (touched && !inOven && !Oven.attached) {
                position.x = x;
                position.y = y;
            }
        }
    }

    @Override
    public void drawBack(Graphics g) {
    }

    @Override
    public void drawFront(Graphics g) {
        if ((touched || inOven) && !(Oven.grabbed && active))
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));
    }

    /**
     * A strict bounds test. Pressing an active item after Oven finishes also pauses the Oven, so
     * later presses count as touches.
     */
    private boolean isHitting(float x, float y) {
        boolean hit = true;
        if ((x < position.x + imageSet.getWidth() / 2) && (x > position.x - imageSet.getWidth() / 2) && (y > position.y - imageSet.getHeight() / 2) && (y < position.y + imageSet.getHeight() / 2)) {
            if (Oven.finished && active) {
                Oven.paused = true;
            }
        } else
            hit = false;
        return hit;
    }

    /**
     * The same zone as the other stuffings: y 700..1040 and x 320..680 for a 1000×1000 screen, a
     * 200-high oven and a 300-wide tray.
     */
    private boolean tryPlaceInOven() {
        boolean isPlaced = true;
        if ((position.y > GameManager.screenHeight - BitmapCacher.kitchenOvenBitmap.getHeight() * 1.5f) && (position.y < GameManager.screenHeight + BitmapCacher.kitchenOvenBitmap.getHeight() * 0.2f) && ((position.x > GameManager.screenWidth / 2 - BitmapCacher.kitchenTrayBitmap.getWidth() * 0.6f) && (position.x < GameManager.screenWidth / 2 + BitmapCacher.kitchenTrayBitmap.getWidth() * 0.6f))) {
            // Stuffing was successfully placed in the oven area.
            inOven = true;
            Oven.counter++;
            Oven.lastCount++;
            active = true;
        } else {
            isPlaced = false;
        }
        return isPlaced;
    }

    /**
     * Returns home and clears inOven and active, so a later release can drop again.
     */
    private void resetPosition() {
        position.x = originX;
        position.y = originY;
        active = false;
        inOven = false;
    }

}
