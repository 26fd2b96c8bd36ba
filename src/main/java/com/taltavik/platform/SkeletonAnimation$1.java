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
    public void start(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void interrupt(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void end(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void dispose(AnimationState.TrackEntry trackEntry) {
    }

    @Override
    public void event(AnimationState.TrackEntry trackEntry, Event event) {
    }

    @Override
    public void complete(AnimationState.TrackEntry trackEntry) {
    }
}
