/*
 * Decides each turn for a party character, splitting on whether the world map is active. On the
 * world map the main adventurer walks toward the party goal's shop, castle or dungeon, in that
 * priority, and arrives when standing on its tile, while other members walk toward the main
 * adventurer. Inside a level the registered behaviors are scored and the best one is applied.
 * Learned spells and resets are passed to every behavior, so behaviors should be added before
 * turns are chosen.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.party.PartyGoal;
import com.solnevan.c2.model.shop.Shop;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.world.WorldTile;
import com.solnevan.c2.model.world.WorldUtil;

import java.util.ArrayList;
import java.util.List;

public class PartyCharacterBrain<C extends PartyCharacter> implements CharacterBrain<C> {

	private final C character;
	/**
	 * Behaviors are kept in registration order, which matters: an earlier behavior wins a tied
	 * score, and a perfect score stops the search.
	 */
	private final List<CharacterBehavior<C>> behaviors = new ArrayList<>();

	public PartyCharacterBrain(C character) {
		this.character = character;
	}

	public void addCharacterBehavior(CharacterBehavior<C> behavior) {
		behaviors.add(behavior);
	}

	@Override
	public void chooseTurn() {
		State state = character.getState();
		if (state.getGameWorld().worldActive) {
			chooseWorldTurn(character);
		}
		else {
			chooseLevelTurn(character);
		}
	}

	@Override
	public void resetBehaviors() {
		for (CharacterBehavior<C> behavior : behaviors) {
			behavior.resetBehavior();
		}
	}

	private void chooseWorldTurn(C character) {
		State state = character.getState();
		PartyGoal partyGoal = state.getGameWorld().partyGoal;
		Shop shop = partyGoal.getTargetShop();
		Castle castle = partyGoal.getTargetCastle();
		Dungeon dungeon = partyGoal.getTargetDungeon();

		// Only the main adventurer steers toward the goal; every other member follows it.
		boolean accompanyingMainAdventurer = (character == state.mainAdventurer);

		if (shop == null && dungeon == null && castle == null) {
			// there is currently no shop, castle or dungeon being targeted, so do nothing this turn.
			character.setCharacterTurn(CharacterTurn.SKIP_TURN);
		}
		else if (accompanyingMainAdventurer) {
			int targetCol;
			int targetRow;
			// Shop outranks castle, which outranks dungeon; only the first non-null target is
			// considered, even if its tile lookup fails.
			if (shop != null) {
				targetCol = shop.getShopCol();
				targetRow = shop.getShopRow();
				WorldTile shopWorldTile = state.worldBlockGrid.getWorldTileByIndex(targetCol, targetRow);
				if (shopWorldTile != null) {
					walkTowardsShopAndEnter(character, shopWorldTile);
					return;
				}
			}
			else if (castle != null) {
				targetCol = castle.getCastleWorldCol();
				targetRow = castle.getCastleWorldRow();
				WorldTile castleWorldTile = state.worldBlockGrid.getWorldTileByIndex(targetCol, targetRow);
				if (castleWorldTile != null) {
					walkTowardsCastleAndEnter(character, castleWorldTile);
					return;
				}
			}
			else {
				targetCol = dungeon.getWorldCol();
				targetRow = dungeon.getWorldRow();
				WorldTile dungeonWorldTile = state.worldBlockGrid.getWorldTileByIndex(targetCol, targetRow);
				if (dungeonWorldTile != null) {
					walkTowardsDungeonAndEnter(character, dungeonWorldTile);
					return;
				}
			}

			// Reached only when the target's tile lookup returned null. The goal is re-set to the
			// target's column and row only if the previous goal was reached or the last turn was
			// skipped; otherwise the current movement continues unchanged.
			PartyPositionComponent positionComponent = character.getPositionComponent();
			if (positionComponent.isGoalReached() ||
					character.getCharacterTurn() == CharacterTurn.SKIP_TURN) {
				positionComponent.setWorldGoal(targetCol, targetRow);
				character.setCharacterTurn(CharacterTurn.MOVE_TURN);
				positionComponent.setGoalReached(false);
			}
		}
		else {
			// move towards the main adventurer (party leader).
			followPartyLeader(character);
		}
	}

	/**
	 * A behavior is evaluated only when its maximum score can beat the current best. For example,
	 * with maxima 80, 50 and 90 and a first score of 60, the second behavior is skipped and the
	 * third is evaluated. Ties keep the earlier behavior, and a score of 100 or more ends the
	 * search.
	 */
	private void chooseLevelTurn(C character) {
		// While a teleport attack is active, the turn is left as it is and targets are not reset.
		if (character.isTeleportAttackActive()) {
			return;
		}

		initializeLevelTurn(character);

		int numBehaviors = behaviors.size();

		CharacterBehavior<C> bestBehavior = null;
		// Starting at 0 means a behavior must score above zero to be chosen; if none does, the
		// turn stays SKIP_TURN from initializeLevelTurn.
		int bestBehaviorScore = 0;
		for (int i = 0; i < numBehaviors; i++) {
			CharacterBehavior<C> behavior = behaviors.get(i);
			if (behavior.getMaxBehaviorScore() > bestBehaviorScore) {
				int behaviorScore = behavior.evaluateBehavior(character);
				if (behaviorScore > bestBehaviorScore) {
					bestBehavior = behavior;
					bestBehaviorScore = behaviorScore;
				}

				if (bestBehaviorScore >= 100) {
					// this is a perfect score.  no need to check any further.
					break;
				}
			}
		}

		if (bestBehavior != null) {
			bestBehavior.applyBehavior(character);
		}
	}

	/**
	 * Defaults the turn to SKIP_TURN and clears level targets, so nothing from the previous turn
	 * carries over when no behavior is applied.
	 */
	private void initializeLevelTurn(GameCharacter character) {
		character.setCharacterTurn(CharacterTurn.SKIP_TURN);

		character.resetLevelTargets();
	}

	/**
	 * Compares the tile under the character's world position with the dungeon tile by identity. On
	 * that tile the character arrives at the dungeon; otherwise it gets a world goal at the
	 * dungeon tile and moves.
	 */
	private void walkTowardsDungeonAndEnter(PartyCharacter character, WorldTile dungeonWorldTile) {
		PartyPositionComponent positionComponent = character.getPositionComponent();
		double worldX = positionComponent.getWorldX();
		double worldY = positionComponent.getWorldY();

		State state = character.getState();
		int currentWorldCol = WorldUtil.getWorldCol(worldX);
		int currentWorldRow = WorldUtil.getWorldRow(worldY);
		WorldTile currentTile =
				state.worldBlockGrid.getWorldTileByIndex(currentWorldCol, currentWorldRow);
		if (currentTile == dungeonWorldTile) {
			character.setCharacterTurn(CharacterTurn.ARRIVE_AT_DUNGEON_TURN);
		}
		else {
			positionComponent.setWorldGoal(dungeonWorldTile.getWorldCol(), dungeonWorldTile.getWorldRow());
			character.setCharacterTurn(CharacterTurn.MOVE_TURN);
		}
	}

	/**
	 * Works like walkTowardsDungeonAndEnter, but arriving sets ARRIVE_AT_CASTLE_TURN.
	 */
	private void walkTowardsCastleAndEnter(PartyCharacter character, WorldTile castleWorldTile) {
		PartyPositionComponent positionComponent = character.getPositionComponent();
		double worldX = positionComponent.getWorldX();
		double worldY = positionComponent.getWorldY();

		State state = character.getState();
		int currentWorldCol = WorldUtil.getWorldCol(worldX);
		int currentWorldRow = WorldUtil.getWorldRow(worldY);
		WorldTile currentTile =
				state.worldBlockGrid.getWorldTileByIndex(currentWorldCol, currentWorldRow);
		if (currentTile == castleWorldTile) {
			character.setCharacterTurn(CharacterTurn.ARRIVE_AT_CASTLE_TURN);
		}
		else {
			positionComponent.setWorldGoal(castleWorldTile.getWorldCol(), castleWorldTile.getWorldRow());
			character.setCharacterTurn(CharacterTurn.MOVE_TURN);
		}
	}

	/**
	 * The goal is the tile currently under the main adventurer, recomputed each turn so the
	 * follower tracks the leader as it moves.
	 */
	private void followPartyLeader(PartyCharacter character) {
		AdventurerCharacter mainAdventurer = character.getState().mainAdventurer;
		int mainAdventurerCol = WorldUtil.getWorldCol(mainAdventurer.getPositionComponent().getWorldX());
		int mainAdventurerRow = WorldUtil.getWorldRow(mainAdventurer.getPositionComponent().getWorldY());
		character.getPositionComponent().setWorldGoal(mainAdventurerCol, mainAdventurerRow);
		character.setCharacterTurn(CharacterTurn.MOVE_TURN);
	}

	/**
	 * Uses the same tile comparison as for dungeons; standing on the shop tile yields
	 * ARRIVE_AT_SHOP_TURN.
	 */
	private void walkTowardsShopAndEnter(PartyCharacter character, WorldTile shopWorldTile) {
		PartyPositionComponent positionComponent = character.getPositionComponent();
		double worldX = positionComponent.getWorldX();
		double worldY = positionComponent.getWorldY();

		State state = character.getState();
		int currentWorldCol = WorldUtil.getWorldCol(worldX);
		int currentWorldRow = WorldUtil.getWorldRow(worldY);
		WorldTile currentTile =
				state.worldBlockGrid.getWorldTileByIndex(currentWorldCol, currentWorldRow);
		if (currentTile == shopWorldTile) {
			character.setCharacterTurn(CharacterTurn.ARRIVE_AT_SHOP_TURN);
		}
		else {
			positionComponent.setWorldGoal(shopWorldTile.getWorldCol(), shopWorldTile.getWorldRow());
			character.setCharacterTurn(CharacterTurn.MOVE_TURN);
		}
	}

	/**
	 * Every behavior sees each learned spell and decides for itself whether to keep it.
	 */
	@Override
	public void newSpellLearned(Spell spell) {
		for (CharacterBehavior<C> behavior : behaviors) {
			behavior.newSpellLearned(spell);
		}
	}
}
