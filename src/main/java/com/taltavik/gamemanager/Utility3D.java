package com.taltavik.gamemanager;

public class Utility3D {
    /**
     * A 3-component vector as {x, y, z}.
     */
    public static float[] createVector(float x, float y, float z) {
        return new float[]{x, y, z};
    }
}
