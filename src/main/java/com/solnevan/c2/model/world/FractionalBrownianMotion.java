/*
 * Sums several octaves of Perlin noise at rising frequency and falling amplitude, producing
 * multi-scale values for terrain and decoration placement. All settings are fixed at construction,
 * and calculateNoise keeps no state of its own between calls apart from the PerlinNoise instance
 * it owns.
 */
package com.solnevan.c2.model.world;

import com.solnevan.c2.noise.PerlinNoise;

public class FractionalBrownianMotion {
    private final PerlinNoise perlinNoise = new PerlinNoise();

    private final double terrainAmplitude;
    private final double terrainLacunarity;
    private final double terrainGain;
    private final int terrainOctaves;
    private final double terrainFrequencyMultiplier;

    public FractionalBrownianMotion(
            long seed,
            double terrainAmplitude,
            double terrainLacunarity,
            double terrainGain,
            int terrainOctaves,
            double terrainFrequencyMultiplier) {

        // Each instance seeds its own PerlinNoise from the constructor argument, so changing one
        // field's seed leaves the others as they were.
        this.perlinNoise.setSeed(seed);
        this.terrainAmplitude = terrainAmplitude;
        this.terrainLacunarity = terrainLacunarity;
        this.terrainGain = terrainGain;
        this.terrainOctaves = terrainOctaves;
        this.terrainFrequencyMultiplier = terrainFrequencyMultiplier;
    }

    public double calculateNoise(double x, double y) {
        double amplitude = terrainAmplitude;
        double frequency = terrainFrequencyMultiplier;
        double noiseSum = 0;

        // With amplitude 1, gain 0.5 and three octaves, the weights are 1, 0.5 and 0.25 while the
        // frequency doubles at each step. The sum is not normalized, so its range grows with the
        // weight total, 1.75 in this case, and zero octaves return 0.
        for (int octave = 0; octave < terrainOctaves; octave++) {
            double noise = perlinNoise.noise(x * frequency, y * frequency);
            noiseSum += noise * amplitude;
            amplitude *= terrainGain;
            frequency *= terrainLacunarity;
        }

        return noiseSum;
    }
}
