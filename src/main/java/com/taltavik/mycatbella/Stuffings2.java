/*
 * A draggable stuffing with a randomly loaded bitmap that follows the same press, drag and release
 * cycle as Stuffings1 against the shared Oven statics. It has no tutorial hint and no combo check.
 * Every successful drop snaps to the upper centre, and a drop increments Oven.counter and
 * Oven.lastCount. Its update clears Oven.removeStuffings1 each pass and flags removal while active
 * when Oven.removeStuffings2 is set. Presses are ignored while Oven.grabbed is set.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Stuffings2 extends GameObject {
    private final int originX;
    private final int originY;

    // Constants
    private int marginX = (int) (GameManager.screenWidth * 0.25f);
    private int marginY = (int) (GameManager.screenHeight * 0.5f);

    private boolean inOven;
    private boolean touched;

    private Bitmap[] frames;
    int frameCount;
    Bitmap image;
    private boolean resetPending;

    public Stuffings2(float x, float y) {
        super();

        originX = (int) x;
        originY = (int) y;
        position = new Point();

        position.x = originX;
        position.y = originY;
        // The return value of the random load is kept in frameCount. image and frames capture the
        // bitmap cached by that call, so each instance keeps the picture loaded when it was built.
        frameCount = BitmapCacher.loadRandomKitchenStuffing();
        image = BitmapCacher.kitchenRandomStuffingBitmap;
        frames = new Bitmap[]{
                BitmapCacher.kitchenRandomStuffingBitmap
        };
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(frames, 500);
    }

    @Override
    public void update() {
        // Clears Oven.removeStuffings1 on every update. A Stuffings1 updated later in the same pass sees
        // it already false.
        if (Oven.removeStuffings1) {
            Oven.removeStuffings1 = false;
        }

        // An active item flags removal while Oven.removeStuffings2 is set.
        if (Oven.removeStuffings2 && active) {
            GameObjectManager.needsRemoval = true;
        }

        // Same alternating cadence as Stuffings1: while Oven.resetPending holds, the item resets
        // on every other update.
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
        // While the oven holds something, touched keeps its previous value instead of being
        // recomputed.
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
        // After Oven finishes, Oven.handleCatch takes over a held item in place of the drop logic.
        if (Oven.finished && touched) {
            Oven.handleCatch(this);
        } else if (!inOven) {
            // Snapping also needs touched. Otherwise the item returns to its origin, which clears
            // inOven and active, and tryPlaceInOven is not tried, so the Oven counters stay as
            // they are.
            if (touched && tryPlaceInOven()) {
                position.x = GameObjectManager.position.upperCenter.x;
                position.y = GameObjectManager.position.upperCenter.y;
            } else
                resetPosition();
        }
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
        // After Oven finishes, Oven.moveToPointer drives a held item instead of the pointer
        // coordinates.
        if (Oven.finished && touched) {
            Oven.moveToPointer(this);
        } else {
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
     * A strict box test on the image bounds. Pressing an active item after Oven finishes also sets
     * Oven.paused, which makes later presses count as touches.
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
     * Uses the same drop zone as Stuffings1.tryPlaceInOven, so a 1000×1000 screen with a 200-high
     * oven and a 300-wide tray accepts y 700..1040 and x 320..680. A hit increments Oven.counter
     * and Oven.lastCount.
     */
    private boolean tryPlaceInOven() {
        boolean isPlaced = true;
        if ((position.y > GameManager.screenHeight - BitmapCacher.kitchenOvenBitmap.getHeight() * 1.5f) && (position.y < GameManager.screenHeight + BitmapCacher.kitchenOvenBitmap.getHeight() * 0.2f) && ((position.x > GameManager.screenWidth / 2 - BitmapCacher.kitchenTrayBitmap.getWidth() * 0.6f) && (position.x < GameManager.screenWidth / 2 + BitmapCacher.kitchenTrayBitmap.getWidth() * 0.6f))) {
            // Stuffing was successfully placed in the oven area.
            Oven.counter++;
            inOven = true;
            active = true;
            Oven.lastCount++;
        } else {
            isPlaced = false;
        }
        return isPlaced;
    }

    /**
     * Sends the item home and clears inOven and active, so it can be dropped again and takes no
     * part in removal or pausing.
     */
    private void resetPosition() {
        position.x = originX;
        position.y = originY;
        active = false;
        inOven = false;
    }
}
