/*
 * Holds one long upgrade value with the same apply, reset and active-flag behaviour as the double
 * variant.
 */
package com.solnevan.c2.model.points;

public class LongPointUpgradeSettingState implements PointUpgradeSettingState {

	private final long activeValueIncrement;

	private long currentValue;

	private final long defaultValue;

	private boolean active;

	public LongPointUpgradeSettingState(long currentValue, long defaultValue, long activeValueIncrement) {
		this.currentValue = currentValue;
		this.defaultValue = defaultValue;
		this.activeValueIncrement = activeValueIncrement;

		// A start value above the default counts as already upgraded.
		active = currentValue > defaultValue;
	}

	public long getCurrentValue() {
		return currentValue;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void resetUpgrade() {
		currentValue = defaultValue;

		active = false;
	}

	@Override
	public void applyUpgrade() {
		// Each call adds the step again, so two calls with a step of 80 take 0 to 160, and active
		// stays true until resetUpgrade.
		currentValue += activeValueIncrement;

		active = true;
	}
}
