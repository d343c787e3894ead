/*
 * Tablet layout for an earlier save's summary. It uses the same two-column grid as the active
 * view, but is headed with the previous-save label and ends with SaveSummaryView's copy, delete
 * and load buttons at the right of the footer.
 */
package com.solnevan.c2.view.saves.tablet;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.saves.common.SaveSummaryView;

public class TabletSaveSummaryView extends SaveSummaryView {

  TabletSaveSummaryView(State state, ViewContext viewContext, SaveSlotSummary saveSlotSummary) {
    super(state, viewContext, saveSlotSummary);
  }

  @Override
  protected void createView(State state, ViewContext viewContext) {
    int pad = viewContext.getScaledSize(5);

    add(createHeaderLabel(state.lang.get("save_view_header_prev_save"))).colspan(2).expandX().fillX();
    // Padding set on the new row's defaults applies to each cell added to that row, here the party
    // and statistics cells.
    row().pad(pad);

    add(createPartyTable()).expandX().fillX().top();
    Cell statsCell = add(createStatisticsTable()).top();
    statsCell.padLeft(pad);
    row().pad(pad);

    Table footerTable = new Table(viewContext.SKIN);
    footerTable.add(createTimeLabel());
    footerTable.add().expandX().fillX();
    footerTable.add(createButtonTable());

    add(footerTable).colspan(2).expandX().fillX();
  }

}
