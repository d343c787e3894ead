/*
 * A bordered panel showing the adventure point total, right-aligned and followed by a localized
 * unit label. A spacer cell pushes both to the right edge. On each draw it reads the total from
 * the point manager, and reformats the label only when the total differs from the value last
 * shown.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class AdventurePointsView extends BorderedTable {

    private final State state;
    private Label pointsLabel;

    /**
     * Starts at 0 and the label is built from that value, so a total of 0 needs no update on the
     * first draw.
     */
    private long displayedPoints;


    public AdventurePointsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN, Colors.PANEL_BORDER_DEFAULT, viewContext);
        this.state = state;

        createView();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The update runs before the border and label are drawn, so a changed total is visible in
        // the same frame.
        updateView();

        super.draw(batch, parentAlpha);
    }

    private void updateView() {
        long ap = state.globalState.pointManager.getAdventurePoints();
        if (ap != displayedPoints) {
            displayedPoints = ap;
            pointsLabel.setText(Formatter.formatBig(ap));
        }
    }

    private void createView() {
        ViewContext viewContext = getViewContext();
        int contentHPadding = viewContext.getScaledSize(5);
        int spacePadding = viewContext.getScaledSize(3);

        // An empty cell that takes all leftover width, so the number and unit sit at the right.
        add().expandX().fillX();

        pointsLabel = new Label(Formatter.formatBig(displayedPoints), getSkin());
        pointsLabel.setAlignment(Align.right);
        add(pointsLabel);

        add(viewContext.lang.get("general_ap_unit")).padLeft(spacePadding)
                .padRight(contentHPadding);
    }

}
