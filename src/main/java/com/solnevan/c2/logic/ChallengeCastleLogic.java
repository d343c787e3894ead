/*
 * Challenge-mode castle handling that works on the challenge game world instead of the main one. A
 * conquest follows the base steps but also records the castle's dungeon number in challenge
 * statistics. It refreshes only the scheduled list, leaves dungeon purchase lists alone, and
 * reports completion to the challenge manager instead of victory logic. Attack scheduling does
 * nothing.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.automation.ItemEquipAutomation;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.ChallengeCastle;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.util.Log;

public class ChallengeCastleLogic extends CastleLogic {

    public ChallengeCastleLogic(State state) {
        super(state);
    }

    @Override
    public void onCastleConquered(Castle conqueredCastle) {

        GameWorld gameWorld = state.getChallengeGameWorld();
        // With no challenge world, the event is logged and dropped, so no terrain, statistics or
        // points change.
        if (gameWorld == null) {
            Log.error("ChallengeCastleLogic.onCastleConquered: GameWorld is null");
            return;
        }

        gameWorld.castleManager.unlockNeighborCastles(conqueredCastle);
        state.worldBlockGrid.generateWorldTerrain();
        state.statistics.incrementCastlesConquered();

        // Assumes every castle passed here is a ChallengeCastle; any other type throws
        // ClassCastException.
        ChallengeCastle challengeCastle = (ChallengeCastle) conqueredCastle;
        int dungeonNumber = challengeCastle.getCastleDungeonNumber();
        state.globalState.challengeStatistics.onChallengeDungeonConquered(dungeonNumber);

        gameWorld.castleManager.updateAttackScheduledCastleList(conqueredCastle);

        state.globalState.pointManager.addAdventurePoints(PointEventType.CONQUER_CASTLE);

        ItemEquipAutomation itemEquipAutomation = state.globalState.automationManager.getItemEquipAutomation();
        if (itemEquipAutomation.isAutomationEnabled() && !itemEquipAutomation.isLocked()) {
            itemEquipAutomation.onDungeonCleared();
        }

        // check for victory
        if (gameWorld.castleManager.getUnconqueredCastleCount() == 0) {
            state.challengeManager.onChallengeCompleted();
        }
    }

    @Override
    public void scheduleAttack(Castle castle) {
        // do nothing
    }
}
