/*
 * Lays out the phone currency row with the gold, kills, XP and adventure points widgets, spread
 * out by growing empty cells between them.
 */
package com.solnevan.c2.view.main.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.CurrencyView;

public class PhoneCurrencyView extends CurrencyView {

  public PhoneCurrencyView(State state, ViewContext viewContext) {
    super(state, viewContext);
  }

  @Override
  protected void createView() {
    ViewContext viewContext = getViewContext();
    int horizontalPadding = viewContext.getScaledSize(10);

    add(createGold()).padLeft(horizontalPadding);
    // These empty cells expand and fill horizontally and share the leftover width equally, which
    // spaces the four widgets evenly across the row. Only the two outer widgets get the scaled
    // edge padding.
    add().expandX().fillX();
    add(createKills());
    add().expandX().fillX();
    add(createXP());
    add().expandX().fillX();
    add(createAdventurePoints()).padRight(horizontalPadding);
  }
}
