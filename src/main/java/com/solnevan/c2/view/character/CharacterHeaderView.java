/*
 * Shows a single label with an adventurer's name and class, joined as the name, " the ", then the
 * class name. The label text is only rewritten when either string differs from the cached copy.
 * onPartyCreation clears that cache so the next draw compares against fresh values.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;

public class CharacterHeaderView extends Table implements View {

	private String displayedName = "";
	private String displayedClass = "";

	private State state;

	private int adventurerIndex;

	private Label characterLabel;

	public CharacterHeaderView(State state, Skin skin, int adventurerIndex) {
		this.state = state;
		this.adventurerIndex = adventurerIndex;
		this.setSkin(skin);

		characterLabel = new Label("", getSkin());
		characterLabel.setColor(Color.CHARTREUSE);

		add(characterLabel).pad(5.0f);
	}

	@Override
	public void onPartyCreation() {
		displayedName = "";
		displayedClass = "";
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// An out-of-range index keeps the previous text but still draws the table.
		if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size()) {
			com.solnevan.c2.model.character.Character adventurer = state.adventurers.get(adventurerIndex);

			String name = adventurer.getAdventurerName();
			String className = adventurer.getCharacterClassName();
			if (!displayedName.equals(name) || !displayedClass.equals(className)) {
				displayedName = name;
				displayedClass = className;
				characterLabel.setText(name + " the " + className);
			}
		}
		super.draw(batch, parentAlpha);
	}
}
