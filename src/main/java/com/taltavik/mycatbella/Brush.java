/*
 * Runs a bathroom brush that starts at the screen's centre, 30% down, and that the player drags. A
 * press over it arms dragging, and each drag moves it to the finger, sets hovering and idles the
 * player. The next release then finishes it: it idles the player, advances ViewGameplay.subState
 * and, on later updates, sets GameObjectManager.needsRemoval. Its hit box uses
 * BitmapCacher.miniGamesButton's size.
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

public class Brush extends GameObject {
    final int priority = 3;
    private boolean hovering;
    private boolean done;
    private boolean pressed;

    public Brush() {
        id = 401;
        position = new Point((int) (GameManager.screenWidth * 0.5f), (int) (GameManager.screenHeight * 0.300f));
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.bathroomItemFrames, 500);
        // Small origin offsets of 0.21% of width and 0.25% of height, for example 2 and 2 on a
        // 1000×800 screen.
        origin = new Point((int) (GameManager.screenWidth * 0.0021f), (int) (GameManager.screenHeight * 0.0025f));

        collisionRect = new CollisionRect(this, layer, zOrder);

        showTutorialHint();
    }

    private void showTutorialHint() {
        if (!Tutorial.showBathroomTuts && ViewMenu.menuActive) {
        }
    }

    @Override
    public void update() {
        // done is never cleared, so needsRemoval is set again on every update after completion.
        if (done) {
            GameObjectManager.needsRemoval = true;


        }

    }

    @Override
    public void draw(Graphics g) {
        Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                (int) (position.x - (imageSet.getWidth() / 2)), (int) (position.y - (imageSet.getHeight() / 2)));
    }

    @Override
    public boolean onCollide(GameObject collider) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointer, float px, float py) {
        Debug.log("inside brush pointer presssed");
        // The flag tracks whether the latest press point is over the brush.
        if (isTouched(px, py)) {
            pressed = true;

        } else {
            pressed = false;
        }

    }

    @Override
    public void onPointerReleased(int pointer, float px, float py) {


        // A release completes the brush only when hovering is true. Completing it idles the player
        // and advances subState by one.
        if (hovering) {

            done = true;
            Player.instance.idle();
            ViewGameplay.subState++;

        }


    }

    @Override
    public void onPointerDragged(int pointer, float px, float py) {
        if (pressed) {
            this.position.x = px;
            this.position.y = py;
            // hovering is only ever set to true here, so any release after the first drag
            // completes the brush, even after a press that missed it.
            hovering = true;
            Player.instance.idle();
        }

    }


    @Override
    public void drawBack(Graphics g) {


    }

    @Override
    public void drawFront(Graphics g) {

    }

    /**
     * Strict bounds: a touch exactly on an edge of the button-sized box misses.
     */
    private boolean isTouched(float px, float py) {

        return px > this.position.x - BitmapCacher.miniGamesButton.getWidth() / 2 &&
                px < this.position.x + BitmapCacher.miniGamesButton.getWidth() / 2
                &&
                py > this.position.y - BitmapCacher.miniGamesButton.getHeight() / 2 &&
                py < this.position.y + BitmapCacher.miniGamesButton.getHeight() / 2;
    }
}
