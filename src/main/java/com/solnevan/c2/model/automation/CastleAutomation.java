/*
 * Schedules an attack on the first attack-ready castle once enough qualifying turns have passed. A
 * turn qualifies only in the classic world, with the auto-castle upgrade value nonzero and the
 * castle's required monster level already unlocked.
 */
package com.solnevan.c2.model.automation;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.settings.SettingsValues;

import java.util.List;

public class CastleAutomation {
	private final State state;
	private boolean automationEnabled;
	private int turnCount;

	public CastleAutomation(State state) {
		this.state = state;
		this.automationEnabled = true;
	}

	public boolean isAutomationEnabled() {
		return automationEnabled;
	}

	public void setAutomationEnabled(boolean automationEnabled) {
		this.automationEnabled = automationEnabled;
	}

	public void updateForTurn() {
		if (!this.automationEnabled) {
			return;
		}

		GameWorld gameWorld = state.getGameWorld();
		if (gameWorld.worldIdentifier != WorldIdentifier.CLASSIC) {
			return;
		}

		if (PointUpgradeSettingStates.autoCastleAttack.getCurrentValue() == 0) {
			return;
		}

		List<Castle> attackReadyCastles = gameWorld.castleManager.getAttackReadyCastles();
		if (attackReadyCastles.isEmpty()) {
			return;
		}

		Castle castleToAttack = attackReadyCastles.get(0);
		if (gameWorld.monsterTypeManager.getMaxUnlockedLevel() < castleToAttack.getRequiredMonsterLevel()) {
			return;
		}

		// The counter advances only on turns that pass every check above, and failing turns do not
		// reset it. With a delay of 3, the attack is scheduled on the third qualifying call, after
		// which counting restarts from 0.
		this.turnCount += 1;
		if (this.turnCount < SettingsValues.getAutoCastleTurnDelay()) {
			return;
		}

		gameWorld.castleLogic.scheduleAttack(castleToAttack);
		this.turnCount = 0;
	}
}
