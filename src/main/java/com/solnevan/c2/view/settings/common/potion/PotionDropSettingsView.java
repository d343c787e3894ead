/*
 * Builds the potion drop section of the settings screen as a one-column table: a colored header, a
 * wrapped description, then one toggle row for each entry in
 * PotionDescriptions.CLASSIC_DESCRIPTIONS. Each row is its own PotionDropSettingView bound to that
 * entry's title key and potion type. The number and order of rows therefore follow that array.
 */
package com.solnevan.c2.view.settings.common.potion;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.potion.PotionDescription;
import com.solnevan.c2.model.potion.PotionDescriptions;
import com.solnevan.c2.view.ViewContext;

public class PotionDropSettingsView extends Table {
    private final State state;

    public PotionDropSettingsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        // Vertical gap between rows, scaled from a base of 15 by the view context.
        int space = viewContext.getScaledSize(15);

        row();  // category label
        Label titleLabel = new Label(viewContext.lang.get("info_settings_potion_settings_title"), getSkin());
        titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        add(titleLabel).expandX().fillX();

        row().padTop(space);  // category description
        String category_info = viewContext.lang.get("info_settings_potion_settings_description");
        Label descriptionLabel = new Label(category_info, getSkin());
        // Wrapping lets the long description break across lines within the width the cell fills.
        descriptionLabel.setWrap(true);
        add(descriptionLabel).expandX().fillX().left();

        PotionDescription[] potionDescriptions = PotionDescriptions.CLASSIC_DESCRIPTIONS;
        // An empty array leaves only the header and description rows.
        for (PotionDescription potionDescription : potionDescriptions) {
            row().padTop(space);  // potion drop enabled setting
            add(new PotionDropSettingView(state, viewContext, potionDescription.getPotionTitleKey(), potionDescription.getPotionType())).expandX().fillX();
        }
    }
}
