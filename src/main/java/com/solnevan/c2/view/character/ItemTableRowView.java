/*
 * Shows one item as a table row: icon, coloured name, rarity, level, effect and gold value.
 * createContents builds the cells once with placeholder contents. setDisplayedItem then fills them
 * from an Item, or hides the row when given null. The name and rarity labels use a colour-markup
 * font, and their text is built through viewContext.colorBuilder, which other code can use too and
 * which is therefore cleared before each use.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class ItemTableRowView extends Table implements View {

	private State state;
	private ViewContext viewContext;

	/**
	 * Item currently shown; null until the first item is set, and again after a null is set.
	 */
	private Item item = null;

	private Cell<Image> itemImageCell = null;
	private Label itemNameLabel = null;
	private Label itemRarityLabel = null;
	private Label itemLevelLabel = null;
	private Label itemEffectLabel = null;
	private Label itemGoldLabel = null;

	public ItemTableRowView(State state, ViewContext viewContext) {
		setSkin(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
		createContents();
	}

	public Item getDisplayedItem() {
		return item;
	}

	public void setDisplayedItem(Item item) {
		// Because of the null check, setting null while already showing nothing still runs
		// setVisible(false); that is how a new row, visible with placeholders, gets hidden by
		// onPartyCreation.
		if (this.item == null || this.item != item) {
			this.item = item;
			setVisible(item != null);
			if (item != null) {
				Sprite itemSprite = item.getItemSprite();
				// A new Image is built on every item change and replaces the actor held in the
				// icon cell.
				itemImageCell.setActor(new Image(itemSprite.getTextureRegion()));

				// The builder is shared, so it is cleared before each label; otherwise the rarity
				// text would be appended after the item name.
				viewContext.colorBuilder.clear();
				viewContext.colorBuilder.addAll(item.getFormattedItemName());
				itemNameLabel.setText(viewContext.colorBuilder.getColorText());

				viewContext.colorBuilder.clear();
				viewContext.colorBuilder.add(item.getItemRarityName(), item.getItemRarityCellColor());
				itemRarityLabel.setText(viewContext.colorBuilder.getColorText());

				itemLevelLabel.setText(Integer.toString(item.getItemLevel()));
				// The effect column joins the formatted item value and the characteristic text
				// with a space.
				itemEffectLabel.setText(Formatter.formatSmall(item.getItemValue()) + " " + item.getItemCharacteristicText());
				itemGoldLabel.setText(Formatter.formatSmall(item.getItemGold()));
			}
		}
	}

	private void createContents() {
		row().padLeft(3f).padRight(3f).padTop(1f);

		// A placeholder sprite from the item spritesheet fills the icon cell until
		// setDisplayedItem swaps in the item's own image.
		Sprite itemSprite = state.sprites.itemSpritesheet.getSprite("ArmorChainMailBar.PNG");
		Image itemImage = new Image(itemSprite.getTextureRegion());
		itemImage.setWidth(32f);
		itemImageCell = add(itemImage).left();

		// No font colour is set in the style; colours come from markup inside the label text, such
		// as the placeholder "[#FFFFFF]".
		Label.LabelStyle coloredTextStyle = new Label.LabelStyle(viewContext.coloredFont, null);
		itemNameLabel = new Label("[#FFFFFF]sword", coloredTextStyle);
		itemNameLabel.setWrap(true);
		add(itemNameLabel).width(355f).left();

		itemRarityLabel = new Label("[#FFFFFF]common", coloredTextStyle);
		add(itemRarityLabel).width(120f).left();

		itemLevelLabel = new Label("", getSkin());
		itemLevelLabel.setAlignment(Align.center);
		add(itemLevelLabel).width(80f).center();

		itemEffectLabel = new Label("", getSkin());
		add(itemEffectLabel).width(150f);

		itemGoldLabel = new Label("", getSkin());
		itemGoldLabel.setAlignment(Align.center);
		add(itemGoldLabel).width(90f);
	}

	@Override
	public void onPartyCreation() {
		setDisplayedItem(null);
	}
}
