/*
 * Holds one castle's map position, its region blocks, its dungeons and its progress flags, and
 * moves the castle through a fixed lifecycle. The region starts locked. Once it is unlocked and
 * all its dungeons are cleared, recalculateDungeonsConqueredState takes a monster level from the
 * shared CastleManager counter and reports the castle as attack-ready. enterCastle builds the
 * castle level from a seed fixed by the block coordinates. exitCastleLevel returns to the world
 * map, marks the castle conquered and notifies the castle logic, while resetCastle restores the
 * starting flags.
 */
package com.solnevan.c2.model.castle;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.model.world.WorldUtil;
import com.solnevan.c2.util.Hash;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Castle {
    private final State state;

    private final String castleId;

    private String castleName;

    private boolean conquered;
    private boolean attackScheduled;

    private boolean dungeonsConquered;

    /**
     * Starts true, so a new castle is never ready for attack until its region is unlocked;
     * resetCastle restores this value.
     */
    private boolean castleRegionLocked = true;

    private final int castleBlockCol;
    private final int castleBlockRow;
    private final int castleWorldCol;
    private final int castleWorldRow;

    /**
     * A derived value that recalculateDungeonsConqueredState rebuilds from the dungeon list.
     */
    private int conqueredDungeonCount;

    /**
     * Stays zero until all dungeons are cleared, then takes the manager's counter value at that
     * moment.
     */
    private int requiredMonsterLevel;

    private final List<CastleRegionBlock> regionBlocks = new ArrayList<>();
    private final List<Dungeon> dungeons = new ArrayList<>();

    public Castle(State state,
                  String castleId,
                  String castleName,
                  int castleBlockCol,
                  int castleBlockRow,
                  int castleWorldCol,
                  int castleWorldRow) {
        this.state = state;
        this.castleId = castleId;
        this.castleName = castleName;

        this.castleBlockCol = castleBlockCol;
        this.castleBlockRow = castleBlockRow;
        this.castleWorldCol = castleWorldCol;
        this.castleWorldRow = castleWorldRow;
    }

    public void resetCastle() {
        this.conquered = false;
        this.castleRegionLocked = true;
        this.attackScheduled = false;
        this.conqueredDungeonCount = 0;
        this.requiredMonsterLevel = 0;
        // A castle with no dungeons counts as cleared from the start, so it only waits on the
        // region unlock.
        this.dungeonsConquered = dungeons.isEmpty();
    }

    public State getState() {
        return state;
    }

    /**
     * Call this after the flags are restored from saved state. A castle already marked
     * dungeonsConquered or conquered just takes the full count and does not bump the shared
     * monster level a second time.
     */
    public void onCastleLoadState() {
        recalculateDungeonsConqueredState();
    }

    public String getCastleId() {
        return castleId;
    }

    public String getCastleName() {
        return castleName;
    }

    public void setCastleName(String castleName) {
        this.castleName = castleName;
    }

    public boolean isConquered() {
        return conquered;
    }

    public void setConquered(boolean conquered) {
        this.conquered = conquered;
    }

    public boolean isDungeonsConquered() {
        return dungeonsConquered;
    }

    public void setDungeonsConquered(boolean dungeonsConquered) {
        this.dungeonsConquered = dungeonsConquered;
    }

    public boolean isAttackScheduled() {
        return attackScheduled;
    }

    public void setAttackScheduled(boolean attackScheduled) {
        this.attackScheduled = attackScheduled;
    }

    public boolean isCastleReadyForAttack() {
        // All four conditions must hold. For example, an unlocked castle with its dungeons cleared
        // drops out as soon as an attack is scheduled or it is conquered.
        return !castleRegionLocked && !conquered && dungeonsConquered && !attackScheduled;
    }

    public boolean isCastleRegionLocked() {
        return castleRegionLocked;
    }

    public void setCastleRegionLocked(boolean castleRegionLocked) {
        this.castleRegionLocked = castleRegionLocked;
    }

    public int getRequiredMonsterLevel() {
        return requiredMonsterLevel;
    }

    public void setRequiredMonsterLevel(int requiredMonsterLevel) {
        this.requiredMonsterLevel = requiredMonsterLevel;
    }

    public int getCastleWorldX() {
        return WorldUtil.getWorldX(castleWorldCol);
    }

    public int getCastleWorldY() {
        return WorldUtil.getWorldY(castleWorldRow);
    }

    public int getCastleBlockCol() {
        return castleBlockCol;
    }

    public int getCastleBlockRow() {
        return castleBlockRow;
    }

    public int getCastleWorldCol() {
        return castleWorldCol;
    }

    public int getCastleWorldRow() {
        return castleWorldRow;
    }

    public void addRegionBlock(CastleRegionBlock regionBlock) {
        if (regionBlock == null) {
            Log.error("Castle.addRegionBlock: regionBlock is null");
            return;
        }
        regionBlocks.add(regionBlock);
    }

    public List<CastleRegionBlock> getRegionBlocks() {
        return regionBlocks;
    }

    public void addDungeon(Dungeon dungeon) {
        dungeons.add(dungeon);
    }

    public int getConqueredDungeonCount() {
        return conqueredDungeonCount;
    }

    public List<Dungeon> getDungeons() {
        return dungeons;
    }

    /**
     * Call this after one of this castle's dungeons becomes conquered, so the count and the attack
     * readiness are refreshed.
     */
    public void onDungeonCleared() {
        recalculateDungeonsConqueredState();
    }

    private void recalculateDungeonsConqueredState() {
        // Once the castle or its set of dungeons is done, every dungeon counts, without checking
        // each one.
        if (dungeonsConquered || conquered) {
            this.conqueredDungeonCount = this.dungeons.size();
        } else {
            this.conqueredDungeonCount = 0;
            for (Dungeon dungeon : this.dungeons) {
                if (dungeon.isConquered()) {
                    this.conqueredDungeonCount++;
                }
            }

            GameWorld gameWorld = state.getGameWorld();
            // This runs at most once per castle until reset, because the flag set here sends later
            // calls to the branch above. Example: with the manager counter at 1, the first castle
            // to clear its dungeons gets level 2 and the next gets 3.
            if (this.conqueredDungeonCount == this.dungeons.size()) {
                this.dungeonsConquered = true;
                gameWorld.castleManager.incrementNextRequiredMonsterLevel();
                this.requiredMonsterLevel = gameWorld.castleManager.getNextRequiredMonsterLevel();
            }

            // The castle is reported to the manager only when its region is also unlocked and no
            // attack is scheduled yet.
            if (isCastleReadyForAttack()) {
                gameWorld.castleManager.updateAttackReadyCastleList(this);
            }
        }
    }

    public void enterCastle() {
        GameWorld gameWorld = state.getGameWorld();
        gameWorld.currentCastle = this;
        // Passes the same seed on every entry and pauses the world map while the party is inside.
        gameWorld.level.initializeLevel(createLevelSeed(), DungeonType.CASTLE, true);
        gameWorld.worldActive = false;
    }

    /**
     * The seed depends only on the block column and row, so enterCastle and reloadLevel pass the
     * same value for a given castle.
     */
    public long createLevelSeed() {
        return Hash.hashCode(castleBlockCol, castleBlockRow, 1);
    }

    public void exitCastleLevel() {
        GameWorld gameWorld = state.getGameWorld();

        gameWorld.currentCastle = null;
        gameWorld.worldActive = true;

        // Each adventurer and minion drops the goals and state tied to the castle level and is set
        // to SKIP_TURN.
        for (PartyCharacter partyCharacter : state.teams.getAdventurersAndMinions()) {
            PartyPositionComponent ppc = partyCharacter.getPositionComponent();

            ppc.clearLevelGoals();
            ppc.clearLevelState();

            partyCharacter.setCharacterTurn(CharacterTurn.SKIP_TURN);
        }

        // The flags are set before the callback, so onCastleConquered already sees this castle as
        // conquered and no longer scheduled.
        this.attackScheduled = false;
        this.conquered = true;
        gameWorld.castleLogic.onCastleConquered(this);
    }

    public void reloadLevel() {
        Log.info("Castle.reloadLevel() castle=" + this.castleName);
        GameWorld gameWorld = state.getGameWorld();
        // Rebuilds the castle level with the enterCastle seed without touching currentCastle or
        // worldActive.
        gameWorld.level.initializeLevel(createLevelSeed(), DungeonType.CASTLE, true);
    }
}
