/*
 * Runs the playground net, whose behaviour is chosen by the static mode shared with other code. In
 * mode 407 the net patrols between 20% and 80% of the screen width with a hand-sized hitbox and a
 * front overlay. In other modes it stays put with a rectangle around the whole object. Setting
 * modeChanged makes the next update move the net to a random spot, except in mode 408, and in mode
 * 406 the Mouse track is recentred at the same fraction.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class NetForPlayGround extends GameObject {
    static int mode;
    static boolean modeChanged;
    /**
     * 0.9% of the screen width, stored as a whole number: 800 px gives 7.
     */
    static float moveSpeed = (int) (GameManager.screenWidth * 0.009f);
    private int moveDirection;
    private int waitTicks;
    private boolean tutorialPending;

    @Override
    public void update() {
        if (!ViewGameplay.showingLoadingScreen && tutorialPending && Tutorial.showPlaygroundTuts) {
            // Clears the pending tutorial flag once the loading screen is gone while playground
            // tutorials are on.
            tutorialPending = false;
        }
        if (Bottle.collected) {
            // Consumes Bottle.collected by resetting it on the next update.
            Bottle.collected = false;
        }
        if (NetForPlayGround.modeChanged && NetForPlayGround.mode != 408) {
            this.placeRandomly();
            // Cleared after placing, so each mode change moves the net once.
            NetForPlayGround.modeChanged = false;
        }
        if (NetForPlayGround.mode == 407) {
            updateHitbox();
            updateDirection();
            // Only a negative waitTicks delays movement, by counting up to 0. At 0 the net moves
            // on every update.
            if (waitTicks < 0) {
                ++waitTicks;
            } else {
                waitTicks = 0;
                moveHorizontally();
            }
        } else {
            collisionRect.setAroundObject(this, layer, zOrder);
        }
    }
    private void moveHorizontally() {
        // A moveDirection of 0, as at the start, falls into the left branch.
        if (moveDirection > 0) {
            position.x += NetForPlayGround.moveSpeed;
        } else {
            position.x -= NetForPlayGround.moveSpeed;
        }
    }
    private void updateDirection() {
        // Turns only outside the 20% to 80% band, so on 800 px the net reverses past 640 and past
        // 160 and can overshoot by one step.
        if (position.x > GameManager.screenWidth * 0.8f) {
            moveDirection = -1;
        } else if (position.x < GameManager.screenWidth * 0.2f) {
            moveDirection = 1;
        }
    }
    private void updateHitbox() {
        // The top is 22% of the image height above the centre, the height is 60% of the front
        // overlay's height, and the width is 64% of the image width centred on x: a 200 px wide
        // image spans x ± 64.
        collisionRect.top = (int) (position.y - imageSet.getHeight() * 0.22f);
        collisionRect.bottom = (int) (collisionRect.top + BitmapCacher.netFrontBitmap.getHeight() * 0.6f);
        collisionRect.left = (int) (position.x - imageSet.getWidth() * 0.32);
        collisionRect.right = (int) (position.x + imageSet.getWidth() * 0.32);
    }
    @Override
    public void draw(final Graphics g) {

    }

    @Override
    public boolean onCollide(GameObject obj) {
        return false;
    }

    @Override
    public void onAnimationEnd(final int animation) {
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
    public void drawBack(final Graphics g) {
        Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], this.position.x - (imageSet.getWidth() / 2), this.position.y - (imageSet.getHeight() / 2));
        // The front overlay is drawn only in mode 407, offset up and left by 20% of the image
        // size.
        if (NetForPlayGround.mode == 407) {
            Bitmap.drawBitmap(g.batch, BitmapCacher.netFrontBitmap, (int) (this.position.x - (imageSet.getWidth() * 0.2f)), (int) (this.position.y - (imageSet.getHeight() * 0.2f)));
        }
        collisionRect.draw(g);
    }

    @Override
    public void drawFront(final Graphics g) {
        // While the ball is falling in mode 407, the overlay is drawn again in the front pass so
        // it covers what was drawn after the back pass.
        if (Ball.falling && NetForPlayGround.mode == 407) {
            Bitmap.drawBitmap(g.batch, BitmapCacher.netFrontBitmap, (int) (position.x - imageSet.getWidth() * 0.2f), (int) (position.y - imageSet.getHeight() * 0.2f));
        }
        collisionRect.draw(g);
    }
    public void placeRandomly() {
        // Turns a random integer into a fraction of the screen width: 5 gives 0.5, so x = 400 on
        // an 800 px screen.
        final float fraction = PlatformService.randomRange(2, 8) / 10.0f;
        if (NetForPlayGround.mode == 406) {
            // In mode 406 the Mouse track is recentred at the same fraction as the net.
            Mouse.recenter(fraction);
        }
        position.x = (int) (fraction * GameManager.screenWidth);
    }
}
