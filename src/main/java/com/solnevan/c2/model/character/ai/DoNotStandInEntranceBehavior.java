/*
 * Makes a party character step back from a door or stairs while the world is inactive and enemies
 * exist. evaluateBehavior returns the fixed score only when it passes a chain of gates, and
 * returns 0 at the first one that fails. applyBehavior then replaces the position component's
 * level goal and switches the character to a move turn.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;

public class DoNotStandInEntranceBehavior<C extends PartyCharacter> implements CharacterBehavior<C> {

	/**
	 * Used both as the score when the behavior applies and as getMaxBehaviorScore, so evaluation
	 * yields either this value or 0.
	 */
	private final int behaviorScore;

	public DoNotStandInEntranceBehavior(int behaviorScore) {
		this.behaviorScore = behaviorScore;
	}

	@Override
	public void resetBehavior() {
		// Nothing to reset. Move along, move along.
	}

	@Override
	public void newSpellLearned(Spell spell) {
		// This behavior does not use spells.
	}

	@Override
	public void applyBehavior(C character) {
		PositionComponent positionComponent = character.getPositionComponent();
		// Without a room there is nothing to adjust the goal against, and setGoalAwayFromEntrance
		// reads the room without a null check.
		if (positionComponent.getCurrentRoom() == null) {
			return;
		}

		setGoalAwayFromEntrance(positionComponent);
		positionComponent.setGoalReached(false);
		character.setCharacterTurn(CharacterTurn.MOVE_TURN);
	}

	private void setGoalAwayFromEntrance(PositionComponent positionComponent) {
		Room currentRoom = positionComponent.getCurrentRoom();
		Vector2D levelGoal = positionComponent.getLevelGoalPosition();
		// The goal vector is seeded with the character's own position. clampAgainstRoom then
		// adjusts that same vector in place, since its return value is not used.
		levelGoal.setFromVector(positionComponent.getLevelPosition());
		// Pull the goal back inside the room, away from its edges.
		currentRoom.clampAgainstRoom(levelGoal, 54);
		positionComponent.setGoalReached(false);
	}

	@Override
	public int evaluateBehavior(C character) {
		State state = character.getState();
		GameWorld gameWorld = state.getGameWorld();
		// Each gate below returns 0. The behavior scores only when the world is inactive, no door
		// path is being followed, the character is in a room, enemies exist, and it stands next to
		// a door or stairs.
		if (gameWorld.worldActive) {
			// It is not time to care yet.
			return 0;
		}

		PartyPositionComponent positionComponent = character.getPositionComponent();
		if (positionComponent.isWalkingAlongDoorPath()) {
			// Already walking along a door path.
			return 0;
		}

		Room currentRoom = positionComponent.getCurrentRoom();
		if (currentRoom == null) {
			// Not in the level yet.
			return 0;
		}

		boolean enemiesExist = ! state.teams.getEnemies(character).isEmpty();
		if (! enemiesExist) {
			return 0;
		}

		Vector2D characterPosition = positionComponent.getLevelPosition();
		// Both tests must be false to skip. Being next to either a door or stairs is enough to
		// score.
		if (! currentRoom.isNextToDoor(characterPosition) && ! currentRoom.isNextToStairs(characterPosition)) {
			return 0;
		}

		return behaviorScore;
	}

	@Override
	public int getMaxBehaviorScore() {
		return behaviorScore;
	}

}
