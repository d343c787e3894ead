/*
 * Holds the per-tile state of a best-first path search: the cheapest known cost from the start, a
 * goal estimate, the parent link and the visited and closed flags. Nodes come from
 * TileSearchNodeCache and are reset through initializeTileSearchNode, which restores every field
 * the search writes. Neighbors are fetched lazily from the owning TileSearchGrid, and buildPath
 * follows parent links back to the start to produce the route.
 */
package com.solnevan.c2.model.level;

import com.solnevan.c2.model.position.Vector2I;

import java.util.ArrayList;
import java.util.List;

public class TileSearchNode {

    private TileSearchGrid searchGrid;
    private LevelTile levelTile;

    private final Vector2I nodePosition;
    private final List<TileSearchNode> nodeNeighbors;

    // The cheapest known cost/distance from starting node to "this" node
    private double cheapestCostToNode;
    // The estimated cost/distance from "this" node to the goal node
    private double estimatedCostToGoal;
    // The parent node along the cheapest known path
    private TileSearchNode pathParent;
    // True if this node has been visited
    private boolean visited;
    // True if this node is on the closed list
    private boolean closed;

    public TileSearchNode(TileSearchGrid searchGrid,
                          LevelTile levelTile) {
        // -1 marks the estimate as not yet computed; estimateCostToGoal fills it only while it is
        // negative.
        this.estimatedCostToGoal = -1;
        this.nodePosition = new Vector2I();
        this.nodeNeighbors = new ArrayList<>();
        this.searchGrid = searchGrid;
        this.levelTile = levelTile;
        this.nodePosition.setVectorXY(levelTile.getLevelCol(), levelTile.getLevelRow());
    }

    public void initializeTileSearchNode(TileSearchGrid searchGrid,
                                         LevelTile levelTile) {
        this.searchGrid = searchGrid;
        this.levelTile = levelTile;
        this.cheapestCostToNode = 0;
        this.estimatedCostToGoal = -1;
        this.pathParent = null;
        this.visited = false;
        this.closed = false;
        this.nodePosition.setVectorXY(levelTile.getLevelCol(), levelTile.getLevelRow());
        // Clearing the list forces getNodeNeighbors to query the grid again for the new tile.
        this.nodeNeighbors.clear();
    }

    public LevelTile getLevelTile() {
        return levelTile;
    }

    public void setPathParent(TileSearchNode pathParent) {
        this.pathParent = pathParent;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public double getCheapestCostToNode() {
        return cheapestCostToNode;
    }

    public void setCheapestCostToNode(double cheapestCostToNode) {
        this.cheapestCostToNode = cheapestCostToNode;
    }

    public Vector2I getNodePosition() {
        return this.nodePosition;
    }

    public double getCostToNode(TileSearchNode node) {
        return this.nodePosition.getDistance(node.getNodePosition());
    }

    /**
     * Computed once per use of the node, so later changes to pathParent do not update the stored
     * estimate. The distance is scaled by turnPenalty: with a distance of 5, a node reached by a
     * turn gets 5 * 1.3 = 6.5.
     */
    public void estimateCostToGoal(TileSearchNode goalNode) {
        if (this.estimatedCostToGoal < 0) {
            this.estimatedCostToGoal = this.nodePosition.getDistance(goalNode.getNodePosition()) * this.turnPenalty();
        }
    }

    /**
     * Compares this node with its grandparent: if they share a column or a row, the last two steps
     * ran straight and the factor is 1. A node with no parent or no grandparent also gets 1.
     */
    public double turnPenalty() {
        if (this.pathParent == null) {
            return 1;
        } else if (this.pathParent.pathParent == null) {
            return 1;
        } else if (this.nodePosition.getX() == this.pathParent.pathParent.nodePosition.getX()) {
            return 1;
        } else if (this.nodePosition.getY() == this.pathParent.pathParent.nodePosition.getY()) {
            return 1;
        }
        // Penalty for turning
        return 1.3;
    }

    /**
     * Adds the stored estimate as it is, so estimateCostToGoal should run before the node is
     * scored or queued.
     */
    public double getScore() {
        return this.cheapestCostToNode + this.estimatedCostToGoal;
    }

    public List<TileSearchNode> getNodeNeighbors() {
        // An empty list triggers a fresh query, so a tile with no open neighbors asks the grid
        // again on every call.
        if (this.nodeNeighbors.isEmpty()) {
            this.searchGrid.findNodeNeighbors(this.levelTile, this.nodeNeighbors);
        }
        return this.nodeNeighbors;
    }

    /**
     * Recurses up the parent chain, so the list runs from the start node to this node and the
     * recursion depth equals the path length. Each position is copied, so the result stays valid
     * after the nodes go back to the pool.
     */
    public List<Vector2I> buildPath() {
        List<Vector2I> nodes = this.pathParent == null ? new ArrayList<Vector2I>() : this.pathParent.buildPath();
        Vector2I p = new Vector2I();
        p.copyVector(this.nodePosition);
        nodes.add(p);
        return nodes;
    }

}
