package com.taltavik.debug;

import com.taltavik.platform.Graphics;

/**
 * An on-screen debug tool. It receives the same frame, input and lifecycle calls as a game view,
 * and does its work only while enabled.
 */
public abstract class DebugView {
    public boolean enabled;

    public abstract void update();

    public abstract void render(Graphics g, float timeElapsed);

    public abstract void onKeyDown(int keyCode);

    public abstract void onKeyUp(int keyCode);

    public abstract void onTouchDown(int pointer, float x, float y);

    public abstract void onTouchUp(int pointer, float x, float y);

    public abstract void onTouchDragged(int pointer, float x, float y);

    public abstract void pause();

    public abstract void scrolled(int amount);

    public abstract void resume();

    public abstract void reset();

    public abstract void deallocate();

    public abstract void userInputReceived(String msg);

    public abstract void mouseMoved(int x, int y);
}
