/*
 * Pairs a potion button with a small red "X" button for one potion slot, laid side by side at 44
 * pixels high. setPotion passes the slot's potion to the inner PotionButtonView and enables the X
 * only when a potion is present. Pressing the X removes that potion from the shared potion
 * inventory and clears the slot. Each draw re-derives the X button's disabled state and border
 * color from the current potion before painting.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;

public class PotionButtonPair extends Table {
	private State state;

	private int potionSlotIndex;

	private PotionButtonView potionButton;
	private BorderedTextButton cancelButton;

	private Potion potion;

	public PotionButtonPair(State state, Skin skin, int potionSlotIndex, ViewContext viewContext) {
		super(skin);

		this.state = state;
		this.potionSlotIndex = potionSlotIndex;

		potionButton = new PotionButtonView(state, getSkin(), potionSlotIndex, viewContext);
		add(potionButton).left().height(44);

		// Set on both the actor and its table cell, so the button stays 30 by 44 pixels.
		int cancelWidth = 30;
		int cancelHeight = 44;
		cancelButton = new BorderedTextButton("X", getSkin(), Color.FIREBRICK, viewContext);
		cancelButton.setWidth(cancelWidth);
		cancelButton.setHeight(cancelHeight);
		add(cancelButton).padLeft(3)
				.width(cancelWidth)
				.height(cancelHeight);

		cancelButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				dropPotion();
			}
		});
	}

	public void setPotion(Potion potion) {
		this.potion = potion;
		potionButton.setPotion(potion);
		cancelButton.setDisabled(potion == null);
	}

	private void dropPotion() {
		// Does nothing on an empty slot. Otherwise it drops the potion and clears both buttons at
		// once with setPotion(null), instead of waiting for the container's next refresh.
		if (potion != null) {
			state.potionInventory.dropPotion(potion);
			setPotion(null);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void updateContents() {
		cancelButton.setDisabled(potion == null);
		if (potion == null) {
			cancelButton.setBorderColor(Color.DARK_GRAY);
		} else {
			cancelButton.setBorderColor(Color.FIREBRICK);
		}
	}
}
