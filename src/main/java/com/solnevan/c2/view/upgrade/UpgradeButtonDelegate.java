/*
 * Contract for a button's per-type contents; the button calls showContents then updateViewContents
 * on each draw while visible.
 */
package com.solnevan.c2.view.upgrade;

import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;

public interface UpgradeButtonDelegate {
	UpgradeType getUpgradeType();

	void onPartyCreation();

	void setUpgrade(Upgrade upgrade);

	void showContents();

	void updateViewContents();
}
