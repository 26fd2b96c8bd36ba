/*
 * Animates four water drops that fall diagonally and leave trails of recent positions, drawn as
 * small white rectangles. The constructor sets the static showing flag that Shampoo reads, hides
 * the tutorial path dots and plays a sound. Each update moves every drop by the origin vector. It
 * wraps any drop that passes 60% of the screen height back to a fixed row, then records each
 * drop's position at a shared ring index of 24 slots.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Shower extends GameObject {

    /**
     * Set by the constructor and read by Shampoo.
     */
    static boolean showing;
    Point[] drops;
    final int dropCount = 4;
    private final float gravity;
    Point[][] dropTrail;
    int dropIndex;
    int dropOffsetX;
    float[] dropStartX;

    public Shower() {
        GameObjectManager.tutorial.showPathDots=false;
        showing = true;
        drops = new Point[dropCount];

        // These starting points are used only for the first fall. After wrapping, drops restart at
        // dropStartX and 15% of the height instead of 5%.
        drops[0] = new Point((int) (GameManager.screenWidth * 0.25f), (int) (GameManager.screenHeight * 0.05f));
        drops[1] = new Point((int) (GameManager.screenWidth * 0.3f), (int) (GameManager.screenHeight * 0.05f));
        drops[2] = new Point((int) (GameManager.screenWidth * 0.35f), (int) (GameManager.screenHeight * 0.05f));
        drops[3] = new Point((int) (GameManager.screenWidth * 0.4f), (int) (GameManager.screenHeight * 0.05f));
        // origin serves as the per-update velocity: an x step of 4% of the height and a y step of
        // 2.5%. A height of 800 gives 32 px left and 20 px down each update.
        origin = new Point((int) (GameManager.screenHeight * 0.04f), (int) (GameManager.screenHeight * 0.025f));
        gravity = -GameManager.screenHeight * 0.0001f;
        dropTrail = new Point[dropCount][24];
        SoundManager.play(Constants.boxedFifteen);
        // Added to every trail x when drawing, which shifts each trail half a screen to the right
        // of the drop's own coordinates.
        dropOffsetX = (int) (GameManager.screenWidth * 0.5f);
        dropStartX = new float[dropCount];
        dropStartX[0] = (GameManager.screenWidth * 0.25f);
        dropStartX[1] =  (GameManager.screenWidth * 0.3f);
        dropStartX[2] =  (GameManager.screenWidth * 0.35f);
        dropStartX[3] =  (GameManager.screenWidth * 0.4f);
    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }

    @Override
    public void update() {

        int i;

        for (i = 0; i < dropCount; i++) {
            drops[i].y += origin.y;
            drops[i].x -= origin.x;

            // The wrap test runs after the move, so the recorded point is never below 60% of the
            // height.
            if (drops[i].y > GameManager.screenHeight * 0.6f) {
                drops[i].y = (int) (GameManager.screenHeight * 0.15f);
                drops[i].x = (int)dropStartX[i];
            }

            // A fresh Point is stored each tick, so trail entries do not share the live drop's
            // object.
            dropTrail[i][dropIndex] = new Point(drops[i].x, drops[i].y);
        }

        // The trail is a ring of 24 points per drop
        if (dropIndex < 23) dropIndex++;
        else dropIndex = 0;
    }

    @Override
    public void draw(Graphics g) {
        for (int i = 0; i < dropCount; i++) {
            // Only slots 0 to dropIndex-1 are drawn. update fills a slot before moving past it, so
            // no unfilled slot is read, and right after the index wraps to 0 nothing is drawn.
            for (int j = 0; j < dropIndex; j++) {
                Bitmap.drawColoredRect(g.nativeGraphics, dropOffsetX + dropTrail[i][j].x, dropTrail[i][j].y, 2.0f, 4.0f, 255, 255, 255, 255);
            }
        }
    }

    @Override
    public boolean onCollide(GameObject object) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int id, float x, float y) {

    }

    @Override
    public void onPointerReleased(int id, float x, float y) {

    }

    @Override
    public void onPointerDragged(int id, float x, float y) {

    }
}
