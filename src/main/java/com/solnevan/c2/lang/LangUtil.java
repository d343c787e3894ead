package com.solnevan.c2.lang;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

/**
 * Static helpers for the i18n bundle: the active locale and its font settings, the glyph set
 * FreeType must render, comma-delimited term lists, and whether the device itself is English.
 */
public class LangUtil {

    /**
     * Separates the terms of a list value in i18n/lang*.properties, e.g. "Term one,Term two".
     */
    private static final String TERM_DELIMITER = ",";

    /**
     * DejaVu Sans Condensed is the one font in the assets, so every language uses this entry.
     * Tablet target 16, phone target 24, as SmoothSkin scales them: at 16 a skill tree cell holds
     * its title and description on one line each, and "Dungeons" fits its tab.
     */
    private static final LanguageSettings DEFAULT_LANGUAGE_SETTINGS =
            new LanguageSettings("fonts/DejaVuSansCondensed.ttf", 16, 24);

    private static Locale locale = Locale.getDefault();

    public static void setLocale(Locale locale) {
        LangUtil.locale = locale;
    }

    /**
     * Font path and target sizes for the locale last passed to setLocale.
     */
    public static LanguageSettings getLanguageSettings() {
        return DEFAULT_LANGUAGE_SETTINGS;
    }

    /**
     * Splits the value of key on commas and trims each term, so "A, B,C" gives ["A", "B", "C"]. An
     * empty value gives an empty array, never null.
     */
    public static String[] getDelimitedTerms(I18NBundle bundle, String key) {
        String value = bundle.get(key).trim();
        if (value.isEmpty()) {
            return new String[0];
        }
        String[] terms = value.split(TERM_DELIMITER);
        for (int i = 0; i < terms.length; i++) {
            terms[i] = terms[i].trim();
        }
        return terms;
    }

    /**
     * FreeType's default characters followed by every other character used in the bundle's
     * values, each once. The default set stays in so English still renders after the in-game
     * switch to English, which does not rebuild the glyph set.
     */
    public static String getCharacters(I18NBundle bundle) {
        StringBuilder characters = new StringBuilder(FreeTypeFontGenerator.DEFAULT_CHARS);
        boolean[] added = new boolean[Character.MAX_VALUE + 1];
        for (int i = 0; i < characters.length(); i++) {
            added[characters.charAt(i)] = true;
        }
        for (String key : bundle.keys()) {
            String value = bundle.get(key);
            for (int i = 0; i < value.length(); i++) {
                char character = value.charAt(i);
                if (!added[character]) {
                    added[character] = true;
                    characters.append(character);
                }
            }
        }
        return characters.toString();
    }

    /**
     * Tests the device default locale, not the one passed to setLocale, so the "Use ENGLISH"
     * option stays available after switching to English.
     */
    public static boolean isDefaultLanguageEnglish() {
        return "en".equals(Locale.getDefault().getLanguage());
    }
}
