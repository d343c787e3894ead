/*
 * Runs the game's timing loop and reacts to the main game events. processGameLogic is called once
 * per frame: it adds the frame time to an accumulator, runs one game turn when 15.0 has built up,
 * and then always runs the per-frame updates. The turn step handles healing, minion expiry,
 * effects, the turns that characters choose, automatic scroll casting, dungeon timeouts and
 * achievements, each on its own turn counter. Separate entry points handle castle conquest and
 * victory, treasure chests, selling, farm purchases, and the setup and reset of run and global
 * models, all through the shared State object.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.gold.GoldDrop;
import com.solnevan.c2.model.inventory.Inventory;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.level.Level;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.party.Party;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.model.potion.PotionDrop;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDrop;
import com.solnevan.c2.model.statistics.VictoryStatistics;
import com.solnevan.c2.model.treasure.TreasureChest;
import com.solnevan.c2.model.treasure.TreasureChestType;
import com.solnevan.c2.model.world.World;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.PositionUtil;
import com.solnevan.c2.util.Rand;

import java.util.List;

public class GameLogic {
    /**
     * Number of turns between achievement evaluations, so evaluateAchievements runs on every 4th
     * turn.
     */
    private static final int ACHIEVEMENT_EVALUATION_TURNS = 4;
    /**
     * Number of turns between automatic scroll casts, counted only while monsters are present.
     */
    private static final int AUTO_FIRE_SCROLL_TURNS = 2;

    /**
     * A game "turn" is a fixed length of time. A frame is not. Frames are variable and map
     * to real time. Basically, a game turn is situation where the game world is updated with
     * new state and all characters/monsters/environment can update their state for the next turn.
     */
    private static final int HEAL_TURN_FRAMES = 3;
    /**
     * Number of turns between calls to manageDungeonTimeouts.
     */
    private static final int DUNGEON_EVALUATION_TURNS = 2;


    private final State state;

    /**
     * Holds the frame time added since the last turn; processGameLogic subtracts 15.0 from it for
     * each turn it runs.
     */
    private double elapsedTurnFrames;

    /**
     * Counts turns since the last healing pass and goes back to 0 when it reaches
     * HEAL_TURN_FRAMES.
     */
    private int healTurnCount;

    private int dungeonEvaluationTurnCounter;

    private int achievementEvaluationTurnCounter;
    /**
     * Counts turns with monsters present since the last automatic cast; it does not advance while
     * no monsters exist.
     */
    private int autoFireScrollTurnCount;
    /**
     * Position in the unlocked scroll list of the next scroll to auto-cast; wraps to 0 at the end
     * of the list.
     */
    private int autoFireScrollIndex;

    public GameLogic(State state) {
        this.state = state;

        elapsedTurnFrames = 0;
        healTurnCount = 0;
        dungeonEvaluationTurnCounter = 0;
        achievementEvaluationTurnCounter = 0;
        autoFireScrollTurnCount = 0;
        autoFireScrollIndex = 0;
    }

    /**
     * Unlocks the neighbouring castles and regenerates the world terrain before the castle lists
     * are updated, so the view and the manager see the new castle status. When no unconquered
     * castle is left, the game is won.
     */
    public void onCastleConquered(Castle castle) {
        castle.unlockNeighborCastles();

        state.castleManager.onCastleStatusChange();

        state.world.generateWorldTerrain();

        state.statistics.incrementCastlesConquered();

        state.castleManager.updateAttackReadyCastleList(castle);
        state.castleManager.updateAttackScheduledCastleList(castle);

        state.globalState.pointManager.addAdventurePoints(PointEventType.CONQUER_CASTLE);

        // Each dungeon of the conquered castle may now be offered for purchase; a castle with a
        // null dungeon list is skipped.
        List<Dungeon> dungeons = castle.getDungeons();
        if (dungeons != null) {
            for (Dungeon dungeon : dungeons) {
                state.dungeonManager.updatePurchasableList(dungeon);
            }
        }

        if (state.castleManager.getUnconqueredCastleCount() == 0) {
            onGameCompletion();
        }
    }

    /**
     * Increments both the global and the per-run victory counts, records the statistics, and then
     * saves, so the saved game already has gameWon set and the new counts.
     */
    private void onGameCompletion() {
        state.globalState.victoryCount++;
        state.victoryCount++;
        state.gameWon = true;

        updateVictoryStatistics();

        state.saveManager.saveGame();

        state.offlineLogic.disableOfflineMode();

        state.gameView.onGameWon();
    }

    /**
     * Updates per-run victory counters and keeps each global counter as the highest per-run value
     * seen. For example, if the run's solo count goes from 2 to 3 while the global value is 2, the
     * global value becomes 3; if the global value is 5, it stays 5. Party sizes 1 to 3 each have
     * their own counter, and only solo runs track victories by class.
     */
    private void updateVictoryStatistics() {
        VictoryStatistics partyVictoryStats = state.victoryStatistics;
        List<GameCharacter> party = state.adventurers;
        int partySize = party.size();
        VictoryStatistics globalVictoryStats = state.globalState.victoryStatistics;

        // Get the first adventure so we can reasonably count continuous party matching victory.
        GameCharacter firstCharacter = party.get(0);
        CharacterClass charClass = firstCharacter.getCharacterClass();

        // Update party victories by party size.
        if (partySize < 4) {
            if (partySize == 1) {
                int soloVictories = partyVictoryStats.getPartySize1Victories() + 1;
                partyVictoryStats.setPartySize1Victories(soloVictories);
                if (soloVictories > globalVictoryStats.getPartySize1Victories()) {
                    globalVictoryStats.setPartySize1Victories(soloVictories);
                }

                partyVictoryStats.incrementSoloClassVictories(charClass);
                int soloClassVictoryCount = partyVictoryStats.getSoloClassVictories(charClass);
                if (soloClassVictoryCount > globalVictoryStats.getSoloClassVictories(charClass)) {
                    globalVictoryStats.setSoloClassVictories(charClass, soloClassVictoryCount);
                }
            } else if (partySize == 2) {
                int duoVictories = partyVictoryStats.getPartySize2Victories() + 1;
                partyVictoryStats.setPartySize2Victories(duoVictories);
                if (duoVictories > globalVictoryStats.getPartySize2Victories()) {
                    globalVictoryStats.setPartySize2Victories(duoVictories);
                }
            } else {
                // Size 3
                int trioVictories = partyVictoryStats.getPartySize3Victories() + 1;
                partyVictoryStats.setPartySize3Victories(trioVictories);
                if (trioVictories > globalVictoryStats.getPartySize3Victories()) {
                    globalVictoryStats.setPartySize3Victories(trioVictories);
                }
            }
        }

        // Update the victory-by-class statistics
        for (GameCharacter character : party) {
            // Unlike the size counters, class victories are added to both the run and the global
            // totals, once for each party member, so a party with two members of one class adds 2
            // for that class.
            partyVictoryStats.incrementClassVictories(character.getCharacterClass());
            globalVictoryStats.incrementClassVictories(character.getCharacterClass());
        }

        updateGlobalCurrentContinueCount(partyVictoryStats, globalVictoryStats);

        // A party of 4 or more counts as a single-class victory only when every member has the
        // same class as the first member. The loop stops at the first mismatch.
        if (partySize >= 4) {
            boolean continuousVictory = true;
            for (int i = 1; i < partySize; i++) {
                GameCharacter character = party.get(i);
                if (charClass != character.getCharacterClass()) {
                    continuousVictory = false;
                    break;
                }
            }
            if (continuousVictory) {
                int continuousVictoryCount = partyVictoryStats.getSingleClassVictories() + 1;
                partyVictoryStats.setSingleClassVictories(continuousVictoryCount);
                if (continuousVictoryCount > globalVictoryStats.getSingleClassVictories()) {
                    globalVictoryStats.setSingleClassVictories(continuousVictoryCount);
                }
            }
        }
    }

    /**
     * Does nothing while the continue count is 0, which is the case for a run's first victory.
     * Otherwise it raises the run's maximum to the current count when that count is higher, then
     * raises the global maximum and the global current value when the run's values are higher.
     * Example: current 3, run max 2 and global max 4 give run max 3, and the global max stays 4.
     */
    private static void updateGlobalCurrentContinueCount(VictoryStatistics partyVictoryStats,
                                                         VictoryStatistics globalVictoryStats) {
        // Handle continuation victory counts.
        int currentContinueVictories = partyVictoryStats.getCurrentContinueCount();
        if (currentContinueVictories != 0) {
            // Only update continuation stats on victories with continuation (not the first victory).
            if (currentContinueVictories > partyVictoryStats.getMaxContinuationVictories()) {
                // Update the victory progression statistic.
                partyVictoryStats.setMaxContinuationVictories(currentContinueVictories);
            }

            if (partyVictoryStats.getMaxContinuationVictories() > globalVictoryStats.getMaxContinuationVictories()) {
                // The maximum is based on the current progress.
                globalVictoryStats.setMaxContinuationVictories(partyVictoryStats.getMaxContinuationVictories());
            }

            partyVictoryStats.setCurrentContinuationVictories(currentContinueVictories);

            if (partyVictoryStats.getCurrentContinuationVictories() >
                    globalVictoryStats.getCurrentContinuationVictories()) {
                globalVictoryStats.setCurrentContinuationVictories(partyVictoryStats.getCurrentContinuationVictories());
            }
        }
    }

    /**
     * Clears the won flag and leaves the rest of the reset to SaveLogic for the save slot.
     */
    public void onPrestigeButtonPress() {
        state.gameWon = false;
        state.eventTracker.trackEvent("c2_victory_prestige", "Decision: Prestige");
        SaveLogic.onResetSaveSlotButtonPress(state);
    }

    /**
     * Resets the run models first. This reset leaves state.victoryStatistics alone, so the
     * continue count survives it and can then be incremented and pushed to the global statistics.
     * After that the world is rebuilt, the castle that holds the party is unlocked, and the
     * party-creation hooks run before the game is saved.
     */
    public void onContinueAfterVictory() {
        state.gameWon = false;
        state.eventTracker.trackEvent("c2_victory_continue", "Decision: Continue");
        resetRunModelsForContinue();

        state.victoryStatistics.incrementCurrentContinueCount();
        updateGlobalCurrentContinueCount(state.victoryStatistics, state.globalState.victoryStatistics);

        state.world.initializeWorld();

        state.castleManager.unlockCastleContainingParty();

        state.teams.onPartyCreation();
        state.gameView.onPartyCreation();

        state.saveManager.saveGame();
    }

    /**
     * Every drop from a chest is placed near the chest position, and that position is first
     * clamped to the room shrunk by 26 on each side. Example: a room spanning X 100 to 400 allows
     * X from 126 to 374, so a chest at X 110 drops its loot around X 126. Each getNearbyPosition
     * call gets the same bounds.
     */
    public void onTreasureChestOpened(GameCharacter character, TreasureChest treasureChest) {
        Room room = treasureChest.getTreasureRoom();
        int halfMargin = 26;
        int minX = room.getRoomMinLevelX() + halfMargin;
        int maxX = room.getRoomMaxLevelX() - halfMargin;
        int minY = room.getRoomMinLevelY() + halfMargin;
        int maxY = room.getRoomMaxLevelY() - halfMargin;

        int x = treasureChest.getTreasureLevelX();
        int y = treasureChest.getTreasureLevelY();

        TreasureChestType chestType = treasureChest.getTreasureChestType();

        if (x < minX) {
            x = minX;
        } else if (x > maxX) {
            x = maxX;
        }

        if (y < minY) {
            y = minY;
        } else if (y > maxY) {
            y = maxY;
        }

        // Marks the chest opened before any loot is created, whatever the chest type.
        treasureChest.setChestOpened(true);

        // Only TREASURE_CHEST drops gold. Its count is 10 plus Rand.randomInt(10), and each drop's
        // value is the settings amount plus 1.
        if (chestType == TreasureChestType.TREASURE_CHEST) {
            int goldDropCount = 10 + Rand.randomInt(10);
            for (int i = 0; i < goldDropCount; i++) {
                int goldValue = SettingsValues.getGoldDropAmount(state.potionSettings, state.upgradeSettings) + 1;
                state.goldDropManager.addDrop(new GoldDrop(state.goldDropManager,
                        goldValue,
                        PositionUtil.getNearbyPosition(x, minX, maxX),
                        PositionUtil.getNearbyPosition(y, minY, maxY),
                        room));
            }
        }

        // Treasure chests and weapon racks both drop items, 7 plus Rand.randomInt(8) of them.
        if (chestType == TreasureChestType.TREASURE_CHEST || chestType == TreasureChestType.WEAPON_RACK) {
            int itemDropCount = 7 + Rand.randomInt(8);
            for (int i = 0; i < itemDropCount; i++) {
                state.itemDropManager.createItemDropForTreasureChest(PositionUtil.getNearbyPosition(x, minX, maxX),
                        PositionUtil.getNearbyPosition(y, minY, maxY),
                        room);
            }
        }

        // Treasure chests and bookcases drop scrolls chosen at random from the unlocked list. When
        // no scroll is unlocked, nothing is dropped, which also keeps randomInt from being called
        // with a size of 0.
        if (chestType == TreasureChestType.TREASURE_CHEST || chestType == TreasureChestType.BOOK_CASE) {
            int scrollDropCount = 2 + Rand.randomInt(5);

            List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();
            if (!unlockedScrolls.isEmpty()) {
                for (int i = 0; i < scrollDropCount; i++) {
                    Scroll scroll = unlockedScrolls.get(Rand.randomInt(unlockedScrolls.size()));
                    state.scrollDropManager.addDrop(new ScrollDrop(scroll,
                            PositionUtil.getNearbyPosition(x, minX, maxX),
                            PositionUtil.getNearbyPosition(y, minY, maxY),
                            room));
                }
            }
        }

        // Potion slot availability is checked again for each potion, so a drop is skipped once the
        // check fails.
        if (chestType == TreasureChestType.TREASURE_CHEST) {
            int potionDropCount = Rand.randomInt(2);
            for (int i = 0; i < potionDropCount; i++) {
                if (state.potionInventory.isPotionSlotAvailable()) {
                    Potion randomPotion = new Potion(state,
                            PotionDescriptions.DESCRIPTIONS[Rand.randomInt(PotionDescriptions.DESCRIPTIONS.length)]);
                    state.potionDropManager.addDrop(new PotionDrop(randomPotion,
                            PositionUtil.getNearbyPosition(x, minX, maxX),
                            PositionUtil.getNearbyPosition(y, minY, maxY),
                            room));
                }
            }
        }

        String infoText = state.lang.get("info_text_on_treasure_chest_opened");
        state.infoTextProcessor.addGeneralText(character, infoText, "#FFF");

        // Each chest type has its own statistic and adventure-point event; other types get only
        // the info text.
        switch (chestType) {
            case BOOK_CASE:
                state.statistics.incrementBookcasesLooted();
                state.globalState.pointManager.addAdventurePoints(PointEventType.LOOT_BOOKCASE);
                break;
            case WEAPON_RACK:
                state.statistics.incrementWeaponRacksLooted();
                state.globalState.pointManager.addAdventurePoints(PointEventType.LOOT_WEAPON_RACK);
                break;
            case TREASURE_CHEST:
                state.statistics.incrementTreasureChestsLooted();
                state.globalState.pointManager.addAdventurePoints(PointEventType.LOOT_TREASURE_CHEST);
                break;
            default:
                break;
        }
    }

    /**
     * Runs at most one turn per call. When the accumulator holds 32 after a long frame, one turn
     * runs, 17 is left over, and the next call runs another turn, so time that piles up is caught
     * up over later calls. The frame steps below run on every call, whether or not a turn ran.
     */
    public void processGameLogic(double frameSeconds) {
        elapsedTurnFrames += frameSeconds;
        if (elapsedTurnFrames >= 15.0) {
            state.turnNumber++;

            elapsedTurnFrames -= 15.0;

            healTurnCount++;
            // With HEAL_TURN_FRAMES at 3, healing runs on every third turn: the counter goes 1, 2,
            // 3 and is then reset.
            if (healTurnCount >= HEAL_TURN_FRAMES) {
                healTurnCount = 0;
                performHealingForTurn();
            }

            state.soundEffectManager.resetSoundsPerTurn();

            // Minion expiry is checked before effects and new turn choices, so a minion removed
            // here takes no part in this turn.
            validateMinionsForTurn();

            processCharacterEffects();

            // Characters choose their turns only after this turn's effects have been applied, so
            // an effect that disables a character this turn already makes it skip.
            processCharacterTurns();

            state.potionInventory.updatePotionsForTurn();
            state.globalState.rewards.updateRewardsForTurn();

            // The auto-fire counter only advances while the setting is on and monsters exist. With
            // AUTO_FIRE_SCROLL_TURNS at 2, a scroll is cast on every second turn that has
            // monsters.
            if (state.potionSettings.autoFiringScrollsEffect.isCurrentValue()) {
                if (!state.monsterManager.getMonsters().isEmpty()) {
                    autoFireScrollTurnCount++;
                    if (autoFireScrollTurnCount >= AUTO_FIRE_SCROLL_TURNS) {
                        autoFireScrollTurnCount = 0;

                        autoFireScroll();
                    }
                }
            }

            dungeonEvaluationTurnCounter++;
            if (dungeonEvaluationTurnCounter >= DUNGEON_EVALUATION_TURNS) {
                dungeonEvaluationTurnCounter = 0;

                state.dungeonManager.manageDungeonTimeouts();
            }

            achievementEvaluationTurnCounter++;
            if (achievementEvaluationTurnCounter >= ACHIEVEMENT_EVALUATION_TURNS) {
                achievementEvaluationTurnCounter = 0;

                state.globalState.achievementManager.evaluateAchievements();
            }
        }

        // Frame logic here.
        state.frameNumber++;

        // Blast forces move monsters before any character acts in this frame.
        applyCharacterForces(frameSeconds);

        performCharacterActions(frameSeconds);

        state.actionProcessor.processActions();

        state.effectManager.manageEffectsForFrame(frameSeconds);

        state.inventoryManager.updateInventoryForFrame();
        state.infoTextProcessor.updateTextForFrame(frameSeconds);

        // Upgrade collections and the point manager are not updated per frame while offline mode
        // is active.
        if (!state.globalState.offlineModeActive) {
            state.upgradeCollections.updateCollectionsForFrame();
            state.globalState.pointManager.updateForFrame();
        }

        // Runs last, so the world or level center follows positions after all of this frame's
        // movement.
        state.gameLogic.calculateCenterPositions();
    }

    /**
     * Cycles through the unlocked scrolls in order. The index is checked before use in case the
     * list has become shorter since the last cast, and wrapped after the increment. With 3
     * scrolls, casts go to indices 0, 1, 2, 0 and so on.
     */
    private void autoFireScroll() {
        List<Scroll> unlockedScrolls = state.scrollInventory.getUnlockedScrolls();

        if (autoFireScrollIndex >= unlockedScrolls.size()) {
            autoFireScrollIndex = 0;
        }

        // The scroll character is placed under the scroll's slot before casting, so the cast
        // starts from that slot's position.
        setupScrollCharacterPosition(autoFireScrollIndex);
        unlockedScrolls.get(autoFireScrollIndex).castScroll(true);

        autoFireScrollIndex++;
        if (autoFireScrollIndex >= unlockedScrolls.size()) {
            autoFireScrollIndex = 0;
        }
    }

    /**
     * Converts the slot's canvas point to level coordinates. The canvas X is 30 plus the index
     * times 126, so index 2 gives 282, and 30 is passed as the second value to both conversions.
     */
    public void setupScrollCharacterPosition(int index) {
        int scrollSlotWidth = 126;
        int canvasMargin = 30;
        int canvasX = canvasMargin + (index * scrollSlotWidth);

        int levelX = state.projection.canvasToLevelX(canvasX, canvasMargin);
        int levelY = state.projection.canvasToLevelY(canvasX, canvasMargin);

        state.scrollCharacter.getPositionComponent().setLevelPosition(levelX, levelY);
    }

    /**
     * Places the scroll character at the level point found by converting canvas values 50 and 280.
     */
    public void setupPityScrollCharacterPosition() {
        int pityMargin = 50;
        int levelX = state.projection.canvasToLevelX(pityMargin, 280);
        int levelY = state.projection.canvasToLevelY(pityMargin, 280);

        state.scrollCharacter.getPositionComponent().setLevelPosition(levelX, levelY);
    }

    /**
     * Sets the camera center to the average position of all adventurers, using world coordinates
     * while the world map is active and level coordinates otherwise. Sums are kept as doubles, and
     * the averages are cut to int.
     */
    private void calculateCenterPositions() {
        List<GameCharacter> adventurers = state.adventurers;

        int adventurerCount = adventurers.size();
        if (state.worldActive) {
            double avgX = 0;
            double avgY = 0;
            for (int i = 0; i < adventurerCount; i++) {
                GameCharacter adventurer = adventurers.get(i);
                PositionComponent positionComponent = adventurer.getPositionComponent();
                avgX += positionComponent.getWorldX();
                avgY += positionComponent.getWorldY();
            }
            state.world.setWorldCenter((int) (avgX / adventurerCount), (int) (avgY / adventurerCount));
        } else {
            double avgX = 0;
            double avgY = 0;
            for (int i = 0; i < adventurerCount; i++) {
                GameCharacter adventurer = adventurers.get(i);
                PositionComponent positionComponent = adventurer.getPositionComponent();
                avgX += positionComponent.getLevelX();
                avgY += positionComponent.getLevelY();
            }
            state.level.setLevelCenter((int) (avgX / adventurerCount), (int) (avgY / adventurerCount));
        }
    }

    /**
     * Heals every adventurer and minion once; this runs only on the turns chosen by the heal
     * counter.
     */
    private void performHealingForTurn() {
        List<GameCharacter> characters = state.teams.getAdventurersAndMinions();

        int size = characters.size();
        for (int i = 0; i < size; i++) {
            GameCharacter character = characters.get(i);

            character.getCharacteristicsComponent().healForTurn();
        }
    }

    /**
     * The party chooses its turn before the individual characters, and adventurers and minions
     * choose before monsters.
     */
    private void processCharacterTurns() {
        state.statistics.incrementTurnCount();

        state.party.choosePartyTurn();

        if (!state.worldActive) {
            // When on a level, allow gold, scrolls, potions and items that have dropped on the ground to be
            // re-claimed by any adventurer.
            state.goldDropManager.resetDropClaims();
            state.scrollDropManager.resetDropClaims();
            state.potionDropManager.resetDropClaims();
            state.itemDropManager.resetDropClaims();
        }

        List<GameCharacter> adventurersAndMinions = state.teams.getAdventurersAndMinions();
        chooseTurns(adventurersAndMinions);

        List<GameCharacter> monsters = state.monsterManager.getMonsters();
        chooseTurns(monsters);
    }

    /**
     * Dead characters are skipped completely and keep whatever turn they had. Disabled characters
     * get SKIP_TURN instead of choosing.
     */
    private void chooseTurns(List<GameCharacter> characters) {
        int characterCount = characters.size();
        for (int i = 0; i < characterCount; i++) {
            GameCharacter character = characters.get(i);
            if (!character.isCharacterDead()) {
                if (character.getCharacterEffectComponent().isCharacterDisabled()) {
                    character.setCharacterTurn(CharacterTurn.SKIP_TURN);
                } else {
                    character.chooseTurn();
                }
            }
        }
    }

    /**
     * Updates effects for the adventurer team first, passing true, and then for monsters, passing
     * false.
     */
    private void processCharacterEffects() {
        List<GameCharacter> monsters = state.monsterManager.getMonsters();
        List<GameCharacter> adventurersAndMinions = state.teams.getAdventurersAndMinions();

        int heroCount = adventurersAndMinions.size();
        for (int i = 0; i < heroCount; i++) {
            GameCharacter character = adventurersAndMinions.get(i);
            character.getCharacterEffectComponent().updateCharacterEffectsForTurn(true);
        }

        int monsterCount = monsters.size();
        for (int i = 0; i < monsterCount; i++) {
            GameCharacter character = monsters.get(i);
            character.getCharacterEffectComponent().updateCharacterEffectsForTurn(false);
        }
    }

    /**
     * Adventurers and minions act before monsters in each frame. The list sizes are read before
     * the loops start, so elements added during a loop are not reached in this frame.
     */
    private void performCharacterActions(double frameSeconds) {
        List<GameCharacter> monsters = state.monsterManager.getMonsters();
        List<GameCharacter> adventurersAndMinions = state.teams.getAdventurersAndMinions();

        int heroCount = adventurersAndMinions.size();
        for (int i = 0; i < heroCount; i++) {
            GameCharacter character = adventurersAndMinions.get(i);
            character.performFrameAction(frameSeconds);
        }

        int monsterCount = monsters.size();
        for (int i = 0; i < monsterCount; i++) {
            GameCharacter character = monsters.get(i);
            character.performFrameAction(frameSeconds);
        }
    }

    /**
     * Only monsters have blast forces applied, and only those whose position component reports
     * being blasted.
     */
    private void applyCharacterForces(double frameSeconds) {
        List<GameCharacter> monsters = state.monsterManager.getMonsters();

        int monsterCount = monsters.size();
        for (int i = 0; i < monsterCount; i++) {
            GameCharacter character = monsters.get(i);
            PositionComponent positionComponent = character.getPositionComponent();
            if (positionComponent.isBlasted()) {
                positionComponent.processBlastForceTurn(frameSeconds);
            }
        }
    }

    /**
     * Goes through the minion list from the end so that, if onMinionDeath removes the current
     * minion, the minions not yet visited keep their indices. A minion dies when its owner is
     * dead, or when a non-negative duration has run out. A negative duration means there is no
     * time limit.
     */
    private void validateMinionsForTurn() {
        List<GameCharacter> minions = state.minionManager.getMinions();
        for (int i = minions.size() - 1; i >= 0; i--) {
            GameCharacter minion = minions.get(i);
            GameCharacter owner = minion.getSummonedCharacterOwner();
            if (owner.isCharacterDead()) {
                createMinionDeathEffect(minion);
                state.deathLogic.onMinionDeath(minion);
            } else {
                long startTurn = minion.getSummonedCharacterStartTurn();
                long duration = minion.getSummonedCharacterTurnDuration();
                // Expiry example: start turn 10 and duration 5 give diffTurns 5 at turn 15, which
                // is not over the limit; at turn 16 the difference is 6 and the minion dies. A
                // start turn later than the current turn is logged, and the minion is kept.
                if (duration >= 0) {
                    if (startTurn > state.turnNumber) {
                        Log.error("minion bug: start turn in future.");
                    } else {
                        long diffTurns = state.turnNumber - startTurn;
                        if (diffTurns > duration) {
                            createMinionDeathEffect(minion);

                            state.deathLogic.onMinionDeath(minion);
                        }
                    }
                }
            }
        }
    }

    /**
     * The splat effect uses world or level coordinates to match the active view, with the same
     * point as start and end.
     */
    private void createMinionDeathEffect(GameCharacter minion) {
        Vector2D pos;
        if (state.worldActive) {
            pos = minion.getPositionComponent().getWorldPosition();
        } else {
            pos = minion.getPositionComponent().getLevelPosition();
        }

        state.effectManager.addEffect(new Effect(state,
                "Red Splat",
                pos,
                pos,
                false,
                EffectType.SPRITE_EFFECT,
                SoundEvent.MINION_DEATH));
    }

    /**
     * Goes through the inventory from the end so that removeItemAtIndex does not shift items not
     * yet visited. An item is sold only when its slot has an equipped item that the inventory item
     * is not better than; items for empty slots are kept. Each sale pays the item gold times the
     * markdown, cut to a whole number: 250 at 0.4 gives 100.
     */
    public void sellInventory(GameCharacter character) {
        Inventory characterInventory = character.getCharacterInventory();
        List<Item> itemsInInventory = characterInventory.getItems();
        if (itemsInInventory.isEmpty()) {
            return;
        }

        double itemMarkdown = SettingsValues.getItemMarkdownFraction();
        int itemsSoldCount = 0;
        long gold = 0;
        for (int i = itemsInInventory.size() - 1; i >= 0; i--) {
            Item item = itemsInInventory.get(i);
            Item equippedItem = character.getEquippedItem(item.getItemSlot());

            if (equippedItem != null && !item.isBetter(equippedItem)) {
                itemsSoldCount++;
                gold += (long) ((double) item.getItemGold() * itemMarkdown);

                state.globalState.pointManager.addAdventurePoints(PointEventType.SELL_ITEM);

                characterInventory.removeItemAtIndex(i);
            }
        }

        state.statistics.incrementItemsSold(itemsSoldCount);

        String soldMessage = state.lang.get("info_text_on_items_sold");
        state.infoTextProcessor.addGeneralText(character, soldMessage, "yellow");

        // The total of all sales goes to the shop's collected gold in one call, not to the party
        // directly.
        state.shopManager.addCollectedGold(gold);
    }

    /**
     * A party with gold exactly equal to the cost can buy the farm. The farm start turn records
     * the current turn number.
     */
    public void purchaseFarm(Dungeon dungeon, long cost) {
        if (state.party.getGold() < cost) {
            // Can't afford this.
            return;
        }

        state.party.subtractGold(cost);

        dungeon.setDungeonFarm(true);
        dungeon.setFarmStartTurn(state.turnNumber);

        state.dungeonManager.onFarmEstablished(dungeon);

        state.farmManager.addNearbyFarm(dungeon);

        state.statistics.incrementFarmsPurchased();
    }

    /**
     * Initializes managers in a fixed order, then clears the pause flag, sets the initialized
     * flag, and binds the statistics to the current and total statistics objects.
     */
    public void initializeState() {
        state.monsterTypeManager.initializeMonsterTypeManager();

        state.itemGenerator.initializeItems();

        state.goldDropManager.initializeGoldManager();

        state.scrollInventory.initializeScrollInventory();

        state.potionInventory.initializePotionInventory();

        state.globalState.rewards.initializeRewards();

        state.treasureChestManager.initializeTreasureChestManager();

        state.regionGrid.initializeRegionGrid();

        state.castleManager.initializeCastleManager();

        state.dungeonManager.initializeDungeonManager();

        state.farmManager.resetFarmManager();

        state.shopManager.resetShopManager();

        state.globalState.pointManager.resetPointManager();

        state.globalState.achievementManager.resetAchievementManager();

        state.gamePaused = false;
        state.globalState.gameInitialized = true;

        state.statistics.initializeStatistics(state.currentStatistics,
                state.globalState.totalStatistics);
    }

    /**
     * Always resets the run models, including the run victory count. The global models are reset
     * only on request, and rewards are reinitialized only when the second flag is also true.
     */
    public void resetGameModels(boolean resetGlobalGameModels, boolean initializeRewards) {
        resetRunModelsForSaveLoad(true);

        if (resetGlobalGameModels) {
            resetGlobalGameModels(initializeRewards);
        }
    }

    /**
     * Discards the party, clears the adventurers, clears the main and scroll characters, and
     * resets the per-run managers and the run's victory statistics. The shared steps in
     * resetRunModelsCommon run after the party is replaced.
     */
    public void resetRunModelsForSaveLoad(boolean resetVictories) {
        state.party = new Party(state);
        state.adventurers.clear();
        state.mainAdventurer = null;
        state.scrollCharacter = null;
        state.partyCreated = false;

        resetRunModelsCommon(resetVictories);

        state.inventoryManager.resetInventoryManager();

        state.scrollInventory.initializeScrollInventory();

        state.dungeonManager.resetDungeonManager();

        state.castleManager.resetCastleManager();

        state.upgradeCollections.resetCollections();
        state.monsterTypeManager.resetMonsterTypeManager();

        state.victoryStatistics.resetVictoryStatistics();
    }

    /**
     * Steps shared by the save/load reset and the continue reset. The turn number goes back to 0,
     * the world map becomes active with new World and Level objects, and the current dungeon and
     * castle are cleared. The run victory count is reset only when resetVictories is true.
     */
    private void resetRunModelsCommon(boolean resetVictories) {
        state.turnNumber = 0;

        state.encounter.resetEncounter();

        state.gameWon = false;
        if (resetVictories) {
            state.victoryCount = 0;
        }

        state.currentStatistics.resetStatistics();

        state.gamePaused = false;

        state.worldActive = true;
        state.world = new World(state);
        state.level = new Level(state);
        state.currentDungeon = null;
        state.currentCastle = null;

        state.potionInventory.initializePotionInventory();

        state.itemDropManager.resetItemDropManager();
        state.scrollTargetState.resetState();
        state.farmManager.resetFarmManager();
        state.shopManager.resetShopManager();
        state.actionProcessor.resetActionProcessor();
        state.effectManager.resetEffectManager();

        state.teams.initializeTeams();
        state.monsterManager.initializeMonsterManagerForLevel();
        state.minionManager.initializeMinionManager();
    }

    /**
     * Keeps the run's progress across the reset. The number of farmed dungeons and the next
     * required monster level are read before their managers are reset, then stored again, so
     * dungeon costs and castle requirements carry over. Each adventurer is then prepared again for
     * the new run.
     */
    private void resetRunModelsForContinue() {
        // Called when continuing the run after a victory.
        state.party.resetPartyForContinue();

        resetRunModelsCommon(false);
        int numberOfFarmedDungeons = state.dungeonManager.getFarmedDungeons().size();
        state.dungeonManager.resetDungeonManager();
        state.dungeonManager.setDungeonCostLevel(numberOfFarmedDungeons);

        int nextMonsterLevel = state.castleManager.getNextRequiredMonsterLevel();
        state.castleManager.resetCastleManager();
        state.castleManager.setNextRequiredMonsterLevel(nextMonsterLevel);

        List<GameCharacter> characters = state.adventurers;
        int characterCount = characters.size();
        for (int i = 0; i < characterCount; i++) {
            GameCharacter character = characters.get(i);
            character.initializeCharacterForContinue();
        }
    }

    /**
     * Clears global statistics, victory totals, points, achievements and save metadata. Rewards
     * are reinitialized only when the flag is true.
     */
    public void resetGlobalGameModels(boolean initializeRewards) {
        state.globalState.totalStatistics.resetStatistics();
        state.globalState.victoryStatistics.resetVictoryStatistics();

        state.globalState.victoryCount = 0;
        state.globalState.pointManager.resetPointManager();
        state.globalState.achievementManager.resetAchievementManager();
        state.globalState.saveMetadata.resetSaveMeta();

        if (initializeRewards) {
            state.globalState.rewards.initializeRewards();
        }
    }

    /**
     * Runs after the state has been loaded. It assigns a save ID when none is set, loads the
     * upgrade collections, applies each adventurer's skill tree upgrades again, and applies
     * offline progress only when that option is enabled.
     */
    public void loadState() {
        if (state.globalState.saveMetadata.getCurrentSaveId() == null) {
            Log.info("GameLogic.loadState() Assigning save ID");
            state.globalState.saveMetadata.initialize();
        }

        state.upgradeCollections.loadCollections();

        List<GameCharacter> characters = state.adventurers;
        int characterCount = characters.size();

        for (int i = 0; i < characterCount; i++) {
            GameCharacter character = characters.get(i);
            state.skillTreeManager.processSkillTreeUpgrades(character);
        }

        if (state.globalState.gameOptions.isOfflineProcessingEnabled()) {
            state.offlineLogic.applyOffline();
        }
    }
}
