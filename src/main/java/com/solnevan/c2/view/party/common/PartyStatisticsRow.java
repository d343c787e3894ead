/*
 * One labelled line of the party statistics table. The constructor appends a name cell and one
 * right-aligned value cell per adventurer to the given table. updateContents then fills those
 * cells from a subclass's getStatValue. Values are cached per adventurer, so a label's text is
 * only rebuilt when its number changes.
 */
package com.solnevan.c2.view.party.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.ViewContext;

public abstract class PartyStatisticsRow {
    /**
     * Last value written to each label, indexed by adventurer; seeded with -1 so the first
     * updateContents writes every label unless a stat is itself -1.
     */
    private final Array<Long> displayedValues;
    private final Array<Label> valueLabels;

    private final State state;

    public PartyStatisticsRow(Table table, State state, ViewContext viewContext, String statName) {
        this.displayedValues = new Array<Long>();
        this.valueLabels = new Array<Label>();

        this.state = state;

        table.row().padTop(viewContext.getScaledSize(5));

        Label statPropertyLabel = new Label(viewContext.lang.get(statName), viewContext.SKIN);
        statPropertyLabel.setWidth(PartyStatisticsView.labelWidth);
        statPropertyLabel.setColor(Colors.PROGRESS_BAR_COLOR);
        statPropertyLabel.setAlignment(Align.left);
        table.add(statPropertyLabel).width(PartyStatisticsView.labelWidth);

        // One value cell per adventurer present at construction; updateContents indexes these by
        // the same positions, so the adventurer count must not change while the row is in use.
        for (int i = 0; i < state.adventurers.size; i++) {
            Label statValueLabel = new Label("", viewContext.SKIN);
            statValueLabel.setWidth(PartyStatisticsView.valueWidth);
            statValueLabel.setAlignment(Align.right);
            table.add(statValueLabel).width(PartyStatisticsView.valueWidth);

            this.valueLabels.add(statValueLabel);
            displayedValues.add(-1L);
        }
    }

    protected abstract long getStatValue(CharacteristicsComponent characteristicsComponent);

    public void updateContents() {
        for (int i = 0; i < this.state.adventurers.size; i++) {
            GameCharacter adventurer = this.state.adventurers.get(i);
            CharacteristicsComponent characteristicsComponent = adventurer.getCharacteristicsComponent();

            long newValueAsLong = getStatValue(characteristicsComponent);
            // For example, a level of 5 against the seeded -1 writes the label; on the next frame
            // 5 equals the cached 5 and the label is left alone.
            if (newValueAsLong != this.displayedValues.get(i)) {
                this.displayedValues.set(i, newValueAsLong);
                Label valueLabel = this.valueLabels.get(i);
                if (isValuePercent()) {
                    valueLabel.setText(Formatter.formatSmall(newValueAsLong) + "%");
                } else {
                    valueLabel.setText(Formatter.formatSmall(newValueAsLong));
                }
            }
        }
    }

    protected boolean isValuePercent() {
        return false;
    }

    public void onDispose() {
        this.displayedValues.clear();
        this.valueLabels.clear();
    }
}
