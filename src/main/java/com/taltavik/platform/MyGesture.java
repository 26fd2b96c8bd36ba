package com.taltavik.platform;

/**
 * Turns quick horizontal flicks into swipe codes for the current view: 118 for a flick to the
 * left (next), 119 for a flick to the right (previous).
 */
public class MyGesture {
    static final int maxPointers = 10;
    static final int swipeMaxMs = 600;
    static final float swipeMinDistance = 0.15f;
    public static final int SWIPE_LEFT = 118;
    public static final int SWIPE_RIGHT = 119;

    /**
     * Per pointer: start x, start y, last x, last y.
     */
    public int[][] pointerPositions = new int[maxPointers][4];
    /**
     * Per pointer: the time it went down, 0 while it is up or too old to be a swipe.
     */
    public long[] pointerTimes = new long[maxPointers];
    boolean[] started = new boolean[maxPointers];

    public void pointerPressed(int pointer) {
        if (pointer >= maxPointers)
            return;
        pointerTimes[pointer] = System.currentTimeMillis();
        started[pointer] = false;
    }

    public void updatePointer(int pointer, int x, int y) {
        if (pointer >= maxPointers)
            return;
        if (!started[pointer]) {
            started[pointer] = true;
            pointerPositions[pointer][0] = x;
            pointerPositions[pointer][1] = y;
        }
        pointerPositions[pointer][2] = x;
        pointerPositions[pointer][3] = y;
    }

    public void pointerReleased(int pointer) {
        if (pointer >= maxPointers || pointerTimes[pointer] == 0)
            return;
        int[] p = pointerPositions[pointer];
        int dx = p[2] - p[0];
        int dy = p[3] - p[1];
        boolean quick = System.currentTimeMillis() - pointerTimes[pointer] <= swipeMaxMs;
        pointerTimes[pointer] = 0;
        started[pointer] = false;
        if (quick && Math.abs(dx) > Math.abs(dy) && Math.abs(dx) >= GameGDX.instance.getVirtualWidth() * swipeMinDistance)
            GameGDX.instance.gameManager.handleSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
    }

    /**
     * A pointer held longer than a flick takes stops being a swipe.
     */
    public void update() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < maxPointers; i++) {
            if (pointerTimes[i] != 0 && now - pointerTimes[i] > swipeMaxMs)
                pointerTimes[i] = 0;
        }
    }
}
