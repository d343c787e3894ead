/*
 * Holds an int setting that a potion switches: activate sets currentValue to activeValue and
 * deactivate sets it to defaultValue.
 */
package com.solnevan.c2.model.potion;

public class IntPotionEffect extends PotionEffect {

    private int currentValue;
    private final int defaultValue;
    private final int activeValue;

    public IntPotionEffect(int currentValue, int defaultValue, int activeValue) {
        this.currentValue = currentValue;
        this.defaultValue = defaultValue;
        this.activeValue = activeValue;
    }

    public int getCurrentValue() {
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
        // The state comes from the value alone: with default 1 and active 2, a currentValue of 2
        // reads active.
        return currentValue == activeValue;
    }
}
