/*
 * A cell showing a castle's status text over a progress bar whose colour and fill follow that
 * castle. Its contents are recomputed from the castle on every draw, so no event has to update it.
 */
package com.solnevan.c2.view.castle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

import java.util.List;

public class CastleStatusCell extends ProgressBarTable {

	private Label statusLabel;

	private Castle castle;

	public CastleStatusCell(Castle castle, int width, Skin skin, ViewContext viewContext) {
		super(skin, Color.BLACK, Color.BLACK, viewContext);

		this.castle = castle;

		createView(width);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Runs before super.draw so that the current frame shows the castle's present state.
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
		// update text
		statusLabel.setText(CastleUtil.getStatusText(castle));

		// update colors
		Color color = CastleUtil.determineBackgroundColor(castle);
		// The bar and the border share one colour taken from CastleUtil.
		setProgressBarColor(color);
		setBorderColor(color);

		// Any of these states shows a full bar, whatever the dungeon count.
		if (castle.isConquered()
				|| castle.isCastleReadyForAttack()
				|| castle.isAttackScheduled()
				|| castle.isDungeonsConquered()) {
			setProgressPercent(100);
		} else {
			double conqueredDungeons = castle.getConqueredDungeonCount();
			List<Dungeon> dungeons = castle.getDungeons();

			// conqueredDungeons is a double so the division is not truncated. For example, 2 of 5
			// dungeons gives 0.4, or 40 percent. The result is capped at 1, and an empty dungeon
			// list counts as complete.
			double completion = dungeons.isEmpty() ? 1 : Math.min(1, conqueredDungeons / dungeons.size());
			int percent = (int)(100 * completion);

			setProgressPercent(percent);
		}
	}
}
