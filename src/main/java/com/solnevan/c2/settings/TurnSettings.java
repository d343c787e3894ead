/*
 * Fixed turn timing constants shared by settings code.
 */
package com.solnevan.c2.settings;

public class TurnSettings {
    public static final long DEFAULT_MILLIS_PER_TURN = 250;
    /**
     * 1000 / 250 gives 4 turns per second. Integer division means the millis per turn must divide
     * 1000 evenly to stay exact.
     */
    public static final int TURNS_PER_SECOND = (int)(1000 / DEFAULT_MILLIS_PER_TURN);
    public static final double turnFrames = 15.0; // 0.25 seconds of 60fps
}
