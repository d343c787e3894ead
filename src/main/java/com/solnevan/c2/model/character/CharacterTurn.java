/*
 * Lists the kinds of action a character can take on a turn.
 */
package com.solnevan.c2.model.character;

public enum CharacterTurn {
	SKIP_TURN,
	MOVE_TURN,
	MELEE_ATTACK_TURN,
	RANGED_ATTACK_TURN,
	CAST_SPELL_TURN,
	PICK_UP_LOOT,
	ARRIVE_AT_DUNGEON_TURN,
	ARRIVE_AT_SHOP_TURN,
	ARRIVE_AT_CASTLE_TURN;
}
