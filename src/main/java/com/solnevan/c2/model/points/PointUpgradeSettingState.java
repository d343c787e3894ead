/*
 * Common contract for an upgrade value that can be applied repeatedly, reset, and queried for
 * being active.
 */
package com.solnevan.c2.model.points;

public interface PointUpgradeSettingState {

	void applyUpgrade();
	boolean isActive();
	void resetUpgrade();
}
