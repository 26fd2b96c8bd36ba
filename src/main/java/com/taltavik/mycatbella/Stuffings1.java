/*
 * A draggable stuffing of one food type in the kitchen scene, tied to the Oven statics. A press
 * marks it touched, a drag moves it, and a release drops it in the oven zone or sends it back to
 * its origin. A successful drop updates Oven and, when the stuffing matches the current food,
 * snaps to the upper centre; otherwise it counts a combo and returns home. Oven.resetPending
 * resets it, and Oven.removeStuffings1 flags removal while it is active. draw paints it when
 * untouched and drawFront paints it when touched or in the oven. Neither paints it while
 * Oven.grabbed is set and it is active.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class Stuffings1 extends GameObject {
    private final int originX;
    private final int originY;
    /**
     * Static, so one successful drop by any instance stops every instance's tutorial hint. Nothing
     * here clears it.
     */
    static boolean placed;
    private boolean touched;

    // Constants
    final int targetX = GameManager.screenWidth / 2;
    /**
     * Tutorial target near the bottom centre: (500, 800) on a 1000×1000 screen.
     */
    final int targetY = (int) (GameManager.screenHeight * 0.8f);
    private final int marginX = (int) (GameManager.screenWidth * 0.2f);
    private final int marginY = (int) (GameManager.screenHeight * 0.5f);

    private boolean inOven;
    private Bitmap[] frames;
    private boolean resetPending;
    private boolean hintShown;
    private long lastHintTime;

    public Stuffings1(int food, float x, float y) {
        super();

        // foodType is compared against FoodCombinations.currentFood for both the hint and the
        // combo check.
        this.foodType = food;
        originX = (int) x;
        originY = (int) y;
        position = new Point();

        position.x = originX;
        position.y = originY;
        // The load must come before the frame array is built, because the array keeps whichever
        // bitmap the cache field holds at that moment.
        BitmapCacher.loadKitchenStuffing(food);
        frames = new Bitmap[]{
                BitmapCacher.kitchenStuffingBitmap
        };
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(frames, 500);
    }

    int foodType;

    @Override
    public void update() {
        // While Oven.resetPending stays set, the item resets on every other update: it resets and
        // sets the flag, then clears the flag, then resets again.
        if (resetPending) {
            resetPending = false;
        } else if (Oven.resetPending && !resetPending) {
            resetPosition();
            resetPending = true;
        }

        // Stuffings2.update clears Oven.removeStuffings1, so whether this flag is seen depends on
        // the update order within a pass.
        if (Oven.removeStuffings1 && active) {
            GameObjectManager.needsRemoval = true;
        }

        // Starts the tutorial path once. hintShown blocks a restart until rewardMax ms have
        // passed and the item is not active.
        if ((FoodCombinations.currentFood == foodType) && !hintShown && ViewGameplay.kitchenStarted && !placed) {
            if ((Tutorial.showKitchenTuts || ViewMenu.menuActive)) {
                lastHintTime = PlatformService.currentTimeMillis();
                GameObjectManager.tutorial.startPath(position, new Point(targetX  + GameObjectManager.tutorial.fingerBitmap.getWidth(), targetY), 2, false);
                hintShown = true;
            }
        } else if ((PlatformService.currentTimeMillis() - lastHintTime > GameObjectManager.tutorial.rewardMax) && !active) {
            hintShown = false;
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
        // While Oven is paused, every press counts as a touch, even one off the item. isHitting
        // can itself set Oven.paused.
        if (isHitting(x, y) || Oven.paused) {
            touched = true;
        } else {
            touched = false;
        }
    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {
        // After Oven finishes, Oven.handleCatch takes a touched item. Otherwise only items not in
        // the oven try to drop, and this path does not check touched.
        if (Oven.finished && touched) {
            Oven.handleCatch(this);
        } else if (!inOven) {
            if (tryPlaceInOven()) {
                Oven.lastFoodCount = foodType;
                placed = true;
                // lastFoodCount was just set to foodType, so this compares the current food with this
                // item's own type.
                if (FoodCombinations.currentFood != Oven.lastFoodCount) {
                    // Counts drops of non-matching food. The fifth such drop takes comboCount from
                    // 4 to 5, and from then on showSumView is set.
                    FoodCombinations.comboCount++;
                    if (FoodCombinations.comboCount > 4) {
                        FoodCombinations.showSumView = true;
                    }
                    resetPosition();
                } else {
                    // A matching drop sits a quarter of the image height below the upper centre,
                    // so an 80-high image is offset by 20.
                    position.x = GameObjectManager.position.upperCenter.x;
                    position.y = GameObjectManager.position.upperCenter.y + imageSet.getHeight() / 4;
                }
            } else
                resetPosition();

        }
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
        if (Oven.finished && touched) {
            Oven.moveToPointer(this);
        } else {
            // It follows the pointer only while held, not yet in the oven, and with the oven not
            // attached.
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
        // A held or placed item is painted in the front layer instead of in draw.
        if ((touched || inOven) && !(Oven.grabbed && active))
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));
    }

    /**
     * The drop zone has y in (screenHeight − 1.5×oven height, screenHeight + 0.2×oven height) and
     * x within ±0.6 tray width of the screen centre. Example: 1000×1000 screen, oven 200 tall,
     * tray 300 wide gives y 700..1040 and x 320..680.
     */
    private boolean tryPlaceInOven() {
        // Besides the bounds test, a hit increments Oven.counter and Oven.stageLevel and sets
        // Oven.lastFoodCount.
        boolean isPlaced = true;
        if ((position.y > GameManager.screenHeight - BitmapCacher.kitchenOvenBitmap.getHeight() * 1.5f) && (position.y < GameManager.screenHeight + BitmapCacher.kitchenOvenBitmap.getHeight() * 0.2f) && ((position.x > GameManager.screenWidth / 2 - BitmapCacher.kitchenTrayBitmap.getWidth() * 0.6f) && (position.x < GameManager.screenWidth / 2 + BitmapCacher.kitchenTrayBitmap.getWidth() * 0.6f))) {
            // Stuffing was successfully placed in the oven area.
            Oven.counter++;
            inOven = true;
            active = true;
            Oven.lastFoodCount = foodType;
            Oven.stageLevel++;
        } else {
            isPlaced = false;
        }
        return isPlaced;
    }

    /**
     * Clearing inOven lets the next release try to drop again, and clearing active stops removal
     * flags and Oven pause handling.
     */
    private void resetPosition() {
        position.x = originX;
        position.y = originY;
        active = false;
        inOven = false;
    }

    /**
     * A strict box around position using the image size. Pressing an active item after the oven
     * finishes also pauses the Oven.
     */
    private boolean isHitting(float x, float y) {
        boolean hit = true;
        if ((x < (position.x) + imageSet.getWidth() / 2) && (x > (position.x) - imageSet.getWidth() / 2) && (y > (position.y) - imageSet.getHeight() / 2) && (y < (position.y) + imageSet.getHeight() / 2)) {

            if (Oven.finished && active) {
                Oven.paused = true;
            }
        } else
            hit = false;
        return hit;
    }

}
