/*
 * Creates a game object placed at the screen centre whose callback overrides all throw
 * UnsupportedOperationException, so any call to update, draw, collision, animation or pointer
 * handling on it ends in that exception.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Graphics;

public class Paddle extends GameObject {

    /**
     * Only the constructor runs without throwing. It sets position to half the screen width and
     * height using integer division.
     */
    public Paddle() {
        position = new Point();
        position.x = GameManager.screenWidth / 2;
        position.y = GameManager.screenHeight / 2;
    }

    @Override
    public void update() {
        // Every frame-driven call lands here and throws, as do the other eight overrides.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void draw(Graphics g) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean onCollide(GameObject other) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void onAnimationEnd(int animation) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void onPointerPressed(int iD, float x, float y) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void onPointerReleased(int iD, float x, float y) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void onPointerDragged(int iD, float x, float y) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void drawBack(Graphics g2d) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void drawFront(Graphics g2d) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
   

    
    
}
