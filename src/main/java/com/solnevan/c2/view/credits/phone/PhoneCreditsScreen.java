/*
 * Builds the phone credits screen: a table with the translation credits above the general credits,
 * placed in a scroll pane. The scroll pane is handed to setupBasicPhoneScreen as the screen's
 * content.
 */
package com.solnevan.c2.view.credits.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.credits.common.CreditsPanel;
import com.solnevan.c2.view.credits.common.TranslationCreditsPanel;

public class PhoneCreditsScreen extends GameScreen {
    public PhoneCreditsScreen(State state, ViewContext viewContext, PhoneGameView phoneGameView) {
        super(state, viewContext, GameScreenView.CREDITS);
        setupBasicPhoneScreen(phoneGameView, createCreditsPanel());
    }

    private Actor createCreditsPanel() {
        Table container = new Table(getSkin());

        ViewContext viewContext = getViewContext();

        int smallPad = viewContext.getScaledSize(10);
        // Both rows use this scaled width as their cell width, so the two panels line up.
        int creditWidth = viewContext.getScaledSize(650);

        container.row().width(creditWidth).padTop(smallPad);
        container.add(new TranslationCreditsPanel(viewContext)).expandX().fillX();

        container.row().width(creditWidth).padTop(smallPad);
        container.add(
                wrap(new CreditsPanel(getSkin(), viewContext), viewContext))
                .expandX().fillX();

        ScrollPane scrollPane = new ScrollPane(container);
        // Horizontal scrolling is turned off and vertical scrolling is left on, so the long credit
        // lists only scroll up and down.
        scrollPane.setScrollingDisabled(true, false);
        return scrollPane;
    }

}
