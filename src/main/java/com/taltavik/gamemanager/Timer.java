package com.taltavik.gamemanager;

/**
 * A countdown that starts when it is made. update() tells whether the time is up.
 */
public class Timer {
    long endTime;
    boolean running = true;

    public Timer(long durationMs) {
        endTime = System.currentTimeMillis() + durationMs;
    }

    public boolean update() {
        return running && System.currentTimeMillis() >= endTime;
    }

    public void stop() {
        running = false;
    }
}
