/*
 * Builds one phone potion slot as a row holding the potion button and a red X button that plays
 * the potion-dropped sound. It fills the potionButton and cancelButton fields that the base class
 * declares. The X button gets a fixed scaled size of 60 by 75.
 */
package com.solnevan.c2.view.main.phone;

import com.badlogic.gdx.graphics.Color;
import com.solnevan.c2.State;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.PotionButtonPair;

public class PhonePotionButtonPair extends PotionButtonPair {

  public PhonePotionButtonPair(State state, int potionSlotIndex, ViewContext viewContext) {
    super(state, potionSlotIndex, viewContext);
  }

  @Override
  protected void createView(ViewContext viewContext) {
    int cancelButtonWidth = viewContext.getScaledSize(60);
    int cancelButtonHeight = viewContext.getScaledSize(75);

    potionButton = new PhonePotionButtonView(getState(), getPotionSlotIndex(), viewContext);
    add(potionButton).left().height(viewContext.getScaledSize(75));

    cancelButton = viewContext.viewHelper.createFlatTextButton("X", Color.FIREBRICK, SoundEvent.POTION_DROPPED);
    // The size is set both on the actor and on its table cell, and the table layout uses the cell
    // values. Both use the same scaled 75 height as the potion button beside it.
    cancelButton.setWidth(cancelButtonWidth);
    cancelButton.setHeight(cancelButtonHeight);
    add(cancelButton).padLeft(viewContext.getScaledSize(3)).width(cancelButtonWidth).height(cancelButtonHeight);
  }
}
