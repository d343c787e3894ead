/*
 * Shows the completed-challenge panel: a title, four text lines, the bonus panel for the current
 * challenge number, the run statistics and two buttons. Accepting is the emphasized action. Each
 * button only notifies the challenge manager and does not change this view itself.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.List;

public class CompletedChallengeView extends BaseChallengeView {
    public CompletedChallengeView(State state, ViewContext viewContext, List<SpritePair> spritePairs) {
        super(state, viewContext, spritePairs);
        createView();
    }

    private void createView() {
        addTitle("challenge_screen_completed_title");
        addLine("completed_challenge_line1");
        addLine("completed_challenge_line2");
        addLine("completed_challenge_line3");
        addLine("completed_challenge_line4");
        // The bonus panel uses the manager's current challenge number, read once when this view is
        // built.
        addBonusPanel(state.challengeManager.getCurrentChallengeNumber());

        int statsPadTop = viewContext.getScaledSize(20);
        row().padTop(statsPadTop);
        CurrentChallengeStatsPanel currentChallengeStatsPanel = new CurrentChallengeStatsPanel(state, viewContext);
        Cell<CurrentChallengeStatsPanel> statsCell = add(currentChallengeStatsPanel);
        // Matches the label column width so the statistics line up with the text above.
        statsCell.width(viewContext.getScaledSize(LABEL_WIDTH));

        // Emphasized, so it gets the larger top gap and comes before the exit button.
        addButtonRow("challenge_accept_button", new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.challengeManager.onUserAcceptsChallenge();
            }
        }, true);

        addButtonRow("challenge_exit_button", new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.challengeManager.onUserExitsChallenge();
            }
        }, false);
    }
}
