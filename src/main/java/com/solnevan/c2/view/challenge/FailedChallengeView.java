/*
 * Shows the failed-challenge panel: a title, two text lines, the run statistics and two buttons,
 * with restart as the emphasized one. Unlike the completed panel it has no bonus panel. The
 * buttons only notify the challenge manager and do not change this view themselves.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.List;

public class FailedChallengeView extends BaseChallengeView {
    public FailedChallengeView(State state, ViewContext viewContext, List<SpritePair> spritePairs) {
        super(state, viewContext, spritePairs);
        createView();
    }

    private void createView() {
        addTitle("challenge_screen_failed_title");
        addLine("failed_challenge_line1");
        addLine("failed_challenge_line2");

        int statsPadTop = viewContext.getScaledSize(20);
        row().padTop(statsPadTop);
        CurrentChallengeStatsPanel currentChallengeStatsPanel = new CurrentChallengeStatsPanel(state, viewContext);
        Cell<CurrentChallengeStatsPanel> statsCell = add(currentChallengeStatsPanel);
        // Same width as the text labels, so the statistics panel lines up with the lines above.
        statsCell.width(viewContext.getScaledSize(LABEL_WIDTH));

        // Emphasized, so it gets the larger top gap and comes before the exit button.
        addButtonRow("challenge_restart_button", new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.challengeManager.onUserRestartsChallenge();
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
