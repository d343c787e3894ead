/*
 * Builds the purchase settings section: a header label in the category colour, followed by a
 * full-width walking speed bonus setting row.
 */
package com.solnevan.c2.view.settings.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.purchases.WalkingSpeedBonusSettingsView;

public class PurchaseSettingsView extends Table {

  private final State state;

  public PurchaseSettingsView(State state, ViewContext viewContext) {
    super(viewContext.SKIN);
    this.state = state;
    createView(viewContext);
  }

  private void createView(ViewContext viewContext) {
    int verticalGap = viewContext.getScaledSize(15);

    row();
    Label labelTitle = new Label(viewContext.lang.get("info_settings_purchase_settings_title"), getSkin());
    labelTitle.setColor(Colors.LABEL_CATEGORY_HEADER);
    add(labelTitle).left();

    // The vertical gap applies to the setting row, separating it from the header.
    row().padTop(verticalGap);
    WalkingSpeedBonusSettingsView walkingSpeedBonusSettingsView = new WalkingSpeedBonusSettingsView(state, viewContext);
    add(walkingSpeedBonusSettingsView).expandX().fillX();
  }

}
