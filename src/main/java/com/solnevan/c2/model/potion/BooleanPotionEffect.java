/*
 * Holds a boolean setting that a potion switches. activate copies activeValue into currentValue,
 * deactivate restores defaultValue, and other code reads the value in force through
 * isCurrentValue.
 */
package com.solnevan.c2.model.potion;

public class BooleanPotionEffect extends PotionEffect {

    private boolean currentValue;
    private final boolean defaultValue;
    private final boolean activeValue;

    public BooleanPotionEffect(boolean currentValue, boolean defaultValue, boolean activeValue) {
        this.currentValue = currentValue;
        this.defaultValue = defaultValue;
        this.activeValue = activeValue;
    }

    public boolean isCurrentValue() {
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
        // The state comes from the value alone, so if defaultValue equals activeValue the effect
        // still reads active after deactivate.
        return currentValue == activeValue;
    }
}
