/*
 * Shows a dark-gray bordered credits box: a title spanning two columns, then one row per language
 * pairing an orange language name with a wrapped, comma-joined list of that language's
 * translators. All text comes from the localization lookup, and every size is passed through the
 * context's scaling. A free-form translator note is appended at the bottom only when its string is
 * present.
 */
package com.solnevan.c2.view.info.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class TranslationCreditsPanel extends BorderedTable {

	/**
	 * Unscaled column widths; the translator note's 600 is their sum, so the note lines up with
	 * both columns together.
	 */
	private static final int LANGUAGE_WIDTH = 120;
	private static final int TRANSLATORS_WIDTH = 480;

	/**
	 * Kept so that addLanguageCredits, which runs during construction, can reach the language
	 * lookup, skin and scaling.
	 */
	private ViewContext viewContext;

	public TranslationCreditsPanel(ViewContext viewContext) {
		super(viewContext.SKIN, Color.DARK_GRAY, viewContext);
		this.viewContext = viewContext;

		pad(viewContext.getScaledSize(10));
		row();

		Label titleLabel = new Label(viewContext.lang.get("info_translation_credits_title"), getSkin());
		titleLabel.setColor(Color.CHARTREUSE);
		// The title spans two columns because every credit row below holds two cells, language and
		// translators.
		add(titleLabel).colspan(2).left();

		// Rows appear in the order of these calls; a language is added or moved by adding or
		// moving one line here.
		addLanguageCredits("info_translation_credits_russian", "info_translation_credits_russian_translators");
		addLanguageCredits("info_translation_credits_french", "info_translation_credits_french_translators");
		addLanguageCredits("info_translation_credits_italian", "info_translation_credits_italian_translators");
		addLanguageCredits("info_translation_credits_spanish", "info_translation_credits_spanish_translators");
		addLanguageCredits("info_translation_credits_polish", "info_translation_credits_polish_translators");
		addLanguageCredits("info_translation_credits_portuguese", "info_translation_credits_portuguese_translators");
		addLanguageCredits("info_translation_credits_dutch", "info_translation_credits_dutch_translators");
		addLanguageCredits("info_translation_credits_german", "info_translation_credits_german_translators");
		addLanguageCredits("info_translation_credits_chinese", "info_translation_credits_chinese_translators");
		addLanguageCredits("info_translation_credits_danish", "info_translation_credits_danish_translators");
		addLanguageCredits("info_translation_credits_turkish", "info_translation_credits_turkish_translators");

		addLanguageCredits("info_translation_credits_korean", "info_translation_credits_korean_translators");
		addLanguageCredits("info_translation_credits_vietnam", "info_translation_credits_vietnam_translators");
		String translatorNote = viewContext.lang.get("info_translation_note_from_translator");
		// An empty or missing note adds no row at all, so no extra 15-unit gap is left at the
		// bottom.
		if (translatorNote != null && !translatorNote.isEmpty()) {
			int translatorNoteWidth = viewContext.getScaledSize(600);
			row().padTop(viewContext.getScaledSize(15));
			Label translatorNoteLabel = new Label(translatorNote, viewContext.SKIN);
			translatorNoteLabel.setWidth(translatorNoteWidth);
			translatorNoteLabel.setWrap(true);
			add(translatorNoteLabel).colspan(2).width(translatorNoteWidth).left();
		}
	}

	/**
	 * Appends one two-cell row: the localized language name, then all translator names for that
	 * language.
	 */
	private void addLanguageCredits(String languageKey, String translatorsKey) {
		String language = viewContext.lang.get(languageKey);
		String[] translators = LangUtil.getDelimitedTerms(viewContext.lang, translatorsKey);

		int padTop = viewContext.getScaledSize(5);
		int languageWidth = viewContext.getScaledSize(LANGUAGE_WIDTH);
		int translatorsWidth = viewContext.getScaledSize(TRANSLATORS_WIDTH);

		StringBuilder buff = new StringBuilder();
		// Joins with a separator only before the second and later names, so ["A", "B", "C"]
		// becomes "A, B, C"; an empty array gives an empty label.
		for (int i = 0; i < translators.length; i++) {
			if (i > 0) {
				buff.append(", ");
			}
			buff.append(translators[i]);
		}

		row().padTop(padTop);
		Label languageLabel = new Label(language, viewContext.SKIN);
		languageLabel.setWidth(languageWidth);
		languageLabel.setColor(Color.ORANGE);
		add(languageLabel).width(languageWidth);

		Label translatorsLabel = new Label(buff.toString(), viewContext.SKIN);
		translatorsLabel.setWidth(translatorsWidth);
		// Wrapping only works against a fixed width, so long name lists break onto extra lines
		// inside the 480-unit column.
		translatorsLabel.setWrap(true);

		add(translatorsLabel).width(translatorsWidth).left();
	}
}
