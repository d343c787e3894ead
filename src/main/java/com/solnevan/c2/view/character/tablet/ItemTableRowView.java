/*
 * Shows one item as a single table row: its sprite, colored name, colored rarity, level, value
 * with characteristic text, and gold. The constructor builds the cells once with placeholder
 * content. setDisplayedItem then refills them, or hides the row when given null. The row also
 * keeps the name it last showed, so a caller can spot an item whose name changed while the object
 * stayed the same.
 */
package com.solnevan.c2.view.character.tablet;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class ItemTableRowView extends Table implements View {

    private final State state;
    private final ViewContext viewContext;

    /**
     * Null until setDisplayedItem is first called; PackItemsView compares it by identity to decide
     * whether to refresh.
     */
    private Item item = null;

    private Cell<Image> itemImageCell = null;
    private Label itemNameLabel = null;
    private Label itemRarityLabel = null;
    private Label itemLevelLabel = null;
    private Label itemEffectLabel = null;
    private Label itemGoldLabel = null;

    /**
     * Copied from the item at set time, empty after a null set, and null before any set; a later
     * change to the item's name is caught by comparing against this copy.
     */
    private String displayedItemName;

    ItemTableRowView(State state, ViewContext viewContext) {
        // The skin must be set before createContents, because the level, effect and gold labels
        // are built from getSkin().
        setSkin(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createContents();
    }

    Item getDisplayedItem() {
        return item;
    }

    void setDisplayedItem(Item item) {
        this.item = item;

        // A null item only hides the row; the labels keep the last item's text.
        setVisible(item != null);

        if (item != null) {
            this.displayedItemName = item.getItemName();

            StaticSprite itemSprite = item.getItemSprite();
            // The cell gets a new Image each time, replacing the placeholder, which is the only
            // image sized to the item slot.
            itemImageCell.setActor(new Image(itemSprite.getTextureRegion()));

            // colorBuilder lives on the shared ViewContext, so it is cleared before each use to
            // keep earlier text out of this label.
            viewContext.colorBuilder.clear();
            viewContext.colorBuilder.addAll(item.getFormattedItemName());
            itemNameLabel.setText(viewContext.colorBuilder.getColorText());

            viewContext.colorBuilder.clear();
            // The rarity name is added with the rarity's own cell color instead of a color taken
            // from the item name.
            viewContext.colorBuilder.add(item.getItemRarityName(viewContext.lang),
                    item.getItemRarityCellColor());
            itemRarityLabel.setText(viewContext.colorBuilder.getColorText());

            itemLevelLabel.setText(Integer.toString(item.getItemLevel()));
            itemEffectLabel.setText(Formatter.formatSmall(item.getItemValue())
                    + " " + item.getItemCharacteristicText(viewContext.lang));
            itemGoldLabel.setText(Formatter.formatSmall(item.getItemGold()));
        } else {
            this.displayedItemName = "";
        }
    }

    private void createContents() {
        int horizontalPadding = viewContext.getScaledSize(3);
        // Floored at 1 so that a small scale factor cannot shrink the gap between rows to zero.
        int verticalPadding = Math.max(1, viewContext.getScaledSize(1));
        int itemSlotSize = viewContext.getScaledSize(32);
        int nameColumnWidth = viewContext.getScaledSize(355);
        int rarityColumnWidth = viewContext.getScaledSize(120);
        int levelColumnWidth = viewContext.getScaledSize(80);
        int valueColumnWidth = viewContext.getScaledSize(150);
        int goldColumnWidth = viewContext.getScaledSize(90);

        row().padLeft(horizontalPadding).padRight(horizontalPadding).padTop(verticalPadding);

        // The placeholder sprite gives the image cell an actor before any item is shown.
        StaticSprite itemSprite = state.sprites.itemSpritesheet.getSprite("ArmorChainMailBar.PNG");
        Image image = new Image(itemSprite.getTextureRegion());
        image.setSize(itemSlotSize, itemSlotSize);
        itemImageCell = add(image).left();

        // The name and rarity labels use coloredFont because their text carries color markup such
        // as "[#FFFFFF]", as the colorBuilder output does; the other labels use the plain skin
        // style.
        Label.LabelStyle style = new Label.LabelStyle(viewContext.coloredFont, null);
        this.itemNameLabel = new Label("[#FFFFFF]sword", style);
        this.itemNameLabel.setWrap(true);
        add(itemNameLabel).width(nameColumnWidth).left();
        itemRarityLabel = new Label("[#FFFFFF]common", style);
        add(itemRarityLabel).width(rarityColumnWidth).left();
        itemLevelLabel = new Label("", getSkin());
        itemLevelLabel.setAlignment(Align.center);
        add(itemLevelLabel).width(levelColumnWidth).center();
        itemEffectLabel = new Label("", getSkin());
        add(itemEffectLabel).width(valueColumnWidth);
        itemGoldLabel = new Label("", getSkin());
        itemGoldLabel.setAlignment(Align.center);
        add(itemGoldLabel).width(goldColumnWidth);
    }

    String getDisplayedItemName() {
        return displayedItemName;
    }

    @Override
    public void onPartyCreation() {
        // A new party starts with every row cleared and hidden.
        setDisplayedItem(null);
    }

    @Override
    public void onDispose() {
        // Nothing to do.
    }
}
