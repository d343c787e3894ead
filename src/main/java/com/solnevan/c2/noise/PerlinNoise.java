package com.solnevan.c2.noise;

import java.util.Random;

/**
 * Two-dimensional gradient (Perlin) noise. The field follows from the seed alone, so the same seed
 * gives the same terrain. Values change smoothly, are 0 at whole-number points and lie in [-1, 1].
 */
public class PerlinNoise {
    private static final int SIZE = 256;

    /**
     * A shuffle of 0 to 255, stored twice so lookups of a cell index plus 1 need no wrap.
     */
    private final int[] permutation = new int[SIZE * 2];

    public void setSeed(long seed) {
        Random random = new Random(seed);
        for (int i = 0; i < SIZE; i++) {
            permutation[i] = i;
        }
        for (int i = SIZE - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = permutation[i];
            permutation[i] = permutation[j];
            permutation[j] = swap;
        }
        System.arraycopy(permutation, 0, permutation, SIZE, SIZE);
    }

    public double noise(double x, double y) {
        double floorX = Math.floor(x);
        double floorY = Math.floor(y);
        int cellX = (int) floorX & (SIZE - 1);
        int cellY = (int) floorY & (SIZE - 1);
        double fractionX = x - floorX;
        double fractionY = y - floorY;

        int hashX0 = permutation[cellX] + cellY;
        int hashX1 = permutation[cellX + 1] + cellY;
        double noise00 = gradient(permutation[hashX0], fractionX, fractionY);
        double noise10 = gradient(permutation[hashX1], fractionX - 1, fractionY);
        double noise01 = gradient(permutation[hashX0 + 1], fractionX, fractionY - 1);
        double noise11 = gradient(permutation[hashX1 + 1], fractionX - 1, fractionY - 1);

        double fadeX = fade(fractionX);
        double fadeY = fade(fractionY);
        return lerp(fadeY, lerp(fadeX, noise00, noise10), lerp(fadeX, noise01, noise11));
    }

    /**
     * 6t^5 - 15t^4 + 10t^3, whose first and second derivatives are 0 at t = 0 and t = 1, so the
     * noise is smooth across cell edges.
     */
    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double from, double to) {
        return from + t * (to - from);
    }

    /**
     * Dot product of the offset (x, y) with one of eight gradients chosen by the hash. With
     * gradients no longer than (1, 1) the noise stays within [-1, 1].
     */
    private static double gradient(int hash, double x, double y) {
        switch (hash & 7) {
            case 0: return x + y;
            case 1: return -x + y;
            case 2: return x - y;
            case 3: return -x - y;
            case 4: return x;
            case 5: return -x;
            case 6: return y;
            default: return -y;
        }
    }
}
