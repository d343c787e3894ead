/*
 * Keeps the classic world, created eagerly, and the challenge world, created on demand, and tracks
 * which one is current. Both worlds share one monster race table, name generator and tile grid.
 * Switching goes through switchToWorld: it records the offline time, resets minions and models,
 * repositions adventurers, unlocks the party's castle and reloads the level of the new world.
 * Lifecycle calls such as loadState and onLanguageChange reach the challenge world only when it
 * exists. A save-load reset or deleteChallengeWorld discards the challenge world.
 */
package com.solnevan.c2.model.gameWorld;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.level.LevelTileGrid;
import com.solnevan.c2.model.monster.MonsterNameGenerator;
import com.solnevan.c2.model.monster.MonsterRaces;
import com.solnevan.c2.util.Log;

public class WorldManager {
  private final State state;
  /**
   * Set in the constructor and afterwards changed only through setCurrentWorldInternal.
   */
  private GameWorld current;

  private final MonsterNameGenerator monsterNameGenerator;
  private final MonsterRaces monsterRaces;
  private final LevelTileGrid levelTileGrid;

  private final GameWorld classicWorld;
  /**
   * Null until first requested; resetForSaveLoad and deleteChallengeWorld set it back to null.
   */
  private ChallengeGameWorld challengeWorld;

  public WorldManager(State state) {
    this.state = state;

    this.monsterNameGenerator = new MonsterNameGenerator(state);
    this.monsterRaces = new MonsterRaces(state);
    this.levelTileGrid = new LevelTileGrid();

    this.classicWorld = new ClassicGameWorld(state,
                                             this.monsterRaces,
                                             this.monsterNameGenerator,
                                             this.levelTileGrid);

    this.current = this.classicWorld;
  }

  public GameWorld getCurrent() {
    return this.current;
  }

  /**
   * Builds and initializes the challenge world only on the first call; later calls return the same
   * instance.
   */
  public GameWorld createChallengeWorld() {
    assetChallengeWorldExists();
    return this.challengeWorld;
  }

  /**
   * Lazy creation also runs initializeState, so the new world is ready before
   * setCurrentWorldInternal sees it.
   */
  private void assetChallengeWorldExists() {
    if (this.challengeWorld == null) {
      this.challengeWorld = new ChallengeGameWorld(state,
                                                   this.monsterRaces,
                                                   this.monsterNameGenerator,
                                                   this.levelTileGrid);
      this.challengeWorld.initializeState();
    }
  }

  public GameWorld getClassicWorld() {
    return classicWorld;
  }

  /**
   * Unlike createChallengeWorld, this returns null when no challenge world exists yet.
   */
  public GameWorld getChallengeWorld() {
    return challengeWorld;
  }

  /**
   * Identifiers other than the two known constants, including null, are ignored.
   */
  public void switchToWorld(WorldIdentifier worldIdentifier) {
    if (worldIdentifier == WorldIdentifier.CLASSIC) {
      switchWorld(classicWorld);
    } else if (worldIdentifier == WorldIdentifier.CHALLENGE) {
      switchWorld(createChallengeWorld());
    }
  }

  private void switchWorld(GameWorld newWorld) {
    if (newWorld == null) {
      Log.error("WorldManager.switchWorld(): world is null");
      return;
    }

    Log.info("  - WorldManager switchWorld() worldIdentifier: " + newWorld.worldIdentifier);
    // A switch to the world that is already current is rejected, so the reset steps below never
    // run for a no-op switch.
    if (this.current == newWorld) {
      Log.error("WorldManager.switchWorld(): current world unchanged");
      return;
    }

    state.globalState.offlineTimestamp = System.currentTimeMillis();

    state.minionManager.initializeMinionManager();

    // Order matters here: current must point at the new world first, because the model reset,
    // adventurer positions and castle unlock all work from this.current.
    setCurrentWorldInternal(newWorld);
    state.gameModelLogic.resetModelsForWorldChange();
    this.current.world.initializeAdventurerWorldPositions();

    this.current.castleManager.unlockCastleContainingParty();

    reloadLevel();
  }

  /**
   * Clears the level data, then rebuilds the level from where the party stands. An unconquered
   * castle is checked first, then a dungeon that is not a farm; otherwise the plain level is
   * reset.
   */
  public void reloadLevel() {
    this.current.partyGoal.clearLevelData();

    if (!this.current.worldActive) {
      if ((this.current.currentCastle != null) && !this.current.currentCastle.isConquered()) {
        this.current.partyGoal.reloadCastleLevel(this.current.currentCastle);
        return;
      } else if (this.current.currentDungeon != null && !this.current.currentDungeon.isDungeonFarm()) {
        this.current.partyGoal.reloadDungeonLevel(this.current.currentDungeon);
        return;
      } else {
        Log.info("WorldManager.reloadLevel(): World is not active, but there is no dungeon or castle");
        this.current.level.resetLevel();
        GameWorld world = state.getGameWorld();
        world.currentDungeon = null;
        world.currentCastle = null;
        world.worldActive = true;
        return;
      }
    }
    this.current.level.resetLevel();
  }

  /**
   * Any identifier other than CHALLENGE, including null, gives the classic world; asking for
   * CHALLENGE creates that world if needed.
   */
  public GameWorld getGameWorld(WorldIdentifier worldIdentifier) {
    if (worldIdentifier == WorldIdentifier.CHALLENGE) {
      return createChallengeWorld();
    }
    return this.classicWorld;
  }

  public void initializeState() {
    this.classicWorld.initializeState();
    if (this.challengeWorld != null) {
      this.challengeWorld.initializeState();
    }
    setCurrentWorldInternal(classicWorld);
  }

  /**
   * The challenge world is discarded rather than reset, so a later switch builds a fresh one.
   */
  public void resetForSaveLoad(boolean prestigeOnly) {
    Log.info("  - WorldManager resetForSaveLoad()");
    this.classicWorld.resetForSaveLoad(prestigeOnly);
    this.challengeWorld = null;
    setCurrentWorldInternal(classicWorld);
  }

  public void resetForContinue() {
    Log.info("  - WorldManager resetForContinue()");
    this.classicWorld.resetForContinue();
    setCurrentWorldInternal(classicWorld);
  }

  /**
   * Does nothing when newWorld is already current; otherwise it initializes an uninitialized world
   * as a fallback.
   */
  private void setCurrentWorldInternal(GameWorld newWorld) {
    if (this.current != newWorld) {
      this.current = newWorld;
      Log.info("  - WorldManager setCurrentWorldInternal() GAME WORLD=" + newWorld.worldIdentifier);

      if (!this.current.isInitialized()) {
        // this should never happen, logic should make sure world is initialized before being set as the current world
        Log.error("  - WorldManager.setCurrentWorldInternal(): Game world is not initialized yet.");
        this.current.initializeState();
      }
    }
  }

  public void onLanguageChange() {
    this.classicWorld.onLanguageChange();
    if (this.challengeWorld != null) this.challengeWorld.onLanguageChange();
  }

  public void loadState() {
    this.classicWorld.loadState();
    if (this.challengeWorld != null) this.challengeWorld.loadState();
  }

  public void resetChallengeWorld() {
    Log.info("  - WorldManager resetChallengeWorld()");
    assetChallengeWorldExists();
    this.challengeWorld.resetForNewChallenge();
  }

  /**
   * While the challenge world is current, this only logs an error. Otherwise it clears each
   * adventurer's challenge position before dropping the world.
   */
  public void deleteChallengeWorld() {
    Log.info("  - WorldManager deleteChallengeWorld()");
    if (current == challengeWorld) {
      Log.error("WorldMaanger.deleteChallengeWorld() CHALLENGE WORLD is current.");
    } else {
      for (AdventurerCharacter adventurer : state.adventurers) {
        adventurer.setChallengePositionComponent(null);
      }

      Log.info("WorldManager.deleteChallengeWorld() Setting CHALLENGE world to null.");
      this.challengeWorld = null;
    }
  }
}
