/*
 * Builds a single-column settings page: a wrapped description, a wrapped instruction, then one
 * checkbox for each of eleven upgrade settings held in UpgradeSettings. A ticked box means that
 * setting is disabled. Each box is first set from the setting's current disabled flag, and only
 * after that gets a change listener that writes the box's state back. Because the listeners are
 * attached last, setting up the boxes cannot reach them, and the page starts out mirroring the
 * stored state. Every label comes from the same format string filled with the setting's title.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.settings.UpgradeSetting;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.view.ViewContext;

class UpgradeSettingsView extends Table {

	UpgradeSettingsView(ViewContext viewContext) {
		super(viewContext.SKIN);

		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		// Portrait layouts get double the vertical gap (20 instead of 10 before scaling) between
		// rows.
		int padTopScaled = viewContext.getScaledSize(viewContext.portraitOrientation ? 20 : 10);
		int checkboxHeightScaled = viewContext.getScaledSize(30);

		// Each box is declared final so that its anonymous listener further down can read it;
		// label wrapping keeps long titles inside the cell width.
		final CheckBoxCopy itemDropCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.itemDropChance, viewContext), viewContext.CHECKBOX_SKIN);
		itemDropCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy roomMonstersMaxCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.maxMonstersPerRoom, viewContext), viewContext.CHECKBOX_SKIN);
		roomMonstersMaxCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy roomMonstersMinCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.minMonstersPerRoom, viewContext), viewContext.CHECKBOX_SKIN);
		roomMonstersMinCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy betterRarityCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.betterItemRarityChance, viewContext), viewContext.CHECKBOX_SKIN);
		betterRarityCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy bonusItemLevelCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.itemLevelBonus, viewContext), viewContext.CHECKBOX_SKIN);
		bonusItemLevelCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy maxGoldPerDropCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.maxGoldPerDrop, viewContext), viewContext.CHECKBOX_SKIN);
		maxGoldPerDropCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy minGoldPerDropCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.minGoldPerDrop, viewContext), viewContext.CHECKBOX_SKIN);
		minGoldPerDropCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy goldChanceCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.goldDropChance, viewContext), viewContext.CHECKBOX_SKIN);
		goldChanceCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy scrollChanceCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.scrollDropChance, viewContext), viewContext.CHECKBOX_SKIN);
		scrollChanceCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy potionChanceCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.potionDropChance, viewContext), viewContext.CHECKBOX_SKIN);
		potionChanceCheckbox.getLabel().setWrap(true);
		final CheckBoxCopy treasureChestCheckbox = new CheckBoxCopy(createLabel(UpgradeSettings.treasureChestChance, viewContext), viewContext.CHECKBOX_SKIN);
		treasureChestCheckbox.getLabel().setWrap(true);

		row();

		// The description row takes no top padding, so it sits directly under the table's top
		// edge.
		String description = viewContext.lang.get("info_settings_upgrade_settings_description");
		Label descriptionLabel = new Label(description, getSkin());
		descriptionLabel.setWrap(true);
		add(descriptionLabel).expandX().fillX().left();

		row();
		String instruction = viewContext.lang.get("info_settings_upgrade_settings_instruction");
		Label instructionLabel = new Label(instruction, getSkin());
		instructionLabel.setWrap(true);
		add(instructionLabel).padTop(padTopScaled).expandX().fillX().left();

		// Each checkbox gets its own row with the same top gap and a fixed scaled height of 30,
		// filling the width and aligned left.
		row().padTop(padTopScaled);
		add(itemDropCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(roomMonstersMaxCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(roomMonstersMinCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(betterRarityCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(bonusItemLevelCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(maxGoldPerDropCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(minGoldPerDropCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(goldChanceCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(scrollChanceCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(potionChanceCheckbox).expandX().fillX().left().height(checkboxHeightScaled);

		row().padTop(padTopScaled);
		add(treasureChestCheckbox).expandX().fillX().left().height(checkboxHeightScaled);


		// Checked is the inverse of enabled: a setting whose isDisabled() is true starts ticked.
		// These calls run before any listener is attached, so they only reflect the stored state
		// and do not write it back.
		itemDropCheckbox.setChecked(UpgradeSettings.itemDropChance.isDisabled());
		roomMonstersMaxCheckbox.setChecked(UpgradeSettings.maxMonstersPerRoom.isDisabled());
		roomMonstersMinCheckbox.setChecked(UpgradeSettings.minMonstersPerRoom.isDisabled());
		betterRarityCheckbox.setChecked(UpgradeSettings.betterItemRarityChance.isDisabled());
		bonusItemLevelCheckbox.setChecked(UpgradeSettings.itemLevelBonus.isDisabled());
		maxGoldPerDropCheckbox.setChecked(UpgradeSettings.maxGoldPerDrop.isDisabled());
		minGoldPerDropCheckbox.setChecked(UpgradeSettings.minGoldPerDrop.isDisabled());
		goldChanceCheckbox.setChecked(UpgradeSettings.goldDropChance.isDisabled());
		scrollChanceCheckbox.setChecked(UpgradeSettings.scrollDropChance.isDisabled());
		potionChanceCheckbox.setChecked(UpgradeSettings.potionDropChance.isDisabled());
		treasureChestCheckbox.setChecked(UpgradeSettings.treasureChestChance.isDisabled());


		// Each listener reads the box's own isChecked() rather than anything in the event and
		// writes it straight into the matching setting, so a change takes effect as soon as the
		// box is toggled. A new setting needs a box, a row, a seeding call and a listener, all
		// four kept in step.
		itemDropCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.itemDropChance.setDisabled(itemDropCheckbox.isChecked());
			}
		});
		roomMonstersMaxCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.maxMonstersPerRoom.setDisabled(roomMonstersMaxCheckbox.isChecked());
			}
		});
		roomMonstersMinCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.minMonstersPerRoom.setDisabled(roomMonstersMinCheckbox.isChecked());
			}
		});
		betterRarityCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.betterItemRarityChance.setDisabled(betterRarityCheckbox.isChecked());
			}
		});
		bonusItemLevelCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.itemLevelBonus.setDisabled(bonusItemLevelCheckbox.isChecked());
			}
		});
		maxGoldPerDropCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.maxGoldPerDrop.setDisabled(maxGoldPerDropCheckbox.isChecked());
			}
		});
		minGoldPerDropCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.minGoldPerDrop.setDisabled(minGoldPerDropCheckbox.isChecked());
			}
		});
		goldChanceCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.goldDropChance.setDisabled(goldChanceCheckbox.isChecked());
			}
		});
		scrollChanceCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.scrollDropChance.setDisabled(scrollChanceCheckbox.isChecked());
			}
		});
		potionChanceCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.potionDropChance.setDisabled(potionChanceCheckbox.isChecked());
			}
		});
		treasureChestCheckbox.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				UpgradeSettings.treasureChestChance.setDisabled(treasureChestCheckbox.isChecked());
			}
		});
	}

	/**
	 * Wraps a setting's title in the shared label format, so all eleven boxes read alike and
	 * differ only in the title.
	 */
	private String createLabel(UpgradeSetting setting, ViewContext viewContext) {
		return viewContext.lang.format("info_settings_upgrade_settings_label", setting.getTitle());
	}
}
