/*
 * Extends the on/off setting panel with an integer slider that sits on its own row under the
 * title, status and toggle button. The slider's range, step, label key and stored value all come
 * from overridable or abstract getters, so a subclass only wires them to its setting. A drag
 * writes the rounded value through setSliderValue and rewrites the label at once. Each frame, the
 * inherited draw calls updateContents, which greys out the slider while the toggle is off and
 * pulls back any change to getSliderValue made elsewhere. createView must run before the first
 * draw, because updateContents uses slider and sliderLabel.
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

public abstract class BooleanAndSliderSettingView extends BooleanSettingView {

  private Slider slider;
  private Label sliderLabel;
  /**
   * The value the slider and label show now; updateContents compares it with getSliderValue to
   * spot changes made outside this view.
   */
  private int sliderValue;

  public BooleanAndSliderSettingView(State state, ViewContext viewContext,
                                     String titleKey,
                                     String activeStatusKey, String inactiveStatusKey) {
    super(state, viewContext, titleKey, activeStatusKey, inactiveStatusKey);
  }

  @Override
  protected void createView(State state, ViewContext viewContext) {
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
    // The button takes the second column of the first row, so the slider row below needs
    // colspan(2) to span the full width.
    add(createEnableButton()).right();

    // padTop set on row() applies to the cells of the row that follows, here the slider table.
    row().padTop(padding);

    Table bottomTable = createSliderTable(viewContext);

    add(bottomTable).colspan(2).expandX().fillX();
  }

  /**
   * Label above slider, each in its own row, both padded left and right. The label is made first
   * so sliderLabel is set before the slider listener can use it.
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
   * Keeps the label in a field so the slider listener and updateContents can rewrite its text
   * later.
   */
  protected Label createSliderLabel() {
    String labelText = getState().lang.format(getSliderLabelKey(), getFormattedSliderValue(getSliderValue()));
    sliderLabel = new Label(labelText, getViewContext().SKIN);
    sliderLabel.setColor(DawnBringer.WHITE);
    sliderLabel.setWrap(true);

    return sliderLabel;
  }

  protected Slider createSlider() {
    // Seeds the cached value so the first updateContents finds no difference and leaves the slider
    // as it is.
    sliderValue = getSliderValue();

    ViewContext viewContext = getViewContext();
    ViewHelper viewHelper = viewContext.viewHelper;
    Slider.SliderStyle sliderStyle = new Slider.SliderStyle(
        viewHelper.getBorderlessPanelDrawable(Colors.PANEL_BORDER_DEFAULT),
        viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DISABLED_HARD));
    // The disabled knob is shown while the toggle is off, because the slider is disabled then.
    sliderStyle.disabledKnob = viewHelper.getBorderedPanelDrawable();

    int sliderWidth = viewContext.getScaledSize(300);

    // Defaults give 0 to 100 in steps of 1, laid out horizontally.
    slider = new Slider(getSliderMinValue(), getSliderMaxValue(), getSliderStepValue(), false, sliderStyle);
    slider.setWidth(sliderWidth);
    // The value is set before the change listener is added, so building the view does not write
    // back through setSliderValue.
    slider.setValue(sliderValue);
    slider.setDisabled(!getCurrentValue());

    slider.addListener(new ChangeListener() {
      @Override
      public void changed(ChangeEvent event, Actor actor) {
        // The slider reports a float, so it is rounded: 42.6 becomes 43. The cache is updated
        // first, so updateContents sees no external change afterwards.
        sliderValue = Math.round(slider.getValue());
        sliderLabel.setText(getState().lang.format(getSliderLabelKey(), getFormattedSliderValue(sliderValue)));
        setSliderValue(sliderValue);
      }
    });

    // Stop touch events so they don't reach parent widgets.
    InputListener consumeClicks = new InputListener() {
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Stopping the event keeps parent actors from seeing the touch. Returning false leaves the
        // drag itself to the slider's own handling.
        event.stop();
        return false;
      }
    };
    slider.addListener(consumeClicks);

    return slider;
  }

  @Override
  protected void updateContents() {
    // The superclass refresh runs first so background, status and button match the toggle before
    // the slider is updated.
    super.updateContents();

    slider.setDisabled(!getCurrentValue());
    int nextValue = getSliderValue();
    // Only a value changed outside this view reaches here; a drag has already updated the cache.
    // This avoids reformatting the label every frame.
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
   * Key of a localized pattern that takes the formatted value as its single argument.
   */
  protected abstract String getSliderLabelKey();
  protected abstract int getSliderValue();
  protected abstract void setSliderValue(int value);

}
