/*
 * Records a named event given as a category and an action string.
 */
package com.solnevan.c2;

public interface EventTracker {
	void trackEvent(String category, String action);
}
