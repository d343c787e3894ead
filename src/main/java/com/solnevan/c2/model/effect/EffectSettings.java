/*
 * Tuning constants for effects: travel speeds in units per frame, which getMovementPerFrame scales
 * by deltaFrame, and animation and lightning durations in milliseconds.
 */
package com.solnevan.c2.model.effect;

public class EffectSettings {
	public static final int ninjaTeleportEffectTravelSpeed = 6;
	public static final int effectScrollTravelSpeed = 11;
	public static final int effectTravelSpeed = 8;
	public static final long millisPerEffectFrame = 170L;
	public static final long millisPerTravelEffectFrame = 60L;
	public static final int lightningMillis = 400;
}
