/*
 * Holds a double setting that a potion switches between defaultValue and activeValue;
 * getCurrentValue exposes whichever one is in force.
 */
package com.solnevan.c2.model.potion;

public class DoublePotionEffect extends PotionEffect {

    private double currentValue;
    private final double defaultValue;
    private final double activeValue;

    public DoublePotionEffect(double currentValue, double defaultValue, double activeValue) {
        this.currentValue = currentValue;
        this.defaultValue = defaultValue;
        this.activeValue = activeValue;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    @Override
    public void activate() {
        currentValue = activeValue;
    }

    @Override
    public void deactivate() {
        currentValue = defaultValue;
    }

    @Override
    public boolean isActive() {
        // Values are compared exactly, so a constructor currentValue equal to activeValue counts
        // as active before any call to activate.
        return currentValue == activeValue;
    }
}
