/*
 * Holds fixed data for one potion kind plus a language bundle. The id and sprite name are returned
 * as given, while the title and description are looked up by key in whichever bundle
 * onLanguageChange last supplied.
 */
package com.solnevan.c2.model.potion;

import com.badlogic.gdx.utils.I18NBundle;

public class PotionDescription {

    /**
     * lang stays unset until onLanguageChange runs, so getPotionTitle and getPotionDescription
     * need that call first.
     */
    private I18NBundle lang;
    private final String potionId;
    private final String potionTitleKey;
    private final String potionDescriptionKey;
    private final String potionSprite;
    private final PotionType potionType;

    public PotionDescription(String potionId, String potionTitleKey, String potionDescriptionKey, String potionSprite, PotionType potionType) {
        this.potionId = potionId;
        this.potionTitleKey = potionTitleKey;
        this.potionDescriptionKey = potionDescriptionKey;
        this.potionSprite = potionSprite;
        this.potionType = potionType;
    }

    public String getPotionId() {
        return potionId;
    }

    public String getPotionTitle() {
        return lang.get(potionTitleKey);
    }

    public String getPotionTitleKey() {
        return potionTitleKey;
    }

    public String getPotionDescription() {
        return lang.get(potionDescriptionKey);
    }

    public String getPotionSprite() {
        return potionSprite;
    }

    public PotionType getPotionType() {
        return potionType;
    }

    public void onLanguageChange(I18NBundle lang) {
        this.lang = lang;
    }
}
