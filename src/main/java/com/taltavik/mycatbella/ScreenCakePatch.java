/*
 * Scatters a fixed set of cake sprites over the screen and lets the player eat them by dragging
 * across them, while the static enabled flag is on. The constructor picks each cake's position
 * once. Each update first handles the static resetRequested flag, which restores every cake, and
 * on the first enabled tick it may start a tutorial path. Dragging marks every cake under the
 * pointer as eaten and hides the tutorial path dots, and draw skips eaten cakes. The first hit
 * while the cake tutorial flag is set clears that flag and saves the choice to storage.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;

public class ScreenCakePatch extends GameObject {

    /**
     * Static, so it is shared by every instance; each constructor clears it, so a new patch can
     * start the tutorial once more.
     */
    private static boolean tutorialShown = false;
    public static boolean enabled;
    public static boolean resetRequested;
    float randX;
    float randY;
    /**
     * Length of the three parallel per-cake arrays; every loop in this class runs up to this
     * count.
     */
    int cakeCount = 30;
    float[] cakeX;
    float[] cakeY;
    boolean[] cakeEaten;


    public ScreenCakePatch() {
        tutorialShown = false;
        position = new Point();
        position.x = (GameManager.screenWidth / 2);
        position.y = (GameManager.screenHeight / 2);
        cakeX = new float[cakeCount];
        cakeY = new float[cakeCount];
        cakeEaten = new boolean[cakeCount];
        for (int i = 0; i < cakeCount; i++) {
            // Dividing by 10 puts each cake centre on a multiple of a tenth of the screen size;
            // for example, a width of 800 and a fraction of 0.3 gives a cakeX of 240.
            randX = PlatformService.randomRange(1, 10) / 10.0f;
            randY = PlatformService.randomRange(1, 10) / 10.0f;
            cakeX[i] = (int) (GameManager.screenWidth * randX);
            cakeY[i] = (int) (GameManager.screenHeight * randY);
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

        // The reset runs before the enabled check, so a request made while disabled still takes
        // effect on the next tick and is then cleared.
        if (resetRequested) {
            resetCakes();
            resetRequested = false;
        }

        if (enabled) {

            if (!tutorialShown) {
                if (Tutorial.showCakeTuts|| ViewMenu.menuActive) {
                    GameObjectManager.tutorial.startPath(new Point((int) (GameManager.screenWidth*.4f), (int) (GameManager.screenHeight*.6f)), new Point((int) (GameManager.screenWidth*.6f), (int) (GameManager.screenHeight*.3f)), 2, false);
                }
                // Set whether or not the path started, so the tutorial check runs only once per
                // patch.
                tutorialShown = true;
            }

        }
    }

    @Override
    public void draw(Graphics g) {

        if (enabled) {

            for (int i = 0; i < cakeCount; i++) {
                if (!cakeEaten[i]) {
                    // The index picks the sprite: 0 to 10 use the first bitmap, 11 to 19 the
                    // second, and 20 and above the third. Every cake is centred using the first
                    // bitmap's size.
                    if (i <= 10) {
                        Bitmap.drawBitmap(g.nativeGraphics, BitmapCacher.cakeBitmapOne, cakeX[i] - BitmapCacher.cakeBitmapOne.getWidth() / 2, cakeY[i] - BitmapCacher.cakeBitmapOne.getHeight() / 2);
                    } else if (i < 20) {
                        Bitmap.drawBitmap(g.nativeGraphics, BitmapCacher.cakeBitmapTwo, cakeX[i] - BitmapCacher.cakeBitmapOne.getWidth() / 2, cakeY[i] - BitmapCacher.cakeBitmapOne.getHeight() / 2);
                    } else {
                        Bitmap.drawBitmap(g.nativeGraphics, BitmapCacher.cakeBitmapThree, cakeX[i] - BitmapCacher.cakeBitmapOne.getWidth() / 2, cakeY[i] - BitmapCacher.cakeBitmapOne.getHeight() / 2);
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerReleased(int id, float x, float y) {
    }

    @Override
    public void onPointerPressed(int id, float x, float y) {
    }

    @Override
    public void onPointerDragged(int id, float x, float y) {
        if (enabled) {
            // The loop does not stop at the first hit, so overlapping cakes under one drag point
            // are all eaten in the same call.
            for (int i = 0; i < cakeCount; i++) {

                if (hitCake(x, y, i)) {

                    GameObjectManager.tutorial.showPathDots = false;
                    cakeEaten[i] = true;
                }
            }
        }
    }

    @Override
    public boolean onCollide(GameObject obj) {
        return false;
    }

    /**
     * Clears only the eaten flags; positions stay as the constructor chose them.
     */
    public void resetCakes() {
        for (int i = 0; i < cakeCount; i++) {
            cakeEaten[i] = false;
        }

    }

    /**
     * Strict box test against the first cake bitmap's half-size around cake i, so a point exactly
     * on an edge misses. It also runs for cakes already eaten.
     */
    private boolean hitCake(float x, float y, int i) {

        if (x > cakeX[i] - BitmapCacher.cakeBitmapOne.getWidth() / 2 && x < cakeX[i] + BitmapCacher.cakeBitmapOne.getWidth() / 2
                && y > cakeY[i] - BitmapCacher.cakeBitmapOne.getHeight() / 2 && y < cakeY[i] + BitmapCacher.cakeBitmapOne.getHeight() / 2) {

            // The tutorial flag is cleared and persisted only on the first hit that finds it set.
            if (Tutorial.showCakeTuts ) {
                Tutorial.showCakeTuts = false;
                Storage.save("CAKE_TUTS", "false");
            }

            return true;
        }
        return false;
    }
}
