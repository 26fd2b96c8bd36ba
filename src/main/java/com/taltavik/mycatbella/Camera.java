/*
 * Runs a framing effect of white bars that close in from the screen edges around the player and
 * then draw back, after which the party state starts. While barsVisible is set, update grows
 * barHeight by 1/25 of the screen height each call until it reaches the top of the player's image.
 * From then on it shrinks each call, sets Frame.isActive, and the first time blocks the thread for
 * one second with Thread.sleep. Once barHeight drops below zero, the effect ends a single time: it
 * sets PartyAccessories.partyTriggered with state 0, hides the bars and resets barHeight. Draw
 * paints top and bottom bars of barHeight and side bars capped at 30% of the width.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Camera extends GameObject {

    static boolean barsVisible;
    final int sideBarWidth = (int) (GameManager.screenWidth * 0.3f);
    private int barHeight;
    private boolean closing;
    private final int stepY;
    private final int stepX;
    private boolean pauseDone;
    private boolean finished;

    public Camera() {

        position = new Point();

        // stepY is 1/25 of the screen height, 40 px on a 1000-px screen, so growing to 400 px
        // takes 10 updates.
        stepY = GameManager.screenHeight / 25;
        stepX = GameManager.screenWidth / 25;
        barsVisible = false;

    }

    @Override
    public void update() {

        // finished stops this reset from repeating, and barsVisible going false stops the growth
        // branch after it.
        if (barHeight < 0 && !finished) {

            PartyAccessories.partyTriggered = true;
            PartyAccessories.state = 0;
            barsVisible = closing = false;
            barHeight = 0;
            barsVisible = false;
            finished = true;
        }

        if (barHeight >= Player.instance.position.y - Player.instance.imageSet.getHeight() / 2 || closing) {

            Frame.isActive = true;
            barHeight -= stepY;
            closing = true;

            // pauseDone is set only after a sleep that wasn't interrupted, so an interrupted sleep
            // is tried again on the next update.
            if (!pauseDone) {
                try {
                    Thread.sleep(1000L);
                    pauseDone = true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (barsVisible && !closing && barHeight <= Player.instance.position.y - Player.instance.imageSet.getHeight() / 2) {

            barHeight += stepY;
        }

    }

    @Override
    public void draw(Graphics g) {


        if (!barsVisible) {
            return;
        }

        // Arguments read as left, top, right, bottom, then four channels at 255, which is opaque
        // white.
        Bitmap.drawColoredRect(g.canvas, 0, 0, GameManager.screenWidth, barHeight, 255, 255, 255, 255);

        Bitmap.drawColoredRect(g.canvas, 0, GameManager.screenHeight - barHeight, GameManager.screenWidth, GameManager.screenHeight, 255, 255, 255, 255);

        // Side bars follow barHeight until it reaches sideBarWidth, then hold at 30% of the width
        // (300 px on a 1000-px screen) while the top and bottom bars keep growing.
        if (barHeight < sideBarWidth) {

            Bitmap.drawColoredRect(g.canvas, 0, 0, barHeight, GameManager.screenHeight, 255, 255, 255, 255);
            Bitmap.drawColoredRect(g.canvas, GameManager.screenWidth - barHeight, 0, GameManager.screenWidth, GameManager.screenHeight, 255, 255, 255, 255);

        } else {

            Bitmap.drawColoredRect(g.canvas, GameManager.screenWidth - sideBarWidth, 0, GameManager.screenWidth, GameManager.screenHeight, 255, 255, 255, 255);
            Bitmap.drawColoredRect(g.canvas, 0, 0, sideBarWidth, GameManager.screenHeight, 255, 255, 255, 255);
        }
    }

    @Override
    public boolean onCollide(GameObject collider) {

        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointer, float px, float py) {

    }

    @Override
    public void onPointerReleased(int pointer, float px, float py) {

    }

    @Override
    public void onPointerDragged(int pointer, float px, float py) {

    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }
}
