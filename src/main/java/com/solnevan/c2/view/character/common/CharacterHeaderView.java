/*
 * Shows one party member's name and class as a single colored header label, looked up by position
 * in state.adventurers each time the table draws. The label text is rebuilt only when the name or
 * class differs from the cached pair, and onPartyCreation clears that cache so the next draw
 * rewrites the text.
 */
package com.solnevan.c2.view.character.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class CharacterHeaderView extends Table implements View {
	private final State state;
	private final ViewContext viewContext;
	private final int adventurerIndex;

	private String displayedName;
	private String displayedClass;

	private final Label characterLabel;

	public CharacterHeaderView(State state, int adventurerIndex, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.displayedName = "";
		this.displayedClass = "";

		this.state = state;
		this.viewContext = viewContext;

		this.adventurerIndex = adventurerIndex;

		this.characterLabel = new Label("", getSkin());
		this.characterLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(this.characterLabel).pad(viewContext.getScaledSize(5));
	}

	@Override
	public void onPartyCreation() {
		this.displayedName = "";
		this.displayedClass = "";
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// An index outside the list skips the refresh but still draws the table, so the label
		// keeps its last text, which is empty if it was never set.
		if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size) {
			PartyCharacter partyCharacter = state.adventurers.get(adventurerIndex);
			String characterName = partyCharacter.getAdventurerName();
			String characterClassName = partyCharacter.getCharacterClassName();
			// Comparing both strings avoids reformatting the localized text on every frame; a
			// change to either one triggers a rewrite.
			if (!displayedName.equals(characterName) || !displayedClass.equals(characterClassName)) {
				this.displayedName = characterName;
				this.displayedClass = characterClassName;
				this.characterLabel.setText(viewContext.lang.format("character_name_and_class", characterName, characterClassName));
			}
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public void onDispose() {
	}

}
