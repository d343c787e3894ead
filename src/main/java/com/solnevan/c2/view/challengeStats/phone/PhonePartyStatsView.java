/*
 * Lays out one party's statistics for phones under the challenge_stats_party_header title, in the
 * same two-row shape as the current-party view. The first row is a left-aligned header, and the
 * second is the party table beside a right panel holding the general statistics table. The helpers
 * build only actors, using createHeaderLabel, createPartyTable and createStatisticsTable from
 * BasePartyStatsView.
 */
package com.solnevan.c2.view.challengeStats.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.challengeStats.common.BasePartyStatsView;

public class PhonePartyStatsView extends BasePartyStatsView {
    public PhonePartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
        super(state, viewContext, partyStats);
    }

    @Override
    protected void createView(State state, ViewContext viewContext) {
        // The header row and the panel row both stretch to full width, and a scaled gap of 10
        // separates them.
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
        headerContent.add(createHeaderLabel(state.lang.get("challenge_stats_party_header"))).
            padLeft(horizontalPadding);
        // This expanding empty cell takes the leftover width, so the header label stays at the
        // left edge.
        headerContent.add().expandX().fillX();
        return headerContent;
    }

    private Actor createRightPanel() {
        ViewContext viewContext = getViewContext();
        Table rightPanel = new Table(viewContext.SKIN);
        rightPanel.add(createStatisticsTable()).
            expandX().
            fillX();
        rightPanel.row();
        // This filler row grows in both directions, which keeps the statistics table at the top of
        // the right panel when the panel is stretched.
        rightPanel.add().expand().fill();
        return rightPanel;
    }

    private Actor createMainSavePanel() {
        ViewContext viewContext = getViewContext();
        int horizontalPadding = viewContext.getScaledSize(5);
        int statsPanelLeftPadding = viewContext.getScaledSize(15);

        Table mainSavePanel = new Table(viewContext.SKIN);
        mainSavePanel.row();
        // This cell has no top(), unlike the current-party layout. A party table shorter than the
        // right panel therefore sits at the cell's default vertical center.
        mainSavePanel.add(createPartyTable()).
            expandX().
            fillX();
        // The right panel fills the row height so its filler row can take up the slack. It is
        // padded a scaled 15 from the party table and 5 from the right edge.
        mainSavePanel.add(createRightPanel()).
            expandY().
            fillY().
            padLeft(statsPanelLeftPadding).
            padRight(horizontalPadding);

        return mainSavePanel;
    }
}
