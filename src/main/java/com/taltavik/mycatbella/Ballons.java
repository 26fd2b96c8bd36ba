/*
 * A balloon that pops when tapped. A press inside its hit area while frame 0 is showing plays a
 * sound and sets popped. update then advances the frames up to frame 2, where it sets
 * GameObjectManager.needsRemoval. soundPlayed is static, so once one balloon pops during a press,
 * the others ignore that press until a release clears the flag.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class Ballons extends GameObject
{
    private static boolean soundPlayed;
    Bitmap shadowImage;
    private boolean popped;
    private int counter;

    public Ballons()
    {
    }

    @Override
    public void update()
    {
        if (imageSet.currentFrame < 2 && popped)
            imageSet.advanceFrame();
        else if (imageSet.currentFrame == 2)
            GameObjectManager.needsRemoval = true;

        if (counter > 1)
        {
        }
    }

    @Override
    public void draw(Graphics g)
    {
        // Frame 0 is drawn with its bottom edge at position.y. Later frames are offset by
        // shadowImage's height instead of their own.
        if (imageSet.currentFrame == 0)
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], position.x - imageSet.getWidth() / 2, position.y - imageSet.getHeight());
        else
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], position.x - imageSet.getWidth() / 2, position.y - shadowImage.getHeight());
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
        if (imageSet.currentFrame == 0 && isTouching(x, y) && !soundPlayed)
        {
            SoundManager.play(Constants.boxedTen);
            soundPlayed = true;
            popped = true;
        }
    }

    @Override
    public void onPointerReleased(int i, float x, float y)
    {
        soundPlayed = false;
    }

    @Override
    public void onPointerDragged(int i, float x, float y)
    {

    }

    @Override
    public void drawBack(Graphics g)
    {

    }

    @Override
    public void drawFront(Graphics g)
    {

    }

    /**
     * The hit area is the middle 80% of the width and the band from one full image height to 0.6
     * of it above position.y; for example, height 100 at y 500 accepts y between 400 and 440.
     */
    private boolean isTouching(float x, float y)
    {
        if (x > position.x - imageSet.getWidth() * 0.4f && x < position.x + imageSet.getWidth() * 0.4f
                && y > position.y - imageSet.getHeight() && y < position.y - imageSet.getHeight() * .6f)
            return true;

        return false;
    }
}
