/*
 * Lists the discovered dungeons for the tablet layout inside a vertically scrolling pane: an
 * optional virtual farm view, a header row of column titles, then one row view per dungeon. Each
 * draw checks the discovered count and the farm instance against the values cached after the last
 * build, and rebuilds everything only when one of them differs. The header widths mirror the
 * widths in the row view so the titles line up with their columns.
 */
package com.solnevan.c2.view.dungeon.tablet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonManager;
import com.solnevan.c2.model.dungeon.VirtualDungeonFarm;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.dungeon.common.VirtualDungeonView;

import java.util.List;

public class DungeonTableView extends Table implements View {
	/**
	 * A list size is never -1, so this value forces a rebuild on the next draw.
	 */
	private int displayedDungeonCount = -1;
	private VirtualDungeonFarm displayedVirtualDungeonFarm = null;

	private final State state;
	private final ViewContext viewContext;

	public DungeonTableView(State state, ViewContext viewContext) {
		setSkin(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;
	}

	/**
	 * Clearing the children and resetting the count makes the next draw rebuild from the current
	 * dungeon manager. The cached farm does not need resetting, because the count mismatch alone
	 * triggers the rebuild.
	 */
	@Override
	public void onPartyCreation() {
		clearChildren();
		displayedDungeonCount = -1;
	}

	@Override
	public void onDispose() {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		DungeonManager dungeonManager = state.getGameWorld().dungeonManager;
		int freshDungeonCount = dungeonManager.getDiscoveredDungeons().size();
		VirtualDungeonFarm freshVirtualDungeonFarm = dungeonManager.getVirtualDungeonFarm();

		// Only the count and the farm identity are compared. If one dungeon replaces another while
		// the count stays the same, the old rows remain.
		if (displayedDungeonCount != freshDungeonCount || displayedVirtualDungeonFarm != freshVirtualDungeonFarm) {
			createView();
		}

		// Stored after any rebuild, so the next draw compares against what is now shown.
		this.displayedDungeonCount = freshDungeonCount;
		this.displayedVirtualDungeonFarm = freshVirtualDungeonFarm;
	}

	private void createView() {
		// Removes the previous scroll pane and everything in it before a fresh grid is built.
		clearChildren();
		int rowPaddingTop = viewContext.getScaledSize(10);

		DungeonManager dungeonManager = state.getGameWorld().dungeonManager;

		Table dungeonTableGrid = new Table(getSkin());

		VirtualDungeonFarm virtualDungeonFarm = dungeonManager.getVirtualDungeonFarm();
		if (virtualDungeonFarm != null) {
			dungeonTableGrid.row();
			VirtualDungeonView virtualDungeonView = new VirtualDungeonView(state, viewContext, dungeonManager);
			dungeonTableGrid.add(virtualDungeonView);
		}

		// The header row gets top padding, which separates it from the farm view when one is
		// present.
		dungeonTableGrid.row().padTop(rowPaddingTop);
		dungeonTableGrid.add(createHeaderRow());

		List<Dungeon> dungeons = dungeonManager.getDiscoveredDungeons();

		int dungeonCount = dungeons.size();
		for (int i = 0; i < dungeonCount; i++) {
			Dungeon dungeon = dungeons.get(i);
			DungeonTableRowView dungeonTableRowView = new DungeonTableRowView(state, dungeon, viewContext);
			dungeonTableGrid.row();
			// Rows are added without padding, so they stack directly under the header.
			dungeonTableGrid.add(dungeonTableRowView);
		}

		// Horizontal scrolling is disabled and vertical scrolling is left on.
		ScrollPane dungeonScrollPane = new ScrollPane(dungeonTableGrid);
		dungeonScrollPane.setScrollingDisabled(true, false);

		add(dungeonScrollPane).expand().fill();
	}

	/**
	 * Builds the column titles with the same scaled widths as DungeonTableRowView.createContents:
	 * icon 54, name and castle 250, status 100, and timer 250. Titles come from viewContext.lang
	 * by key.
	 */
	private Table createHeaderRow() {
		Table headerTable = new Table(getSkin());

		int labelPad = viewContext.getScaledSize(5);

		int dungeonLabelWidth = viewContext.getScaledSize(250);
		int castleLabelWidth = viewContext.getScaledSize(100);
		int progressLabelWidth = viewContext.getScaledSize(250);
		int imageSize = viewContext.getScaledSize(54);

		headerTable.row();

		Label iconLabel = new Label(viewContext.lang.get("dungeon_table_header_icon"), getSkin());
		iconLabel.setAlignment(Align.center);

		headerTable.add(iconLabel).center().width(imageSize);

		Label dungeonHeaderLabel = new Label(viewContext.lang.get("dungeon_table_header_dungeon"), getSkin());
		dungeonHeaderLabel.setWidth(dungeonLabelWidth);
		headerTable.add(dungeonHeaderLabel).padLeft(labelPad).width(dungeonLabelWidth);

		Label castleHeaderLabel = new Label(viewContext.lang.get("dungeon_table_header_castle"), getSkin());
		castleHeaderLabel.setWidth(dungeonLabelWidth);
		headerTable.add(castleHeaderLabel).padLeft(labelPad).width(dungeonLabelWidth);

		Label statusHeaderLabel = new Label(viewContext.lang.get("dungeon_table_header_status"), getSkin());
		statusHeaderLabel.setWidth(castleLabelWidth);
		statusHeaderLabel.setAlignment(Align.center);
		headerTable.add(statusHeaderLabel).padRight(labelPad).width(castleLabelWidth);

		Label countDownLabel = new Label(viewContext.lang.get("dungeon_table_header_count_down_timer"), getSkin());
		countDownLabel.setWidth(progressLabelWidth);
		countDownLabel.setAlignment(Align.center);
		headerTable.add(countDownLabel).padRight(labelPad).width(progressLabelWidth);

		return headerTable;
	}
}
