/*
 * A challenge panel offered before a challenge begins. It stacks a title, five info lines, the
 * bonus panel for the next challenge number, and one accept button, using BaseChallengePanel
 * helpers in call order. Accepting only forwards to challengeManager.onUserAcceptsChallenge, which
 * owns starting the challenge.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class StartChallengePanel extends BaseChallengePanel {
    public StartChallengePanel(State state, ViewContext viewContext) {
        super(state, viewContext);
    }

    @Override
    protected void createView(State state, ViewContext viewContext) {
        addTitle("challenge_view_start_header");

        addInfoPanel(
                "start_challenge_line1",
                "start_challenge_line2",
                "start_challenge_line3",
                "start_challenge_line4",
                "start_challenge_line5"
        );

        // Shows the next challenge number's bonuses, because no challenge is current yet at this
        // point.
        addBonusPanel(state.challengeManager.getNextChallengeNumber());

        addButtonRow("challenge_accept_button",
                new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        // Runs on the button's change event; the panel itself keeps no state about
                        // acceptance.
                        state.challengeManager.onUserAcceptsChallenge();
                    }
                },
                true);
    }
}
