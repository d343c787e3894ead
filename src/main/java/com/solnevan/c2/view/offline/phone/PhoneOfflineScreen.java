/*
 * Phone offline screen: places one OfflineView, built with true as its last argument, on the stage
 * the base screen provides, and passes each offline-mode notification straight on to that view.
 */
package com.solnevan.c2.view.offline.phone;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.offline.common.BaseOfflineScreen;
import com.solnevan.c2.view.offline.common.OfflineView;

public class PhoneOfflineScreen extends BaseOfflineScreen {
	private final OfflineView offlineView;

	public PhoneOfflineScreen(State state, ViewContext viewContext) {
		super(state, viewContext);

		Stage stage = getStage();

		offlineView = new OfflineView(state, getSkin(), getViewContext(), true);

		stage.addActor(offlineView);
	}

	@Override
	public void onOfflineModeEnabled() {
		this.offlineView.onOfflineModeEnabled();
	}
}
