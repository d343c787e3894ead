/*
 * Tablet variant of SaveSlotView that supplies a TabletSaveSummaryView for each given slot and a
 * TabletActiveSaveSummaryView for the current save.
 */
package com.solnevan.c2.view.saves.tablet;

import com.solnevan.c2.State;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.saves.common.ActiveSaveSummaryView;
import com.solnevan.c2.view.saves.common.SaveSlotView;
import com.solnevan.c2.view.saves.common.SaveSummaryView;

public class TabletSaveSlotView extends SaveSlotView {

  TabletSaveSlotView(State state, ViewContext viewContext) {
    super(state, viewContext);
  }

  @Override
  protected SaveSummaryView createSaveSummaryView(State state,
                                                  ViewContext viewContext,
                                                  SaveSlotSummary saveSlotSummary) {
    return new TabletSaveSummaryView(state, viewContext, saveSlotSummary);
  }

  @Override
  protected ActiveSaveSummaryView createActiveSummaryView(State state,
                                                          ViewContext viewContext) {
    SaveSlotSummary activeSaveSlotSummary = state.globalState.saveMetadata.getCurrentSaveSlotSummary();
    // Statistics are refreshed from the game state before the view is constructed, so the active
    // view receives current numbers. Swapping these two lines would hand it the summary before the
    // update.
    activeSaveSlotSummary.updateCurrentSaveSummaryStats(state);
    return new TabletActiveSaveSummaryView(state, viewContext, activeSaveSlotSummary);

  }

}
