/*
 * Represents a corridor between two doors as an ordered list of grid positions and draws it into a
 * two-dimensional LevelTile array. updateLevelTiles writes map grid cells: first a 3x3 block of
 * WALL around every floor position, then FLOOR and the two DOOR cells on top of it. Sprites are
 * assigned separately, and only when setHallwayVisible switches the hallway from hidden to shown.
 * That step reads the tile set and array given to setRenderingData. It walks the positions in
 * order and picks door, edge and corner wall sprites from each position's previous and next
 * neighbour.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2I;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.sprite.StaticSpritesheet;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions are Vector2I values whose x is the first array index and whose y is the second, and
 * every method here indexes the tile arrays that way.
 */
public class Hallway {
    /**
     * Both stay null until setRenderingData runs, and assignHallwayTiles dereferences both, so
     * rendering data must be set before the hallway is first made visible.
     */
    private LevelTileSet dungeonTiles;
    private LevelTile[][] levelTileArray;

    /**
     * Stays 0 until setHallwayId assigns a value.
     */
    private int hallwayId = 0;
    /**
     * Order matters: assignHallwayTiles treats entries i-1 and i+1 as the path neighbours of entry
     * i, with the first entry next to doorA and the last next to doorB.
     */
    private final List<Vector2I> floorPositions = new ArrayList<>();
    /**
     * Holds the last value passed to setHallwayVisible, so sprites are assigned only on a
     * hidden-to-visible change.
     */
    private boolean hallwayVisible = false;

    private final State state;

    /**
     * Fixed at construction; getOppositeDoor compares against these by reference.
     */
    private final Door doorA;
    private final Door doorB;

    public Hallway(State state, Door doorA, Door doorB) {
        this.state = state;
        this.doorA = doorA;
        this.doorB = doorB;
    }

    /**
     * Must be called before setHallwayVisible(true). The array given here is the one
     * assignHallwayTiles paints, and it need not be the array later passed to updateLevelTiles.
     */
    public void setRenderingData(LevelTileSet dungeonTiles, LevelTile[][] levelTileArray) {
        this.dungeonTiles = dungeonTiles;
        this.levelTileArray = levelTileArray;
    }

    public int getHallwayId() {
        return hallwayId;
    }

    public void setHallwayId(int hallwayId) {
        this.hallwayId = hallwayId;
    }

    public Door getDoorA() {
        return doorA;
    }

    public Door getDoorB() {
        return doorB;
    }

    /**
     * Compares by reference, so a distinct but equal Door, or any door not owned by this hallway,
     * gives null.
     */
    public Door getOppositeDoor(Door door) {
        if (door == doorA) {
            return doorB;
        } else if (door == doorB) {
            return doorA;
        } else {
            return null;
        }
    }

    /**
     * Appends without bounds or duplicate checks, so callers must add positions in path order.
     */
    public void addFloorPosition(Vector2I position) {
        floorPositions.add(position);
    }

    /**
     * Returns the backing list itself, so a caller's additions change what updateLevelTiles and
     * assignHallwayTiles draw.
     */
    public List<Vector2I> getFloorPositions() {
        return floorPositions;
    }

    /**
     * Walls go first so that the floor and door writes afterwards overwrite the wall cells the 3x3
     * blocks lay over the path itself; in the other order the whole corridor would end up as WALL.
     */
    public void updateLevelTiles(LevelTile[][] levelTiles) {
        markWalls2(levelTiles);
        markFloor(levelTiles);
    }

    /**
     * Door cells are written after the floor loop, so a door position that is also in
     * floorPositions ends up DOOR rather than FLOOR.
     */
    private void markFloor(LevelTile[][] levelTileArray) {
        for (Vector2I floorPosition : floorPositions) {
            levelTileArray[floorPosition.getX()][floorPosition.getY()].setMapGridCell(MapGridCell.FLOOR);
        }

        levelTileArray[doorA.getDoorCol()][doorA.getDoorRow()].setMapGridCell(MapGridCell.DOOR);
        levelTileArray[doorB.getDoorCol()][doorB.getDoorRow()].setMapGridCell(MapGridCell.DOOR);
    }

    @SuppressWarnings("Duplicates")
    private void markWalls2(LevelTile[][] levelTileArray) {
        // Neighbouring blocks overlap, so the result is the union of all the 3x3 squares, which
        // markFloor then trims back to the path.
        for (Vector2I floorPosition : floorPositions) {
            markWallCube(levelTileArray, floorPosition.getX(), floorPosition.getY());
        }
    }

    @SuppressWarnings("Duplicates")
    private void markWallCube(LevelTile[][] levelTileArray, int col, int row) {
        LevelTile[] rowNMinus1 = levelTileArray[col - 1];
        LevelTile[] rowN = levelTileArray[col];
        LevelTile[] rowNPlus1 = levelTileArray[col + 1];

        rowNMinus1[row - 1].setMapGridCell(MapGridCell.WALL);
        rowNMinus1[row].setMapGridCell(MapGridCell.WALL);
        rowNMinus1[row + 1].setMapGridCell(MapGridCell.WALL);

        rowN[row - 1].setMapGridCell(MapGridCell.WALL);
        rowN[row].setMapGridCell(MapGridCell.WALL);
        rowN[row + 1].setMapGridCell(MapGridCell.WALL);

        rowNPlus1[row - 1].setMapGridCell(MapGridCell.WALL);
        rowNPlus1[row].setMapGridCell(MapGridCell.WALL);
        rowNPlus1[row + 1].setMapGridCell(MapGridCell.WALL);
    }

    public boolean isHallwayVisible() {
        return hallwayVisible;
    }

    public void setHallwayVisible(boolean hallwayVisible) {
        // Computed before the field changes, so sprites are reassigned on every false-to-true
        // change and never on true-to-true or on hiding.
        boolean assignTiles = hallwayVisible && !this.hallwayVisible;

        this.hallwayVisible = hallwayVisible;

        if (assignTiles) {
            assignHallwayTiles();
        }
    }

    /**
     * Every position gets the floor sprite first. Then each position is classified by its
     * neighbours: the first gets doorA's sprite, the last gets doorB's, and interior ones get wall
     * pieces on the cells beside the path. A one-position hallway gets only the floor sprite,
     * because prev and next are both null there, and an empty one gets nothing.
     */
    private void assignHallwayTiles() {
        StaticSpritesheet terrainSpritesheet = state.sprites.terrainSpritesheet;

        StaticSprite floorSprite = terrainSpritesheet.getSprite(dungeonTiles.floor);

        StaticSprite wallEw = terrainSpritesheet.getSprite(dungeonTiles.wall.EW);
        StaticSprite wallNs = terrainSpritesheet.getSprite(dungeonTiles.wall.NS);
        StaticSprite wallSw = terrainSpritesheet.getSprite(dungeonTiles.wall.SW);
        StaticSprite wallSe = terrainSpritesheet.getSprite(dungeonTiles.wall.SE);
        StaticSprite wallNw = terrainSpritesheet.getSprite(dungeonTiles.wall.NW);
        StaticSprite wallNe = terrainSpritesheet.getSprite(dungeonTiles.wall.NE);
        StaticSprite wallNsw = terrainSpritesheet.getSprite(dungeonTiles.wall.NSW);
        StaticSprite wallNse = terrainSpritesheet.getSprite(dungeonTiles.wall.NSE);
        StaticSprite wallNew = terrainSpritesheet.getSprite(dungeonTiles.wall.NEW);
        StaticSprite wallSew = terrainSpritesheet.getSprite(dungeonTiles.wall.SEW);

        for (Vector2I floorPosition : floorPositions) {
            levelTileArray[floorPosition.getX()][floorPosition.getY()].setTerrainSprite(floorSprite);
        }

        int hallwayLength = floorPositions.size();
        Vector2I prev = null;

        for (int i = 0; i < hallwayLength; i++) {
            Vector2I curr = floorPositions.get(i);
            Vector2I next = null;
            if (i + 1 < hallwayLength) {
                next = floorPositions.get(i + 1);
            }

            // Despite the names, currRow is the x coordinate and first index, and currCol is the y
            // coordinate and second index, as elsewhere in this class.
            int currRow = curr.getX();
            int currCol = curr.getY();
            // First position: doorA's sprite depends on its orientation and open state. Then the
            // two cells flanking it, across the direction of travel, get floor terrain and a
            // three-sided wall piece.
            if (prev == null && next != null) {
                LevelTile tile = levelTileArray[currRow][currCol];
                tile.setTerrainSprite(floorSprite);

                if (doorA.isEastWestDoor()) {
                    if (doorA.isDoorOpen()) {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.openW));
                    } else {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.closedW));
                    }
                } else {
                    if (doorA.isDoorOpen()) {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.openN));
                    } else {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.closedN));
                    }
                }

                // At most one branch below runs, tested in the order left, right, below, above, so
                // for a step that changes both coordinates the x comparison wins. Example: curr
                // (5,7) and next (4,7) give nextLeftCurr, so cells (5,6) and (5,8) get wallNsw.
                boolean nextBelowCurr = currCol > next.getY();
                boolean nextAboveCurr = currCol < next.getY();
                boolean nextLeftCurr = currRow > next.getX();
                boolean nextRightCurr = currRow < next.getX();

                if (nextLeftCurr) {
                    LevelTile leftTile = levelTileArray[currRow][currCol - 1];
                    leftTile.setTerrainSprite(floorSprite);
                    leftTile.setDecorationSprite(wallNsw);

                    LevelTile rightTile = levelTileArray[currRow][currCol + 1];
                    rightTile.setTerrainSprite(floorSprite);
                    rightTile.setDecorationSprite(wallNsw);
                } else if (nextRightCurr) {
                    LevelTile leftTile = levelTileArray[currRow][currCol - 1];
                    leftTile.setTerrainSprite(floorSprite);
                    leftTile.setDecorationSprite(wallNse);

                    LevelTile rightTile = levelTileArray[currRow][currCol + 1];
                    rightTile.setTerrainSprite(floorSprite);
                    rightTile.setDecorationSprite(wallNse);
                } else if (nextBelowCurr) {
                    LevelTile aboveTile = levelTileArray[currRow + 1][currCol];
                    aboveTile.setTerrainSprite(floorSprite);
                    aboveTile.setDecorationSprite(wallNew);

                    LevelTile belowTile = levelTileArray[currRow - 1][currCol];
                    belowTile.setTerrainSprite(floorSprite);
                    belowTile.setDecorationSprite(wallNew);
                } else if (nextAboveCurr) {
                    LevelTile aboveTile = levelTileArray[currRow + 1][currCol];
                    aboveTile.setTerrainSprite(floorSprite);
                    aboveTile.setDecorationSprite(wallSew);

                    LevelTile belowTile = levelTileArray[currRow - 1][currCol];
                    belowTile.setTerrainSprite(floorSprite);
                    belowTile.setDecorationSprite(wallSew);
                }
            }

            // The last position mirrors the first, using doorB and the direction back to prev; in
            // a two-position hallway, index 0 takes the branch above and index 1 takes this one.
            if (next == null && prev != null) {
                LevelTile tile = levelTileArray[currRow][currCol];
                tile.setTerrainSprite(floorSprite);

                if (doorB.isEastWestDoor()) {
                    if (doorB.isDoorOpen()) {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.openW));
                    } else {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.closedW));
                    }
                } else {
                    if (doorB.isDoorOpen()) {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.openN));
                    } else {
                        tile.setDecorationSprite(terrainSpritesheet.getSprite(dungeonTiles.door.closedN));
                    }
                }

                boolean prevAboveCurr = currCol < prev.getY();
                boolean prevBelowCurr = currCol > prev.getY();
                boolean prevRightCurr = currRow < prev.getX();
                boolean prevLeftCurr = currRow > prev.getX();

                if (prevLeftCurr) {
                    LevelTile leftTile = levelTileArray[currRow][currCol - 1];
                    leftTile.setTerrainSprite(floorSprite);
                    leftTile.setDecorationSprite(wallNsw);

                    LevelTile rightTile = levelTileArray[currRow][currCol + 1];
                    rightTile.setTerrainSprite(floorSprite);
                    rightTile.setDecorationSprite(wallNsw);
                } else if (prevRightCurr) {
                    LevelTile leftTile = levelTileArray[currRow][currCol - 1];
                    leftTile.setTerrainSprite(floorSprite);
                    leftTile.setDecorationSprite(wallNse);

                    LevelTile rightTile = levelTileArray[currRow][currCol + 1];
                    rightTile.setTerrainSprite(floorSprite);
                    rightTile.setDecorationSprite(wallNse);
                } else if (prevBelowCurr) {
                    LevelTile aboveTile = levelTileArray[currRow + 1][currCol];
                    aboveTile.setTerrainSprite(floorSprite);
                    aboveTile.setDecorationSprite(wallNew);

                    LevelTile belowTile = levelTileArray[currRow - 1][currCol];
                    belowTile.setTerrainSprite(floorSprite);
                    belowTile.setDecorationSprite(wallNew);
                } else if (prevAboveCurr) {
                    LevelTile aboveTile = levelTileArray[currRow + 1][currCol];
                    aboveTile.setTerrainSprite(floorSprite);
                    aboveTile.setDecorationSprite(wallSew);

                    LevelTile belowTile = levelTileArray[currRow - 1][currCol];
                    belowTile.setTerrainSprite(floorSprite);
                    belowTile.setDecorationSprite(wallSew);
                }
            }

            // Interior position: the directions to prev and next choose straight or corner walls.
            // Straight pieces pass replaceDecoration false and corners pass true, so a corner
            // always overrides a straight piece already on that cell, whichever position placed
            // it.
            if (prev != null && next != null) {
                boolean prevAboveCurr = currCol < prev.getY();
                boolean prevBelowCurr = currCol > prev.getY();
                boolean prevRightCurr = currRow < prev.getX();
                boolean prevLeftCurr = currRow > prev.getX();
                boolean nextBelowCurr = currCol > next.getY();
                boolean nextAboveCurr = currCol < next.getY();
                boolean nextLeftCurr = currRow > next.getX();
                boolean nextRightCurr = currRow < next.getX();

                if (prevAboveCurr && nextLeftCurr) {
                    // Turn from prev at larger y toward next at smaller x: the straight neighbours
                    // take wallNs and wallEw unless already decorated, and the diagonal cells at
                    // (+1,-1) and (-1,+1) take wallSw outright.
                    markWall(levelTileArray[currRow + 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow + 1][currCol - 1], floorSprite, wallSw, true);
                    markWall(levelTileArray[currRow][currCol - 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow - 1][currCol + 1], floorSprite, wallSw, true);
                } else if (prevAboveCurr && nextBelowCurr) {
                    markWall(levelTileArray[currRow - 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow + 1][currCol], floorSprite, wallNs, false);
                } else if (prevAboveCurr && nextRightCurr) {
                    markWall(levelTileArray[currRow - 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow - 1][currCol - 1], floorSprite, wallSe, true);
                    markWall(levelTileArray[currRow][currCol - 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow + 1][currCol + 1], floorSprite, wallSe, true);
                } else if (prevBelowCurr && nextLeftCurr) {
                    markWall(levelTileArray[currRow + 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow + 1][currCol + 1], floorSprite, wallNw, true);
                    markWall(levelTileArray[currRow][currCol + 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow - 1][currCol - 1], floorSprite, wallNw, true);
                } else if (prevBelowCurr && nextAboveCurr) {
                    markWall(levelTileArray[currRow - 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow + 1][currCol], floorSprite, wallNs, false);
                } else if (prevBelowCurr && nextRightCurr) {
                    markWall(levelTileArray[currRow - 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow - 1][currCol + 1], floorSprite, wallNe, true);
                    markWall(levelTileArray[currRow][currCol + 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow + 1][currCol - 1], floorSprite, wallNe, true);
                } else if (prevLeftCurr && nextBelowCurr) {
                    markWall(levelTileArray[currRow + 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow + 1][currCol + 1], floorSprite, wallNw, true);
                    markWall(levelTileArray[currRow][currCol + 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow - 1][currCol - 1], floorSprite, wallNw, true);
                } else if (prevLeftCurr && nextAboveCurr) {
                    markWall(levelTileArray[currRow + 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow + 1][currCol - 1], floorSprite, wallSw, true);
                    markWall(levelTileArray[currRow][currCol - 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow - 1][currCol + 1], floorSprite, wallSw, true);
                } else if (prevLeftCurr && nextRightCurr) {
                    // Straight run along x, so the cells on either side in y get wallEw.
                    markWall(levelTileArray[currRow][currCol - 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow][currCol + 1], floorSprite, wallEw, false);
                } else if (prevRightCurr && nextLeftCurr) {
                    markWall(levelTileArray[currRow][currCol - 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow][currCol + 1], floorSprite, wallEw, false);
                } else if (prevRightCurr && nextAboveCurr) {
                    markWall(levelTileArray[currRow - 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow - 1][currCol - 1], floorSprite, wallSe, true);
                    markWall(levelTileArray[currRow][currCol - 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow + 1][currCol + 1], floorSprite, wallSe, true);
                } else if (prevRightCurr && nextBelowCurr) {
                    markWall(levelTileArray[currRow - 1][currCol], floorSprite, wallNs, false);
                    markWall(levelTileArray[currRow - 1][currCol + 1], floorSprite, wallNe, true);
                    markWall(levelTileArray[currRow][currCol + 1], floorSprite, wallEw, false);
                    markWall(levelTileArray[currRow + 1][currCol - 1], floorSprite, wallNe, true);
                }
            }

            // Updated at the end of each pass so the following position sees this one as prev; the
            // first pass therefore always has prev null.
            prev = curr;
        }
    }

    /**
     * Cells whose grid cell is FLOOR, such as those written by markFloor, are skipped so walls
     * never cover the path. Other cells get floor terrain under the wall. With replaceDecoration
     * false, an existing decoration such as a door sprite or an earlier corner is kept.
     */
    private void markWall(LevelTile levelTile, StaticSprite terrainSprite, StaticSprite decorationSprite, boolean replaceDecoration) {
        if (levelTile.getMapGridCell() != MapGridCell.FLOOR) {
            levelTile.setTerrainSprite(terrainSprite);

            if (replaceDecoration) {
                levelTile.setDecorationSprite(decorationSprite);
            } else if (levelTile.getDecorationSprite() == null) {
                levelTile.setDecorationSprite(decorationSprite);
            }
        }
    }
}
