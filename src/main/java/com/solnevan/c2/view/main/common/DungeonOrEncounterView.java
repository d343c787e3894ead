/*
 * Two-row centered display. During an encounter it shows a localized encounter or boss heading
 * above the encounter's progress; otherwise it shows only the current dungeon or castle name in
 * the lower row. Each draw polls the State, hides both rows while the game world is active, and
 * rewrites text only when the cached inputs changed. The lower label is shared by both modes, so
 * switching modes relies on cache resets to force a rewrite.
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

public class DungeonOrEncounterView extends Table {

	private static final String NO_DUNGEON = "";

	private final State state;
	private final ViewContext viewContext;

	private Label encounterLabel;
	/**
	 * Shared by the dungeon text and the encounter progress text.
	 */
	private Label primaryLabel;

	private String displayedDungeonName = NO_DUNGEON;
	private int displayedDungeonLevel = -1;
	private int displayedEncounterSequence = -1;
	private int displayedMonsterCount = -1;
	/**
	 * Count captured at the first draw of a new encounter sequence; it is the denominator of the
	 * progress text.
	 */
	private int initialMonsterCount = -1;

	public DungeonOrEncounterView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;

		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		int labelWidth = viewContext.getScaledSize(300);

		row();
		encounterLabel = new Label(NO_DUNGEON, getSkin());
		encounterLabel.setWidth(labelWidth);
		encounterLabel.setAlignment(Align.center);
		add(encounterLabel).width(labelWidth);

		row();
		primaryLabel = new Label(NO_DUNGEON, getSkin());
		primaryLabel.setWidth(labelWidth);
		primaryLabel.setAlignment(Align.center);
		add(primaryLabel).width(labelWidth);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateView();
		super.draw(batch, parentAlpha);
	}

	private void updateView() {
		GameWorld gameWorld = state.getGameWorld();
		if (gameWorld.worldActive) {
			encounterLabel.setVisible(false);
			primaryLabel.setVisible(false);
			return;
		}

		if (state.encounter.isEncounterFinished()) {
			displayDungeonText();
		} else {
			// Forces the dungeon text back into primaryLabel after the encounter ends, because the
			// encounter text overwrote it.
			displayedDungeonName = NO_DUNGEON;
			displayEncounterText();
		}
	}

	private void displayDungeonText() {
		// The heading row is hidden outside encounters; its last text remains but is not drawn.
		encounterLabel.setVisible(false);
		primaryLabel.setVisible(true);

		String dungeonName;
		int dungeonLevel;
		GameWorld gameWorld = state.getGameWorld();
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

		if (dungeonLevel == displayedDungeonLevel && displayedDungeonName.equals(dungeonName)) {
			return;
		}

		displayedDungeonLevel = dungeonLevel;
		displayedDungeonName = dungeonName;
		// Clears the yellow that a boss encounter leaves on primaryLabel.
		primaryLabel.setColor(Color.WHITE);

		if (dungeonLevel > 0) {
			primaryLabel.setText(viewContext.lang.format("main_dungeon_notification", dungeonName, dungeonLevel));
		} else {
			primaryLabel.setText(dungeonName);
		}
	}

	private void displayEncounterText() {
		encounterLabel.setVisible(true);
		primaryLabel.setVisible(true);

		int encounterSequence = state.encounter.getEncounterSequence();
		int monsterCount = state.monsterManager.getMonsters().size;

		// Redraw only on a new sequence number or a changed monster count.
		if (displayedEncounterSequence == encounterSequence && displayedMonsterCount == monsterCount) {
			return;
		}

		// A new sequence makes the current count the total: starting with 4 shows "4/4 name", and
		// once one remains it shows "1/4 name".
		if (displayedEncounterSequence != encounterSequence) {
			initialMonsterCount = monsterCount;
		}
		displayedEncounterSequence = encounterSequence;
		displayedMonsterCount = monsterCount;

		String encounterName = state.encounter.getEncounterName();

		// A boss gets the localized boss heading and the bare name, both yellow; otherwise the
		// localized heading and the remaining/initial count, both white.
		if (state.encounter.isBossEncounter()) {
			encounterLabel.setText(viewContext.lang.get("main_encounter_notification_boss_encounter"));
			primaryLabel.setText(encounterName);
			encounterLabel.setColor(Color.YELLOW);
			primaryLabel.setColor(Color.YELLOW);
		} else {
			encounterLabel.setText(viewContext.lang.get("main_encounter_notification_encounter"));
			primaryLabel.setText(monsterCount + "/" + initialMonsterCount + " " + encounterName);
			encounterLabel.setColor(Color.WHITE);
			primaryLabel.setColor(Color.WHITE);
		}
	}
}
