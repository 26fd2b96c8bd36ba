/*
 * Callback for a finished animation on the given track index.
 */
package com.taltavik.platform;

public interface AnimationEventListener {
    void onAnimationComplete(int trackIndex);
}
