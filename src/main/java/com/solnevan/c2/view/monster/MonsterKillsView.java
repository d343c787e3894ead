/*
 * Shows the party's total kill count, formatted with Formatter.formatBig, beside a skeleton icon;
 * each draw rewrites the label only when the count differs from the last shown value.
 */
package com.solnevan.c2.view.monster;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class MonsterKillsView extends BorderedTable implements View {
	private State state;

	/**
	 * -1 differs from any count of zero or more, so the first draw always writes the label.
	 */
	private int displayedKills = -1;

	private Label killsLabel;

	public MonsterKillsView(State state, ViewContext viewContext) {
		super(viewContext.SKIN, Color.DARK_GRAY, viewContext);

		this.state = state;
		createContents();
	}

	@Override
	public void onPartyCreation() {
		// Resetting the cache forces a rewrite for a new party even when its count equals the one
		// last shown.
		displayedKills = -1;
	}

	private void createContents() {
		row().pad(5);

		killsLabel = new Label("", this.getSkin());
		killsLabel.setAlignment(Align.right);
		this.add(killsLabel).width(170);

		Image unitImage = new Image(state.sprites.getSkeletonTextureRegion());
		unitImage.setWidth(32);
		this.add(unitImage).width(32).left();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		int killsCount = state.party.getKills();

		if (killsCount != displayedKills) {
			displayedKills = killsCount;
			killsLabel.setText(Formatter.formatBig(killsCount));
		}
	}
}
