/*
 * Shows the adventure point total from state.pointManager as a right-aligned label followed by an
 * "AP" suffix, and refreshes it each time the view is drawn.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class AdventurePointsView extends BorderedTable {
    private State state;
    private Label pointsLabel;

    /**
     * Last value written to the label; starts at 0, so the label shows formatted zero until the
     * first draw reads the real total.
     */
    private long displayedPoints;

    public AdventurePointsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN, Color.DARK_GRAY, viewContext);
        this.state = state;
        createView();
    }

    public void draw(Batch batch, float parentAlpha) {
        updateView();
        super.draw(batch, parentAlpha);
    }

    /**
     * Reformats and resets the label only when the total changed since the last draw, instead of
     * every frame.
     */
    private void updateView() {
        long points = state.pointManager.getAdventurePoints();
        if (points != displayedPoints) {
            displayedPoints = points;
            pointsLabel.setText(Formatter.formatBig(points));
        }
    }

    private void createView() {
        // Fixed width with right alignment keeps the last digit against the "AP" suffix as the
        // number grows.
        int pointsLabelWidth = 240;
        pointsLabel = new Label(Formatter.formatBig(displayedPoints), getSkin());
        pointsLabel.setWidth(pointsLabelWidth);
        pointsLabel.setAlignment(Align.right);

        add(pointsLabel).width(pointsLabelWidth).padLeft(5);
        add("AP").padLeft(3).padRight(5);
    }
}
