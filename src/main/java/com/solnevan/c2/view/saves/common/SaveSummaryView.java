/*
 * Base for summaries of saves other than the active one. The constructor gives the panel a
 * bordered background. createButtonTable builds one row of copy, delete and load buttons for
 * subclasses to place in their layouts. Copy and delete only switch to the inherited confirmation
 * views, while load passes this summary's save id to SaveLogic.
 */
package com.solnevan.c2.view.saves.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.logic.SaveLogic;
import com.solnevan.c2.model.save.SaveSlotSummary;
import com.solnevan.c2.view.ViewContext;

public abstract class SaveSummaryView extends BaseSaveSummaryView {

  public SaveSummaryView(State state, ViewContext viewContext, SaveSlotSummary saveSlotSummary) {
    super(state, viewContext, saveSlotSummary);

    setBackground(viewContext.viewHelper.getBorderedPanelDrawable());
  }

  protected Table createButtonTable() {
    final State state = getState();
    ViewContext viewContext = getViewContext();
    // The same scaled gap goes on every side of each button, so adjacent buttons end up twice this
    // far apart.
    int buttonPad = viewContext.getScaledSize(5);

    Table buttonTable = new Table(viewContext.SKIN);
    buttonTable.row();

    TextButton copyGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_copy_save"));
    buttonTable.add(copyGameButton).pad(buttonPad);
    copyGameButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        switchToCopyConfirmationView();
      }
    });

    TextButton deleteGameButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_delete_save"));
    buttonTable.add(deleteGameButton).pad(buttonPad);
    deleteGameButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        switchToDeleteConfirmationView();
      }
    });

    TextButton loadButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("save_view_button_load_save"));
    buttonTable.add(loadButton).pad(buttonPad);
    loadButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        // The save id is read when the button fires, not when the table is built, so it comes from
        // whatever getSaveSummary returns at click time.
        SaveLogic.switchToSaveAsTask(state, getSaveSummary().getSaveId());
      }
    });

    return buttonTable;
  }

}
