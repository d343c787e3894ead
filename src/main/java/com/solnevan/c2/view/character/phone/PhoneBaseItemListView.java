/*
 * Shows a header row and, under it, one PhoneItemTableRowView per item of one adventurer, resizing
 * that row list on every draw to fit a count the subclass supplies. The constructor builds only
 * the header. Each draw runs updateViewContents with the adventurer at adventurerIndex before
 * painting, and that method is expected to call addOrRemoveRows and then fill rows through
 * getItemRows. onPartyCreation and onDispose both dispose the rows, and the former also rebuilds
 * the header.
 */
package com.solnevan.c2.view.character.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Base view class for the list of items on the phone.  The Basic Item List View handles the logic of adding or
 * removing rows based on the contents of the items, but the subclass must implement the logic to populate the
 * item rows with the right items.
 */
public abstract class PhoneBaseItemListView
    extends Table
    implements View {

    /**
     * Row views in table order below the header; after addOrRemoveRows its size equals the count
     * passed in.
     */
    private final List<PhoneItemTableRowView> itemRows;

    private final State state;
    private final ViewContext viewContext;
    private final int adventurerIndex;

    public PhoneBaseItemListView(State state,
                                 int adventurerIndex,
                                 ViewContext viewContext) {
        itemRows = new ArrayList<>();
        this.state = state;
        setSkin(viewContext.SKIN);
        this.viewContext = viewContext;
        this.adventurerIndex = adventurerIndex;
        createView();
    }

    @Override
    public void onPartyCreation() {
        // Children are cleared before the rows are disposed so the table drops the old header and
        // rows; only the header comes back here, and rows reappear on the next draw.
        clearChildren();
        disposeAndClearItemRows();
        createView();
    }

    @Override
    public void onDispose() {
        disposeAndClearItemRows();
    }

    private void disposeAndClearItemRows() {
        for (PhoneItemTableRowView itemTableRowView : itemRows) {
            itemTableRowView.onDispose();
        }
        itemRows.clear();
    }

    public List<PhoneItemTableRowView> getItemRows() {
        return itemRows;
    }

    /**
     * Shrinking rebuilds the whole table: clear children, dispose every row, re-add the header,
     * then add exactly equippedItemCount new blank rows, which the caller must refill. Growing
     * only appends rows below the existing ones. Example: 5 rows and a count of 3 gives a header
     * plus 3 new rows; 3 rows and a count of 5 appends 2; equal counts change nothing.
     */
    protected void addOrRemoveRows(int equippedItemCount) {
        if (itemRows.size() > equippedItemCount) {
            clearChildren();
            disposeAndClearItemRows();

            populateHeaderRow();
            for (int i=0; i<equippedItemCount; i++) {
                PhoneItemTableRowView itemRow = new PhoneItemTableRowView(state, viewContext);
                itemRows.add(itemRow);
                row();
                add(itemRow);
            }
        } else if (itemRows.size() < equippedItemCount) {
            while (itemRows.size() < equippedItemCount) {
                PhoneItemTableRowView itemRow = new PhoneItemTableRowView(state, viewContext);
                itemRows.add(itemRow);
                row();
                add(itemRow);
            }
        }
    }

    private void createView() {
        populateHeaderRow();
    }

    /**
     * The item header spans two columns so it sits over both the image cell and the name cell of
     * each row; rarity and level widths match the row cells.
     */
    private void populateHeaderRow() {
        Table actor;

        row();
        actor = new Table(getSkin());
        actor.setBackground("tableHeader");
        actor.row().pad(viewContext.getScaledSize(3));
        actor.add(viewContext.lang.get("character_inventory_header_item")).colspan(2)
                .width(viewContext.getScaledSize(395));
        actor.add(viewContext.lang.get("character_inventory_header_rarity"))
                .width(viewContext.getScaledSize(120));
        Label levelHeaderLabel = new Label(viewContext.lang.get("character_inventory_header_level"), getSkin());
        levelHeaderLabel.setAlignment(Align.center);
        actor.add(levelHeaderLabel).width(viewContext.getScaledSize(80)).center();
        add(actor);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A negative index or one at or beyond the party size skips both the content update and
        // the drawing, so the view shows nothing while its adventurer does not exist.
        if ((adventurerIndex >= 0) && (adventurerIndex < state.adventurers.size)) {
            AdventurerCharacter character = state.adventurers.get(adventurerIndex);
            updateViewContents(character);

            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Called once per draw; implementations size the rows with addOrRemoveRows and then set each
     * row's item by index.
     */
    public abstract void updateViewContents(PartyCharacter character);

}
