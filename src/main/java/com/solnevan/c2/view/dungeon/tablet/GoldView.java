/*
 * Shows the party's gold as a right-aligned number beside a coin icon, inside a bordered panel
 * with a narrow background. Each draw reads the party's gold and reformats the label only when the
 * amount differs from the last one shown.
 */
package com.solnevan.c2.view.dungeon.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class GoldView extends BorderedTable implements View {

	/**
	 * -1 forces the first draw to write the label, provided the gold amount is not itself -1.
	 */
	private long displayedGold = -1;

	private final State state;
	private Label goldLabel;

	public GoldView(State state, ViewContext viewContext) {
		super(viewContext.SKIN, Colors.PANEL_BORDER_DEFAULT, viewContext);

		setBackground(viewContext.viewHelper.getNarrowPanelDrawable(Colors.PANEL_BORDER_DEFAULT));

		this.state = state;

		createContents();
	}

	/**
	 * Resetting the cache makes the next draw rewrite the label for the current party.
	 */
	@Override
	public void onPartyCreation() {
		displayedGold = -1;
	}

	@Override
	public void onDispose() {
	}

	private void createContents() {
		ViewContext viewContext = getViewContext();
		int pad = viewContext.getScaledSize(5);
		int equipmentLabelWidth = viewContext.getScaledSize(170);
		int coinWidth = viewContext.getScaledSize(32);

		// The row's padding of 5 scaled units applies to both the label cell and the coin cell.
		row().pad(pad);
		this.goldLabel = new Label("", getSkin());
		goldLabel.setAlignment(Align.right);
		add(goldLabel).width(equipmentLabelWidth);

		// The coin icon is looked up by sprite name in the item spritesheet.
		StaticSprite staticCoinSprite = state.sprites.itemSpritesheet.getSprite("CoinsGoldLarge.PNG");
		Image coinsImage = new Image(staticCoinSprite.getTextureRegion());
		coinsImage.setSize(coinWidth, coinWidth);
		add(coinsImage).size(coinWidth, coinWidth).right();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		long freshGold = state.party.getGold();
		if (freshGold != displayedGold) {
			displayedGold = freshGold;
			// Formatting runs only when the amount changes, not on every frame.
			goldLabel.setText(Formatter.formatBig(freshGold));
		}
	}
}
