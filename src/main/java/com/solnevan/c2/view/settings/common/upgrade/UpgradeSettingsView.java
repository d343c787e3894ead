/*
 * Builds the upgrade settings section: a colored header, a wrapped description, a wrapped
 * instruction line, then one UpgradeSettingView row for each of eleven settings taken from
 * state.upgradeSettings. Each row wraps an UpgradeSetting object held in that shared state, so its
 * toggle writes straight to that object. Rows appear in the order of the add calls below.
 */
package com.solnevan.c2.view.settings.common.upgrade;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.view.ViewContext;

public class UpgradeSettingsView extends Table {
    private final State state;

    public UpgradeSettingsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        int space = viewContext.getScaledSize(15);
        // Read once; each row below takes one field of this same settings object.
        UpgradeSettings settings = state.upgradeSettings;

        row();  // category label
        Label titleLabel = new Label(viewContext.lang.get("info_settings_upgrade_settings_title"), getSkin());
        titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        add(titleLabel).expandX().fillX();

        row().padTop(space);  // category description
        String category_info = viewContext.lang.get("info_settings_upgrade_settings_description");
        Label descriptionLabel = new Label(category_info, getSkin());
        descriptionLabel.setWrap(true);
        add(descriptionLabel).expandX().fillX().left();

        // This row gets no row-level padding; padTop on the cell adds the same gap instead.
        row();
        String instruction_info = viewContext.lang.get("info_settings_upgrade_settings_instruction");
        Label informationLabel = new Label(instruction_info, getSkin());
        informationLabel.setWrap(true);
        add(informationLabel).expandX().fillX().padTop(space).left();

        row().padTop(space);
        // Nothing loops over the settings object, so a new upgrade setting needs its own row and
        // add pair like these.
        add(new UpgradeSettingView(state, viewContext, settings.itemDropChance)).expandX().fillX();

        row().padTop(space);
        // Max comes before min here, and the gold rows follow the same pattern; moving these
        // blocks changes the order on screen.
        add(new UpgradeSettingView(state, viewContext, settings.maxMonstersPerRoom)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.minMonstersPerRoom)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.betterItemRarityChance)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.itemLevelBonus)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.maxGoldPerDrop)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.minGoldPerDrop)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.goldDropChance)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.scrollDropChance)).expandX().fillX();

        row().padTop(space);
        add(new UpgradeSettingView(state, viewContext, settings.potionDropChance)).expandX().fillX();

        row().padTop(space);
        // The treasure chest row is last, so nothing is placed below it in this section.
        add(new UpgradeSettingView(state, viewContext, settings.treasureChestChance)).expandX().fillX();
    }
}
