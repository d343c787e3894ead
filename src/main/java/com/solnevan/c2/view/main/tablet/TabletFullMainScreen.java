/*
 * Builds the tablet main game screen as a two-column grid that fills the stage: a menu bar across
 * the top, the canvas with its overlay and scroll buttons on the left, and a fixed-width panel of
 * currency rows and scrollable upgrades on the right. Adventurer info and potions sit centred
 * along the bottom. Child views are registered through addView as they are created. Input goes
 * through a multiplexer that show installs, and preRender hands control to the canvas input
 * handler. The canvas size is read back from the laid-out canvas panel, with scaled defaults while
 * that field is still null.
 */
package com.solnevan.c2.view.main.tablet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;
import com.solnevan.c2.view.main.common.AdventurerInfoPanel;
import com.solnevan.c2.view.main.common.CanvasPanel;
import com.solnevan.c2.view.main.common.MainGameScreen;
import com.solnevan.c2.view.main.common.OverlayView;
import com.solnevan.c2.view.main.common.PotionContainerView;
import com.solnevan.c2.view.main.common.ScrollButtonContainer;
import com.solnevan.c2.view.main.input.CanvasInputHandler;
import com.solnevan.c2.view.menu.tablet.MenuPanel;
import com.solnevan.c2.view.upgrade.UpgradeContainer;

public class TabletFullMainScreen extends GameScreen implements MainGameScreen {

	/**
	 * Assigned only inside createCanvasPanel, which runs after createMenuPanel has already
	 * received this screen, so the canvas size getters must handle null.
	 */
	private CanvasPanel canvasPanel;
	private final InputMultiplexer inputMultiplexer;
	private final CanvasInputHandler inputHandler;


	public TabletFullMainScreen(State state, TabletGameView gameView, ViewContext viewContext) {
		super(state, viewContext, GameScreenView.MAIN);

		Stage stage = getStage();

		// The multiplexer is built by the state's canvas input provider around this screen's stage
		// and only takes effect once show installs it.
		inputMultiplexer = state.canvasInputProvider.createInputMultiplexer(state, getStage());
		inputHandler = new CanvasInputHandler(state, state.canvasInputProvider.getCanvasInput());

		Table gridTable = new Table(getSkin());
		gridTable.setFillParent(true);
		stage.addActor(gridTable);

		gridTable.row();
		// The menu row spans both grid columns so it stretches across the full width.
		gridTable.add(createMenuPanel(gameView)).expandX().fillX().colspan(2);

		gridTable.row();
		// The left panel expands in both directions and takes all spare space, while the right
		// panel grows only vertically at a fixed scaled width of 280.
		gridTable.add(createLeftPanel()).expand().fill();
		gridTable.add(createRightPanel()).expandY().fillY().width(viewContext.getScaledSize(280));

		gridTable.row();

		// Empty expanding cells on both sides centre the info panel and the 400-wide, top-aligned
		// potion panel within the full-width bottom row.
		Table bottomTable = new Table(getSkin());
		bottomTable.add().expandX().fillX();
		bottomTable.add(createAdventurerInfoPanel()).padLeft(viewContext.getScaledSize(5));
		bottomTable.add(createPotionPanel()).top().width(viewContext.getScaledSize(400));
		bottomTable.add().expandX().fillX();
		gridTable.add(bottomTable).expandX().fillX().colspan(2).padBottom(viewContext.getScaledSize(3));
	}

	@Override public void show() {
		// Replaces whatever input processor was active, so this screen's multiplexer receives
		// events from the moment it is shown.
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public void preRender() {
		inputHandler.handleInput();
	}

	private Actor createPotionPanel() {
		return new PotionContainerView(getState(), getViewContext());
	}

	private Actor createAdventurerInfoPanel() {
		AdventurerInfoPanel adventurerInfoPanel = new AdventurerInfoPanel(getState(), getViewContext());
		addView(adventurerInfoPanel);
		return adventurerInfoPanel;
	}

	private Actor createLeftPanel() {
		Table table = new Table(getSkin());
		table.add(createCanvasPanel()).expand().fill();
		table.row();
		// Scroll buttons sit in their own row under the canvas and stretch to its width.
		table.add(new ScrollButtonContainer(getState(), getViewContext())).expandX().fillX();
		return table;
	}

	private Actor createRightPanel() {
		ViewContext viewContext = getViewContext();

		int panelPad = viewContext.getScaledSize(5);
		BorderedTable panel = new BorderedTable(getSkin(), Colors.PANEL_BORDER_DEFAULT, viewContext);
		panel.setBackground(viewContext.viewHelper.getNoPaddingPanelDrawable(Colors.GAME_BACKGROUND_COLOR));

		panel.row();
		panel.add(new TabletTopCurrencyView(getState(), viewContext)).expandX().fillX();

		// Each following row gets a scaled top gap of 5 so the two currency rows and the upgrades
		// are spaced apart.
		panel.row().padTop(panelPad);
		panel.add(new TabletBottomCurrencyView(getState(), viewContext)).expandX().fillX();

		panel.row().padTop(panelPad);
		panel.add(createUpgradePanel()).expand().fill();

		return panel;
	}

	private Actor createUpgradePanel() {
		State state = getState();
		ViewContext viewContext = getViewContext();
		UpgradeContainer upgradeContainer = new UpgradeContainer(state, state.getGameWorld().upgradeCollections.mainUpgradeCollection, false, viewContext);
		addView(upgradeContainer);

		ScrollPane upgradesScrollPane = new ScrollPane(upgradeContainer);
		// The first argument disables horizontal scrolling and the second leaves vertical
		// scrolling on, so upgrades scroll only up and down.
		upgradesScrollPane.setScrollingDisabled(true, false);
		return upgradesScrollPane;
	}

	private Actor createCanvasPanel() {
		ViewContext viewContext = getViewContext();

		// Stack children are drawn in the order they are added, so the overlay view covers the
		// canvas panel.
		Stack canvasStack = new Stack();

		canvasPanel = new CanvasPanel(getState(), viewContext);
		addView(canvasPanel);
		canvasStack.add(canvasPanel);

		canvasStack.add(new OverlayView(getState(), viewContext));

		return canvasStack;
	}

	private Actor createMenuPanel(TabletGameView gameView) {
		MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
		addView(menuPanel);
		return menuPanel;
	}

	@Override
	public float getCanvasWidth() {
		// Before canvasPanel is assigned this returns getScaledSize(740); after that it returns
		// the panel's laid-out width.
		return canvasPanel != null ? canvasPanel.getWidth() : getViewContext().getScaledSize(740);
	}

	@Override
	public float getCanvasHeight() {
		return canvasPanel != null ? canvasPanel.getHeight() : getViewContext().getScaledSize(420);
	}
}
