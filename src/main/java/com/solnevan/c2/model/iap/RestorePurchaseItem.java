/*
 * Records one offer during a purchase restore. Ownership before the restore is fixed at
 * construction, and ownership afterwards is filled in later through setOwnedAfter.
 * getEvaluationText turns the pair into a localized result line.
 */
package com.solnevan.c2.model.iap;

import com.solnevan.c2.State;

public class RestorePurchaseItem {
    private final String offerIdentifier;
    private final String titleKey;
    private final boolean ownedBefore;
    private boolean ownedAfter;

    public RestorePurchaseItem(String offerIdentifier, String titleKey, boolean ownedBefore) {
        this.offerIdentifier = offerIdentifier;
        this.titleKey = titleKey;
        this.ownedBefore = ownedBefore;
    }

    public String getOfferIdentifier() {
        return offerIdentifier;
    }

    public void setOwnedAfter(boolean ownedAfter) {
        this.ownedAfter = ownedAfter;
    }

    /**
     * Already owned takes precedence over restored, so an item owned both before and after reports
     * already owned. ownedAfter stays false until it is set.
     */
    public String getEvaluationText(State state) {
        String itemName = state.lang.get(titleKey);
        if (ownedBefore) {
            return state.lang.format("iap_view_restore_purchases_result_already_owned", itemName);
        }
        if (ownedAfter) {
            return state.lang.format("iap_view_restore_purchases_result_restored", itemName);
        }
        return state.lang.format("iap_view_restore_purchases_result_not_restored", itemName);
    }
}
