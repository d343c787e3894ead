/*
 * Tablet variant of ChallengeStatsView that overrides only the two factory hooks. The base class's
 * layout is therefore filled with tablet party views in place of the phone ones.
 */
package com.solnevan.c2.view.challengeStats.tablet;

import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.challengeStats.common.BasePartyStatsView;
import com.solnevan.c2.view.challengeStats.common.ChallengeStatsView;

public class TabletChallengeStatsView extends ChallengeStatsView {
    public TabletChallengeStatsView(State state, ViewContext viewContext) {
        super(state, viewContext);
    }

    @Override
    protected BasePartyStatsView createCurrentPartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
        // The current party gets the layout that includes the current-party statistics table.
        return new TabletCurrentPartyStatsView(state, viewContext, partyStats);
    }

    @Override
    protected BasePartyStatsView createPartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
        // Any other party gets the layout with the general statistics table.
        return new TabletPartyStatsView(state, viewContext, partyStats);
    }
}
