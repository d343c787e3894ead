/*
 * Supplies neighbor nodes for a tile-based path search between two rooms, turning level tiles into
 * pooled TileSearchNode objects on demand. initializeGrid must set both rooms before any neighbor
 * query, because every rule consults them. findOrCreate maps each tile to at most one node per
 * search, so the search state on a node is shared wherever that tile is reached.
 * clearCacheForNextPath hands those nodes back to the pool and must run before the next search.
 * Moves go only in the four orthogonal directions and stay off the map border, off room corners
 * and off consecutive wall-band tiles.
 */
package com.solnevan.c2.model.level;

import java.util.ArrayList;
import java.util.List;

public class TileSearchGrid {

    private final TileSearchNodeCache searchNodeCache;

    /**
     * Parallel to nodeIds: the node at index i belongs to the id at index i, so both lists are
     * appended and cleared together.
     */
    private final List<TileSearchNode> nodes;
    private final List<String> nodeIds;

    /**
     * Indexed as [col][row], matching every lookup below.
     */
    private final LevelTile[][] levelTileArray;
    private final int mapCols;
    private final int mapRows;

    private Room roomA;
    private Room roomB;

    public TileSearchGrid(int mapCols,
                          int mapRows,
                          LevelTile[][] levelTileArray) {
        this.searchNodeCache = new TileSearchNodeCache();
        this.nodes = new ArrayList<>();
        this.nodeIds = new ArrayList<>();
        this.mapCols = mapCols;
        this.mapRows = mapRows;
        this.levelTileArray = levelTileArray;
    }

    public void initializeGrid(Room roomA,
                               Room roomB) {
        this.roomA = roomA;
        this.roomB = roomB;
    }

    /**
     * Appends the open orthogonal neighbors of the tile in the order up, left, right, down; the
     * caller's list is not cleared first. The direction code passed with each check tells
     * isOpenNeighbor which pair of side cells to test.
     */
    public void findNodeNeighbors(LevelTile levelTile,
                                  List<TileSearchNode> nodeNeighborsOut) {
        int col = levelTile.getLevelCol();
        int row = levelTile.getLevelRow();
        boolean insideRoom = roomA.containsColRow(col, row)
                || roomB.containsColRow(col, row);
        // True only for a tile outside both rooms for which wallIntersectsColRow reports a hit on
        // either room; isOpenNeighbor uses it to refuse a step from one such tile onto another.
        boolean nearRoom = !insideRoom
                && (roomA.wallIntersectsColRow(col, row)
                || roomB.wallIntersectsColRow(col, row));
        int upRow = row - 1;
        if (isOpenNeighbor(col, upRow, insideRoom, nearRoom, 0)) {
            // Indexing happens only after isOpenNeighbor has confirmed the target is at least one
            // cell inside every map edge, so it stays in range.
            nodeNeighborsOut.add(findOrCreate(levelTileArray[col][upRow]));
        }
        int leftCol = col - 1;
        if (isOpenNeighbor(leftCol, row, insideRoom, nearRoom, 3)) {
            nodeNeighborsOut.add(findOrCreate(levelTileArray[leftCol][row]));
        }
        int rightCol = col + 1;
        if (isOpenNeighbor(rightCol, row, insideRoom, nearRoom, 1)) {
            nodeNeighborsOut.add(findOrCreate(levelTileArray[rightCol][row]));
        }
        int downRow = row + 1;
        if (isOpenNeighbor(col, downRow, insideRoom, nearRoom, 2)) {
            nodeNeighborsOut.add(findOrCreate(levelTileArray[col][downRow]));
        }
    }

    public TileSearchNode findOrCreate(LevelTile levelTile) {
        // The id is unique per tile while row stays below mapRows; for example, with mapRows 20,
        // col 3 and row 7 give 3*20+7 = "67".
        String id = "" + (levelTile.getLevelCol() * mapRows + levelTile.getLevelRow());
        // Linear lookup, so each call costs time proportional to the nodes created so far for the
        // current search.
        int index = nodeIds.indexOf(id);
        if (index > -1) {
            return nodes.get(index);
        }
        // A pooled node comes back reinitialized, so it carries no cost, parent or flags from an
        // earlier search.
        TileSearchNode searchNode = searchNodeCache.getSearchNode(this, levelTile);
        nodes.add(searchNode);
        nodeIds.add(id);
        return searchNode;
    }

    /**
     * Without this, the next search would find the previous nodes through findOrCreate with their
     * old costs, parents and flags.
     */
    public void clearCacheForNextPath() {
        for (TileSearchNode node : nodes) {
            searchNodeCache.returnSearchNode(node);
        }
        nodes.clear();
        nodeIds.clear();
    }

    // direction: 0 = up, 1 = right, 2 = down, 3 = left
    private boolean isOpenNeighbor(int col,
                                   int row,
                                   boolean insideRoom,
                                   boolean nearRoom,
                                   int direction) {
        // The four edge checks reject any target on the outermost ring; with mapCols 10 only
        // columns 1 to 8 pass. They also keep the side-cell lookups at the end in range.
        int leftCol = col - 1;
        if (leftCol < 0) {
            return false;
        }
        int upRow = row - 1;
        if (upRow < 0) {
            return false;
        }
        int rightCol = col + 1;
        if (rightCol >= mapCols) {
            return false;
        }
        int downRow = row + 1;
        if (downRow >= mapRows) {
            return false;
        }
        boolean neighborIsInsideRoom = false;
        // roomA is tested first, so a cell inside both rooms is judged by roomA's corners only.
        if (roomA.containsColRow(col, row)) {
            neighborIsInsideRoom = true;
            if (isNearRoomCorner(col, row, roomA)) {
                return false;
            }
        } else if (roomB.containsColRow(col, row)) {
            neighborIsInsideRoom = true;
            if (isNearRoomCorner(col, row, roomB)) {
                return false;
            }
        }
        // A cell inside a room that is not near a corner is open whatever its grid cell value.
        if (neighborIsInsideRoom) {
            return true;
        }
        boolean neighborIsNearRoom = roomA.wallIntersectsColRow(col, row)
                || roomB.wallIntersectsColRow(col, row);
        // A wall-band target is open only when the current tile is not itself in a wall band, so a
        // path crosses a wall band in a single step.
        if (neighborIsNearRoom) {
            return !nearRoom;
        }
        // Outside rooms, both cells beside the direction of travel must be empty
        if (direction == 0 || direction == 2) {
            // Moving up or down into (5,4), for instance, requires (4,4) and (6,4) to be EMPTY.
            return levelTileArray[leftCol][row].getMapGridCell() == MapGridCell.EMPTY
                    && levelTileArray[rightCol][row].getMapGridCell() == MapGridCell.EMPTY;
        }
        return levelTileArray[col][upRow].getMapGridCell() == MapGridCell.EMPTY
                && levelTileArray[col][downRow].getMapGridCell() == MapGridCell.EMPTY;
    }

    /**
     * Treats minCol..maxCol and minRow..maxRow as inclusive bounds. It reports a hit when the cell
     * is within one row of minRow or maxRow and also within one column of minCol or maxCol. For a
     * room at col 10, row 4, width 6, height 5, the cell (11,5) is near a corner, while (12,4) is
     * not.
     */
    private boolean isNearRoomCorner(int col, int row, Room room) {
        int minCol = room.getRoomCol();
        int maxCol = minCol + room.getRoomTileWidth() - 1;
        int minRow = room.getRoomRow();
        int maxRow = minRow + room.getRoomTileHeight() - 1;
        if (Math.abs(minRow - row) < 2) {
            if (Math.abs(minCol - col) < 2) {
                return true;
            }
            if (Math.abs(maxCol - col) < 2) {
                return true;
            }
        }
        if (Math.abs(maxRow - row) < 2) {
            if (Math.abs(minCol - col) < 2) {
                return true;
            }
            if (Math.abs(maxCol - col) < 2) {
                return true;
            }
        }
        return false;
    }
}
