/*
 * Abstract table that lists items for one adventurer: a header row followed by a pool of
 * ItemTableRowView rows. Every frame, draw hands the adventurer's character to the subclass's
 * updateViewContents before drawing. The subclass sizes the pool with addOrRemoveRows, then fills
 * rows taken from getItemRows. itemRows and the table's children after the header stay in the same
 * order, one row per list entry.
 */
package com.solnevan.c2.view.character.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemListView extends Table implements View {

    private final State state;
    private final ViewContext viewContext;
    private final int adventurerIndex;
    /**
     * Index i is the i-th table row under the header; subclasses reach it through getItemRows.
     */
    private final List<ItemTableRowView> itemRows = new ArrayList<>();

    public BaseItemListView(State state, int adventurerIndex, ViewContext viewContext) {
        this.state = state;
        setSkin(viewContext.SKIN);

        this.viewContext = viewContext;
        this.adventurerIndex = adventurerIndex;
        createView();
    }

    @Override
    public void onPartyCreation() {
        clearChildren();
        itemRows.clear();
        createView();
    }

    /**
     * Returns the live list, which is valid for indexing right after addOrRemoveRows.
     */
    public List<ItemTableRowView> getItemRows() {
        return itemRows;
    }

    /**
     * Growing appends only the missing rows and keeps the existing rows with their content.
     * Shrinking rebuilds the header and every row, because rows are not removed one at a time. For
     * example, going from 4 to 6 adds two rows, while going from 6 to 4 creates four new empty
     * rows for the subclass to fill. An equal count changes nothing.
     */
    protected void addOrRemoveRows(int rowCount) {
        if (itemRows.size() > rowCount) {
            // we have too many rows. Remove them and start over
            clearChildren();
            itemRows.clear();
            populateHeaderRow();

            for (int i = 0; i < rowCount; i++) {
                ItemTableRowView itemRow = new ItemTableRowView(state, viewContext);
                itemRows.add(itemRow);
                row();
                add(itemRow);
            }
        } else if (itemRows.size() < rowCount) {
            while (itemRows.size() < rowCount) {
                ItemTableRowView itemRow = new ItemTableRowView(state, viewContext);
                itemRows.add(itemRow);
                row();
                add(itemRow);
            }
        }
    }

    /**
     * Only the header is built here; item rows are added later by addOrRemoveRows.
     */
    private void createView() {
        populateHeaderRow();


    }

    /**
     * Column widths are scaled from fixed design sizes; the item header spans two columns.
     */
    private void populateHeaderRow() {
        row();

        Table headerRow = new Table(getSkin());
        headerRow.setBackground("tableHeader");
        headerRow.row().pad(3f);

        int itemColumnWidth = viewContext.getScaledSize(395);
        int rarityColumnWidth = viewContext.getScaledSize(120);
        int levelColumnWidth = viewContext.getScaledSize(80);
        int effectColumnWidth = viewContext.getScaledSize(150);
        int goldColumnWidth = viewContext.getScaledSize(90);

        headerRow.add(viewContext.lang.get("character_inventory_header_item")).colspan(2).width(itemColumnWidth);
        headerRow.add(viewContext.lang.get("character_inventory_header_rarity")).width(rarityColumnWidth);

        Label levelLabel = new Label(viewContext.lang.get("character_inventory_header_level"), getSkin());
        levelLabel.setAlignment(Align.center);
        headerRow.add(levelLabel).width(levelColumnWidth).center();


        headerRow.add(viewContext.lang.get("character_inventory_header_effect")).width(effectColumnWidth);

        Label goldLabel = new Label(viewContext.lang.get("character_inventory_header_gold"), getSkin());
        goldLabel.setAlignment(Align.center);
        headerRow.add(goldLabel).width(goldColumnWidth).right();

        add(headerRow);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Outside the range of state.adventurers, the update and the drawing are both skipped.
        // Inside it, the contents are refreshed every frame before super.draw, so the rows follow
        // the current state.
        if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size) {
            PartyCharacter character = state.adventurers.get(adventurerIndex);

            updateViewContents(character);

            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public void onDispose() {
        // Each row is disposed before the list is emptied, so no row is left undisposed.
        clearChildren();
        for (ItemTableRowView itemRow : itemRows) {
            itemRow.onDispose();
        }
        itemRows.clear();
    }

    public abstract void updateViewContents(PartyCharacter character);

}
