/*
 * Static helpers for the game. Degree-based sine and cosine read from lookup tables of whole
 * degrees 0 to 90, filled once when the class loads, and other angles are folded onto that range.
 * Point rotation about a centre is built on them. The rest cover squared distance, clamping,
 * linear interpolation, growing arrays by copying into a larger one, and posting a task to
 * libGDX's main thread.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.Gdx;
import com.taltavik.platform.SpriteFrame;

public class Utility
{
    /**
     * Each table has 91 entries, for whole degrees 0 to 90 inclusive, with index equal to the
     * degree.
     */
    static float[] sinTable = new float[91];
    static float[] cosTable = new float[91];
    static float[] tanTable = new float[91];
    
    static{
        for (int i=0; i<=90; i++){
            sinTable[i] = (float)Math.sin(Math.toRadians(i));
            cosTable[i] = (float)Math.cos(Math.toRadians(i));
            tanTable[i] = (float)Math.tan(Math.toRadians(i));
        }
    }
    
    public static float distanceSquared(float p1x, float p1y, float p2x, float p2y)
    {
        return ((p1x - p2x) * (p1x - p2x)) + ((p1y - p2y) * (p1y - p2y));
    }

    public static float clamp(float s, float low, float high)
    {
        if (s < low)
            return low;
        else if (s > high)
            return high;
        return s;
    }
    
    /**
     * Only the outer array is new. Existing rows are shared by reference, and the added rows stay
     * null until assigned.
     */
    public static int[][] expandIntRows(int[][] oldArray, int extraRows)
    {
        int rowCount = oldArray.length + extraRows;
        int[][] newArray = new int[rowCount][];
        System.arraycopy(oldArray, 0, newArray,0,oldArray.length);

        return newArray;
    }

    public static SpriteFrame[][] expandFrameRows(SpriteFrame[][] oldArray, int extraRows)
    {
        int rowCount = oldArray.length + extraRows;
        SpriteFrame[][] newArray = new SpriteFrame[rowCount][];
        System.arraycopy(oldArray, 0, newArray,0,oldArray.length);

        return newArray;
    }

    /**
     * mu 0 gives y1 and mu 1 gives y2; for example, lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(float y1, float y2, float mu)
    {
        return ((y2-y1)*mu + y1);
    }

    /**
     * Angles above 90 use sin(v) = cos(v - 90), which may call back into sinDeg: sinDeg(200) goes
     * to cosDeg(110), then -sinDeg(20), which is -sinTable[20]. The int cast drops fractions, so
     * 45.9 reads entry 45.
     */
    public static float sinDeg(float v){
        v = normalizeAngle(v);
        if (v > 90)
            return cosDeg(v - 90);
        return sinTable[(int)v];
    }

    public static float cosDeg(float v){
        v = normalizeAngle(v);
        if (v > 90)
            return -sinDeg(v - 90);
        return cosTable[(int)v];
    }

    /**
     * Maps any angle into [0, 360). For example, 725 becomes 725 - 2·360 = 5, and -30 becomes -30
     * + 1·360 = 330; -360 first reaches 360, which is folded to 0.
     */
    public static float normalizeAngle(float v)
    {
        if (v>=360)
            v = v - ((int)(v / 360.0f) * 360);

        if (v<0)
        {
            v = v + (((int)((-v / 360.0f) + 1) * 360));
            if (v == 360)
                v = 0;
        }

        return v;
    }
    /**
     * Rotates (x1, y1) about (cx, cy) by the given degrees. With centre (0, 0), point (1, 0) and
     * 90 degrees, rotateX gives about 0 and rotateY gives -1.
     */
    public static float rotateX(float cx,float cy,float x1,float y1, float angle)
    {
        return (x1 - cx) * cosDeg(angle) + cx + (y1 - cy) * sinDeg(angle);
    }

    public static float rotateY(float cx,float cy,float x1,float y1, float angle)
    {
        return cy - (x1 - cx) * sinDeg(angle) + (y1 - cy) * cosDeg(angle);
    }
    
    public static Object[] expandObjectArray(Object[] oldArray, int extraLength){
        Object[] newArray = new Object[oldArray.length + extraLength];
        System.arraycopy(oldArray, 0, newArray,0,oldArray.length);
        return newArray;
    }
    
    public static void runOnMainThread(Runnable runnable){
        Gdx.app.postRunnable(runnable);
    }
}
