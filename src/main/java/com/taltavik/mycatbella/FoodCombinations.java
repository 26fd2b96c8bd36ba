/*
 * Shows a kitchen recipe that steps from a first ingredient id to a second and then to the result
 * id, loading each id's bitmaps through BitmapCacher and setting isSettled at each step. update
 * advances a step when the player's animation 4 is current and isSettled is false, or once each
 * time the static pendingAdvance flag is set. Advancing from the result marks the combo done and
 * hides it. Drawing needs ViewGameplay.kitchenStarted, and shows either the single food image or,
 * with showSumView set, the result with a plus and the stuffing.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class FoodCombinations extends GameObject {

    /**
     * Static, like the flags below, so every instance reads and writes the same step and view
     * state.
     */
    static int currentFood;

    Bitmap foodBitmap;
    private Bitmap secondBitmap;
    private Bitmap resultBitmap;

    final float centerX = GameManager.screenWidth * 0.30f;
    final float baseY = GameManager.screenHeight * 0.2f;

    private int firstFood;
    private int secondFood;
    private int resultFood;

    static boolean pendingAdvance;
    static boolean isSettled;
    static boolean showSumView;
    static int comboCount;
    private boolean isDone;

    private static long lastShownTime;

    /**
     *
     * @param first First Ingredient
     * @param second Second Ingredient
     * @param result Final Result
     */
    public FoodCombinations (int first, int second, int result) {
        firstFood = first;
        secondFood = second;
        resultFood = result;
        // Must run before drawX and drawY are set, because it loads resultBitmap.
        setCurrentFood(first);

        // With a 1000-wide screen and a 120-wide result bitmap, drawX is 300 - 120 = 180.
        drawX = (int) (GameManager.screenWidth * 0.3f - resultBitmap.getWidth());
        drawY = (int)(GameManager.screenHeight * 0.2f - resultBitmap.getHeight()/2);
    }

    private void setCurrentFood(int id) {
        showSumView = false;
        currentFood = id;
        loadBitmaps(id);
        // After each step isSettled is true, so the animation-4 path does not advance again until
        // it is reset to false.
        isSettled = true;
    }

    private void loadBitmaps(int bitmapID) {
        BitmapCacher.loadKitchenFood(bitmapID);
        BitmapCacher.loadKitchenStuffing(bitmapID);

        foodBitmap = BitmapCacher.kitchenReadyFoodBitmap;
        secondBitmap = BitmapCacher.kitchenStuffingBitmap;
        resultBitmap = BitmapCacher.kitchenBreadBitmap;
    }

	@Override
    public void update() {
        if (Player.instance.imageSet.currentAnimation == 4 && !isSettled) {
            advanceCombo();
        } else if (pendingAdvance) {
            advanceCombo();
            pendingAdvance = false;
        }
    }

    private void advanceCombo() {
        // The result check comes first, so if the first id equals the result, one advance finishes
        // the combo. An id matching none of the three leaves everything unchanged.
        if (currentFood == resultFood) {
            isDone = true;
            isSettled = true;
        } else if (currentFood == firstFood) {
            setCurrentFood(secondFood);
        } else if (currentFood == secondFood) {
            setCurrentFood(resultFood);
        }
    }



    @Override
    public void draw(Graphics g) {
        // Drawn only after the kitchen is started and at least 2200 ms after lastShownTime.
        if (ViewGameplay.kitchenStarted && !isDone && PlatformService.currentTimeMillis() - lastShownTime >= 2200){
            if (!showSumView) drawFoodImage(g);
            else drawSumLabel(g);
        }
    }

    private void drawSumLabel(Graphics g) {
        //Draw Final Result
        Bitmap.drawBitmap(g.canvas, resultBitmap,
                drawX,
                (int)(baseY - BitmapCacher.kitchenBoardBitmap.getHeight()*0.2f - foodBitmap.getHeight()/2));

        // On the result step only the result bitmap shows, without the plus or the stuffing.
        if (currentFood != resultFood) {
            //Draw '+' Label
            ScoreBoardNew.scoreFont.draw(" + ", g,
                    (int)(drawX + resultBitmap.getWidth() * 0.8f),
                    (int)(baseY - BitmapCacher.kitchenBoardBitmap.getHeight() * 0.2f - foodBitmap.getHeight()/2));

            //Draw Stuffing Item
            Bitmap.drawBitmap(g.canvas, secondBitmap,
                    drawX + secondBitmap.getWidth() / 2 + ScoreBoardNew.scoreFont.measureWidth("  +"),
                    (int)(baseY - BitmapCacher.kitchenBoardBitmap.getHeight() * 0.2f - foodBitmap.getHeight()/2));
        }
    }

    private void drawFoodImage(Graphics g) {

        Bitmap.drawBitmap(g.canvas, foodBitmap,
                (int)(centerX - foodBitmap.getWidth()/2),
                (int)(baseY - BitmapCacher.kitchenBoardBitmap.getHeight() * 0.2f -foodBitmap.getHeight()/2));
    }

    int drawX, drawY;

    @Override
    public boolean onCollide(GameObject other) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {}

    @Override
    public void onPointerPressed(int id, float x, float y) {}

    @Override
    public void onPointerReleased(int id, float x, float y) {}


    @Override
    public void onPointerDragged(int id, float x, float y) {}

    @Override
    public void drawBack(Graphics g) {
        // The board is centred on (centerX, baseY) behind the food and follows the same conditions
        // as draw.
        if (ViewGameplay.kitchenStarted && !isDone && PlatformService.currentTimeMillis() - lastShownTime >= 2200)
            Bitmap.drawBitmap(g.canvas, BitmapCacher.kitchenBoardBitmap, (int) (centerX - BitmapCacher.kitchenBoardBitmap.getWidth() / 2), (int) (baseY - BitmapCacher.kitchenBoardBitmap.getHeight() / 2));
    }

    @Override
    public void drawFront(Graphics g) {}
}
