/*
 * Shows how far the offline catch-up has run as an orange bar, recomputing its percent from the
 * shared State just before each draw.
 */
package com.solnevan.c2.view.offline;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ProgressBarTable;

public class OfflineProgressBarView extends ProgressBarTable {

    private State state;

    public OfflineProgressBarView(State state, ViewContext viewContext) {
        // The skin's default fill and border colour are both set to orange, and the fixed 500 by
        // 50 size matches the cell that OfflineView reserves for it.
        super(viewContext.SKIN, Color.ORANGE, Color.ORANGE, viewContext);
        this.state = state;
        setSize(500, 50);
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        updateProgressPercent();
        super.draw(batch, parentAlpha);
    }

    private void updateProgressPercent() {
        // The ratio is capped at 1.0 so the bar never passes 100; for example, 3000 of 12000 ms
        // gives 0.25, which becomes 25 percent after the int cast truncates.
        double progressFraction = Math.min(1.0, ((double) state.offlineProgressMillis) / ((double) state.offlineMillis));

        setProgressPercent((int) (100 * progressFraction));
    }
}
