/*
 * Builds the utilities section: a left-aligned header tinted with the category header colour, then
 * a full-width row holding the level-reload utility view.
 */
package com.solnevan.c2.view.settings.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class UtilitiesView extends Table {
	/**
	 * Stored before createView runs, because createView passes it to the child view.
	 */
	private final State state;

	public UtilitiesView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);

		this.state = state;

		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		int verticalSpacing = viewContext.getScaledSize(15);

		row();
		Label title = new Label(viewContext.lang.get("info_settings_utilities_title"), getSkin());
		title.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(title).left();

		// The top padding scales from a base of 15, tighter than the gap between sections.
		row().padTop(verticalSpacing);
		add(new ReloadLevelUtilityView(state, viewContext)).expandX().fillX();
	}
}
