/*
 * Decides which rooms of a level get a chest, places each one on a random free tile along one of
 * two room edges, and indexes the results both as a list and by room id.
 * initializeTreasureChestsForLevel must run before a new level is filled, or both collections keep
 * the previous level's chests. Placement tries up to ten random tiles through one reusable
 * Vector2I, then converts the tile to level coordinates, shifting settings that are not placed
 * directly on the wall back by one tile.
 */
package com.solnevan.c2.model.treasure;

import com.solnevan.c2.State;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.level.RoomType;
import com.solnevan.c2.model.position.Vector2I;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureChestManager {
  private final List<TreasureChest> treasureChests = new ArrayList<>();
  private final Map<Integer, TreasureChest> treasureChestByRoomId = new HashMap<>();

  private final State state;

  /**
   * Scratch vector returned by the pick methods; the next pick overwrites it, so callers read X
   * and Y before picking again.
   */
  private final Vector2I workingPosition = new Vector2I();

  public TreasureChestManager(State state) {
    this.state = state;
  }

  public void initializeTreasureChestsForLevel() {
    this.treasureChests.clear();
    this.treasureChestByRoomId.clear();
  }

  public void addTreasureChestToRoomConditionally(Room room, boolean treasureRoom) {
    TreasureChest treasureChest = getTreasureChestForRoom(room);
    if (treasureChest == null) {

      // Treasure-type rooms skip both checks below and always get a chest whenever a location is
      // found.
      if (room.getRoomType() != RoomType.TREASURE) {
        // Non-treasure rooms need at least two doors unless treasureRoom is set.
        if (!treasureRoom && room.getDoors().size() < 2) {
          return;
        }

        double treasureChestChanceFraction = SettingsValues.getTreasureChestChanceFraction(this.state.upgradeSettings);
        // Rolls against the upgrade-dependent chance: with a fraction of 0.3, a roll of 0.5
        // returns here and a roll of 0.2 goes on.
        if (Math.random() > treasureChestChanceFraction) {
          return;
        }
      }

      TreasureChestSetting treasureChestSettings = TreasureChestSettings.getRandomSettings();

      boolean isWestWall = Math.random() < 0.5;

      Vector2I location = pickLocation(room, isWestWall);
      if (location == null) {
        Log.error("failed to find treasure chest location.");
        return;
      }

      // Tiles are 26 level units wide: tile (4, 7) gives (104, 182), and a chest on the west side
      // that is not placed on the wall moves to (78, 182).
      int levelX = location.getX() * 26;
      int levelY = location.getY() * 26;
      if (!treasureChestSettings.isPlacedDirectlyOnWall()) {
        if (isWestWall) {
          levelX -= 26;
        } else {
          levelY -= 26;
        }
      }

      TreasureChest newTreasureChest = new TreasureChest(this.state, levelX, levelY, room, treasureChestSettings, isWestWall);
      addTreasureChest(newTreasureChest);
    }
  }

  private Vector2I pickLocation(Room room, boolean isWestWall) {
    Vector2I location = null;
    boolean locationFound = false;
    int tryCount = 0;
    // Up to ten tries; if every pick is taken, the method returns null, and the caller logs the
    // error and places nothing.
    while (!locationFound && tryCount < 10) {
      if (isWestWall) {
        location = pickWestWallPosition(room);
      } else {
        location = pickNorthWallPosition(room);
      }
      locationFound = room.isWallPositionAvailable(location);

      if (!locationFound) {
        location = null;
      }
      tryCount++;
    }
    return location;
  }

  private Vector2I pickNorthWallPosition(Room room) {
    int startX = room.getRoomCol();
    // Uses the row at roomRow plus the room's tile height, with a column offset from
    // Rand.randomInt over the room's width.
    int y = room.getRoomRow() + room.getRoomTileHeight();
    int x = startX + Rand.randomInt(room.getRoomTileWidth());

    this.workingPosition.setVectorXY(x, y);
    return this.workingPosition;
  }

  private Vector2I pickWestWallPosition(Room room) {
    int x = room.getRoomCol() + room.getRoomTileWidth();
    int startY = room.getRoomRow();
    int y = startY + Rand.randomInt(room.getRoomTileHeight());

    this.workingPosition.setVectorXY(x, y);
    return this.workingPosition;
  }

  public List<TreasureChest> getTreasureChests() {
    return this.treasureChests;
  }

  public TreasureChest getTreasureChestForRoom(Room room) {
    if (room == null) {
      return null;
    }
    return this.treasureChestByRoomId.get(room.getRoomId());
  }

  public TreasureChestSetting getTreasureChestSettings(String treasureChestSettingsId) {
    // Linear search by id. The id must be non-null because equals is called on it, and an unknown
    // id is logged and falls back to the first entry.
    for (TreasureChestSetting settings : TreasureChestSettings.SETTINGS) {
      if (treasureChestSettingsId.equals(settings.getTreasureChestSettingsId())) {
        return settings;
      }
    }

    Log.error("TreasureChestManager.getTreasureChestSettings() Failed to find settings: " + treasureChestSettingsId);
    return TreasureChestSettings.SETTINGS[0];
  }

  public void addTreasureChest(TreasureChest treasureChest) {
    if (treasureChest == null) {
      return;
    }
    Room room = treasureChest.getTreasureRoom();
    if (room == null) {
      return;
    }
    this.treasureChests.add(treasureChest);
    // A second chest for the same room id replaces the map entry, while the list keeps both
    // chests.
    this.treasureChestByRoomId.put(room.getRoomId(), treasureChest);
  }
}
