/*
 * A stool that drifts left every update and can be dragged sideways. It catches the player object
 * (id 301) when the two collide: the player is placed beside the stool, starts animation 7, and
 * the shared landed flag is set. While landed, the static idleFrames counts updates, and each drag
 * step resets it to zero. Input flows from onPointerPressed, which decides whether dragging
 * starts, to onPointerDragged, which moves and clamps the stool. The stool is only painted in
 * drawBack.
 */
package com.taltavik.mycatbella;

import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.CollisionRect;
import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class StoolObject extends GameObject {

    /**
     * Shared by all instances and set on the first accepted catch; nothing here clears it.
     */
    static public boolean landed = false;
    private boolean dragging;
    private boolean bounced;
    /**
     * Counts updates after a catch. Once it passes 5, on the sixth update, bounced clears and
     * onCollide reacts again.
     */
    int bounceFrames;

    public static boolean locked;
    public static int idleFrames;

    public StoolObject() {
        super();
        this.id = 611;
        locked = false;
        position = new Point();
        origin = new Point();

        // Starts 30% across and 70% down. On a 1000×800 screen that is (300, 560).
        position.x = (int) (GameManager.screenWidth * 0.3);
        position.y = (int) (GameManager.screenHeight * 0.7);
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.stoolBitmapArray, 500);

        GameObjectManager.tutorial.showPathDots = false;
        if (Tutorial.showBathroomTuts || ViewMenu.menuActive) {
            // The hint path runs 25% of the screen width to the right of the start, so x goes from
            // 300 to 550 on a 1000-wide screen.
            GameObjectManager.tutorial.startPath(position, new Point(position.x + (int) (GameManager.screenWidth * 0.25), position.y), 2, true);
        }
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void update() {
        // Elapsed seconds are subtracted directly as pixels, so the drift grows with frame time.
        position.x -= ViewGameplay.elapsedSeconds;

        if (bounced) {
            bounceFrames ++;
        }

        if (bounceFrames > 5) {
            bounced = false;
            bounceFrames = 0;
        }

        updateBounds();
        if (landed) {
            idleFrames ++;
        }

        // A drag by the player cancels any stool drag that is in progress.
        if (Player.instance.isDragging) {
            dragging = false;
        }
        // The collision rect is refreshed after the position changes, so onCollide sees this
        // update's position.
        collisionRect.setAroundObject(this,0,0);
    }

    @Override
    public void draw(Graphics g) {
    }


    @Override
    public boolean onCollide(GameObject obj) {
        // bounced gates repeated hits: a second collision within the bounce window is ignored.
        if (!bounced && obj.id == 301) {
            bounced = true;
            // Animation 8 on the player, or the static locked flag, blocks the snap while still
            // starting the bounce window.
            if (Player.instance.imageSet.currentAnimation != 8 && !locked) {
                // The player goes to the side it came from, edge to edge. With the stool at x 500,
                // stool width 100 and player width 80, a player on the left ends at 500 − 50 − 40
                // = 410.
                if (position.x > Player.instance.position.x) {
                  Player.instance.facingRight = true;
                  Player.instance.position.x = (float) (position.x - imageSet.getBitmapWidth() / 2 - Player.instance.imageSet.getBitmapWidth() / 2);
                } else {
                    Player.instance.facingRight = false;
                    Player.instance.position.x = (float) (position.x + imageSet.getBitmapWidth() / 2 + Player.instance.imageSet.getBitmapWidth() / 2);
                }
                Player.instance.imageSet.setAnimation(7, false, -1);
                landed = true;
            }
        }
        // Always false, whether or not the hit was handled.
        return false;
    }


    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointerId, float x, float y) {
        Debug.log("inside stool pointer presssed");
        if (isInsideStool(x, y)) {
            // Dragging is refused when the player's y is at or above the stool's top, measured as
            // y minus one full bitmap height of GameObjectManager.stoolObject.
            if (Player.instance.position.y <= position.y - (float) GameObjectManager.stoolObject.imageSet.getBitmapHeight()) {
                dragging = false;
            }
            else
                dragging = true;
        }

    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {
        dragging = false;
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {
        if (dragging) {
            // Clamped to the range 28%–80% of the width. On a 1000-wide screen, x 200 becomes 280
            // and x 900 becomes 800.
            position.x = x;
            if (position.x < GameManager.screenWidth *0.28) {
                position.x = (int) (GameManager.screenWidth * 0.28f);
            } else if (x > (GameManager.screenWidth * 0.8)) {
                position.x = (int) (GameManager.screenWidth * 0.8f);
            }
            // Each drag step makes the player react and restarts the idle count.
            Player.instance.reactToObstacle();
            idleFrames = 0;
        }
    }

    @Override
    public void drawBack(Graphics g) {
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));
    }

    @Override
    public void drawFront(Graphics g) {

    }

    /**
     * A strict box test centred on position, using the cached stool bitmap's size, so points
     * exactly on an edge count as outside.
     */
    private boolean isInsideStool(float x, float y) {
        if ((x > position.x - BitmapCacher.stoolBitmap.getWidth() / 2) && (x < position.x + BitmapCacher.stoolBitmap.getWidth() / 2) && (y > position.y - BitmapCacher.stoolBitmap.getHeight() / 2) && (y < position.y + BitmapCacher.stoolBitmap.getHeight() / 2))
            return true;
        else
            return false;
    }

    /**
     * True within the stool's horizontal span and anywhere above its top edge, with no upper
     * limit.
     */
    public boolean isAboveStool(float x, float y) {
        if ((x > position.x - BitmapCacher.stoolBitmap.getWidth() / 2) && (x < position.x + BitmapCacher.stoolBitmap.getWidth() / 2 && y < position.y - BitmapCacher.stoolBitmap.getHeight() / 2))
            return true;
        else
            return false;
    }

}
