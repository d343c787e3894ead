/*
 * Holds one floating-point upgrade value that moves by a fixed step on each apply and returns to
 * its default on reset. A separate active flag records whether an upgrade is in effect.
 */
package com.solnevan.c2.model.points;

public class DoublePointUpgradeSettingState implements PointUpgradeSettingState {

	private final double activeValueIncrement;

	private double currentValue;

	private final double defaultValue;

	private boolean active;

	public DoublePointUpgradeSettingState(double currentValue, double defaultValue, double activeValueIncrement) {
		this.currentValue = currentValue;
		this.defaultValue = defaultValue;
		this.activeValueIncrement = activeValueIncrement;

		// Starting above the default counts as already upgraded; after that the flag follows apply
		// and reset only, so even a negative step sets it.
		active = currentValue > defaultValue;
	}

	public double getCurrentValue() {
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
		currentValue += activeValueIncrement;

		active = true;
	}
}
