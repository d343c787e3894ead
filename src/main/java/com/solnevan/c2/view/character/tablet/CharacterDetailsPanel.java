/*
 * Builds the characteristics tab: a CharacterPropertiesView in the first cell and, beside it, a
 * grid of six DerivedCharacteristicsComponentView, two per row over three rows. All seven views
 * are bound to the same adventurer. Each derived view is given a title and a component number from
 * 0 to 5 that chooses its characteristic. onPartyCreation and onDispose are passed on to all seven
 * child views.
 */
package com.solnevan.c2.view.character.tablet;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.character.common.CharacterPropertiesView;

public class CharacterDetailsPanel extends Table implements View {
    /**
     * The children are kept in fields so that the lifecycle calls can be forwarded to them.
     */
    private final DerivedCharacteristicsComponentView damageView;
    private final DerivedCharacteristicsComponentView armorView;
    private final DerivedCharacteristicsComponentView attackRatingView;
    private final DerivedCharacteristicsComponentView defenseRatingView;
    private final DerivedCharacteristicsComponentView maxHealthView;
    private final DerivedCharacteristicsComponentView maxSpiritView;
    private final CharacterPropertiesView propertiesView;

    public CharacterDetailsPanel(State state, int adventurerIndex, ViewContext viewContext) {
        propertiesView = new CharacterPropertiesView(state, viewContext, adventurerIndex);

        // The int argument selects the component through
        // DerivedCharacteristicsComponentView.getComponent: 0 damage, 1 armor, 2 attack rating, 3
        // defense rating, 4 max health, 5 max spirit. Any other number falls back to damage, so a
        // new view needs a matching case there.
        damageView = new DerivedCharacteristicsComponentView(state, adventurerIndex, viewContext.lang.get("character_characteristics_damage"), 0, viewContext);
        armorView = new DerivedCharacteristicsComponentView(state, adventurerIndex, viewContext.lang.get("character_characteristics_armor"), 1, viewContext);

        attackRatingView = new DerivedCharacteristicsComponentView(state, adventurerIndex, viewContext.lang.get("character_characteristics_attack_rating"), 2, viewContext);
        defenseRatingView = new DerivedCharacteristicsComponentView(state, adventurerIndex, viewContext.lang.get("character_characteristics_defense_rating"), 3, viewContext);

        maxHealthView = new DerivedCharacteristicsComponentView(state, adventurerIndex, viewContext.lang.get("character_characteristics_max_health"), 4, viewContext);
        maxSpiritView = new DerivedCharacteristicsComponentView(state, adventurerIndex, viewContext.lang.get("character_characteristics_max_spirit"), 5, viewContext);

        // Every cell, including the properties cell, uses the same scaled width and padding.
        int cellWidth = viewContext.getScaledSize(300);
        int cellPadding = viewContext.getScaledSize(20);
        Cell propertiesCell = add(propertiesView);
        // Aligned top right so the properties sit against the grid to their right.
        propertiesCell.width(cellWidth).padTop(cellPadding).top().right();

        // A nested table, so the six views form their own grid inside a single cell of the panel's
        // one row.
        Table derivedCharacteristicsTable = new Table(getSkin());
        add(derivedCharacteristicsTable).top().left();
        derivedCharacteristicsTable.add(damageView).width(cellWidth).pad(cellPadding);
        derivedCharacteristicsTable.add(armorView).width(cellWidth).pad(cellPadding);
        // Each row() call closes a pair, giving three rows of two.
        derivedCharacteristicsTable.row();
        derivedCharacteristicsTable.add(attackRatingView).width(cellWidth).pad(cellPadding);
        derivedCharacteristicsTable.add(defenseRatingView).width(cellWidth).pad(cellPadding);
        derivedCharacteristicsTable.row();
        derivedCharacteristicsTable.add(maxHealthView).width(cellWidth).pad(cellPadding);
        derivedCharacteristicsTable.add(maxSpiritView).width(cellWidth).pad(cellPadding);
    }

    @Override
    public void onPartyCreation() {
        // Forwarding lets each child reset its cached values for the new party.
        propertiesView.onPartyCreation();
        damageView.onPartyCreation();
        armorView.onPartyCreation();
        attackRatingView.onPartyCreation();
        defenseRatingView.onPartyCreation();
        maxHealthView.onPartyCreation();
        maxSpiritView.onPartyCreation();
    }

    @Override
    public void onDispose() {
        // Each child gets its own dispose call.
        propertiesView.onDispose();
        damageView.onDispose();
        armorView.onDispose();
        attackRatingView.onDispose();
        defenseRatingView.onDispose();
        maxHealthView.onDispose();
        maxSpiritView.onDispose();
    }
}
