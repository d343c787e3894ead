/*
 * Phone variant of ChallengeStatsView that overrides only the two factory hooks. Whatever the base
 * class builds is filled with phone layouts, and the base class decides which party statistics
 * reach which hook.
 */
package com.solnevan.c2.view.challengeStats.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.PartyChallengeStatistics;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.challengeStats.common.BasePartyStatsView;
import com.solnevan.c2.view.challengeStats.common.ChallengeStatsView;

public class PhoneChallengeStatsView extends ChallengeStatsView {
    public PhoneChallengeStatsView(State state, ViewContext viewContext) {
        super(state, viewContext);
    }

    /**
     * The current party gets its own layout, which shows the current-party statistics table.
     */
    @Override
    protected BasePartyStatsView createCurrentPartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
        return new PhoneCurrentPartyStatsView(state, viewContext, partyStats);
    }

    /**
     * Every other party goes to PhonePartyStatsView, which shows the general statistics table.
     */
    @Override
    protected BasePartyStatsView createPartyStatsView(State state, ViewContext viewContext, PartyChallengeStatistics partyStats) {
        return new PhonePartyStatsView(state, viewContext, partyStats);
    }
}
