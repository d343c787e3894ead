/*
 * Builds the automation section as a Table. A left-aligned header tinted with the category colour
 * comes first. Below it, four full-width rows hold the lockable toggles, in this order: potion
 * drinking, duplicate potion dropping, item equipping and skill unlocking. Each toggle gets the
 * shared State and ViewContext and talks to its own automation or option itself.
 */
package com.solnevan.c2.view.settings.common.general;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class AutomationSettingsView extends Table {
	/**
	 * Kept only so createView can hand it to each child toggle.
	 */
	private final State state;

	public AutomationSettingsView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;

		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		// A base of 15 scaled for the screen, a smaller gap than the 20 used between whole
		// sections.
		int verticalSpacing = viewContext.getScaledSize(15);

		row();
		Label title = new Label(viewContext.lang.get("info_settings_automation_title"), getSkin());
		title.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(title).left();

		// The rows use expandX with fillX, so each toggle stretches across the section width.
		row().padTop(verticalSpacing);
		add(new AutoPotionDrinkingSettingView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		add(new AutoPotionDropDuplicatesSettingView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		add(new AutoItemEquipSettingView(state, viewContext)).expandX().fillX();

		row().padTop(verticalSpacing);
		add(new AutoSkillUnlockSettingView(state, viewContext)).expandX().fillX();
	}
}
