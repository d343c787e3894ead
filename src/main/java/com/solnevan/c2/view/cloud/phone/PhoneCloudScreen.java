/*
 * Builds the phone cloud screen from a single manual cloud-save view placed in a fixed-width
 * panel. The panel is wrapped in a vertical-only scroll pane and handed to the base class's basic
 * phone screen setup.
 */
package com.solnevan.c2.view.cloud.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.cloud.common.ManualControlCloudSaveView;

public class PhoneCloudScreen  extends GameScreen {
	public PhoneCloudScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
		super(state, viewContext, GameScreenView.CLOUD);
		setupBasicPhoneScreen(phoneGameView, createCloudSavePanel());
	}

	private Actor createCloudSavePanel() {
		State state = getState();
		ViewContext viewContext = getViewContext();
		// The 10, 40 and 650 layout values all go through getScaledSize, so they follow the device
		// scale.
		int padding = viewContext.getScaledSize(10);
		int paddingBottom = viewContext.getScaledSize(40);
		int cloudSavePanelWidth = viewContext.getScaledSize(650);
		Table cloudSavePanel = new Table(getSkin());
		cloudSavePanel.row().padTop(padding);
		cloudSavePanel.add(new ManualControlCloudSaveView(state, viewContext, false))
				.width(cloudSavePanelWidth)
				.expand().fill()
				.padBottom(paddingBottom);

		// The first argument turns horizontal scrolling off and the second leaves vertical
		// scrolling on, so the panel scrolls only up and down.
		ScrollPane scrollPane = new ScrollPane(cloudSavePanel);
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}
}
