/*
 * Builds and holds one dungeon level on a shared tile grid. initializeLevel first resets the grid
 * and the game-state managers, then retries a subclass-supplied generator until it succeeds. It
 * then copies the generator's rooms, hallways and stairs and has each room and hallway write
 * rendering data into the tile grid. When digging, it also places the party at the entrance
 * stairs. Level coordinates convert to tile indices at 26 units per tile.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.dungeon.DungeonType;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class Level {

  protected final State state;
  protected final LevelTileGrid levelTileGrid;

  private final List<Room> rooms;
  private final List<Hallway> hallways;
  private Stairs entranceStairs;
  private Stairs exitStairs;

  private int levelCenterX;
  private int levelCenterY;

  private long levelSeed = 0L;

  public Level(State state, LevelTileGrid levelTileGrid) {
    this.rooms = new ArrayList<>();
    this.hallways = new ArrayList<>();
    this.state = state;
    this.levelTileGrid = levelTileGrid;
  }

  /**
   * Empties rooms, hallways and stairs and clears every tile in place, then reinitializes the
   * per-level managers so nothing from the previous level survives.
   */
  public void resetLevel() {
    rooms.clear();
    hallways.clear();

    entranceStairs = null;
    exitStairs = null;

    levelTileGrid.resetTileArray();

    initializeManagers();
  }

  /**
   * Treasure chests are initialized first, then scroll targeting, encounter, effects and finally
   * monsters are reset for the new level.
   */
  private void initializeManagers() {
    state.getGameWorld().treasureChestManager.initializeTreasureChestsForLevel();

    state.scrollTargetState.resetState();
    state.encounter.resetEncounter();
    state.effectManager.resetEffectManager();
    state.monsterManager.initializeMonsterManagerForLevel();
  }

  /**
   * The seed is stored before the generator is built, so getLevelSeed already reports the new seed
   * during generation.
   */
  public void initializeLevel(long levelSeed, DungeonType dungeonType, boolean digLevel) {
    this.resetLevel();

    this.levelSeed = levelSeed;

    LevelGenerator levelGenerator = getLevelGenerator(levelSeed, dungeonType);

    int numFails = 0;
    // There is no attempt limit; the loop ends only when generateLevel returns true. Each failure
    // clears the tiles so the next attempt starts from an empty grid.
    while (!levelGenerator.generateLevel()) {
      Log.info("Level.initializeLevel() LEVEL GEN FAIED. ATTEMPTING AGAIN.  Attempt #" + (++numFails));

      levelTileGrid.resetTileArray();
    }

    // addAll copies the generator's elements into this level's own lists, so later changes to the
    // generator's lists do not reach them.
    rooms.clear();
    hallways.clear();
    rooms.addAll(levelGenerator.getRooms());
    hallways.addAll(levelGenerator.getHallways());
    entranceStairs = levelGenerator.getEntranceStairs();
    exitStairs = levelGenerator.getExitStairs();

    // Runs after rooms and hallways are filled, since it only visits what those lists contain.
    setLevelRenderingData(dungeonType);

    if (digLevel) {
      entranceStairs.getOwnerRoom().setRoomVisible(true);
      populateCharacters(entranceStairs.getOwnerRoom());

      // Computed after populateCharacters has run the encounter generator, so monsters spawned for
      // the entrance room count toward allowing chest guarders.
      boolean canSpawnGuarders = !state.monsterManager.getMonsters().isEmpty();
      state.getGameWorld().treasureChestManager.addTreasureChestToRoomConditionally(entranceStairs.getOwnerRoom(), canSpawnGuarders);
    }
  }

  /**
   * Subclass hook that returns a fresh generator for the given seed and dungeon type.
   */
  protected abstract LevelGenerator getLevelGenerator(long levelSeed, DungeonType dungeonType);

  private void setLevelRenderingData(DungeonType dungeonType) {
    LevelTileSet levelTileSet = dungeonType.getDungeonTiles();
    LevelTile[][] levelTileArray = levelTileGrid.getLevelTileArray();

    for (Room room : rooms) {
      room.setRenderingData(levelTileSet, levelTileArray);
    }
    for (Hallway hallway : hallways) {
      hallway.setRenderingData(levelTileSet, levelTileArray);
    }
  }

  /**
   * Every adventurer and minion is placed before the encounter is generated in the same room.
   */
  private void populateCharacters(Room room) {
    for (PartyCharacter character : state.teams.getAdventurersAndMinions()) {
      addCharacterToLevel(character, room);
    }
    state.getGameWorld().encounterGenerator.generateEncounter(room);
  }

  /**
   * Clears the character's goals and state from any earlier level, then puts it on the room's
   * stairs with a skipped turn. All party members get the same stairs coordinates. The room must
   * have stairs, as the entrance room does.
   */
  private void addCharacterToLevel(PartyCharacter character, Room room) {
    PartyPositionComponent positionComponent = character.getPositionComponent();
    positionComponent.clearLevelGoals();
    positionComponent.clearLevelState();

    positionComponent.setCurrentRoom(room);
    character.setCharacterTurn(CharacterTurn.SKIP_TURN);

    Stairs stairs = room.getStairs();
    positionComponent.setLevelPosition(stairs.getStairsX(), stairs.getStairsY());
  }
  public LevelTile getLevelTileByIndex(int levelCol, int levelRow) {
    return this.levelTileGrid.getLevelTileByIndex(levelCol, levelRow);
  }

  public long getLevelSeed() {
    return levelSeed;
  }

  // Tiles are 26 units wide and high.
  public int getLevelCol(double levelX) {
    // The cast truncates toward zero: 51.9 / 26 ≈ 1.996 gives column 1, and -10.0 / 26 ≈ -0.38
    // gives column 0 rather than -1.
    return (int)(levelX / 26.0);
  }

  public int getLevelCol(int levelX) {
    // Integer division: 51 gives column 1 and 52 gives column 2.
    return levelX / 26;
  }

  public int getLevelRow(double levelY) {
    return (int)(levelY / 26.0);
  }

  public int getLevelRow(int levelY) {
    return levelY / 26;
  }

  public void setLevelCenter(int levelCenterX, int levelCenterY) {
    this.levelCenterX = levelCenterX;
    this.levelCenterY = levelCenterY;
  }

  public int getLevelCenterX() {
    return levelCenterX;
  }

  public int getLevelCenterY() {
    return levelCenterY;
  }

  public List<Room> getRooms() {
    return this.rooms;
  }

  public List<Hallway> getHallways() {
    return this.hallways;
  }

  public Stairs getExitStairs() {
    return exitStairs;
  }

  /**
   * Linear scan that returns the first room with a matching id, or null if none matches.
   */
  public Room getRoomById(int roomId) {
    for (Room room : rooms) {
      if (room.getRoomId() == roomId) {
        return room;
      }
    }
    return null;
  }

  /**
   * Same lookup as getRoomById, for hallways: first match or null.
   */
  public Hallway getHallwayById(int hallwayId) {
    for (Hallway hallway : hallways) {
      if (hallway.getHallwayId() == hallwayId) {
        return hallway;
      }
    }
    return null;
  }

}
