/*
 * Pools TileSearchNode objects so repeated searches reuse them instead of allocating new ones.
 * getSearchNode takes the oldest returned node and resets it for the given grid and tile, and
 * creates a node only when the pool is empty.
 */
package com.solnevan.c2.model.level;

import java.util.ArrayList;
import java.util.List;

public class TileSearchNodeCache {

    private final List<TileSearchNode> searchNodes;

    public TileSearchNodeCache() {
        this.searchNodes = new ArrayList<>();
    }

    public TileSearchNode getSearchNode(TileSearchGrid searchGrid,
                                        LevelTile levelTile) {
        if (!this.searchNodes.isEmpty()) {
            TileSearchNode node = this.searchNodes.remove(0);
            node.initializeTileSearchNode(searchGrid, levelTile);
            return node;
        }
        return new TileSearchNode(searchGrid, levelTile);
    }

    public void returnSearchNode(TileSearchNode searchNode) {
        this.searchNodes.add(searchNode);
    }

}
