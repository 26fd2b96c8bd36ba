/*
 * Frame-based sprite animation for one GameObject. Each added frame array becomes a new animation
 * row, indexed in the order it was added, and its total duration is split evenly across its
 * frames. setAnimation selects a row and a loop count, and advanceFrame steps through frames by
 * wall-clock time. getWidth and getHeight report the current frame's trimmed size, which
 * GameObject.updateBounds uses.
 */
package com.taltavik.gamemanager;

import com.taltavik.platform.Bitmap;
import com.taltavik.platform.PlatformService;
import com.taltavik.platform.SpriteFrame;

public class ImageSet {

    /**
     * Starts with one empty row, so the first animation added fills row 0 without expanding.
     */
    public SpriteFrame[][] frames=new SpriteFrame[1][];

    public int[][] frameDurations=new int[1][];

    public int currentAnimation;

    public int currentFrame;

    public int loopsRemaining;

    public long lastFrameTime;

    public GameObject owner;

    public ImageSet(GameObject gameObject) {
        // Starting at -1 means decrementing never reaches zero, so the animation repeats until
        // setAnimation sets a count.
        loopsRemaining = -1;
        this.lastFrameTime = PlatformService.currentTimeMillis();
        this.owner = gameObject;
    }

    public void addBitmapFrames(Bitmap[] bitmaps, int duration) {
        if (bitmaps != null) {
            if (this.frames[this.frames.length - 1] != null) {
                this.frames = Utility.expandFrameRows(this.frames, 1);
                this.frameDurations = Utility.expandIntRows(this.frameDurations, 1);
            }
            this.frames[this.frames.length - 1] = toSpriteFrames(bitmaps);
            int[]durations = new int[bitmaps.length];
            for (int i = 0; i < bitmaps.length; i++) {
                // The split uses integer division: 1000 ms over 3 frames gives 333 ms each, and
                // the remainder is dropped.
                durations[i] = duration / bitmaps.length;
            }
            frameDurations[frameDurations.length-1]=durations;
        }
    }

    private SpriteFrame[] toSpriteFrames(Bitmap[] bitmaps) {
        SpriteFrame[]frames=new SpriteFrame[bitmaps.length];
        for(int i=0;i<bitmaps.length;i++){
              frames[i]=new SpriteFrame();
              frames[i].image=bitmaps[i];
              frames[i].trimX=0;
              frames[i].trimY=0;
              frames[i].trimWidth=bitmaps[i].getWidth();
              frames[i].trimHeight=bitmaps[i].getHeight();
        }
        return frames;
    }

    public void addBitmapFrames(SpriteFrame[] spriteFrameArr, int duration) {
        if (this.frames[this.frames.length - 1] != null) {
            this.frames = Utility.expandFrameRows(this.frames, 1);
            this.frameDurations = Utility.expandIntRows(this.frameDurations, 1);
        }
        this.frames[this.frames.length - 1] = spriteFrameArr;
        int[]durations = new int[spriteFrameArr.length];
        for (int i = 0; i < spriteFrameArr.length; i++) {
            durations[i] = duration / spriteFrameArr.length;
        }
        this.frameDurations[this.frameDurations.length - 1] = durations;
    }


    public void setAnimation(int animation, boolean restart, int loops) {
        // Progress resets only when the animation changes or restart is requested; otherwise the
        // current frame and loop count continue and the loops argument is ignored.
        if ((this.currentAnimation == animation && restart) || this.currentAnimation != animation) {
            this.currentFrame = 0;
            this.loopsRemaining = loops;
            this.lastFrameTime = PlatformService.currentTimeMillis();
        }
        this.currentAnimation = animation;
    }

    public void advanceFrame() {
        long currentTimeMillis = PlatformService.currentTimeMillis();
        // A per-frame duration of -1 holds that frame, which happens when a single frame is added
        // with duration -1. A frame advances only once strictly more than its duration has passed,
        // and at most one frame per call.
        if (this.frameDurations[this.currentAnimation][this.currentFrame] != -1 && currentTimeMillis - lastFrameTime > this.frameDurations[this.currentAnimation][this.currentFrame]) {
            this.currentFrame++;
            lastFrameTime = currentTimeMillis;
            if (this.currentFrame >= this.frames[this.currentAnimation].length) {
                // With loops = 2, the second pass through the row brings the count to 0 and ends
                // the animation. With loops = 0 the count goes to -1 and the row keeps repeating.
                this.loopsRemaining--;
                // When loops run out, the last frame is held and the owner's onAnimationEnd receives
                // the animation index.
                if (this.loopsRemaining == 0) {
                    this.currentFrame = this.frames[this.currentAnimation].length - 1;
                    this.owner.onAnimationEnd(this.currentAnimation);
                    return;
                }
                this.currentFrame = 0;
            }
        }
    }

    /**
     * After this, getWidth and getHeight throw, while the bitmap size getters return their
     * fallbacks.
     */
    public void deallocate() {
        this.frames = null;
        this.owner = null;
        this.frameDurations = null;
    }

    public int getWidth() {
        return this.frames[this.currentAnimation][this.currentFrame].trimWidth;
    }

    public int getHeight() {
        return this.frames[this.currentAnimation][this.currentFrame].trimHeight;
    }

    public int getBitmapWidth() {

        try {
            // Any exception during the lookup, such as frames having been nulled, yields a fixed
            // fallback size instead.
            return this.frames[this.currentAnimation][this.currentFrame].image.getWidth();
        }
        catch (Exception e){ return 2000;}

    }

    public int getBitmapHeight() {

        try {
            return this.frames[this.currentAnimation][this.currentFrame].image.getHeight();
        }
        catch (Exception e){ return 5000;}

    }
}
