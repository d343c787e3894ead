/*
 * Represents one Item lying in a room. Picking it up adds the item to its owner's inventory,
 * records the find in statistics and awards adventure points. There are two pickup paths:
 * pickUpDrop also removes the drop from its room, while the instant-loot path leaves the room
 * alone and plays a sparkle effect between the character and the drop. Both paths set the
 * picked-up flag first, so any repeated call returns early.
 */
package com.solnevan.c2.model.item;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Log;

public class ItemDrop extends RoomDrop {

	private final Item item;

	public ItemDrop(Item item, int levelX, int levelY, Room room) {
		super(levelX, levelY, room);
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	@Override
	public StaticSprite getSprite() {
		return this.item.getItemSprite();
	}

	@Override
	public void pickUpDrop(State state, GameCharacter characterDroppingItem) {
		if (isPickedUp()) {
			return;
		}

		// The flag is set before the room removal and item handling, so a second pickup call
		// returns early instead of adding the item twice.
		setPickedUp(true);
		getRoom().removeDrop(this);

		handleItemPickUpInternal(state);
	}

	@Override
	public void pickUpDropInstantLoot(State state, GameCharacter characterDroppingItem) {
		if (isPickedUp()) {
			return;
		}

		setPickedUp(true);

		// The drop's own level coordinates become the effect's second position, and the
		// character's current position is its first.
		Vector2D dropPosition = new Vector2D();
		dropPosition.setVectorXY(getLevelX(), getLevelY());
		state.effectManager.addEffect(new Effect(state, "Blue Sparkles",
				characterDroppingItem.getPositionComponent().getLevelPosition(),
				dropPosition,
				false,
				EffectType.SPRITE_EFFECT));

		handleItemPickUpInternal(state);
	}

	private void handleItemPickUpInternal(State state) {
		// The item goes to its stored owner, not to the characterDroppingItem passed to the pickup
		// methods.
		GameCharacter characterOwner = this.item.getCharacterOwner();

		// With no owner, nothing is recorded, neither the inventory add, statistics nor points,
		// although the drop is already flagged as picked up.
		if (characterOwner == null) {
			Log.error("ItemDrop.pickUpDrop() Item has no owner.");
			return;
		}

		Inventory characterInventory = characterOwner.getCharacterInventory();
		if (characterInventory != null) {
			characterInventory.addItem(this.item);
		}

		state.statistics.incrementItemsFound(this.item);

		applyAdventurePoints(state);
	}

	private void applyAdventurePoints(State state) {
		// Every pickup earns the base PICK_UP_ITEM award, and rarities above COMMON earn one extra
		// award on top; for example, a RARE item adds PICK_UP_ITEM and then FIND_RARE_ITEM.
		state.globalState.pointManager.addAdventurePoints(PointEventType.PICK_UP_ITEM);

		ItemRarity itemRarity = this.getItem().getItemRarity();
		switch (itemRarity) {
			case COMMON:
				break;
			case UNCOMMON:
				state.globalState.pointManager.addAdventurePoints(PointEventType.FIND_UNCOMMON_ITEM);
				break;
			case RARE:
				state.globalState.pointManager.addAdventurePoints(PointEventType.FIND_RARE_ITEM);
				break;
			case HISTORIC:
				state.globalState.pointManager.addAdventurePoints(PointEventType.FIND_HISTORIC_ITEM);
				break;
			case ANCIENT:
				state.globalState.pointManager.addAdventurePoints(PointEventType.FIND_ANCIENT_ITEM);
				break;
			default:
				break;
		}
	}
}
