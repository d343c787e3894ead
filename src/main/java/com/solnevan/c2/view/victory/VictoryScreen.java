/*
 * Puts a VictoryView on this screen's stage, sized to fill it and centred, and passes victory
 * notices on to that view.
 */
package com.solnevan.c2.view.victory;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.ViewContext;

public class VictoryScreen extends GameScreen {
    private VictoryView victoryView;

    public VictoryScreen(State state, ViewContext viewContext) {
        super(state, viewContext);

        Stage stage = getStage();

        this.victoryView = new VictoryView(state, viewContext);
        this.victoryView.setFillParent(true);
        this.victoryView.center();
        stage.addActor(this.victoryView);
    }

    /**
     * The view decides whether anything needs rebuilding; this screen only forwards the call.
     */
    public void onGameVictory() {
        this.victoryView.onGameVictory();
    }
}
