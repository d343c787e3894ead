/*
 * Builds the offline catch-up screen as a full-parent vertical table with a header, a progress
 * bar, a statistics panel and a skip button, separated by 40-high spacers. On each draw it moves
 * and paints a fixed set of character sprites behind the table. onOfflineModeEnabled passes the
 * start notice to the statistics panel and redraws the offline duration from state.offlineMillis.
 * The skip button hands control back to gameLogic to turn offline mode off.
 */
package com.solnevan.c2.view.offline;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.sprite.Spritesheet;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTextButton;
import com.solnevan.c2.view.partyCreation.SpritePair;

import java.util.ArrayList;
import java.util.List;

public class OfflineView extends Table {

    private ViewContext viewContext;
    private State state;

    private Label offlineLabel;
    private OfflineStatisticsPanel offlineStatisticsPanel;
    /**
     * This list is built lazily on the first draw and then reused.
     */
    private List<SpritePair> spritePairs;

    public OfflineView(State state, Skin skin, ViewContext viewContext) {
        super(skin);
        this.viewContext = viewContext;
        this.state = state;

        createView();
    }

    private void createView() {
        setFillParent(true);

        row();
        add(createHeaderPanel());

        row();
        // An empty string cell with a fixed height of 40 acts as vertical spacing between
        // sections.
        add("").height(40);

        row();
        OfflineProgressBarView progressBar = new OfflineProgressBarView(state, viewContext);
        add(progressBar).width(500).height(50);

        row();
        add("").height(40);

        row();
        offlineStatisticsPanel = new OfflineStatisticsPanel(state, getSkin());
        add(offlineStatisticsPanel).fillX().expandX();

        row();
        add("").height(40);

        row();
        add(createCancelButtonPanel());
    }

    /**
     * The sprites are drawn before the table contents, so the widgets appear on top of them.
     */
    @Override
    public void draw (Batch batch, float parentAlpha) {
        updateSprites(batch);
        super.draw(batch, parentAlpha);
    }


    /**
     * createSpritePairs always returns 13 entries, so after the first draw the list is never
     * rebuilt.
     */
    private void updateSprites(Batch batch) {
        if (spritePairs == null || spritePairs.isEmpty()) {
            spritePairs = createSpritePairs();
        }

        int spriteCount = spritePairs.size();
        for (int i = 0; i < spriteCount; i++) {
            SpritePair spritePair = spritePairs.get(i);
            // The position is advanced before rendering, so each frame paints the sprite where it
            // has just moved.
            spritePair.updatePosition();

            renderSprite(batch, spritePair);
        }
    }

    private void renderSprite(Batch batch, SpritePair spritePair) {
        TextureRegion textureRegion = spritePair.sprite.getTextureRegion();
        // The texture region is drawn at its own size at the pair's x and y, without adding this
        // table's position.
        batch.draw(textureRegion, spritePair.x, spritePair.y);
    }

    private List<SpritePair> createSpritePairs() {
        List<SpritePair> spritePairs = new ArrayList<>();

        Spritesheet monsterSpritesheet = state.sprites.monsterSpritesheet;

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

    /**
     * The header text is recomputed here because the label was given its text once at
     * construction, and state.offlineMillis is read again when each offline session starts.
     */
    public void onOfflineModeEnabled() {
        offlineStatisticsPanel.onOfflineModeEnabled();
        offlineLabel.setText(getOfflineText());
    }

    private Actor createHeaderPanel() {
        Table headerPanel = new Table(getSkin());

        headerPanel.row();
        headerPanel.add(new Image(viewContext.getSplashImage()));

        headerPanel.row();
        // The label is kept in a field so onOfflineModeEnabled can replace its text later.
        offlineLabel = new Label(getOfflineText(), getSkin());
        offlineLabel.setAlignment(Align.center);
        headerPanel.add(offlineLabel).fillX().expandX();

        headerPanel.row();
        Label taglineLabel = new Label("Figuring out what happened while you were away...", getSkin());
        taglineLabel.setAlignment(Align.center);
        headerPanel.add(taglineLabel).pad(5);

        return headerPanel;
    }

    /**
     * For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, which
     * formats as "01:02:05". Hours do not wrap at 24.
     */
    private String getOfflineText() {
        final long millisPerHour = 1000L * 60 * 60;
        int hours       = (int) ((state.offlineMillis / millisPerHour));
        int minutes     = (int) ((state.offlineMillis / (1000L * 60)) % 60);
        int seconds     = (int) ((state.offlineMillis / 1000L) % 60);
        return "Offline for " + formatTime(hours, minutes, seconds);
    }

    private Actor createCancelButtonPanel() {
        BorderedTextButton cancelButton = new BorderedTextButton("Skip this. I just want to kill monsters.", getSkin(), Color.BLUE, viewContext);
        cancelButton.pad(20);

        // The handler only asks gameLogic to disable offline mode and does not change the screen
        // itself.
        cancelButton.addListener(new ChangeListener() {
            public void changed(ChangeEvent event, Actor actor) {
                state.gameLogic.disableOfflineMode();
            }
        });

        return cancelButton;
    }

    /**
     * Each part gets a leading zero when it is below 10, so 5 becomes "05", while values of 10 or
     * more are printed as they are.
     */
    private String formatTime(int hours, int minutes, int seconds) {
        return (hours < 10 ? "0" : "") + hours + ":"
                + (minutes < 10 ? "0" : "") + minutes + ":"
                + (seconds < 10 ? "0" : "") + seconds;
    }
}
