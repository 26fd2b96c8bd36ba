package com.taltavik.platform;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

/**
 * An animation state listener whose every callback is empty, so registering it causes no side
 * effects for any track event.
 */
class SkeletonAnimation$1
implements AnimationState.AnimationStateListener {
    SkeletonAnimation$1() {
    }

    @Override
    public void a(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void b(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void c(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void d(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void a(AnimationState.TrackEntry trackEntry, Event event) {
    }

    @Override
    public void e(AnimationState.TrackEntry trackEntry) {
    }
}
