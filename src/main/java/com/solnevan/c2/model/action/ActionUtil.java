/*
 * Selects secondary targets for chaining actions: enemies of one character that are alive, in the
 * same room as a second character and near that character's level position. Both searches walk the
 * enemy list in its own order and append to a caller-supplied array, stopping once it holds count
 * entries. The results are therefore the first matches in list order, not the nearest ones.
 */
package com.solnevan.c2.model.action;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;

public class ActionUtil {
	public static final String DEFAULT_ARROW_TRAVEL_EFFECT_NAME = "Red Arrow";
	public static final String BLOOD_SPLATTER_EFFECT_NAME = "Red Splat";

	public static Array<GameCharacter> pickNearbyEnemies(GameCharacter chainingCharacter, GameCharacter character, int count, int squaredDistance, Array<GameCharacter> results) {
		Array<? extends GameCharacter> enemies = chainingCharacter.getState().teams.getEnemies(chainingCharacter);
		if (enemies.isEmpty()) {
			return results;
		}

		// The argument is squared here, so it acts as a plain distance: passing 3 accepts enemies
		// whose squared distance is at most 9.
		double squaredDistanceDouble = squaredDistance * squaredDistance;

		Room characterRoom = character.getPositionComponent().getCurrentRoom();
		if (characterRoom == null) {
			return results;
		}

		Vector2D characterPosition = character.getPositionComponent().getLevelPosition();

		// The array is not cleared first and the size test runs after each add, so entries already
		// in results count toward count. If results starts with count or more entries, one match
		// is still appended before the loop stops.
		for (int index = 0; index < enemies.size; index++) {
			GameCharacter possibleSecondaryTarget = enemies.get(index);
			if (possibleSecondaryTarget.isCharacterDead()) {
				continue;
			}
			if (possibleSecondaryTarget.getPositionComponent().getCurrentRoom() != characterRoom) {
				continue;
			}
			if (characterPosition.getSquaredDistance(possibleSecondaryTarget.getPositionComponent().getLevelPosition()) > squaredDistanceDouble) {
				continue;
			}
			results.add(possibleSecondaryTarget);
			if (results.size >= count) {
				break;
			}
		}

		return results;
	}

	/**
	 * Delegates to the excluding search and returns the same array it was given. Despite the name,
	 * selection follows enemy-list order with no random step.
	 */
	@SuppressWarnings("unused")
	static Array<GameCharacter> pickRandomNearbyEnemiesExcluding(GameCharacter chainingCharacter, GameCharacter character, int count, double squaredDistance, CharacterEffectType excludeEffect, Array<GameCharacter> results) {
		pickNearbyEnemiesExcluding(chainingCharacter, character, count, squaredDistance, excludeEffect, results);

		return results;
	}

	/**
	 * Unlike pickNearbyEnemies, squaredDistance is compared as given without being squared, and
	 * the room check runs before the enemy list is fetched.
	 */
	private static void pickNearbyEnemiesExcluding(GameCharacter chainingCharacter, GameCharacter character, int count, double squaredDistance, CharacterEffectType excludeEffect, Array<GameCharacter> results) {
		Room characterRoom = character.getPositionComponent().getCurrentRoom();
		if (characterRoom == null) {
			return;
		}

		Array<? extends GameCharacter> enemies = chainingCharacter.getState().teams.getEnemies(chainingCharacter);
		if (enemies.isEmpty()) {
			return;
		}

		Vector2D characterPosition = character.getPositionComponent().getLevelPosition();

		for (int index = 0; index < enemies.size; index++) {
			GameCharacter possibleSecondaryTarget = enemies.get(index);
			if (possibleSecondaryTarget.isCharacterDead()) {
				continue;
			}
			if (possibleSecondaryTarget.getPositionComponent().getCurrentRoom() != characterRoom) {
				continue;
			}
			// Skip enemies already affected by the excluded effect.
			if (possibleSecondaryTarget.getCharacterEffectComponent().isMonsterEffectedBy(excludeEffect)) {
				continue;
			}
			// If the reference character itself appears among the enemies, it is added without a
			// distance check; every other enemy must lie within squaredDistance.
			if (possibleSecondaryTarget == character) {
				results.add(possibleSecondaryTarget);
			} else {
				if (characterPosition.getSquaredDistance(possibleSecondaryTarget.getPositionComponent().getLevelPosition()) > squaredDistance) {
					continue;
				}
				results.add(possibleSecondaryTarget);
			}
			if (results.size >= count) {
				break;
			}
		}
	}
}
