/*
 * Static, single cursor moved by direction keys. keyDown and keyUp set or clear one of four
 * movement flags, and each update steps the position by the fixed speed for every flag that is
 * set, then clamps it to the screen. init must run first; until it does, position is null and both
 * update and draw do nothing.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.gamemanager.Utility;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Selector {

    public static Bitmap image;
    public static Point position;
    /**
     * Pixels moved per update in each held direction; set by init.
     */
    private static int speed;
    /**
     * Held-key flags. Opposite directions can both be set, and then their steps cancel out.
     */
    private static boolean movingLeft;
    private static boolean movingRight;
    private static boolean movingUp;
    private static boolean movingDown;

    public static void init() {
        speed = 5;
        image = new Bitmap("selector.png");
        position = new Point(GameManager.screenWidth / 2, GameManager.screenHeight / 2);
    }

    public static void draw(Graphics g) {
        if (image != null && position != null) {
        }
    }

    public static void update() {

        if (position != null) {

            // The flags are checked independently, so diagonals add a step on both axes; for
            // example, right and down from (400, 300) at speed 5 give (405, 305).
            if (movingRight) {
                position.x += speed;
            }

            if (movingUp) {
                position.y -= speed;
            }

            if (movingLeft) {
                position.x -= speed;
            }

            if (movingDown) {
                position.y += speed;
            }

            // The clamp runs after all four steps, so holding a key against an edge keeps the
            // cursor within 0 to the screen size.
            position.x = (int) Utility.clamp(position.x, 0, GameManager.screenWidth);
            position.y = (int) Utility.clamp(position.y, 0, GameManager.screenHeight);

        }
    }

    // Key codes are the platform's own; two codes map to each direction.
    public static void keyDown(int keyCode) {

        switch (keyCode) {
            case 105:
                movingUp = true;
                break;
            case 107:
                movingLeft = true;
                break;
            case 109:
                movingRight = true;
                break;
            case 111:
                movingDown = true;
                break;
            case 114:
                movingUp = true;
                break;
            case 115:
                movingDown = true;
                break;
            case 116:
                movingLeft = true;
                break;
            case 117:
                movingRight = true;
                break;
        }
    }

    /**
     * Mirrors keyDown. Releasing either code for a direction clears that direction's flag, even if
     * the other code for it is still held.
     */
    public static void keyUp(int keyCode) {
        switch (keyCode) {
            case 105:
                movingUp = false;
                break;
            case 107:
                movingLeft = false;
                break;
            case 109:
                movingRight = false;
                break;
            case 111:
                movingDown = false;
                break;
            case 114:
                movingUp = false;
                break;
            case 115:
                movingDown = false;
                break;
            case 116:
                movingLeft = false;
                break;
            case 117:
                movingRight = false;
                break;
        }
    }
}
