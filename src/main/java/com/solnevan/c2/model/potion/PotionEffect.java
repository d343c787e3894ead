/*
 * Defines the contract for potion-controlled settings: switch on, switch off, query state.
 */
package com.solnevan.c2.model.potion;

public abstract class PotionEffect {

    public abstract void activate();

    public abstract void deactivate();

    public abstract boolean isActive();
}
