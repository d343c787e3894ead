/*
 * Offline timing constants in milliseconds: a 5 second threshold, and a delta bounded between 2
 * minutes and 3 hours. A turn count of 150 per frame is also set.
 */
package com.solnevan.c2.settings;

public class OfflineSettings {
    public static final long OFFLINE_THRESHOLD_MILLIS = 5 * 1000;
    public static final long MAX_OFFLINE_DELTA_MILLIS = 3 * 60 * 60 * 1000;
    public static final long MIN_OFFLINE_DELTA_MILLIS = 2 * 60 * 1000;

    public static final int OFFLINE_TURNS_PER_FRAME = 150;
}
