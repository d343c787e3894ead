/*
 * Holds one shared constant, millisFactor, equal to 1 / 0.06, about 16.67.
 */
package com.solnevan.c2.util;

public class Rate {
	public static final double millisFactor = 1.0 / 0.06;
}
