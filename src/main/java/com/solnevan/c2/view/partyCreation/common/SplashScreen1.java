/*
 * First splash page of party creation: it shows the game name, a title, a wrapped description and
 * a button, with sixteen monster sprites drifting behind the text. The text comes from the view
 * context's language strings, and the sprites come from the state's monster spritesheet. Pressing
 * the button clears the sprite list and then asks the owning screen for the next page.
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

public class SplashScreen1 extends BaseSplashScreen {

    private final State state;

    /**
     * The superclass constructor calls createView before state is assigned here, so createView
     * reads only the view context. state is used later, when the first draw calls
     * createSpritePairs.
     */
    public SplashScreen1(State state, ViewContext viewContext, PartyCreationScreen screen, int screenIndex) {
        super(viewContext, screen, screenIndex);

        this.state = state;
    }

    @Override
    protected void createView() {
        ViewContext viewContext = getViewContext();

        // Sizes are given in unscaled units and passed through getScaledSize, so the text wraps at
        // 600 and the button is 400 wide before scaling.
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
        // The header cell expands and fills the whole row, so the centered alignment puts the name
        // in the middle of the table width.
        add(label).expandX().fillX();

        row();
        // The title cell gets a fixed width and top padding, but unlike the description it does
        // not wrap.
        cell = add(new Label(viewContext.lang.get("splash1_title"), getSkin()));
        cell.width(textWidth).padTop(textPadding);

        row();
        label = new Label(viewContext.lang.get("splash1_desc"), getSkin());
        // Wrapping needs a fixed width, so the label and its cell both get textWidth.
        label.setWidth(textWidth);
        label.setWrap(true);
        add(label).width(textWidth).padTop(textPadding);

        row();
        textButton = viewContext.viewHelper.createFlatTextButton(
            viewContext.lang.get("splash1_button"), Colors.PANEL_BORDER_AVAILABLE
        );
        textButton.setWidth(buttonWidth);
        // The padding sits inside the button around its text. The cell's top padding separates the
        // button from the description.
        textButton.pad(textPadding);
        textButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Clearing comes before leaving the page, so if this page is drawn again it builds
                // a new set of sprites at fresh random positions.
                clearSprites();
                nextScreen();
            }
        });
        add(textButton).width(buttonWidth).padTop(buttonPadding);
    }

    @Override
    protected List<SpritePair> createSpritePairs() {
        StaticSpritesheet monsterSpritesheet = state.sprites.monsterSpritesheet;

        // Each SpritePair picks its own random start position and drift counter when it is
        // constructed, so each rebuild of this list scatters the sprites anew.
        List<SpritePair> spritePairs = new ArrayList<SpritePair>();
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("Skeleton.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SkeletonDemon.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SkeletonFighterLord1.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SpiderBlue.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("SpriteFire.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("TrollDark.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("VampireMage1.PNG")));

        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("Chicken1.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("Chicken2.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("CowRight.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("BasiliskRed.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("AngelGrey.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("CentipedePink.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("CubeGelatinous.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("DemonMajorFighter.PNG")));
        spritePairs.add(new SpritePair(monsterSpritesheet.getSprite("DemonMajorLord.PNG")));

        return spritePairs;
    }
}
