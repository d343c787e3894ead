/*
 * Builds a Hallway between two rooms by running an A*-style search over a TileSearchGrid from the
 * centre tile of one room to the centre of the other. It then turns the found path into door
 * placements and floor positions. The grid and the open queue are fields reused on every call:
 * each search resets the queue, prepares the grid for the two rooms first and clears its cache
 * afterwards. generateHallway returns null whenever the search fails.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.State;
import com.solnevan.c2.model.position.Vector2I;

import java.util.List;

public class HallwayGenerator {
    private final TileSortedQueue open = new TileSortedQueue();

    private final State state;
    private final LevelTile[][] levelTileArray;
    private final TileSearchGrid searchGrid;

    public HallwayGenerator(State state, int levelCols, int levelRows, LevelTile[][] levelTileArray) {
        this.state = state;
        this.levelTileArray = levelTileArray;
        this.searchGrid = new TileSearchGrid(levelCols, levelRows, levelTileArray);
    }

    /**
     * The rooms gain doors only when a path is found, because deriveHallway runs only on a
     * non-null path.
     */
    public Hallway generateHallway(Room roomA, Room roomB) {
        List<Vector2I> positions = connectRoomsWithHallway(roomA, roomB);

        if (positions == null)
            return null;

        return deriveHallway(roomA, roomB, positions);
    }

    /**
     * Doors, hallway and rooms are linked to each other before the path is walked. Positions
     * inside either room are dropped, and every other position becomes a floor position. A
     * position on a room's wall also places that room's door there, and the last such position
     * wins. Orientation compares x with the next entry for doorA and the previous one for doorB;
     * for example, a door at (8,4) with next (9,4) is east-west.
     */
    private Hallway deriveHallway(Room roomA, Room roomB, List<Vector2I> hallwayPath) {
        Door doorA = new Door(roomA, roomB);
        Door doorB = new Door(roomB, roomA);

        Hallway hallway = new Hallway(state, doorA, doorB);

        roomA.addDoor(doorA);
        roomB.addDoor(doorB);

        doorA.setHallway(hallway);
        doorB.setHallway(hallway);

        int pathLength = hallwayPath.size();

        for (int i = 0; i < pathLength; i++) {
            Vector2I position = hallwayPath.get(i);

            if (roomA.containsRowColPoint(position) || roomB.containsRowColPoint(position))
                continue;

            if (roomB.containsRowColPoint(position))
                break;

            if (roomA.wallIntersectsPoint(position)) {
                doorA.setDoorColRow(position.getX(), position.getY());
                doorA.setEastWestDoor(position.getX() != hallwayPath.get(i + 1).getX());
            } else if (roomB.wallIntersectsPoint(position)) {
                doorB.setDoorColRow(position.getX(), position.getY());
                doorB.setEastWestDoor(position.getX() != hallwayPath.get(i - 1).getX());
            }

            hallway.addFloorPosition(position);
        }

        return hallway;
    }

    private List<Vector2I> connectRoomsWithHallway(Room roomA, Room roomB) {
        // Integer division picks the centre; for example, a room at column 10 with width 5 gives
        // 10 + 2 = 12.
        int startCol = roomA.getRoomCol() + roomA.getRoomTileWidth() / 2;
        int startRow = roomA.getRoomRow()+ roomA.getRoomTileHeight() / 2;

        int goalCol = roomB.getRoomCol() + roomB.getRoomTileWidth() / 2;
        int goalRow = roomB.getRoomRow()+ roomB.getRoomTileHeight() / 2;

        LevelTile startTile = levelTileArray[startCol][startRow];
        LevelTile goalTile = levelTileArray[goalCol][goalRow];

        // The shared grid is prepared for this room pair before nodes are fetched, and its cache
        // is cleared afterwards so the next pair starts fresh.
        searchGrid.initializeGrid(roomA, roomB);
        List<Vector2I> path = findPathInternal(searchGrid.findOrCreate(startTile), searchGrid.findOrCreate(goalTile));
        searchGrid.clearCacheForNextPath();
        return path;
    }

    private List<Vector2I> findPathInternal(TileSearchNode startNode, TileSearchNode goalNode) {
        open.resetQueue();
        open.push(startNode);
        startNode.setVisited(true);

        // Counts popped nodes; after 500 expansions the search returns null even if a path exists.
        int closedLoopCount = 0;
        while (true) {
            if (open.getHeapSize() <= 0) {
                return null;
            }

            closedLoopCount += 1;
            if (closedLoopCount > 500) {
                return null; // Failed to find path.
            }

            TileSearchNode current = open.pop();
            // The goal is recognised when it is popped, not when it is pushed, and it is compared
            // by tile reference.
            if (current.getLevelTile() == goalNode.getLevelTile()) {
                return current.buildPath();
            }
            current.setClosed(true);

            for (TileSearchNode neighbour : current.getNodeNeighbors()) {
                boolean neighbourIsClosed = neighbour.isClosed();
                if (neighbourIsClosed) {
                    continue;
                }
                double cheapestCostToCurrent = current.getCheapestCostToNode();
                double costFromCurrentToNeighbour = neighbour.getCostToNode(current);
                double neighbourCostViaCurrent = cheapestCostToCurrent + costFromCurrentToNeighbour;

                boolean neighbourIsVisited = neighbour.isVisited();
                // A queued neighbour is re-parented only when the route through current is
                // strictly cheaper. It is then removed and pushed again so the queue reorders it.
                // Closed nodes are never reopened.
                boolean openOtherRoute = neighbourIsVisited && neighbourCostViaCurrent < neighbour.getCheapestCostToNode();

                if (!neighbourIsVisited || openOtherRoute) {
                    neighbour.setPathParent(current);
                    if (!neighbourIsVisited) {
                        neighbour.estimateCostToGoal(goalNode);
                        neighbour.setCheapestCostToNode(neighbourCostViaCurrent);
                        neighbour.setVisited(true);
                    } else {
                        open.remove(neighbour);
                        neighbour.setCheapestCostToNode(neighbourCostViaCurrent);
                    }

                    open.push(neighbour);
                }
            }
        }
    }
}
