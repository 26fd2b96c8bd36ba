/*
 * Wraps a Spine skeleton, its animation state and bounds, so the game can step the animation once
 * per fixed frame. setAnimationState attaches a CompletionListener that flags completions on
 * trackIndex. update advances the state by 1/60 s scaled by timeScale, applies it to the skeleton,
 * refreshes the bounds, and on a flagged completion clears the flag, calls the listener and
 * returns true. Drawing goes through the skeleton renderer shared with GameGDX.
 */
package com.taltavik.platform;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonRenderer;

public class SkeletonAnimation {
	public Skeleton skeleton;
	public AnimationState animationState;
	public int trackIndex;
	public float timeScale;
	public SkeletonBounds bounds;

	private AnimationEventListener listener;
	// Set by the state listener when the animation on trackIndex completes; update reports it.
	boolean completed;
	/**
	 * Read from GameGDX.instance when this class is first initialised, so first use must come
	 * after GameGDX.create has built the renderer.
	 */
	static SkeletonRenderer renderer = GameGDX.instance.skeletonRenderer;

	public SkeletonAnimation() {
	}

	/**
	 * Listens on the state for completions, so update can report them.
	 */
	public void setAnimationState(AnimationState animationState) {
		this.animationState = animationState;
		animationState.addListener(new CompletionListener(this));
	}

	public void setListener(AnimationEventListener listener) {
		this.listener = listener;
	}

	public boolean update() {
		// This local becomes the return value, true only on the call that follows a completion.
		boolean completed = true;
		// The world transform is computed before this step's pose is applied, so it reflects the
		// pose from the previous call.
		skeleton.updateWorldTransform();
		// A fixed 1/60 s step scaled by timeScale: a scale of 0.5 advances about 0.0083 s.
		animationState.update(0.016666668f * timeScale);
		animationState.apply(skeleton);
		bounds.update(skeleton, true);
		if (this.completed) {
			this.completed = false;
			if (listener != null)
				listener.onAnimationComplete(trackIndex);
		} else {
			completed = false;
		}
		return completed;
	}

	public static void draw(PolygonSpriteBatch spriteBatch, Skeleton skeleton) {
		renderer.draw(spriteBatch, skeleton);
	}

	@Override
	protected void finalize() {
	}

	/**
	 * The animation state listener of a SkeletonAnimation: a completion on its track marks it
	 * completed; every other callback is empty.
	 */
	static class CompletionListener
	implements AnimationState.AnimationStateListener {
		final SkeletonAnimation animation;

		CompletionListener(SkeletonAnimation animation) {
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
}
