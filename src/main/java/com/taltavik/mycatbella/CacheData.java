package com.taltavik.mycatbella;

import com.taltavik.platform.SpriteFrame;

/**
 * Pairs frames with a frame delay.
 */
class CacheData {
    SpriteFrame[] frames;
    int frameDelay;

    CacheData(SpriteFrame[] frames, int delay) {
        this.frames = frames;
        frameDelay = delay;
    }
}
