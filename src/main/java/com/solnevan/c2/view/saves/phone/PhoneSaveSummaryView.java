/*
 * Phone layout for an earlier save's summary, arranged like the active-save view but with the
 * previous-save header and SaveSummaryView's copy, delete and load buttons. createView places the
 * header row, a scaled gap, then a main panel. Its left column holds the party table and its right
 * column stacks statistics, a spacer and the buttons.
 */
package com.solnevan.c2.view.saves.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.saves.common.SaveSummaryView;

public class PhoneSaveSummaryView extends SaveSummaryView {

  public PhoneSaveSummaryView(State state, ViewContext viewContext, SaveSlotSummary saveSlotSummary) {
    super(state, viewContext, saveSlotSummary);
  }

  private Actor createHeaderRow(State state, ViewContext viewContext) {
    int pad = viewContext.getScaledSize(5);

    Table headerTable = new Table(viewContext.SKIN);
    headerTable.add(createHeaderLabel(state.lang.get("save_view_header_prev_save"))).padLeft(pad);
    // This expanding empty cell fills the middle, keeping the header label at the left and the
    // time label at the right.
    headerTable.add().expandX().fillX();
    headerTable.add(createTimeLabel()).padRight(pad);

    return headerTable;
  }

  private Actor createRightPanel() {
    ViewContext viewContext = getViewContext();

    Table rightTable = new Table(viewContext.SKIN);
    rightTable.add(createStatisticsTable()).expandX().fillX();
    rightTable.row();
    rightTable.add().expand().fill();
    rightTable.row();
    rightTable.add(createButtonTable()).expandX().fillX();

    return rightTable;
  }

  private Actor createMainSavePanel() {
    ViewContext viewContext = getViewContext();
    int hspc = viewContext.getScaledSize(5);
    int lpad = viewContext.getScaledSize(15);

    Table mainTable = new Table(viewContext.SKIN);
    mainTable.row();
    mainTable.add(createPartyTable()).top().expandX().fillX();
    // Filling the row's height gives the right panel's spacer room to grow, so the buttons sit at
    // the bottom beside a taller party table.
    mainTable.add(createRightPanel()).expandY().fillY().padLeft(lpad).padRight(hspc);

    return mainTable;
  }

  @Override
  protected void createView(State state, ViewContext viewContext) {
    int vspc = viewContext.getScaledSize(10);

    add(createHeaderRow(state, viewContext)).expandX().fillX();
    row().padTop(vspc);
    add(createMainSavePanel()).expandX().fillX();
  }

}
