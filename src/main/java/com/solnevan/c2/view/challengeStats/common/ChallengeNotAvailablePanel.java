/*
 * Panel for players who cannot start a challenge yet: a header, four explanatory lines in one info
 * block, and the bonuses applied for challenge number one.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class ChallengeNotAvailablePanel extends BaseChallengePanel {

	public ChallengeNotAvailablePanel(State state, ViewContext viewContext) {
		super(state, viewContext);
	}

	@Override
	protected void createView(State state, ViewContext viewContext) {
		addTitle("challenge_view_not_available_header");
		addInfoPanel(new String[] { "start_no_challenge_line1", "start_no_challenge_line2", "start_no_challenge_line3", "start_no_challenge_line4" });
		addBonusPanel(1);
	}
}
