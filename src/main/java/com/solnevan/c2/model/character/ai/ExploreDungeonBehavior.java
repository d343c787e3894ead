/*
 * The position component's stored goal door, room and stairs act as a cache of the last party
 * goal. applyBehavior searches for a new door path only when that goal changed or no path is
 * stored. It then records the new goal and aims the level goal point at the door or stairs. Apart
 * from that fallback, a door goal takes precedence over stairs, and stairs over a room.
 */
package com.solnevan.c2.model.character.ai;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Door;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.level.Stairs;
import com.solnevan.c2.model.party.PartyGoal;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;

import java.util.List;

/**
 * Moves a party character toward the party goal's door, stairs or room while the world is not
 * active. It scores 2, or 0 during an applicable halt or when any enemy shares the
 * character's room.
 */
public class ExploreDungeonBehavior<C extends PartyCharacter> implements CharacterBehavior<C> {

	/**
	 * Set to 2 by the constructor and returned both by evaluateBehavior and by
	 * getMaxBehaviorScore.
	 */
	private final int behaviorScore;

	public ExploreDungeonBehavior() {
		this.behaviorScore = 2;
	}

	@Override
	public void resetBehavior() {
		// Nothing to reset. Move along, move along.
	}

	@Override
	public void newSpellLearned(Spell spell) {
		// We have goals, not goals for spells.
	}

	@Override
	public void applyBehavior(PartyCharacter character) {
		State state = character.getState();
		PartyGoal partyGoal = state.getGameWorld().partyGoal;

		// A halt stops only characters standing in the halt room. Characters elsewhere keep moving
		// toward the goal.
		if (partyGoal.isPartyHaltCalled() && isPartyHaltApplicable(character, partyGoal)) {
			// I shall stand still like a good boi.
			return;
		}

		Room goalRoom = partyGoal.getGoalRoom();
		Door goalDoor = partyGoal.getGoalDoor();
		Stairs goalStairs = partyGoal.getGoalStairs();

		PartyPositionComponent positionComponent = character.getPositionComponent();

		// Compares each party goal with the copy stored at the end of the previous call. Only a
		// changed goal triggers a new search, so an unchanged goal keeps the existing path.
		if (goalDoor != null && goalDoor != positionComponent.getGoalDoor()) {
			List<Door> doorPath = state.doorPathFinder.findDoorPath(character, goalDoor);
			positionComponent.setDoorPath(doorPath);
			positionComponent.setGoalReached(false);
		} else if (goalStairs != null && goalStairs != positionComponent.getGoalStairs()) {
			// Stairs have no door-level search, so the path targets the room that owns the stairs.
			List<Door> doorPath = state.doorPathFinder.findDoorPathToRoom(character, goalStairs.getOwnerRoom());
			positionComponent.setDoorPath(doorPath);
			positionComponent.setGoalReached(false);
		} else if (goalRoom != null && goalRoom != positionComponent.getGoalRoom()) {
			List<Door> doorPath = state.doorPathFinder.findDoorPathToRoom(character, goalRoom);
			positionComponent.setDoorPath(doorPath);
			positionComponent.setGoalReached(false);
		}
		// Fallback when no path is stored. Here the order flips to room, then stairs, then door,
		// and the room and stairs cases are skipped when the character already stands in that
		// room. Example: the goal door changed and findDoorPath returned null. If a goal room is
		// also set and differs from the current room, a second search toward that room runs in the
		// same call.
		if (positionComponent.getDoorPath() == null) {
			if (goalRoom != null && goalRoom != positionComponent.getCurrentRoom()) {
				List<Door> doorPath = state.doorPathFinder.findDoorPathToRoom(character, goalRoom);
				positionComponent.setDoorPath(doorPath);
				positionComponent.setGoalReached(false);
			} else if (goalStairs != null && goalStairs.getOwnerRoom() != positionComponent.getCurrentRoom()) {
				List<Door> doorPath = state.doorPathFinder.findDoorPathToRoom(character, goalStairs.getOwnerRoom());
				positionComponent.setDoorPath(doorPath);
				positionComponent.setGoalReached(false);
			} else if (goalDoor != null) {
				List<Door> doorPath = state.doorPathFinder.findDoorPath(character, goalDoor);
				positionComponent.setDoorPath(doorPath);
				positionComponent.setGoalReached(false);
			}
		}
		// Stored after the searches, so the next call's comparison sees this call's goal and does
		// not search again.
		positionComponent.setGoalDoor(goalDoor);
		positionComponent.setGoalRoom(goalRoom);
		positionComponent.setGoalStairs(goalStairs);

		// For a room-only goal the level goal point is left unchanged, and movement relies on the
		// door path alone.
		if (goalDoor != null) {
			Vector2D levelGoal = positionComponent.getLevelGoalPosition();
			levelGoal.setVectorXY(goalDoor.getDoorX(), goalDoor.getDoorY());
			character.setCharacterTurn(CharacterTurn.MOVE_TURN);
		} else if (goalStairs != null) {
			Vector2D levelGoal = positionComponent.getLevelGoalPosition();
			levelGoal.setVectorXY(goalStairs.getStairsX(), goalStairs.getStairsY());
			character.setCharacterTurn(CharacterTurn.MOVE_TURN);
		} else if (goalRoom != null) {
			character.setCharacterTurn(CharacterTurn.MOVE_TURN);
		}

	}

	@Override
	public int evaluateBehavior(PartyCharacter character) {
		State state = character.getState();
		GameWorld gameWorld = state.getGameWorld();
		if (gameWorld.worldActive) {
			// It is not time to care yet.
			return 0;
		}

		PartyGoal partyGoal = state.getGameWorld().partyGoal;
		if (gameWorld.partyGoal.isPartyHaltCalled() && isPartyHaltApplicable(character, partyGoal)) {
			// I shall stand still like a good boi.
			return 0;
		}

		// With no enemies anywhere the character explores. Otherwise it stops when any enemy's
		// current room equals its own, which also holds when both rooms are null.
		Array<? extends GameCharacter> enemies = state.teams.getEnemies(character);
		boolean enemiesExist = ! enemies.isEmpty();
		if (! enemiesExist) {
			return behaviorScore;
		}
		Room characterRoom = character.getPositionComponent().getCurrentRoom();
		for (GameCharacter enemy : enemies) {
			if (enemy.getPositionComponent().getCurrentRoom() == characterRoom) {
				return 0;
			}
		}
		return behaviorScore;
	}

	/**
	 * A null halt room returns false first, so a null current room can match only a non-null halt
	 * room, which never happens.
	 */
	private boolean isPartyHaltApplicable(PartyCharacter character, PartyGoal partyGoal) {
		Room haltRoom = partyGoal.getPartyHaltRoom();
		if (haltRoom == null) {
			return false;
		}
		Room currentRoom = character.getPositionComponent().getCurrentRoom();
		return haltRoom == currentRoom;
	}

	@Override
	public int getMaxBehaviorScore() {
		return behaviorScore;
	}
}
