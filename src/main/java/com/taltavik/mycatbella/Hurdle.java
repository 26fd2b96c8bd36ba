/*
 * Runs the hurdle in the hurdle mini game. The single live hurdle is held in
 * GameObjectManager.hurdle and the shared objects list. When it escapes or is hit, respawn swaps
 * in a fresh instance, so per-hurdle state such as hit resets while lastScoreStep is carried over.
 * Scoring and speed live in ViewGameplay statics: each escape adds to catchCount, every 21 escapes
 * lower backgroundSpeed by 2, and a hit advances the round and sets the speed to 0.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

/**
 * Moves by -backgroundSpeed per update once hurdleGameTimer passes 100. If it leaves past the right
 * edge without being hit, it scores a point and is replaced by a new hurdle just off the left
 * edge.
 */
public class Hurdle extends GameObject {
    static boolean spawnEnabled;
    static boolean started;
    boolean passed;
    boolean hit;
    boolean needsReset;
    int frameCounter;
    Point startPosition;
    int lastScoreStep;

    public Hurdle(final int hurdleX) {
        id = 613;
        position = new Point();
        origin = new Point();
        // origin.x records the speed at the time of construction, and update reads the live static
        // each tick.
        this.origin.x = -ViewGameplay.backgroundSpeed;
        this.origin.y = -1;
        position.x = hurdleX;
        // Ground line at 65% of the screen height, for example 468 on a 720 px screen.
        this.position.y = (int)(GameManager.screenHeight * 0.65);
        startPosition = new Point();
        startPosition.x = position.x;
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.hurdlesBitmapArray, 500);
        // started is static, so constructing any hurdle sets it for all.
        started = true;
        // update rebuilds the rectangle each tick from the current layer and zOrder.
        collisionRect = new CollisionRect(this, layer, zOrder);
        layer = 50;
        zOrder = 50;
        lastScoreStep = 0;

    }
    @Override
    public void update() {
        if (ViewGameplay.hurdleGameTimer > 100) {
            // Moves by subtracting backgroundSpeed, so a negative speed carries the hurdle right
            // towards the exit edge.
            position.x -= ViewGameplay.backgroundSpeed;
        }
        // Escape means the hurdle's left edge is past the right edge of the screen.
        if (position.x - imageSet.getWidth() / 2 > GameManager.screenWidth && !hit) {
            // respawn runs before scoring, so the new hurdle already holds this one's
            // lastScoreStep.
            respawn();
            ViewGameplay.hurdleScoreBoard.catchCount++;
            // Speeds up after more than 20 escapes since the last step: from 0, the 21st escape
            // lowers the speed by 2 and records 21, and the 42nd does it again.
            if (ViewGameplay.hurdleScoreBoard.catchCount - lastScoreStep > 20) {
                ViewGameplay.backgroundSpeed -= 2;
                // Writes to the live instance, which is the new hurdle made by respawn, so the
                // recorded step survives the swap.
                GameObjectManager.hurdle.lastScoreStep = ViewGameplay.hurdleScoreBoard.catchCount;
            }
        }

        // Once frameCounter passes 40 it restarts at 0 and needsReset is set.
        if (frameCounter > 40) {
            frameCounter = 0;
            needsReset = true;
        }
        collisionRect.setAroundObject(this, layer, zOrder);
    }
    /**
     * Replaces the shared GameObjectManager.hurdle with a fresh instance; the new one starts with
     * hit false and carries this one's lastScoreStep.
     */
    private void respawn() {
        GameObjectManager.objects.remove(GameObjectManager.hurdle);
        GameObjectManager.hurdle = null;
        // x = -width/2 puts the new hurdle's right edge at 0, just off the left side of the
        // screen.
        GameObjectManager.hurdle = new Hurdle(0 - imageSet.getWidth() / 2);
        GameObjectManager.hurdle.lastScoreStep = lastScoreStep;
        GameObjectManager.objects.add(GameObjectManager.hurdle);
    }
    @Override
    public void draw(Graphics g) {

    }

    @Override
    public boolean onCollide(GameObject obj) {
        // hit blocks a second collision on this instance. The ids follow this code as they stand.
        if (!hit && obj.id == 301) {
            ViewGameplay.hurdleScoreBoard.advanceRound();
            Player.instance.startCrashAnimation();
            hit = true;
            // A speed of 0 stops this and any other code that steps by backgroundSpeed.
            ViewGameplay.backgroundSpeed = 0;
            respawn();
        }
        // Always returns false from a collision.
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {
        throw new UnsupportedOperationException("Not supported yet.");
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

    @Override
    public void drawBack(Graphics g) {
    }

    @Override
    public void drawFront(Graphics g) {

        // Draws the current frame centred on position. Drawing happens only in the front pass.
        Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (this.position.x - (imageSet.getWidth()/2)), (int) (this.position.y - (imageSet.getHeight()/2)));

    }
}
