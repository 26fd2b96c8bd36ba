/*
 * Draws the cake with three candles and, on top of each candle, an animated flame that cycles
 * through two frames; nothing is drawn while ScreenCakePatch.enabled is true. The constructor
 * computes a base point, places the candles around it once, and then registers the flame frames
 * with the ImageSet. update only advances the animation frame. draw then uses that frame together
 * with the fixed candle positions.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.gamemanager.Utility;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class CandleAndFlame extends GameObject {


    private float angle;
    private final Point basePoint = new Point();
    /**
     * Must stay declared before the two arrays, because they are sized from it during field
     * initialisation.
     */
    private int candleCount = 3;
    int[] candlePosX = new int[candleCount];
    private final int[] candlePosY = new int[candleCount];
    private final Bitmap[] flameFrames;
    /**
     * Computed at field initialisation, so BirthdayDecorations.candleY must already hold its value
     * when the object is built.
     */
    private int baseY = (int) (BirthdayDecorations.candleY - GameManager.screenHeight * 0.1f);
    public static boolean alternateFlames;
    public static boolean hideFlames;
    static int cakeY;

    public CandleAndFlame() {
        // basePoint has to be set before placeCandles runs, because every candle position is
        // rotated around it.
        basePoint.y = (int)(baseY - (BitmapCacher.candleBitmap.getHeight() * 0.05));
        basePoint.x = (int)(GameManager.screenWidth * 0.48f);
        placeCandles();
        flameFrames = new Bitmap[]{BitmapCacher.flameFrame1, BitmapCacher.flameFrame2};
         this.imageSet = new ImageSet(this);

         // The 200 is passed with both frames. draw reads the current frame straight from
         // imageSet.frames.
         this.imageSet.addBitmapFrames(flameFrames, 200);
    }

    @Override
    public void update() {

         this.imageSet.advanceFrame();
    }

    @Override
    public void draw(Graphics graphics) {
        if (!ScreenCakePatch.enabled) {
            Bitmap.drawBitmap(graphics.canvas, BitmapCacher.cakeBitmap, (GameManager.screenWidth / 2 - BitmapCacher.cakeBitmap.getWidth() / 2), (int) (cakeY - BitmapCacher.cakeBitmap.getHeight() * 0.29f));
            // Candles are drawn from the last index to the first, so candle 0 is painted over the
            // others where they overlap.
            for (int i = candleCount - 1; i >= 0; i--) {
                Bitmap.drawBitmap(graphics.canvas, BitmapCacher.candleBitmap, candlePosX[i], candlePosY[i]);
                // hideFlames hides every flame. alternateFlames hides only odd indices, so with
                // three candles only candles 0 and 2 stay lit.
                if (!hideFlames && !(alternateFlames && i % 2 == 1)) {
                    // The flame sits half a flame-width to the right of the candle's left edge and
                    // one flame-height above its top.
                    Bitmap.drawBitmap(graphics.canvas, this.imageSet.frames[this.imageSet.currentAnimation][this.imageSet.currentFrame], candlePosX[i] + BitmapCacher.flameFrame1.getWidth() / 2, candlePosY[i] - BitmapCacher.flameFrame1.getHeight());
                }
            }
        }
    }

    @Override
    public boolean onCollide(GameObject other) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pId, float x, float y) {

    }

    @Override
    public void onPointerReleased(int pId, float x, float y) {

    }

    @Override
    public void onPointerDragged(int pId, float x, float y) {

    }

    @Override
    public void drawBack(Graphics graphics) {

    }

    @Override
    public void drawFront(Graphics graphics) {

    }

    // Places each candle by rotating a fixed offset around the base point, stepping the angle by 60 per candle
    private void placeCandles() {
        float offsetX = GameManager.screenWidth * 0.062f;
        float offsetY = GameManager.screenHeight * 0.02f;
        // angle starts at 0, so the three candles use 0, -60 and -120. With a 1000-pixel-wide
        // screen the unrotated offset from the base is 62 pixels.
        for (int i = 0; i < candleCount; i++) {
            candlePosX[i] = (int) Utility.rotateX(basePoint.x, basePoint.y, basePoint.x + offsetX, basePoint.y + offsetY, angle);
            candlePosY[i] = (int) Utility.rotateY(basePoint.x, basePoint.y, basePoint.x + GameManager.screenWidth * 0.062f, basePoint.y + GameManager.screenHeight * 0.02f, angle);
            angle -= 60;
        }
    }
}
