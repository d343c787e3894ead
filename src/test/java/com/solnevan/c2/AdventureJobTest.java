package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.points.PointUpgradeSettingStates;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDrop;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDrop;
import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The adventure runs by itself. Once a party is created through the party-creation view,
 * frames alone advance turns: the party walks the world map, enters a dungeon (its name shows on
 * the main screen), fights and kills monsters, picks up gold, items and scrolls and earns the
 * experience that levels are bought with (no automation levels heroes; the level-up purchase is in
 * MainScreenJobTest); info texts and log entries appear. From a save the game wrote, the party
 * walks to the castle whose attack was scheduled and enters it. The rules behind it: a turn per
 * fifteen 60-fps units of game time, at most one per frame; clearing a dungeon's last level leaves
 * it conquered; a dungeon entered without a fight shows its name; potions and scrolls picked up
 * fill the inventory up to its limits.
 */
@RunWith(RobolectricTestRunner.class)
public class AdventureJobTest {

    @Test
    public void adventureRunsOnPhone() {
        adventureRuns(GameHarness.start(true));
    }

    @Test
    public void adventureRunsOnTablet() {
        adventureRuns(GameHarness.start(false));
    }

    @Test
    public void partyEntersScheduledCastleOnPhone() {
        entersScheduledCastle(MainScreenJobTest.startFromSave(true));
    }

    @Test
    public void partyEntersScheduledCastleOnTablet() {
        entersScheduledCastle(MainScreenJobTest.startFromSave(false));
    }

    private static void adventureRuns(GameHarness game) {
        State state = game.state();
        game.createParty("fighter", "rogue");
        GameWorld world = state.getGameWorld();
        PartyPositionComponent position = state.mainAdventurer.getPositionComponent();
        double startX = position.getWorldX();
        double startY = position.getWorldY();
        assertTrue(world.worldActive);

        game.playUntil(() -> world.currentDungeon != null, 3000);
        assertTrue(world.turnNumber > 0);
        assertTrue(position.getWorldX() != startX || position.getWorldY() != startY);

        boolean[] shown = {false, false, false};
        game.playUntil(() -> {
            shown[0] |= !state.infoTextProcessor.getInfoText().isEmpty();
            shown[1] |= game.showsText(state.lang.get("main_encounter_notification_encounter"));
            shown[2] |= world.currentDungeon != null && game.showsText(state.lang.format("main_dungeon_notification",
                    world.currentDungeon.getDungeonName(), world.currentDungeon.getCurrentLevelDisplay()));
            return shown[0] && shown[1] && shown[2] && state.party.getKills() > 0 && state.party.getGold() > 0
                    && state.party.getExperiencePoints() > 0 && state.runStatistics.getItemsFound() > 0
                    && scrollCount(state) > 0;
        }, 30000);
        assertTrue(state.recentLogs.getEntries().size > 0);
        assertEquals(GameScreenView.MAIN, game.screen());
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    private static void entersScheduledCastle(GameHarness game) {
        State state = game.state();
        GameWorld world = state.getGameWorld();
        assertTrue(world.worldActive);
        assertNotNull(world.castleManager.getClosestAttackScheduledCastle(state.mainAdventurer.getPositionComponent().getWorldPosition()));

        game.playUntil(() -> world.currentCastle != null, 3000);
        // The castle's guardians start an encounter at once; its name shows between encounters.
        String castleName = world.currentCastle.getCastleName();
        String encounter = state.lang.get("main_encounter_notification_encounter");
        game.playUntil(() -> game.showsText(encounter) || game.showsText(castleName), 100);
        assertTrue(state.monsterManager.getMonsters().size > 0);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    @Test
    public void aTurnRunsForEveryFifteenUnitsOfGameTime() {
        GameHarness game = MainScreenJobTest.startFromSave(false);
        State state = game.state();
        GameWorld world = state.getGameWorld();
        game.play(10);

        // A frame 1/30 s after the last adds two 60-fps units, so 150 frames make 20 turns.
        long turn = world.turnNumber;
        game.play(150);
        assertEquals(turn + 20, world.turnNumber);

        // No time passing runs no logic; a 2 s stall counts as two units only.
        long frame = state.frameNumber;
        game.frames(5);
        assertEquals(frame, state.frameNumber);
        turn = world.turnNumber;
        SystemClock.sleep(2000);
        game.frame();
        assertTrue(world.turnNumber <= turn + 1);

        // At most one turn runs per frame; the surplus carries over to the next frames.
        game.play(8);
        turn = world.turnNumber;
        state.frameLogic.processFrameLogic(45.0);
        assertEquals(turn + 1, world.turnNumber);
        state.frameLogic.processFrameLogic(0.0);
        state.frameLogic.processFrameLogic(0.0);
        state.frameLogic.processFrameLogic(0.0);
        assertEquals(turn + 3, world.turnNumber);
    }

    @Test
    public void clearingTheLastLevelLeavesTheDungeonConquered() {
        GameHarness game = GameHarness.start(true);
        State state = game.state();
        game.createParty("fighter", "rogue");
        GameWorld world = state.getGameWorld();
        game.playUntil(() -> world.currentDungeon != null, 3000);
        Dungeon dungeon = world.currentDungeon;

        // The party leaves by the stairs of each level in turn; the last one leads out.
        int levels = 0;
        while (world.currentDungeon != null && levels < 20) {
            assertEquals(levels, dungeon.getCurrentLevelIndex());
            world.partyGoal.exitLevel();
            levels++;
        }
        assertTrue(world.worldActive);
        assertTrue(dungeon.isCleared());
        assertTrue(dungeon.isConquered());
        assertEquals(1, state.runStatistics.getDungeonsCleared());
        assertEquals(levels, state.runStatistics.getLevelsCleared());

        // The party sets off for another dungeon.
        game.playUntil(() -> world.currentDungeon != null, 5000);
        assertNotEquals(dungeon, world.currentDungeon);
    }

    @Test
    public void aDungeonEnteredWithoutAFightShowsItsName() {
        GameHarness game = MainScreenJobTest.startFromSave(true);
        State state = game.state();
        GameWorld world = state.getGameWorld();
        game.play(1);
        assertTrue(world.worldActive);

        // The party arrives in a dungeon whose first room holds no monster.
        Dungeon dungeon = world.dungeonManager.getDiscoveredDungeons().get(0);
        dungeon.enterDungeon();
        for (GameCharacter monster : new Array<>(state.monsterManager.getMonsters())) {
            world.deathLogic.onMonsterDeath(state.mainAdventurer, monster);
        }
        assertTrue(state.encounter.isEncounterFinished());
        game.frame();
        assertTrue(game.showsText(state.lang.format("main_dungeon_notification", dungeon.getDungeonName(), 1)));
    }

    @Test
    public void thePartyPicksUpPotionsAndScrollsWithinTheirLimits() {
        GameHarness game = MainScreenJobTest.startFromSave(false);
        State state = game.state();
        GameWorld world = state.getGameWorld();
        game.playUntil(() -> world.currentCastle != null, 3000);
        Array<Potion> potions = world.potionInventory.getPotions();
        Scroll scroll = state.scrollInventory.getScrolls().get(0);
        assertEquals(6, potions.size);
        assertEquals(30, scroll.getScrollCount());

        // With every potion slot and the scroll stack full, what the party picks up is lost.
        Potion potion = world.potionCreator.createPotion();
        dropAndPickUp(game, scroll, potion);
        assertFalse(potions.contains(potion, true));
        assertEquals(30, scroll.getScrollCount());

        world.potionInventory.dropPotion(potions.get(0));
        scroll.decrementScrollCount();
        dropAndPickUp(game, scroll, potion);
        assertTrue(potions.contains(potion, true));
        assertEquals(30, scroll.getScrollCount());
    }

    @Test
    public void aHeroPicksUpEveryDropItMayInOneTurn() {
        GameHarness game = MainScreenJobTest.startFromSave(false);
        State state = game.state();
        PositionComponent hero = state.mainAdventurer.getPositionComponent();
        game.playUntil(() -> hero.getCurrentRoom() != null, 3000);
        Room room = hero.getCurrentRoom();
        // The loot point upgrade bought twice: three drops a turn.
        PointUpgradeSettingStates.lootPickUpBonus.applyUpgrade();
        PointUpgradeSettingStates.lootPickUpBonus.applyUpgrade();
        try {
            Array<GoldDrop> drops = new Array<>();
            for (int i = 0; i < 3; i++) {
                GoldDrop drop = new GoldDrop(state.sprites.getGoldDropSprite(10), 10, (int) hero.getLevelX(), (int) hero.getLevelY(), room);
                drops.add(drop);
                room.addDrop(drop);
            }
            game.playUntil(() -> drops.first().isPickedUp() || drops.get(1).isPickedUp() || drops.get(2).isPickedUp(), 10000);
            for (GoldDrop drop : drops) {
                assertTrue(drop.isPickedUp());
            }
        } finally {
            PointUpgradeSettingStates.lootPickUpBonus.resetUpgrade();
        }
    }

    /**
     * Drops a scroll and a potion where the first hero stands, as a slain monster does, and plays
     * until the party has picked both up.
     */
    private static void dropAndPickUp(GameHarness game, Scroll scroll, Potion potion) {
        PositionComponent hero = game.state().mainAdventurer.getPositionComponent();
        game.playUntil(() -> hero.getCurrentRoom() != null, 3000);
        Room room = hero.getCurrentRoom();
        ScrollDrop scrollDrop = new ScrollDrop(scroll, (int) hero.getLevelX(), (int) hero.getLevelY(), room);
        PotionDrop potionDrop = new PotionDrop(potion, (int) hero.getLevelX(), (int) hero.getLevelY(), room);
        room.addDrop(scrollDrop);
        room.addDrop(potionDrop);
        game.playUntil(() -> scrollDrop.isPickedUp() && potionDrop.isPickedUp(), 10000);
    }

    private static int scrollCount(State state) {
        int count = 0;
        for (Scroll scroll : state.scrollInventory.getScrolls()) {
            count += scroll.getScrollCount();
        }
        return count;
    }
}
