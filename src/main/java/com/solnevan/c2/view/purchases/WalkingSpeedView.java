/*
 * Shows the walking speed purchase with a wolf sprite and two i18n keys, and hands the purchase
 * check and the purchase itself to the in-app purchase manager.
 */
package com.solnevan.c2.view.purchases;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

/**
 * Purchase card for the walking speed bonus, which the walking speed settings then unlock.
 */
public class WalkingSpeedView extends PurchaseView {

  public WalkingSpeedView(State state, ViewContext viewContext) {
    super(state, viewContext,
        state.sprites.monsterSpritesheet.getSprite("Wolf.PNG"),
        "iap_view_title_walking_speed",
        "iap_view_description_walking_speed");
  }

  @Override
  protected boolean isPurchased() {
    // Asks the shared purchase manager each time instead of keeping a flag on this card.
    return state.globalState.inAppPurchaseManager.isWalkingSpeedPurchased();
  }

  @Override
  protected void onPurchase(State state) {
    state.globalState.inAppPurchaseManager.purchaseWalkingSpeed();
  }

}
