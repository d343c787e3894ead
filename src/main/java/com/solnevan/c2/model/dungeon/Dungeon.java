/*
 * Models one dungeon on the world grid. It holds discovery, conquest, clear and farm flags, the
 * turns at which the clear and farm phases began, its farm cost, and the level the party is on
 * inside it. enterDungeon makes it the game world's current dungeon and builds level 0. Each
 * exitLevel call builds the next level; after the last one, exitDungeon marks the dungeon cleared
 * and conquered and reactivates the world. Discovery and clearing are reported to the game world's
 * DungeonManager, which keeps its category lists and timeouts in step with these flags.
 */
package com.solnevan.c2.model.dungeon;

import com.solnevan.c2.State;
import com.solnevan.c2.model.automation.ItemEquipAutomation;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.world.WorldUtil;
import com.solnevan.c2.settings.BalanceSettings;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Hash;
import com.solnevan.c2.util.Log;

public class Dungeon {
	private final String dungeonId;
	private String dungeonName;
	private final int worldCol;
	private final int worldRow;
	private final int worldBlockCol;
	private final int worldBlockRow;
	private final int levelCount;
	private final Castle dungeonCastle;
	private DungeonType dungeonType;

	private boolean discovered;
	private boolean conquered;
	private boolean cleared;
	private boolean dungeonFarm;

	private long clearedTurn;
	private long farmStartTurn;

	/**
	 * Raw farm price, set on first discovery and 0 before that. getDungeonFarmCost applies any
	 * active discount when it is read.
	 */
	private int dungeonFarmCost;

	/**
	 * Zero-based index of the level being played. getCurrentLevelDisplay adds 1 to it, and
	 * createLevelSeed mixes it into each level's seed.
	 */
	private int currentLevelIndex = 0;

	protected final State state;

	public Dungeon(State state, String dungeonId, String dungeonName, DungeonType dungeonType,
				   int worldCol, int worldRow, int worldBlockCol, int worldBlockRow, int levelCount,
				   Castle dungeonCastle) {
		this.state = state;
		this.dungeonId = dungeonId;
		this.dungeonName = dungeonName;
		this.dungeonType = dungeonType;
		this.worldCol = worldCol;
		this.worldRow = worldRow;
		this.worldBlockCol = worldBlockCol;
		this.worldBlockRow = worldBlockRow;
		this.levelCount = levelCount;
		this.dungeonCastle = dungeonCastle;
	}

	/* package */ void resetDungeon() {
		discovered = false;
		cleared = false;
		conquered = false;
		dungeonFarm = false;
		farmStartTurn = 0;
		clearedTurn = 0;
	}

	public String getDungeonId() {
		return dungeonId;
	}

	public String getDungeonName() {
		return dungeonName;
	}

	/* package */ void setDungeonName(String dungeonName) {
		this.dungeonName = dungeonName;
	}

	public DungeonType getDungeonType() {
		return dungeonType;
	}

	public Castle getDungeonCastle() {
		return dungeonCastle;
	}

	public void setDungeonType(DungeonType dungeonType) {
		this.dungeonType = dungeonType;
	}

	public String getDungeonSpriteName() {
		return dungeonType.getSpriteName();
	}

	public boolean isDiscovered() {
		return discovered;
	}

	public void setDiscovered(boolean discovered) {
		this.discovered = discovered;
	}

	public boolean isConquered() {
		return conquered;
	}

	public void setConquered(boolean conquered) {
		this.conquered = conquered;
	}

	public boolean isCleared() {
		return cleared;
	}

	public void setCleared(boolean cleared) {
		this.cleared = cleared;
	}

	/**
	 * A dungeon counts as infested from discovery until it is cleared. The manager flips cleared
	 * back to false after the clear timeout, so a cleared dungeon becomes infested again.
	 */
	public boolean isInfested() {
		return discovered && !cleared;
	}

	public boolean isDungeonFarm() {
		return dungeonFarm;
	}

	public void setDungeonFarm(boolean dungeonFarm) {
		this.dungeonFarm = dungeonFarm;
	}

	public long getClearedTurn() {
		return clearedTurn;
	}

	public void setClearedTurn(long clearedTurn) {
		this.clearedTurn = clearedTurn;
	}

	public long getFarmStartTurn() {
		return farmStartTurn;
	}

	public void setFarmStartTurn(long farmStartTurn) {
		this.farmStartTurn = farmStartTurn;
	}

	/**
	 * Share of the 1500-turn clear period that has passed, from 0 to 100. Cleared at turn 1000 and
	 * read at turn 1750 gives 750 * 100 / 1500 = 50. The clamp holds it at 0 when clearedTurn lies
	 * ahead of the current turn and at 100 once the period is over.
	 */
	public int getClearedTimeoutPercentage() {
		if (!cleared) {
			return 0;
		}
		long turnsSinceCleared = state.getGameWorld().turnNumber - clearedTurn;
		int timeoutPercent = (int) (turnsSinceCleared * 100.0 / 1500.0);
		return Math.max(0, Math.min(100, timeoutPercent));
	}

	/**
	 * Progress through the 1200-turn farming phase that follows a clear; it returns 0 while the
	 * dungeon is still cleared. For example, farmStartTurn 2500 read at turn 2800 gives 300 * 100
	 * / 1200 = 25.
	 */
	public int getFarmTimeoutPercentage() {
		if (cleared) {
			return 0;
		}
		int turnsSinceFarmStart = (int) (state.getGameWorld().turnNumber - farmStartTurn);
		int timeoutPercent = (int) (turnsSinceFarmStart * 100.0 / 1200.0);
		return Math.max(0, Math.min(100, timeoutPercent));
	}

	/**
	 * When the farm cost discount is active, the raw cost is multiplied and truncated: raw 250 at
	 * 0.9 gives 225. DungeonManager's comparator sorts on this discounted value.
	 */
	public int getDungeonFarmCost() {
		if (PointUpgradeSettingStates.farmCostDiscount.isActive()) {
			return (int) (dungeonFarmCost * PointUpgradeSettingStates.farmCostDiscount.getCurrentValue());
		}

		return dungeonFarmCost;
	}
	
	public int getRawDungeonFarmCost() {
		return dungeonFarmCost;
	}

	public void setDungeonFarmCost(int dungeonFarmCost) {
		this.dungeonFarmCost = dungeonFarmCost;
	}

	public int getWorldX() {
		return WorldUtil.getWorldX(worldCol);
	}

	public int getWorldY() {
		return WorldUtil.getWorldY(worldRow);
	}

	public int getWorldCol() {
		return worldCol;
	}
	public int getWorldRow() {
		return worldRow;
	}

	public int getWorldBlockCol() {
		return worldBlockCol;
	}

	public int getWorldBlockRow() {
		return worldBlockRow;
	}

	public int getCurrentLevelIndex() {
		return currentLevelIndex;
	}

	public void setCurrentLevelIndex(int currentLevelIndex) {
		this.currentLevelIndex = currentLevelIndex;
	}

	public int getCurrentLevelDisplay() {
		return currentLevelIndex + 1;
	}

	/**
	 * True from the last level on. With levelCount 3, indexes 2 and above qualify.
	 */
	public boolean isExitLevel() {
		return currentLevelIndex >= levelCount - 1;
	}

	/* package */ boolean isPurchasable() {
		return discovered && conquered && !dungeonFarm && dungeonCastle.isConquered();
	}

	/**
	 * Switches the game world into this dungeon and always starts at level 0, so leaving and
	 * re-entering replays from the first level.
	 */
	public void enterDungeon() {
		GameWorld gameWorld = state.getGameWorld();

		gameWorld.currentDungeon = this;
		currentLevelIndex = 0;
		gameWorld.level.initializeLevel(createLevelSeed(), dungeonType, true);
		gameWorld.worldActive = false;

		// Runs on first entry only. The farm cost uses the manager's discovery count plus one,
		// read before onDungeonDiscovery increments it. With two dungeons discovered earlier, this
		// one is priced at level 3 of BalanceSettings.dungeonCost.
		if (!discovered) {
			discovered = true;
			dungeonFarmCost = Calc.calculateIntValueForLevel(
					gameWorld.dungeonManager.getDungeonCostLevel() + 1, BalanceSettings.dungeonCost, 1.0);
			gameWorld.dungeonManager.onDungeonDiscovery(this);
		}
	}

	/**
	 * The seed depends only on the world cell and the level index, so each level of this dungeon
	 * gets the same seed every time it is built; reloadLevel relies on this.
	 */
	private long createLevelSeed() {
		return Hash.hashCode(worldCol, worldRow, currentLevelIndex);
	}

	/**
	 * With levelCount 3, leaving index 1 builds index 2 and awards level points, while leaving
	 * index 2 raises the index to 3 and ends the dungeon instead. The encounter reset and the
	 * levels-cleared count happen in both cases.
	 */
	public void exitLevel() {
		currentLevelIndex++;
		state.encounter.resetEncounter();
		state.statistics.incrementLevelsCleared();

		if (currentLevelIndex < levelCount) {
			state.getGameWorld().level.initializeLevel(createLevelSeed(), dungeonType, true);
			state.globalState.pointManager.addAdventurePoints(PointEventType.CLEAR_LEVEL);
		} else {
			exitDungeon();
		}
	}

	/**
	 * Ends a completed run. It clears the world's current dungeon, records the clear, then
	 * notifies the manager, the castle and, if enabled and unlocked, the item-equip automation.
	 */
	protected void exitDungeon() {
		GameWorld gameWorld = state.getGameWorld();

		gameWorld.currentDungeon = null;
		gameWorld.worldActive = true;
		// These flags must be set before the manager callback, because onDungeonCleared calls
		// isPurchasable, which needs conquered to be true.
		cleared = true;
		conquered = true;
		clearedTurn = gameWorld.turnNumber;
		gameWorld.dungeonManager.onDungeonCleared(this);
		dungeonCastle.onDungeonCleared();

		ItemEquipAutomation itemEquipAutomation = state.globalState.automationManager.getItemEquipAutomation();
		if (itemEquipAutomation.isAutomationEnabled() && !itemEquipAutomation.isLocked()) {
			itemEquipAutomation.onDungeonCleared();
		}

		state.statistics.incrementDungeonsCleared();
		state.globalState.pointManager.addAdventurePoints(PointEventType.CONQUER_DUNGEON);

		// Every adventurer and minion drops its goals and level state from the finished level and
		// skips its turn.
		for (PartyCharacter partyCharacter : state.teams.getAdventurersAndMinions()) {
			PartyPositionComponent positionComponent = partyCharacter.getPositionComponent();
			positionComponent.clearLevelGoals();
			positionComponent.clearLevelState();
			partyCharacter.setCharacterTurn(CharacterTurn.SKIP_TURN);
		}
	}

	/**
	 * Rebuilds the current level with the seed it was first built with, since neither the position
	 * nor the level index has changed.
	 */
	public void reloadLevel() {
		Log.info("Dungeon.reloadLevel() level=" + currentLevelIndex + " Dungeon=" + dungeonName);
		state.getGameWorld().level.initializeLevel(createLevelSeed(), dungeonType, true);
	}
}
