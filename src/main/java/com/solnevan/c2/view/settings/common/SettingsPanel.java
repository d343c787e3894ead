/*
 * Builds the settings screen as one scene2d Table that stacks section views top to bottom, one per
 * row. Each row gets the same scaled top padding. Every section receives the same State and
 * ViewContext, and reads or writes game options through them. The screen-rotation section is added
 * only when the rotation controller reports support, so the number of rows varies by device.
 */
package com.solnevan.c2.view.settings.common;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.general.AutomationSettingsView;
import com.solnevan.c2.view.settings.common.general.GeneralOptionsView;
import com.solnevan.c2.view.settings.common.potion.PotionDropSettingsView;
import com.solnevan.c2.view.settings.common.rotation.ScreenRotationOptionsView;
import com.solnevan.c2.view.settings.common.sound.SoundOptionsView;
import com.solnevan.c2.view.settings.common.upgrade.UpgradeSettingsView;

public class SettingsPanel extends Table {
	public SettingsPanel(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		// A base of 20 scaled for the screen, used as the gap above every section row.
		int verticalSpacing = viewContext.getScaledSize(20);

		row().padTop(verticalSpacing);
		add(new UtilitiesView(state, viewContext)).expandX().fill();

		row().padTop(verticalSpacing);
		add(new PurchaseSettingsView(state, viewContext)).expandX().fill();

		row().padTop(verticalSpacing);
		add(new GeneralOptionsView(state, viewContext)).expandX().fill();

		row().padTop(verticalSpacing);
		add(new AutomationSettingsView(state, viewContext)).expandX().fill();

		row().padTop(verticalSpacing);
		add(new SoundOptionsView(state, viewContext)).expandX().fill();

		// Skipping the whole row, padding included, leaves no empty gap where rotation options
		// would sit.
		if (state.screenRotationController.isScreenRotationSupported()) {
			row().padTop(verticalSpacing);
			add(new ScreenRotationOptionsView(state, viewContext)).expandX().fill();
		}

		row().padTop(verticalSpacing);
		// These last two rows use fillX, so they stretch only horizontally, unlike the rows above
		// that fill both ways.
		add(new PotionDropSettingsView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		add(new UpgradeSettingsView(state, viewContext)).expandX().fillX();

	}
}
