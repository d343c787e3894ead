/*
 * Combines three ints into one long as a base-31 polynomial.
 */
package com.solnevan.c2.util;

public class Hash {
	public static long hashCode(int first, int second, int third) {
		return 31 * (31 * (long) first + second) + third;
	}
}
