package com.solnevan.c2.model.level;

/**
 * What a room holds: the encounter generators pick its monsters by type, and a TREASURE room is
 * filled with gold when first revealed. Not saved.
 */
public enum RoomType {
	NORMAL,
	TREASURE,
	GUARDIAN,
	BOSS
}
