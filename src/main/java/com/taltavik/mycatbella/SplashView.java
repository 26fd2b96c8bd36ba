/*
 * Full-screen splash that paints the screen white and centres a logo, then switches to view 201
 * through Game.setView after three seconds. The timer starts when the view object is built. Key,
 * pointer, pause and resume events are ignored, and deallocate drops the logo reference.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameView;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class SplashView extends GameView {

    Bitmap logo = new Bitmap("company_logo.png");
    /**
     * A field initialiser, so elapsed time counts from construction, not from the first update.
     */
    long startTime = PlatformService.currentTimeMillis();

    @Override
    public void update() {

        long currentTime = PlatformService.currentTimeMillis();
        long elapsedTime = currentTime - startTime;

        // Show the logo for three seconds, then switch to view 201
        if (elapsedTime > 3000L) {
            // Called on every update after the deadline until the view changes.
            Game.setView(201);
        }

    }

    public void drawLogo(Graphics g) {
        Bitmap.drawColoredRect(g.nativeGraphics, 0, 0, GameManager.screenWidth, GameManager.screenHeight, 255, 255, 255, 255);
        // Centred by subtracting half the logo's size from the screen midpoint.
        Bitmap.drawBitmap(g.nativeGraphics, logo, GameManager.screenWidth / 2 - logo.getWidth() / 2, GameManager.screenHeight / 2 - logo.getHeight() / 2);
    }

    @Override
    public void draw(Graphics g, float alpha) {
        drawLogo(g);
    }

    @Override
    public void onKeyPressed(int keyCode) {

    }

    @Override
    public void onKeyReleased(int keyCode) {

    }

    @Override
    public void onUserSelection(int cmd, int keyCode) {

    }

    @Override
    public void onSwipe(int direction) {

    }

    @Override
    public void onPointerReleased(int id, float x, float y) {

    }

    @Override
    public void onPointerPressed(int id, float x, float y) {

    }

    @Override
    public void onPointerDragged(int id, float x, float y) {

    }

    @Override
    public void onBackKey() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void deallocate() {
        logo = null;
    }
}
