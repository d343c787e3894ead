/*
 * Immutable font setup for one language: a font path plus separate target font sizes for tablets
 * and phones. All three are fixed in the constructor.
 */
package com.solnevan.c2.lang;

public class LanguageSettings {

    private final String fontPath;
    private final double targetTabletFontSize;
    private final double targetPhoneFontSize;

    public LanguageSettings(String fontPath, double targetTabletFontSize, double targetPhoneFontSize) {
        this.fontPath = fontPath;
        this.targetTabletFontSize = targetTabletFontSize;
        this.targetPhoneFontSize = targetPhoneFontSize;
    }

    public String getFontPath() {
        return fontPath;
    }

    public double getTargetTabletFontSize() {
        return targetTabletFontSize;
    }

    public double getTargetPhoneFontSize() {
        return targetPhoneFontSize;
    }
}
