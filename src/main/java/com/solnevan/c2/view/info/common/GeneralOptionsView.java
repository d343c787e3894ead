/*
 * An options panel whose check boxes mirror flags in state.gameOptions: info text, offline
 * processing, FPS display, and an English toggle when the default language is not English. Each
 * box's listener writes its new state into gameOptions. Each draw re-reads gameOptions and updates
 * any box whose cached value differs, so changes made elsewhere show up. The boolean fields hold
 * the last value shown, and both directions update them.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.view.ViewContext;

public class GeneralOptionsView extends Table {

	private State state;

	private CheckBox englishCheckbox;
	private CheckBox infoTextCheckbox;
	private CheckBox offlineProcessingCheckbox;
	private CheckBox fpsVisibleCheckbox;

	private boolean englishSetting;
	private boolean infoTextSetting;
	private boolean offlineProcessingSetting;
	private boolean fpsVisibleSetting;

	/**
	 * Package-private, so only code in this package can build the view.
	 */
	GeneralOptionsView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		infoTextCheckbox = new CheckBox(viewContext.lang.get("info_settings_general_text_effects_rendered"), viewContext.CHECKBOX_SKIN);
		offlineProcessingCheckbox = new CheckBox(viewContext.lang.get("info_settings_general_offline_processing_enabled"), viewContext.CHECKBOX_SKIN);
		fpsVisibleCheckbox = new CheckBox(viewContext.lang.get("info_settings_general_frames_per_second_displayed"), viewContext.CHECKBOX_SKIN);

		// Portrait layouts get a scaled gap of 20; other orientations use a fixed 10 that is not
		// scaled.
		int buttonPadding;
		if (viewContext.portraitOrientation) {
			buttonPadding = viewContext.getScaledSize(20);
		} else {
			buttonPadding = 10;
		}

		Label generalLabel;

		row();
		generalLabel = new Label(viewContext.lang.get("info_settings_general_title"), getSkin());
		generalLabel.setColor(Color.CHARTREUSE);
		add(generalLabel).left();

		// The English box exists only for a non-English default language. Otherwise
		// englishCheckbox stays null, which updateDisplay checks before using it.
		if (!LangUtil.isDefaultLanguageEnglish()) {
			englishCheckbox = new CheckBox("Use ENGLISH", viewContext.CHECKBOX_SKIN);
			row().padTop(buttonPadding);
			add(englishCheckbox).left();
			// The cached value and the box's state are set before the listener is attached, so
			// this initial state is not written back through the listener.
			englishSetting = state.gameOptions.isEnglishEnabled();
			englishCheckbox.setChecked(state.gameOptions.isEnglishEnabled());
			englishCheckbox.addListener(new ChangeListener() {
				public void changed(ChangeEvent event, Actor actor) {
					// Besides storing the option, this calls state.changeLanguage with the new
					// setting.
					englishSetting = englishCheckbox.isChecked();
					state.gameOptions.setEnglishEnabled(englishSetting);
					state.changeLanguage(englishSetting, true);
				}
			});
		}

		row().padTop(buttonPadding);
		add(infoTextCheckbox).left();

		row().padTop(buttonPadding);
		add(offlineProcessingCheckbox).left();

		row().padTop(buttonPadding);
		add(fpsVisibleCheckbox).left();

		// initialize the check boxes from the current options.
		infoTextSetting = state.gameOptions.isInfoTextVisible();
		offlineProcessingSetting = state.gameOptions.isOfflineProcessingEnabled();
		fpsVisibleSetting = state.gameOptions.isFpsVisible();

		// Boxes are checked from the cached values before any listener is attached, the same order
		// used for the English box.
		infoTextCheckbox.setChecked(infoTextSetting);
		offlineProcessingCheckbox.setChecked(offlineProcessingSetting);
		fpsVisibleCheckbox.setChecked(fpsVisibleSetting);

		infoTextCheckbox.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				infoTextSetting = infoTextCheckbox.isChecked();
				state.gameOptions.setInfoTextVisible(infoTextSetting);
			}
		});

		offlineProcessingCheckbox.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				offlineProcessingSetting = offlineProcessingCheckbox.isChecked();
				state.gameOptions.setOfflineProcessingEnabled(offlineProcessingSetting);
			}
		});

		fpsVisibleCheckbox.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				fpsVisibleSetting = fpsVisibleCheckbox.isChecked();
				state.gameOptions.setFpsVisible(fpsVisibleSetting);
			}
		});
	}

	/**
	 * Syncs the boxes with gameOptions before every draw, so an option changed outside this view
	 * appears on the next frame.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateDisplay();
		super.draw(batch, parentAlpha);
	}

	/**
	 * Each flag is compared with its cached value, and setChecked is called only when the two
	 * differ, so boxes whose option has not changed are left alone.
	 */
	private void updateDisplay() {
		boolean newInfoTextSetting = state.gameOptions.isInfoTextVisible();
		if (infoTextSetting != newInfoTextSetting) {
			infoTextSetting = newInfoTextSetting;
			infoTextCheckbox.setChecked(infoTextSetting);
		}

		boolean newOfflineProcessingSetting = state.gameOptions.isOfflineProcessingEnabled();
		if (offlineProcessingSetting != newOfflineProcessingSetting) {
			offlineProcessingSetting = newOfflineProcessingSetting;
			offlineProcessingCheckbox.setChecked(offlineProcessingSetting);
		}

		boolean newFpsVisibleSetting = state.gameOptions.isFpsVisible();
		if (fpsVisibleSetting != newFpsVisibleSetting) {
			fpsVisibleSetting = newFpsVisibleSetting;
			fpsVisibleCheckbox.setChecked(fpsVisibleSetting);
		}

		if (englishCheckbox != null) {
			boolean newEnglishSetting = state.gameOptions.isEnglishEnabled();
			if (englishSetting != newEnglishSetting) {
				englishSetting = newEnglishSetting;
				englishCheckbox.setChecked(englishSetting);
			}
		}
	}
}
