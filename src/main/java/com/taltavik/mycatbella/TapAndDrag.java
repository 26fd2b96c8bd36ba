/*
 * A one-shot finger hint that waits, switches to its pressed frame, then slides right and back. It
 * waits 10 updates, advances to the pressed frame, and moves right by 1% of the screen width per
 * update. Past 60% of the width it turns around, and once it is moving left below 30% it finishes.
 * It is drawn in draw until finished and ignores all input.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class TapAndDrag extends GameObject {

    public TapAndDrag() {
        super();
        position = new Point();
        // origin serves as the step size. Both parts come from the width, so on a 1000-wide screen
        // the finger moves 10 px per update.
        origin = new Point((int) (GameManager.screenWidth * 0.01f), (int) (GameManager.screenWidth * 0.01f));
        fingerImage = new Bitmap("finger.png");
        pressedFingerImage = new Bitmap("pressedFinger.png");
        frames = new Bitmap[] {
            this.fingerImage,
            this.pressedFingerImage
        };
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(frames, 200);

        position.x = (int) (GameManager.screenWidth * 0.3f);
        position.y = (int) (GameManager.screenHeight * 0.5f);

        // It starts waiting: after 10 updates it shows the pressed frame and slides.
        finished = false;
        // isWaiting is never set back to true, so the pressed frame is shown once and the waiting
        // phase happens only once.
        isWaiting = true;
    }


    private int direction = 1;
    private final Bitmap fingerImage;
    private Bitmap pressedFingerImage;
    private Bitmap[] frames;
    private boolean finished;
    private boolean isWaiting;
    int timer;
    boolean hasPlayed;

    @Override
    public void update() {
        if (!finished) {
            // timer reaches 10 after ten waiting updates, and the eleventh ends the wait.
            // hasPlayed is still false then, so finished is not set on this path.
            if (timer >= 10 && isWaiting) {
                isWaiting = false;
                imageSet.advanceFrame();
                if (hasPlayed)
                    finished = true;
                hasPlayed = true;
            } else if (isWaiting)
                timer++;

            if (!isWaiting) {
                // Example on a 1000-wide screen: starting at 300, it passes 600 after 31 steps
                // (610), then needs 32 steps back to 290, below 300, to finish.
                position.x += direction * origin.x;
                if (position.x > GameManager.screenWidth * 0.6f) {
                    timer = 0;
                    direction = -1;
                }
            }
            // The direction check keeps the start position, which is exactly 30%, from ending the
            // hint before it has moved.
            if ((direction < 0) && ((position.x) < GameManager.screenWidth * 0.3f)) {
                finished = true;
            }
        }

    }

    @Override
    public void draw(Graphics g) {
        // A finished hint stops drawing, and its update does nothing further.
        if (!finished)
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));
    }

    @Override
    public boolean onCollide(GameObject obj) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointerId, float x, float y) {

    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {

    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {

    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }

}
