/*
 * Vertical list of the purchase panels: a title, the no-more-ads, currency-pack and walking-speed
 * offers, and the restore-purchases panel. Each sits in its own row at a fixed scaled width,
 * separated from the row above by scaled top padding.
 */
package com.solnevan.c2.view.purchases;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public class PurchasesView extends Table {

  private final State state;
  private final ViewContext viewContext;

  public PurchasesView(State aState, ViewContext aViewContext) {
    super(aViewContext.SKIN);

    state = aState;
    viewContext = aViewContext;

    createView();
  }

  public State getState() {
    return state;
  }

  public ViewContext getViewContext() {
    return viewContext;
  }

  private void createView() {
    int horizontalPadding = viewContext.getScaledSize(20);
    int contentWidth = viewContext.getScaledSize(600);

    // Each row() call starts a new row, and its padTop applies to the cells added to that row.
    row().padTop(horizontalPadding);
    add(createTitleLabel()).width(contentWidth).expandX().fillX();

    row().padTop(horizontalPadding);
    add(new NoMoreAdsView(state, viewContext)).width(contentWidth).expandX().fillX();

    row().padTop(horizontalPadding);
    add(new CurrencyPackView(state, viewContext)).width(contentWidth).expandX().fillX();

    row().padTop(horizontalPadding);
    add(new WalkingSpeedView(state, viewContext)).width(contentWidth).expandX().fillX();

    row().padTop(horizontalPadding);
    add(createRestorePurchasesTable()).width(contentWidth).expandX().fillX();

    // A final empty cell that expands in both directions takes up the leftover space, so the
    // panels stay packed at the top.
    row();
    add().expand().fill();
  }

  /**
   * These protected builders let a subclass replace the title or the restore panel without redoing
   * the layout.
   */
  protected Actor createTitleLabel() {
    Label titleLabel = new Label(state.lang.get("purchases_view_title"), getSkin());
    titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
    return titleLabel;
  }

  protected Actor createRestorePurchasesTable() {
    return new RestorePurchasesView(state, viewContext);
  }

}
