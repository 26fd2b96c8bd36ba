/*
 * Draws the kitchen counter and three plates, placing them from the upper left, upper centre and
 * upper right anchors that GameObjectManager.position provides. The object has no movement,
 * collision or input of its own.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;

public class KitchenTableAndPlates extends GameObject {
    Point basePoint = new Point();
    Point secondPoint;
    Point thirdPoint;

    public KitchenTableAndPlates() {
        // These assignments share the Point objects and do not copy them, so if the anchors move,
        // the plates follow. The Point made in the field initializer is replaced.
        basePoint = GameObjectManager.position.upperLeft;
        secondPoint = GameObjectManager.position.upperCenter;
        thirdPoint = GameObjectManager.position.upperRight;
    }

    @Override
    public void update() {
    }

    @Override
    public void draw(Graphics g) {
        // The counter is centred horizontally and its top sits 6% of its height above the first
        // anchor: a 300 px tall counter is drawn 18 px above.
        Bitmap.drawBitmap(g.batch, BitmapCacher.kitchenCounterBitmap, GameManager.screenWidth / 2 - BitmapCacher.kitchenCounterBitmap.getWidth() / 2, (int) (basePoint.y - (BitmapCacher.kitchenCounterBitmap.getHeight() * 0.06f)));
        // Each plate is centred on its anchor's x, with its top at the anchor's y.
        Bitmap.drawBitmap(g.batch, BitmapCacher.plateBitmap, basePoint.x - BitmapCacher.plateBitmap.getWidth() / 2, basePoint.y);
        Bitmap.drawBitmap(g.batch, BitmapCacher.plateBitmap, secondPoint.x - BitmapCacher.plateBitmap.getWidth() / 2, secondPoint.y);
        Bitmap.drawBitmap(g.batch, BitmapCacher.plateBitmap, thirdPoint.x - BitmapCacher.plateBitmap.getWidth() / 2, thirdPoint.y);
    }

    @Override
    public boolean onCollide(GameObject obj) {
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
    }

    @Override
    public void onPointerDragged(int id, float x, float y) {
    }

    @Override
    public void drawBack(Graphics g) {
    }

    @Override
    public void drawFront(Graphics g) {
    }
}
