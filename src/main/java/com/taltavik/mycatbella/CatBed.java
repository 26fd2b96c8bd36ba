/*
 * Places the cat bed at a fixed point on the screen, a quarter of the way across and about 71% of
 * the way down. Its image is animated and drawn centred on that point. When the living room
 * tutorial, the bedroom tutorial or the menu is active, construction also starts a tutorial path
 * from the player to the bed. The collision rectangle is refitted to the object on every update.
 * isAboveBed lets callers test whether a point lies over the bed.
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

public class CatBed extends GameObject {

    public CatBed() {
        // The fixed id that other objects can check for in their own onCollide.
        id = 603;
        position = new Point();
        origin = new Point();

        position.x = (int) (GameManager.screenWidth * 0.25f);
        position.y = (int) (GameManager.screenHeight * 0.7083f);

        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.bedBitmapArray, 500);

        if(Tutorial.showLivingRoomTuts || ViewMenu.menuActive || Tutorial.showBedroomTuts) {
            Debug.log("inside livingroom tuts");
            // The path ends at the bed's own x and y. It starts at wherever the player is at
            // construction time, so Player.instance must already exist.
            GameObjectManager.tutorial.startPath(Player.instance.position, new Point( (int) (GameManager.screenWidth * 0.25f), position.y), 2, false);
        }

        // Built last, after position and the image set are in place. update then refits it each
        // frame.
        collisionRect = new CollisionRect(this, layer, zOrder);
    }

    @Override
    public void update() {
        collisionRect.setAroundObject(this, 0, 0);
        //after all logic updates, updates the collision rect
    }

    @Override
    public void draw(Graphics g) {


        // Subtracting half the image size centres the bitmap on position rather than anchoring it
        // at its top-left corner.
        Bitmap.drawBitmap(g.canvas, imageSet.frames[this.imageSet.currentAnimation][this.imageSet.currentFrame] ,
                (int) (position.x - imageSet.getWidth() / 2) ,
                (int) (position.y - imageSet.getHeight() / 2));

    }

    @Override
    public void drawFront(Graphics g) {

    }

    @Override
    public void drawBack(Graphics g) {

    }

    @Override
    public boolean onCollide(GameObject other) {
        if(other.id == 301){

        }
        // Returns false whatever it collides with, including id 301.
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pId, float x, float y) {

    }

    @Override
    public void onPointerReleased(int pId, float x, float y) {

    }

    @Override
    public void onPointerDragged(int pId, float x, float y) {

    }

    public boolean isAboveBed( float point_x, float point_y)
    {
        // Uses strict comparisons against BitmapCacher.bedBitmap's size, so a point exactly on an
        // edge counts as outside. Example: x 250 and width 200 give the open range 150 to 350.
        return point_x > position.x - BitmapCacher.bedBitmap.getWidth() / 2
                && point_x < position.x + BitmapCacher.bedBitmap.getWidth() / 2
                && point_y > position.y - BitmapCacher.bedBitmap.getHeight() / 2
                && point_y < position.y + BitmapCacher.bedBitmap.getHeight() / 2;
    }
}
