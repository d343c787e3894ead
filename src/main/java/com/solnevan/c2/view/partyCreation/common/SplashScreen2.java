/*
 * Second splash page of party creation: it shows the game name, a title, two wrapped description
 * paragraphs and a button, with thirteen character sprites drifting behind the text. The labels
 * come from the view context's language strings, and the sprites come from the state's monster
 * spritesheet. The button only asks the owning screen for the next page.
 */
package com.solnevan.c2.view.partyCreation.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.sprite.StaticSpritesheet;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.tablet.PartyCreationScreen;

import java.util.ArrayList;
import java.util.List;

public class SplashScreen2 extends BaseSplashScreen {

    private final State state;

    /**
     * createView runs from the superclass constructor before state is set, so createView reads
     * only the view context. state is first read by createSpritePairs during drawing.
     */
    public SplashScreen2(State state, ViewContext viewContext, PartyCreationScreen screen, int screenIndex) {
        super(viewContext, screen, screenIndex);

        this.state = state;
    }

    @Override
    protected void createView() {
        ViewContext viewContext = getViewContext();

        // Sizes use the same unscaled values as the first splash page, so both pages line up after
        // scaling.
        int textWidth = viewContext.getScaledSize(600);
        int textPadding = viewContext.getScaledSize(20);
        int buttonPadding = viewContext.getScaledSize(30);
        int buttonWidth = viewContext.getScaledSize(400);

        Cell cell;
        Label label;
        TextButton textButton;

        row();
        label = new Label(viewContext.lang.get("game_name"), getSkin());
        label.setColor(Colors.LABEL_CATEGORY_HEADER);
        label.setAlignment(Align.center);
        add(label).expandX().fillX();

        row();
        cell = add(new Label(viewContext.lang.get("splash2_title"), getSkin()));
        // Unlike the first page, the title cell has no top padding, so it sits directly under the
        // game name.
        cell.width(textWidth);

        row();
        label = new Label(viewContext.lang.get("splash2_desc1"), getSkin());
        label.setWidth(textWidth);
        label.setWrap(true);
        add(label).width(textWidth).padTop(textPadding);

        row();
        // The second paragraph uses the same fixed width, wrapping and top padding as the first.
        label = new Label(viewContext.lang.get("splash2_desc2"), getSkin());
        label.setWidth(textWidth);
        label.setWrap(true);
        add(label).width(textWidth).padTop(textPadding);

        row();
        textButton = viewContext.viewHelper.createFlatTextButton(
            viewContext.lang.get("splash2_button"), Colors.PANEL_BORDER_AVAILABLE
        );
        textButton.setWidth(buttonWidth);
        textButton.pad(textPadding);
        textButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Unlike the first page, there is no clearSprites call here, so the sprite list
                // built for this page stays in place and is reused if the page is drawn again.
                nextScreen();
            }
        });
        add(textButton).width(buttonWidth).padTop(buttonPadding);
    }

    @Override
    protected List<SpritePair> createSpritePairs() {
        // Builds a new list on each call, and each new SpritePair picks its own random start, so
        // positions differ every time the list is rebuilt.
        List<SpritePair> spritePairs = new ArrayList<SpritePair>();

        StaticSpritesheet monsterSpritesheet = state.sprites.monsterSpritesheet;

        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("BarbarianFighter.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanArcher.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanDruid01.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanFighter10.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanFighter5.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("HumanMage12.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkMage.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkPaladin.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("ElfDarkThief.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemaleFighter01.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemaleMage01.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemalePaladin02.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("FemalePriest02.PNG")));

        return spritePairs;
    }
}
