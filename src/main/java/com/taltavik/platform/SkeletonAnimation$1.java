package com.taltavik.platform;

import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

/**
 * The animation state listener of a SkeletonAnimation: a completion on its track marks it
 * completed; every other callback is empty.
 */
class SkeletonAnimation$1
implements AnimationState.AnimationStateListener {
    final SkeletonAnimation animation;

    SkeletonAnimation$1(SkeletonAnimation animation) {
        this.animation = animation;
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
        if (trackEntry.getTrackIndex() == animation.trackIndex)
            animation.completed = true;
    }
}
