/*
 * A two-line banner for the running encounter, hidden once the encounter reports that it is
 * finished. It refreshes from draw on every frame and rebuilds its text only when the encounter
 * sequence number or the monster count changes. Normal encounters show remaining over initial
 * monsters, where the initial count is the monster count seen on the first drawn frame of a new
 * sequence. Boss encounters show a fixed yellow heading and the encounter name instead.
 */
package com.solnevan.c2.view.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;

public class EncounterNotificationView extends Table {

    private State state;

    private Label notificationLabel;
    private Label descriptionLabel;

    private int displayedEncounterSequence;
    private int displayedMonsterCount;
    /**
     * Set only when a new encounter sequence is first seen while the banner is visible, and kept
     * as the denominator until the sequence changes again.
     */
    private int initialMonsterCount;

    public EncounterNotificationView(State state, Skin skin) {
        super(skin);
        this.state = state;

        // The monster count is never -1, so the first visible frame always rebuilds the text.
        this.displayedEncounterSequence = -1;
        this.displayedMonsterCount = -1;
        this.initialMonsterCount = -1;

        createView();
    }

    private void createView() {
        row();

        this.notificationLabel = new Label("", getSkin());
        this.notificationLabel.setWidth(300);
        this.notificationLabel.setAlignment(Align.center);
        add(this.notificationLabel).width(300);
        row();

        this.descriptionLabel = new Label("", getSkin());
        this.descriptionLabel.setWidth(300);
        this.descriptionLabel.setAlignment(Align.center);
        add(this.descriptionLabel).width(300);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateView();
        super.draw(batch, parentAlpha);
    }

    private void updateView() {
        if (this.state.encounter.isEncounterFinished()) {
            this.notificationLabel.setVisible(false);
            this.descriptionLabel.setVisible(false);
        } else {
            this.notificationLabel.setVisible(true);
            this.descriptionLabel.setVisible(true);

            int encounterSequence = this.state.encounter.getEncounterSequence();
            int monsterCount = this.state.monsterManager.getMonsters().size();

            if ((this.displayedEncounterSequence != encounterSequence) ||
                (this.displayedMonsterCount != monsterCount)) {

                // A new sequence resets the baseline; within the same sequence only the numerator
                // moves. For example, an encounter seen with 5 monsters shows "5/5", and after two
                // die it shows "3/5".
                if (this.displayedEncounterSequence != encounterSequence) {
                    this.initialMonsterCount = monsterCount;
                }

                this.displayedEncounterSequence = encounterSequence;
                this.displayedMonsterCount = monsterCount;

                String encounterName = this.state.encounter.getEncounterName();
                boolean bossEncounter = this.state.encounter.isBossEncounter();

                // The colour is set on every rebuild because the same labels switch between boss
                // and normal encounters.
                if (bossEncounter) {
                    this.notificationLabel.setText("BOSS ENCOUNTER!");
                    this.descriptionLabel.setText(encounterName);
                    this.notificationLabel.setColor(Color.YELLOW);
                    this.descriptionLabel.setColor(Color.YELLOW);
                } else {
                    this.notificationLabel.setText("An Encounter!");
                    this.descriptionLabel.setText(monsterCount + "/" + this.initialMonsterCount + " " + encounterName);
                    this.notificationLabel.setColor(Color.WHITE);
                    this.descriptionLabel.setColor(Color.WHITE);
                }
            }
        }
    }
}
