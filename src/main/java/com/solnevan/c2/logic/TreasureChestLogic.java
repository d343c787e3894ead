/*
 * Turns an opened treasure chest, weapon rack or bookcase into loot drops scattered around it, and
 * records the looting. The chest's position is first clamped into its room, inset 26 units from
 * each wall, and every drop is then placed by PositionUtil.getNearbyPosition within those inset
 * bounds. Gold and potions come only from treasure chests, items from chests and weapon racks, and
 * scrolls from chests and bookcases. Every drop is added to the chest's room, and a statistic and
 * adventure points are recorded per container type.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.item.ItemDrop;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDrop;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDrop;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestType;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.PositionUtil;
import com.solnevan.c2.util.Rand;

import java.util.List;

public class TreasureChestLogic {

    private final State state;

    public TreasureChestLogic(State state) {
        this.state = state;
    }

    public void onTreasureChestOpened(TreasureChest treasureChest) {
        Room room = treasureChest.getTreasureRoom();
        // Inset bounds keep drops off the walls. For example, with a room min X of 100 the bound
        // is 126, so a chest at x = 110 is treated as being at 126.
        int roomMinX = room.getRoomMinLevelX() + 26;
        int roomMaxX = room.getRoomMaxLevelX() - 26;
        int roomMinY = room.getRoomMinLevelY() + 26;
        int roomMaxY = room.getRoomMaxLevelY() - 26;

        int treasureLevelX = treasureChest.getTreasureLevelX();
        int treasureLevelY = treasureChest.getTreasureLevelY();

        TreasureChestType treasureChestType = treasureChest.getTreasureChestType();

        if (treasureLevelX < roomMinX) {
            treasureLevelX = roomMinX;
        } else if (treasureLevelX > roomMaxX) {
            treasureLevelX = roomMaxX;
        }
        if (treasureLevelY < roomMinY) {
            treasureLevelY = roomMinY;
        } else if (treasureLevelY > roomMaxY) {
            treasureLevelY = roomMaxY;
        }

        // The chest is marked opened before any drops are generated.
        treasureChest.setChestOpened(true);

        GameWorld gameWorld = state.getGameWorld();

        if (treasureChestType == TreasureChestType.TREASURE_CHEST) {
            // The pile count is 10 plus a random extra from Rand.randomInt(10). Each pile's amount
            // is computed separately from the potion and upgrade settings, so piles can differ.
            int goldPileCount = 10 + Rand.randomInt(10);
            for (int i = 0; i < goldPileCount; i++) {
                int quantity = SettingsValues.getGoldDropAmount(
                        state, gameWorld.potionSettings, state.upgradeSettings);
                // One is added to the computed amount, and the sprite is then chosen from the
                // final quantity so the image matches what the pile holds.
                quantity += 1;
                StaticSprite goldSprite = state.sprites.getGoldDropSprite(quantity);

                GoldDrop goldDrop = new GoldDrop(goldSprite,
                        quantity,
                        PositionUtil.getNearbyPosition(treasureLevelX, roomMinX, roomMaxX),
                        PositionUtil.getNearbyPosition(treasureLevelY, roomMinY, roomMaxY),
                        room);
                room.addDrop(goldDrop);
            }
        }

        // Drop items
        if (treasureChestType == TreasureChestType.TREASURE_CHEST
                || treasureChestType == TreasureChestType.WEAPON_RACK) {
            // A null result from the item generator is skipped without a replacement, so fewer
            // items than itemCount can drop.
            int itemCount = (7 + Rand.randomInt(8));
            for (int i = 0; i < itemCount; i++) {
                Item item = state.itemGenerator.generateItemForTreasureChest();
                if (item != null) {
                    ItemDrop itemDrop = new ItemDrop(item,
                            PositionUtil.getNearbyPosition(treasureLevelX, roomMinX, roomMaxX),
                            PositionUtil.getNearbyPosition(treasureLevelY, roomMinY, roomMaxY),
                            room);
                    room.addDrop(itemDrop);
                }
            }
        }

        // Drop scrolls
        if (treasureChestType == TreasureChestType.TREASURE_CHEST
                || treasureChestType == TreasureChestType.BOOK_CASE) {
            int scrollCount = (2 + Rand.randomInt(5));
            List<Scroll> scrollList = state.scrollInventory.getUnlockedScrolls();
            // With no unlocked scrolls, no scrolls drop at all. Otherwise each scroll is drawn at
            // random from the unlocked list, so the same scroll can drop more than once.
            if (!scrollList.isEmpty()) {
                for (int i = 0; i < scrollCount; i++) {
                    int scrollIndex = Rand.randomInt(scrollList.size());
                    Scroll scroll = scrollList.get(scrollIndex);
                    ScrollDrop scrollDrop = new ScrollDrop(scroll,
                            PositionUtil.getNearbyPosition(treasureLevelX, roomMinX, roomMaxX),
                            PositionUtil.getNearbyPosition(treasureLevelY, roomMinY, roomMaxY),
                            room);
                    room.addDrop(scrollDrop);
                }
            }
        }

        // Drop potions
        if (treasureChestType == TreasureChestType.TREASURE_CHEST) {
            int potionCount = Rand.randomInt(2);
            for (int i = 0; i < potionCount; i++) {
                // The loop stops at the first moment no potion slot is free, so later iterations
                // are not tried. A null potion is skipped but does not end the loop.
                if (gameWorld.potionInventory.isPotionSlotAvailable()) {
                    Potion potion = gameWorld.potionCreator.createPotion();
                    if (potion != null) {
                        PotionDrop potionDrop = new PotionDrop(potion,
                                PositionUtil.getNearbyPosition(treasureLevelX, roomMinX, roomMaxX),
                                PositionUtil.getNearbyPosition(treasureLevelY, roomMinY, roomMaxY),
                                room);
                        room.addDrop(potionDrop);
                    }
                } else {
                    break;
                }
            }
        }

        // Statistics recording
        switch(treasureChestType) {
            case TREASURE_CHEST:
                state.statistics.incrementTreasureChestsLooted();
                state.globalState.pointManager.addAdventurePoints(PointEventType.LOOT_TREASURE_CHEST);
                break;
            case WEAPON_RACK:
                state.statistics.incrementWeaponRacksLooted();
                state.globalState.pointManager.addAdventurePoints(PointEventType.LOOT_WEAPON_RACK);
                break;
            case BOOK_CASE:
                state.statistics.incrementBookcasesLooted();
                state.globalState.pointManager.addAdventurePoints(PointEventType.LOOT_BOOKCASE);
                break;
        }
    }

}
