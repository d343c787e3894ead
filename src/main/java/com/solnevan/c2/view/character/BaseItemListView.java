/*
 * Base for tables that list item rows under a fixed header for one adventurer, refreshed on every
 * frame. draw looks up the adventurer and hands it to the subclass's updateViewContents, which can
 * size the list through addOrRemoveRows and fill the rows from getItemRows; then the table is
 * drawn. When adventurerIndex matches no adventurer, nothing is drawn at all.
 */
package com.solnevan.c2.view.character;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemListView extends Table implements View {

	/**
	 * Row views in table order below the header; its size is the row count that addOrRemoveRows
	 * works from.
	 */
	private List<ItemTableRowView> itemRows = new ArrayList<>();

	private State state;

	private ViewContext viewContext;

	private int adventurerIndex;

	public BaseItemListView(State state, int adventurerIndex, ViewContext viewContext) {
		this.state = state;
		this.setSkin(viewContext.SKIN);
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

	public List<ItemTableRowView> getItemRows() {
		return itemRows;
	}

	protected void addOrRemoveRows(int itemCount) {
		// Shrinking rebuilds from scratch: the header and itemCount new rows replace all old ones,
		// so every row must be refilled afterwards.
		if (itemRows.size() > itemCount) {
			clearChildren();
			itemRows.clear();
			populateHeaderRow();
			for (int i = 0; i < itemCount; i++) {
				ItemTableRowView tableRowView = new ItemTableRowView(state, viewContext);
				itemRows.add(tableRowView);
				row();
				add(tableRowView);
			}
		}
		// Create more rows
		else if (itemRows.size() < itemCount) {
			// Growing keeps the existing rows and appends new ones at the end; an equal count
			// changes nothing.
			while (itemRows.size() < itemCount) {
				ItemTableRowView tableRowView = new ItemTableRowView(state, viewContext);
				itemRows.add(tableRowView);
				row();
				add(tableRowView);
			}
		}
	}

	private void createView() {
		populateHeaderRow();
	}

	private void populateHeaderRow() {
		row();
		Table headerTable = new Table(getSkin());
		headerTable.setBackground("tableHeader");

		headerTable.row().pad(3.0f);
		headerTable.add("Item").colspan(2).width(395.0f);
		headerTable.add("Rarity").width(120.0f);
		Label levelLabel = new Label("Level", getSkin());
		levelLabel.setAlignment(Align.center );
		headerTable.add(levelLabel).width(80.0f).center();
		headerTable.add("Effect").width(150.0f);
		Label goldLabel = new Label("Gold", getSkin());
		goldLabel.setAlignment(Align.center);
		headerTable.add(goldLabel).width(90.0f).right();

		add(headerTable);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The subclass updates its rows before super.draw so the frame shows current data.
		if (adventurerIndex >= 0 && adventurerIndex < state.adventurers.size()) {
			com.solnevan.c2.model.character.Character adventurer = state.adventurers.get(adventurerIndex);
			updateViewContents(adventurer);
			super.draw(batch, parentAlpha);
		}
	}

	public abstract void updateViewContents(com.solnevan.c2.model.character.Character adventurer);
}
