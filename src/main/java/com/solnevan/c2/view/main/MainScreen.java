/*
 * Builds the whole main game layout in the constructor as a full-screen table with three rows. The
 * top row holds the menu panel. The middle row pairs a left column, a 740x420 canvas with an
 * overlay stacked on it above the scroll buttons, with a 284-wide bordered right column of
 * currency, adventure points and a vertically scrolling upgrade list. The bottom row holds the
 * adventurer info and potion panels. The menu, adventurer info, canvas and upgrade container are
 * also passed to addView from GameScreen.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;
import com.solnevan.c2.view.common.MenuPanel;
import com.solnevan.c2.view.upgrade.UpgradeContainer;

public class MainScreen extends GameScreen {

    public MainScreen(State state, GameView gameView, ViewContext viewContext) {
        super(state, viewContext);

        Stage stage = getStage();

        Table containerTable = new Table(getSkin());
        containerTable.setFillParent(true);
        stage.addActor(containerTable);

        // The middle row is 420 + 43 = 463 pixels tall, and the right panel is given the same
        // height so that both columns line up.
        int canvasHeight = 420;

        Cell topRow = containerTable.row();
        topRow.expandX().fillX();
        Actor menuPanel = createMenuPanel(gameView);
        // Spans two columns because the middle row has two cells.
        containerTable.add(menuPanel).colspan(2);

        int middleRowHeight = canvasHeight + 43;
        Cell middleRow = containerTable.row();
        middleRow.height(middleRowHeight);

        Actor leftPanel = createLeftPanel();
        containerTable.add(leftPanel);
        int rightPanelWidth = 284;
        Actor rightPanel = createRightPanel();
        containerTable.add(rightPanel).top().height(middleRowHeight).width(rightPanelWidth);

        containerTable.row();
        // A nested table keeps the two bottom panels from being forced into the middle row's
        // column widths.
        Table bottomRowTable = new Table(getSkin());
        Actor adventurerInfoPanel = createAdventurerInfoPanel();
        bottomRowTable.add(adventurerInfoPanel);
        Actor potionPanel = createPotionPanel();
        bottomRowTable.add(potionPanel);
        containerTable.add(bottomRowTable).colspan(2).left().fillX().expandX();

        // Aligns the grid to the top of the full-screen table instead of centring it vertically.
        containerTable.top();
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
        Table leftPanelTable = new Table(getSkin());

        Actor canvasPanel = createCanvasPanel();
        // The 740x420 size here matches the size set in createCanvasPanel, so both must be changed
        // together.
        leftPanelTable.add(canvasPanel).height(420).width(740);
        leftPanelTable.row();
        Actor scrollButtonContainer = new ScrollButtonContainer(getState(), getViewContext());
        leftPanelTable.add(scrollButtonContainer).width(740);
        return leftPanelTable;
    }

    private Actor createRightPanel() {
        BorderedTable table = new BorderedTable(getSkin(), Color.DARK_GRAY, getViewContext());

        table.row();
        Actor currencyView = new CurrencyView(getState(), getViewContext());
        table.add(currencyView).top().padTop(5);
        table.row();
        Actor adventurePointsView = new AdventurePointsView(getState(), getViewContext());
        table.add(adventurePointsView).top().padTop(5);
        table.row();
        Actor upgradePanel = createUpgradePanel();
        table.add(upgradePanel).top().expandX().fillX().padTop(5);
        table.top();
        return table;
    }

    private Actor createUpgradePanel() {
        State state = getState();

        UpgradeContainer upgradeContainer = new UpgradeContainer(state, state.upgradeCollections.mainUpgradeCollection,
                                                                 false, getViewContext());
        addView(upgradeContainer);
        upgradeContainer.top();
        upgradeContainer.left();

        ScrollPane scrollPane = new ScrollPane(upgradeContainer);
        // Only vertical scrolling is allowed; the upgrade list is fitted to the panel width.
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }

    private Actor createCanvasPanel() {
        // A Stack draws its children in the order they are added, so the overlay is painted on top
        // of the canvas at the same size.
        Stack stack = new Stack();
        stack.setSize(740, 420);

        CanvasPanel canvasPanel = new CanvasPanel(getState(), getViewContext());
        canvasPanel.setSize(740, 420);
        addView(canvasPanel);
        stack.add(canvasPanel);

        OverlayView overlayView = new OverlayView(getState(), getViewContext());
        overlayView.setSize(740, 420);
        stack.add(overlayView);

        return stack;
    }

    private Actor createMenuPanel(GameView gameView) {
        MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
        addView(menuPanel);
        return menuPanel;
    }
}
