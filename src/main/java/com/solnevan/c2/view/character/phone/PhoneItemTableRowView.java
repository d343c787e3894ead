/*
 * One table row showing an item's image, colored name, rarity and level. It is built with
 * placeholder contents, refilled by setDisplayedItem, and hidden whenever no item is set. The
 * displayed item and its name are recorded so the list views can skip refreshing a row that
 * already shows the same item.
 */
package com.solnevan.c2.view.character.phone;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.item.Item;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

public class PhoneItemTableRowView
    extends Table
    implements View {

    private Item item = null;
    private Cell<Image> itemImageCell = null;

    private Label itemNameLabel = null;
    private Label itemRarityLabel = null;
    private Label itemLevelLabel = null;

    /**
     * Captured when an item is set and empty when none is, so callers can notice a name change on
     * the same item object.
     */
    private String displayedItemName;

    private final State state;
    private final ViewContext viewContext;

    public PhoneItemTableRowView(State state,
                                 ViewContext viewContext) {
        setSkin(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        createContents();
    }

    public Item getDisplayedItem() {
        return item;
    }

    /**
     * A non-null item makes the row visible and replaces the image cell's actor with a new Image
     * from the item's sprite. The shared viewContext.colorBuilder is cleared before each string it
     * builds because other views use the same builder. A null item only hides the row and clears
     * the name; the old cell contents stay in place.
     */
    public void setDisplayedItem(Item item) {
        this.item = item;

        setVisible(this.item != null);
        if (this.item != null) {
            this.displayedItemName = this.item.getItemName();

            StaticSprite itemSprite = item.getItemSprite();
            itemImageCell.setActor(new Image(itemSprite.getTextureRegion()));

            viewContext.colorBuilder.clear();
            viewContext.colorBuilder.addAll(item.getFormattedItemName());
            itemNameLabel.setText(viewContext.colorBuilder.getColorText());
            viewContext.colorBuilder.clear();
            // Rarity text is colored with the item's rarity cell color; the name keeps the
            // coloring carried by getFormattedItemName.
            viewContext.colorBuilder.add(item.getItemRarityName(viewContext.lang), item.getItemRarityCellColor());
            itemRarityLabel.setText(viewContext.colorBuilder.getColorText());
            itemLevelLabel.setText(Integer.toString(item.getItemLevel()));
        } else {
            this.displayedItemName = "";
        }
    }

    private void createContents() {
        int pad = viewContext.getScaledSize(3);
        int itemLevelCellWidth = viewContext.getScaledSize(80);
        int itemRarityColumnWidth = viewContext.getScaledSize(120);
        int itemNameColumnWidth = viewContext.getScaledSize(355);

        row().padLeft(pad).padRight(pad).padTop(viewContext.getScaledSize(1));
        // A fixed placeholder sprite gives the image cell an actor before any item is shown, so
        // setDisplayedItem can swap it later.
        StaticSprite itemSprite = state.sprites.itemSpritesheet.getSprite("ArmorChainMailBar.PNG");
        Image image = new Image(itemSprite.getTextureRegion());
        image.setWidth(32);
        itemImageCell = add(image).left();

        // Name and rarity labels share a style on viewContext.coloredFont, which draws the strings
        // built by colorBuilder; the level label uses the skin's default style.
        Label.LabelStyle labelStyle = new Label.LabelStyle(viewContext.coloredFont, null);

        itemNameLabel = new Label("[#FFFFFF]sword", labelStyle);
        // Wrapping keeps long names inside the fixed 355 scaled width instead of widening the row.
        itemNameLabel.setWrap(true);
        add(itemNameLabel).width(itemNameColumnWidth).left();

        itemRarityLabel = new Label("[#FFFFFF]common", labelStyle);
        add(itemRarityLabel).width(itemRarityColumnWidth).left();

        itemLevelLabel = new Label("", getSkin());
        itemLevelLabel.setAlignment(Align.center);
        add(itemLevelLabel).width(itemLevelCellWidth).center();
    }

    public String getDisplayedItemName() {
        return displayedItemName;
    }

    @Override
    public void onPartyCreation() {
        // Clearing to null hides the row until the owning list sets a new item.
        setDisplayedItem(null);
    }

    @Override
    public void onDispose() {
        // NOOP.  Nothing to dispose.
    }
}
