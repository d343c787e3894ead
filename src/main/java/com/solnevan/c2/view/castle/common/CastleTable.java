/*
 * Lists every castle from the CastleManager as a table row holding its name label and a
 * CastleStatusCell. Column widths and padding depend on the orientation and are scaled by the
 * ViewContext. On party creation the rows are discarded and rebuilt from the current castle list.
 */
package com.solnevan.c2.view.castle.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.castle.CastleManager;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.List;

/**
 * Table with information about all the castles.
 * Shows the castle names, with an indication of their status.
 */
public class CastleTable extends Table implements View {

	private final CastleManager castleManager;
	private final ViewContext viewContext;

	public CastleTable(CastleManager castleManager, Skin skin, ViewContext viewContext) {
		super(skin);

		this.castleManager = castleManager;
		this.viewContext = viewContext;

		populateRows(viewContext);
	}

	private void populateRows(ViewContext viewContext) {
		// Portrait uses wider columns and more padding than landscape, e.g. 350 against 210
		// unscaled for the name.
		int castleNameWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 350 : 210);
		int castleScheduleWidth = viewContext.getScaledSize(viewContext.portraitOrientation ? 250 : 140);
		int padding = viewContext.getScaledSize(viewContext.portraitOrientation ? 10 : 2);

		List<Castle> castles = castleManager.getCastles();
		int castlesNum = castles.size();
		for (int castleNum = 0; castleNum < castlesNum; castleNum++) {
			Castle castle = castles.get(castleNum);
			// row() starts a new row before the two cells are added, so each castle gets one row
			// with the name first, then its status.
			this.row().padTop(padding);
			Label castleName = new Label(castle.getCastleName(), getSkin());
			castleName.setWidth(castleNameWidth);
			this.add(castleName).width(castleNameWidth);

			CastleStatusCell castleStatus = new CastleStatusCell(castle, castleScheduleWidth, viewContext);
			this.add(castleStatus).width(castleScheduleWidth);
		}
	}

	@Override
	public void onDispose() {
	}

	@Override
	public void onPartyCreation() {
		// Clearing first is required, otherwise populateRows would append a second set of rows
		// after the old ones.
		this.clearChildren();
		populateRows(viewContext);
	}
}
