/*
 * Phone version of the info screen: it shows only the shared information panel inside a scroll
 * pane and hands that to setupBasicPhoneScreen together with the game view.
 */
package com.solnevan.c2.view.info.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.info.common.InformationPanel;

public class PhoneInfoScreen extends GameScreen {

    public PhoneInfoScreen(State state, ViewContext viewContext, PhoneGameView gameView) {
        super(state, viewContext, GameScreenView.INFO);

        setupBasicPhoneScreen(gameView, createInformationPanel());
    }

    private Actor createInformationPanel() {
        InformationPanel infoPanel = new InformationPanel(getState(), getViewContext());

        ScrollPane scrollPane = new ScrollPane(infoPanel);
        // The first flag turns off horizontal scrolling and the second leaves vertical scrolling
        // on, so the fixed-width panel scrolls only up and down.
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }
}
