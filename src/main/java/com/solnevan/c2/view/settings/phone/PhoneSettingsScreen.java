/*
 * Builds the phone settings screen: the constructor makes a settings panel that scrolls only
 * vertically and passes it, with the phone game view, to setupBasicPhoneScreen from GameScreen.
 */
package com.solnevan.c2.view.settings.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.settings.common.SettingsPanel;

public class PhoneSettingsScreen extends GameScreen {
    public PhoneSettingsScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
        super(state, viewContext, GameScreenView.SETTINGS);
        setupBasicPhoneScreen(phoneGameView, createSettingsPanel());
    }

    private Actor createSettingsPanel() {
        Table table = new Table(getSkin());
        ViewContext viewContext = getViewContext();
        int padding = viewContext.getScaledSize(10);
        int panelWidth = viewContext.getScaledSize(650);
        // Width and top padding are scaled from 650 and 10, so the panel column follows the device
        // scale instead of fixed pixels.
        table.row().width(panelWidth).padTop(padding);

        Actor settingsPanel = new SettingsPanel(getState(), viewContext);
        table.add(settingsPanel).expandX().fillX();

        ScrollPane scrollPane = new ScrollPane(table);
        // The arguments are (x, y), so horizontal scrolling is off and vertical scrolling stays
        // on.
        scrollPane.setScrollingDisabled(true, false);

        return scrollPane;
    }
}
