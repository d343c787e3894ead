/*
 * Phone screen for saves: wraps a single PhoneSaveSlotView in a vertically scrolling pane and
 * hands it to setupBasicPhoneScreen together with the phone view.
 */
package com.solnevan.c2.view.saves.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;

public class PhoneSavesScreen extends GameScreen {

  public PhoneSavesScreen(State state, ViewContext viewContext, PhoneGameView phoneView) {
    super(state, viewContext, GameScreenView.SAVES);

    setupBasicPhoneScreen(phoneView, createSavePanel());
  }

  private Actor createSavePanel() {
    State state = getState();
    ViewContext viewContext = getViewContext();

    int slotSpace = viewContext.getScaledSize(10);
    int slotWidth = viewContext.getScaledSize(650);

    Table contentTable = new Table(getSkin());
    contentTable.row().padTop(slotSpace);
    // A fixed scaled width keeps the slot from stretching, and the top padding leaves a gap above
    // it.
    contentTable.add(new PhoneSaveSlotView(state, viewContext)).width(slotWidth);

    ScrollPane saveListScrollPane = new ScrollPane(contentTable);
    // Horizontal scrolling is off and vertical is on, so a tall slot list scrolls only up and
    // down.
    saveListScrollPane.setScrollingDisabled(true, false);
    return saveListScrollPane;
  }

}
