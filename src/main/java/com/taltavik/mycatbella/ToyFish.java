/*
 * A dangling toy fish that bobs vertically and that the player can catch. Its speed comes from
 * origin.y, and it bounces between the top of the screen and 40% of the height. A hit from object
 * id 301, while the player is on animation 8 at frame 3 or later, sets the static caught flag and
 * plays a sound. Eleven updates after a catch, the fish takes itself out of
 * GameObjectManager.objects and installs a new ToyFish at its spawn x. Shared statics (needsReset,
 * respawned, caught) carry state across instances.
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

public class ToyFish extends GameObject {

    /**
     * Set outside this class. On the next update the fish jumps to ViewGameplay.toyFishPressX at
     * the top and moves down at 2 px per update.
     */
    static boolean needsReset;

    private boolean wasTouched;
    static boolean respawned;
    static boolean caught;
    int timer;
    Point spawnPoint;

    public ToyFish(float x) {
        super();
        this.id = 610;
        position = new Point();
        spawnPoint = new Point();
        spawnPoint.x = x;

        origin = new Point();
        // origin.y is the vertical speed: 0.5 px per update at first, with its sign flipped at
        // each bound.
        origin.y = 0.5f;

        position.x = x;

        imageSet = new ImageSet(this);
        imageSet.addBitmapFrames(BitmapCacher.toyFishBitmapArray, 500);

        // respawned stays true after the first respawn, so only the first fish shows the tap hint.
        // On a 1000-wide screen, x 200 puts the hint at x 450.
        if (!respawned && (Tutorial.showLivingRoomTuts || ViewMenu.menuActive)) {
            GameObjectManager.tapTuts.showAt (new Point(position.x + (int) (GameManager.screenWidth * 0.25), position.y + (int) (GameManager.screenHeight * 0.4166)));
        }
        collisionRect = new CollisionRect(this, layer, zOrder);

    }

    @Override
    public void update() {
        position.x -= ViewGameplay.elapsedSeconds;

        if (needsReset) {
            needsReset = false;
            origin.y = 2;
            position.x = ViewGameplay.toyFishPressX;
            position.y = 0;
            Debug.log(" Resetting toyFish ");
        }

        // The timer advances only after a catch and drives the respawn below.
        if (caught) {
            timer ++;
        }
        position.y += origin.y;

        // On a 1000-high screen, the direction flips once y passes 400 or goes below 0.
        if (position.y > (GameManager.screenHeight * 0.4) || position.y < 0) {
            origin.y = -origin.y;
        }

        // Respawn a fresh fish a few frames after it was caught
        if (timer > 10) {
            // caught is cleared before the new fish is built. The new fish therefore starts
            // uncaught, and respawned suppresses its hint.
            timer = 0;
            caught = false;
            GameObjectManager.objects.remove(this);
            respawned = true;
            GameObjectManager.toyFish = new ToyFish(spawnPoint.x);
            GameObjectManager.objects.add(GameObjectManager.toyFish);
        }

        updateBounds();
        collisionRect.setAroundObject(this,0,0);
    }

    @Override
    public void draw(Graphics g) {
    }

    @Override
    public boolean onCollide(GameObject obj) {
        // Returns true for any collision with id 301, even when the catch conditions fail.
        boolean hit = true;
        if (obj.id == 301) {
            if (Player.instance.imageSet.currentAnimation == 8) {
                if (Player.instance.imageSet.currentFrame >= 3) {
                    caught = true;
                    SoundManager.play(Constants.catAngrySound);
                }
            }
        } else
            hit = false;
        return hit;
    }

    @Override
    public void onAnimationEnd(int animation) {

    }

    @Override
    public void onPointerPressed(int pointerId, float x, float y) {

    }

    @Override
    public void onPointerReleased(int pointerId, float x, float y) {
        wasTouched = false;
    }

    @Override
    public void onPointerDragged(int pointerId, float x, float y) {

    }

    @Override
    public void drawBack(Graphics g) {
    }

    @Override
    public void drawFront(Graphics g) {

        if (!caught)
            Bitmap.drawBitmap(g.batch, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2));
        // The rect is drawn even after a catch, unlike the fish bitmap above it.
        Bitmap.drawColoredRect(g.batch, position.x, 0f, 2f, position.y, 0, 0, 0, 255);
    }
}
