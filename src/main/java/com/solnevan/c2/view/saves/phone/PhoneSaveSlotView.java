/*
 * Phone variant of SaveSlotView that supplies the phone summary views: a PhoneSaveSummaryView for
 * a given slot and a PhoneActiveSaveSummaryView for the current save.
 */
package com.solnevan.c2.view.saves.phone;

import com.solnevan.c2.State;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.saves.common.ActiveSaveSummaryView;
import com.solnevan.c2.view.saves.common.SaveSlotView;
import com.solnevan.c2.view.saves.common.SaveSummaryView;

public class PhoneSaveSlotView extends SaveSlotView {

  PhoneSaveSlotView(State state, ViewContext viewContext) {
    super(state, viewContext);
  }

  @Override
  protected SaveSummaryView createSaveSummaryView(State state,
                                                  ViewContext viewContext,
                                                  SaveSlotSummary saveSlotSummary) {
    return new PhoneSaveSummaryView(state, viewContext, saveSlotSummary);

  }

  @Override
  protected ActiveSaveSummaryView createActiveSummaryView(State state,
                                                          ViewContext viewContext) {
    SaveSlotSummary activeSaveSlotSummary = state.globalState.saveMetadata.getCurrentSaveSlotSummary();
    // Refreshes the current summary's statistics from the game state before handing it to the
    // view, so the view is built from up-to-date numbers.
    activeSaveSlotSummary.updateCurrentSaveSummaryStats(state);

    return new PhoneActiveSaveSummaryView(state, viewContext, activeSaveSlotSummary);

  }
}
