/*
 * Fills an upgrade button with an offered item's picture, its name and rarity, the owning
 * character's picture, the item level, and the change in value against what that character has
 * equipped. The constructor builds a two-row layout once and keeps the cells and labels.
 * updateViewContents later swaps the images and texts inside them. It redraws only when the item
 * object or its name differs from what was last drawn, and it does nothing while the upgrade has
 * no item. showContents makes the button visible once, and onPartyCreation clears the remembered
 * item so the next update redraws.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.Sprite;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public class ItemUpgradeButtonDelegate implements UpgradeButtonDelegate {
	private final ViewContext viewContext;

	private final UpgradeButton upgradeButton;
	private Upgrade upgrade;
	/**
	 * Set once showContents has made the button visible, so later calls skip setVisible.
	 */
	private boolean upgradeDisplayed;

	/**
	 * The cells are kept, not the images, so that updateViewContents can put a new image actor in
	 * place with setActor.
	 */
	private Cell<Image> itemImageCell;
	private Label itemNameAndRarityLabel;
	private Cell<Image> characterImageCell;
	private Label itemLevelLabel;
	private Label itemDamageLabel;

	/**
	 * The item and name last drawn; together they decide whether updateViewContents must redraw.
	 * Null means nothing has been drawn yet.
	 */
	private Item displayedItem;
	private String displayedItemName;

	/* package */ ItemUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
		this.upgradeDisplayed = false;

		this.displayedItem = null;
		this.displayedItemName = "";

		this.upgrade = upgrade;
		this.upgradeButton = upgradeButton;
		this.viewContext = viewContext;

		createViewComponents();
	}

	@Override
	public UpgradeType getUpgradeType() {
		return UpgradeType.ITEM_UPGRADE;
	}

	@Override
	public void onPartyCreation() {
		// Clearing the remembered item makes the next updateViewContents redraw, even when the
		// same item object is offered.
		this.displayedItem = null;
	}

	@Override
	public void setUpgrade(Upgrade upgrade) {
		this.upgrade = upgrade;
	}

	@Override
	public void showContents() {
		if (!upgradeDisplayed) {
			upgradeButton.setVisible(true);
			upgradeDisplayed = true;
		}
	}

	@Override
	public void updateViewContents() {
		Item item = upgrade.getUpgradeItem();
		if (item == null) {
			return;
		}
		// The item is compared by identity and its name by value, so a name change on the same
		// object is still redrawn.
		if (displayedItem == item && item.getItemName().equals(displayedItemName)) {
			displayedItemName = "";
			return;
		}

		displayedItem = item;
		displayedItemName = item.getItemName();

		StaticSprite itemSprite = item.getItemSprite();
		itemImageCell.setActor(new Image(itemSprite.getTextureRegion()));

		// The color builder is shared through the view context, so it is cleared before the
		// colored name pieces are added.
		viewContext.colorBuilder.clear();
		viewContext.colorBuilder.addAll(item.getFormattedItemName());
		// The rarity name, in parentheses, follows the colored name in the item's own rarity
		// color.
		viewContext.colorBuilder.add(" (" + item.getItemRarityName(viewContext.lang) + ")", item.getItemRarityCellColor());
		itemNameAndRarityLabel.setText(viewContext.colorBuilder.getColorText());

		Sprite characterSprite = item.getCharacterOwner().getSprite();
		characterImageCell.setActor(new Image(characterSprite.getItemSizeTextureRegion()));

		itemLevelLabel.setText(viewContext.lang.format("upgrade_item_level", item.getItemLevel()));

		itemDamageLabel.setText(generateItemEffectDelta(item));
	}

	/**
	 * Returns the change in value against the item the owner has equipped in the same slot,
	 * followed by the characteristic text; with nothing equipped, the full value counts. Example:
	 * a new value of 12 against an equipped 9 gives a delta of 3, shown with a leading '+'. A
	 * delta of zero or less gets no '+'.
	 */
	private String generateItemEffectDelta(Item item) {
		Item equippedItem = item.getCharacterOwner().getEquippedItem(item.getItemSlot());
		long deltaEffectValue;
		if (equippedItem == null) {
			deltaEffectValue = item.getItemValue();
		} else {
			deltaEffectValue = item.getItemValue() - equippedItem.getItemValue();
		}
		if (deltaEffectValue > 0L) {
			return "+" + Formatter.formatSmall(deltaEffectValue) + " " + item.getItemCharacteristicText(viewContext.lang);
		} else {
			return Formatter.formatSmall(deltaEffectValue) + " " + item.getItemCharacteristicText(viewContext.lang);
		}
	}


	/**
	 * Builds two rows inside the button: first the item image and a wrapping name label, then the
	 * owner image, a level label and a right-aligned green value label. The starting sprites and
	 * texts only fill the layout until the first updateViewContents replaces them.
	 */
	private void createViewComponents() {
		upgradeButton.padTop(viewContext.getScaledSize(3));
		upgradeButton.padBottom(viewContext.getScaledSize(3));

		this.displayedItem = null;
		this.displayedItemName = "";

		int itemSize = viewContext.getScaledSize(32);

		upgradeButton.row();
		{
			Table detailsTable = new Table(upgradeButton.getSkin());
			detailsTable.row();
			{
				StaticSprite armorSprite = upgradeButton.getState().sprites.itemSpritesheet.getSprite("ArmorChainMailBar.PNG");
				Image image = new Image(armorSprite.getTextureRegion());
				image.setSize(itemSize, itemSize);
				itemImageCell = detailsTable.add(image).size(itemSize, itemSize).left();
			}
			{
				Label.LabelStyle labelStyle = new Label.LabelStyle(viewContext.coloredFont, null);
				itemNameAndRarityLabel = new Label("[#FFFFFF]sword", labelStyle);
				itemNameAndRarityLabel.setWrap(true);
				detailsTable.add(itemNameAndRarityLabel).padLeft(viewContext.getScaledSize(5)).expandX().fillX().left();
			}
			upgradeButton.add(detailsTable).expandX().fillX().left();
		}
		upgradeButton.row();
		{
			Table detailsTable = new Table(upgradeButton.getSkin());
			{
				StaticSprite monsterSprite = upgradeButton.getState().sprites.monsterSpritesheet.getSprite("AngelGrey.PNG");
				Image characterImage = new Image(monsterSprite.getItemSizeTextureRegion());
				characterImage.setSize(itemSize, itemSize);
				characterImageCell = detailsTable.add(characterImage).size(itemSize, itemSize).left();
			}
			{
				itemLevelLabel = new Label("Lvl 1", upgradeButton.getSkin());
				detailsTable.add(itemLevelLabel).left().padLeft(viewContext.getScaledSize(5)).expandX().fillX();
			}
			{
				itemDamageLabel = new Label("+1 DMG", upgradeButton.getSkin());
				itemDamageLabel.setColor(Color.GREEN);
				detailsTable.add(itemDamageLabel).right();
			}
			upgradeButton.add(detailsTable).expandX().fillX().left();
		}
	}
}
