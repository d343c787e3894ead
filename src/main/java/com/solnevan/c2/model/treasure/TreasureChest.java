/*
 * Holds one placed chest: its level coordinates, room, wall side and the setting it came from,
 * with the closed and opened sprites resolved once at construction. Two flags drive it: marking
 * loot active for the first time also marks the chest opened and tells state.treasureChestLogic
 * once, while setChestOpened(true) clears loot activity. The sprite returned follows the opened
 * flag.
 */
package com.solnevan.c2.model.treasure;

import com.solnevan.c2.State;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.sprite.StaticSprite;

public class TreasureChest {
  private final State state;

  private final int treasureLevelX;
  private final int treasureLevelY;
  private final Room treasureRoom;
  private final TreasureChestSetting treasureSettings;
  private final boolean westWall;

  private final TreasureChestType treasureChestType;

  private final StaticSprite closedSprite;
  private final StaticSprite openedSprite;

  private boolean chestOpened;
  private boolean lootActive;

  public TreasureChest(State state, int treasureLevelX, int treasureLevelY, Room treasureRoom, TreasureChestSetting treasureSettings, boolean westWall) {
    this.state = state;
    this.treasureLevelX = treasureLevelX;
    this.treasureLevelY = treasureLevelY;
    this.treasureRoom = treasureRoom;
    this.treasureSettings = treasureSettings;
    this.westWall = westWall;

    this.treasureChestType = treasureSettings.getTreasureChestType();
    // The wall side picks which sprite pair is used, and the pair is fixed for the chest's
    // lifetime.
    this.closedSprite = westWall ? treasureSettings.getWestClosedSprite(state) : treasureSettings.getNorthClosedSprite(state);
    this.openedSprite = westWall ? treasureSettings.getWestOpenedSprite(state) : treasureSettings.getNorthOpenedSprite(state);
  }

  public int getTreasureLevelX() {
    return this.treasureLevelX;
  }

  public int getTreasureLevelY() {
    return this.treasureLevelY;
  }

  public Room getTreasureRoom() {
    return this.treasureRoom;
  }

  public boolean isWestWall() {
    return this.westWall;
  }

  public TreasureChestType getTreasureChestType() {
    return this.treasureChestType;
  }

  public boolean isLootActive() {
    return this.lootActive;
  }

  public void setLootActive(boolean lootActive) {
    this.lootActive = lootActive;

    // Writes the field directly rather than calling setChestOpened, which would reset lootActive
    // to false; the chestOpened check keeps onTreasureChestOpened from firing again for the same
    // chest.
    if (this.lootActive && !this.chestOpened) {
      this.chestOpened = true;
      this.state.treasureChestLogic.onTreasureChestOpened(this);
    }
  }

  public boolean isChestOpened() {
    return this.chestOpened;
  }

  /**
   * Does not notify treasureChestLogic, so opening a chest here skips the hook that setLootActive
   * triggers.
   */
  public void setChestOpened(boolean chestOpened) {
    this.chestOpened = chestOpened;
    if (this.chestOpened) {
      this.lootActive = false;
    }
  }

  public StaticSprite getTreasureChestSprite() {
    return this.chestOpened ? openedSprite : closedSprite;
  }

  public String getTreasureChestSettingsId() {
    return this.treasureSettings.getTreasureChestSettingsId();
  }

  public boolean isDirectlyOnWall() {
    return this.treasureSettings.isPlacedDirectlyOnWall();
  }
}
