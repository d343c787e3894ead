/*
 * Offers a button that casts a fixed pity spell through a scroll built here from hard-coded
 * descriptions. The button is hidden until an encounter has lasted long enough. The constructor
 * builds the phone or tablet layout, then the scroll, then listens for change events on this
 * table, which bubble up from the inner button. Each draw recomputes visibility from the monster
 * list and turn counts, but only when the game world supports the pity button. Otherwise the
 * button keeps the hidden state set at construction.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDescription;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.view.ViewContext;

public class PityButtonView extends Table {
    /**
     * Built by setupScroll, which the constructor calls before attaching the listener, so
     * castSpell always finds it set.
     */
    private Scroll pityScroll;
    /**
     * Assigned by whichever of createPhoneView or createTabletView runs; createView and
     * updateContents dereference it afterwards.
     */
    private Button button = null;
    private final State state;
    private final ViewContext viewContext;

    PityButtonView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createView();
        setupScroll();

        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                castSpell();
            }
        });
    }

    private void setupScroll() {
        SpellDescription spellDescription = new SpellDescription(
                "Shock",
                "Shock",
                "Green Death",
                "Green Skull",
                "Green Skull",
                null,
                SpellType.PITY_BUTTON,
                0,
                13,
                true);

        ScrollDescription scrollDescription = new ScrollDescription(
                "pityButtonScroll",
                "scroll_title_pity",
                "Scroll0034.PNG",
                spellDescription,
                0,
                4,
                3,
                null,
                0);

        // The localized text is resolved once, with the language current at construction; this
        // view never calls onLanguageChange again.
        scrollDescription.onLanguageChange(state.lang);

        pityScroll = new Scroll(state, scrollDescription, state.scrollTargetState, true);
        pityScroll.loadScrollState(false, 0);
    }

    private void castSpell() {
        // Guards against a click arriving after the last monster is gone, before the next draw
        // hides the button.
        if (state.monsterManager.getMonsters().isEmpty()) {
            // button should be hidden though
            return;
        }

        // The character position is set up before the cast, so castScroll runs with the
        // pity-scroll position in place.
        state.scrollLogic.setupPityScrollCharacterPosition();
        pityScroll.castScroll(true);
    }

    private void createView() {
        if (viewContext.portraitOrientation) {
            createPhoneView();
        } else {
            createTabletView();
        }

        // The button starts hidden, and updateContents is the only place that can show it.
        button.setVisible(false);
    }

    private void createPhoneView() {
        int padding = viewContext.getScaledSize(10);
        int skullSize = viewContext.getScaledSize(31);
        int textRowWidth = viewContext.getScaledSize(90);

        row();

        button = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        button.pad(padding);
        Sprite skullSprite = state.sprites.effectsSpritesheet.getSprite("Green Skull");

        Image skullImage = viewContext.viewHelper.createSpriteImage(skullSprite);
        button.add(skullImage).size(skullSize, skullSize).center();
        button.row();

        Label pityLabel = new Label(viewContext.lang.get("main_pity_button_small"), getSkin());
        pityLabel.setWidth(textRowWidth);
        pityLabel.setAlignment(Align.center);
        // The label's width equals the cell's fixed width, so the centred text lines up under the
        // skull icon.
        button.add(pityLabel).width(textRowWidth);

        add(button).left().padLeft(padding);
    }

    private void createTabletView() {
        int padding = viewContext.getScaledSize(10);
        int iconTextSpacing = viewContext.getScaledSize(5);

        row();

        button = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        button.pad(padding);

        Sprite skullSprite = state.sprites.effectsSpritesheet.getSprite("Green Skull");

        Image skullImage = viewContext.viewHelper.createSpriteImage(skullSprite);
        button.add(skullImage).left();

        Table textTable = new Table(getSkin());
        int textRowWidth = viewContext.getScaledSize(120);
        // All three widths in the text column use the same scaled 120, so both text rows line up
        // and the column does not resize with the text.
        textTable.setWidth(textRowWidth);

        Label textRow1 = new Label(viewContext.lang.get("main_pity_button_row1"), getSkin());
        textRow1.setWidth(textRowWidth);
        textTable.add(textRow1).width(textRowWidth);
        textTable.row();

        Label textRow2 = new Label(viewContext.lang.get("main_pity_button_row2"), getSkin());
        textRow2.setWidth(textRowWidth);
        textTable.add(textRow2).width(textRowWidth);

        button.add(textTable).padLeft(iconTextSpacing);

        add(button).expand().fill();
    }

    @Override
    public void draw(Batch batch, float v) {
        // When the world does not support the pity button, visibility is never recomputed and the
        // button stays hidden.
        if (state.getGameWorld().viewSettings.isPityButtonSupported()) {
            updateContents();
        }

        super.draw(batch, v);
    }

    private void updateContents() {
        boolean encounterExists = !state.monsterManager.getMonsters().isEmpty();
        // Example: at turn 120, for an encounter that started at turn 100, there have been 20
        // rounds. The button shows only if monsters exist and 20 is at least the configured pity
        // turn count.
        long roundCount = state.getGameWorld().turnNumber - state.encounter.getEncounterStartTurn();
        boolean buttonVisible = encounterExists && roundCount >= SettingsValues.getPityButtonTurnCount();

        button.setVisible(buttonVisible);
    }
}
