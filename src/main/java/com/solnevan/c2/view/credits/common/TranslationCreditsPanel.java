/*
 * Lays out translator credits as a bordered two-column table: a header spanning both columns, then
 * one row per language with the language name on the left and a comma-joined list of translators
 * on the right. Each language row comes from addLanguageCredits, which looks up both keys in
 * viewContext.lang and formats the names. Adding a language therefore takes one more call with its
 * pair of keys. A translator's note, when the language pack has a non-empty one, is appended last
 * as a wrapping label spanning both columns.
 */
package com.solnevan.c2.view.credits.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.lang.LangUtil;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class TranslationCreditsPanel extends BorderedTable {
    /**
     * Unscaled width of the left column; each row scales it in addLanguageCredits.
     */
    private static final int LANGUAGE_WIDTH = 120;

    private final ViewContext viewContext;

    public TranslationCreditsPanel(ViewContext viewContext) {
        super(viewContext.SKIN, Colors.PANEL_BORDER_DEFAULT, viewContext);

        this.viewContext = viewContext;

        pad(viewContext.getScaledSize(10));

        row();
        Label translationsTitle = new Label(viewContext.lang.get("info_translation_credits_title"), getSkin());
        translationsTitle.setColor(Colors.LABEL_CATEGORY_HEADER);
        // colspan(2) places the header over both the language column and the translator column
        // that the later rows fill.
        add(translationsTitle).left().colspan(2);

        addLanguageCredits("info_translation_credits_russian",
                "info_translation_credits_russian_translators");

        addLanguageCredits("info_translation_credits_french",
                "info_translation_credits_french_translators");

        addLanguageCredits("info_translation_credits_italian",
                "info_translation_credits_italian_translators");

        addLanguageCredits("info_translation_credits_spanish",
                "info_translation_credits_spanish_translators");

        addLanguageCredits("info_translation_credits_polish",
                "info_translation_credits_polish_translators");

        addLanguageCredits("info_translation_credits_portuguese",
                "info_translation_credits_portuguese_translators");

        addLanguageCredits("info_translation_credits_dutch",
                "info_translation_credits_dutch_translators");

        addLanguageCredits("info_translation_credits_german",
                "info_translation_credits_german_translators");

        addLanguageCredits("info_translation_credits_chinese",
                "info_translation_credits_chinese_translators");

        addLanguageCredits("info_translation_credits_danish",
                "info_translation_credits_danish_translators");

        addLanguageCredits("info_translation_credits_turkish",
                "info_translation_credits_turkish_translators");

        addLanguageCredits("info_translation_credits_korean",
                "info_translation_credits_korean_translators");

        addLanguageCredits("info_translation_credits_vietnam",
                "info_translation_credits_vietnam_translators");

        // The note is optional: a null or empty lookup skips the row entirely, so no empty padded
        // row is left at the bottom.
        String translatorNote = viewContext.lang.get("info_translation_note_from_translator");
        if (translatorNote != null && !translatorNote.isEmpty()) {
            int lineWidth = viewContext.getScaledSize(600);
            row().padTop(viewContext.getScaledSize(15));
            Label note = new Label(translatorNote, viewContext.SKIN);
            // The same scaled width is set on both the label and its cell, so the wrapped text
            // breaks at 600 scaled units.
            note.setWidth(lineWidth);
            note.setWrap(true);
            add(note).left().width(lineWidth).colspan(2);
        }
    }

    /**
     * Appends one row: the language name in a fixed-width orange cell, then the translators in a
     * wrapping cell that takes the remaining width.
     */
    private void addLanguageCredits(String languageKey, String translatorsKey) {
        String language = viewContext.lang.get(languageKey);
        String[] translators = LangUtil.getDelimitedTerms(viewContext.lang, translatorsKey);

        int smallPad = viewContext.getScaledSize(5);
        int languageWidth = viewContext.getScaledSize(LANGUAGE_WIDTH);

        // Puts the separator only between entries, so terms A, B, C give "A, B, C", a single term
        // gets no comma, and an empty array yields an empty label.
        StringBuilder translatorsString = new StringBuilder();
        for (int i = 0; i < translators.length; i++) {
            if (i > 0) {
                translatorsString.append(", ");
            }
            translatorsString.append(translators[i]);
        }

        row().padTop(smallPad);
        Label languageLabel = new Label(language, viewContext.SKIN);
        languageLabel.setWidth(languageWidth);
        languageLabel.setColor(Color.ORANGE);
        add(languageLabel).width(languageWidth);

        Label translatorsLabel = new Label(translatorsString.toString(), viewContext.SKIN);
        translatorsLabel.setWrap(true);
        // expandX with fillX gives the wrapping label the leftover row width to break within.
        add(translatorsLabel).expandX().fillX();
    }
}
