/*
 * Builds a phone scroll button as a narrow flat button with the scroll image on its left and a
 * two-line text column for the title and spell count. The button, image, image cell and label
 * fields it fills are declared by the base class.
 */
package com.solnevan.c2.view.main.phone;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.ScrollButtonView;

public class PhoneScrollButtonView extends ScrollButtonView {

  public PhoneScrollButtonView(State state, int buttonIndex, ViewContext viewContext) {
    super(state, buttonIndex, viewContext);
  }

  @Override
  protected void createView() {
    ViewContext viewContext = getViewContext();
    int scrollImageSize = viewContext.getScaledSize(64);

    button = viewContext.viewHelper.createNarrowFlatButton(Colors.PANEL_BORDER_DEFAULT);
    // The button's cell is fixed at a scaled 75 high, the same height the phone potion buttons
    // use. The image inside is a scaled 64 square.
    add(button).height(viewContext.getScaledSize(75));
    scrollImage = getScrollImage();
    scrollImageCell = button.add(scrollImage).size(scrollImageSize, scrollImageSize).left();

    // Both labels start empty and get a fixed scaled 140 width on the actor and on the cell, so
    // changing the text does not change the column's width.
    int scrollTextWidth = getViewContext().getScaledSize(140);
    Table textTable = new Table(getSkin());
    scrollTitleLabel = new Label("", getSkin());
    scrollTitleLabel.setWidth(scrollTextWidth);
    textTable.add(scrollTitleLabel).width(scrollTextWidth);
    textTable.row();
    spellCountLabel = new Label("", getSkin());
    spellCountLabel.setWidth(scrollTextWidth);
    textTable.add(spellCountLabel).width(scrollTextWidth);
    button.add(textTable);
  }
}
