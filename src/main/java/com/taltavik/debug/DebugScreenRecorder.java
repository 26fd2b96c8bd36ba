/*
 * A DebugView whose callbacks all have empty bodies. render passes the batch and the elapsed time
 * to renderFrame, which is also empty, so the view draws nothing and ignores all input.
 */
package com.taltavik.debug;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.taltavik.platform.Graphics;

public class DebugScreenRecorder extends DebugView {
    /**
     * Both fields are static, so any frame count or recording state would be shared by every
     * instance.
     */
    private static int frameIndex = 0;

    private static boolean isRecording = false;

    @Override
    public void update() {

    }

    @Override
    public void render(Graphics g, float timeElapsed) {
        renderFrame(g.batch, timeElapsed);
    }

    public void renderFrame(PolygonSpriteBatch spriteBatch, float timeElapsed) {
    }

    @Override
    public void onKeyDown(int keyCode) {
    }

    @Override
    public void onKeyUp(int keyCode) {
    }

    @Override
    public void onTouchDown(int pointer, float x, float y) {
    }

    @Override
    public void onTouchUp(int pointer, float x, float y) {
    }

    @Override
    public void onTouchDragged(int pointer, float x, float y) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void scrolled(int amount) {
    }

    @Override
    public void resume() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void deallocate() {
    }

    @Override
    public void userInputReceived(String msg) {
    }

    @Override
    public void mouseMoved(int x, int y) {
    }
}
