/*
 * Keeps an integer axis-aligned box around a GameObject for hit tests. setAroundObject centres the
 * object's image size on its position, shrink then trims it by percentages, and draw outlines it
 * for debugging.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public final class CollisionRect
{
    public int top, bottom, left, right;

    {
        bottom = -1;
        top = -1;
        right = -1;
        left = -1;
    }

    public CollisionRect(GameObject object, int xRatio, int yRatio)
    {
        setAroundObject(object, xRatio, yRatio);
    }

    public void set(int l, int r, int t, int b)
    {
        left = l;
        right = r;
        top = t;
        bottom = b;
    }

    public void shrink(int x, int y)
    {
        int width = right - left;
        int height = bottom - top;

        // x is the percent of width removed in total, half from each side: width 100 with x 20
        // moves left in by 10 and right in by 10. Integer division truncates, so width 45 with x
        // 10 gives 450/2/100 = 2 per side.
        left += (width * x) / 2 / 100;
        right -= (width * x) / 2 / 100;

        top += (height * y) / 2 / 100;
        bottom -= (height * y) / 2 / 100;
    }

    public void setAroundObject(GameObject object, int xRatio, int yRatio)
    {
        int boundWidth = object.imageSet.getWidth();
        int boundHeight = object.imageSet.getHeight();
        // Halving truncates, so an odd image width of 31 gives 15 on each side and a box 30 wide.
        left = (int) object.position.x - (boundWidth / 2);
        right = (int) object.position.x + (boundWidth / 2);
        top = (int) object.position.y - (boundHeight / 2);
        bottom = (int) object.position.y + (boundHeight / 2);
        shrink(xRatio, yRatio);
    }

    @Override
    public String toString()
    {
        return "Rect: " + left + "," + right + "," + top + "," + bottom;
    }

    public void draw(Graphics g)
    {
        // Draws one-pixel edges: left, right and top in red, bottom in green.
        Bitmap.drawPixel(g.batch, left, top, 1, bottom - top, 255, 0, 0, 255);
        Bitmap.drawPixel(g.batch, right, top, 1, bottom - top, 255, 0, 0, 255);
        Bitmap.drawPixel(g.batch, left, top, right - left, 1, 255, 0, 0, 255);
        Bitmap.drawPixel(g.batch, left, bottom, right - left, 1, 0, 255, 0, 255);
    }
}
