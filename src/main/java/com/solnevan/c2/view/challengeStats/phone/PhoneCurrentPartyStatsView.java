/*
 * Lays out a party's current-challenge statistics for phones as a two-row table. The first row is
 * a left-aligned localized header, and the second is a panel with the party table on the left and
 * the current-party statistics table on the right. createView overrides the base hook, and the
 * private helpers only build actors from createHeaderLabel, createPartyTable and
 * createCurrentPartyStatisticsTable, which this class inherits.
 */
package com.solnevan.c2.view.challengeStats.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.challengeStats.common.BasePartyStatsView;

public class PhoneCurrentPartyStatsView extends BasePartyStatsView {
    public PhoneCurrentPartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
        super(state, viewContext, partyStats);
    }

    @Override
    protected void createView(State state, ViewContext viewContext) {
        // Both rows expand and fill horizontally, so the header and the panel span the whole width
        // the parent cell gives. The second row starts after a scaled gap of 10.
        int gapSize = viewContext.getScaledSize(10);
        add(createHeaderRow(state, viewContext)).
            expandX().
            fillX();
        row().padTop(gapSize);
        add(createMainSavePanel()).
            expandX().
            fillX();
    }

    private Actor createHeaderRow(State state, ViewContext viewContext) {
        int horizontalPadding = viewContext.getScaledSize(5);
        Table headerContent = new Table(viewContext.SKIN);
        headerContent.add(createHeaderLabel(state.lang.get("challenge_stats_current_party_header"))).
            padLeft(horizontalPadding);
        // This empty cell expands and takes all the spare width, which keeps the label pinned to
        // the left instead of centered in the row.
        headerContent.add().expandX().fillX();
        return headerContent;
    }

    private Actor createRightPanel() {
        ViewContext viewContext = getViewContext();
        Table rightPanel = new Table(viewContext.SKIN);
        rightPanel.add(createCurrentPartyStatisticsTable()).
            expandX().
            fillX();
        rightPanel.row();
        // This empty row expands in both directions and absorbs any extra height, which pushes the
        // statistics table to the top of the right panel.
        rightPanel.add().expand().fill();
        return rightPanel;
    }

    private Actor createMainSavePanel() {
        ViewContext viewContext = getViewContext();
        int horizontalPadding = viewContext.getScaledSize(5);
        int statsPanelLeftPadding = viewContext.getScaledSize(15);

        Table mainSavePanel = new Table(viewContext.SKIN);
        mainSavePanel.row();
        // top() aligns the party table with the top of its cell, so when the right panel is taller
        // the two columns start at the same edge.
        mainSavePanel.add(createPartyTable()).
            top().
            expandX().
            fillX();
        // The right panel fills the row's height, which lets its filler row soak up the slack. It
        // sits a scaled 15 from the party table and keeps 5 clear on its right.
        mainSavePanel.add(createRightPanel()).
            expandY().
            fillY().
            padLeft(statsPanelLeftPadding).
            padRight(horizontalPadding);

        return mainSavePanel;
    }
}
