/*
 * Runs a bottle that scrolls right and wraps to the left edge, and that a falling Ball can knock
 * over. Most of its state is static, so the counters, combo level, timing values and speed are
 * shared by every bottle. onCollide sets hit and moving, but only while the bottle shows frame 0.
 * Update then steps frames until frame 3, lowers the bottle by 35.5% of the cached bitmap height
 * and counts one collection, adding a point and turning off the playground tutorial. Five
 * collections pause gameplay, and a combo level of 5 calls Ball.triggerGameOver.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;

public class Bottle extends GameObject {
    static boolean collected;
    static int collectedCount;
    static long startTime;
    static long timeLeft;
    static boolean soundPlayed;  // only allow one collection sound
    static int comboLevel;
    static boolean bottleCollected;

    /**
     * Static and reassigned on every hit, so one hit changes the pace of all bottles. It starts at
     * 0.5% of screen width per update, which is 5 px on a 1000-px screen.
     */
    static float speed = (GameManager.screenWidth * 0.005f);
    long now;  //current time
    private boolean moving;
    private boolean gameOverTriggered;
    private boolean hit;

    @Override
    public void update() {

        position.x += speed;
        if (position.x > GameManager.screenWidth) {
            position.x = 0;

        }


        now = PlatformService.currentTimeMillis();
        // gameOverTriggered is per instance, so each bottle triggers game over at most once after
        // the combo reaches 5.
        if (comboLevel >= 5 && !gameOverTriggered) {
            Ball.triggerGameOver();
            gameOverTriggered = true;
        }

        if (moving) {

            // Frames advance one per update while moving. Reaching frame 3 drops the bottle and
            // ends the motion, so the fall plays once per hit.
            if (imageSet.currentFrame <= 3) {
                imageSet.advanceFrame();
                if (imageSet.currentFrame == 3) {
                    position.y = position.y + BitmapCacher.playgroundBottleBitmap.getHeight() * 0.355f;
                    moving = false;

                }
            }

            if (hit) {
                if (!SoundManager.isPlaying(Constants.boxedThirteen) && !soundPlayed) {
                    SoundManager.play(Constants.boxedThirteen);
                    soundPlayed = true;
                }
                // hit is cleared a few lines on, so each hit adds exactly one to collectedCount
                // and one to the score.
                collectedCount++;
                ScoreBoard.currentScore = ScoreBoard.currentScore + 1;
                if (Tutorial.showPlaygroundTuts) {
                    Tutorial.showPlaygroundTuts = false;
                }
                bottleCollected = true;


                hit = false;

            }

        }
        // The !paused check keeps lastTickTime from being stamped again on later updates once the
        // pause has begun.
        if (collectedCount >= 5 && !ViewGameplay.paused) {
            ViewGameplay.lastTickTime = PlatformService.currentTimeMillis();

            ViewGameplay.paused = true;
        }

        collisionRect.setAroundObject(this, layer, zOrder);
        // Raises the box's bottom edge by a quarter of the image height, for example 40 px for a
        // 160-px image.
        collisionRect.bottom -= (int) (imageSet.getHeight() * 0.25f);

        // Whole seconds left of a 60-second window counted from startTime: 25,000 ms elapsed gives
        // 60 - 25 = 35.
        timeLeft = 60 - ((now - startTime) / 1000);
    }

    @Override
    public void draw(Graphics g) {

    }

    @Override
    public boolean onCollide(GameObject collider) {

        // Only a falling Ball meeting an upright bottle (frame 0) counts, so a bottle on a later
        // frame can't be hit again.
        if (collider instanceof Ball && Ball.falling) {
            if (imageSet.currentFrame == 0) {
                hit = true;
                moving = true;
                // The new shared speed is randomRange(10, 20) / 1000 of the screen width; a roll
                // of 15 on a 1000-px screen gives 15 px per update.
                speed = (GameManager.screenWidth * (PlatformService.randomRange(10, 20) / 1000f));

                return true;

            }

        }

        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointer, float px, float py) {

    }

    @Override
    public void onPointerReleased(int pointer, float px, float py) {

    }

    @Override
    public void onPointerDragged(int pointer, float px, float py) {

    }

    @Override
    public void drawBack(Graphics g) {
        Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                position.x - imageSet.getWidth() / 2, position.y - (imageSet.getHeight() / 2));
    }

    @Override
    public void drawFront(Graphics g) {

    }
}
