/*
 * Wraps one shared Random; a non-positive maximum yields 0 instead of an exception, and randomLong
 * scales nextDouble by the maximum.
 */
package com.solnevan.c2.util;

import java.util.Random;

public class Rand {
	private static final Random random = new Random();

	public static int randomInt(int maximum) {
		if (maximum <= 0) return 0;
		return random.nextInt(maximum);
	}

	public static long randomLong(long maximum) {
		if (maximum <= 0L) return 0L;
		return (long) (random.nextDouble() * maximum);
	}
}
