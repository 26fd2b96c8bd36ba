/*
 * Shows a mouse at a hole, with reversed animation frames and a frame time of 700 when
 * PlatformService.isTouchDown is true, 2000 otherwise. While frame 0 shows, the mouse is drawn
 * lower by 8 percent of the screen height. A press on the mouse adds a catch to the hole-mouse
 * score board and plays a sound. A press elsewhere advances the round unless skipNextTap consumes
 * it. When an animation run ends, the mouse in GameObjectManager.holeMouse is swapped for a new
 * one at a random spawn point.
 */
package com.taltavik.mycatbella;

import com.taltavik.gamemanager.GameManager;
import com.taltavik.gamemanager.GameObject;
import com.taltavik.gamemanager.GameObjectManager;
import com.taltavik.gamemanager.ImageSet;
import com.taltavik.gamemanager.Point;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.SpriteFrame;


public class HoleMouse extends GameObject {
    SpriteFrame[] frames;
    boolean isHit;
    Point spawnPoint;
    int           yOffset;
    boolean enterHole;
    static boolean isPaused;
    /**
     * One-shot: a miss while this is set only clears it instead of advancing the round.
     */
    static boolean skipNextTap;

    public HoleMouse(float x, float y) {
        id = 614;
        position = new Point();
        position.x = x;
        position.y = y;
        origin = new Point();
        imageSet = new ImageSet(this);
        try {
            // An exception is only printed, and frames then stays null.
            frames = SpriteFrame.loadFramesReversed("images/playground/Mice/Mice");
        } catch (Exception e) {e.printStackTrace();}

        if (PlatformService.isTouchDown()) imageSet.addBitmapFrames(frames, 700);
        else imageSet.addBitmapFrames(frames, 2000);
        imageSet.setAnimation(0, true, 1);
    }

    @Override
    public void update() {
        // Computed from the frame before advancing; on a 1000-high screen, frame 0 is drawn 80
        // pixels lower.
        if (imageSet.currentFrame == 0) yOffset = (int) (GameManager.screenHeight * 0.08f);
        else yOffset = 0;

        imageSet.advanceFrame();
    }

    @Override
    public void draw(Graphics g) {

    }

    @Override
    public boolean onCollide(GameObject other) {
        return false;
    }

    @Override
    public void onAnimationEnd(int animation) {
        // The end of an animation run replaces the mouse registered in GameObjectManager.holeMouse
        // with a new one at a random spawn point.
        spawnPoint = BitmapCacher.pickRandomSpawnPoint();

        GameObjectManager.objects.remove(GameObjectManager.holeMouse);
        GameObjectManager.holeMouse = new HoleMouse(spawnPoint.x, spawnPoint.y);
        GameObjectManager.objects.add(GameObjectManager.holeMouse);
    }

    @Override
    public void onPointerPressed(int id, float x, float y) {
        // The hit box is the bitmap size centred on position, without the yOffset used when
        // drawing.
        if (x > position.x - imageSet.getBitmapWidth() / 2 && x < position.x + imageSet.getBitmapWidth() / 2 &&
                y > position.y - imageSet.getBitmapHeight() / 2 && y < position.y + imageSet.getBitmapHeight() / 2) {
            ViewGameplay.mouseHoleScoreBoard.addCatch();
            SoundManager.play(Constants.catAngrySound);
        } else {

            if (skipNextTap) {
                skipNextTap = false;
            } else ViewGameplay.mouseHoleScoreBoard.advanceRound();
        }
    }

    @Override
    public void onPointerReleased(int id, float x, float y) {
        // Any release resets ViewGameplay.centerY to 90 percent of the screen height.
        ViewGameplay.centerY = (int)(GameManager.screenHeight * 0.9f);
    }

    @Override
    public void onPointerDragged(int id, float x, float y) { }

    @Override
    public void drawBack(Graphics g) {
        Bitmap.drawBitmap(g.canvas, imageSet.frames[imageSet.currentAnimation][imageSet.currentFrame], (int) (position.x - imageSet.getWidth() / 2), (int) (position.y - imageSet.getHeight() / 2) + yOffset);

    }

    @Override
    public void drawFront(Graphics g) {

    }
}
