/*
 * Shows an on/off setting as a panel with a title, a status line and a toggle button, and lets a
 * subclass lock it through isLocked. The constructor builds the layout right away with createView.
 * updateContents runs on every draw and handles the locked and unlocked states separately. Moving
 * into the locked state greys the border, disables the button and shows the locked status and
 * button texts once. While unlocked, the button is enabled, and background, status and button
 * label are rewritten whenever the value differs from displayedValue. displayedLocked and
 * displayedValue together record what is on screen, so most frames change nothing.
 */
package com.solnevan.c2.view.settings.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.view.ViewContext;

public abstract class LockableBooleanSettingView extends Table {

  private final State state;
  private final ViewContext viewContext;
  private final String titleKey;
  private final String activeStatusKey;
  private final String inactiveStatusKey;
  private final String lockedStatusKey;

  private Label statusLabel;
  private Button enableButton;
  private Label enableButtonLabel;
  private boolean displayedValue;
  /**
   * Whether the locked appearance is on screen; set against isLocked after construction so the
   * first draw applies either state.
   */
  private boolean displayedLocked;

  public LockableBooleanSettingView(State state, ViewContext viewContext, String titleKey,
                                    String activeStatusKey, String inactiveStatusKey,
                                    String lockedStatusKey) {
    super(viewContext.SKIN);
    setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

    this.state = state;
    this.viewContext = viewContext;
    this.titleKey = titleKey;
    this.activeStatusKey = activeStatusKey;
    this.inactiveStatusKey = inactiveStatusKey;
    this.lockedStatusKey = lockedStatusKey;

    // createView is overridable and runs here, before any subclass constructor body. isLocked is
    // also called during construction, so overrides must work that early.
    createView(viewContext);

    // Force the first update to refresh the locked state.
    displayedLocked = !isLocked();
  }

  public State getState() {
    return state;
  }

  public ViewContext getViewContext() {
    return viewContext;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    updateContents();

    super.draw(batch, parentAlpha);
  }

  protected void createView(ViewContext viewContext) {
    Table statusTable = new Table(viewContext.SKIN);
    statusTable.row();
    statusTable.add(createTitleLabel()).left().expandX().fillX();
    statusTable.row();
    statusTable.add(createStatusLabel()).left().expandX().fillX();

    add(statusTable).expandX().fillX();
    add(createEnableButton()).right();
  }

  protected void updateContents() {
    boolean locked = isLocked();

    // Locked visuals are applied only on the transition, not every frame.
    if (locked) {
      if (!displayedLocked) {
        displayedLocked = true;
        displayedValue = false;

        setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        if (enableButton != null) {
          enableButton.setDisabled(true);
        }
        statusLabel.setText(state.lang.get(lockedStatusKey));
        statusLabel.setColor(DawnBringer.BLUE_GRAY);
        enableButtonLabel.setText(getLockedText(state));
      }
    } else {
      if (displayedLocked) {
        displayedLocked = false;
        // Unlocking forces the value branch below to repaint. Example: with the value true,
        // displayedValue becomes false, so the check below fails and the active text, green colour
        // and border are restored.
        displayedValue = !getCurrentValue();
      }

      // Runs every unlocked frame, undoing the disable applied while locked.
      if (enableButton != null) {
        enableButton.setDisabled(false);
      }

      boolean currentValue = getCurrentValue();
      if (displayedValue != currentValue) {
        displayedValue = currentValue;
        if (currentValue) {
          setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_AVAILABLE));

          statusLabel.setText(state.lang.get(activeStatusKey));
          statusLabel.setColor(DawnBringer.LIGHT_GREEN);
        } else {
          setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DEFAULT));

          statusLabel.setText(state.lang.get(inactiveStatusKey));
          statusLabel.setColor(DawnBringer.BLUE_GRAY);
        }

        // Puts the enable or disable text back in place of the locked text as well.
        updateEnableButtonLabel();
      }
    }
  }

  protected String getTitleText() {
    return state.lang.get(titleKey);
  }

  protected Label createTitleLabel() {
    Label titleLabel = new Label(getTitleText(), viewContext.SKIN);
    titleLabel.setWrap(true);

    return titleLabel;
  }

  protected Label createStatusLabel() {
    // Reset together with the inactive label text so the two agree.
    displayedValue = false;

    statusLabel = new Label(state.lang.get(inactiveStatusKey), viewContext.SKIN);
    statusLabel.setColor(DawnBringer.BLUE_GRAY);
    statusLabel.setWrap(true);

    return statusLabel;
  }

  protected Button createEnableButton() {
    int labelPadding = viewContext.getScaledSize(5);
    int buttonPadding = viewContext.getScaledSize(10);

    String buttonText = getEnableText(state);

    enableButton = viewContext.viewHelper.createFlatButton();
    enableButton.pad(buttonPadding);
    enableButtonLabel = new Label(buttonText, getSkin());
    enableButtonLabel.setAlignment(Align.center);
    enableButton.add(enableButtonLabel).padLeft(labelPadding);
    enableButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent ev, Actor actor) {
        // The button label is updated at once; the status label follows on the next draw.
        setCurrentValue(!getCurrentValue());
        updateEnableButtonLabel();
      }
    });

    return enableButton;
  }

  protected void updateEnableButtonLabel() {
    if (getCurrentValue() == true) {
      enableButtonLabel.setText(getDisableText(state));
    } else {
      enableButtonLabel.setText(getEnableText(state));
    }
  }

  protected String getEnableText(State state) {
    return state.lang.get("label_enable");
  }

  protected String getDisableText(State state) {
    return state.lang.get("label_disable");
  }

  /**
   * Shown on the button while locked, in place of the enable or disable text.
   */
  protected String getLockedText(State state) {
    return state.lang.get("label_locked");
  }

  protected abstract boolean getCurrentValue();
  protected abstract void setCurrentValue(boolean value);
  /**
   * Public and polled on every draw, so a lock that changes elsewhere shows on the next frame.
   */
  public abstract boolean isLocked();

}
