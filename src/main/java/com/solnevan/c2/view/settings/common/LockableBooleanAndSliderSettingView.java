/*
 * Adds an integer slider row under a toggle that can be locked. The slider's range, step, label
 * key and stored value come from overridable or abstract getters. A drag writes the rounded value
 * through setSliderValue, and each frame updateContents disables the slider when the toggle is off
 * or the setting is locked. It also pulls in any value changed outside this view. The layout is
 * built from the superclass constructor, so the slider exists before the first draw.
 */
package com.solnevan.c2.view.settings.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.ViewHelper;

public abstract class LockableBooleanAndSliderSettingView extends LockableBooleanSettingView {

  /**
   * These fields are assigned while the superclass constructor runs createView. A field
   * initializer here would run afterwards and overwrite them.
   */
  private Slider slider;
  private Label sliderLabel;
  private int sliderValue;

  public LockableBooleanAndSliderSettingView(State state, ViewContext viewContext,
                                             String titleKey,
                                             String activeStatusKey, String inactiveStatusKey, String lockedStatusKey) {
    super(state, viewContext, titleKey, activeStatusKey, inactiveStatusKey, lockedStatusKey);
  }

  @Override
  protected void createView(ViewContext viewContext) {
    int titleWidth = viewContext.getScaledSize(130);
    int padding = viewContext.getScaledSize(10);

    Table topTable = new Table(viewContext.SKIN);
    topTable.row();
    Label titleLabel = createTitleLabel();
    titleLabel.setWidth(titleWidth);
    topTable.add(titleLabel).left().expandX().fillX();
    topTable.row();
    topTable.add(createStatusLabel()).left().expandX().fillX();
    add(topTable).expandX().fillX();
    // The button takes the second column of the first row, so the slider table needs colspan(2)
    // below.
    add(createEnableButton()).right();

    row().padTop(padding);

    Table bottomTable = createSliderTable(viewContext);

    add(bottomTable).colspan(2).expandX().fillX();
  }

  /**
   * Label above slider, made in that order so sliderLabel is set before the slider listener can
   * use it.
   */
  protected Table createSliderTable(ViewContext viewContext) {
    int padding = viewContext.getScaledSize(10);

    Table tabTable = new Table(viewContext.SKIN);
    tabTable.row().padLeft(padding).padRight(padding);
    tabTable.add(createSliderLabel()).left().expandX().fillX();
    tabTable.row().padLeft(padding).padRight(padding);
    tabTable.add(createSlider()).expandX().fillX();

    return tabTable;
  }

  /**
   * Kept in a field so the listener and updateContents can rewrite the text.
   */
  protected Label createSliderLabel() {
    String labelText = getState().lang.format(getSliderLabelKey(), getFormattedSliderValue(getSliderValue()));
    sliderLabel = new Label(labelText, getViewContext().SKIN);
    sliderLabel.setColor(DawnBringer.WHITE);
    sliderLabel.setWrap(true);

    return sliderLabel;
  }

  protected Slider createSlider() {
    // Seeds the cache so the first updateContents sees no difference.
    sliderValue = getSliderValue();

    ViewHelper viewHelper = getViewContext().viewHelper;
    Slider.SliderStyle sliderStyle = new Slider.SliderStyle(
        viewHelper.getBorderlessPanelDrawable(Colors.PANEL_BORDER_DEFAULT),
        viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DISABLED_HARD));
    sliderStyle.disabledKnob = viewHelper.getBorderedPanelDrawable();

    int sliderWidth = getViewContext().getScaledSize(300);

    // Defaults give a horizontal slider from 0 to 100 in steps of 1.
    slider = new Slider(getSliderMinValue(), getSliderMaxValue(), getSliderStepValue(), false, sliderStyle);
    slider.setWidth(sliderWidth);
    // Set before the listener is added, so construction does not call setSliderValue.
    slider.setValue(sliderValue);
    // Only the toggle is checked here; the lock is applied on the first updateContents.
    slider.setDisabled(!getCurrentValue());

    slider.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        // Rounds the float slider value, e.g. 42.6 to 43. The cache is updated first so
        // updateContents does not treat it as an outside change.
        sliderValue = Math.round(slider.getValue());
        sliderLabel.setText(getState().lang.format(getSliderLabelKey(), getFormattedSliderValue(sliderValue)));
        setSliderValue(sliderValue);
      }
    });

    // Stop touch events so they don't reach parent widgets.
    InputListener consumeClicks = new InputListener() {
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Stops the touch from reaching parent actors; returning false leaves the drag to the
        // slider itself.
        event.stop();
        return false;
      }
    };
    slider.addListener(consumeClicks);

    return slider;
  }

  @Override
  protected void updateContents() {
    super.updateContents();

    boolean locked = isLocked();

    // Example: a setting switched on but locked still gets a disabled slider.
    slider.setDisabled(!getCurrentValue() || locked);
    int nextValue = getSliderValue();
    // Only values changed outside this view reach here, so the label is not reformatted every
    // frame.
    if (sliderValue != nextValue) {
      sliderValue = nextValue;
      slider.setValue(sliderValue);
      sliderLabel.setText(getState().lang.format(getSliderLabelKey(), getFormattedSliderValue(sliderValue)));
    }
  }

  protected int getSliderMinValue() {
    return 0;
  }

  protected int getSliderMaxValue() {
    return 100;
  }

  protected int getSliderStepValue() {
    return 1;
  }

  protected String getFormattedSliderValue(int value) {
    return Formatter.formatSmall(value);
  }

  /**
   * Key of a localized pattern that takes the formatted value as its one argument.
   */
  protected abstract String getSliderLabelKey();
  protected abstract int getSliderValue();
  protected abstract void setSliderValue(int value);

}
