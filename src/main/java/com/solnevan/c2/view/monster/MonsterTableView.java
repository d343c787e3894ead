/*
 * Shows a vertically scrolling table for one monster level: a header of column titles, then one
 * MonsterTableRowView per type that state.monsterTypeManager returns for that level. Nothing is
 * built until the table is drawn. On each draw, updateViewContents builds the table the first time
 * the level is at least 1. After that, when setMonsterLevel changes the level, it hands the new
 * types to the existing rows rather than rebuilding them. onPartyCreation clears everything so
 * that the next valid draw builds the table again.
 */
package com.solnevan.c2.view.monster;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.monster.MonsterType;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class MonsterTableView extends Table implements View {

	private State state;
	private ViewContext viewContext;

	/**
	 * Stays false until createView has run, so the first valid draw builds the table instead of
	 * updating rows.
	 */
	private boolean viewInitialized;

	/*
	 * Monster Level
	 */
	private int monsterLevel = -1;
	/**
	 * The level whose types the rows show now; each draw compares it with monsterLevel, and rows
	 * are reassigned only when the two differ.
	 */
	private int displayedMonsterLevel = -1;
	/**
	 * Kept in the same order as the type list the rows were built from, so updateMonsterLevelRows
	 * can pair rows and types by index.
	 */
	private List<MonsterTableRowView> monsterTableRows = new ArrayList<>();

	public MonsterTableView(State state, ViewContext viewContext) {
		setSkin(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
	}

	@Override
	public void onPartyCreation() {
		// Clearing viewInitialized makes the next valid draw call createView. Resetting
		// monsterLevel to -1 keeps anything from being built until a new level is set.
		clearChildren();
		this.viewInitialized = false;
		this.monsterLevel = -1;
		this.displayedMonsterLevel = -2;
	}

	public void setMonsterLevel(int monsterLevel) {
		this.monsterLevel = monsterLevel;
	}

	public int getMonsterLevel() {
		return monsterLevel;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		// A level below 1, including the starting -1, counts as unset. The error is logged on
		// every frame, and the current contents are drawn unchanged.
		if (monsterLevel < 1) {
			Log.error("MonsterTableView.updateViewContents  monsterLevel=" + monsterLevel);
		}
		else {
			if (!viewInitialized) {
				createView();
				viewInitialized = true;
			}
			else if (displayedMonsterLevel != monsterLevel) {
				updateMonsterLevelRows();
			}
			// This is recorded even after a length mismatch was logged, so a failed update is not
			// retried until the level changes again.
			displayedMonsterLevel = monsterLevel;
		}
	}

	private void createView() {
		clearChildren();
		// Rows from a previous party's view must not linger, or the level updates see a length mismatch.
		monsterTableRows.clear();
		// The outer table has one column: the header table in its first row and one row view per
		// monster type below it.
		Table monstersTable = new Table(getSkin());

		Table headerTable = new Table(getSkin());
		populateHeaderRow(headerTable);
		monstersTable.add(headerTable);

		List<MonsterType> monsterTypes = state.monsterTypeManager.getMonsterTypesForLevel(monsterLevel);
		int size = monsterTypes.size();
		for (int i = 0; i < size; i++) {
			MonsterTableRowView monsterTableRowView = new MonsterTableRowView(monsterTypes.get(i), viewContext);
			monsterTableRows.add(monsterTableRowView);
			monstersTable.row();
			monstersTable.add(monsterTableRowView);
		}

		ScrollPane scrollPane = new ScrollPane(monstersTable, getSkin());
		// Horizontal scrolling is disabled and vertical scrolling is kept, so a long monster list
		// scrolls only up and down.
		scrollPane.setScrollingDisabled(true, false);
		add(scrollPane).expand().fill();
	}

	private void updateMonsterLevelRows() {
		List<MonsterType> monsterTypes = state.monsterTypeManager.getMonsterTypesForLevel(monsterLevel);
		int rowsSize = monsterTableRows.size();
		// For example, if six rows exist and the new level returns six types, row i takes type i.
		// If it returns seven types, nothing changes and the rows keep the old level's types.
		if (monsterTypes.size() != rowsSize) {
			Log.error("MonsterTableView.updateMonsterLevelRows length mismatch");
		}
		else {
			for (int i = 0; i < rowsSize; i++) {
				monsterTableRows.get(i).setMonsterType(monsterTypes.get(i));
			}
		}
	}

	private void populateHeaderRow(Table table) {
		table.row();
		// The widths are fixed: icon 32, type 150 plus 5 padding, eight numeric columns of 70 plus
		// 5 each, and progress 80 plus 5, for 32 + 155 + 600 + 85 = 872 pixels.
		table.add("Icon").width(32);
		int pad = 5;
		int cellWidth = 70;

		Label monsterTypeLabel = new Label("Monster Type", getSkin());
		monsterTypeLabel.setWidth(150);
		table.add(monsterTypeLabel).padLeft(pad).width(150);

		Label expPerKillHeader = new Label("XP / Kill", getSkin());
		expPerKillHeader.setWidth(cellWidth);
		expPerKillHeader.setAlignment(Align.right);
		table.add(expPerKillHeader).padRight(pad).width(cellWidth);

		Label healthHeaderLabel = new Label("Health", getSkin());
		healthHeaderLabel.setWidth(cellWidth);
		healthHeaderLabel.setAlignment(Align.right);
		table.add(healthHeaderLabel).padRight(pad).width(cellWidth);

		Label damageHeaderLabel = new Label("Damage", getSkin());
		damageHeaderLabel.setWidth(cellWidth);
		damageHeaderLabel.setAlignment(Align.right);
		table.add(damageHeaderLabel).padRight(pad).width(cellWidth);

		Label armorHeaderLabel = new Label("Armor", getSkin());
		armorHeaderLabel.setWidth(cellWidth);
		armorHeaderLabel.setAlignment(Align.right);
		table.add(armorHeaderLabel).padRight(pad).width(cellWidth);

		Label attackRatingHeaderLabel = new Label("Attack", getSkin());
		attackRatingHeaderLabel.setWidth(cellWidth);
		attackRatingHeaderLabel.setAlignment(Align.right);
		table.add(attackRatingHeaderLabel).padRight(pad).width(cellWidth);

		Label defenseRatingHeaderLabel = new Label("Defense", getSkin());
		defenseRatingHeaderLabel.setWidth(cellWidth);
		defenseRatingHeaderLabel.setAlignment(Align.right);
		table.add(defenseRatingHeaderLabel).padRight(pad).width(cellWidth);

		Label totalKillsHeaderLabel = new Label("Total Kills", getSkin());
		totalKillsHeaderLabel.setWidth(cellWidth);
		totalKillsHeaderLabel.setAlignment(Align.right);
		table.add(totalKillsHeaderLabel).padRight(pad).width(cellWidth);

		Label subLevelHeaderLabel = new Label("Sub Level", getSkin());
		subLevelHeaderLabel.setWidth(cellWidth);
		subLevelHeaderLabel.setAlignment(Align.right);
		table.add(subLevelHeaderLabel).padRight(pad).width(cellWidth);

		Label progressHeaderLabel = new Label("Progress", getSkin());
		progressHeaderLabel.setWidth(80);
		progressHeaderLabel.setAlignment(Align.center);
		table.add(progressHeaderLabel).padRight(pad).width(80);

	}
}
