package com.solnevan.c2.model.party;

import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.gameWorld.GameWorld;

/**
 * Challenge goal: clear the dungeons of the nearest unconquered castle, then target that castle
 * itself.
 */
public class ChallengePartyGoal extends PartyGoal {

    public ChallengePartyGoal(State state, GameWorld gameWorld) {
        super(state, gameWorld);
    }

    @Override
    protected void determineRegionCastle() {
        if (this.currentRegionCastle != null && this.currentRegionCastle.isConquered()) {
            // The castle we are currently at has been conquered.
            this.currentRegionCastle = null;
        }

        if (this.currentRegionCastle != null) {
            // The party keeps visiting its current castle.
            return;
        }

        // Pick the unconquered castle closest to the main adventurer.
        this.currentRegionCastle = gameWorld.castleManager.getClosestUnconqueredCastle(this.state.mainAdventurer.getPositionComponent().getWorldPosition());
    }

    @Override
    protected void determineTargetDungeon() {
        // A shop or castle target takes precedence, so no dungeon is chosen while either is set.
        if (targetShop != null || targetCastle != null) {
            this.targetDungeon = null;
            return;
        }

        if (this.targetDungeon != null) {
            if (this.targetDungeon.isDungeonFarm()) {
                this.targetDungeon = null;
            } else if (this.targetDungeon.isCleared()) {
                this.targetDungeon = null;
            }
        }

        if (this.targetDungeon != null) {
            // Keep the current target dungeon.
            return;
        }

        // Assumes currentRegionCastle is set. Takes the first eligible dungeon in getDungeons()
        // order; if none qualifies, targetDungeon stays null.
        for (Dungeon dungeon : this.currentRegionCastle.getDungeons()) {
            if (dungeon.isCleared()) {
                continue;
            }
            if (dungeon.isConquered()) {
                continue;
            }
            if (dungeon.isDungeonFarm()) {
                continue;
            }

            this.targetDungeon = dungeon;
            break;
        }
    }

    @Override
    protected void determineTargetCastle() {
        if (this.currentRegionCastle == null) {
            setTargetCastle(null);
            return;
        }

        if (this.targetShop != null) {
            setTargetCastle(null);
            return;
        }

        // There is no return here, so the check below can set the castle target again in the same
        // call.
        if (this.targetCastle != null && !this.targetCastle.isDungeonsConquered()) {
            // The target castle still has unconquered dungeons.
            setTargetCastle(null);
        }

        // This clears the target only when the conquered castle is also the current target.
        if (this.currentRegionCastle.isConquered() && this.currentRegionCastle == this.targetCastle) {
            // The castle being targeted has already been conquered.
            setTargetCastle(null);
            return;
        }

        if (this.currentRegionCastle.isDungeonsConquered()) {
            // All dungeons of the current castle are conquered, so target the castle itself.
            setTargetCastle(this.currentRegionCastle);
        }
    }
}
