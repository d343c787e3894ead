/*
 * Shows the challenge screen as one stage-filling view whose content switches with the challenge
 * status.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.ViewContext;

public class ChallengeScreen extends GameScreen {
    public ChallengeScreen(State state, ViewContext viewContext) {
        super(state, viewContext, GameScreenView.CHALLENGE);
        Stage stage = getStage();

        DelegatingChallengeView delegatingChallengeView = new DelegatingChallengeView(state, viewContext);
        // Filling the parent and centering keeps the current challenge panel in the middle of the
        // stage at any window size.
        delegatingChallengeView.setFillParent(true);
        delegatingChallengeView.center();
        stage.addActor(delegatingChallengeView);
    }
}
