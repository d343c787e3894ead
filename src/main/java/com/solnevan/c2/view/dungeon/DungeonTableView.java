/*
 * Shows the discovered dungeons as a vertically scrolling list under a header row. Each draw
 * compares the number of discovered dungeons with the count last built and rebuilds every row when
 * the two differ. After that, each row refreshes its own contents when it is drawn.
 * onPartyCreation empties the table and resets the count so that the next draw rebuilds.
 */
package com.solnevan.c2.view.dungeon;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;
import java.util.List;

public class DungeonTableView extends Table implements View {
	/**
	 * -1 never equals a list size, so the first draw always builds the view.
	 */
	private int displayedDungeonCount = -1;
	private List<DungeonTableRowView> dungeonTableRows = new ArrayList<>();

	private State state;
	private ViewContext viewContext;

	public DungeonTableView(State state, ViewContext viewContext) {
		setSkin(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;
	}

	@Override
	public void onPartyCreation() {
		clearChildren();
		this.displayedDungeonCount = -1;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateViewContents();
		super.draw(batch, parentAlpha);
	}

	public void updateViewContents() {
		int dungeonCount = state.dungeonManager.getDiscoveredDungeons().size();

		// Only the count is compared, so a change to the list that keeps its size does not trigger
		// a rebuild.
		if (this.displayedDungeonCount != dungeonCount) {
			createView();
		}

		// Stored after createView, so a rebuild happens once per change in count rather than on
		// every frame.
		this.displayedDungeonCount = dungeonCount;
	}

	private void createView() {
		// Removes the previous scroll pane before a new one is added; without this, each rebuild
		// would append another list.
		clearChildren();
		dungeonTableRows.clear();
		Skin skin = getSkin();

		Table dungeonsTable = new Table(skin);
		Table headerRow = createHeaderRow();
		dungeonsTable.add(headerRow);

		// Read again instead of reusing the size from updateViewContents, because createView needs
		// the Dungeon objects themselves to build the rows.
		List<Dungeon> dungeons = state.dungeonManager.getDiscoveredDungeons();
		int size = dungeons.size();
		for (int i = 0; i < size; i++) {
			DungeonTableRowView dungeonTableRowView = new DungeonTableRowView(state, dungeons.get(i), viewContext);
			dungeonTableRows.add(dungeonTableRowView);
			dungeonsTable.row();
			dungeonsTable.add(dungeonTableRowView);
		}

		ScrollPane scrollPane = new ScrollPane(dungeonsTable, skin);
		// Horizontal scrolling is disabled and vertical scrolling is left on, so rows scroll up
		// and down only.
		scrollPane.setScrollingDisabled(true, false);
		add(scrollPane).expand().fill();
	}

	/**
	 * Column widths (54, PROGRESS_WIDTH, 100, PROGRESS_WIDTH) mirror the cells in
	 * DungeonTableRowView, so each heading sits over its column.
	 */
	private Table createHeaderRow() {
		Skin skin = getSkin();

		Table headerTable = new Table(skin);
		headerTable.row();

		Label iconLabel = new Label("Icon", skin);
		iconLabel.setAlignment(Align.center);
		headerTable.add(iconLabel).center().width(54);

		final int pad = 5;
		Label dungeonLabel = new Label("Dungeon", skin);
		dungeonLabel.setWidth(DungeonTableRowView.PROGRESS_WIDTH);
		headerTable.add(dungeonLabel).padLeft(pad).width(DungeonTableRowView.PROGRESS_WIDTH);

		Label castleLabel = new Label("Castle", skin);
		castleLabel.setWidth(DungeonTableRowView.PROGRESS_WIDTH);
		headerTable.add(castleLabel).padLeft(pad).width(DungeonTableRowView.PROGRESS_WIDTH);

		Label statusLabel = new Label("Status", skin);
		statusLabel.setWidth(100);
		statusLabel.setAlignment(Align.center);
		headerTable.add(statusLabel).padRight(pad).width(100);


		Label countdownLabel = new Label("Count Down Timer", skin);
		countdownLabel.setWidth(DungeonTableRowView.PROGRESS_WIDTH);
		countdownLabel.setAlignment(Align.center);
		headerTable.add(countdownLabel).padRight(pad).width(DungeonTableRowView.PROGRESS_WIDTH);
		return headerTable;
	}
}
