/*
 * Holds one integer upgrade value that grows by a fixed step on each apply and resets to its
 * default. Unlike the double and long variants, it keeps no flag and derives activity from the
 * current value.
 */
package com.solnevan.c2.model.points;

public class IntPointUpgradeSettingState implements PointUpgradeSettingState {

	private final int activeValueIncrement;

	private int currentValue;

	private final int defaultValue;

	public IntPointUpgradeSettingState(int currentValue, int defaultValue, int activeValueIncrement) {
		this.currentValue = currentValue;
		this.defaultValue = defaultValue;
		this.activeValueIncrement = activeValueIncrement;
	}

	public int getCurrentValue() {
		return currentValue;
	}

	@Override
	public boolean isActive() {
		// With a negative step this stays false: 0 + (-1) = -1 is not above a default of 0.
		return currentValue > defaultValue;
	}

	@Override
	public void resetUpgrade() {
		currentValue = defaultValue;
	}

	@Override
	public void applyUpgrade() {
		currentValue += activeValueIncrement;
	}
}
