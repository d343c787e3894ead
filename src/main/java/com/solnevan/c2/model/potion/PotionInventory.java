/*
 * Holds the player's potions in a libGDX Array, capped at a base slot count plus an upgrade bonus,
 * and ages the active ones once per turn. addPotion screens incoming potions against the auto-drop
 * and duplicate-drop options, while addPotionFromSave applies only the auto-drop check.
 * updatePotionsForTurn compares each active potion's age against the duration from SettingsValues.
 * On some turns it pushes a potion's start turn later, so the potion lasts longer. The two
 * settings-change handlers sweep the list so held potions match newly changed drop options.
 */
package com.solnevan.c2.model.potion;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.GameOptions;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.reward.RewardSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Log;

public class PotionInventory {
	private final GameWorld gameWorld;
	private final Array<Potion> potions;

	private final GameOptions gameOptions;

	public PotionInventory(GameWorld gameWorld, GameOptions gameOptions) {
		this.potions = new Array<>();

		this.gameWorld = gameWorld;
		this.gameOptions = gameOptions;
	}

	/**
	 * Deactivates each potion before clearing, so no effect stays on after the potion leaves the
	 * list.
	 */
	public void resetPotionInventory() {
		for (Potion potion : potions) {
			potion.setPotionActive(false);
		}
		potions.clear();
	}

	public Potion getPotion(int index) {
		// Out-of-range indexes, including negative ones, give null rather than throwing.
		return index >= 0 && index < potions.size ? potions.get(index) : null;
	}

	/**
	 * Returns the live array, so changes made by callers alter the inventory directly.
	 */
	public Array<Potion> getPotions() {
		return potions;
	}

	public int getUnlockedPotionSlots() {
		// Example: the base of 6 plus a bonus of 2 gives 8 slots.
		return PotionSettings.initialMaxPotionInventorySize + PointUpgradeSettingStates.potionSlotBonus.getCurrentValue();
	}

	public boolean isPotionSlotAvailable() {
		return potions.size < getUnlockedPotionSlots();
	}

	public void addPotion(Potion potion) {
		// Rejects null, types set to auto-drop, and any type already held when duplicate drop is
		// both unlocked and enabled; a potion that passes is still silently ignored when every
		// slot is full.
		if (potion != null &&
			!gameOptions.isAutoDropEnabled(potion.getPotionType()) &&
			!(gameOptions.isAutoDuplicatePotionDropUnlocked() &&
					gameOptions.isAutoDuplicatePotionDropEnabled() &&
					isDuplicatePotion(potion.getPotionType()))) {
			if (potions.size < getUnlockedPotionSlots()) {
				potions.add(potion);
			}
		}
	}

	/**
	 * Skips the slot and duplicate checks, so a loaded inventory can hold more potions than the
	 * current slot count.
	 */
	public void addPotionFromSave(Potion potion) {
		if (potion != null && !gameOptions.isAutoDropEnabled(potion.getPotionType())) {
			potions.add(potion);
		}
	}

	public void dropPotion(Potion potion) {
		if (potion != null) {
			// Searches by identity, not equals; the potion is deactivated even when it was not in
			// the list.
			int potionIndex = potions.indexOf(potion, true);
			if (potionIndex > -1) {
				potions.removeIndex(potionIndex);
			}
			if (potion.isPotionActive()) {
				potion.setPotionActive(false);
			}
		}
	}


	public void updatePotionsForTurn() {
		long currentTurn = gameWorld.turnNumber;
		boolean turnDivisibleByThree = (currentTurn % 3 == 0);
		boolean turnDivisibleByTwo = (currentTurn % 2 == 0);

		long potionTurnDuration = SettingsValues.getPotionTurnDuration();

		// Runs backwards so that removeIndex does not shift entries not yet visited.
		for (int potionIndex = potions.size - 1; potionIndex >= 0; potionIndex--) {
			Potion potion = potions.get(potionIndex);
			if (!potion.isPotionActive()) {
				continue;
			}

			long potionTurn = potion.getActiveStartTurn();
			// Each bump moves the start turn one later, so the potion ages a turn less; on a turn
			// like 6 both bumps apply, and the start never passes currentTurn.
			if (turnDivisibleByThree && gameWorld.potionSettings.potionDurationEffect.isCurrentValue() && potionTurn < currentTurn) {
				potionTurn++;
				if (potionTurn > currentTurn) {
					Log.error("potion duration bug: turn is in the future (1)");
					potionTurn = currentTurn;
				}
				potion.setActiveStartTurn(potionTurn);
			}
			if (turnDivisibleByTwo && RewardSettings.POTION_LENGTH_MULTIPLIER.isActive() && potionTurn < currentTurn) {
				potionTurn++;
				if (potionTurn > currentTurn) {
					Log.error("potion duration bug: turn is in the future (2)");
					potionTurn = currentTurn;
				}
				potion.setActiveStartTurn(potionTurn);
			}

			// Example: start turn 100, duration 800 and current turn 900 with no bumps give an age
			// of 800, which expires the potion.
			long potionLifeInTurns = currentTurn - potionTurn;

			if (potionLifeInTurns >= potionTurnDuration) {
				potion.setPotionActive(false);
				potions.removeIndex(potionIndex);
			}
		}
	}


	public void onPotionDropSettingsChanged() {
		for (int potionIndex = potions.size - 1; potionIndex >= 0; potionIndex--) {
			Potion potion = potions.get(potionIndex);
			if (gameOptions.isAutoDropEnabled(potion.getPotionType())) {
				dropPotion(potion);
			}
		}
	}


	public void onDuplicatePotionDropSettingsChanged() {
		// Active potions are kept. Going backwards, an inactive potion is dropped while its type
		// count is above one. So with two inactive potions of one type at indexes 0 and 1, only
		// index 1 goes. An inactive potion sharing its type with an active one is also dropped.
		for (int potionIndex = potions.size - 1; potionIndex >= 0; potionIndex--) {
			Potion potionToCheck = potions.get(potionIndex);
			if (potionToCheck.isPotionActive()) {
				continue;
			}

			if (getPotionTypeCount(potionToCheck.getPotionType()) > 1) {
				dropPotion(potionToCheck);
			}
		}
	}

	private boolean isDuplicatePotion(PotionType potionType) {
		// Checks for a count above zero because the candidate has not been added yet.
		return getPotionTypeCount(potionType) > 0;
	}

	private int getPotionTypeCount(PotionType potionType) {
		int count = 0;
		for (Potion potion : potions) {
			if (potion.getPotionType() == potionType) {
				count++;
			}
		}
		return count;
	}
}
