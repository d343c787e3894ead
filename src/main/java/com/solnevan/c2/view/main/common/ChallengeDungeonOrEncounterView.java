/*
 * Shows a two-row, centered header: the current challenge run number in red, and below it either
 * the active encounter's progress or the name and level of the current dungeon or castle. Each
 * draw first polls the shared State, then rewrites a label only when its cached value differs from
 * the live one, so frames where nothing changed make no setText calls. The lower label is hidden
 * while the game world is active. Encounter text takes precedence over dungeon text until the
 * encounter reports itself finished.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.view.ViewContext;

public class ChallengeDungeonOrEncounterView extends Table {

    /**
     * Marker for "no dungeon text shown", and also the initial text of both labels, so they start
     * blank.
     */
    private static final String NO_DUNGEON = "";

    private final State state;
    private final ViewContext viewContext;

    private Label challengeRunLabel;
    private Label encounterLabel;

    private int displayedChallengeRun;
    private String displayedDungeonName = NO_DUNGEON;
    /**
     * The -1 starting values act as "nothing shown yet", so the first draw in each mode compares
     * unequal and writes its text.
     */
    private int displayedDungeonLevel = -1;
    private int displayedEncounterSequence = -1;
    private int displayedMonsterCount = -1;
    /**
     * Monster count captured when a new encounter sequence is first seen; it is the denominator of
     * the "remaining/initial" text.
     */
    private int initialMonsterCount = -1;

    public ChallengeDungeonOrEncounterView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;

        createView(viewContext);
    }

    private void createView(ViewContext viewContext) {
        int labelWidth = viewContext.getScaledSize(300);

        row();
        challengeRunLabel = new Label(NO_DUNGEON, getSkin());
        challengeRunLabel.setWidth(labelWidth);
        challengeRunLabel.setAlignment(Align.center);
	    challengeRunLabel.setColor(Color.RED);
        add(challengeRunLabel).width(labelWidth);

        row();
        encounterLabel = new Label(NO_DUNGEON, getSkin());
        encounterLabel.setWidth(labelWidth);
        encounterLabel.setAlignment(Align.center);
        add(encounterLabel).width(labelWidth);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Refresh before super.draw so the labels drawn in this frame reflect the current state
        // rather than the previous frame's.
        updateView();
        super.draw(batch, parentAlpha);
    }

    private void updateView() {
	    // Checked before the world-active early return, so the challenge label keeps updating even
	    // while the encounter label is hidden.
	    int currentChallengeRun = this.state.challengeManager.getCurrentChallengeNumber();
	    if (this.displayedChallengeRun != currentChallengeRun) {
            this.displayedChallengeRun = currentChallengeRun;
            this.challengeRunLabel.setText(state.lang.format("challenge_run", currentChallengeRun));
        }

        GameWorld gameWorld = state.getGameWorld();
        if (gameWorld.worldActive) {
            encounterLabel.setVisible(false);
            return;
        }

        if (state.encounter.isEncounterFinished()) {
            displayDungeonText();
        } else {
            // Clearing the cached name forces displayDungeonText to rewrite the shared label once
            // the encounter finishes, because encounter text will have replaced it in the
            // meantime.
            displayedDungeonName = NO_DUNGEON;
            displayEncounterText();
        }
    }

    private void displayDungeonText() {
        encounterLabel.setVisible(true);

        String dungeonName;
        int dungeonLevel;
        GameWorld gameWorld = state.getGameWorld();
        // Precedence is the dungeon's name and display level, else the castle name at level 0,
        // else a fixed fallback at level 0.
        if (gameWorld.currentDungeon != null) {
            dungeonName = gameWorld.currentDungeon.getDungeonName();
            dungeonLevel = gameWorld.currentDungeon.getCurrentLevelDisplay();
        } else {
            if (gameWorld.currentCastle != null) {
                dungeonName = gameWorld.currentCastle.getCastleName();
            } else {
                dungeonName = "Unknown Dungeon";
            }
            dungeonLevel = 0;
        }

        // Skip when both name and level match the cache; a change in either one triggers a
        // rewrite.
        if (dungeonLevel == displayedDungeonLevel && displayedDungeonName.equals(dungeonName)) {
            return;
        }

        displayedDungeonLevel = dungeonLevel;
        displayedDungeonName = dungeonName;
        // Reset to white because a boss encounter leaves this shared label yellow.
        encounterLabel.setColor(Color.WHITE);

        // Level 0 (castle or fallback) shows the bare name; a dungeon at display level 3 uses the
        // localized format with the name and 3.
        if (dungeonLevel > 0) {
            encounterLabel.setText(viewContext.lang.format("main_dungeon_notification", dungeonName, dungeonLevel));
        } else {
            encounterLabel.setText(dungeonName);
        }
    }

    private void displayEncounterText() {
        encounterLabel.setVisible(true);

        int encounterSequence = state.encounter.getEncounterSequence();
        int monsterCount = state.monsterManager.getMonsters().size;

        // Rewrite only when the encounter sequence or the live monster count changed since the
        // last draw.
        if (displayedEncounterSequence == encounterSequence && displayedMonsterCount == monsterCount) {
            return;
        }

        // A new sequence number means a new encounter, and its current monster count becomes the
        // total: 5 monsters at the start reads "5/5 name", and once two have left the monster list
        // it reads "3/5 name".
        if (displayedEncounterSequence != encounterSequence) {
            initialMonsterCount = monsterCount;
        }
        displayedEncounterSequence = encounterSequence;
        displayedMonsterCount = monsterCount;

        String encounterName = state.encounter.getEncounterName();

        // Boss encounters show only the name, in yellow, without a count.
        if (state.encounter.isBossEncounter()) {
            encounterLabel.setText(encounterName);
            encounterLabel.setColor(Color.YELLOW);
        } else {
            encounterLabel.setText(monsterCount + "/" + initialMonsterCount + " " + encounterName);
            encounterLabel.setColor(Color.WHITE);
        }
    }
}
