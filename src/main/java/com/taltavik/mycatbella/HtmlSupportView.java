/*
 * Shows a centred background and a continue button, then switches to view 201 after any key or
 * pointer release. Input callbacks only set a flag, and update makes the view change on its next
 * call.
 */
package com.taltavik.mycatbella;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameView;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

/**
 * Shows a background with a centred continue button. Any key release or pointer release moves on
 * to view 201.
 */
public class HtmlSupportView extends GameView {
    Bitmap background;
    private Bitmap continueButton;
    private Point continueButtonPosition;
    /**
     * Set by input callbacks and read in update, so the view change happens in the update pass and
     * not inside input handling.
     */
    private boolean continuePending = false;

    public HtmlSupportView() {
        background = new Bitmap("cuCat_LivingRoom/LivingroomFinalBg.png");

        continueButton = new Bitmap("xtv_continue.png");
        // Centres the button: on an 800 px screen a 200 px wide button gets x = 400 - 100 = 300.
        continueButtonPosition = new Point(GameManager.screenWidth * 0.5f - continueButton.getWidth() / 2,
                (GameManager.screenHeight / 2)- continueButton.getHeight()/2);
    }

    public void drawScreen(PolygonSpriteBatch g) {
        // The background is centred again on each draw from its current size.
        Bitmap.drawBitmap(g, background,  GameManager.screenWidth/2 -  background.getWidth()/2, GameManager.screenHeight/2- background.getHeight()/2);
        Bitmap.drawBitmap(g, continueButton, continueButtonPosition.x, continueButtonPosition.y);
    }

    @Override
    public void update() {
        if (continuePending) {
            // Cleared before switching so the change is requested once per release.
            continuePending = false;
            Game.setView(201);
        }
    }

    @Override
    public void draw(Graphics graphics, float interpolation) {
        drawScreen(graphics.batch);
    }

    @Override
    public void onKeyPressed(int keyId) {

    }

    @Override
    public void onKeyReleased(int keyId) {
        // The key id is not checked, so any released key continues.
        continuePending = true;
    }

    @Override
    public void onPointerPressed(int id, float x, float y) {

    }

    @Override
    public void onPointerReleased(int id, float x, float y) {
        // The release position is not checked, so a tap anywhere continues.
        continuePending = true;
    }

    @Override
    public void onPointerDragged(int id, float x, float y) {

    }

    @Override
    public void onBackKey() {

    }

    @Override
    public void onSwipe(int direction) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void deallocate() {
        // Disposes both bitmaps loaded in the constructor.
        background.dispose();
        background = null;
        continueButton.dispose();
    }

    @Override
    public void onUserSelection(int id, int selection) {

    }
}
