/*
 * Runs the oven step of a kitchen dish: handleCatch starts a dial when an active object is dropped
 * inside the oven zone, update sweeps swingAngle toward -360, and either a press over the oven or
 * the end of the sweep makes chooseTier turn the angle into LOW, MEDIUM or HIGH. LOW and HIGH mark
 * BreadOrMeat.allCooked and FoodCombinations.pendingAdvance, while MEDIUM sets forceDrop, which
 * closes the oven zone. Almost all state is static, so every Oven shares it and other classes read
 * it, and resetState must run before the next dish to clear it.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.gamemanager.Utility;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Oven extends GameObject {

    /**
     * These are compared with FoodCombinations.currentFood to open comboWindow and to detect a
     * double combo; resetState sets foodCount to 0 and lastFoodCount to -1.
     */
    static int foodCount;
    static boolean resetPending;
    static int lastFoodCount;
    /**
     * The dial angle is passed to Utility.rotateX and rotateY. It starts at 0 after resetState,
     * only decreases, and chooseTier splits it at -120 and -240.
     */
    static int swingAngle;
    static int comboStage;
    static int counter;
    static int stageLevel;

    /**
     * A copy of the oven position from the last constructor run; both the drop zone and the press
     * zone are measured from it.
     */
    private static Point anchorTile;
    private boolean tapHintShown;

    /**
     * Set by a press over the oven; it freezes swingAngle until resetState.
     */
    private static boolean dialStopped;
    static boolean attached;
    static boolean comboWindow;
    /**
     * Set by a successful catch. Without it the dial does not turn, no tier is picked and the dial
     * is not drawn.
     */
    private static boolean dialActive;
    static boolean grabbed;
    static boolean forceDrop;
    static boolean paused;
    private static boolean captureInputGuard;
    private static boolean offScreen_v2;
    public static boolean removeStuffings1;
    public static boolean removeStuffings2;
    public static boolean removeStuffings3;
    static int lastCount;
    private static boolean doubleComboPending;
    public static boolean finished;
    int tier = 0;
    private static boolean cookTutorialShown;
    final int HIGH = 3, MEDIUM = 2, LOW = 1;
    Point pointerTip;
    private static boolean tierChosen;
    private final Point ShowPoint;

    /**
     * Every Oven shares this field, but each constructor replaces it; it holds the last drag point
     * that moveToPointer applies.
     */
    static Point releasePoint;

	public Oven() {
        position = new Point();
        releasePoint = new Point();
        position.x = (int)(GameManager.screenWidth * 0.8f);
        position.y = (int)(GameManager.screenHeight * 0.6f);

        anchorTile = new Point(0.0f, 0.0f);
        anchorTile.x = position.x;
        anchorTile.y = position.y;

        // The start hint shows only before the kitchen has started, and only while kitchen
        // tutorials are on or the menu is active.
        if (!ViewGameplay.kitchenStarted) {
            if (Tutorial.showKitchenTuts || ViewMenu.menuActive) {
                GameObjectManager.tapTuts.showAt(new Point((int)(GameManager.screenWidth * 0.3f), (int)(GameManager.screenHeight * 0.4f)));
            }
        }
        pointerTip = new Point();
        pointerTip.x = position.x;
        pointerTip.y = position.y;
        dialStopped = false;
        tierChosen = false;
        ShowPoint = new Point((int)(GameManager.screenWidth * 0.5f), (int)(GameManager.screenHeight * 0.3f));
    }

    @Override
    public void update() {

        if (removeStuffings1) {
            removeStuffings1 = false;
        }

        // resetPending stays true only until the next update clears it, so resetState sees it true
        // only when called in between.
        if (resetPending) {
            resetPending = false;
        }

        if (!finished) {
            checkComboState();
        }

        // The pointer tip is the point 0.42 dial widths above the centre, rotated by swingAngle
        // about position; with a 200-wide dial it sits 84 px from the centre.
        pointerTip.x = (int) Utility.rotateX(position.x, position.y, position.x, position.y - BitmapCacher.ovenDialBitmap.getWidth() * 0.42f, swingAngle);
        pointerTip.y = (int) Utility.rotateY(position.x, position.y, position.x, position.y - BitmapCacher.ovenDialBitmap.getWidth() * 0.42f, swingAngle);

        // While an item is held at the oven, the angle drops by 2 per update until it reaches -360
        // (180 updates) or a touch cancels it. After that the tier is picked, and tierChosen makes
        // that happen once per dish.
        if (dialActive && swingAngle > -360 && !dialStopped) {
            swingAngle -= 2;
        } else if (dialActive && !tierChosen) {
            chooseTier();
            tierChosen = true;
        }


        // The cook tutorial path runs from (50%, 81%) of the screen to the oven once per dish,
        // since only resetState clears cookTutorialShown.
        if (comboWindow && !cookTutorialShown && (Tutorial.showKitchenTuts || ViewMenu.menuActive)) {
            Point end = new Point((int)(GameManager.screenWidth * 0.5f), (int)(GameManager.screenHeight * 0.81f));
            GameObjectManager.tutorial.startPath(end, position, 2, false);
            cookTutorialShown = true;
        }

        // comboWindow stays true for at most one update: it is cleared on the update after it
        // opens, and checkComboState above sees the value set in the previous update.
        if (comboWindow) {
            comboWindow = false;
        } else if (foodCount == FoodCombinations.currentFood && lastFoodCount == FoodCombinations.currentFood) {
            comboWindow = true;
        } else if (foodCount > 6 && foodCount == FoodCombinations.currentFood) {
            comboWindow = true;
        }

        // This uses the same band as the dial glow and the MEDIUM tier. tapHintShown belongs to
        // the instance and resetState leaves it alone, so the hint shows once per Oven.
        if ((swingAngle < -120 && swingAngle > -240) && (Tutorial.showKitchenTuts || ViewMenu.menuActive) && !tapHintShown) {
            GameObjectManager.tapTuts.showAt(new Point(anchorTile.x, anchorTile.y));
            tapHintShown = true;
        }
    }

    /**
     * This runs only while update() still calls it. Once finished is set, combo checks stop
     * until resetState().
     */
    public void checkComboState() {
        if (comboWindow) {
            detectDoubleCombo();
            if (doubleComboPending) {
                finished = true;
            }
        }
    }

    /**
     * The boundaries run downward: -100 gives LOW, -120 or -200 give MEDIUM, and -240 or -360 give
     * HIGH. Once MEDIUM sets forceDrop, every later handleCatch sends the item to the top centre
     * until resetState.
     */
    private void chooseTier() {

        if (swingAngle > -120) {
            tier = LOW;
            BreadOrMeat.allCooked = true;
            FoodCombinations.pendingAdvance = true;
        } else if (swingAngle > -240) {
            tier = MEDIUM;
            forceDrop = true;
        } else {
            tier = HIGH;
            BreadOrMeat.allCooked = true;
            FoodCombinations.pendingAdvance = true;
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
    public void onPointerPressed(int ID, float x, float y) {
        // The guard is true only while the press is inside the box at 40-60% of the width and
        // 60-80% of the height. Only then does a drag record the pointer position.
        if (((y > GameManager.screenHeight * 0.6f) && ((y < GameManager.screenHeight * 0.8f)) && (x > GameManager.screenWidth * 0.4f) && ((x < GameManager.screenWidth * 0.6f)))) {
            captureInputGuard = true;
        } else {
            captureInputGuard = false;
        }
        // tierChosen is not set here, so the next update runs chooseTier again with the same angle
        // and gets the same outcome.
        if (dialActive && !dialStopped && isOverOven(x, y)) {
            dialStopped = true;
            GameObjectManager.tapTuts.isHidden = true;
            chooseTier();
        }
    }

    @Override
    public void onPointerReleased(int ID, float x, float y) {

    }

    @Override
    public void onPointerDragged(int ID, float x, float y) {
        if (captureInputGuard) {
            releasePoint.x = x;
            releasePoint.y = y;
        }
    }

    @Override
    public void drawBack(Graphics g) {
        // The oven's left edge lies 0.4 of its width left of position, so most of the oven sits
        // right of the dial centre; the dial, its glow and the pointer are drawn only while
        // dialActive.
        Bitmap.drawBitmap(g.batch,(BitmapCacher.ovenBitmap), (int)(position.x - BitmapCacher.ovenBitmap.getWidth() * 0.4f), position.y - BitmapCacher.ovenBitmap.getHeight() / 2);
        if (dialActive) {
            Bitmap.drawBitmap(g.batch,BitmapCacher.ovenDialBitmap, (int)(position.x - BitmapCacher.ovenDialBitmap.getWidth() / 2), position.y - BitmapCacher.ovenDialBitmap.getHeight() / 2);

            if (swingAngle < -120 && swingAngle > -240) {
                Bitmap.drawBitmap(g.batch,BitmapCacher.ovenDialGlowBitmap, (int)(position.x - BitmapCacher.ovenDialBitmap.getWidth() / 2), position.y - BitmapCacher.ovenDialBitmap.getHeight() / 2);
            }

            Bitmap.drawBitmap(g.batch,BitmapCacher.dialPointerBitmap, pointerTip.x - (BitmapCacher.dialPointerBitmap.getWidth() / 2), pointerTip.y - (BitmapCacher.dialPointerBitmap.getHeight() / 2));
        }
    }

    @Override
    public void drawFront(Graphics g) {
    }

    /**
     * This moves the object to the last recorded drag point, but only while the last press landed
     * inside the guard box.
     */
    public static void moveToPointer(GameObject o) {
        if (captureInputGuard && o.active) {
            o.position.x = releasePoint.x;
            o.position.y = releasePoint.y;
        }
    }

    /**
     * Inactive objects are ignored. An active object outside the zone is sent to the top centre;
     * one inside starts the dial and clears the tutorial's completed flag.
     */
    static void handleCatch(GameObject obj) {
        if (obj.active) {
            if (!checkAnchorZone(obj)) {
                moveToTopCenter(obj);
            } else {
                grabbed = true;
                attached = true;
                GameObjectManager.tutorial.completed = false;
                dialActive = true;
            }
        }
    }

    /**
     * The zone has no right bound. With anchor (800, 600) and a 300x200 oven, x must exceed 500
     * and y must lie strictly between 500 and 700.
     */
    private static boolean checkAnchorZone(GameObject o) {
        return !forceDrop && o.position.x > (anchorTile.x - (BitmapCacher.ovenBitmap.getWidth())) &&
                o.position.y > (anchorTile.y - BitmapCacher.ovenBitmap.getHeight() / 2) &&
                o.position.y < (anchorTile.y + BitmapCacher.ovenBitmap.getHeight() / 2);
    }

    private static void moveToTopCenter(GameObject o) {
        o.position.x = GameObjectManager.position.upperCenter.x;
        // The object is placed a quarter of its image height below upperCenter.
        o.position.y = GameObjectManager.position.upperCenter.y + o.imageSet.getHeight() / 4;
    }

    /**
     * tier, tapHintShown, anchorTile, releasePoint and the removeStuffings flags are not touched
     * here, so they keep their values across dishes.
     */
    public static void resetState() {
        BreadOrMeat.ovenReady = false;
        swingAngle = 0;
        comboWindow = false;
        cookTutorialShown = false;
        finished = false;
        paused = false;
        grabbed = false;
        dialActive = false;
        forceDrop = false;
        offScreen_v2 = false;
        captureInputGuard = false;
        lastCount = 0;
        stageLevel = 0;
        comboStage = 0;
        counter = 0;
        lastFoodCount = -1;
        foodCount = 0;
        dialStopped = false;
        attached = false;
        tierChosen = false;
        doubleComboPending = false;
        BreadOrMeat.allCooked = false;

        // The static field resetPending is read here. kitchenStarted is
        // cleared only while that field is false.
        if (!resetPending) {
            ViewGameplay.kitchenStarted = false;
            resetPending = false;
        }
    }

    private void detectDoubleCombo() {
        // This fires only in combo stage 1 with foodCount at currentFood, when either the previous
        // count matched currentFood too or foodCount has reached 5.
        if (comboStage == 1 && foodCount == FoodCombinations.currentFood && (lastFoodCount == FoodCombinations.currentFood || foodCount >= 5)) {
            doubleComboPending = true;
        }
    }

    /**
     * This is the same box as checkAnchorZone without the forceDrop check, applied to pointer
     * coordinates.
     */
    private boolean isOverOven(float x, float y) {
        return ((x > (anchorTile.x - (BitmapCacher.ovenBitmap.getWidth()))) && (y > (anchorTile.y - BitmapCacher.ovenBitmap.getHeight() / 2)) && y < ((anchorTile.y + BitmapCacher.ovenBitmap.getHeight() / 2)));
    }
}
