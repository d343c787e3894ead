/*
 * Shown while a challenge is active, with a title, three text lines, the run statistics and two
 * buttons. The emphasized button leaves for the main screen without calling the challenge manager.
 * The second button asks the manager to pause the challenge.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.List;

public class PauseChallengeView extends BaseChallengeView {
	public PauseChallengeView(State state, ViewContext viewContext, List<SpritePair> spritePairs) {
		super(state, viewContext, spritePairs);
		createView();
	}

	private void createView() {
		addTitle("challenge_screen_title");
		addLine("pause_challenge_line1");
		addLine("pause_challenge_line2");
		addLine("pause_challenge_line3");

		int statsPadTop = viewContext.getScaledSize(20);
		row().padTop(statsPadTop);
		CurrentChallengeStatsPanel currentChallengeStatsPanel = new CurrentChallengeStatsPanel(state, viewContext);
		Cell<CurrentChallengeStatsPanel> statsCell = add(currentChallengeStatsPanel);
		statsCell.width(viewContext.getScaledSize(LABEL_WIDTH));

		addButtonRow("challenge_continue_button", new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Only switches screens; this handler leaves the challenge manager and its status
				// untouched.
				state.gameView.displayMainScreen();
			}
		}, true);

		addButtonRow("challenge_pause_button", new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Unlike the continue button, this goes through the challenge manager.
				state.challengeManager.onUserPausesChallenge();
			}
		}, false);
	}
}
