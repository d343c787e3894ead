/*
 * Builds the challenge introduction screen from the inherited helpers: a title, five translated
 * text lines, then a reject button and an accept button, each in its own row. Reject leads back
 * towards the classic world, and accept starts the challenge through the challenge manager.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.logic.GameModelLogic;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.List;

public class StartChallengeView extends BaseChallengeView {
	
	public StartChallengeView(State state, ViewContext viewContext, List<SpritePair> heroes) {
		super(state, viewContext, heroes);
		
		createView();
	}

    private void createView() {
        addTitle("challenge_screen_title");

        addLine("start_challenge_line1");
        addLine("start_challenge_line2");
        addLine("start_challenge_line3");
        addLine("start_challenge_line4");
        addLine("start_challenge_line5");

        addButtonRow("challenge_reject_button", new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Only a player already in the classic world gets the main screen directly. From
                // any other world, rejecting calls switchToClassicWorldAsTask instead.
                if (state.getGameWorld().worldIdentifier == WorldIdentifier.CLASSIC) {
                    state.gameView.displayMainScreen();
                } else {
                    GameModelLogic.switchToClassicWorldAsTask(state);
                }
            }
        }, true);

        addButtonRow("challenge_accept_button", new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.challengeManager.onUserAcceptsChallenge();
            }
        }, false);
    }
}
