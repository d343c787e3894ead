/*
 * Builds the general options section as a Table. A left-aligned header tinted with the category
 * colour comes first. Below it, five full-width rows hold the boolean toggles, in this order: text
 * effects, phone menu position, offline processing, FPS display and English language. Each toggle
 * reads and writes its own GameOptions flag, and some trigger wider effects such as a UI rebuild
 * or a language change.
 */
package com.solnevan.c2.view.settings.common.general;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class GeneralOptionsView extends Table {
	/**
	 * Kept only so createView can pass it to each child toggle.
	 */
	private final State state;

	public GeneralOptionsView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;

		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		// A base of 15 scaled for the screen, the gap above each toggle row.
		int verticalSpacing = viewContext.getScaledSize(15);

		row();
		Label title = new Label(viewContext.lang.get("info_settings_general_title"), getSkin());
		title.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(title).left();

		row().padTop(verticalSpacing);
		add(new InfoTextBooleanSettingView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		// Changing this toggle rebuilds the whole game view.
		add(new PhoneMenuBooleanSettingView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		add(new OfflineProgressBooleanSettingView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		add(new FpsVisibleBooleanSettingView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		add(new UseEnglishBooleanSettingView(state, viewContext)).expandX().fillX();
	}
}
