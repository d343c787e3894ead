/*
 * Lists each castle as a row with a name label and a CastleStatusCell. On party creation the rows
 * are rebuilt from the castle manager's current list.
 */
package com.solnevan.c2.view.castle;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class CastleTable extends Table implements View {

	private State state;
	private ViewContext viewContext;

	/**
	 * Holds the cells of the latest build; a new list is made on each populate.
	 */
	private List<CastleStatusCell> statusCells;

	public CastleTable(State state, Skin skin, ViewContext viewContext) {
		super(skin);

		this.state = state;
		this.viewContext = viewContext;

		populateRows(viewContext);
	}

	private void populateRows(ViewContext viewContext) {
		statusCells = new ArrayList<CastleStatusCell>();

		int nameWidth = 210;
		int statusWidth = 140;
		List<Castle> castles = state.castleManager.getCastles();
		int size = castles.size();
		for (int i = 0; i < size; i++) {
			Castle castle = castles.get(i);
			// Starts a new row for each castle so that its name and status sit together.
			row();

			Label castleName = new Label(castle.getCastleName(), getSkin());
			castleName.setWidth(nameWidth);
			add(castleName).width(nameWidth);

			CastleStatusCell statusCell = new CastleStatusCell(castle, statusWidth, getSkin(), viewContext);
			statusCells.add(statusCell);
			add(statusCell).width(statusWidth);
		}
	}

	@Override
	public void onPartyCreation() {
		// Removes the old rows first so that rebuilding doesn't duplicate them.
		clearChildren();
		populateRows(viewContext);
	}

}
