/*
 * A spider on a thread that bobs up and down and drifts left. Each update moves it left by the
 * elapsed seconds. It also handles ViewGameplay.dragActive by resetting the spider to the top at
 * the press x, then steps y by origin.y and reverses direction outside a vertical band. Drawing
 * centres the sprite and adds a one-pixel thread from the top of the screen down to it. It reports
 * collisions only with objects whose id is 301.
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

public class SpiderObject extends GameObject {

    int moveSpeed;
    private boolean dragging;
    int offsetY;

    public SpiderObject() {
        id = 602;
        moveSpeed = 3;
        position = new Point();
        // origin.y serves as the vertical speed in pixels per update, and its sign gives the
        // direction.
        origin = new Point();
        origin.y = 2;
        position.x = (int) (GameManager.screenWidth* .1);
        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.spiderBitmapArray, 500);

        if (Tutorial.showLivingRoomTuts||ViewMenu.menuActive) {
            // The tap hint appears 100 px right of and below the spider, whose y is still 0 here.
            GameObjectManager.tapTuts.showAt(new Point(position.x + 100, position.y + 100));
        }
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public void drawFront(Graphics g) {

    }

    @Override
    public void update() {

        // The leftward drift follows frame timing, not a fixed per-update step.
        position.x -= ViewGameplay.elapsedSeconds;


        if (ViewGameplay.dragActive) {

            // Cleared at once, so each drag signal resets the spider only one time.
            ViewGameplay.dragActive = false;
            origin.y = 2;
            position.x =ViewGameplay.pressX;
            position.y = 0;

            Debug.log(" Resetting spider ");

        }

        position.y += origin.y;

        // The lower bound is read from the spider registered in GameObjectManager, not from this
        // instance; it is half the height plus 70, which is 470 on an 800-high screen.
        if (GameObjectManager.spiderObject.position.y > (GameManager.screenHeight / 2 + 70) || position.y < 0) {

            origin.y = -origin.y;
        }

        updateBounds();

        collisionRect.setAroundObject(this, 0, 0);
    }

    @Override
    public void draw(Graphics g) {
        Bitmap.drawBitmap(g.nativeGraphics,
                imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame],
                (int) (position.x - imageSet.getWidth() / 2),
                (int) (position.y - imageSet.getHeight() / 2));

        // Thread from the top of the screen down to the spider
        Bitmap.drawColoredRect(g.nativeGraphics,position.x,0,1,position.y + offsetY, 255,255,255,255);
    }

    @Override
    public boolean onCollide(GameObject object) {

        if (object.id == 301) {
            return true;
        }

        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int id, float x, float y) {

    }

    @Override
    public void onPointerReleased(int id, float x, float y) {

        dragging = false;

    }

    @Override
    public void onPointerDragged(int id, float x, float y) {

        if (dragging) {
            position.x = x;
            position.y = y;
        }
    }
}
