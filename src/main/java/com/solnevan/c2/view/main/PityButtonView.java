/*
 * A button with an animated sprite and two labels that appears only while monsters are present and
 * the current encounter has lasted at least the configured pity turn count; clicking it casts a
 * scroll built in code. Visibility and the animation frame are updated in draw, so the animation
 * advances once per fixed number of drawn frames. The scroll is created once in the constructor
 * and reused for every cast, and castSpell checks again for monsters before it prepares and casts.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.scroll.Scroll;
import com.solnevan.c2.model.scroll.ScrollDescription;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sprite.AnimatedSprite;
import com.solnevan.c2.sprite.AnimatedSpriteFrame;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedButton;

public class PityButtonView extends Table {

    /**
     * The sprite advances one frame every 8 draw calls.
     */
    private static final int FRAMES_PER_ANIMATION_FRAME = 8;

    private State state;

    private ViewContext viewContext;

    private BorderedButton button;
    private Cell<Image> spellImageCell;
    private AnimatedSprite animatedSpellSprite;
    private int frameIndex;
    private int frameCount;

    private Scroll pityScroll;

    public PityButtonView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);

        this.button = null;
        this.spellImageCell = null;
        this.animatedSpellSprite = null;
        this.frameIndex = 0;
        this.frameCount = 0;

        this.state = state;
        this.viewContext = viewContext;

        // Must be loaded before createView, which reads frame 0 of this sprite.
        this.animatedSpellSprite = state.sprites.effectsSpritesheet.getAnimatedSprite("Green Skull");
        this.frameIndex = 0;
        this.frameCount = 0;

        createView();
        setupScroll();

        // The listener sits on the table and catches change events that bubble up from its
        // children, such as the button.
        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                PityButtonView.this.castSpell();
            }
        });
    }

    private void setupScroll() {
        // The spell and scroll descriptions are built in code here rather than looked up, with
        // SpellType.PITY_BUTTON as the spell type.
        SpellDescription pitySpellDescription = new SpellDescription(
                "Shock", "Green Death", "Green Skull", "Green Skull",
                null,
                SpellType.PITY_BUTTON,
                0, 13, true);
        ScrollDescription pityScrollDescription = new ScrollDescription("pityButtonScroll", "Pity",
                                                                        "Scroll0034.PNG", pitySpellDescription,
                                                                        0, 4, 3, null, 0);
        this.pityScroll = new Scroll(this.state, pityScrollDescription, this.state.scrollTargetState, true);
        this.pityScroll.loadScrollState(false, 0);
    }

    private void castSpell() {
        boolean monstersPresent = (this.state.monsterManager.getMonsters().size() > 0);
        if (monstersPresent) {
            // The game logic prepares the character position first, and only then is the scroll
            // cast; with no monsters, a click does nothing.
            state.gameLogic.setupPityScrollCharacterPosition();
            this.pityScroll.castScroll(true);
        }
    }

    private void createView() {
        row();

        this.button = new BorderedButton(getSkin(), Color.BLUE, this.viewContext);
        this.button.pad(10);

        AnimatedSpriteFrame spriteFrame = animatedSpellSprite.getSpriteFrame(this.frameIndex);
        Image spriteImage = new Image(spriteFrame.getTextureRegion());
        this.spellImageCell = this.button.add(spriteImage).left();

        int width = 120;
        Table middleTable = new Table(getSkin());
        middleTable.setWidth(width);
        Label titleLabel = new Label("Wimpy Party", getSkin());
        titleLabel.setWidth(width);
        middleTable.add(titleLabel).width(width);
        middleTable.row();
        Label descriptionLabel = new Label("Pity Button", getSkin());
        descriptionLabel.setWidth(width);
        middleTable.add(descriptionLabel).width(width);
        this.button.add(middleTable).padLeft(5);

        add(this.button).expand().fill();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateContents();
        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        boolean monstersPresent = (this.state.monsterManager.getMonsters().size() > 0);
        // For example, with turnNumber 120, an encounter start of 100 and a pity count of 15, 20
        // turns have elapsed, so the button is shown.
        long elapsedEncounterTurns = this.state.turnNumber - this.state.encounter.getEncounterStartTurn();
        long pityTurns = SettingsValues.getPityButtonTurnCount();

        if (monstersPresent && (elapsedEncounterTurns >= pityTurns)) {
            this.button.setVisible(true);

            this.frameCount++;
            // With a 4-frame sprite, the frame index wraps back to 0 after the last frame, so the
            // full animation repeats every 32 draws.
            if (this.frameCount >= FRAMES_PER_ANIMATION_FRAME) {
                this.frameCount = 0;

                this.frameIndex++;

                if (this.frameIndex >= animatedSpellSprite.getFrameCount()) {
                    this.frameIndex = 0;
                }

                AnimatedSpriteFrame spriteFrame = animatedSpellSprite.getSpriteFrame(this.frameIndex);
                // A new Image is placed in the same cell, so the button's layout stays the same
                // while its picture changes.
                this.spellImageCell.setActor(new Image(spriteFrame.getTextureRegion()));
            }
        } else {
            // While hidden, the counters are left as they are, so the animation resumes from the
            // same frame when the button reappears.
            this.button.setVisible(false);
        }
    }
}
