/*
 * Shows up to five items of a multiple-item upgrade, each as an icon beside a colored name with
 * its rarity. The constructor calls createViewComponents, which adds a header row and five
 * placeholder rows. It records each row's image cell and name label in parallel lists by index.
 * updateViewContents walks the upgrade's items and writes into those same indices, using
 * displayedItems and displayedItemNames as a cache so a row is repainted only when its item object
 * or name changes. onPartyCreation empties all four lists and rebuilds the rows, so the next
 * update repaints every shown row.
 */
package com.solnevan.c2.view.upgrade;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.model.upgrade.Upgrade;
import com.solnevan.c2.model.upgrade.UpgradeType;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class MultipleItemUpgradeButtonDelegate implements UpgradeButtonDelegate {
    /**
     * Must match the five createItemRow calls, because updateViewContents indexes
     * multipleItemImages and multipleItemNameSpans up to this count.
     */
    private static final int NUMBER_OF_DISPLAYABLE_ITEMS = 5;

    /**
     * Image cell of each row by position; an update swaps the cell's actor rather than adding a
     * new cell.
     */
    private final List<Cell<Image>> multipleItemImages = new ArrayList<>();
    private final List<Label> multipleItemNameSpans = new ArrayList<>();

    private boolean upgradeDisplayed = false;

    /**
     * Cache of what each row currently shows, where index i is row i; during an update these lists
     * only grow by one entry at the end.
     */
    private final List<Item> displayedItems = new ArrayList<>();
    private final List<String> displayedItemNames = new ArrayList<>();

    private Upgrade upgrade;

    private final UpgradeButton upgradeButton;
    private final ViewContext viewContext;

    MultipleItemUpgradeButtonDelegate(Upgrade upgrade, UpgradeButton upgradeButton, ViewContext viewContext) {
        this.upgrade = upgrade;
        this.upgradeButton = upgradeButton;
        this.viewContext = viewContext;

        createViewComponents();
    }

    @Override
    public UpgradeType getUpgradeType() {
        return UpgradeType.MULTIPLE_ITEM_UPGRADE;
    }

    @Override
    public void onPartyCreation() {
        this.displayedItems.clear();
        this.displayedItemNames.clear();
        this.multipleItemImages.clear();
        this.multipleItemNameSpans.clear();
        createViewComponents();
    }

    @Override
    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void showContents() {
        if (! this.upgradeDisplayed) {
            this.upgradeButton.setVisible(true);
            this.upgradeDisplayed = true;
        }
    }

    @Override
    public void updateViewContents() {
        List<Item> allUpgradeItems = this.upgrade.getAllUpgradeItems();
        // With 7 items this is min(5, 7) = 5, so only the first five are shown. With 3 items only
        // rows 0 to 2 are touched, and rows 3 and 4 keep what they had.
        int numberOfItems = Math.min(NUMBER_OF_DISPLAYABLE_ITEMS, allUpgradeItems.size());
        for (int i = 0; i < numberOfItems; i++) {
            Item stagingItem = allUpgradeItems.get(i);

            // Rows not yet cached fall back to null and the empty name, so the comparison below
            // treats them as changed.
            Item displayedItem = null;
            if (i < this.displayedItems.size()) {
                displayedItem = this.displayedItems.get(i);
            }
            String displayedName = "";
            if (i < this.displayedItemNames.size()) {
                displayedName = this.displayedItemNames.get(i);
            }
            // Compares by reference and by name, so the same item object with a new name still
            // repaints its row.
            if ((stagingItem != displayedItem) || (! stagingItem.getItemName().equals(displayedName))) {

                // Overwrite the cached entry when the row is already cached, otherwise append.
                // Appending stays in order because i rises by one and the cache never holds more
                // than the rows filled so far.
                if (i < this.displayedItems.size()) {
                    this.displayedItems.set(i, stagingItem);
                    this.displayedItemNames.set(i, stagingItem.getItemName());
                } else {
                    this.displayedItems.add(stagingItem);
                    this.displayedItemNames.add(stagingItem.getItemName());
                }

                StaticSprite stagingItemSprite = stagingItem.getItemSprite();
                TextureRegion stagingSpriteTexture = stagingItemSprite.getTextureRegion();
                Image stagingImage = new Image(stagingSpriteTexture);
                stagingImage.setWidth(32);
                Cell<Image> stagingImageCell = this.multipleItemImages.get(i);
                stagingImageCell.setActor(stagingImage);

                // The color builder is shared through the ViewContext, so it is cleared before
                // this row's name and rarity suffix are added.
                viewContext.colorBuilder.clear();
                viewContext.colorBuilder.addAll(stagingItem.getFormattedItemName());
                viewContext.colorBuilder.add(" (" + stagingItem.getItemRarityName(viewContext.lang) + ")", stagingItem.getItemRarityCellColor());
                Label nameSpan = this.multipleItemNameSpans.get(i);
                nameSpan.setText(viewContext.colorBuilder.getColorText());
            }
        }
    }

    private void createViewComponents() {
        int padTop = viewContext.getScaledSize(3);
        int padBottom = viewContext.getScaledSize(3);

        this.upgradeButton.padTop(padTop);
        this.upgradeButton.padBottom(padBottom);

        this.upgradeButton.row();
        this.upgradeButton.add(viewContext.lang.get("upgrade_items_equip_all"))
                .colspan(2).expandX().fillX().left();

        createItemRow();
        createItemRow();
        createItemRow();
        createItemRow();
        createItemRow();
    }

    private void createItemRow() {
        this.upgradeButton.row().fillX();

        viewContext.getScaledSize(viewContext.portraitOrientation ? 430 : 215);
        int spriteSize = viewContext.getScaledSize(32);

        // The placeholder sprite and text fill the row until the first update replaces them.
        StaticSprite spriteSprite = this.upgradeButton.getState().sprites.itemSpritesheet.getSprite("ArmorChainMailBar.PNG");
        TextureRegion spriteTexture = spriteSprite.getTextureRegion();

        Image itemImage = new Image(spriteTexture);
        itemImage.setSize(spriteSize, spriteSize);
        Cell<Image> itemCell = this.upgradeButton.add(itemImage)
                .size(spriteSize, spriteSize).left();
        this.multipleItemImages.add(itemCell);

        Label.LabelStyle itemNameStyle = new Label.LabelStyle(viewContext.coloredFont, null);
        Label nameSpan = new Label(
                "[#FFFFFF]Plain[#FFEEFF]Sword[#FFFFFF]of Hope (common)", itemNameStyle);
        // Wrapping lets a long name take more lines inside the expanded, filled cell instead of
        // widening the button.
        nameSpan.setWrap(true);
        this.upgradeButton.add(nameSpan).padLeft(viewContext.getScaledSize(5)).left().expandX().fillX();
        this.multipleItemNameSpans.add(nameSpan);
    }
}
