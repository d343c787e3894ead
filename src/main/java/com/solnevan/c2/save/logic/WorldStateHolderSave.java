/*
 * Declares an empty class with no fields or methods.
 */
package com.solnevan.c2.save.logic;

public class WorldStateHolderSave {
}
