/*
 * Builds the victory panel, which holds a column of text, the bonuses a prestige would give, and
 * two buttons that hand the player's choice to the game logic. A set of monster and hero sprites
 * is drawn beneath the panel on every frame. The constructor builds the rows once from
 * state.victoryCount. onGameVictory rebuilds them only when that count differs from the last count
 * it acted on. Sprite pairs are created lazily on the first draw, then moved and drawn before the
 * table so the text sits on top.
 */
package com.solnevan.c2.view.victory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescriptions;
import com.solnevan.c2.sprite.Spritesheet;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;
import com.solnevan.c2.view.partyCreation.SpritePair;

import java.util.ArrayList;
import java.util.List;

public class VictoryView extends Table {
    private List<SpritePair> spritePairs;

    /**
     * Last victory count that onGameVictory rebuilt for. Starting at -1 makes the first call
     * rebuild whenever the real count is anything other than -1.
     */
    private int victoryCount = -1;

    private State state;
    private ViewContext viewContext;

    public VictoryView(State state, ViewContext viewContext) {
        // Passing the skin to Table is what makes every getSkin() call below return a usable skin
        // for the labels and buttons.
        super(viewContext.SKIN);

        this.state = state;
        this.viewContext = viewContext;

        // Table padding is applied once here and survives clearChildren, so rebuilds keep it.
        pad(5f);
        createVictoryTable();
    }

    private void createVictoryTable() {
        // Clearing first stops a rebuild from adding a second copy of every row under the old
        // ones.
        clearChildren();

        populateVictoryTable();
    }

    private void populateVictoryTable() {
        int width = 700;

        Label titleLabel = new Label("CLICKPOCALYPSE II VICTORY!", getSkin());
        titleLabel.setWidth(width);
        titleLabel.setColor(Color.YELLOW);
        add(titleLabel).width(width).padTop(30f);
        row();

        Label conquestLabel = new Label("You have conquered every castle, and transformed the frozen wasteland into a nice, green world.", getSkin());
        conquestLabel.setWidth(width);
        conquestLabel.setWrap(true);
        add(conquestLabel).width(width).padTop(10f);
        row();

        Label text3Label = new Label("No longer will the land of CLICKPOCALYPSE be subjected to the horrible fate of monsters minding their own business in the privacy of their homes!", getSkin());
        text3Label.setWidth(width);
        text3Label.setWrap(true);
        add(text3Label).width(width).padTop(10f);
        row();

        Label text4Label = new Label("You can either start over with a new party, or you can keep your current party and conquer a new set of castles.", getSkin());
        text4Label.setWidth(width);
        text4Label.setWrap(true);
        add(text4Label).width(width).padTop(10f);
        row();

        Label text5Label = new Label("Staring over will give you the following bonuses:", getSkin());
        text5Label.setWidth(width);
        text5Label.setWrap(true);
        // No row() follows this header; each bonus line below starts with its own row(), which
        // ends the header's row first.
        add(text5Label).width(width).padTop(10f).padBottom(10f);

        // Reads the live count rather than the field, so the constructor's first build also
        // reflects the current state.
        int victoryCount = state.victoryCount;
        List<String> unlockedCharacterClasses = determineUnlockedCharacterClasses(victoryCount);
        // Both bonuses follow the victory count up to a cap. At 3 victories both are 3; at 55 the
        // skill bonus stops at 40 and the inventory bonus at 10.
        int skillPointBonus = Math.min(40, victoryCount);
        int inventorySizeBonus = Math.min(10, victoryCount);

        int unlockedCharacterClassesCount = unlockedCharacterClasses.size();
        for (int uccIdx = 0; uccIdx < unlockedCharacterClassesCount; uccIdx++) {
            row();
            Label uccLabel = new Label("Unlocked character class: " + unlockedCharacterClasses.get(uccIdx), getSkin());
            uccLabel.setColor(Color.CHARTREUSE);
            add(uccLabel).left().padTop(5f);
        }

        // The inventory line appears only up to 10 victories. In that range the min above returns
        // the count itself, so 7 victories shows 7.
        if (victoryCount <= 10) {
            row();
            Label inventoryBonusLabel = new Label("Inventory pack size bonus: " + inventorySizeBonus, getSkin());
            inventoryBonusLabel.setColor(Color.CHARTREUSE);
            add(inventoryBonusLabel).left().padTop(5f);
        }

        row();
        // The skill point line is always shown, whatever the count.
        Label skillPointBonusLabel = new Label("Skill point bonus: " + skillPointBonus, getSkin());
        skillPointBonusLabel.setColor(Color.CHARTREUSE);
        add(skillPointBonusLabel).left().padTop(5f);


        row();
        BorderedTextButton prestigeButton = new BorderedTextButton("PRESTIGE - Start over with a new, level 1 party.", getSkin(), Color.BLUE, viewContext);
        prestigeButton.pad(15f);
        prestigeButton.align(Align.center);
        prestigeButton.setWidth(500f);
        add(prestigeButton).width(500f).padTop(20f);
        // A click fires a change event, and the choice is left to gameLogic. This view neither
        // rebuilds nor hides itself here.
        prestigeButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                VictoryView.this.state.gameLogic.onPrestige();
            }
        });

        row();
        BorderedTextButton continueButton = new BorderedTextButton("CONTINUE - Conquer a new set of castles with your current party.", getSkin(), Color.BLUE, viewContext);
        continueButton.pad(15f);
        continueButton.align(Align.center);
        continueButton.setWidth(500f);
        add(continueButton).width(500f).padTop(20f);
        // Same pattern as the prestige button; only the game logic call differs.
        continueButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                VictoryView.this.state.gameLogic.onContinueAfterVictory();
            }
        });
    }

    /**
     * Matches only classes whose minimum equals this count exactly. The list therefore names the
     * classes that become available at this victory, not every class unlocked so far. With no
     * match it is empty and no class line is shown. The returned strings are display names, in
     * array order.
     */
    private List<String> determineUnlockedCharacterClasses(int victoryCount) {
        List<String> unlockedCharacterClasses = new ArrayList<>();

        for (int ccIdx = 0; ccIdx < CharacterClassDescriptions.CharacterClassDescriptionsArray.length; ccIdx++) {
            if (CharacterClassDescriptions.CharacterClassDescriptionsArray[ccIdx].getMinVictoryCount() == victoryCount) {
                unlockedCharacterClasses.add(CharacterClassDescriptions.CharacterClassDescriptionsArray[ccIdx].getClassDisplayName());
            }
        }

        return unlockedCharacterClasses;
    }

    public void onGameVictory() {
        // Rebuilding only on a changed count keeps repeated victory calls for the same count from
        // tearing down and recreating the whole table.
        if (this.victoryCount != this.state.victoryCount) {
            this.victoryCount = this.state.victoryCount;

            this.createVictoryTable();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Sprites go into the batch before the table draws, so labels and buttons render over
        // them.
        updateSprites(batch);

        super.draw(batch, parentAlpha);
    }

    private void updateSprites(Batch batch) {
        // Built on the first draw. createSpritePairs always adds 29 entries, so after that the
        // list is never empty and is not rebuilt.
        if (spritePairs == null || spritePairs.isEmpty()) {
            spritePairs = createSpritePairs();
        }

        int spritesCount = spritePairs.size();
        for (int i = 0; i < spritesCount; i++) {
            SpritePair spritePair = spritePairs.get(i);
            // Each pair moves once per draw call and is then drawn at its new x and y in the
            // batch's coordinates. parentAlpha is not applied to these sprites.
            spritePair.updatePosition();
            renderSprite(batch, spritePair);
        }
    }

    private void renderSprite(Batch batch, SpritePair spritePair) {
        TextureRegion textureRegion = spritePair.sprite.getTextureRegion();
        // Drawn at the region's natural size; no scaling or rotation is applied.
        batch.draw(textureRegion, spritePair.x, spritePair.y);
    }

    private List<SpritePair> createSpritePairs() {
        List<SpritePair> spritePairs = new ArrayList<>();

        // All 29 sprites come from the monster spritesheet, looked up by file name. The order of
        // this list is the drawing order, so later entries overlap earlier ones where they cross.
        Spritesheet spritesheet = state.sprites.monsterSpritesheet;

        spritePairs.add(new SpritePair(spritesheet.getSprite("Skeleton.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("SkeletonDemon.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("SkeletonFighterLord1.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("SpiderBlue.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("SpriteFire.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("TrollDark.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("VampireMage1.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("Chicken1.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("Chicken2.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("CowRight.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("BasiliskRed.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("AngelGrey.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("CentipedePink.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("CubeGelatinous.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("DemonMajorFighter.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("DemonMajorLord.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("BarbarianFighter.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("HumanArcher.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("HumanDruid01.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("HumanFighter10.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("HumanFighter5.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("HumanMage12.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("ElfDarkMage.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("ElfDarkPaladin.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("ElfDarkThief.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("FemaleFighter01.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("FemaleMage01.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("FemalePaladin02.PNG")));
        spritePairs.add(new SpritePair(spritesheet.getSprite("FemalePriest02.PNG")));

        return spritePairs;
    }
}
