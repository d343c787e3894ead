/*
 * Tablet save panel that holds one TabletSaveSlotView stretched across its full width.
 */
package com.solnevan.c2.view.saves.tablet;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class TabletSaveView extends Table {

  private final State state;
  private final ViewContext viewContext;

  public TabletSaveView(State state, ViewContext viewContext) {
    super(viewContext.SKIN);

    this.state = state;
    this.viewContext = viewContext;

    // Runs after both fields are set, since createContents reads them to build the slot view.
    createContents();
  }

  private void createContents() {
    add(new TabletSaveSlotView(state, viewContext)).expandX().fillX();
  }

}
