/*
 * Purchase panel for removing ads, wiring PurchaseView to the in-app purchase manager's
 * no-more-ads status check and purchase call, with its own sprite and localized title and
 * description keys.
 */
package com.solnevan.c2.view.purchases;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class NoMoreAdsView extends PurchaseView {

  public NoMoreAdsView(State state, ViewContext viewContext) {
    super(state, viewContext,
        state.sprites.monsterSpritesheet.getSprite("WormMassRedPink.PNG"),
        "iap_view_title_no_more_ads",
        "iap_view_description_no_more_ads");
  }

  @Override
  protected boolean isPurchased() {
    return state.globalState.inAppPurchaseManager.isNoMoreAdsPurchased();
  }

  @Override
  protected void onPurchase(State state) {
    state.globalState.inAppPurchaseManager.purchaseNoMoreAds();
  }

}
