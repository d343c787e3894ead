/*
 * Places an OfflineView on this screen's stage and passes the offline-mode start notice to it, so
 * the view can take a fresh statistics baseline and update its header text.
 */
package com.solnevan.c2.view.offline;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.ViewContext;

public class OfflineScreen extends GameScreen {

    private OfflineView offlineView;

    public OfflineScreen(State state, ViewContext viewContext) {
        super(state, viewContext);
        Stage stage = getStage();
        offlineView = new OfflineView(state, getSkin(), getViewContext());
        stage.addActor(offlineView);
    }

    /**
     * Call this each time offline mode begins, before the screen is drawn.
     */
    public void onOfflineModeEnabled() {
        offlineView.onOfflineModeEnabled();
    }
}
