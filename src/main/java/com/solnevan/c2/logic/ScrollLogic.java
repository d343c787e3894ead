/*
 * Casts the player's unlocked scrolls automatically, one at a time in round-robin order, while the
 * auto-firing scrolls potion setting is on and monsters are present. processScrollLogicPerTurn
 * counts qualifying turns and calls autoFireScroll on every second one; autoFireScroll moves the
 * shared scroll character to a canvas slot for the chosen scroll before casting it.
 */
package com.solnevan.c2.logic;

import com.solnevan.c2.State;
import com.solnevan.c2.model.scroll.Scroll;

import java.util.List;

public class ScrollLogic {

    private static final int AUTO_FIRE_SCROLL_TURNS = 2;

    private final State state;
    /**
     * Index of the next unlocked scroll to cast. It is kept between calls and reset to 0 once it
     * reaches the list size, which also covers the list having shrunk.
     */
    private int autoFireScrollIndex = 0;
    /**
     * Counts only turns where the effect is on and monsters exist. Other turns leave it unchanged,
     * so partial progress carries over.
     */
    private int autoFireScrollTurnCount = 0;

    public ScrollLogic(State state) {
        this.state = state;
    }

    public void processScrollLogicPerTurn() {
        if (state.getGameWorld().potionSettings.autoFiringScrollsEffect.isCurrentValue() && !state.monsterManager.getMonsters().isEmpty()) {
            autoFireScrollTurnCount++;
            if (autoFireScrollTurnCount >= AUTO_FIRE_SCROLL_TURNS) {
                autoFireScrollTurnCount = 0;
                autoFireScroll();
            }
        }
    }

    public void autoFireScroll() {
        List<Scroll> scrollList = state.scrollInventory.getUnlockedScrolls();
        // The unlocked list can change between calls, so the stored index is checked again before
        // it is used.
        if (autoFireScrollIndex >= scrollList.size()) {
            autoFireScrollIndex = 0;
        }

        setupScrollCharacterPosition(autoFireScrollIndex);

        Scroll scroll = scrollList.get(autoFireScrollIndex);
        scroll.castScroll(true);

        autoFireScrollIndex++;
        if (autoFireScrollIndex >= scrollList.size()) {
            autoFireScrollIndex = 0;
        }
    }

    public void setupScrollCharacterPosition(int autoFireScrollIndex) {
        int canvasX = 30;
        int canvasY = 30;

        // Slots are 126 canvas pixels apart: index 2 gives x = 30 + 2 * 126 = 282, with y fixed at
        // 30, before projecting to level coordinates.
        canvasX += autoFireScrollIndex * (76 + 50);

        int levelX = state.projection.canvasToLevelX(canvasX, canvasY);
        int levelY = state.projection.canvasToLevelY(canvasX, canvasY);
        state.scrollCharacter.getPositionComponent().setLevelPosition(levelX, levelY);
    }

    public void setupPityScrollCharacterPosition() {
        int canvasX = 50;
        int canvasY = 280;

        int levelX = state.projection.canvasToLevelX(canvasX, canvasY);
        int levelY = state.projection.canvasToLevelY(canvasX, canvasY);
        state.scrollCharacter.getPositionComponent().setLevelPosition(levelX, levelY);
    }

}
