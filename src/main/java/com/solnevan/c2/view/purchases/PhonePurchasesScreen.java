/*
 * Phone screen registered as the PURCHASES game screen; its content is the purchases list wrapped
 * in a scroll pane and handed to the shared phone screen setup.
 */
package com.solnevan.c2.view.purchases;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;

public class PhonePurchasesScreen extends GameScreen {

  public PhonePurchasesScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
    super(state, viewContext, GameScreenView.PURCHASES);

    Actor contentActor = createPurchasesPanel();
    setupBasicPhoneScreen(phoneGameView, contentActor);
  }

  private Actor createPurchasesPanel() {
    ScrollPane actor = new ScrollPane(new PurchasesView(getState(), getViewContext()));
    // Disables horizontal scrolling only, so the list scrolls vertically while its width follows
    // the pane.
    actor.setScrollingDisabled(true, false);
    return actor;
  }
}
