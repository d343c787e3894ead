/*
 * Builds one skill column for an adventurer: a skill points panel and a vertically scrolling list
 * of UpgradeButton, one per upgrade in the column. The order of the two follows the phone menu
 * option, with the points panel at the bottom when the menu is at the bottom. The column stays
 * empty while the adventurer does not exist, and onPartyCreation clears and rebuilds it from the
 * current party.
 */
package com.solnevan.c2.view.character.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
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

public class SkillTreeColumnView
    extends Table
    implements View {

    private final State state;
    private final ViewContext viewContext;
    private final int adventurerIndex;
    private final int columnIndex;

    public SkillTreeColumnView(State state, int adventurerIndex, int columnIndex, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.adventurerIndex = adventurerIndex;
        this.columnIndex = columnIndex;
        createView();
    }

    private void createView() {
        int adventurerCount = state.adventurers.size;
        // Leaves the table empty when the index is beyond the party size; onPartyCreation fills it
        // later.
        if (adventurerIndex >= adventurerCount) {
            return;
        }
        AdventurerCharacter character = state.adventurers.get(adventurerIndex);

        int gap = viewContext.getScaledSize(5);

        // columnIndex is 0 to 3 as passed by PhoneCharacterContentsView, one per skill tab.
        UpgradeCollection upgradeCollection = character.getUpgradeColumn(columnIndex);

        boolean phoneMenuAtBottom = this.state.globalState.gameOptions.isPhoneMenuAtBottom();
        // The tree takes the spare space in both orders, and the points panel is centered with a
        // scaled 5 gap between them.
        if (phoneMenuAtBottom) {
            row();
            add(createSkillTreeTable(upgradeCollection)).expand().fill();
            row().padTop(gap);
            add(createSkillPointsPanel()).center();
        } else {
            row();
            add(createSkillPointsPanel()).center();
            row().padTop(gap);
            add(createSkillTreeTable(upgradeCollection)).expand().fill();
        }
    }

    private Actor createSkillPointsPanel() {
        Table skillPointsTable = new Table(viewContext.SKIN);

        skillPointsTable.row();
        SkillPointsView skillPointsView = new SkillPointsView(state, viewContext, adventurerIndex);
        skillPointsTable.add(skillPointsView).center();

        return skillPointsTable;
    }

    private Actor createSkillTreeTable(UpgradeCollection upgrades) {
        Table skillTreeTable = new Table(viewContext.SKIN);

        // Each button has a fixed scaled size of 500 by 80, with a scaled gap of 10 above each
        // one, including the first.
        int upgradeButtonWidth = viewContext.getScaledSize(500);
        int upgradeButtonHeight = viewContext.getScaledSize(80);
        int rowGap = viewContext.getScaledSize(10);

        Array<Upgrade> allColumnUpgrades = upgrades.getUpgrades();

        for (int i=0; i<allColumnUpgrades.size; i++) {
            skillTreeTable.row().padTop(rowGap);
            Upgrade upgrade = allColumnUpgrades.get(i);
            UpgradeButton button = new UpgradeButton(state, upgrade, true, viewContext);
            skillTreeTable.add(button).width(upgradeButtonWidth).height(upgradeButtonHeight).top().left();
        }

        ScrollPane scrollPane = new ScrollPane(skillTreeTable);
        // Only vertical scrolling is enabled, so a tall column scrolls while the button width
        // stays fixed.
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

    @Override
    public void onPartyCreation() {
        // Clearing first prevents a second copy of the panels; rebuilding creates new
        // SkillPointsView and UpgradeButton instances from the current party.
        clearChildren();
        createView();
    }

    @Override
    public void onDispose() {
        // noop
    }
}
