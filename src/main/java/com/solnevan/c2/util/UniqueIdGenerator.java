/*
 * Builds 18-character ids from three 30-bit chunks, each written as six symbols of a 32-symbol
 * alphabet without I, L, O or U. The static seeds come from initialize and initialize2; generateId
 * creates fresh SecureRandoms from those two seeds plus a new seed on each call.
 */
package com.solnevan.c2.util;

import java.security.SecureRandom;
import java.util.Random;

public class UniqueIdGenerator {
	private static final int MASK_BITS = 5; // bits per character
	private static final int MASK = (1 << MASK_BITS) - 1;

	private static final char[] ENCODING_CHARS = {'0','1','2','3','4','5','6','7','8','9',
										  'A','B','C','D','E','F','G','H',     'J','K',
									'M','N','P','Q','R','S','T',  'V','W','X','Y','Z'};

	private static long seed0;
	private static long seed1;

	private static Random getSeededRandom(long seed) {
		SecureRandom random = new SecureRandom();
		random.setSeed(seed);
		return random;
	}

	private static long generateSeed() {
		long highEntropySeed = System.currentTimeMillis();
		// Reversing the bits between XORs spreads each source across the whole word: wall time,
		// nanoTime, Rand and Math.random.
		highEntropySeed = Long.reverse(highEntropySeed) ^ System.nanoTime();
		highEntropySeed = Long.reverse(highEntropySeed) ^ Rand.randomLong(Long.MAX_VALUE);
		highEntropySeed = Long.reverse(highEntropySeed) ^ (long)(Math.random() * (double)Long.MAX_VALUE);
		return highEntropySeed;
	}

	public static void initialize() {
		seed0 = generateSeed();
	}

	public static void initialize2() {
		seed1 = generateSeed();
	}

	public String generateId() {
		char[] chunkBytes = new char[18];

		// A seed of 0 counts as uninitialized, so it is logged and generated on the spot.
		if (seed0 == 0) {
			Log.error("UniqueIdGenerator.generateID() seed0 was not initialized");
			seed0 = generateSeed();
		}
		if (seed1 == 0) {
			Log.error("UniqueIdGenerator.generateID() seed1 was not initialized");
			seed1 = generateSeed();
		}

		Random random0 = getSeededRandom(seed0);
		Random random1 = getSeededRandom(seed1);
		Random random2 = getSeededRandom(generateSeed());

		// Only the low 30 bits of each nextLong are used, six 5-bit groups per chunk.
		internalWriteCrockford(chunkBytes, random0.nextLong(), 6, 0);
		internalWriteCrockford(chunkBytes, random1.nextLong(), 6, 6);
		internalWriteCrockford(chunkBytes, random2.nextLong(), 6, 12);

		return new String(chunkBytes);
	}

	private static void internalWriteCrockford(char[] buf, long value, int length, int offset) {
		for (int i = 0; i < length; i++) {
			// Writes the most significant group first: i = 0 shifts by 25, so value 33 writes
			// 000011.
			buf[offset + i] = ENCODING_CHARS[(int)((value >>> (((length - i - 1) * MASK_BITS))) & MASK)];
		}
	}
}
