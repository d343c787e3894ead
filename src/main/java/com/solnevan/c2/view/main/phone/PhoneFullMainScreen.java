/*
 * Builds the phone main screen: a canvas with an overlay stacked on it sits above a tab panel, all
 * inside the basic phone screen layout. The constructor takes both the input multiplexer and the
 * CanvasInput from the state's shared provider. As a result, the multiplexer installed in show
 * feeds input that preRender drains every frame through CanvasInputHandler. Canvas size queries
 * read the live canvas panel once it exists and fall back to fixed scaled sizes before then.
 */
package com.solnevan.c2.view.main.phone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.TabTable;
import com.solnevan.c2.view.main.common.CanvasPanel;
import com.solnevan.c2.view.main.common.MainGameScreen;
import com.solnevan.c2.view.main.common.OverlayView;
import com.solnevan.c2.view.main.input.CanvasInputHandler;

public class PhoneFullMainScreen extends GameScreen implements MainGameScreen {

  /**
   * This stays null until createCanvasPanel assigns it, which is why both size getters check it.
   */
  private CanvasPanel canvasPanel;
  private final InputMultiplexer inputMultiplexer;
  private final CanvasInputHandler inputHandler;

  public PhoneFullMainScreen(State state, PhoneGameView phoneGameView, ViewContext viewContext) {
    super(state, viewContext, GameScreenView.MAIN);

    Stage stage = getStage();
    // Both calls go to the same provider, so the multiplexer built here and the CanvasInput read
    // by the handler are paired.
    inputMultiplexer = state.canvasInputProvider.createInputMultiplexer(state, stage);
    inputHandler = new CanvasInputHandler(state, state.canvasInputProvider.getCanvasInput());
    Table tableContent = createView();

    setupBasicPhoneScreen(phoneGameView, tableContent);
  }

  private Table createView() {
    ViewContext viewContext = getViewContext();

    Table centerTable = new Table(getSkin());
    centerTable.row();
    centerTable.add(createCanvasPanel()).expand().fill();
    centerTable.row().padTop(viewContext.getScaledSize(5));
    // The tab area gets half the screen height or the scaled 700, whichever is larger. On a
    // 1920-pixel-high screen, half is 960, and that wins if the scaled 700 is smaller. The canvas
    // row above expands into whatever height is left.
    float tabHeight = Math.max(viewContext.getScaledSize(700), Gdx.graphics.getHeight() / 2);
    centerTable.add(createTabTable()).expandX().fillX().height(tabHeight);

    return centerTable;
  }

  @Override
  public void show() {
    // Replaces the global input processor each time the screen is shown, so events go to the
    // multiplexer built from this screen's stage.
    Gdx.input.setInputProcessor(inputMultiplexer);
  }

  @Override
  public void preRender() {
    // Runs before rendering, so zoom collected since the previous frame is applied to the
    // projection and then cleared before drawing.
    inputHandler.handleInput();
  }

  private TabTable createTabTable() {
    PhoneTabPanelView phoneTabPanelView = new PhoneTabPanelView(getState(), getViewContext());
    addView(phoneTabPanelView);
    return phoneTabPanelView;
  }

  private Actor createCanvasPanel() {
    Stack canvasStack = new Stack();
    ViewContext viewContext = getViewContext();

    // The canvas panel is kept in a field for size queries. The overlay is added after it, so the
    // Stack, which draws children in insertion order, draws the overlay on top.
    addView(canvasPanel = new CanvasPanel(getState(), viewContext));
    canvasStack.add(canvasPanel);
    canvasStack.add(new OverlayView(getState(), viewContext));

    return canvasStack;
  }

  @Override
  public float getCanvasWidth() {
    if (canvasPanel != null) {
      return canvasPanel.getWidth();
    }
    // Fallback used before the canvas panel exists: a scaled 740 by 420 canvas.
    return getViewContext().getScaledSize(740);
  }

  @Override
  public float getCanvasHeight() {
    if (canvasPanel != null) {
      return canvasPanel.getHeight();
    }
    return getViewContext().getScaledSize(420);
  }

}
