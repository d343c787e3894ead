/*
 * Single no-argument callback for being told that an upgrade collection changed.
 */
package com.solnevan.c2.model.upgrade;

public interface UpgradeCollectionListener {
	public void onUpgradeCollectionChanged();
}
