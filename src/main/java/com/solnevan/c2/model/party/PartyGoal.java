package com.solnevan.c2.model.party;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonManager;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.level.Door;
import com.solnevan.c2.model.level.Hallway;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.level.Stairs;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.shop.Shop;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.util.Log;

import java.util.Iterator;
import java.util.List;

public class PartyGoal {

	protected final State state;
	protected final GameWorld gameWorld;

	private boolean partyGathered;

	/* The current goals for the adventurers party */
	protected Dungeon targetDungeon = null;

	protected Castle targetCastle = null;

	protected Shop targetShop = null;

	protected Castle currentRegionCastle = null;

	private Room goalRoom = null;
	private Door goalDoor = null;
	private Stairs goalStairs = null;

	/* Any reason for the party to stop moving */
	private boolean partyHalt = false;

	private Room partyHaltRoom = null;

	private Room currentRoom = null;

	public PartyGoal(State state, GameWorld gameWorld) {
		this.state = state;
		this.gameWorld = gameWorld;
	}

	public void resetPartyGoal() {
		Log.info("  - PartyGoal resetPartyGoal()");

		targetDungeon = null;
		targetCastle = null;
		targetShop = null;
		currentRegionCastle = null;
		clearLevelData();
	}

	public void clearLevelData() {
		clearLevelGoals();
		partyGathered = false;
		if (currentRoom != null) {
			currentRoom.clearEffects();
			currentRoom = null;
		}
	}

	public void clearLevelGoals() {
		goalRoom = null;
		goalDoor = null;
		goalStairs = null;
		partyHalt = false;
		partyHaltRoom = null;
	}

	public Room getPartyHaltRoom() {
		return partyHaltRoom;
	}

	private void setPartyHaltRoom(Room partyHaltRoom) {
		// Only a change of halt room acts, so party members are notified once per new halt room,
		// not every turn.
		if (this.partyHaltRoom != partyHaltRoom) {
			this.partyHaltRoom = partyHaltRoom;
			if (this.partyHaltRoom != null) {
				// A halt room replaces any door or stairs goal; clearing the halt room later does
				// not restore them.
				goalRoom = partyHaltRoom;
				goalStairs = null;
				goalDoor = null;
				for (PartyCharacter partyCharacter : state.teams.getAdventurersAndMinions()) {
					partyCharacter.getPositionComponent().onPartyHaltCalled(partyHaltRoom);
				}
			}
		}
	}

	public boolean isPartyHaltCalled() {
		return partyHalt;
	}

	public Dungeon getTargetDungeon() {
		return targetDungeon;
	}

	public Castle getTargetCastle() {
		return targetCastle;
	}

	public void setTargetCastle(Castle targetCastle) {
		this.targetCastle = targetCastle;
	}

	public Shop getTargetShop() {
		return targetShop;
	}

	public Room getCurrentRoom() {
		return currentRoom;
	}

	public void setCurrentRoom(Room currentRoom) {
		// Effects are cleared only when the room really changes; setting the same room again keeps
		// them.
		if (this.currentRoom != null && this.currentRoom != currentRoom) {
			this.currentRoom.clearEffects();
		}
		this.currentRoom = currentRoom;
	}

	public void onShopArrival() {
		if (targetShop == null) {
			return;
		}

		for (AdventurerCharacter adventurer : state.adventurers) {
			sellInventory(adventurer);
		}

		targetShop = null;
	}

	private void sellInventory(PartyCharacter adventurer) {
		Inventory inventory = adventurer.getCharacterInventory();
		List<Item> items = inventory.getItems();
		if (items.isEmpty()) {
			return;
		}

		double markdownFactor = SettingsValues.getItemMarkdownFraction();

		long totalGoldEarned = 0;
		int itemsSold = 0;

		// Walk backwards so removing an item by index does not shift the items still to be
		// checked.
		for (int itemIndex = items.size() - 1; itemIndex >= 0; itemIndex--) {
			Item item = items.get(itemIndex);
			Item equippedItem = adventurer.getEquippedItem(item.getItemSlot());
			// This keep rule must match getAdventurerSellableItemCount, which decides whether a
			// shop is targeted at all.
			if (equippedItem == null || item.isBetter(equippedItem)) {
				/* Keep items with nothing equipped in their slot, or that are better than the equipped item. */
				continue;
			}

			/* Sell the item and remove it from the inventory. */
			long itemGold = item.getItemGold();
			// The product is a double and the cast truncates, e.g. 25 gold at a 0.5 markdown
			// yields 12.
			long goldAmount = (long)(itemGold * markdownFactor);
			totalGoldEarned += goldAmount;
			itemsSold++;

			state.globalState.pointManager.addAdventurePoints(PointEventType.SELL_ITEM);
			inventory.removeItemAtIndex(itemIndex);
		}

		state.statistics.incrementItemsSold(itemsSold);

		if (state.infoTextProcessor.isInfoTextSupported()) {
			String message = state.lang.get("info_text_on_items_sold");
			state.infoTextProcessor.addGeneralText(adventurer, message);
		}

		gameWorld.shopManager.addCollectedGold(totalGoldEarned);
	}

	public void onDungeonArrival() {
		/* Enter the dungeon the party has just arrived at. */
		reloadDungeon(targetDungeon);
	}

	private void reloadDungeon(Dungeon dungeon) {
		// Farm dungeons are not entered and their level data is left as is.
		if (dungeon != null && !dungeon.isDungeonFarm()) {
			clearLevelData(); /* Throw away any goals the party had in the previous visit to the dungeon. */
			dungeon.enterDungeon();
		}
	}

	public void reloadDungeonLevel(Dungeon dungeon) {
		/* Reload the current level on the specified dungeon. */
		if (dungeon != null && !dungeon.isDungeonFarm()) {
			clearLevelData(); /* Clear out all of the current levels current goals. */
			dungeon.reloadLevel();
		}
	}

	public void onCastleArrival() {
		if (targetCastle == null) {
			return;
		}

		// A conquered target castle is dropped without being entered.
		if (targetCastle.isConquered()) {
			targetCastle = null;
		} else {
			reloadCastle(targetCastle);
		}
	}

	private void reloadCastle(Castle castle) {
		if (castle == null || castle.isConquered()) {
			return;
		}

		clearLevelData();
		castle.enterCastle();
	}

	public void reloadCastleLevel(Castle castle) {
		if (castle == null || castle.isConquered()) {
			return;
		}

		clearLevelData();
		castle.reloadLevel();
	}

	public void exitLevel() {
		/* Throw away any goals the party had in the previous visit to the level. */
		clearLevelData();

		// The current dungeon takes precedence if both a dungeon and a castle are set.
		if (gameWorld.currentDungeon != null) {
			gameWorld.currentDungeon.exitLevel();
		} else if (gameWorld.currentCastle != null) {
			gameWorld.currentCastle.exitCastleLevel();
		} else {
			Log.error("Party.exitLevel() There is no current dungeon or castle.");
		}
	}

	public void openDoor(Door door) {
		// Already open doors return early, so statistics, points and sound happen once per door.
		if (door.isDoorOpen()) {
			return;
		}
		door.setDoorOpen(true);
		state.statistics.incrementDoorsOpened();
		state.globalState.pointManager.addAdventurePoints(PointEventType.OPEN_DOOR);
		state.soundEffectManager.playSound(SoundEvent.DOOR_OPEN);

		// Room visibility marks that its encounter exists, so a second door into the same room
		// does not generate another one.
		if (!door.getOwnerRoom().isRoomVisible()) {
			gameWorld.encounterGenerator.generateEncounter(door.getOwnerRoom());

			/* Reveal the room once its encounter has been generated. */
			door.getOwnerRoom().setRoomVisible(true);

			// This checks every monster on the level, not only those in the newly revealed room.
			boolean monstersPresent = !state.monsterManager.getMonsters().isEmpty();
			gameWorld.treasureChestManager.addTreasureChestToRoomConditionally(door.getOwnerRoom(), monstersPresent);
		}

		Hallway hallway = door.getHallway();
		if (!hallway.isHallwayVisible()) {
			hallway.setHallwayVisible(true);
			Door otherDoor = hallway.getOppositeDoor(door);
			if (!otherDoor.isDoorOpen()) {
				/* The hallway is now revealed. Make the closed door at its other end the
				goal door, and that door's room the goal room. */
				goalDoor = otherDoor;
				goalRoom = goalDoor.getOwnerRoom();
				// The early return skips the goal door check below; the new goal door replaces any
				// previous one.
				return;
			}
		}

		if (door == goalDoor) {
			/* The goal door has been opened; the goal is now the room of that door. */
			goalRoom = goalDoor.getOwnerRoom();
			goalDoor = null;
		}

	}

	public Room getGoalRoom() {
		return goalRoom;
	}

	public Door getGoalDoor() {
		return goalDoor;
	}

	public Stairs getGoalStairs() {
		return goalStairs;
	}

	public void choosePartyTurn() {
		if (gameWorld.worldActive) {
			chooseWorldTurn();
		} else {
			// Halt and gathered state are recomputed from scratch on every level turn.
			resetForLevelTurn();
			partyGathered = calculatePartyGathered();
			chooseLevelTurn();
		}
	}

	public void resetForLevelTurn() {
		partyHalt = false;
		partyGathered = false;
	}

	protected void chooseWorldTurn() {

		determineRegionCastle();

		// Without a region castle the shop, castle and dungeon targets keep their previous values.
		if (currentRegionCastle == null) {
			return; /* No unconquered castle was found for the region. */
		}

		// Order matters: the castle check reads targetShop, and the dungeon check reads both
		// targetShop and targetCastle.
		determineTargetShop();
		determineTargetCastle();
		determineTargetDungeon();
	}

	protected void determineRegionCastle() {
		if (currentRegionCastle != null && currentRegionCastle.isConquered()) {
			/* The regional castle has been conquered; look for another one. */
			currentRegionCastle = null;
		}

		// The region castle is kept until it is conquered; only then is the closest unconquered
		// one looked up.
		if (currentRegionCastle != null) {
			return;
		}

		currentRegionCastle = gameWorld.castleManager.getClosestUnconqueredCastle(state.mainAdventurer.getPositionComponent().getWorldPosition());
	}

	private void determineTargetShop() {
		int sellableItemCount = getSellableItemCount();
		// A targeted shop is kept while anything is sellable and dropped once nothing is.
		if (targetShop != null) {
			if (sellableItemCount == 0) {
				targetShop = null;
			}
		} else {
			if (sellableItemCount > 0) {
				targetShop = gameWorld.shopManager.getClosestShop(state.mainAdventurer.getPositionComponent().getWorldPosition());
			}
		}
	}

	private int getSellableItemCount() {
		int sellableItemCount = 0;
		for (AdventurerCharacter adventurer : state.adventurers) {
			sellableItemCount += getAdventurerSellableItemCount(adventurer);
		}
		return sellableItemCount;
	}

	private int getAdventurerSellableItemCount(PartyCharacter character) {
		int sellableItemCount = 0;
		Inventory inventory = character.getCharacterInventory();
		List<Item> items = inventory.getItems();
		if (items.isEmpty()) {
			return sellableItemCount;
		}
		for (Item item : items) {
			Item equippedItem = character.getEquippedItem(item.getItemSlot());
			if (equippedItem == null || item.isBetter(equippedItem)) {
				/* Keep items with nothing equipped in their slot, or that are better than the equipped item. */
				continue;
			}
			sellableItemCount++;
		}
		return sellableItemCount;
	}

	protected void determineTargetDungeon() {
		// A dungeon is targeted only when neither a shop nor a castle is.
		if (targetShop != null || targetCastle != null) {
			/* A shop or castle comes first, so no dungeon is targeted. */
			targetDungeon = null;
		} else {
			/* Drop the target dungeon if it is a farm or cleared, then pick the closest
			 of: an unconquered dungeon in the castle region, any unconquered dungeon,
			 an infested dungeon, an uninfested dungeon.
			 */
			if (targetDungeon != null) {
				if (targetDungeon.isDungeonFarm()) {
					targetDungeon = null;
				} else if (targetDungeon.isCleared()) {
					targetDungeon = null;
				}
			}
			if (targetDungeon == null) {
				Vector2D position = state.mainAdventurer.getPositionComponent().getWorldPosition();
				DungeonManager dungeonManager = gameWorld.dungeonManager;
				// Each lookup is tried only when the previous one returned null; all four may
				// return null.
				if ((targetDungeon = dungeonManager.getClosestCastleRegionUnconqueredDungeon(currentRegionCastle, position)) == null) {
					if ((targetDungeon = dungeonManager.getClosestUnconqueredDungeon(position)) == null) {
						if ((targetDungeon = dungeonManager.getClosestInfestedDungeon(position)) == null) {
							targetDungeon = dungeonManager.getClosestUnInfestedDungeon(position);
						}
					}
				}
			}
		}
	}

	protected void determineTargetCastle() {
		if (targetShop != null) {
			/* Selling at a shop comes first. */
			setTargetCastle(null);
		} else {
			if (targetCastle != null) {
				// An existing target castle is dropped while its dungeons are not all conquered.
				if (!targetCastle.isDungeonsConquered()) {
					/* The castle's dungeons are not all conquered yet. */
					setTargetCastle(null);
				}
			} else {
				/* See if there are any attack scheduled castles.  The regional castle has priority. */
				if (currentRegionCastle.isAttackScheduled() && !currentRegionCastle.isConquered()) {
					setTargetCastle(currentRegionCastle);
				} else {
					Vector2D position = state.mainAdventurer.getPositionComponent().getWorldPosition();
					Castle attackScheduledCastle = gameWorld.castleManager.getClosestAttackScheduledCastle(position);
					if (attackScheduledCastle != null) {
						setTargetCastle(attackScheduledCastle);
						// Targeting another attack scheduled castle also makes it the region
						// castle for later turns.
						currentRegionCastle = attackScheduledCastle;
					}
				}
			}
		}
	}

	private void chooseLevelTurn() {
		checkForPartyHalt();

		// A stairs goal stays until the level goals are cleared; no further doors are sought.
		if (partyHalt || goalStairs != null) {
			/* The party is halted or already heading for the stairs.  Nothing more to do. */
			return;
		}

		/* Wait until the goal door has been opened. */
		if (goalDoor != null) {
			if (!goalDoor.isDoorOpen()) {
				return;
			}
		}

		if (goalRoom != null) {
			/* Keep the goal room until it is visible and cleared of monsters. */
			if (!goalRoom.isRoomVisible() || !isRoomClearedOfMonsters(goalRoom)) {
				return;
			}
			// The goal room is dropped only once it is visible and cleared, so a new goal is
			// picked below.
			goalRoom = null;
		}

		Door door = findClosestClosedDoor();
		goalDoor = door;
		if (door == null) {
			// No closed door is left, so head for the exit stairs; without stairs both goals end
			// up null.
			goalStairs = gameWorld.level.getExitStairs();
			goalRoom = goalStairs != null ? goalStairs.getOwnerRoom() : null;
		} else {
			goalRoom = door.getOwnerRoom();
		}
	}

	private void checkForPartyHalt() {

		// Halt reasons are checked in order: monsters, loot, then a disabled adventurer in this
		// room.
		if (currentRoom == null) {
			/* The party is not in a room. */
			partyHalt = false;
			setPartyHaltRoom(null);
		} else if (state.monsterManager.isRoomInfested(currentRoom)) {
			/* The current room has monsters. */
			partyHalt = true;
			setPartyHaltRoom(currentRoom);
		} else if (currentRoom.isRoomLootable()) {
			/* There is treasure to open here. */
			partyHalt = true;
			setPartyHaltRoom(currentRoom);
		} else {
			/* Halt if a disabled adventurer is in the current room. */
			for (AdventurerCharacter adventurer : state.adventurers) {
				if (!adventurer.getCharacterEffectComponent().isCharacterDisabled()) {
					continue;
				}
				Room adventurerRoom = adventurer.getPositionComponent().getCurrentRoom();
				if (adventurerRoom == currentRoom) {
					partyHalt = true;
					setPartyHaltRoom(currentRoom);
					return;
				}
			}

			partyHalt = false;
			setPartyHaltRoom(null);
		}
	}

	public boolean isPartyGathered() {
		return partyGathered;
	}

	private boolean calculatePartyGathered() {
		/* See if all of the party members are on the same hallway or in the same room. */
		Array<PartyCharacter> partyCharacters = state.teams.getAdventurersAndMinions();
		// Assumes at least one adventurer or minion; an empty team fails on get(0).
		PartyPositionComponent mainPosition = partyCharacters.get(0).getPositionComponent();
		Room mainRoom = mainPosition.getCurrentRoom();
		Hallway mainHallway = mainPosition.getCurrentHallway();
		for (int i = 1; i < partyCharacters.size; i++) {
			PartyCharacter minion = partyCharacters.get(i);
			PartyPositionComponent minionPosition = minion.getPositionComponent();
			// Hallways and rooms are compared by reference, so members who are all in no room and
			// no hallway count as gathered.
			if (minionPosition.getCurrentHallway() != mainHallway) {
				/* The first party member and this one are not on the same hallway. */
				return false;
			}
			if (minionPosition.getCurrentRoom() != mainRoom) {
				/* The first party member and this one are not in the same room. */
				return false;
			}
		}
		return true;
	}

	public boolean isPartyReadyToOpenDoor(Door door) {
		/* The party is not ready if any adventurer or minion is disabled.  If the door's
		   hallway is visible, adventurers low on health or spirit also keep it closed.
		 */
		Array<PartyCharacter> partyCharacters = state.teams.getAdventurersAndMinions();
		// Health and spirit are only checked when the door's hallway is already visible.
		boolean nextRoomVisible = door.getHallway().isHallwayVisible();
		for (PartyCharacter character : partyCharacters) {
			if (character.getCharacterEffectComponent().isCharacterDisabled()) {
				return false;
			}
			if (nextRoomVisible) {
				CharacteristicsComponent characteristics = character.getCharacteristicsComponent();
				if (character.isAdventurerCharacter()) {
					// The cast avoids integer division; e.g. 39 of 100 health gives 0.39, below
					// 0.40, so the party waits. Spirit must reach 0.3.
					if (((double) characteristics.getCharacterHealth() / characteristics.getMaxHealthComponent().getTotalValue()) < 0.40) {
						return false;
					}
					if (((double) characteristics.getCharacterSpirit() / characteristics.getMaxSpiritComponent().getTotalValue()) < 0.3) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private boolean isRoomClearedOfMonsters(Room room) {
		/* The room counts as cleared unless any monster in the list is in it. */
		Array<GameCharacter> monsters = state.monsterManager.getMonsters();
		// Every monster in the list is checked; any monster in the room stops it from counting as
		// cleared.
		for (GameCharacter monster : monsters) {
			if (room == monster.getPositionComponent().getCurrentRoom()) {
				return false;
			}
		}
		return true;
	}

	private Door findClosestClosedDoor() {
		PartyCharacter adventurer = state.mainAdventurer;
		Vector2D adventurerPosition = adventurer.getPositionComponent().getLevelPosition();
		List<Room> rooms = gameWorld.level.getRooms();
		List<Hallway> hallways = gameWorld.level.getHallways();
		Door closestDoor = null;
		// This starting value is overwritten when the first closed door is found, so it never
		// limits the search.
		double closestDistanceSquared = 100000;

		Hallway currentHallway = adventurer.getPositionComponent().getCurrentHallway();
		if (currentHallway != null) {
			/* If the adventurer is in a hallway, then any closed door in the hallway is the closest door. */
			if (!currentHallway.getDoorA().isDoorOpen()) {
				return currentHallway.getDoorA();
			} else if (!currentHallway.getDoorB().isDoorOpen()) {
				return currentHallway.getDoorB();
			}
		}

		Room currentRoom = adventurer.getPositionComponent().getCurrentRoom();
		if (currentRoom != null) {
			/* A closed door in the current room is preferred over any other closed door on the level. */
			for (Door door : currentRoom.getDoors()) {
				if (door.isDoorOpen()) {
					continue;
				}
				if (closestDoor == null) {
					closestDoor = door;
					closestDistanceSquared = adventurerPosition.getSquaredDistanceXY(door.getDoorX(), door.getDoorY());
				} else {
					double doorDistanceSquared = adventurerPosition.getSquaredDistanceXY(door.getDoorX(), door.getDoorY());
					// Strict comparison keeps the earlier door on a tie.
					if (doorDistanceSquared < closestDistanceSquared) {
						closestDoor = door;
						closestDistanceSquared = doorDistanceSquared;
					}
				}
			}

			if (closestDoor != null) {
				return closestDoor;
			}
		}

		// Only visible rooms and hallways are searched; returns null when none of them has a
		// closed door.
		for (Room room : rooms) {
			if (!room.isRoomVisible()) {
				continue;
			}
			for (Door door : room.getDoors()) {
				if (door.isDoorOpen()) {
					continue;
				}
				if (closestDoor == null) {
					closestDoor = door;
					closestDistanceSquared = adventurerPosition.getSquaredDistanceXY(door.getDoorX(), door.getDoorY());
				} else {
					double doorDistanceSquared = adventurerPosition.getSquaredDistanceXY(door.getDoorX(), door.getDoorY());
					if (doorDistanceSquared < closestDistanceSquared) {
						closestDoor = door;
						closestDistanceSquared = doorDistanceSquared;
					}
				}
			}
		}

		for (Hallway hallway : hallways) {
			if (hallway.isHallwayVisible()) {
				Door doorA = hallway.getDoorA();
				if (!doorA.isDoorOpen()) {
					if (closestDoor == null) {
						closestDoor = doorA;
						closestDistanceSquared = adventurerPosition.getSquaredDistanceXY(doorA.getDoorX(), doorA.getDoorY());
					} else {
						double doorDistanceSquared = adventurerPosition.getSquaredDistanceXY(doorA.getDoorX(), doorA.getDoorY());
						if (doorDistanceSquared < closestDistanceSquared) {
							closestDoor = doorA;
							closestDistanceSquared = doorDistanceSquared;
						}
					}
				}
				Door doorB = hallway.getDoorB();
				if (!doorB.isDoorOpen()) {
					if (closestDoor == null) {
						closestDoor = doorB;
						closestDistanceSquared = adventurerPosition.getSquaredDistanceXY(doorB.getDoorX(), doorB.getDoorY());
					} else {
						double doorDistanceSquared = adventurerPosition.getSquaredDistanceXY(doorB.getDoorX(), doorB.getDoorY());
						if (doorDistanceSquared < closestDistanceSquared) {
							closestDoor = doorB;
							closestDistanceSquared = doorDistanceSquared;
						}
					}
				}
			}

		}

		return closestDoor;
	}
}
