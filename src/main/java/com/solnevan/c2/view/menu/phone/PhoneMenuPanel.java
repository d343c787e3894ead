/*
 * Shows the phone menu bar as a single full-width flat button that switches the game view to the
 * menu screen. Before each draw, the button's border style is set to the available colour while
 * any adventurer has spendable skill points and an available skill upgrade, and to the default
 * colour otherwise.
 */
package com.solnevan.c2.view.menu.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;

public class PhoneMenuPanel extends Table {
    private final State state;

    private final TextButton menuButton;
    /**
     * Both styles are built once here, so the per-frame check only swaps between these two
     * instances.
     */
    private final TextButton.TextButtonStyle availableButtonStyle;
    private final TextButton.TextButtonStyle defaultButtonStyle;

    public PhoneMenuPanel(State state, ViewContext viewContext, PhoneGameView gameView) {
        super(viewContext.SKIN);

        this.state = state;

        int panelPad = viewContext.getScaledSize(5);
        pad(panelPad);

        int buttonWidth = viewContext.getScaledSize(15);
        String menuButtonText = viewContext.lang.get("menu_title");
        this.menuButton = viewContext.viewHelper.createFlatTextButton(menuButtonText, Colors.PANEL_BORDER_DEFAULT, SoundEvent.MENU_TAB_PRESSED);
        this.availableButtonStyle = viewContext.viewHelper.createFlatTextButtonStyle(Colors.PANEL_BORDER_AVAILABLE);
        this.defaultButtonStyle = viewContext.viewHelper.createFlatTextButtonStyle(Colors.PANEL_BORDER_DEFAULT);
        this.menuButton.pad(buttonWidth);
        // The listener sits on the panel itself and catches the change event the button fires as
        // it bubbles up to its parent.
        this.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                gameView.setCurrentScreen(gameView.getMenuScreen());
            }
        });
        add(menuButton).expandX().fillX();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Restyling happens before super.draw so the border colour matches the party's state on
        // this same frame.
        updateButtonBorder();
        super.draw(batch, parentAlpha);
    }

    private void updateButtonBorder() {
        TextButton.TextButtonStyle newStyle = isSkillPointPresent() ? availableButtonStyle : defaultButtonStyle;
        // setStyle is called only when the chosen style differs from the current one, so an
        // unchanged state causes no restyle.
        if (!newStyle.equals(menuButton.getStyle())) {
            menuButton.setStyle(newStyle);
        }
    }

    private boolean isSkillPointPresent() {
        // Returns at the first qualifying adventurer; an empty party returns false, which leaves
        // the default border.
        for (int i = 0; i < state.adventurers.size; i++) {
            AdventurerCharacter adventurer = state.adventurers.get(i);
            if (adventurer.getSpendableSkillPoints() > 0 && adventurer.isSkillUpgradeAvailable()) {
                return true;
            }
        }
        return false;
    }
}
