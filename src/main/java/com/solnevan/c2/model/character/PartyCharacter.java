/*
 * A party member that runs its own per-frame turn and keeps two position components. One is on the
 * classic world and is built at construction. The other is on a challenge world and is created
 * lazily the first time the challenge world is active. getPositionComponent picks between them by
 * the active world's identifier, so movement and looting act on the component of the world being
 * played. performFrameAction dispatches the turn set elsewhere and then resets it to SKIP_TURN,
 * except after a move turn. A targeted room drop is held between turns and cleared when level
 * targets reset or play continues.
 */
package com.solnevan.c2.model.character;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.effects.PartyMemberCharacterEffectComponent;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.party.PartyGoal;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.settings.SettingsValues;

public class PartyCharacter extends ItemSpellCharacter {
	private final PartyPositionComponent positionComponent;
	private PartyPositionComponent challengePositionComponent;
	/**
	 * The drop to take when only one drop may be picked up per turn. It is nulled once taken and
	 * after every multi-drop loot turn.
	 */
	private RoomDrop targetRoomDrop;

	public PartyCharacter(State state, String name, CharacterType characterType, CharacterClass characterClass,
	                      CharacterClassDescription<? extends GameCharacter> characterClassDescription) {
		super(state,
				name, characterType, characterClass, characterClassDescription,
				new PartyMemberCharacterEffectComponent());

		// The two numbers are the world walk speed (1.5) and the level walk speed (1.3) that
		// PartyPositionComponent takes.
		this.positionComponent = new PartyPositionComponent(state,
				state.worldManager.getClassicWorld(),
				1.5, 1.3);
	}

	@Override
	public PartyPositionComponent getPositionComponent() {
		// This is resolved on every call from the active world, so a result held across a world
		// switch can point at the wrong world. In the challenge world, the first call may also
		// create that world.
		return getState().getGameWorld().worldIdentifier == WorldIdentifier.CHALLENGE ? findOrCreateChallengePositionComponent() : positionComponent;
	}

	public PartyPositionComponent getClassicPositionComponent() {
		return positionComponent;
	}

	public PartyPositionComponent getChallengePositionComponent() {
		return challengePositionComponent;
	}

	public void setChallengePositionComponent(PartyPositionComponent challengePositionComponent) {
		this.challengePositionComponent = challengePositionComponent;
	}

	public PartyPositionComponent findOrCreateChallengePositionComponent() {
		// Only the first call after the field is null creates a challenge world. Passing null to
		// setChallengePositionComponent makes the next call build a fresh one.
		if (challengePositionComponent == null) {
			State state = getState();
			challengePositionComponent = new PartyPositionComponent(state,
					state.worldManager.createChallengeWorld(),
					1.5, 1.3);
		}
		return challengePositionComponent;
	}

	public void setTargetRoomDrop(RoomDrop targetRoomDrop) {
		this.targetRoomDrop = targetRoomDrop;
	}

	@Override
	public void initializeCharacterForContinue() {
		// The stale target is dropped before the shared continue logic runs.
		targetRoomDrop = null;

		super.initializeCharacterForContinue();
	}

	@Override
	public void resetLevelTargets() {
		targetRoomDrop = null;

		super.resetLevelTargets();
	}

	@Override
	public boolean isScrollCharacter() {
		return getCharacterType() == CharacterType.SCROLL;
	}

	@Override
	public void performFrameAction(double delta) {
		if (isCharacterDead()) {
			// Can't act if you're dead
			return;
		}

		CharacterTurn characterTurn = getCharacterTurn();
		if (characterTurn == CharacterTurn.SKIP_TURN) {
			return;
		}

		// A move turn returns before the reset below, so the character stays on MOVE_TURN and
		// keeps walking every frame until the turn is changed elsewhere.
		if (characterTurn == CharacterTurn.MOVE_TURN) {
			performMoveTurn(delta);
			return;
		} else if (characterTurn == CharacterTurn.MELEE_ATTACK_TURN) {
			performMeleeAttackTurn();
		} else if (characterTurn == CharacterTurn.RANGED_ATTACK_TURN) {
			performRangedAttackTurn();
		} else if (characterTurn == CharacterTurn.CAST_SPELL_TURN) {
			performCastSpellTurn();
		} else if (characterTurn == CharacterTurn.PICK_UP_LOOT) {
			performPickUpLootTurn();
		} else if (characterTurn == CharacterTurn.ARRIVE_AT_DUNGEON_TURN) {
			performArriveAtDungeonTurn();
		} else if (characterTurn == CharacterTurn.ARRIVE_AT_CASTLE_TURN) {
			performArriveAtCastleTurn();
		} else if (characterTurn == CharacterTurn.ARRIVE_AT_SHOP_TURN) {
			performArriveAtShopTurn();
		}

		// Every non-move turn runs exactly once and then idles until a new turn is assigned.
		setCharacterTurn(CharacterTurn.SKIP_TURN);
	}

	@Override
	protected void performMoveTurn(double delta) {
		State state = getState();
		PartyPositionComponent positionComponent = getPositionComponent();
		// worldActive chooses between world-map walking and dungeon-level walking on the same
		// component.
		if (state.getGameWorld().worldActive) {
			// We are moving around on the world map
			positionComponent.processWorldMoveTurn(this, delta);
		} else {
			// We are moving around in a dungeon level
			positionComponent.processLevelMoveTurn(this, delta);
		}
	}

	protected void performArriveAtShopTurn() {
		GameWorld gameWorld = getState().getGameWorld();
		PartyGoal partyGoal = gameWorld.partyGoal;

		if (partyGoal.getTargetShop() != null) {
			partyGoal.onShopArrival();
		}
	}

	protected void performArriveAtCastleTurn() {
		GameWorld gameWorld = getState().getGameWorld();
		PartyGoal partyGoal = gameWorld.partyGoal;

		if (partyGoal.getTargetCastle() != null) {
			partyGoal.onCastleArrival();
		}
	}

	protected void performArriveAtDungeonTurn() {
		GameWorld gameWorld = getState().getGameWorld();
		PartyGoal partyGoal = gameWorld.partyGoal;

		if (partyGoal.getTargetDungeon() != null) {
			partyGoal.onDungeonArrival();
		}
	}

	protected void performPickUpLootTurn() {
		int maxDropsToPickUpPerTurn = SettingsValues.getLootPickUpPerTurn();

		// A setting of one uses the drop targeted beforehand. Any other value sweeps the current
		// room by radius.
		if (maxDropsToPickUpPerTurn == 1) {
			// Pick up the 1 loot drop we targeted
			if (targetRoomDrop != null && !targetRoomDrop.isPickedUp()) {
				targetRoomDrop.pickUpDrop(getState(), this);
				targetRoomDrop = null;
			}
		} else {
			// Pick up several nearby loot drops
			lootNearbyDrops(maxDropsToPickUpPerTurn, SettingsValues.getLootRadius2());
			targetRoomDrop = null;
		}
	}

	/**
	 * lootRadius2 is a squared radius compared against squared distances, avoiding a square root.
	 * For example, 100 takes drops within 10 units.
	 */
	private void lootNearbyDrops(int maxDropsToPickUpPerTurn, int lootRadius2) {
		PartyPositionComponent positionComponent = getPositionComponent();
		Room currentRoom = positionComponent.getCurrentRoom();
		if (currentRoom != null) {
			Array<RoomDrop> roomDrops = currentRoom.getDrops();
			if (roomDrops != null && !roomDrops.isEmpty()) {
				Vector2D currentCharacterPosition = positionComponent.getLevelPosition();
				int numPickedUp = 0;

				State state = getState();
				int i = 0;
				// The loop stops at the end of the list or after maxDropsToPickUpPerTurn pickups.
				// Take drops [a, b] with a picked up and removed: get(0) is now b, not a, so i
				// stays 0 and b is checked next. If a stayed in the list, i advances to 1.
				while (i < roomDrops.size && numPickedUp < maxDropsToPickUpPerTurn) {
					RoomDrop roomDrop = roomDrops.get(i);
					if (!roomDrop.isPickedUp()) {
						double squaredDistanceToLoot = currentCharacterPosition.getSquaredDistanceXY(roomDrop.getLevelX(), roomDrop.getLevelY());
						if (squaredDistanceToLoot <= lootRadius2) {
							roomDrop.pickUpDrop(state, this);
							numPickedUp++;
						}
					}

					// A drop picked up leaves the list, so the next one moves to index i.
					if (i < roomDrops.size && roomDrops.get(i) == roomDrop) {
						i++;
					}
				}
			}
		}
	}

	/**
	 * This relinks room and hallway references in both components after loading. The challenge
	 * component exists only if it was ever created.
	 */
	public void onSaveLoad() {
		positionComponent.onSaveLoad();

		if (challengePositionComponent != null) {
			challengePositionComponent.onSaveLoad();
		}
	}

	@Override
	public boolean isPartyCharacter() {
		return true;
	}
}
