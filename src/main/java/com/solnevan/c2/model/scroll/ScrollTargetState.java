/*
 * Remembers the last few characters that scrolls targeted, so target selection can prefer new
 * enemies; resetState forgets them all.
 */
package com.solnevan.c2.model.scroll;

import com.solnevan.c2.model.character.GameCharacter;

import java.util.ArrayList;
import java.util.List;

public class ScrollTargetState {

    private final List<GameCharacter> recentTargets = new ArrayList<>();

    public void resetState() {
        recentTargets.clear();
    }

    public List<GameCharacter> getRecentTargets() {
        return recentTargets;
    }

    public void addTarget(GameCharacter target) {
        if (recentTargets.indexOf(target) >= 0) {
            return;
        }

        recentTargets.add(target);
        // Trimming at four leaves at most three entries, dropping the oldest first. A target
        // already present is neither re-added nor moved to the end.
        if (recentTargets.size() >= 4) {
            recentTargets.remove(0);
        }
    }

}
