/*
 * Shows a single centered label naming the current dungeon with its level, or the current castle,
 * and refreshes it on each draw. The label is hidden while the game world is active. The text is
 * rewritten only when the name or level differs from the cached pair.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.view.ViewContext;

public class DungeonNotificationView extends Table {

	private final State state;
	private final ViewContext viewContext;

	private Label notificationLabel;

	/**
	 * Cached text inputs; the -1 level ensures the first visible draw writes the label.
	 */
	private String displayedDungeonName = "";
	private int displayedDungeonLevel = -1;

	public DungeonNotificationView(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		this.state = state;
		this.viewContext = viewContext;

		createView(viewContext);
	}

	private void createView(ViewContext viewContext) {
		int labelWidth = viewContext.getScaledSize(300);

		row();
		this.notificationLabel = new Label("", getSkin());
		this.notificationLabel.setWidth(labelWidth);
		this.notificationLabel.setAlignment(Align.center);
		add(this.notificationLabel).width(labelWidth);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		updateView();
		super.draw(batch, parentAlpha);
	}

	private void updateView() {
		GameWorld gameWorld = this.state.getGameWorld();
		if (gameWorld.worldActive) {
			this.notificationLabel.setVisible(false);
			return;
		} else {
			this.notificationLabel.setVisible(true);
		}

		String dungeonName;
		int dungeonLevel;
		// A dungeon supplies its name and display level, while a castle or the fallback string
		// uses level 0, which later selects the bare-name text.
		if (gameWorld.currentDungeon != null) {
			dungeonName = gameWorld.currentDungeon.getDungeonName();
			dungeonLevel = gameWorld.currentDungeon.getCurrentLevelDisplay();
		} else if (gameWorld.currentCastle != null) {
			dungeonName = gameWorld.currentCastle.getCastleName();
			dungeonLevel = 0;
		} else {
			dungeonName = "No dungeon or castle. ERROR?";
			dungeonLevel = 0;
		}

		// Name and level are unchanged, so the existing text is kept.
		if (dungeonLevel == this.displayedDungeonLevel && this.displayedDungeonName.equals(dungeonName)) {
			return;
		}

		this.displayedDungeonLevel = dungeonLevel;
		this.displayedDungeonName = dungeonName;

		// Level 2 shows the localized dungeon format with the name and 2, while level 0 shows just
		// the name.
		if (dungeonLevel > 0) {
			this.notificationLabel.setText(this.viewContext.lang.format("main_dungeon_notification", dungeonName, dungeonLevel));
		} else {
			this.notificationLabel.setText(dungeonName);
		}
	}
}
