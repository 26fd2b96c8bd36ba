/*
 * Drives a toy that drifts along the floor by origin.x each update and wraps from one screen edge
 * to the other. A collision with object id 301 while not riding starts a ride: the toy copies the
 * player's step, the player starts its push animation, and Player.instance is moved along each
 * update. A ride ends after more than 100 ticks, at a wrap, or on a pointer press, which also
 * places the toy and picks its new direction from Player.instance.leftOfToy.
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

public class MouseObject extends GameObject {
    /**
     * Counts ticks while riding. It is reset when it passes 100, so a ride lasts 101 ticks unless
     * a wrap or press ends it first.
     */
    int idleTicks;
    boolean riding;
    boolean facingRight;
    boolean hasSpawned;
    boolean wasHit;
    Point edgeMargin;

    public MouseObject(final int mouseObjectX) {
        id = 608;
        position = new Point();
        origin = new Point();
        origin.x = 1;
        position.x = mouseObjectX;
        edgeMargin = new Point();
        // 20% of the screen width, for example 160 on 800 px.
        edgeMargin.x = (int) (GameManager.screenWidth * 0.2);
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.ratToyBitmapArray, 500);
        layer = 50;
        zOrder = 50;
        this.position.y = (int) (GameManager.screenHeight * 0.75);
        // hasSpawned is false on a new instance, so the tap hint appears whenever either tutorial
        // flag is set.
        if (!hasSpawned && (Tutorial.showBathroomTuts || Tutorial.showBedroomTuts)) {
            GameObjectManager.tapTuts.showAt(new Point(position.x, position.y));
        }
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void update() {
        if (riding) {
            Player.instance.moveAndBounceOnEdges();
            this.idleTicks++;
        }
        if (idleTicks > 100) {
            idleTicks = 0;
            riding = false;
            // At the end of a ride the toy is put back at the left edge, with its left side at 0.
            this.position.x = imageSet.getWidth() / 2;
        }
        // The step applies whether riding or not, and bounce and facing checks only run when the
        // step is nonzero.
        this.position.x += this.origin.x;
        if (this.origin.x != 0) {
            this.bounceAtEdges();
            this.updateFacing();
        }
        imageSet.advanceFrame();
        collisionRect.setAroundObject(this, layer, zOrder);
    }

    private void bounceAtEdges() {
        // Wraps: passing the right edge puts the toy flush against the left edge, and passing the
        // left edge puts it flush against the right edge. Either way the ride and the push
        // animation stop.
        if (position.x + imageSet.getWidth() / 2 > GameManager.screenWidth) {
            // Empty counting loop with no effect
            int n = 0;
            do {
                ++n;
            } while (n < 100);
            this.position.x = imageSet.getWidth() / 2;
            Player.instance.stopPushAnimation();
            riding = false;
        } else if (position.x - imageSet.getWidth() / 2 < 0) {
            int n2 = 0;
            do {
                ++n2;
            } while (n2 < 100);
            this.position.x = GameManager.screenWidth - imageSet.getWidth() / 2;
            Player.instance.stopPushAnimation();
            riding = false;
        }
    }
    private void updateFacing() {
        // Only called for a nonzero step, so a positive step faces right and a negative one faces
        // left.
        if (this.origin.x > 0) {
            facingRight = true;
        } else {
            facingRight = false;
        }
    }
    @Override
    public void draw(final Graphics g) {

    }

    @Override
    public boolean onCollide(final GameObject obj) {
        // !riding keeps a collision during a ride from restarting it or resetting the step.
        if (obj.id == 301 && !riding) {
            Player.instance.startPushAnimation();
            this.origin.x = Player.instance.origin.x;
            riding = true;
            wasHit = false;
            // When the player and toy share the same x, leftOfToy keeps its old value.
            if (Player.instance.position.x < this.position.x) {
                Player.instance.leftOfToy = true;
            }
            if (Player.instance.position.x > this.position.x) {
                Player.instance.leftOfToy = false;
            }
        }
        return false;
    }

    @Override
    public void onAnimationEnd(final int animation) {

    }

    @Override
    public void onPointerPressed(final int id, final float x, final float y) {
        // A press places the toy at x and ends the ride. The new step is -1 when the player was
        // left of the toy, otherwise 1.
        this.position.x = x;
        riding = false;
        if (Player.instance.leftOfToy) {
            this.origin.x = -1;
        } else {
            this.origin.x = 1;
        }
    }

    @Override
    public void onPointerReleased(final int id, final float x, final float y) {

    }

    @Override
    public void onPointerDragged(final int id, final float x, final float y) {

    }

    @Override
    public void drawBack(final Graphics g) {
        // Draws the current frame centred on position, mirrored according to facingRight.
        Bitmap.drawFrameFlipped(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (this.position.x - (imageSet.getWidth() / 2)), (int) (this.position.y - (imageSet.getHeight() / 2)), facingRight);
    }

    @Override
    public void drawFront(final Graphics g) {
    }
}
