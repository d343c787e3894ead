/*
 * Keeps a typed list of room drops. Both initializeDropsForLevel and clearDrops empty it, and
 * getDrops returns the live array itself rather than a copy.
 */
package com.solnevan.c2.model.drop;

import com.badlogic.gdx.utils.Array;

@Deprecated
public class RoomDropManager<T extends RoomDrop> {
    private final Array<T> drops = new Array<>();

    public void initializeDropsForLevel() {
        drops.clear();
    }

    protected void clearDrops() {
        drops.clear();
    }

    public Array<T> getDrops() {
        return drops;
    }

    public void addDrop(T drop) {
        drops.add(drop);
    }

    public void removeDrop(T drop) {
        // Matches by identity, so an equal but distinct drop is not removed. A drop that is not in
        // the list is ignored.
        int dropIndex = drops.indexOf(drop, true);
        if (dropIndex > -1) {
            drops.removeIndex(dropIndex);
        }
    }

}
