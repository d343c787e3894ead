package com.solnevan.c2.util;

import com.badlogic.gdx.math.Vector2;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.position.Vector2I;

/**
 * A collection of fast approximations of commonly-used mathematical functions
 */
public final class Fast {

    /**
     * Length is the reciprocal of the approximate inverse square root, so every length and
     * distance here carries that approximation's error.
     */
    public static float len(Vector2 vect2D) {
        return 1.0f / invSqrt(vect2D.x * vect2D.x + vect2D.y * vect2D.y);
    }

    public static double len2D(Vector2D vect2D) {
        return 1.0 / invSqrtD(vect2D.getSquaredVectorLength());
    }

    public static Vector2 nor(Vector2 vect2D) {
        float len = len(vect2D);
        if (len != 0) {
            vect2D.x /= len;
            vect2D.y /= len;
        }
        return vect2D;
    }

    public static Vector2D nor2D(Vector2D vect2D) {
        double len = len2D(vect2D);
        if (len != 0) {
            vect2D.scaleVector(1.0 / len);
        }
        return vect2D;
    }

    public static float dist(Vector2 vect2D0, Vector2 vect2D1) {
        float xDelta = vect2D0.x - vect2D1.x;
        float yDelta = vect2D0.y - vect2D1.y;
        return 1.0f / invSqrt(xDelta * xDelta + yDelta * yDelta);
    }

    public static float dist(Vector2I vect2D0, Vector2I vect2D1) {
        int xDelta = vect2D0.x - vect2D1.x;
        int yDelta = vect2D0.y - vect2D1.y;
        return 1.0f / invSqrt(xDelta * xDelta + yDelta * yDelta);
    }

    public static float dist(float px0, float py0, int px1, int py1) {
        float xDelta = px0 - px1;
        float yDelta = py0 - py1;
        return 1.0f / invSqrt(xDelta * xDelta + yDelta * yDelta);
    }


    /** Quake-like fast inverse square root approximation.
     * @param x Positive value to derive inverse square root from
     * @return approximation to inverse square root of x*/
    public static float invSqrt(float x) {
        float xhalf = 0.5f * x;
        int i = Float.floatToIntBits(x);
        // Bit-level first guess built from the float's exponent and mantissa; the multiplication
        // two lines down is one Newton-Raphson step that refines it.
        i = 0x5f3759df - (i >> 1);
        x = Float.intBitsToFloat(i);
        x *= (1.5f - xhalf * x * x);
        return x;
    }

    /** Quake-like fast inverse square root approximation for doubles.
     * @param x Positive value to derive inverse square root from
     * @return approximation to inverse square root of x*/
    public static double invSqrtD(double x) {
        double xhalf = 0.5 * x;
        long i = Double.doubleToLongBits(x);
        // Same scheme in 64 bits, with a double-width constant and one Newton-Raphson step.
        i = 0x5fe6ec85e7de30daL - (i >> 1);
        x = Double.longBitsToDouble(i);
        x *= (1.5 - xhalf * x * x);
        return x;
    }
}
