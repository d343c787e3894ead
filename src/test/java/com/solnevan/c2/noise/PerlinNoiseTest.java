/*
 * Samples PerlinNoise at points along straight lines derived from the loop index, so every run
 * checks the same coordinates. The tests cover reproducibility for a seed, the output range, and
 * continuity between nearby points.
 */
package com.solnevan.c2.noise;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The terrain generators rely on PerlinNoise giving the same map for a seed, values in [-1, 1]
 * for their thresholds, and smooth change between neighbouring tiles.
 */
public class PerlinNoiseTest {

    /**
     * The seed is set after construction, so the field each test samples depends only on the seed
     * passed here.
     */
    private static PerlinNoise seeded(long seed) {
        PerlinNoise perlinNoise = new PerlinNoise();
        perlinNoise.setSeed(seed);
        return perlinNoise;
    }

    @Test
    public void sameSeedGivesSameNoise() {
        PerlinNoise first = seeded(10);
        PerlinNoise second = seeded(10);
        PerlinNoise other = seeded(2);
        boolean differs = false;
        for (int i = 0; i < 1000; i++) {
            // The offsets start the points at negative coordinates, and the fractional steps
            // spread them across many noise cells.
            double x = i * 0.37 - 150;
            double y = i * 0.71 - 300;
            // A delta of 0.0 demands identical doubles, not merely close ones.
            assertEquals(first.noise(x, y), second.noise(x, y), 0.0);
            differs |= first.noise(x, y) != other.noise(x, y);
        }
        assertTrue("another seed gives another field", differs);
    }

    @Test
    public void noiseStaysWithinMinusOneAndOne() {
        PerlinNoise perlinNoise = seeded(7);
        // Because min and max start at 0, the checks below also require the field to actually
        // reach below -0.5 and above 0.5, not just stay inside the range.
        double min = 0;
        double max = 0;
        for (int i = 0; i < 200000; i++) {
            double value = perlinNoise.noise(i * 0.0137 - 1000, i * 0.0291 - 3000);
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        assertTrue("min " + min, min >= -1.0 && min < -0.5);
        assertTrue("max " + max, max <= 1.0 && max > 0.5);
    }

    @Test
    public void noiseChangesSmoothly() {
        PerlinNoise perlinNoise = seeded(3);
        // A move of 0.001 may change the value by at most 0.01. This bounds the slope to 10 per
        // unit along each axis.
        double step = 0.001;
        for (int i = 0; i < 10000; i++) {
            double x = i * 0.113 - 500;
            double y = i * 0.057 - 250;
            double value = perlinNoise.noise(x, y);
            assertEquals(value, perlinNoise.noise(x + step, y), 0.01);
            assertEquals(value, perlinNoise.noise(x, y + step), 0.01);
        }
        // Without this check, a constant field would pass the smoothness test.
        assertNotEquals(perlinNoise.noise(0.5, 0.5), perlinNoise.noise(1.5, 0.5), 0.0);
    }
}
