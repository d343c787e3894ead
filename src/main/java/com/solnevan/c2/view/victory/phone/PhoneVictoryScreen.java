/*
 * Phone layout of the victory screen: a shared VictoryView sits in a table that fills the base
 * screen's stage, and onGameVictory is passed straight on to that view, so it is what reacts to a
 * win.
 */
package com.solnevan.c2.view.victory.phone;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.victory.common.BaseVictoryScreen;
import com.solnevan.c2.view.victory.common.VictoryView;

public class PhoneVictoryScreen extends BaseVictoryScreen {
    private final VictoryView victoryView;

    public PhoneVictoryScreen(State state, ViewContext viewContext) {
        super(state, viewContext);

        Stage stage = getStage();

        Table table = new Table(viewContext.SKIN);
        table.setFillParent(true);
        // Setting padding on row() before the add below makes it the default for that row's cells,
        // so the victory view keeps a bottom gap of 200 units scaled by the view context.
        table.row().padBottom(viewContext.getScaledSize(200));

        victoryView = new VictoryView(state, viewContext);
        table.add(victoryView).expand().fill();

        stage.addActor(table);
    }

    @Override
    public void onGameVictory() {
        victoryView.onGameVictory();
    }

}
