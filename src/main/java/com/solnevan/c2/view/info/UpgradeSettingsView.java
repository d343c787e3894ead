/*
 * Builds a settings panel that lets the player hide particular upgrades, with one checkbox for
 * each of eleven UpgradeSettings entries. Each checkbox is labelled through createLabel and starts
 * checked when its setting already reports disabled. Whenever a box changes, it writes its checked
 * state back through setDisabled, so a checked box means a disabled setting. The static
 * UpgradeSettings entries are the only state shared with the rest of the program, so changes made
 * here reach wherever those entries are read.
 */
package com.solnevan.c2.view.info;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.settings.UpgradeSetting;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.view.ViewContext;

/**
 * Vertical table holding two lines of explanatory text followed by one left-aligned checkbox row
 * per setting, all styled with the skin from the view context.
 */
public class UpgradeSettingsView extends Table {
    /**
     * The skin must reach the superclass before createView runs, since createView relies on
     * getSkin for the checkboxes and the plain text cells.
     */
    public UpgradeSettingsView(ViewContext viewContext) {
        super(viewContext.SKIN);
        createView();
    }

    /**
     * Works in three passes over the same eleven checkboxes: lay them out, copy each setting's
     * current disabled flag into its box, then attach listeners. Adding or removing a setting
     * means touching all three passes and the declarations.
     */
    private void createView() {
        // Each box is final so the anonymous listeners below can capture it and read its checked
        // state.
        final CheckBox itemDropChanceCheckbox = new CheckBox(createLabel(UpgradeSettings.itemDropChance), getSkin());
        final CheckBox maxMonstersPerRoomCheckbox = new CheckBox(createLabel(UpgradeSettings.maxMonstersPerRoom), getSkin());
        final CheckBox minMonstersPerRoomCheckbox = new CheckBox(createLabel(UpgradeSettings.minMonstersPerRoom), getSkin());
        final CheckBox betterItemRarityChanceCheckbox = new CheckBox(createLabel(UpgradeSettings.betterItemRarityChance), getSkin());
        final CheckBox itemLevelBonusCheckbox = new CheckBox(createLabel(UpgradeSettings.itemLevelBonus), getSkin());
        final CheckBox maxGoldPerDropCheckbox = new CheckBox(createLabel(UpgradeSettings.maxGoldPerDrop), getSkin());
        final CheckBox minGoldPerDropCheckbox = new CheckBox(createLabel(UpgradeSettings.minGoldPerDrop), getSkin());
        final CheckBox goldDropChanceCheckbox = new CheckBox(createLabel(UpgradeSettings.goldDropChance), getSkin());
        final CheckBox scrollDropChanceCheckbox = new CheckBox(createLabel(UpgradeSettings.scrollDropChance), getSkin());
        final CheckBox potionDropChanceCheckbox = new CheckBox(createLabel(UpgradeSettings.potionDropChance), getSkin());
        final CheckBox treasureChestChanceCheckbox = new CheckBox(createLabel(UpgradeSettings.treasureChestChance), getSkin());

        // Vertical gap above each row after the first, and the fixed cell height given to every
        // checkbox.
        int padding = 7;
        int height = 30;

        row();
        // The first text row gets no top padding of its own, so the content starts at the table's
        // top edge.
        add("Depending on your play style, strategy, or current achievement goal, you may choose to never apply certain upgrades.").left();
        row();
        add("Select the items that you would like to hide from view:").padTop(padding).left();
        // row().padTop sets the default top padding for every cell added to the new row, so each
        // checkbox sits padding units below the previous row without repeating padTop on the cell.
        row().padTop(padding);
        add(itemDropChanceCheckbox).left().height(height);
        row().padTop(padding);
        add(maxMonstersPerRoomCheckbox).left().height(height);
        row().padTop(padding);
        add(minMonstersPerRoomCheckbox).left().height(height);
        row().padTop(padding);
        add(betterItemRarityChanceCheckbox).left().height(height);
        row().padTop(padding);
        add(itemLevelBonusCheckbox).left().height(height);
        row().padTop(padding);
        add(maxGoldPerDropCheckbox).left().height(height);
        row().padTop(padding);
        add(minGoldPerDropCheckbox).left().height(height);
        row().padTop(padding);
        add(goldDropChanceCheckbox).left().height(height);
        row().padTop(padding);
        add(scrollDropChanceCheckbox).left().height(height);
        row().padTop(padding);
        add(potionDropChanceCheckbox).left().height(height);
        row().padTop(padding);
        add(treasureChestChanceCheckbox).left().height(height);

        // The initial checked state is set before any listener is attached, so even if setChecked
        // fires a change event here, nothing writes back into UpgradeSettings while the view is
        // being built.
        itemDropChanceCheckbox.setChecked(UpgradeSettings.itemDropChance.isDisabled());
        maxMonstersPerRoomCheckbox.setChecked(UpgradeSettings.maxMonstersPerRoom.isDisabled());
        minMonstersPerRoomCheckbox.setChecked(UpgradeSettings.minMonstersPerRoom.isDisabled());
        betterItemRarityChanceCheckbox.setChecked(UpgradeSettings.betterItemRarityChance.isDisabled());
        itemLevelBonusCheckbox.setChecked(UpgradeSettings.itemLevelBonus.isDisabled());
        maxGoldPerDropCheckbox.setChecked(UpgradeSettings.maxGoldPerDrop.isDisabled());
        minGoldPerDropCheckbox.setChecked(UpgradeSettings.minGoldPerDrop.isDisabled());
        goldDropChanceCheckbox.setChecked(UpgradeSettings.goldDropChance.isDisabled());
        scrollDropChanceCheckbox.setChecked(UpgradeSettings.scrollDropChance.isDisabled());
        potionDropChanceCheckbox.setChecked(UpgradeSettings.potionDropChance.isDisabled());
        treasureChestChanceCheckbox.setChecked(UpgradeSettings.treasureChestChance.isDisabled());

        // Fires on each toggle, by user click or a later setChecked call, and stores the new
        // checked state as the disabled flag: checking disables the upgrade and unchecking enables
        // it again.
        itemDropChanceCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.itemDropChance.setDisabled(itemDropChanceCheckbox.isChecked());
            }
        });
        maxMonstersPerRoomCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.maxMonstersPerRoom.setDisabled(maxMonstersPerRoomCheckbox.isChecked());
            }
        });
        minMonstersPerRoomCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.minMonstersPerRoom.setDisabled(minMonstersPerRoomCheckbox.isChecked());
            }
        });
        betterItemRarityChanceCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.betterItemRarityChance.setDisabled(betterItemRarityChanceCheckbox.isChecked());
            }
        });
        itemLevelBonusCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.itemLevelBonus.setDisabled(itemLevelBonusCheckbox.isChecked());
            }
        });
        maxGoldPerDropCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.maxGoldPerDrop.setDisabled(maxGoldPerDropCheckbox.isChecked());
            }
        });
        minGoldPerDropCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.minGoldPerDrop.setDisabled(minGoldPerDropCheckbox.isChecked());
            }
        });
        goldDropChanceCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.goldDropChance.setDisabled(goldDropChanceCheckbox.isChecked());
            }
        });
        scrollDropChanceCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.scrollDropChance.setDisabled(scrollDropChanceCheckbox.isChecked());
            }
        });
        potionDropChanceCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.potionDropChance.setDisabled(potionDropChanceCheckbox.isChecked());
            }
        });
        treasureChestChanceCheckbox.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                UpgradeSettings.treasureChestChance.setDisabled(treasureChestChanceCheckbox.isChecked());
            }
        });
    }

    /**
     * Builds the checkbox text from the setting's title and display name; a setting whose title is
     * T and display name is D yields "Hide: T (D)".
     */
    private String createLabel(UpgradeSetting setting) {
        return "Hide: " + setting.getTitle() + " (" + setting.getDisplayName() + ")";
    }
}
