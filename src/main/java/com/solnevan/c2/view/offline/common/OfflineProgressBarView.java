/*
 * Orange bar whose fill is recomputed on every draw from the offline progress and total times held
 * in global state.
 */
package com.solnevan.c2.view.offline.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.solnevan.c2.GlobalState;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class OfflineProgressBarView extends ProgressBarTable {
	private final State state;

	public OfflineProgressBarView(State state, ViewContext viewContext) {
		super(Color.ORANGE, Color.ORANGE, viewContext);
		this.state = state;
		setSize(viewContext.getScaledSize(500), viewContext.getScaledSize(50));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateProgressPercent();
		super.draw(batch, parentAlpha);
	}

	private void updateProgressPercent() {
		GlobalState globalState = state.globalState;
		// Elapsed over total offline time, capped at 1: 30000 of 120000 gives 0.25, so 25; the int
		// cast truncates, so 0.999 gives 99. A zero total gives NaN (shown as 0) or Infinity
		// (capped to 100).
		double percentageComplete = Math.min(1.0, (double) globalState.offlineProgressMillis / (double) globalState.offlineMillis);
		setProgressPercent((int) (percentageComplete * 100.0));
	}
}
