/*
 * Shows the player's adventure points as a right-aligned, formatted number followed by an "AP"
 * label in a dark-gray bordered box, re-reading the value from the point manager on every draw.
 */
package com.solnevan.c2.view.points;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class AdventurePointsView extends BorderedTable implements View {
	private State state;
	private Label pointsLabel;

	/**
	 * Last value written to the label; -1 is the starting value and is restored by onPartyCreation
	 * so the next draw compares against it again.
	 */
	private long displayedPoints = -1;

	public AdventurePointsView(State state, ViewContext viewContext) {
		super(viewContext.SKIN, Color.DARK_GRAY, viewContext);
		this.state = state;

		createContents();
	}

	@Override
	public void onPartyCreation() {
		displayedPoints = -1;
	}

	private void createContents() {
		row().pad(5);

		pointsLabel = new Label("", getSkin());
		pointsLabel.setAlignment(Align.right);
		add(pointsLabel).width(170);

		add("AP").padLeft(5);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		long adventurePoints = state.pointManager.getAdventurePoints();
		// The label text is only rewritten when the points change, not on every frame.
		if (adventurePoints != displayedPoints) {
			displayedPoints = adventurePoints;
			pointsLabel.setText(Formatter.formatBig(adventurePoints));
		}
	}
}
