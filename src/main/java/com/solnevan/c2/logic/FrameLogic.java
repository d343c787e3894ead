/*
 * Drives the simulation one rendered frame at a time, and within it the slower turn cycle. Each
 * call to processFrameLogic adds the frame's elapsed time to an accumulator, runs at most one turn
 * once the accumulator reaches 15, and then does the per-frame work: blast forces, character
 * actions, effects, text, and finally the party's center point. Turns advance inventory, healing,
 * effects, turn choices, potions and rewards, plus counters that run dungeon and achievement
 * checks only every few turns. All state is read from and written to the shared State object, and
 * the turn counters persist between calls.
 */
package com.solnevan.c2.logic;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.GlobalState;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.ChallengeStatus;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.world.World;

public class FrameLogic {
	/**
	 * Counted in turns, not frames: healing runs on every third turn.
	 */
	private static final int HEAL_TURN_FRAMES = 3;
	private static final int DUNGEON_EVALUATION_TURNS = 2;
	private static final int ACHIEVEMENT_EVALUATION_TURNS = 16;

	private final State state;

	/**
	 * Carries the fraction of a turn left over between frames, so uneven frame times still add up
	 * to whole turns.
	 */
	private double elapsedTurnFrames = 0;
	private int healTurnCount = 0;
	private int dungeonEvaluationTurnCounter = 0;
	private int achievementEvaluationTurnCounter = 0;

	public FrameLogic(State state) {
		this.state = state;
	}

	public void processFrameLogic(double elapsedGameSeconds) {
		GameWorld gameWorld = state.getGameWorld();
		// Runs before any logic so that everything this frame sees the current world in the block
		// grid.
		state.worldBlockGrid.setWorldForFrame(gameWorld.world);

		// A turn is processed every 15 frames.
		elapsedTurnFrames += elapsedGameSeconds;
		// Only one turn runs per frame, and the 15 is subtracted inside processTurnLogic. If a
		// frame adds 40 at once, one turn runs and 25 carries over, so the next frame runs
		// another.
		if (elapsedTurnFrames >= 15.0) {
			processTurnLogic();
		}

		++state.frameNumber;

		// Blast forces on monsters are applied before characters act, so actions use the pushed
		// positions; the queued actions are then resolved together.
		applyCharacterForces(elapsedGameSeconds);
		performCharacterActions(elapsedGameSeconds);
		state.actionProcessor.processActions();

		state.effectManager.manageEffectsForFrame(elapsedGameSeconds);
		state.infoTextProcessor.updateTextForFrame(elapsedGameSeconds);

		// Upgrade collections and points are not updated at all while offline mode is active.
		if (!state.globalState.offlineModeActive) {
			gameWorld.upgradeCollections.updateCollectionsForFrame();
			state.globalState.pointManager.updateForFrame();
		}

		// Runs last, so the center reflects positions after this frame's movement and actions.
		calculateCenterPositions();
	}

	/**
	 * Advances one turn. Effects are updated before turns are chosen, so chooseTurns sees whether
	 * a character is disabled this turn.
	 */
	private void processTurnLogic() {
		GameWorld gameWorld = state.getGameWorld();
		GlobalState globalState = state.globalState;

		++gameWorld.turnNumber;
		state.statistics.incrementTurnCount();

		state.inventoryManager.updateInventoryForTurn();

		// Challenge turns are counted only while in the challenge world with a challenge that is
		// ACTIVE.
		if (gameWorld.worldIdentifier == WorldIdentifier.CHALLENGE
				&& state.challengeManager.getChallengeStatus() == ChallengeStatus.ACTIVE) {
			globalState.challengeStatistics.incrementTurnCount();
		}

		// Leaves the remainder, for example 17 becomes 2, so the next turn comes after 13 more.
		elapsedTurnFrames -= 15.0;

		globalState.automationManager.updateForTurn();

		++healTurnCount;
		if (healTurnCount >= HEAL_TURN_FRAMES) {
			healTurnCount = 0;
			performHealingForTurn();
		}

		state.soundEffectManager.resetSoundsPerTurn();

		state.minionManager.validateMinionsForTurn();

		processCharacterEffects();
		processCharacterTurns();

		gameWorld.potionInventory.updatePotionsForTurn();
		globalState.rewards.updateRewardsForTurn();
		state.scrollLogic.processScrollLogicPerTurn();

		// With the value 2, dungeon timeouts are checked on every second turn.
		++dungeonEvaluationTurnCounter;
		if (dungeonEvaluationTurnCounter >= DUNGEON_EVALUATION_TURNS) {
			dungeonEvaluationTurnCounter = 0;
			gameWorld.dungeonManager.manageDungeonTimeouts();
		}

		// The achievement counter does not advance while offline mode is active, so offline turns
		// do not count toward the 16-turn interval.
		if (!state.globalState.offlineModeActive) {
			++achievementEvaluationTurnCounter;
			if (achievementEvaluationTurnCounter >= ACHIEVEMENT_EVALUATION_TURNS) {
				achievementEvaluationTurnCounter = 0;
				globalState.achievementManager.evaluateAchievements();
			}
		}

		if (!state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased()) {
			state.advertisementController.updateForTurn();
		}
	}

	/**
	 * Averages adventurer positions into the center of whichever view is active: world coordinates
	 * when the world is active, level coordinates otherwise. The average is truncated to int, so
	 * sums of 10 and 11 over two adventurers give 10. With no adventurers, 0/0 is NaN in double
	 * arithmetic, and casting NaN to int gives 0.
	 */
	private void calculateCenterPositions() {
		Array<AdventurerCharacter> adventurers = state.adventurers;
		int numberOfAdventurers = adventurers.size;

		GameWorld gameWorld = state.getGameWorld();
		if (gameWorld.worldActive) {
			double totalX = 0.;
			double totalY = 0.;
			for (int i = 0; i < numberOfAdventurers; ++i) {
				PartyPositionComponent positionComponent = adventurers.get(i).getPositionComponent();
				totalX += positionComponent.getWorldX();
				totalY += positionComponent.getWorldY();
			}

			World world = gameWorld.world;
			world.setWorldCenter(
					(int) (totalX / numberOfAdventurers),
					(int) (totalY / numberOfAdventurers));
			state.worldBlockGrid.updateWorldCenterForFrame(world);
		} else {
			double totalX = 0.;
			double totalY = 0.;
			for (int i = 0; i < numberOfAdventurers; ++i) {
				PositionComponent positionComponent = adventurers.get(i).getPositionComponent();
				totalX += positionComponent.getLevelX();
				totalY += positionComponent.getLevelY();
			}

			Level level = gameWorld.level;
			level.setLevelCenter(
					(int) (totalX / numberOfAdventurers),
					(int) (totalY / numberOfAdventurers));
		}
	}

	/**
	 * Called every HEAL_TURN_FRAMES turns and applies one heal step to each adventurer and minion.
	 */
	private void performHealingForTurn() {
		Array<PartyCharacter> adventurersAndMinions = state.teams.getAdventurersAndMinions();
		int numberOfCharacters = adventurersAndMinions.size;
		for (int i = 0; i < numberOfCharacters; ++i) {
			PartyCharacter character = adventurersAndMinions.get(i);
			character.getCharacteristicsComponent().healForTurn();
		}
	}

	/**
	 * The party goal is chosen first, then each party member in shuffled order, then the monsters,
	 * so the party always chooses before monsters within a turn.
	 */
	private void processCharacterTurns() {
		GameWorld gameWorld = state.getGameWorld();
		gameWorld.partyGoal.choosePartyTurn();

		Array<? extends GameCharacter> adventurersAndFollowers =
				state.teams.getShuffledAdventurersAndMinions();
		chooseTurns(adventurersAndFollowers);

		Array<? extends GameCharacter> monsters = state.monsterManager.getMonsters();
		chooseTurns(monsters);
	}

	/**
	 * Dead characters are skipped entirely and keep whatever turn they had. A disabled character
	 * is forced to SKIP_TURN instead of choosing its own turn.
	 */
	private void chooseTurns(Array<? extends GameCharacter> characters) {
		int numberOfCharacters = characters.size;
		for (int i = 0; i < numberOfCharacters; ++i) {
			GameCharacter character = characters.get(i);
			if (!character.isCharacterDead()) {
				if (character.getCharacterEffectComponent().isCharacterDisabled()) {
					character.setCharacterTurn(CharacterTurn.SKIP_TURN);
				} else {
					character.chooseTurn();
				}
			}
		}
	}

	/**
	 * Advances effect durations for the party and then for the monsters. Each component is passed
	 * its own character.
	 */
	private void processCharacterEffects() {
		Array<GameCharacter> monsters = state.monsterManager.getMonsters();
		Array<PartyCharacter> adventurersAndMinions =
				state.teams.getAdventurersAndMinions();

		int numberOfAdventurersAndMinions = adventurersAndMinions.size;
		for (int i = 0; i < numberOfAdventurersAndMinions; ++i) {
			PartyCharacter character = adventurersAndMinions.get(i);
			character.getCharacterEffectComponent().updateCharacterEffectsForTurn(character);
		}

		int numberOfMonsters = monsters.size;
		for (int i = 0; i < numberOfMonsters; ++i) {
			GameCharacter character = monsters.get(i);
			character.getCharacterEffectComponent().updateCharacterEffectsForTurn(character);
		}
	}

	/**
	 * Party members act in a freshly fetched shuffled order each frame, and all of them act before
	 * any monster.
	 */
	private void performCharacterActions(double elapsedFrameTimeSeconds) {
		Array<GameCharacter> monsters = state.monsterManager.getMonsters();
		Array<PartyCharacter> shuffledAdventurersAndMinions = state.teams.getShuffledAdventurersAndMinions();

		int numberOfAdventurersAndMinions = shuffledAdventurersAndMinions.size;
		for (int i = 0; i < numberOfAdventurersAndMinions; ++i) {
			PartyCharacter character = shuffledAdventurersAndMinions.get(i);
			character.performFrameAction(elapsedFrameTimeSeconds);
		}

		int numberOfMonsters = monsters.size;
		for (int i = 0; i < numberOfMonsters; ++i) {
			GameCharacter character = monsters.get(i);
			character.performFrameAction(elapsedFrameTimeSeconds);
		}
	}

	/**
	 * Only monsters are checked here, and only those currently blasted receive the force update.
	 */
	private void applyCharacterForces(double elapsedFrameTimeSeconds) {
		Array<GameCharacter> monsters = state.monsterManager.getMonsters();

		int numberOfMonsters = monsters.size;
		for (int i = 0; i < numberOfMonsters; ++i) {
			GameCharacter character = monsters.get(i);
			PositionComponent positionComponent = character.getPositionComponent();
			if (positionComponent.isBlasted()) {
				positionComponent.processBlastForceTurn(elapsedFrameTimeSeconds);
			}
		}
	}
}
