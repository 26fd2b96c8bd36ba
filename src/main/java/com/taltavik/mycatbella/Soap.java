/*
 * Lets the player rub a soap bar over the cat to build up bubbles, which drain away once the
 * shower runs. A press on the bar sets touched. Dragging then moves the bar, and while
 * Player.instance.isTouchInside accepts the point and no shower is active, it leaves a bubble on
 * every fourth qualifying move, up to forty. A release with enough bubbles sets
 * ViewGameplay.subState to 1004, but only once. While ShowerObject.showerActive is set, update
 * removes four bubbles every fifteen ticks and sets Shampoo.rinsing once fewer than three remain.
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
import com.taltavik.platform.PlatformService;

public class Soap extends GameObject {

    /**
     * Count of live entries in bubbleX and bubbleY. It is the write index when a bubble is added,
     * and it can fall below zero while draining.
     */
    public int bubbleCount;
    float[] bubbleX;
    float[] bubbleY;
    private int tickCount;
    /**
     * Capacity of the bubble arrays; the bound check in onPointerDragged keeps writes inside them.
     */
    private int maxBubbles = 40;
    private boolean touched;
    private boolean wasTouched;
    private int hitCount;
    private boolean finished;

    public Soap() {
        id = 403;
        position = new Point((int) (GameManager.screenWidth * 0.5f), (int) (GameManager.screenHeight * 0.2f));
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.soapBitmapArray,500);
        collisionRect = new CollisionRect(this, layer, zOrder);
        bubbleX = new float[maxBubbles];
        bubbleY = new float[maxBubbles];
        lastX = BitmapCacher.bubbleBitmap.getWidth() * 2 * GameManager.screenWidth;
        finished = false;
        bubbleCount = 0;
        GameObjectManager.tutorial.showPathDots=false;
        if (Tutorial.showBathroomTuts||ViewMenu.menuActive) {
            // The tutorial path runs from the bar to the player's position as it is at
            // construction.
            GameObjectManager.tutorial.startPath(position, new Point(Player.instance.position.x, Player.instance.position.y), 2, true);
        }
    }

    private float lastX;

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

        // The bar is hidden once the shower starts, but its bubbles are still drawn until they
        // drain.
        if (!ShowerObject.showerActive) Bitmap.drawBitmap(g.nativeGraphics,
                imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                (int) (position.x - imageSet.getWidth() / 2),
                (int) (position.y - imageSet.getHeight() / 2));

        // Draws bubbleCount bubbles. A count of zero or below draws none, which matters because
        // draining can push it negative.
        for (int i = 0; i < bubbleCount; i++) {
            Bitmap.drawBitmap(g.nativeGraphics, BitmapCacher.bubbleBitmap, bubbleX[i], bubbleY[i]);
        }
    }

    @Override
    public void draw(Graphics g) {

    }

    @Override
    public void update() {

        if (ShowerObject.showerActive) {
            tickCount++;
            // Removes four bubbles every 15 ticks. From 40 bubbles it takes ten drains, or 150
            // ticks, to reach 0, and 0 is the first value below 3, so rinsing starts then.
            if (tickCount == 15) {

                bubbleCount -= 4;
                tickCount = 0;
                if (bubbleCount < 3) Shampoo.rinsing = true;
            }
        }
        collisionRect.setAroundObject(this, layer, zOrder);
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

        // touched reflects only the latest press, and a point exactly on an edge counts as
        // outside.
        if (x > collisionRect.left && x < collisionRect.right) {
            if (y > collisionRect.top && y < collisionRect.bottom) {
                touched = true;
                wasTouched = true;
            } else {
                touched = false;
            }
        } else {
            touched = false;
        }
    }

    @Override
    public void onPointerReleased(int id, float x, float y) {

        int minBubbles = 0;
        // If a pointer is still down at release, at least three bubbles are needed; otherwise one
        // is enough.
        if (PlatformService.isTouchDown()) minBubbles = 2;

        if (bubbleCount > minBubbles && !finished) {
            // finished makes this transition happen at most once per bar.
            finished = true;
            ViewGameplay.subState = 1004;
        }
    }

    @Override
    public void onPointerDragged(int id, float x, float y) {

        // The bar follows the drag point only when the last press was on it.
        if (touched) {
            position.x = x;
            position.y = y;

            if (Player.instance.isTouchInside(x, y, 2.0f)) {

                if (bubbleCount < maxBubbles && !ShowerObject.showerActive) {

                    // Leave a bubble on every fourth qualifying move
                    if (hitCount > 2) {

                        bubbleX[bubbleCount] = x;
                        bubbleY[bubbleCount] = y;
                        bubbleCount++;
                        lastX = x;
                        hitCount = 0;

                    } else hitCount++;
                }
            }
        }
    }
}
