/*
 * Shows the party's total kill count as a right-aligned number beside a skeleton icon inside a
 * bordered panel. The number is refreshed from draw: each frame the current kill count is compared
 * with the cached value, and the label is reformatted only when they differ. onPartyCreation
 * resets the cache so the next draw rewrites the label for the new party.
 */
package com.solnevan.c2.view.monster.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.BorderedTable;

public class MonsterKillsView extends BorderedTable implements View {
    private final State state;

    private Label killsLabel;

    /**
     * Starts at -1 so the first draw differs from any kill count of zero or more and fills the
     * label.
     */
    private long displayedKills = -1;

    public MonsterKillsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN, Colors.PANEL_BORDER_DEFAULT, viewContext);
        this.state = state;

        setBackground(viewContext.viewHelper.getNarrowPanelDrawable(Colors.PANEL_BORDER_DEFAULT));

        createContents(viewContext);
    }

    @Override
    public void onPartyCreation() {
        // Forces the next draw to rewrite the label, even if the new party's count equals the old
        // one.
        displayedKills = -1;
    }

    private void createContents(ViewContext viewContext) {
        int padding = viewContext.getScaledSize(5);
        int labelWidth = viewContext.getScaledSize(170);
        int iconSize= viewContext.getScaledSize(32);

        // The label column has a fixed scaled width of 170, so the icon keeps its place as the
        // number gains digits.
        row().pad(padding);
        killsLabel = new Label("", getSkin());
        killsLabel.setAlignment(Align.right);
        add(killsLabel).width(labelWidth);

        Image skeletonImage = new Image(state.sprites.getSkeletonTextureRegion());
        skeletonImage.setSize(iconSize, iconSize);
        add(skeletonImage).size(iconSize, iconSize).left();
    }

    @Override
    public void onDispose() {
        // nothing to do
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The label is refreshed before super.draw so the value drawn is from this frame, not the
        // previous one.
        updateViewContents();
        super.draw(batch, parentAlpha);
    }

    public void updateViewContents() {
        long curKills = state.party.getKills();
        if (curKills != displayedKills) {
            displayedKills = curKills;
            killsLabel.setText(Formatter.formatBig(curKills));
        }
    }
}
