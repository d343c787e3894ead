package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.item.ItemDrop;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDrop;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDrop;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestSetting;
import com.solnevan.c2.model.treasure.TreasureChestSettings;
import com.solnevan.c2.model.treasure.TreasureChestType;
import com.solnevan.c2.model.upgrade.LevelUpUpgrade;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.settings.IntUpgradeSetting;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.view.main.common.CanvasPanel;
import com.solnevan.c2.view.main.common.PotionButtonView;
import com.solnevan.c2.view.upgrade.UpgradeButton;
import com.solnevan.c2.view.upgrade.UpgradeContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The main screen's actions, through its own buttons (phone: the tab panel; tablet: the
 * panels around the canvas), on a save the game wrote. Buying a main upgrade spends the currency
 * and applies it; a potion is drunk and another dropped; a scroll is cast; the pity spell is cast;
 * a treasure chest is looted; a pinch on the canvas zooms the projection. The rules behind them:
 * an upgrade is bought only when affordable; one potion of a type works at a time, for its
 * duration; scrolls are cast only when unlocked and at monsters; a chest spills what its kind
 * holds, once; zoom stays within its limits; every main upgrade fits the phone's upgrade panel.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    @Test
    public void mainScreenActionsOnPhone() {
        mainScreenActions(startFromSave(true));
    }

    @Test
    public void mainScreenActionsOnTablet() {
        mainScreenActions(startFromSave(false));
    }

    private static void mainScreenActions(GameHarness game) {
        State state = game.state();
        GameWorld world = state.getGameWorld();
        boolean phone = game.isPortrait();
        game.play(2);

        // A level-up spends experience and raises the hero's level.
        if (phone) {
            game.tap("main_phone_tab_upgrades");
        }
        LevelUpUpgrade levelUp = availableLevelUp(state);
        PartyCharacter hero = levelUp.getUpgradeCharacter();
        int level = hero.getCharacteristicsComponent().getCharacterLevel();
        long experience = state.party.getExperiencePoints();
        long cost = levelUp.getUpgradeCost();
        game.frame(); // the phone's upgrade buttons fill in on their first draw
        game.tap(game.label(text -> state.lang.format("upgrade_character_level_title", hero.getAdventurerName()).contentEquals(text), "level up"));
        assertEquals(level + 1, hero.getCharacteristicsComponent().getCharacterLevel());
        assertEquals(experience - cost, state.party.getExperiencePoints());

        // The first potion is drunk, the second dropped with its "X".
        if (phone) {
            game.tap("main_phone_tab_potions");
        }
        Array<Potion> potions = world.potionInventory.getPotions();
        Potion drunk = potions.get(0);
        Potion dropped = potions.get(1);
        int potionCount = potions.size;
        game.tap(game.actors(PotionButtonView.class).first());
        assertTrue(drunk.isPotionActive());
        assertTrue(drunk.isPotionEffectActive());
        game.tap(game.labels(text -> "X".contentEquals(text)).get(1));
        assertEquals(potionCount - 1, potions.size);
        assertFalse(potions.contains(dropped, true));

        // In the castle, a scroll is cast at its guardians.
        game.playUntil(() -> world.currentCastle != null && !state.monsterManager.getMonsters().isEmpty(), 3000);
        if (phone) {
            game.tap("main_phone_tab_scroll_and_status");
        }
        Scroll scroll = state.scrollInventory.getScrolls().get(0);
        int scrollCount = scroll.getScrollCount();
        long scrollsUsed = state.runStatistics.getScrollsUsed();
        game.tap(game.label(text -> scroll.getScrollTitle().contentEquals(text), "scroll"));
        assertEquals(scrollCount - 1, scroll.getScrollCount());
        assertEquals(scrollsUsed + 1, state.runStatistics.getScrollsUsed());

        // The pity spell shows once an encounter drags on, and casts for free.
        String pity = state.lang.get(phone ? "main_pity_button_small" : "main_pity_button_row1");
        game.playUntil(() -> game.showsText(pity), 10000);
        scrollsUsed = state.runStatistics.getScrollsUsed();
        scrollCount = scroll.getScrollCount();
        game.tap(game.label(text -> pity.contentEquals(text), "pity"));
        assertEquals(scrollsUsed + 1, state.runStatistics.getScrollsUsed());
        assertEquals(scrollCount, scroll.getScrollCount());

        // A treasure chest in the party's room is looted: it opens and spills its loot.
        String loot = state.lang.get(phone ? "main_treasure_chest_loot_small" : "main_treasure_chest_loot_instruction");
        game.playUntil(() -> game.showsText(loot), 30000);
        TreasureChest chest = chestInPartyRoom(state);
        Room room = chest.getTreasureRoom();
        int drops = room.getDrops() == null ? 0 : room.getDrops().size;
        game.tap(game.label(text -> loot.contentEquals(text), "loot"));
        assertTrue(chest.isChestOpened());
        assertTrue(room.getDrops().size > drops);

        // A pinch outwards zooms in, inwards zooms out.
        CanvasPanel canvas = game.actors(CanvasPanel.class).first();
        float zoom = state.projection.getZoom();
        game.pinch(canvas, 2f);
        assertTrue(state.projection.getZoom() > zoom);
        zoom = state.projection.getZoom();
        game.pinch(canvas, 0.5f);
        assertTrue(state.projection.getZoom() < zoom);

        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    @Test
    public void anUpgradeIsBoughtOnlyWhenItsCostIsMet() {
        GameHarness game = startFromSave(false);
        State state = game.state();
        game.play(2);
        IntUpgradeSetting rarity = state.upgradeSettings.betterItemRarityChance;
        IntUpgradeSetting levelBonus = state.upgradeSettings.itemLevelBonus;
        long kills = state.party.getKills();
        int cost = rarity.getCurrentCost();
        int chance = rarity.getCurrentValue();
        assertTrue(cost <= kills && kills - cost < levelBonus.getCurrentCost());

        game.tap(game.label(text -> rarity.getTitle().contentEquals(text), "rarity upgrade"));
        assertEquals(kills - cost, state.party.getKills());
        assertTrue(rarity.getCurrentValue() > chance);
        assertTrue(rarity.getCurrentCost() > cost);

        // The kills left are too few for the next one: its button does nothing.
        int bonus = levelBonus.getCurrentValue();
        game.tap(game.label(text -> levelBonus.getTitle().contentEquals(text), "level bonus upgrade"));
        assertEquals(kills - cost, state.party.getKills());
        assertEquals(bonus, levelBonus.getCurrentValue());
    }

    @Test
    public void aPotionTypeWorksOnceAtATimeUntilItWearsOff() {
        GameHarness game = startFromSave(false);
        State state = game.state();
        GameWorld world = state.getGameWorld();
        game.play(2);
        Array<Potion> potions = world.potionInventory.getPotions();
        Potion first = potions.get(4);
        Potion second = potions.get(5);
        assertEquals(first.getPotionType(), second.getPotionType());

        // While one potion of a type works, the other of that type cannot be drunk.
        long potionsUsed = state.runStatistics.getPotionsUsed();
        game.tap(game.actors(PotionButtonView.class).get(4));
        game.tap(game.actors(PotionButtonView.class).get(5));
        assertTrue(first.isPotionActive());
        assertFalse(second.isPotionActive());
        assertEquals(potionsUsed + 1, state.runStatistics.getPotionsUsed());

        // It works for its duration in turns, then leaves its slot and its effect ends.
        long end = world.turnNumber + SettingsValues.getPotionTurnDuration();
        game.playUntil(() -> world.turnNumber >= end - 1, 8000);
        assertTrue(first.isPotionActive());
        game.playUntil(() -> !potions.contains(first, true), 20);
        assertFalse(second.isPotionEffectActive());

        // Dropping a working potion ends its effect too.
        game.tap(game.actors(PotionButtonView.class).get(4));
        assertTrue(second.isPotionEffectActive());
        game.tap(game.labels(text -> "X".contentEquals(text)).get(4));
        assertFalse(second.isPotionEffectActive());
        assertEquals(4, potions.size);
    }

    @Test
    public void aScrollIsCastOnlyWhenUnlockedAndMonstersAreAbout() {
        GameHarness game = startFromSave(false);
        State state = game.state();
        GameWorld world = state.getGameWorld();
        game.play(2);
        Scroll scroll = state.scrollInventory.getScrolls().get(0);

        // On the world map there is nothing to cast at.
        game.tap(game.label(text -> scroll.getScrollTitle().contentEquals(text), "scroll"));
        assertEquals(30, scroll.getScrollCount());

        // In the castle, a locked scroll's button casts nothing.
        game.playUntil(() -> world.currentCastle != null && !state.monsterManager.getMonsters().isEmpty(), 3000);
        long scrollsUsed = state.runStatistics.getScrollsUsed();
        game.tap(game.labels(text -> state.lang.get("scroll_locked").contentEquals(text)).first());
        assertEquals(scrollsUsed, state.runStatistics.getScrollsUsed());
    }

    @Test
    public void aChestSpillsWhatItsKindHolds() {
        GameHarness game = startFromSave(true);
        State state = game.state();
        GameWorld world = state.getGameWorld();
        game.playUntil(() -> world.currentCastle != null, 3000);
        Room room = world.level.getRooms().get(0);
        long chests = state.runStatistics.getTreasureChestsLooted();
        long racks = state.runStatistics.getWeaponRacksLooted();
        long bookcases = state.runStatistics.getBookcasesLooted();

        Array<RoomDrop> drops = loot(state, room, TreasureChestType.TREASURE_CHEST);
        assertTrue(count(drops, GoldDrop.class) >= 10);
        assertTrue(count(drops, ItemDrop.class) > 0);
        assertTrue(count(drops, ScrollDrop.class) >= 2);
        assertEquals(0, count(drops, PotionDrop.class)); // every potion slot is taken

        drops = loot(state, room, TreasureChestType.WEAPON_RACK);
        assertEquals(drops.size, count(drops, ItemDrop.class));
        assertTrue(drops.size > 0);

        drops = loot(state, room, TreasureChestType.BOOK_CASE);
        assertEquals(drops.size, count(drops, ScrollDrop.class));
        assertTrue(drops.size >= 2);

        assertEquals(chests + 1, state.runStatistics.getTreasureChestsLooted());
        assertEquals(racks + 1, state.runStatistics.getWeaponRacksLooted());
        assertEquals(bookcases + 1, state.runStatistics.getBookcasesLooted());
    }

    /** Loots a new chest of the kind in the room, twice, and returns what it added to the room. */
    private static Array<RoomDrop> loot(State state, Room room, TreasureChestType type) {
        TreasureChestSetting setting = null;
        for (TreasureChestSetting candidate : TreasureChestSettings.SETTINGS) {
            if (candidate.getTreasureChestType() == type) {
                setting = candidate;
            }
        }
        Array<RoomDrop> drops = new Array<>();
        if (room.getDrops() != null) {
            drops.addAll(room.getDrops());
        }
        TreasureChest chest = new TreasureChest(state, room.getRoomMinLevelX(), room.getRoomMinLevelY(), room, setting, true);
        chest.setLootActive(true);
        int size = room.getDrops().size;
        chest.setLootActive(true);
        assertEquals(size, room.getDrops().size);
        Array<RoomDrop> added = new Array<>(room.getDrops());
        added.removeAll(drops, true);
        return added;
    }

    private static int count(Array<RoomDrop> drops, Class<? extends RoomDrop> type) {
        int count = 0;
        for (RoomDrop drop : drops) {
            count += type.isInstance(drop) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void pinchZoomStaysWithinItsLimits() {
        GameHarness game = startFromSave(true);
        State state = game.state();
        game.play(2);
        CanvasPanel canvas = game.actors(CanvasPanel.class).first();
        float scale = state.projection.calculateScreenScaleFactor();
        for (int i = 0; i < 8; i++) {
            game.pinch(canvas, 4f);
        }
        assertEquals(3f * scale, state.projection.getZoom(), 1e-4f);
        for (int i = 0; i < 16; i++) {
            game.pinch(canvas, 0.25f);
        }
        assertEquals(0.5f * scale, state.projection.getZoom(), 1e-4f);
    }

    @Test
    public void everyMainUpgradeFitsTheUpgradePanel() {
        for (boolean phone : new boolean[]{true, false}) {
            GameHarness game = startFromSave(phone);
            State state = game.state();
            game.play(2);
            if (phone) {
                game.tap("main_phone_tab_upgrades");
            }
            float panelWidth = game.actors(UpgradeContainer.class).first().getParent().getWidth();

            // Every upgrade of the main list, shown as the panel shows it.
            UpgradeContainer all = new UpgradeContainer(state, state.getGameWorld().upgradeCollections.mainUpgradeCollection,
                    true, state.gameView.getViewContext());
            game.stage().addActor(all);
            game.frames(2);
            for (UpgradeButton button : game.actors(UpgradeButton.class)) {
                assertTrue(button.getPrefWidth() + " > " + panelWidth, button.getPrefWidth() <= panelWidth);
            }
        }
    }

    private static LevelUpUpgrade availableLevelUp(State state) {
        for (Upgrade upgrade : state.getGameWorld().upgradeCollections.mainUpgradeCollection.getUpgrades()) {
            if (upgrade instanceof LevelUpUpgrade && upgrade.isUpgradeAvailable()) {
                return (LevelUpUpgrade) upgrade;
            }
        }
        throw new AssertionError("no level-up available");
    }

    private static TreasureChest chestInPartyRoom(State state) {
        for (PartyCharacter hero : state.adventurers) {
            TreasureChest chest = state.getGameWorld().treasureChestManager.getTreasureChestForRoom(hero.getPositionComponent().getCurrentRoom());
            if (chest != null) {
                return chest;
            }
        }
        throw new AssertionError("no chest in the party's room");
    }

    /**
     * Starts the game on a save that SaveManager wrote after a party had played for a while and
     * scheduled a castle attack: the party stands on the world map with six potions, scrolls and
     * an affordable level-up and settings upgrade.
     */
    static GameHarness startFromSave(boolean portrait) {
        try (InputStream in = MainScreenJobTest.class.getResourceAsStream("castle-scheduled-save.json")) {
            String save = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            RuntimeEnvironment.getApplication().getSharedPreferences("C2", Context.MODE_PRIVATE)
                    .edit().clear().putString("C2_V1_001", save).commit();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return GameHarness.start(portrait);
    }
}
