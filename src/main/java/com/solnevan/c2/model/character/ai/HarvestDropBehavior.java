/*
 * Empty class marked deprecated; it declares no fields or methods.
 */
package com.solnevan.c2.model.character.ai;

@Deprecated
public abstract class HarvestDropBehavior {
}
