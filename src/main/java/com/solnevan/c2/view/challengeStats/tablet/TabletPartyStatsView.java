/*
 * Lays out one party's statistics for tablets in one table. A header spans two columns, and below
 * it the party table and the general statistics table sit side by side, both top-aligned.
 */
package com.solnevan.c2.view.challengeStats.tablet;

import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.challengeStats.common.BasePartyStatsView;

public class TabletPartyStatsView extends BasePartyStatsView {
    public TabletPartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
        super(state, viewContext, partyStats);
    }

    @Override
    protected void createView(State state, ViewContext viewContext) {
        int padSize = viewContext.getScaledSize(5);

        add(createHeaderLabel(state.lang.get("challenge_stats_party_header"))).
            colspan(2).
            expandX().
            fillX();
        row().pad(padSize);
        add(createPartyTable()).
            expandX().
            fillX().
            top();
        // Only the party column expands, so the statistics table keeps its preferred width at the
        // right. An extra 5 on its left widens the gap between the two columns.
        add(createStatisticsTable()).
            top().
            padLeft(padSize);
    }
}
