/*
 * Declares an empty utility class holding no fields or methods.
 */
package com.solnevan.c2.model.dungeon;

public class DungeonTypeUtil {
}
