package com.taltavik.mycatbella;

import com.taltavik.platform.SpriteFrame;

/**
 * Pairs frames with a use count.
 */
class CacheData {
    SpriteFrame[] frames;
    int useCount;

    CacheData(SpriteFrame[] frames, int useCount) {
        this.frames = frames;
        this.useCount = useCount;
    }
}
