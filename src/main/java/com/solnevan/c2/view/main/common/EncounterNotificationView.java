/*
 * Two centered labels announce the active encounter: a localized heading (boss or normal) and,
 * below it, the encounter name, with remaining and initial monster counts for normal encounters.
 * Both labels are hidden whenever the encounter reports finished. Otherwise each draw compares the
 * encounter sequence and monster count against cached values and rewrites text and color only when
 * one of them changed.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;

public class EncounterNotificationView extends Table {

    private final State state;
    private final ViewContext viewContext;

    private Label notificationLabel;
    private Label descriptionLabel;

    private int displayedEncounterSequence = -1;
    private int displayedMonsterCount = -1;
    /**
     * Monster count seen on the first draw of the current encounter sequence.
     */
    private int initialMonsterCount = -1;

    public EncounterNotificationView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        int labelWidth = viewContext.getScaledSize(300);

        row();
        notificationLabel = new Label("", getSkin());
        notificationLabel.setWidth(labelWidth);
        notificationLabel.setAlignment(Align.center);
        add(notificationLabel).width(labelWidth);

        row();
        descriptionLabel = new Label("", getSkin());
        descriptionLabel.setWidth(labelWidth);
        descriptionLabel.setAlignment(Align.center);
        add(descriptionLabel).width(labelWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateView();
        super.draw(batch, parentAlpha);
    }

    private void updateView() {
        // Visibility is set on every draw, but the text caches are left untouched, so the last
        // text stays until the sequence or count changes.
        if (state.encounter.isEncounterFinished()) {
            notificationLabel.setVisible(false);
            descriptionLabel.setVisible(false);
            return;
        } else {
            notificationLabel.setVisible(true);
            descriptionLabel.setVisible(true);
        }

        int encounterSequence = state.encounter.getEncounterSequence();
        int monsterCount = state.monsterManager.getMonsters().size;

        if (displayedEncounterSequence == encounterSequence && displayedMonsterCount == monsterCount) {
            return;
        }

        // Only a new sequence resets the total, so losses within one encounter shrink the first
        // number but not the second: 6 at the start reads "6/6", and later "2/6".
        if (displayedEncounterSequence != encounterSequence) {
            initialMonsterCount = monsterCount;
        }
        displayedEncounterSequence = encounterSequence;
        displayedMonsterCount = monsterCount;

        String encounterName = state.encounter.getEncounterName();

        // Boss encounters color both rows yellow and omit the count; normal encounters restore
        // white.
        if (state.encounter.isBossEncounter()) {
            notificationLabel.setText(viewContext.lang.get("main_encounter_notification_boss_encounter"));
            descriptionLabel.setText(encounterName);
            notificationLabel.setColor(Color.YELLOW);
            descriptionLabel.setColor(Color.YELLOW);
        } else {
            notificationLabel.setText(viewContext.lang.get("main_encounter_notification_encounter"));
            descriptionLabel.setText(monsterCount + "/" + initialMonsterCount + " " + encounterName);
            notificationLabel.setColor(Color.WHITE);
            descriptionLabel.setColor(Color.WHITE);
        }
    }
}
