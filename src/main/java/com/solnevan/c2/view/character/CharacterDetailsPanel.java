/*
 * Lays out one adventurer's stat panels: a property list on the left and six
 * derived-characteristic panels in a two-by-three grid on the right. Each child gets the same
 * state and adventurerIndex and does its own reading. The panel keeps no state beyond references
 * to its children, which onPartyCreation resets in turn.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class CharacterDetailsPanel extends Table implements View {

	private CharacterPropertiesView propertiesView;
	private DerivedCharacteristicsComponentView damageView;
	private DerivedCharacteristicsComponentView armorView;
	private DerivedCharacteristicsComponentView attackRatingView;
	private DerivedCharacteristicsComponentView defenseRatingView;
	private DerivedCharacteristicsComponentView maxHealthView;
	private DerivedCharacteristicsComponentView maxSpiritView;

	public CharacterDetailsPanel(State state, int adventurerIndex, ViewContext viewContext) {
		propertiesView = new CharacterPropertiesView(state, viewContext.SKIN, adventurerIndex);
		// Each derived panel gets a display title and its own number from 0 to 5, passed through
		// unchanged.
		damageView = new DerivedCharacteristicsComponentView(state, adventurerIndex, "Damage", 0, viewContext);
		armorView = new DerivedCharacteristicsComponentView(state, adventurerIndex, "Armor", 1, viewContext);
		attackRatingView = new DerivedCharacteristicsComponentView(state, adventurerIndex, "Attack Rating", 2, viewContext);
		defenseRatingView = new DerivedCharacteristicsComponentView(state, adventurerIndex, "Defense Rating", 3, viewContext);
		maxHealthView = new DerivedCharacteristicsComponentView(state, adventurerIndex, "Max Health", 4, viewContext);
		maxSpiritView = new DerivedCharacteristicsComponentView(state, adventurerIndex, "Max Spirit", 5, viewContext);

		add(propertiesView).width(300).padTop(20.0f).top().right();
		Table rightTable = new Table(getSkin());
		// Nested table placed in the second cell beside the property list. Its rows pair damage
		// with armor, attack rating with defense rating, and max health with max spirit.
		add(rightTable).top().left();
		rightTable.add(damageView).width(300).pad(20.0f);
		rightTable.add(armorView).width(300).pad(20.0f);
		rightTable.row();
		rightTable.add(attackRatingView).width(300).pad(20.0f);
		rightTable.add(defenseRatingView).width(300).pad(20.0f);
		rightTable.row();
		rightTable.add(maxHealthView).width(300).pad(20.0f);
		rightTable.add(maxSpiritView).width(300).pad(20.0f);
	}

	public void onPartyCreation() {
		propertiesView.onPartyCreation();
		damageView.onPartyCreation();
		armorView.onPartyCreation();
		attackRatingView.onPartyCreation();
		defenseRatingView.onPartyCreation();
		maxHealthView.onPartyCreation();
		maxSpiritView.onPartyCreation();
	}
}
