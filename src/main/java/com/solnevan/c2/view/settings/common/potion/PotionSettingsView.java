/*
 * Builds a one-column table: a colored category header, a wrapping description, then one
 * drop-setting row per entry in CLASSIC_DESCRIPTIONS, each given that entry's title key and potion
 * type. Every row after the header is spaced by a gap scaled from 15 units.
 */
package com.solnevan.c2.view.settings.common.potion;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.potion.PotionDescription;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PotionSettingsView extends Table {
	private final State state;

	public PotionSettingsView(final State state, final ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;

		createView(viewContext);
	}

	private void createView(final ViewContext viewContext) {
		// One scaled size serves as top padding for every row after the title, so the spacing
		// stays in proportion across screen scales.
		int tableCellHeight = viewContext.getScaledSize(15);

		row();
		Label potionDropsTitleLabel = new Label(
				viewContext.lang.get("info_settings_potion_settings_title"), getSkin());
		potionDropsTitleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
		add(potionDropsTitleLabel)
				.expandX().fillX();

		row().padTop(tableCellHeight);
		String potionDropsDescription = viewContext.lang.get("info_settings_potion_settings_description");
		Label potionDropsDescriptionLabel = new Label(potionDropsDescription, getSkin());
		// Wrapping together with the expandX().fillX() cell lets the description break across
		// lines at the table's width instead of widening the column.
		potionDropsDescriptionLabel.setWrap(true);
		add(potionDropsDescriptionLabel)
				.expandX().fillX().left();

		// Rows follow the iteration order of CLASSIC_DESCRIPTIONS; if it is empty, only the header
		// and the description are shown.
		for (PotionDescription cd : PotionDescriptions.CLASSIC_DESCRIPTIONS) {
			row().padTop(tableCellHeight);
			add(new PotionDropSettingView(state, viewContext,
					cd.getPotionTitleKey(), cd.getPotionType()))
					.expandX().fillX();
		}
	}

}
