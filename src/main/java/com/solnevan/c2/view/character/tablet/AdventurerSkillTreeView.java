/*
 * Builds the skill tree tab for one adventurer: a skill points panel above a grid of
 * UpgradeButtons with one grid column for each of the adventurer's four upgrade columns. The
 * constructor only sets the skin, so nothing appears until onPartyCreation runs. That method
 * clears the table, reads the four columns into fields, then lays out the panel. The column fields
 * link assignUpgradeColumns to createSkillTreeTable, so the columns must be assigned before the
 * table is built.
 */
package com.solnevan.c2.view.character.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeCollection;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.character.common.SkillPointsView;
import com.solnevan.c2.view.upgrade.UpgradeButton;

public class AdventurerSkillTreeView extends Table implements View {
    private final State state;
    private final ViewContext viewContext;

    private final int adventurerIndex;

    /**
     * These stay null until onPartyCreation runs, and are reset to null when adventurerIndex falls
     * outside state.adventurers; createSkillTreeTable reads them only under the same range check.
     */
    private UpgradeCollection upgradesColumn1 = null;
    private UpgradeCollection upgradesColumn2 = null;
    private UpgradeCollection upgradesColumn3 = null;
    private UpgradeCollection upgradesColumn4 = null;

    public AdventurerSkillTreeView(State state, int adventurerIndex, ViewContext viewContext) {
        this.state = state;
        this.adventurerIndex = adventurerIndex;
        this.viewContext = viewContext;

        setSkin(viewContext.SKIN);
    }

    @Override
    public void onPartyCreation() {
        // Clearing first means a second party creation replaces the layout instead of adding a
        // second copy below the first.
        clearChildren();
        // Must come before createView, because createSkillTreeTable dereferences the column fields
        // this call sets.
        assignUpgradeColumns();
        createView();
    }

    private void createView() {
        int vertPad = viewContext.getScaledSize(5);
        row();
        add(createSkillPointsPanel()).center();
        row().padTop(vertPad);
        add(createSkillTreeTable());
        row();
        // An empty cell that expands and fills vertically takes up the leftover height, so the
        // panel and grid sit at the top.
        add().expandY().fillY();
    }

    private void assignUpgradeColumns() {
        // Out of range, the fields are nulled so columns from an earlier party are not kept.
        if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size) {
            AdventurerCharacter adventurerCharacter = state.adventurers.get(adventurerIndex);
            upgradesColumn1 = adventurerCharacter.getUpgradeColumn1();
            upgradesColumn2 = adventurerCharacter.getUpgradeColumn2();
            upgradesColumn3 = adventurerCharacter.getUpgradeColumn3();
            upgradesColumn4 = adventurerCharacter.getUpgradeColumn4();
        } else {
            upgradesColumn1 = null;
            upgradesColumn2 = null;
            upgradesColumn3 = null;
            upgradesColumn4 = null;
        }
    }

    private Actor createSkillPointsPanel() {
        Table skillPointsTable = new Table(viewContext.SKIN);
        skillPointsTable.row();
        skillPointsTable.add(new SkillPointsView(state, viewContext, adventurerIndex)).center();
        return skillPointsTable;
    }

    private Actor createSkillTreeTable() {
        Table skillTreeTable = new Table(viewContext.SKIN);

        // Same bounds check as assignUpgradeColumns, so the fields read below are the ones it just
        // assigned from this adventurer.
        if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size) {
            Array<Upgrade> upgrades1 = upgradesColumn1.getUpgrades();
            Array<Upgrade> upgrades2 = upgradesColumn2.getUpgrades();
            Array<Upgrade> upgrades3 = upgradesColumn3.getUpgrades();
            Array<Upgrade> upgrades4 = upgradesColumn4.getUpgrades();
            // The grid has as many rows as the longest column; for example, sizes 3, 5, 2 and 4
            // give 5 rows, and the shorter columns get empty cells.
            int maxRowCount = Math.max(upgrades1.size, Math.max(upgrades2.size, Math.max(upgrades3.size, upgrades4.size)));

            int defaultPadding = viewContext.getScaledSize(3);

            int slotWidth = viewContext.getScaledSize(240);
            int slotHeight = viewContext.getScaledSize(60);
            for (int rowNumber = 0; rowNumber < maxRowCount; rowNumber++) {
                // Each cell in a column is filled from that column's list at rowNumber, or left as
                // an empty slot once the list runs out.
                skillTreeTable.row().pad(defaultPadding);
                if (rowNumber < upgrades1.size) {
                    skillTreeTable.add(new UpgradeButton(state, upgrades1.get(rowNumber), true, viewContext)).width(slotWidth).height(slotHeight).top().left();
                } else {
                    // The empty label keeps the same width, height and alignment as a button, so
                    // the four columns stay lined up.
                    skillTreeTable.add("").width(slotWidth).height(slotHeight).top().left();
                }
                if (rowNumber < upgrades2.size) {
                    skillTreeTable.add(new UpgradeButton(state, upgrades2.get(rowNumber), true, viewContext)).width(slotWidth).height(slotHeight).top().left();
                } else {
                    skillTreeTable.add("").width(slotWidth).height(slotHeight).top().left();
                }
                if (rowNumber < upgrades3.size) {
                    skillTreeTable.add(new UpgradeButton(state, upgrades3.get(rowNumber), true, viewContext)).width(slotWidth).height(slotHeight).top().left();
                } else {
                    skillTreeTable.add("").width(slotWidth).height(slotHeight).top().left();
                }
                if (rowNumber < upgrades4.size) {
                    skillTreeTable.add(new UpgradeButton(state, upgrades4.get(rowNumber), true, viewContext)).width(slotWidth).height(slotHeight).top().left();
                } else {
                    skillTreeTable.add("").width(slotWidth).height(slotHeight).top().left();
                }
            }
        }

        // With no valid adventurer this is an empty table.
        return skillTreeTable;
    }

    /**
     * Nothing is released here; the buttons remain children until the next clearChildren.
     */
    @Override
    public void onDispose() {

    }
}
