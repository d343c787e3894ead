/*
 * Scores world tiles by the cheapest cost of reaching a chosen destination tile.
 * generateVectorField resets scores to a large sentinel, seeds the destination with 0, and relaxes
 * scores outward through a FIFO queue. Each step costs 1 plus the scored neighbor's tile cost.
 * Results are written into the shared tiles, not returned.
 */
package com.solnevan.c2.model.position;

import com.solnevan.c2.State;
import com.solnevan.c2.model.world.WorldBlock;
import com.solnevan.c2.model.world.WorldTile;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VectorFieldGenerator {

    private State state;

    /**
     * Sentinel for unscored tiles: a reachable path must score below it to be accepted, and tiles
     * never reached keep it.
     */
    private static final int BIG_NUMBER = 100000000;

    public VectorFieldGenerator(State state) {
        this.state = state;
    }

    public void generateVectorField(int destinationCol, int destinationRow) {
        // Resetting first matters: lower scores left over from an earlier destination would reject
        // the new, higher scores.
        resetScores(BIG_NUMBER);
        WorldTile destinationTile = state.world.getWorldTileByIndex(destinationCol, destinationRow);
        if (destinationTile == null) {
            Log.error("destination is not on grid!!!");
        } else {
            generateOnGridField(destinationTile);
        }
    }

    private void resetScores(double score) {
        WorldBlock[][] blocks = state.world.getBlockGrid();

        // Only a 3 by 3 grid of blocks is reset, so the block grid must be at least that size in
        // both directions.
        int numBlockCols = 3;
        int numBlockRows = 3;
        for (int blockColIndex = 0; blockColIndex < numBlockCols; blockColIndex++) {
            WorldBlock[] blockCol = blocks[blockColIndex];
            for (int blockRowIndex = 0; blockRowIndex < numBlockRows; blockRowIndex++) {
                blockCol[blockRowIndex].resetTileScores(score);
            }
        }
    }

    private void generateOnGridField(WorldTile destinationTile) {
        List<WorldTile> queue = new ArrayList<>();
        destinationTile.setPathScore(0);
        queue.add(destinationTile);
        processTileQueue(queue);
    }

    private void processTileQueue(List<WorldTile> queue) {
        // Four null slots let set() fill positions 0 to 3, and the same list is reused for every
        // tile.
        List<WorldTile> neighbors = new ArrayList<>(4);
        neighbors.add(null);
        neighbors.add(null);
        neighbors.add(null);
        neighbors.add(null);
        while (queue.size() > 0) {
            WorldTile tile = queue.remove(0);

            double pathScore = tile.getPathScore();
            getStraightTileNeighbors(tile, neighbors);

            for (WorldTile neighbor : neighbors) {
                if (neighbor != null) {
                    // Example: from the destination at 0, a neighbor with tile cost 2 scores 3; a
                    // tile that is later reached more cheaply is lowered and queued again.
                    double newNeighborScore = pathScore + 1 + neighbor.getTileCost();
                    if (newNeighborScore < neighbor.getPathScore()) {
                        neighbor.setPathScore(newNeighborScore);
                        queue.add(neighbor);
                    }
                }
            }
        }
    }

    private void getStraightTileNeighbors(WorldTile tile, List<WorldTile> neighbors) {
        int col = tile.getWorldCol();
        int row = tile.getWorldRow();
        neighbors.set(0, state.world.getWorldTileByIndex(col,   row-1));
        neighbors.set(1, state.world.getWorldTileByIndex(col-1, row));
        neighbors.set(2, state.world.getWorldTileByIndex(col+1, row));
        neighbors.set(3, state.world.getWorldTileByIndex(col,   row+1));
    }
}
