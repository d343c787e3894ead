/*
 * An empty class marked deprecated that declares no members or behavior.
 */
package com.solnevan.c2.model.upgrade;

@Deprecated
public class DungeonUpgrade {
}
