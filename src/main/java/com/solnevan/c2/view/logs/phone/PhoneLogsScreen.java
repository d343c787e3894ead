/*
 * A phone screen registered as GameScreenView.LOGS. It places one LogsView in a table with a fixed
 * scaled width and wraps that table in a scroll pane, then hands the pane to
 * setupBasicPhoneScreen.
 */
package com.solnevan.c2.view.logs.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.logs.common.LogsView;

public class PhoneLogsScreen extends GameScreen {


    public PhoneLogsScreen(State state, ViewContext viewContext, PhoneGameView gameView) {
        super(state, viewContext, GameScreenView.LOGS);

        setupBasicPhoneScreen(gameView, createLogsPanel());
    }

    private Actor createLogsPanel() {
        Table panelTable = new Table(getSkin());
        ViewContext viewContext = getViewContext();

        int tableWidth = viewContext.getScaledSize(650);

        // The row default width applies to the log view's cell, fixing it at 650 scaled units.
        panelTable.row().width(tableWidth);
        panelTable.add(new LogsView(getState(), viewContext))
                .expand().fill();

        ScrollPane scrollPane = new ScrollPane(panelTable);
        // Horizontal scrolling is disabled and vertical scrolling is kept, so the content is held
        // to the pane width.
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }

}
