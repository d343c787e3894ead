/*
 * Builds and owns one Scroll per catalogue description. It keeps them in catalogue order, by id,
 * and in a list of unlocked scrolls. initializeScrollInventory must run before any lookups and
 * after the description language bundle is set.
 */
package com.solnevan.c2.model.scroll;

import com.solnevan.c2.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScrollInventory {

    private final Map<String, Scroll> scrollById = new HashMap<>();
    private final List<Scroll> scrolls = new ArrayList<>();
    private final List<Scroll> unlockedScrolls = new ArrayList<>();

    private final State state;

    public ScrollInventory(State state) {
        this.state = state;
    }

    public void initializeScrollInventory() {
        scrollById.clear();
        scrolls.clear();
        unlockedScrolls.clear();

        for (ScrollDescription scrollDescription : ScrollDescriptions.ScrollDescriptionsArray) {
            Scroll scroll = new Scroll(state, scrollDescription, state.scrollTargetState, false);
            // Starts every scroll with zero upgrades, locked unless its unlock level is 0.
            scroll.loadScrollState(scrollDescription.getScrollUnlockLevel() > 0, 0);
            scrolls.add(scroll);
            scrollById.put(scroll.getScrollId(), scroll);
            if (!scroll.isScrollLocked()) {
                // loadScrollState may already have registered the scroll through
                // state.scrollInventory. The duplicate check in onScrollUnlock means a second call
                // adds nothing.
                onScrollUnlock(scroll);
            }
        }
    }

    public void onScrollUnlock(Scroll scroll) {
        // A linear search keeps each scroll in the unlocked list only once.
        if (unlockedScrolls.indexOf(scroll) < 0) {
            unlockedScrolls.add(scroll);
        }
    }

    public List<Scroll> getScrolls() {
        return scrolls;
    }

    public List<Scroll> getUnlockedScrolls() {
        return unlockedScrolls;
    }

    public Scroll getScroll(String scrollId) {
        return scrollById.get(scrollId);
    }

    public void onLanguageChange() {
        int size = scrolls.size();
        for (int i = 0; i < size; i++) {
            scrolls.get(i).onLanguageChange();
        }
    }

}
