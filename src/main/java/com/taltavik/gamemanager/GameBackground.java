/*
 * Scrolls one image sideways by an offset and draws a second copy after the first so the screen
 * stays covered.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class GameBackground
{
    public Bitmap image;
    public int width;
    public int height;
    public float offset;

    public GameBackground(Bitmap background)
    {
        this.image = background;
        width = image.getWidth();
        height = image.getHeight();
        offset = 0;
    }

    public void scroll(float speed)
    {
        offset += speed;
    }

    public void draw(Graphics g)
    {
        // An offset at or below 0 jumps to width, and the image is drawn at 0 for that frame.
        if (offset <= 0)
        {
            offset = width;
            Bitmap.drawBitmap(g.batch, image, 0, 0);
            return;
        }
        // With width 1000 and a screen 800 wide, offset 300 leaves 700 visible, so a second copy
        // is drawn at 700.
        if (width - offset < GameManager.screenWidth)
        {
            Bitmap.drawBitmap(g.batch, image, -offset, 0);
            Bitmap.drawBitmap(g.batch, image, width - offset, 0);
        }
        else
            Bitmap.drawBitmap(g.batch, image, -offset, 0);
    }
}
