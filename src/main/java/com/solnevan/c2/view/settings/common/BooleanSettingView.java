/*
 * Shows one on/off setting as a panel: a title, a coloured status line and a button that flips the
 * value. Subclasses store the value through getCurrentValue and setCurrentValue. They can also
 * override isDisplayEnabled and the button texts. The layout is built by createView, which must
 * run before the first draw because updateContents uses statusLabel and the button label. Every
 * draw calls updateContents, which sets the border from the enabled flag and the value. It
 * rewrites the status text and button label only when the value differs from displayedValue, so
 * changes made anywhere show up without listeners.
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

public abstract class BooleanSettingView extends Table {

  private final State state;
  private final ViewContext viewContext;
  private final String titleKey;
  private final String activeStatusKey;
  private final String inactiveStatusKey;

  private Label statusLabel;
  private Button enableButton;
  private Label enableButtonLabel;
  /**
   * The value the status label and button label reflect. It starts false to match the inactive
   * text that createStatusLabel sets.
   */
  private boolean displayedValue;

  public BooleanSettingView(State state, ViewContext viewContext, String titleKey,
                            String activeStatusKey, String inactiveStatusKey) {
    super(viewContext.SKIN);
    setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

    this.state = state;
    this.viewContext = viewContext;
    this.titleKey = titleKey;
    this.activeStatusKey = activeStatusKey;
    this.inactiveStatusKey = inactiveStatusKey;
  }

  public State getState() {
    return state;
  }

  public ViewContext getViewContext() {
    return viewContext;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // The setting is polled each frame before drawing, so the panel follows changes made elsewhere
    // with no change notifications.
    updateContents();

    super.draw(batch, parentAlpha);
  }

  protected void createView(State state, ViewContext viewContext) {
    Table statusTable = new Table(viewContext.SKIN);
    statusTable.row();
    statusTable.add(createTitleLabel()).left().expandX().fillX();
    statusTable.row();
    statusTable.add(createStatusLabel()).left().expandX().fillX();

    add(statusTable).expandX().fillX();
    add(createEnableButton()).right();
  }

  /**
   * The background is set on every call. Only the label updates further down are skipped when
   * nothing changed.
   */
  protected void updateContents() {
    boolean currentValue = getCurrentValue();
    boolean displayEnabled = isDisplayEnabled();

    // A disabled display uses the plain border whatever the value; otherwise the border shows on
    // or off.
    if (!displayEnabled) {
      setBackground(viewContext.viewHelper.getBorderedPanelDrawable());
    } else if (currentValue) {
      setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_AVAILABLE));
    } else {
      setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DEFAULT));
    }

    // The button exists only once createEnableButton has run.
    if (enableButton != null) {
      enableButton.setDisabled(!displayEnabled);
    }

    // Example: a setting that is true starts with the inactive text and displayedValue false. The
    // first draw switches it to the active text in green and the button to the disable text.
    if (displayedValue != currentValue) {
      displayedValue = currentValue;
      if (currentValue) {
        statusLabel.setText(state.lang.get(activeStatusKey));
        statusLabel.setColor(DawnBringer.LIGHT_GREEN);
      } else {
        statusLabel.setText(state.lang.get(inactiveStatusKey));
        statusLabel.setColor(DawnBringer.BLUE_GRAY);
      }

      updateEnableButtonLabel();
    }
  }

  protected String getTitleKey() {
    return titleKey;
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
    // Reset together with the label text so both describe the inactive state.
    displayedValue = false;

    statusLabel = new Label(state.lang.get(inactiveStatusKey), viewContext.SKIN);
    statusLabel.setColor(DawnBringer.BLUE_GRAY);
    statusLabel.setWrap(true);

    return statusLabel;
  }

  protected Button createEnableButton() {
    int labelPadding = viewContext.getScaledSize(5);
    int buttonPadding = viewContext.getScaledSize(10);

    // Starts with the enable text; if the value is already true, the first updateContents changes
    // it.
    String buttonText = getEnableText(state);

    enableButton = viewContext.viewHelper.createFlatButton();
    enableButton.pad(buttonPadding);
    enableButtonLabel = new Label(buttonText, getSkin());
    enableButtonLabel.setAlignment(Align.center);
    enableButton.add(enableButtonLabel).padLeft(labelPadding);
    enableButton.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent ev, Actor actor) {
        // The button label is updated at once; the status label and border catch up on the next
        // draw.
        setCurrentValue(!getCurrentValue());
        updateEnableButtonLabel();
      }
    });

    return enableButton;
  }

  /**
   * The button names the action a press would take, so an active setting shows the disable text.
   */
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

  protected abstract boolean getCurrentValue();
  protected abstract void setCurrentValue(boolean value);

  /**
   * Defaults to enabled; returning false gives the plain border and disables the button.
   */
  protected boolean isDisplayEnabled() {
    return true;
  }

}
