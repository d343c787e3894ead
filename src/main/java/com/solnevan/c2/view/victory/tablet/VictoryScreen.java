/*
 * Tablet layout of the victory screen: a shared VictoryView goes straight onto the base screen's
 * stage, and onGameVictory is forwarded to it.
 */
package com.solnevan.c2.view.victory.tablet;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.victory.common.BaseVictoryScreen;
import com.solnevan.c2.view.victory.common.VictoryView;

public class VictoryScreen extends BaseVictoryScreen {
    private final VictoryView victoryView;

    public VictoryScreen(State state, ViewContext viewContext) {
        super(state, viewContext);

        Stage stage = getStage();

        victoryView = new VictoryView(state, viewContext);
        // With no wrapping table, fillParent sizes the view to the stage itself, without added
        // padding.
        victoryView.setFillParent(true);
        victoryView.center();
        stage.addActor(victoryView);
    }

    @Override
    public void onGameVictory() {
        victoryView.onGameVictory();
    }
}
