/*
 * Base for the party-creation splash pages: a skinned table whose subclass lays out widgets in
 * createView and supplies drifting sprites in createSpritePairs. On each draw the sprites are
 * built if needed, moved one step and drawn, and then the table content is drawn over them.
 * nextScreen passes this page's index to the owning party-creation screen.
 */
package com.solnevan.c2.view.partyCreation.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.partyCreation.tablet.PartyCreationScreen;

import java.util.List;

public abstract class BaseSplashScreen extends Table {
    private final ViewContext viewContext;
    private final PartyCreationScreen screen;
    private final int screenIndex;

    private List<SpritePair> spritePairs;

    /**
     * createView runs inside this constructor, before any subclass constructor body, so subclass
     * fields are still unset while it runs.
     */
    public BaseSplashScreen(ViewContext viewContext, PartyCreationScreen screen, int screenIndex) {
        super(viewContext.SKIN);

        this.viewContext = viewContext;
        this.screen = screen;
        this.screenIndex = screenIndex;

        createView();
    }

    protected abstract void createView();

    protected abstract List<SpritePair> createSpritePairs();

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateSprites(batch);
        super.draw(batch, parentAlpha);
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    public void nextScreen() {
        screen.nextScreen(screenIndex);
    }

    /**
     * Setting the list to null makes the next draw build a fresh set of sprites at new random
     * positions.
     */
    protected void clearSprites() {
        if (spritePairs != null) {
            spritePairs.clear();
            spritePairs = null;
        }
    }

    private void updateSprites(Batch batch) {
        // A null or empty list triggers creation, so the list is first built at the first draw,
        // after construction has finished.
        if (spritePairs == null || spritePairs.isEmpty()) {
            spritePairs = createSpritePairs();
        }

        // Positions use the window size in pixels rather than the table's size.
        int screenWidth = Gdx.graphics.getWidth();
        int screenHeight = Gdx.graphics.getHeight();

        int spritePairsSize = spritePairs.size();
        for (int i = 0; i < spritePairsSize; i++) {
            SpritePair spritePair = spritePairs.get(i);
            spritePair.updatePosition(screenWidth, screenHeight);
            renderSprite(batch, spritePair);
        }
    }

    private void renderSprite(Batch batch, SpritePair spritePair) {
        batch.draw(spritePair.sprite.getTextureRegion(), spritePair.x, spritePair.y);
    }
}
