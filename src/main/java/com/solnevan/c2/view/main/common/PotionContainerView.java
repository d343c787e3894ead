/*
 * Lays out eight potion slots as four rows of two button pairs. On every draw it hands each pair
 * the potion at the same index in the game world's potion inventory. Pairs sit in
 * potionButtonPairs in slot order, so list index, slot index and inventory index all line up.
 * Slots beyond the inventory size get null, which empties them and disables their drop button.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class PotionContainerView extends Table {
	private final State state;
	/**
	 * Filled by addPotionButton in slot order 0 to 7; updateViewContents depends on that order.
	 */
	protected final List<PotionButtonPair> potionButtonPairs = new ArrayList<>();

	public PotionContainerView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		createView(viewContext);
	}

	public State getState() {
		return state;
	}

	protected void createView(ViewContext viewContext) {
	    int topPadding = viewContext.getScaledSize(5);
        int padding = viewContext.getScaledSize(3);

        // The row defaults make every cell in the row stretch horizontally; only the first row
        // gets the larger top padding.
        row().padTop(topPadding).expandX().fillX();
        addPotionButton(0, viewContext, true);
        addPotionButton(1, viewContext, false);

		row().padTop(padding).expandX().fillX();
        addPotionButton(2, viewContext,true);
        addPotionButton(3, viewContext,false);

        row().padTop(padding).expandX().fillX();
        addPotionButton(4, viewContext,true);
        addPotionButton(5, viewContext,false);

        row().padTop(padding).expandX().fillX();
        addPotionButton(6, viewContext,true);
        addPotionButton(7, viewContext,false);
	}

	private void addPotionButton(int potionSlotIndex, ViewContext viewContext, boolean leftColumn) {
        int leftPadding = viewContext.getScaledSize(5);
	    PotionButtonPair potionButtonPair = new PotionButtonPair(state, potionSlotIndex, viewContext);
	    potionButtonPairs.add(potionButtonPair);

	    if (leftColumn) {
	        add(potionButtonPair).padLeft(leftPadding).expandX().fillX();
        } else {
            // The right-column pair also pads on its right, so both columns keep a margin from the
            // table edges.
            add(potionButtonPair).padLeft(leftPadding).padRight(leftPadding).expandX().fillX();
        }
    }

	@Override
	public void draw(Batch batch, float v) {
		updateViewContents();
		super.draw(batch, v);
	}

	private void updateViewContents() {
		Array<Potion> potions = state.getGameWorld().potionInventory.getPotions();

		// The counts are held as floats; the int loop index is widened for each comparison, which
		// is exact at these sizes.
		float potionCount = potions.size;
		float buttonPairCount = potionButtonPairs.size();

		for (int i = 0; i < buttonPairCount; i++) {
			// Example: with 3 potions, pairs 0 to 2 get potions 0 to 2 and pairs 3 to 7 get null.
			Potion potion = i < potionCount ? potions.get(i) : null;
			potionButtonPairs.get(i).setPotion(potion);
		}
	}
}
