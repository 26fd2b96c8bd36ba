/*
 * Keeps a draggable box at 80% of screen width and 75% of height, linked to the player through the
 * static triggered flag and Player's timers. Building a box clears triggered. While triggered is
 * set and the player shows animation 0, update counts calls, and after the delay it starts the
 * player's stretch. A collision with id 301 may turn the player toward the box and set animation
 * 7, and it always starts the box timer. A press on the box marks the player as held when the
 * player stands high enough above the box. Otherwise the press arms dragging, and each drag clamps
 * the box to 28%–80% of the width.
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

public class Box extends GameObject {
    public static boolean triggered;
    float timer;
    private boolean dragging;
    private boolean stretchPending;
    float restY;
    private boolean ready;

    public Box() {
        id = 601;
        // A new box has no cat on it.
        triggered = false;

        position = new Point();
        origin = new Point();


        position.x = (int) (GameManager.screenWidth * 0.8);
        position.y = (int) (GameManager.screenHeight * 0.75);
        imageSet = new ImageSet(this);

        imageSet.addBitmapFrames(BitmapCacher.boxBitmapArray, 500);


        collisionRect = new CollisionRect(this, layer, zOrder);

        // restY is the y of the box bitmap's top edge; y=750 with a 200-px-tall bitmap gives 650.
        restY = position.y - BitmapCacher.boxBitmap.getHeight() / 2;

        // In the living-room or bedroom tutorial, or while the menu is active, the hint runs 25%
        // of the screen width left from the box.
        if (Tutorial.showLivingRoomTuts || ViewMenu.menuActive || Tutorial.showBedroomTuts) {
            GameObjectManager.tutorial.startPath(position, new Point(position.x - (int) (GameManager.screenWidth * 0.25), position.y), 2, true);
        }
        ready = true;
    }

    @Override
    public void update() {
        updateBounds();
        // Subtracting elapsed seconds drifts the box left by a fraction of a unit each frame.
        position.x -= ViewGameplay.elapsedSeconds;

        // While the player is being dragged, the box's own drag is dropped on every update.
        if (Player.instance.isDragging) {
            this.dragging = false;
        }

        if (Box.triggered) {
            // stretchPending latches: once set, it stays true until the timer fires, even if the
            // player's animation changes in between.
            if (Player.instance.imageSet.currentAnimation == 0) {
                stretchPending = true;

            }

        }

        if (stretchPending) {

            // timer counts update calls, not time. After 301 calls it resets, ends the wait and
            // starts the player's stretch.
            timer++;
        }
        if (timer > 300) {
            timer = 0;
            stretchPending = false;
            Player.instance.startStretch();
        }

        collisionRect.setAroundObject(this, 0, 0);
    }

    @Override
    public void draw(Graphics g) {
        Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - (imageSet.getHeight() / 2)));
    }

    @Override
    public boolean onCollide(GameObject collider) {
        if (collider.id == 301) {

            // Unless the player is in animation 8 or sits on the box, it is turned to face along
            // the box's side and switched to animation 7.
            if (Player.instance.imageSet.currentAnimation != 8 && !triggered) {

                // Faces the player right when the box is to its right; equal x counts as left.
                if (this.position.x > Player.instance.position.x) {
                    Player.instance.facingRight = true;
                } else {
                    Player.instance.facingRight = false;
                }

                Player.instance.imageSet.setAnimation(7, false, -1);

            }
            // The box timer starts on every collision with id 301, even when the animation is left
            // alone.
            Player.isBoxTimerRunning = true;

        }

        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointer, float px, float py) {
        if (isTouched(px, py)) {

            // The threshold is the box top minus half the player's bitmap width and 2.08% of
            // screen height. With box y 750, box height 200, player width 120 and screen height
            // 1000, it is 750 - 100 - (60 + 20.8) = 569.2. A player at y ≤ 569.2 is held, and
            // otherwise the box is dragged.
            if (Player.instance.position.y <= this.position.y - imageSet.getBitmapHeight() / 2 - (Player.instance.imageSet.getBitmapWidth() / 2 + GameManager.screenHeight * 0.0208)) {

                Player.instance.isHeld = true;


            } else {
                dragging = true;
                Player.instance.isHeld = false;

            }
        } else {
            dragging = false;

        }
    }

    @Override
    public void onPointerReleased(int pointer, float px, float py) {
        dragging = false;

    }

    @Override
    public void onPointerDragged(int pointer, float px, float py) {

        if (dragging) {
            // Same 28%–80% clamp as the book. Moving it also zeroes Player.boxTimer.
            this.position.x = px;

            if (this.position.x < GameManager.screenWidth * 0.28) {

                this.position.x = (int) (GameManager.screenWidth * 0.28f);

            } else if (px > GameManager.screenWidth * 0.8) {
                this.position.x = (int) (GameManager.screenWidth * 0.8f);

            }
            Player.instance.reactToObstacle();
            Player.boxTimer = 0;
        }

    }

    @Override
    public void drawBack(Graphics g) {


    }

    @Override
    public void drawFront(Graphics g) {

    }

    /**
     * Tests against the cached box bitmap's size with strict edges, and returns false when no
     * bitmap is cached.
     */
    private boolean isTouched(float px, float py) {

        if (BitmapCacher.boxBitmap != null && px > this.position.x - BitmapCacher.boxBitmap.getWidth() / 2 &&
                px < this.position.x + BitmapCacher.boxBitmap.getWidth() / 2
                &&
                py > this.position.y - BitmapCacher.boxBitmap.getHeight() / 2 &&
                py < this.position.y + BitmapCacher.boxBitmap.getHeight() / 2) {

            return true;
        }
        return false;
    }

    /**
     * True when px lies strictly inside the box bitmap's width and py is above its top edge,
     * however far above.
     */
    public boolean isAboveBox(float px, float py) {
        if (px > this.position.x - BitmapCacher.boxBitmap.getWidth() / 2 &&
                px < this.position.x + BitmapCacher.boxBitmap.getWidth() / 2
                && py < this.position.y - BitmapCacher.boxBitmap.getHeight() / 2) {

            return true;
        }
        return false;
    }
}
