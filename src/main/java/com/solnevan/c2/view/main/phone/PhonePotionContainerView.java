/*
 * Arranges eight phone potion slots, indices 0 to 7, in four rows of two. Each pair is registered
 * in the base class's potionButtonPairs list in slot order.
 */
package com.solnevan.c2.view.main.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.PotionContainerView;

public class PhonePotionContainerView extends PotionContainerView {

  public PhonePotionContainerView(State state, ViewContext viewContext) {
    super(state, viewContext);
  }

  @Override
  protected void createView(ViewContext viewContext) {
    int padding = viewContext.getScaledSize(5);

    // Each row starts with a scaled 5 top padding. Only the second slot in a row gets left
    // padding, so there is a gap between the two slots but none at the row's left edge.
    row().padTop(padding);
    addPotionButton(0, viewContext, false);
    addPotionButton(1, viewContext, true);

    row().padTop(padding);
    addPotionButton(2, viewContext, false);
    addPotionButton(3, viewContext, true);

    row().padTop(padding);
    addPotionButton(4, viewContext, false);
    addPotionButton(5, viewContext, true);

    row().padTop(padding);
    addPotionButton(6, viewContext, false);
    addPotionButton(7, viewContext, true);
  }

  private void addPotionButton(int potionSlotIndex, ViewContext viewContext, boolean hasLeftPadding) {
    PhonePotionButtonPair buttonPair = new PhonePotionButtonPair(getState(), potionSlotIndex, viewContext);
    // The pair is recorded before it is added to the table. List order follows the call order,
    // which is 0 to 7.
    potionButtonPairs.add(buttonPair);

    if (hasLeftPadding) {
      add(buttonPair).padLeft(viewContext.getScaledSize(10));
    } else {
      add(buttonPair);
    }
  }
}
