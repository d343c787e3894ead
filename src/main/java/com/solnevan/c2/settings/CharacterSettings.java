/*
 * Sets two double walking speeds, with 1.5 on the world and 1.3 in levels.
 */
package com.solnevan.c2.settings;

public class CharacterSettings {
    public static final double worldWalkingSpeed = 1.5;
    public static final double levelWalkingSpeed = 1.3;
}
