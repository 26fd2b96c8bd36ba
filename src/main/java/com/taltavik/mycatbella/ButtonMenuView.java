/*
 * A bitmap button centred on (x, y) that draws, and answers clicks, only when hidden is false.
 * handleClick tests the point against the image bounds, edges included, calls Game.playClick() on
 * a hit and returns whether it hit. An id of 111 only adds log lines.
 */
package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class ButtonMenuView {
    float x, y;
    Bitmap image;
    boolean hidden;
    int id;

    public ButtonMenuView(float x, float y, Bitmap image) {
        this.x = x;
        this.y = y;
        this.image = image;
    }

    public void draw(Graphics g) {
        if (!hidden) {

            Bitmap.drawBitmap(g.canvas, image, x - (image.getWidth() / 2), y - (image.getHeight() / 2));
        }
    }

    public boolean handleClick(float px, float py) {
        boolean clicked = false;
        if (image != null && !hidden) {
            if (id == 111) {
                Debug.log("CLICKED,,,,,, ");
            }

            // Edges count: a 100-px-wide image at x=200 accepts px from 150 to 250.
            if (!hidden && px >= x - (image.getWidth() / 2) && px <= x + (image.getWidth() / 2) &&
                    py >= y - (image.getHeight() / 2) && py <= y + (image.getHeight() / 2)) {
                Debug.log("hidehide");
                if (id == 111) {
                    Debug.log("CLICKED,,,,INSIDE,, ");

                }
                Game.playClick();


                clicked = true;
            }
        }

        return clicked;
    }


}
