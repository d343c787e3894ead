/*
 * Static entry point that takes an event category and action; every call returns at once without
 * doing anything.
 */
package com.solnevan.c2.util;

public class EventTracker {

	public static void trackEvent(String category, String action) {
		// unimplemented
	}
}
