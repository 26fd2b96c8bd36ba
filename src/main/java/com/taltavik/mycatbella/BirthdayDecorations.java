/*
 * Static birthday scenery with no movement or input. The constructor fixes candleY and copies it
 * to CandleAndFlame.cakeY, and the draw passes place fixed bitmaps relative to the screen size.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class BirthdayDecorations  extends GameObject
{
    /**
     * This is static, so each new instance recomputes it and also overwrites CandleAndFlame.cakeY.
     */
    static int candleY;

    public BirthdayDecorations()
    {
        // Places the bitmap so that 96% of its height lies above screenHeight; for example, screen
        // height 1080 and bitmap height 500 give 1080 - 480 = 600.
        candleY = (int)(GameManager.screenHeight - BitmapCacher.miscBitmapKk.getHeight()*.96f);
        CandleAndFlame.cakeY = candleY;
        position = new Point();
    }

    @Override
    public void update()
    {

    }

    @Override
    public void draw(Graphics g)
    {
        // miscBitmapI is shifted by -10% of its own size, so part of it lies past the x = 0 and y
        // = 0 edges. miscBitmapH sits flush against the opposite corner, and miscBitmapJ is
        // centred at 80% of both screen dimensions.
        Bitmap.drawBitmap(g.batch, BitmapCacher.miscBitmapI, -(int)(BitmapCacher.miscBitmapI.getWidth()*.1f), -(int)(BitmapCacher.miscBitmapI.getHeight() *.1f));
        Bitmap.drawBitmap(g.batch, BitmapCacher.miscBitmapH, GameManager.screenWidth-BitmapCacher.miscBitmapH.getWidth(),
                GameManager.screenHeight-BitmapCacher.miscBitmapH.getHeight());
        Bitmap.drawBitmap(g.batch, BitmapCacher.miscBitmapJ, (int)(GameManager.screenWidth*.80f - BitmapCacher.miscBitmapJ.getWidth()/2)
                , (int)(GameManager.screenHeight*.80f - BitmapCacher.miscBitmapJ.getHeight()/2));
        Bitmap.drawBitmap(g.batch, BitmapCacher.miscBitmapKk, GameManager.screenWidth/2 - BitmapCacher.miscBitmapKk.getWidth()/2, candleY);
    }

    @Override
    public boolean onCollide(GameObject with)
    {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation)
    {

    }

    @Override
    public void onPointerPressed(int i, float x, float y)
    {

    }

    @Override
    public void onPointerReleased(int i, float x, float y)
    {

    }

    @Override
    public void onPointerDragged(int i, float x, float y)
    {

    }

    @Override
    public void drawBack(Graphics g)
    {
        // Centred horizontally at 67% of screen height, offset by half of miscBitmapKk's height
        // rather than its own.
        Bitmap.drawBitmap(g.batch, BitmapCacher.miscBitmapF, GameManager.screenWidth/2 - BitmapCacher.miscBitmapF.getWidth()/2
                , (int)(GameManager.screenHeight*.67f - BitmapCacher.miscBitmapKk.getHeight()/2));
    }

    @Override
    public void drawFront(Graphics g)
    {

    }
}
