/*
 * A thrown ball whose flight and scoring depend on NetForPlayGround.mode (406, 407 or 408). Each
 * update, checkPeak and updateState decide whether the ball is falling, has reached groundY, or
 * has missed. rise and fall then move it, using origin.y as vertical velocity and speed as its
 * change per frame, while origin.x is the sideways step during a bounce. onCollide turns contact
 * with the net or a Mouse into bounce state. A miss leads to reset, which settles score and lives
 * and puts the ball back beside Player.instance.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.Storage;

public class Ball extends GameObject
{

    /**
     * Shared across instances. Each throw costs one life in reset, scoreHit gives it back on a
     * score, and reaching 0 outside mode 408 triggers game over.
     */
    static int lives = 5;
    static boolean started, falling, missed, paused, mouseBonusGiven;
    private boolean caughtMouse, hitPlayground, bounced, bounceDone, scored, animStarted, collidedWithPlayground, released, bouncing;
    int speed;
    private int frameCounter, bounceDirection, startY;
    float groundY;
    float fallLimit;
    public boolean touched;

    public Ball()
    {

    }

    @Override
    public void update()
    {
        if (imageSet.currentFrame < 3)
            imageSet.advanceFrame();

        checkPeak();
        updateState();

        // Until a throw starts, the ball is pinned to its start position next to the player.
        if (!started)
            resetPosition();
        else if (started && falling)
            fall();
        else if (started)
            rise();

        if (started && !animStarted)
        {
            imageSet.setAnimation(0, true, 1);
            animStarted = true;
        }


        if (collidedWithPlayground && !released)
            if (NetForPlayGround.mode == 407)
            {
                markReleased();
            }
        // While bouncing, the ball moves sideways by origin.x per frame in bounceDirection, which
        // is -1, 0 or 1.
        if(bouncing)
        position.x += bounceDirection * origin.x;

        if (NetForPlayGround.mode == 407)
            handleHit();

        if (missed)
        {
            // Outside mode 408, the thread running update pauses 500 ms before the ball is reset.
            if (NetForPlayGround.mode != 408)
                try
                {
                    Thread.sleep(500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

            reset();
        }

        // Leaving the screen horizontally counts as a miss, which is acted on at the next update.
        if (position.x > GameManager.screenWidth || position.x < 0)
            missed = true;


        collisionRect.setAroundObject(this, layer, zOrder);
    }

    /**
     * origin.y shrinks by speed each frame and is subtracted from position.y. fall mirrors this by
     * growing origin.y and adding it.
     */
    private void rise()
    {
        origin.y -= speed;
        position.y -= origin.y;
    }

    private void fall()
    {
        origin.y += speed;
        position.y += origin.y;
    }

    /**
     * Applies to mode 407 only. The first playground hit launches the ball back. Once it has
     * bounced and origin.y is positive, bounceDone allows one more launch, and after that, passing
     * groundY plus the image height is a miss.
     */
    private void handleHit()
    {
        if (hitPlayground && !bounced)
            launch();
        else if (bounced && origin.y > 0)
        {
            if (!bounceDone)
            {
                bounceDone = true;
                launch();

            }
            else if (position.y >= groundY + imageSet.getHeight())
                missed = true;
        }
    }

    /**
     * Reverses the vertical velocity and sets speed to 0.4% of screen height; for example, 1080 ×
     * 0.004 = 4.32, cast to 4.
     */
    private void launch()
    {
        speed = (int) (GameManager.screenHeight * .004f);
        origin.y = -(int) origin.y;
        bouncing = true;
        bounced = true;
    }

    private void markReleased()
    {
        released = true;
    }

    /**
     * Settles one throw. lives drops by one before scoreHit, which adds it back on a score, so
     * with 3 lives a scored throw leaves 3 and a miss leaves 2. Game over is checked only after
     * that, then every per-throw flag is cleared and the ball returns to its start.
     */
    private void reset()
    {
        // A throw that ends without the bottle collected raises Bottle.comboLevel.
        if(!Bottle.bottleCollected)
            Bottle.comboLevel++;

        Bottle.bottleCollected = false;
        touched = false;
        Ball.lives--;
        scoreHit();
        scored = false;
        if (Ball.lives <= 0 && NetForPlayGround.mode != 408)
        {
            triggerGameOver();
        }
        Bottle.soundPlayed = false;
        paused = false;
        frameCounter = 0;
        hitPlayground = false;
        bounced = false;
        started = false;
        missed = false;
        falling = false;
        animStarted = false;
        origin.y = startY;
        NetForPlayGround.modeChanged = true;
        collidedWithPlayground = false;
        caughtMouse = false;
        released = false;
        bouncing = false;
        speed = (int) (GameManager.screenHeight * 0.0005);

        resetPosition();
        bounceDirection = 0;
    }

    /**
     * Sets ViewGameplay.exitPending, then pauses the calling thread for 500 ms.
     */
    static void triggerGameOver()
    {
        ViewGameplay.exitPending = true;
        try
        {
            Thread.sleep(500);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * The start position is 3% of screen width right of the player and at 90% of screen height,
     * truncated to whole pixels; for example, player x 200 on a 1280-wide screen gives x 238.
     */
    private void resetPosition()
    {
        position.x = (int) (Player.instance.position.x + GameManager.screenWidth * .03);
        position.y = (int) (GameManager.screenHeight * .9);
    }

    private void checkPeak()
    {
        if (position.y < fallLimit) {
            falling = true;
        }
    }

    /**
     * A falling ball past groundY counts as a playground hit in mode 407 and as a miss otherwise.
     * In mode 406, a scored throw with no mouse caught also plays a sound.
     */
    private void updateState()
    {
        if (falling && position.y > groundY && NetForPlayGround.mode == 407) {
            hitPlayground = true;
        }
        else if (falling && position.y > groundY)
            {
            if (NetForPlayGround.mode == 408 && touched)
            {
                missed = true;
            }
            else
            {
                missed = true;


                if (NetForPlayGround.mode == 406 && !caughtMouse && scored)
                    SoundManager.play(Constants.boxedTwelve);
            }
        }
    }

    @Override
    public void draw(Graphics g)
    {
        collisionRect.draw(g);

        if (started)
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], position.x - imageSet.getWidth() / 2, position.y - imageSet.getHeight() / 2);
    }

    /**
     * Collisions count only while falling. The first net contact in a throw is handled once;
     * otherwise the first Mouse contact catches the ball. The method always returns false.
     */
    @Override
    public boolean onCollide(GameObject with)
    {
        if(falling)
        if(!collidedWithPlayground && (with instanceof NetForPlayGround))
        {
            handleCollision(with);
            collidedWithPlayground = true;
        }
        else if(!caughtMouse && with instanceof Mouse)
        {
             catchMouse();
        }

        return false;
    }

    /**
     * Bounces the ball away from the mouse: Mouse.direction -1 gives bounceDirection 1, and any
     * other value gives -1. It also clears scored.
     */
    private void catchMouse()
    {
        scored = false;
        bounceOff();
        caughtMouse = true;
        if (Mouse.direction == -1)
            bounceDirection = 1;
        else
            bounceDirection = -1;
    }

    /**
     * Mode 408 always bounces. In other modes, a ball past the left limit bounces left and one
     * past the right limit bounces right. A ball between the two limits stops moving sideways and
     * scores, and in mode 407 it also snaps to the net's x and plays a sound.
     */
    private void handleCollision(GameObject with)
    {
        if (NetForPlayGround.mode == 407)
            origin.y = (int) (origin.y);
        if (NetForPlayGround.mode == 408)
        {
            touched = true;
            bounceOff();
            if (PlatformService.randomInt(10) % 2 == 0)
            {
            }
        }
        else if (isOnLeftSide(with))
        {
            touched = true;
            bounceOff();
            bounceDirection = -1;
        }
        else if (isOnRightSide(with))
        {
            touched = true;
            bounceOff();
            bounceDirection = 1;
        }
        else
        {
            bouncing = false;
            if (NetForPlayGround.mode == 407)
                position.x = with.position.x;
            if (NetForPlayGround.mode != 408)
            {
                if (NetForPlayGround.mode == 407)
                {

                    SoundManager.play(Constants.boxedTwelve);
                }

                scored = true;
            }
        }
    }

    /**
     * Mode 407 reverses the vertical velocity but keeps 80% of it, so 10 becomes -8. Other modes
     * reverse it in full after truncating to an int.
     */
    private void bounceOff()
    {
        if (NetForPlayGround.mode == 407)
            origin.y = (int) ((-origin.y) * 0.80f);
        else
            origin.y = -(int) origin.y;
        bouncing = true;
        released = true;
    }

    /**
     * The margin around the net's x is 35% of miscBitmapBC's width in mode 406 and 30% of
     * miscBitmapBD's width otherwise. Mode 406 measures from the rectangle's left edge plus half
     * the image width; other modes measure from the right edge minus half.
     */
    private boolean isOnRightSide(GameObject with)
    {
        boolean onRight=true;
        if (NetForPlayGround.mode == 406)
            onRight = collisionRect.left + (imageSet.getWidth() / 2) > with.position.x + BitmapCacher.miscBitmapBC.getWidth() * .35f;
        else
            onRight = collisionRect.right - (imageSet.getWidth() / 2) > with.position.x + (BitmapCacher.miscBitmapBD.getWidth() * .3);
        return onRight;
    }

    private boolean isOnLeftSide(GameObject with)
    {
        boolean onLeft=true;
        if (NetForPlayGround.mode == 406)
            onLeft = collisionRect.left + (imageSet.getWidth() / 2) < with.position.x - BitmapCacher.miscBitmapBC.getWidth() * .35f;
        else
            onLeft = collisionRect.left + (imageSet.getWidth() / 2) < with.position.x - (BitmapCacher.miscBitmapBD.getWidth() * .3f);
        return onLeft;
    }


    @Override
    public void drawBack(Graphics g)
    {
        // Before a throw in mode 406, the first frame is drawn in the back pass at the start
        // position.
        if (!started && NetForPlayGround.mode == 406)
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][0], position.x - imageSet.getWidth() / 2, position.y - imageSet.getHeight() / 2);

    }

    @Override
    public void drawFront(Graphics g)
    {

    }

    @Override
    public void onAnimationEnd(int animation)
    {

    }


    @Override
    public void onPointerPressed(int i, float x, float y)
    {
        if (!paused)
        {
            resetPosition();
        }
    }

    @Override
    public void onPointerReleased(int i, float x, float y)
    {

    }

    @Override
    public void onPointerDragged(int i, float x, float y)
    {

    }

    /**
     * A scored throw adds one point and one life, turns off the playground tutorial and saves
     * "false" under PLAYGROUND_TUTS. In mode 406, while mouseBonusGiven is false, it sets
     * Mouse.speed to randomRange(8, 21)/1000 of screen width, and this happens only once. In mode
     * 407, every score resets the net's speed from randomRange(3, 11)/1000.
     */
    private void scoreHit()
    {
        if (scored)
        {
            ScoreBoard.currentScore++;

                Ball.lives++;


            if (Tutorial.showPlaygroundTuts)
            {
                Tutorial.showPlaygroundTuts = false;
                Storage.save("PLAYGROUND_TUTS", "false");
            }
            if (scored && NetForPlayGround.mode == 406 && !mouseBonusGiven)
            {
                Mouse.speed = (int) (GameManager.screenWidth * (PlatformService.randomRange(8, 21) / 1000f));
                mouseBonusGiven = true;
            }
            else if (scored && NetForPlayGround.mode == 407)
            {
                NetForPlayGround.moveSpeed = (int) (GameManager.screenWidth * (PlatformService.randomRange(3, 11) / 1000f));
            }
        }
    }
}
