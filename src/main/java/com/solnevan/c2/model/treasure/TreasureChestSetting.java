/*
 * Describes one kind of chest: its id, its type, whether it sits on the wall tile itself, and four
 * sprite names covering the north and west sides in opened and closed states. Each getter looks
 * its name up in the given state's terrain spritesheet on every call; TreasureChest calls them
 * once when it is built.
 */
package com.solnevan.c2.model.treasure;

import com.solnevan.c2.State;
import com.solnevan.c2.sprite.StaticSprite;

public class TreasureChestSetting {
  private final String treasureChestSettingsId;
  private final TreasureChestType treasureChestType;
  private final boolean placedDirectlyOnWall;

  private final String westOpenedSprite;
  private final String westClosedSprite;
  private final String northOpenedSprite;
  private final String northClosedSprite;



  /**
   * Parameter order is north opened, north closed, west opened, west closed, unlike the field
   * order; the table in TreasureChestSettings depends on this order.
   */
  public TreasureChestSetting(
      String treasureChestSettingsId,
      TreasureChestType treasureChestType,
      boolean placedDirectlyOnWall,
      String northOpenedSprite,
      String northClosedSprite,
      String westOpenedSprite,
      String westClosedSprite
  ) {
    this.treasureChestSettingsId = treasureChestSettingsId;
    this.treasureChestType = treasureChestType;
    this.placedDirectlyOnWall = placedDirectlyOnWall;

    this.westOpenedSprite = westOpenedSprite;
    this.westClosedSprite = westClosedSprite;
    this.northOpenedSprite = northOpenedSprite;
    this.northClosedSprite = northClosedSprite;
  }

  public String getTreasureChestSettingsId() {
    return this.treasureChestSettingsId;
  }

  public TreasureChestType getTreasureChestType() {
    return this.treasureChestType;
  }

  public boolean isPlacedDirectlyOnWall() {
    return this.placedDirectlyOnWall;
  }

  public StaticSprite getWestOpenedSprite(State state) {
    return state.sprites.terrainSpritesheet.getSprite(westOpenedSprite);
  }

  public StaticSprite getWestClosedSprite(State state) {
    return state.sprites.terrainSpritesheet.getSprite(westClosedSprite);
  }

  public StaticSprite getNorthOpenedSprite(State state) {
    return state.sprites.terrainSpritesheet.getSprite(northOpenedSprite);
  }

  public StaticSprite getNorthClosedSprite(State state) {
    return state.sprites.terrainSpritesheet.getSprite(northClosedSprite);
  }
}
