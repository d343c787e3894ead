/*
 * Purchase panel for the currency pack: it gives PurchaseView a monster sprite and the
 * currency-pack text keys, and maps the purchased check and the purchase action onto the in-app
 * purchase manager's currency-pack calls.
 */
package com.solnevan.c2.view.purchases;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class CurrencyPackView extends PurchaseView {

  public CurrencyPackView(State state, ViewContext viewContext) {
    super(state, viewContext,
        state.sprites.monsterSpritesheet.getSprite("Medusa.PNG"),
        "iap_view_title_currency_pack",
        "iap_view_description_currency_pack");
  }

  @Override
  protected boolean isPurchased() {
    return state.globalState.inAppPurchaseManager.isCurrencyPackPurchased();
  }

  @Override
  protected void onPurchase(State state) {
    state.globalState.inAppPurchaseManager.purchaseCurrencyPack();
  }

}
