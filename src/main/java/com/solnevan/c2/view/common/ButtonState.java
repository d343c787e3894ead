/*
 * Border states that ProgressBarButton maps to its four cached button styles.
 */
package com.solnevan.c2.view.common;

public enum ButtonState {
	AVAILABLE,
	ACTIVE,
	PAUSED,
	DEFAULT
}
