/*
 * Uses the lockable toggle panel as a one-shot reload button. The value is always true, so a press
 * calls setCurrentValue(false), which ignores its argument and reloads the level. The button is
 * locked while the game world is active.
 */
package com.solnevan.c2.view.settings.common;

import com.solnevan.c2.State;
import com.solnevan.c2.logic.GameModelLogic;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.ViewContext;

public class ReloadLevelUtilityView extends LockableBooleanSettingView {

  public ReloadLevelUtilityView(State state, ViewContext viewContext) {
    super(state, viewContext,
        "info_settings_reload_level_button",
        "label_reload_status",
        "label_reload_status",
        "label_locked");
  }

  @Override
  protected boolean getCurrentValue() {
    // Always true, so the panel keeps the active look. The button shows the disable text, which is
    // overridden to the reload label.
    return true;
  }

  @Override
  protected void setCurrentValue(boolean value) {
    Log.info("ReloadLevelUtilityView - RELOADING LEVEL");
    // Shows the main screen first, then starts the reload as a task.
    getState().gameView.displayMainScreen();
    GameModelLogic.reloadLevelAsTask(getState());
  }

  @Override
  protected String getEnableText(State state) {
    return state.lang.get("label_reload");
  }

  @Override
  protected String getDisableText(State state) {
    return state.lang.get("label_reload");
  }

  @Override
  public boolean isLocked() {
    return getState().getGameWorld().worldActive;
  }

}
