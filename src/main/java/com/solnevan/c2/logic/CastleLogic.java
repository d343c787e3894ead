/*
 * Handles castle events in the main game world held by State. Scheduling an attack flags the
 * castle, then refreshes the castle manager's scheduled and ready lists. A conquest unlocks
 * neighbors, regenerates terrain, counts the castle, refreshes both lists, awards points, runs
 * equip automation and refreshes dungeon purchase lists. It ends the game once no castle is left
 * unconquered. Subclasses reuse the protected state and override either step.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.automation.ItemEquipAutomation;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.points.PointEventType;

import java.util.List;

public class CastleLogic {

    protected final State state;

    public CastleLogic(State state) {
        this.state = state;
    }

    public void scheduleAttack(Castle castle) {
        castle.setAttackScheduled(true);

        GameWorld gameWorld = state.getGameWorld();
        gameWorld.castleManager.updateAttackScheduledCastleList(castle);
        gameWorld.castleManager.updateAttackReadyCastleList(castle);
    }

    public void onCastleConquered(Castle conqueredCastle) {
        GameWorld gameWorld = state.getGameWorld();

        gameWorld.castleManager.unlockNeighborCastles(conqueredCastle);
        state.worldBlockGrid.generateWorldTerrain();
        state.statistics.incrementCastlesConquered();

        gameWorld.castleManager.updateAttackReadyCastleList(conqueredCastle);
        gameWorld.castleManager.updateAttackScheduledCastleList(conqueredCastle);

        state.globalState.pointManager.addAdventurePoints(PointEventType.CONQUER_CASTLE);

        ItemEquipAutomation itemEquipAutomation = state.globalState.automationManager.getItemEquipAutomation();
        if (itemEquipAutomation.isAutomationEnabled() && !itemEquipAutomation.isLocked()) {
            itemEquipAutomation.onDungeonCleared();
        }

        // A castle may have no dungeon list; null is skipped rather than treated as empty.
        List<Dungeon> dungeons = conqueredCastle.getDungeons();
        if (dungeons != null) {
            for (Dungeon dungeon : dungeons) {
                gameWorld.dungeonManager.updatePurchasableList(dungeon);
            }
        }

        // check for victory
        if (gameWorld.castleManager.getUnconqueredCastleCount() == 0) {
            state.victoryLogic.onGameCompletion();
        }
    }
}
