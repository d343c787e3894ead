/*
 * Shows one castle's status as a centered label over a colored progress bar, recomputing the text,
 * color and fill from the castle each time it is drawn. The text and color come from CastleUtil,
 * while the fill reflects the share of conquered dungeons.
 */
package com.solnevan.c2.view.castle.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

import java.util.List;

public class CastleStatusCell extends ProgressBarTable {

	private Label statusLabel;

	private final ViewContext viewContext;

	private final Castle castle;

	public CastleStatusCell(Castle castle, int width, ViewContext viewContext) {
		super(Color.BLACK, Color.BLACK, viewContext);
		this.viewContext = viewContext;
		this.castle = castle;
		createView(width);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Contents are refreshed before every draw, so the cell follows changes in castle state
		// without needing any listener.
		updateContents();
		super.draw(batch, parentAlpha);
	}

	private void createView(int width) {
		statusLabel = new Label("Status", getSkin());
		statusLabel.setWidth(width);
		statusLabel.setAlignment(Align.center);
		add(statusLabel).width(width);
	}

	private void updateContents() {
		statusLabel.setText(CastleUtil.getStatusText(castle, viewContext));

		Color color = CastleUtil.determineBackgroundColor(castle);
		setProgressBarColor(color);
		setBorderColor(color);

		int progressPercent;
		// Any of these states shows a full bar, whatever the dungeon count.
		if (castle.isConquered() || castle.isCastleReadyForAttack() || castle.isAttackScheduled() || castle.isDungeonsConquered()) {
			progressPercent = 100;
		} else {
			List<Dungeon> dungeons = castle.getDungeons();
			double progressRatio;
			// A castle without dungeons counts as complete, which also avoids dividing by zero.
			if (dungeons.isEmpty()) {
				progressRatio = 1;
			} else {
				int dungeonsTotal = dungeons.size();
				int dungeonsConquered = castle.getConqueredDungeonCount();
				// For example, 1 of 3 dungeons conquered gives 0.333, which the cast truncates to
				// 33; min caps the ratio at 1 if the count ever exceeds the total.
				progressRatio = Math.min(1, dungeonsConquered / (double) dungeonsTotal);
			}
			progressPercent = (int) (progressRatio * 100);
		}
		setProgressPercent(progressPercent);
	}
}
