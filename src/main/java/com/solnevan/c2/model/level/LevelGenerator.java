/*
 * Builds a level and reports success; the getters then expose its layout.
 */
package com.solnevan.c2.model.level;

import java.util.List;

public interface LevelGenerator {

  boolean generateLevel();

  List<Room> getRooms();

  List<Hallway> getHallways();

  Stairs getEntranceStairs();

  Stairs getExitStairs();
}
