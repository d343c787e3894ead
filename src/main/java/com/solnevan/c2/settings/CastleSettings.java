/*
 * Fixes a long seed value and a castle count of 35.
 */
package com.solnevan.c2.settings;

public class CastleSettings {
    public static final long castleSeed = 11;

    public static final int numCastles = 35;
}
