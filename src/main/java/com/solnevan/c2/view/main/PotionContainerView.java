/*
 * Lays out eight potion slots, indices 0 to 7, as four rows of two PotionButtonPair widgets. On
 * every draw it maps the shared inventory's potion list onto them by position before painting.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class PotionContainerView extends Table {
	/**
	 * Kept in slot-index order, so list position i is slot i when potions are matched by index.
	 */
	private List<PotionButtonPair> potionButtonPairs = new ArrayList<>();

	private State state;

	public PotionContainerView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;

		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		padTop(2);

		// Two potion slots per row.
		row();
		addPotionButton(0, viewContext);
		addPotionButton(1, viewContext);
		row().padTop(5);
		addPotionButton(2, viewContext);
		addPotionButton(3, viewContext);
		row().padTop(5);
		addPotionButton(4, viewContext);
		addPotionButton(5, viewContext);
		row().padTop(5);
		addPotionButton(6, viewContext);
		addPotionButton(7, viewContext);
	}

	private void addPotionButton(int potionSlotIndex, ViewContext viewContext) {
		PotionButtonPair potionButtonPair = new PotionButtonPair(state, getSkin(), potionSlotIndex, viewContext);
		potionButtonPairs.add(potionButtonPair);
		add(potionButtonPair).padLeft(5);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	private void updateViewContents() {
		List<Potion> potions = state.potionInventory.getPotions();

		float potionsSize = potions.size();
		float potionButtonsSize = potionButtonPairs.size();
		for (int i = 0; i < potionButtonsSize; i++) {
			// Slots past the end of the potion list get null, which clears them. With three
			// potions, slots 0 to 2 show them and slots 3 to 7 go empty. Potions beyond the eighth
			// have no slot.
			Potion potion = i < potionsSize ? potions.get(i) : null;
			PotionButtonPair potionButtonView = potionButtonPairs.get(i);
			potionButtonView.setPotion(potion);
		}
	}
}
