/*
 * Describes one purchasable point upgrade: its id, cost, type and localisation keys. Title and
 * description text are looked up in whichever I18NBundle was last passed to onLanguageChange.
 */
package com.solnevan.c2.model.points;

import com.badlogic.gdx.utils.I18NBundle;

public class PointUpgradeSetting {

	/**
	 * Set only by onLanguageChange, which must run before getTitle or getUpgradeDescription, or
	 * they dereference null.
	 */
	private I18NBundle lang;

    private final String upgradeId;
	private final String titleKey;
    private final String upgradeDescriptionKey;
    private final int upgradeCost;
    private final PointUpgradeType pointUpgradeType;

    public PointUpgradeSetting(String upgradeId, String titleKey, String upgradeDescriptionKey, int upgradeCost, PointUpgradeType pointUpgradeType) {
        this.upgradeId = upgradeId;
		this.titleKey = titleKey;
        this.upgradeDescriptionKey = upgradeDescriptionKey;
        this.upgradeCost = upgradeCost;
        this.pointUpgradeType = pointUpgradeType;
    }

    public String getUpgradeId() {
        return upgradeId;
    }

    public String getTitle() {
        return lang.get(titleKey);
    }

    public String getUpgradeDescription() {
    	return lang.get(upgradeDescriptionKey);
    }

    public int getUpgradeCost() {
        return upgradeCost;
    }

    public PointUpgradeType getPointUpgradeType() {
        return pointUpgradeType;
    }

	/**
	 * Call again whenever the language changes; later text lookups then use the new bundle.
	 */
	public void onLanguageChange(I18NBundle lang) {
		this.lang = lang;
	}
}
