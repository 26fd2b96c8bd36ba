/*
 * Draws a menu of a centred background and three buttons stacked down the middle of the screen,
 * and switches view when one is pressed. Touches go straight to onPointerPressed. Keys go to
 * Selector, which has its own position and is drawn over the buttons, and two key codes become a
 * press at that position. The constructor loads bitmaps, then positions, then buttons, because
 * each step reads the fields set by the one before it.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameView;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class ViewMenu extends GameView {

    Bitmap backgroundBitmap, backButtonBitmap, creditsBitmap, helpBitmap;
    Point backButtonPos, creditsButtonPos, helpButtonPos;
    ButtonMenuView backButton, creditsButton, helpButton;

    static boolean menuActive = true;

    public ViewMenu() {
        loadBitmaps();
        createButtonPositions();
        createButtons();
    }

    private void createButtons() {
        backButton = new ButtonMenuView(backButtonPos.x, backButtonPos.y, backButtonBitmap);
        creditsButton = new ButtonMenuView(creditsButtonPos.x, creditsButtonPos.y, creditsBitmap);
        helpButton = new ButtonMenuView(helpButtonPos.x, helpButtonPos.y, helpBitmap);
    }

    private void loadBitmaps() {
        backgroundBitmap = new Bitmap("images/play/bg.png");
        backButtonBitmap = new Bitmap("images/menuButtons/back.png");
        creditsBitmap = new Bitmap("images/menuButtons/credits.png");
        helpBitmap = new Bitmap("images/menuButtons/help.png");
    }

    @Override
    public void update() {
        Selector.update();
    }

    @Override
    public void draw(Graphics g, float delta) {
        // Centres the background horizontally and pins it to the top: on an 800-wide screen a
        // 1000-wide image starts at x = 400 - 500 = -100, so it overhangs each edge by 100.
        Bitmap.drawBitmap(g.canvas, backgroundBitmap, (GameManager.screenWidth / 2) - (backgroundBitmap.getWidth() / 2), 0);
        backButton.draw(g);
        creditsButton.draw(g);
        helpButton.draw(g);
        Selector.draw(g);
    }

    @Override
    public void onKeyPressed(int key) {
        Selector.keyDown(key);
        // Keys 101 and 103 act as a tap at the selector's current position, so the button under it
        // can be chosen without touch.
        if (key == 101 || key == 103) {
            onPointerPressed(key, Selector.position.x, Selector.position.y);
        }
    }

    @Override
    public void onKeyReleased(int key) {
        Selector.keyUp(key);
        if (key == 101 || key == 103) {
            onPointerPressed(key, Selector.position.x, Selector.position.y);
        }
    }

    @Override
    public void onPointerPressed(int pointerId, float x, float y) {
        // The first hit wins in the order credits, back, help, so where buttons overlap, credits
        // takes the press; a press on none of them does nothing.
        if (creditsButton.handleClick(x, y)) {
            Game.setView(203);
        } else if (backButton.handleClick(x, y)) {
            Game.setView(201);
        } else if (helpButton.handleClick(x, y)) {
            Game.setView(204);
        }
    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
    }

    @Override
    public void onBackKey() {
        Game.setView(201);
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
    public void onUserSelection(int state, int action) {
    }

    @Override
    public void deallocate() {
    }

    private void createButtonPositions() {
        // All three share the screen's centre x; on a 480-high screen back sits at y 144, credits
        // at 240 and help at 336, and the cast drops any fraction.
        backButtonPos = new Point(GameManager.screenWidth / 2, (int) (GameManager.screenHeight * 0.3f));
        helpButtonPos = new Point(GameManager.screenWidth / 2, (int) (GameManager.screenHeight * 0.7f));
        creditsButtonPos = new Point(GameManager.screenWidth / 2, (int) (GameManager.screenHeight * 0.5f));
    }


}
