/*
 * Groups the floor string with the stair, door, wall and room-decoration tile sets of one dungeon
 * style; Level passes it to each room and hallway when it sets their rendering data.
 */
package com.solnevan.c2.model.level;

import java.util.List;

public class LevelTileSet {

  public final String floor;
  public final StairsTileSet stairs;
  public final DoorTileSet door;
  public final WallTileSet wall;
  public final List<RoomDecorationTileSet> roomDecorations;

  public LevelTileSet(String floor,
                      StairsTileSet stairs,
                      DoorTileSet door,
                      WallTileSet wall,
                      List<RoomDecorationTileSet> roomDecorations) {
    this.floor = floor;
    this.stairs = stairs;
    this.door = door;
    this.wall = wall;
    this.roomDecorations = roomDecorations;
  }
}
