/*
 * Base table for the challenge panels, whose subclasses stack rows by calling the protected
 * helpers for a title, wrapped text lines, a bonus panel and buttons from their constructors.
 * Every draw first moves and paints a list of background sprites and only then draws the table, so
 * the sprites appear behind the widgets. The sprite list is passed in rather than created here, so
 * the same sprite objects can carry over when the parent swaps one subclass for another.
 */
package com.solnevan.c2.view.challenge;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.challengeStats.common.ChallengeBonusPanel;
import com.solnevan.c2.view.partyCreation.common.SpritePair;

import java.util.List;

public abstract class BaseChallengeView extends Table {
    /**
     * Unscaled widths; each helper passes them through getScaledSize before using them.
     */
    public static final int LABEL_WIDTH = 350;
    public static final int BUTTON_WIDTH = 350;

    protected final State state;
    protected final ViewContext viewContext;

    /**
     * Supplied by the caller; this class only reads the list and updates each pair's position
     * while drawing.
     */
    private final List<SpritePair> spritePairs;

    public BaseChallengeView(State state, ViewContext viewContext, List<SpritePair> spritePairs) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.spritePairs = spritePairs;
        int screenPadding = viewContext.getScaledSize(5);
        pad(screenPadding);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Runs before super.draw so the sprites are painted first and the table's rows cover them.
        updateSprites(batch);
        super.draw(batch, parentAlpha);
    }

    protected void addTitle(String labelCaption) {
        int labelWidth = viewContext.getScaledSize(LABEL_WIDTH);
        int pad = viewContext.getScaledSize(30);
        // Padding below the title row separates it from the first text line; the caption is a
        // language key looked up through lang.
        row().padBottom(pad);
        Label label = new Label(viewContext.lang.get(labelCaption), getSkin());
        label.setAlignment(Align.center);
        label.setWidth(labelWidth);
        label.setColor(Color.YELLOW);
        Cell<Label> cell = add(label);
        cell.width(labelWidth);
    }

    protected void addLine(String labelCaption) {
        int labelWidth = viewContext.getScaledSize(LABEL_WIDTH);
        int pad = viewContext.getScaledSize(10);
        row();
        Label label = new Label(viewContext.lang.get(labelCaption), getSkin());
        label.setWidth(labelWidth);
        // Wrapping plus the fixed cell width makes long text break inside the column instead of
        // widening the table.
        label.setWrap(true);
        Cell<Label> cell = add(label);
        cell.width(labelWidth).padTop(pad);
   }

    protected void addButtonRow(String buttonCaption, ChangeListener clickListener, boolean emphasize) {
        int buttonPadding = viewContext.getScaledSize(15);
        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
        int buttonPadTop = viewContext.getScaledSize(20);
        int buttonPadTopEmphasize = viewContext.getScaledSize(40);
        // Emphasized buttons get twice the top gap, a scaled 40 instead of 20, which sets the main
        // action apart from the rows above it.
        row().padTop(emphasize ? buttonPadTopEmphasize : buttonPadTop);
        Label continueLabel = new Label(viewContext.lang.get(buttonCaption), getSkin());
        continueLabel.setAlignment(Align.center);
        continueLabel.setWrap(true);
        Button continueButton = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
        continueButton.pad(buttonPadding);
        continueButton.align(Align.center);
        continueButton.setWidth(buttonWidth);
        // The caption label sits inside the button and fills its width, so long captions wrap
        // within the button.
        Cell<Label> labelCell = continueButton.add(continueLabel);
        labelCell.center().fillX().expandX();
        Cell<Button> continueButtonCell = add(continueButton);
        // In a Table layout the cell width decides the button's size, which is why the width is
        // set here as well as on the actor.
        continueButtonCell.width(buttonWidth);
        continueButton.addListener(clickListener);
    }

    protected void addBonusPanel(int challengeNumber) {
        int bonusPanelPadTop = viewContext.getScaledSize(20);
        int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
        row().padTop(bonusPanelPadTop);
        // The challenge number is used as given; the subclass decides which challenge's bonus is
        // shown.
        ChallengeBonusPanel bonusPanel = new ChallengeBonusPanel(state, viewContext, challengeNumber);
        Cell<ChallengeBonusPanel> bonusPanelCell = add(bonusPanel);
        bonusPanelCell.width(buttonWidth).center();
    }

    private void updateSprites(Batch batch) {
        // The window size is read on every frame, so sprite positions follow window resizes.
        int windowWidth = Gdx.graphics.getWidth();
        int windowHeight = Gdx.graphics.getHeight();
        int spriteCount = spritePairs.size();
        for (int i = 0; i < spriteCount; i++) {
            SpritePair spritePair = spritePairs.get(i);
            spritePair.updatePosition(windowWidth, windowHeight);
            renderSprite(batch, spritePair);
        }
    }

    private void renderSprite(Batch batch, SpritePair spritePair) {
        // Drawn at the pair's current x and y at the texture region's own size, with no scaling.
        batch.draw(spritePair.sprite.getTextureRegion(), spritePair.x, spritePair.y);
    }
}
