/*
 * Base for the intro panels shown before party creation: a skinned table that paints a list of
 * moving sprites under its own widgets on every draw. Subclasses build their widgets in createView
 * and supply sprites through createSpritePairs, which is called lazily on the first draw and again
 * after clearSprites drops the list. nextScreen passes this panel's index back to the owning
 * PartyCreationScreen so the following panel is shown.
 */
package com.solnevan.c2.view.partyCreation;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

public abstract class BaseSplashScreen extends Table {

	private List<SpritePair> spritePairs;
	private ViewContext viewContext;

	private PartyCreationScreen screen;
	private int screenIndex;

	public BaseSplashScreen(ViewContext viewContext, PartyCreationScreen screen, int screenIndex) {
		super(viewContext.SKIN);
		this.viewContext = viewContext;
		this.screen = screen;
		this.screenIndex = screenIndex;
		// Runs before any subclass constructor body, so a subclass createView must not read its
		// own fields yet.
		createView();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Sprites go into the batch first, so the table's widgets are drawn over them.
		updateSprites(batch);

		super.draw(batch, parentAlpha);
	}

	public ViewContext getViewContext() {
		return viewContext;
	}

	public void nextScreen() {
		this.screen.nextScreen(this.screenIndex);
	}

	protected void clearSprites() {
		spritePairs.clear();
		spritePairs = null;
	}

	private void updateSprites(Batch batch) {
		if (spritePairs == null || spritePairs.isEmpty()) {
			spritePairs = createSpritePairs();
		}

		int size = spritePairs.size();
		for (int i = 0; i < size; i++) {
			SpritePair spritePair = spritePairs.get(i);
			spritePair.updatePosition();
			renderSprite(batch, spritePair);
		}
	}

	private void renderSprite(Batch batch, SpritePair spritePair) {
		TextureRegion textureRegion = spritePair.sprite.getTextureRegion();
		batch.draw(textureRegion, spritePair.x, spritePair.y);
	}

	protected abstract void createView();

	protected abstract List<SpritePair> createSpritePairs();
}
