/*
 * A challenge panel offered while a challenge is running. It stacks a title, three info lines, the
 * bonus panel for the current challenge number, and one pause button, using BaseChallengePanel
 * helpers in call order. The button only forwards to challengeManager.onUserPausesChallenge.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class PauseChallengePanel extends BaseChallengePanel {
    public PauseChallengePanel(State state, ViewContext viewContext) {
        super(state, viewContext);
    }

    @Override
    protected void createView(State state, ViewContext viewContext) {
        addTitle("challenge_view_pause_header");

        addInfoPanel(
                "pause_challenge_line1",
                "pause_challenge_line2",
                "pause_challenge_line3"
        );

        // The current number is shown because the challenge being paused is already under way.
        addBonusPanel(state.challengeManager.getCurrentChallengeNumber());

        addButtonRow("challenge_pause_button",
                new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        // Runs on the button's change event; any state change and view switch are
                        // left to the manager.
                        state.challengeManager.onUserPausesChallenge();
                    }
                },
                true);
    }
}
