package com.taltavik.gamemanager;

/**
 * A position or size in virtual-screen pixels.
 */
public class Point {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
