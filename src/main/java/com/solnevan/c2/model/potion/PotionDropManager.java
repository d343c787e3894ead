/*
 * Specialises RoomDropManager to PotionDrop, is marked deprecated and adds no members.
 */
package com.solnevan.c2.model.potion;

import com.solnevan.c2.model.drop.RoomDropManager;

@Deprecated
public class PotionDropManager extends RoomDropManager<PotionDrop> {
}
