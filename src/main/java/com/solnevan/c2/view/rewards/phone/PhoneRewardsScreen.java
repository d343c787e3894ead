/*
 * Builds the phone layout of the rewards screen. The constructor registers it as the REWARDS game
 * screen and passes a vertically scrolling RewardsView to setupBasicPhoneScreen along with
 * phoneGameView.
 */
package com.solnevan.c2.view.rewards.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.rewards.common.RewardsView;

public class PhoneRewardsScreen extends GameScreen {

	public PhoneRewardsScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
		super(state, viewContext, GameScreenView.REWARDS);
		setupBasicPhoneScreen(phoneGameView, createAdsView());
	}

	private Actor createAdsView() {
		RewardsView rewardsView = new RewardsView(getState(), getViewContext());
		ScrollPane scrollPane = new ScrollPane(rewardsView);
		// Horizontal scrolling is disabled and vertical scrolling is enabled, so the rewards
		// content is fitted to the pane's width and moves only up and down.
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}
}
