/*
 * Shows the discovered dungeons as a vertically scrolling list of phone rows, topped by a virtual
 * farm view when the dungeon manager has one. Each draw compares the discovered count and the farm
 * instance with what was last built, and rebuilds the whole list only when either differs. Between
 * rebuilds, the rows keep themselves current on their own draws.
 */
package com.solnevan.c2.view.dungeon.phone;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.dungeon.DungeonManager;
import com.solnevan.c2.model.dungeon.VirtualDungeonFarm;
import com.solnevan.c2.view.View;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.dungeon.common.VirtualDungeonView;

import java.util.List;

public class PhoneDungeonTableView extends Table implements View {
	/**
	 * A list size is never -1, so this value forces a rebuild on the next draw.
	 */
	private int displayedDungeonCount = -1;
	private VirtualDungeonFarm displayedVirtualDungeonFarm = null;

	private final State state;
	private final ViewContext viewContext;

	public PhoneDungeonTableView(State state, ViewContext viewContext) {
		setSkin(viewContext.SKIN);

		this.state = state;
		this.viewContext = viewContext;
	}

	/**
	 * Drops the old rows and resets the count, so the next draw rebuilds them from the current
	 * dungeon manager.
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

		// Only the count and the farm identity are compared. A list whose members change while its
		// size stays the same keeps the old rows.
		if (displayedDungeonCount != freshDungeonCount || displayedVirtualDungeonFarm != freshVirtualDungeonFarm) {
			createView();
		}

		// Cached after any rebuild, so the next draw compares against what is now on screen.
		this.displayedDungeonCount = freshDungeonCount;
		this.displayedVirtualDungeonFarm = freshVirtualDungeonFarm;
	}

	private void createView() {
		clearChildren();
		int rowPaddingTop = viewContext.getScaledSize(10);

		Table dungeonTableGrid = new Table(getSkin());

		DungeonManager dungeonManager = state.getGameWorld().dungeonManager;
		VirtualDungeonFarm virtualDungeonFarm = dungeonManager.getVirtualDungeonFarm();
		if (virtualDungeonFarm != null) {
			dungeonTableGrid.row();
			VirtualDungeonView virtualDungeonView = new VirtualDungeonView(state, viewContext, dungeonManager);
			dungeonTableGrid.add(virtualDungeonView);
		}

		List<Dungeon> dungeons = dungeonManager.getDiscoveredDungeons();

		int dungeonCount = dungeons.size();
		for (int i = 0; i < dungeonCount; i++) {
			Dungeon dungeon = dungeons.get(i);
			PhoneDungeonTableRowView dungeonTableRowView = new PhoneDungeonTableRowView(state, dungeon, viewContext);
			dungeonTableGrid.row();
			dungeonTableGrid.add(dungeonTableRowView).padTop(rowPaddingTop);
		}

		// An empty expanding cell after the rows takes the spare height, which keeps the rows at
		// the top.
		dungeonTableGrid.row();
		dungeonTableGrid.add().expand().fill();

		ScrollPane dungeonScrollPane = new ScrollPane(dungeonTableGrid);
		// Horizontal scrolling is disabled and vertical scrolling is left on.
		dungeonScrollPane.setScrollingDisabled(true, false);

		add(dungeonScrollPane).expand().fill();
	}
}
