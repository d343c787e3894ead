/*
 * A challenge panel offered when an existing challenge can be resumed. It stacks a title, two info
 * lines, the bonus panel for the current challenge number, and two buttons, using
 * BaseChallengePanel helpers in call order. The buttons either continue or restart the challenge.
 * Each listener only forwards the click to challengeManager and leaves any screen change to it.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class ContinueChallengePanel extends BaseChallengePanel {
    public ContinueChallengePanel(State state, ViewContext viewContext) {
        super(state, viewContext);
    }

    @Override
    protected void createView(State state, ViewContext viewContext) {
        addTitle("challenge_view_continue_header");

        addInfoPanel(
                "resume_challenge_line1",
                "resume_challenge_line2"
        );

        // Uses the current challenge number, not the next one, since the bonuses shown belong to
        // the challenge being resumed.
        addBonusPanel(state.challengeManager.getCurrentChallengeNumber());

        addButtonRow("challenge_continue_button",
                new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        // Fires on the button's change event and only notifies the manager; the
                        // panel does not rebuild itself.
                        state.challengeManager.onUserContinuesChallenge();
                    }
                },
                true);

        addButtonRow("challenge_restart_button",
                new ChangeListener() {
                    @Override
                    public void changed(ChangeEvent event, Actor actor) {
                        // Restarting also goes through the manager, which decides what happens to
                        // the existing challenge.
                        state.challengeManager.onUserRestartsChallenge();
                    }
                },
                true);
    }
}
