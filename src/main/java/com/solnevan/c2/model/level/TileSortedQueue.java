/*
 * Keeps search nodes in ascending score order in a list: push scans and inserts, and pop takes the
 * lowest score.
 */
package com.solnevan.c2.model.level;

import java.util.ArrayList;
import java.util.List;

public class TileSortedQueue {

    private final List<TileSearchNode> queue;

    public TileSortedQueue() {
        this.queue = new ArrayList<>();
    }

    public void resetQueue() {
        this.queue.clear();
    }

    /**
     * The score is read once, at insertion; a node whose cost changes must be removed and pushed
     * again to keep the order.
     */
    public void push(TileSearchNode node) {
        double score = node.getScore();
        int size = this.queue.size();

        for (int i = 0; i < size; i++) {
            // Using <= places a new node ahead of existing nodes with an equal score, so ties pop
            // newest first.
            if (score <= this.queue.get(i).getScore()) {
                this.queue.add(i, node);
                return;
            }
        }
        this.queue.add(node);
    }

    public TileSearchNode pop() {
        // Throws IndexOutOfBoundsException when the queue is empty, so check getHeapSize first.
        return this.queue.remove(0);
    }

    public int getHeapSize() {
        return this.queue.size();
    }

    public void remove(TileSearchNode node) {
        this.queue.remove(node);
    }

}
