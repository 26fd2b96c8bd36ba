/*
 * Moves a hoop up and down for the ring jump game and turns a badly timed player throw into a
 * miss. update bounces the hoop between 30% of the height above the screen and 20% below it,
 * moving by origin.y each update, and speeds it up as ringScoreBoard's catch count grows.
 * onCollide advances that board's round and crashes the player. drawBack draws a dark strip and a
 * back image; drawFront draws the current animation frame.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

/**
 * Moving hoop of the ring jump game.
 */
public class Ring1 extends GameObject {

    boolean playerHit;
    int lastScore;
    Point scaleVector;
    int direction;
    int previousScore;
    boolean moveThisFrame;
    boolean inFlight;
    int imageOffsetX;
    int imageOffsetY;
    int lineOffsetX;

    public Ring1() {
        this.id = 612;
        position = new Point();
        origin = new Point();
        scaleVector = new Point();

        // origin.y also serves as the vertical step per update, starting at 0.5.
        origin.x = 0.5F;
        origin.y = 0.5F;
        scaleVector.y = 2.0F;
        direction = 1;
        
        this.position.x = ((int) (GameManager.screenWidth * 0.55));
        this.position.y = ((int) (GameManager.screenHeight * 0.6));
        this.imageSet = new ImageSet(this);
        this.imageSet.addBitmapFrames(BitmapCacher.ringBitmapArray, 500);
        this.zOrder = -20;
        this.collisionRect = new CollisionRect(this, layer, zOrder);

        // score handling
        previousScore = 0;
        
        imageOffsetX = ((int) (GameManager.screenWidth * 0.088));
        imageOffsetY = ((int) (GameManager.screenHeight * 0.35));
        lineOffsetX = (int)(GameManager.screenWidth * 0.016);
        
        

    }

    @Override
    public void update() {

        // The check runs before the move. With a screen height of 1000 and a 200-high ring,
        // direction flips once position.y drops below -200 or rises above 1100.
        if (position.y - imageSet.getBitmapHeight() / 2 < -(int) (GameManager.screenHeight * 0.3)
                || position.y + imageSet.getBitmapHeight() / 2 > GameManager.screenHeight + (int) (GameManager.screenHeight * 0.2f)) {
            direction *= -1;
        }

        position.y += origin.y * direction;

        collisionRect.setAroundObject(this, layer, zOrder);
        lastScore = ViewGameplay.ringScoreBoard.catchCount;
        // Every gain of more than 10 catches adds 1 to the step. Starting from previousScore 0, a
        // count of 11 raises the step to 1.5, and the next raise waits for 22.
        if (lastScore - previousScore > 10) {
            origin.y += 1.0f;
            previousScore = lastScore;
        }
    }

    @Override
    public void draw(Graphics g) {
    }

    @Override
    public boolean onCollide(GameObject o2) {
        // && binds tighter than ||. A hit is either a player above the band, or a player below the
        // band and left of the ring. The band is ±35% of the ring height, and only the throw's
        // (animation 16) falling frames, 3 and up, are checked, so a throw counts one miss.
        if (Player.instance.imageSet.currentAnimation == 16 && Player.instance.imageSet.currentFrame >= 3) {
            if (Player.instance.position.y < position.y - this.imageSet.getBitmapHeight() *0.35f || Player.instance.position.y > position.y + this.imageSet.getBitmapHeight() *0.35f && Player.instance.position.x < position.x) {

                playerHit = true;
                ViewGameplay.ringScoreBoard.advanceRound();
                Player.instance.startCrashAnimation();
            }
        }
        return false;

    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int ID, float x, float y) {

    }

    @Override
    public void onPointerReleased(int ID, float x, float y) {

    }

    @Override
    public void onPointerDragged(int ID, float x, float y) {

    }

    @Override
    public void drawBack(Graphics g) {
        // The rectangle starts at y 0 and is sized by the ring's top edge, so the strip shortens
        // as the ring rises.
        Bitmap.drawColoredRect(g.batch, position.x-lineOffsetX, 0,2, position.y - imageSet.getBitmapHeight() / 2, 0, 0, 0, 255);
        Bitmap.drawBitmap(g.batch,BitmapCacher.ringBitmap2,(int)(position.x-imageOffsetX), (int)(position.y-imageOffsetY));
        
       
    }

    @Override
    public void drawFront(Graphics g) {
        Bitmap.drawBitmap(g.batch,this.imageSet.frames[this.imageSet.currentAnimation][this.imageSet.currentFrame], (int)(position.x - imageSet.getWidth() / 2), (int)(position.y - imageSet.getHeight() / 2));
    }
}
