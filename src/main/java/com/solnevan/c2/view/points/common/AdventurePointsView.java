/*
 * Shows the adventure point total from the global point manager in a narrow bordered panel, as a
 * right-aligned number followed by a unit label. Each draw re-reads the total and rewrites the
 * label text only when it differs from the value last shown. Party creation resets that cached
 * value, so the next draw writes the text again.
 */
package com.solnevan.c2.view.points.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class AdventurePointsView extends BorderedTable implements View {
	private final State state;
	
	/**
	 * -1 means nothing has been shown yet, so the first update writes the label unless the point
	 * total itself is -1.
	 */
	private long displayedPoints = -1;
	
	private Label pointsLabel;
	
	public AdventurePointsView(State state, ViewContext viewContext) {
		super(viewContext.SKIN, Colors.PANEL_BORDER_DEFAULT, viewContext);
		setBackground(viewContext.viewHelper.getNarrowPanelDrawable(Colors.PANEL_BORDER_DEFAULT));
		this.state = state;
		
		createContents();
	}
	
	@Override
	public void onPartyCreation() {
		this.displayedPoints = -1;
	}
	
	private void createContents() {
		ViewContext viewContext = getViewContext();
		int padding = viewContext.getScaledSize(5);
		int labelWidth = viewContext.getScaledSize(170);
		int iconSize = viewContext.getScaledSize(32);
		
		// A single row holds the number cell and the unit cell, both padded by the same scaled
		// amount.
		row().pad(padding);
		pointsLabel = new Label("", getSkin());
		pointsLabel.setAlignment(Align.right);
		add(pointsLabel).width(labelWidth);
		// The localized unit text is placed in a square cell the size of an icon.
		add(viewContext.lang.get("general_ap_unit")).padLeft(padding).size(iconSize, iconSize);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The contents are refreshed before the table draws, so the label shows the current total
		// in this same frame.
		updateViewContents();
		super.draw(batch, parentAlpha);
	}
	
	public void updateViewContents() {
		long currentPoints = state.globalState.pointManager.getAdventurePoints();
		// The label is only rewritten when the total has changed, which avoids reformatting the
		// number on every frame.
		if (currentPoints != displayedPoints) {
			displayedPoints = currentPoints;
			pointsLabel.setText(Formatter.formatBig(currentPoints));
		}
	}
	
	@Override
	public void onDispose() {
		// Nothing more to dispose.
	}
}
