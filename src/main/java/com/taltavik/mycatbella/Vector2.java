package com.taltavik.mycatbella;

import com.taltavik.gamemanager.Point;

public class Vector2 {

    float x;//holds the x cordinate of vector
    float y;//holds the y cordinate of vector

    //gives the magnitude of a vector by Pythagorean theorem
    public static double length(Vector2 vector){
        return Math.sqrt(vector.x * vector.x + vector.y * vector.y);
    }

    /*returns the vector formed by two points*/
    public static Vector2 difference(Point first, Point second) {
        Vector2 vector = new Vector2();
        // Points from first toward second: difference((0,0), (3,4)) is (3,4).
        vector.x = second.x - first.x;
        vector.y = second.y - first.y;
        return vector;
    }

    /*Returns the unit vector of the provided vector*/
    public static Vector2 normalize(Vector2 vector){
        // A zero vector has length 0, so its components come out as NaN.
        double length = length(vector);
        Vector2 unit = new Vector2();
        unit.x = (float) (vector.x / length);
        unit.y = (float) (vector.y / length);
        return unit;
    }

}
