/*
 * Shows the party's gold as formatted, right-aligned text beside a coin icon inside a dark-gray
 * bordered panel. Each draw reads the current gold amount and rewrites the label only when it
 * differs from the cached value. onPartyCreation resets the cache to -1, so the next draw rewrites
 * the label.
 */
package com.solnevan.c2.view.dungeon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class GoldView extends BorderedTable implements View {
	private Label goldLabel;

	/**
	 * -1 forces the first draw to set the label text, which starts empty.
	 */
	private int displayedGold = -1;

	private State state;

	public GoldView(State state, ViewContext viewContext) {
		super(viewContext.SKIN, Color.DARK_GRAY, viewContext);
		this.state = state;

		createContents();
	}

	@Override
	public void onPartyCreation() {
		displayedGold = -1;
	}

	private void createContents() {
		// pad(5) sets the default padding for every cell in this row.
		row().pad(5);

		goldLabel = new Label("", getSkin());
		goldLabel.setAlignment(Align.right);
		add(goldLabel).width(170);

		Sprite goldCoinsSprite = state.sprites.itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
		Image unitImage = new Image(goldCoinsSprite.getTextureRegion());
		unitImage.setWidth(32);
		add(unitImage).width(32).right();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		int gold = state.party.getGold();

		// Skipping unchanged values avoids calling Formatter.formatBig and setText on every frame.
		if (gold != displayedGold) {
			displayedGold = gold;
			goldLabel.setText(Formatter.formatBig(gold));
		}
	}
}
