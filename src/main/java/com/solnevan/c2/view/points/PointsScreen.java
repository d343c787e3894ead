/*
 * Builds the points screen: a menu row, an adventure-points row, a row of three toggle buttons and
 * a Stack that overlays one panel per button, where only the panel whose button is checked is
 * visible. Each panel is passed to addView as it is created. The tab buttons and panels are
 * matched by index in two parallel lists, and a single shared listener keeps their visibility in
 * step. Each render first refreshes the achievements tab label from the achievement manager,
 * caching the last count so the text is rebuilt only when that count changes; onPartyCreation
 * clears the cache.
 */
package com.solnevan.c2.view.points;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.achievement.AchievementManager;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.MenuPanel;

import java.util.ArrayList;

public class PointsScreen extends GameScreen {

	/**
	 * Sentinel meaning no count has been shown yet; it differs from any count of zero or more, so
	 * the first render sets the tab text.
	 */
	private int displayedAchievementCount = -1;

	/**
	 * Kept as a field because updateAchievementTab rewrites its text after construction.
	 */
	private TextButton achievementsTab;

	public PointsScreen(State state, GameView gameView, ViewContext viewContext) {
		super(state, viewContext);

		Skin skin = getSkin();
		Stage stage = getStage();

		Table containerTable = new Table(skin);
		containerTable.setFillParent(true);
		stage.addActor(containerTable);

		// row() returns the row's default cell, so fillX here makes the menu panel stretch across
		// the full width.
		Cell topRow = containerTable.row();
		topRow.fillX();
		containerTable.add(createMenuPanel(gameView));

		containerTable.row();
		containerTable.add(createAdventurePointsPanel());

		// Parallel lists: the button at index i controls the panel at index i, so buttons and
		// panels must be added in the same order.
		ArrayList<TextButton> tabButtons = new ArrayList<>();
		ArrayList<Actor> tabPanels = new ArrayList<>();

		containerTable.row();
		Table tabTable = new Table();
		tabTable.pad(5);
		{
			TextButton t = new TextButton("Points Breakdown", skin, "toggle");
			t.pad(5);
			tabButtons.add(t);
			tabTable.add(t).width(200);
		}
		{
			TextButton t = new TextButton("Upgrades", skin, "toggle");
			t.pad(5);
			tabButtons.add(t);
			tabTable.add(t).width(200);
		}
		{
			achievementsTab = new TextButton("Achievements", skin, "toggle");
			achievementsTab.pad(5);
			tabButtons.add(achievementsTab);
			tabTable.add(achievementsTab).width(200);
		}
		containerTable.add(tabTable);

		containerTable.row();
		// The Stack places all three panels in the same cell; visibility alone decides which one
		// is seen.
		Stack content = new Stack();
		{
			Actor panel = createPointsBreakdownPanel();
			content.addActor(panel);
			tabPanels.add(panel);
		}
		{
			Actor panel = createUpgradesPanel();
			content.addActor(panel);
			tabPanels.add(panel);
		}
		{
			Actor panel = createAchievementsPanel();
			content.addActor(panel);
			tabPanels.add(panel);
		}
		containerTable.add(content).top().left().expand().fill();

		// Final copy so the anonymous listener below can use it.
		final int tabButtonSize = tabButtons.size();

		// Every button shares this listener, and any change re-syncs every panel to its own
		// button. That covers both the newly checked button and the one the group just unchecked.
		ChangeListener tabListener = new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				for (int i = 0; i < tabButtonSize; i++) {
					TextButton button = tabButtons.get(i);
					Actor panel = tabPanels.get(i);
					panel.setVisible(button.isChecked());
				}
			}
		};
		for (int i = 0; i < tabButtonSize; i++) {
			tabButtons.get(i).addListener(tabListener);
		}
		// Shows only panel 0 before any button is checked, which matches the button the group
		// checks first.
		int tabPanelsSize = tabPanels.size();
		for (int i = 0; i < tabPanelsSize; i++) {
			tabPanels.get(i).setVisible(i == 0);
		}

		// A minimum and maximum of one keeps exactly one tab checked. With a minimum of one,
		// adding the first button to the group checks it.
		ButtonGroup<TextButton> tabs = new ButtonGroup<>();
		tabs.setMinCheckCount(1);
		tabs.setMaxCheckCount(1);
		for (int i = 0; i < tabButtonSize; i++) {
			tabs.add(tabButtons.get(i));
		}

		// Aligns the table's content to the bottom-left of the stage area it fills.
		containerTable.bottom();
		containerTable.left();
	}

	private Actor createPointsBreakdownPanel() {
		PointsBreakdownPanel pointsBreakdownPanel = new PointsBreakdownPanel(getState(), getSkin());
		addView(pointsBreakdownPanel);
		return pointsBreakdownPanel;
	}

	private Actor createUpgradesPanel() {
		PointUpgradesPanel upgradesPanel = new PointUpgradesPanel(getState(), getViewContext());
		addView(upgradesPanel);
		ScrollPane scrollPane = new ScrollPane(upgradesPanel);
		// Disables horizontal scrolling only, so the panel scrolls vertically and keeps the pane's
		// width.
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}

	private Actor createAchievementsPanel() {
		AchievementsPanel achievementsPanel = new AchievementsPanel(getState(), getViewContext());
		addView(achievementsPanel);
		ScrollPane scrollPane = new ScrollPane(achievementsPanel);
		scrollPane.setScrollingDisabled(true, false);
		return scrollPane;
	}

	private Actor createAdventurePointsPanel() {
		AdventurePointsView adventurePointsView = new AdventurePointsView(getState(), getViewContext());
		addView(adventurePointsView);
		return adventurePointsView;
	}

	private Actor createMenuPanel(GameView gameView) {
		MenuPanel menuPanel = new MenuPanel(getState(), gameView, getSkin(), this, getViewContext());
		addView(menuPanel);
		return menuPanel;
	}

	@Override
	public void render(float deltaTime) {
		// Runs before super.render so the frame draws the current label text.
		updateAchievementTab();
		super.render(deltaTime);
	}

	@Override
	public void onPartyCreation() {
		// Resetting the cache makes the next render rewrite the tab text even if the new count
		// equals the one shown before.
		displayedAchievementCount = -1;
		super.onPartyCreation();
	}

	private void updateAchievementTab() {
		AchievementManager achievementManager = getState().achievementManager;
		// Example: 10 achievements, 4 unobtained and 1 available give 1 + (10 - 4) = 7, shown as
		// "Achievements (7/10)".
		int totalCount = achievementManager.getAchievements().size();
		int availableCount = achievementManager.getAvailableAchievements().size();
		int unObtainedCount = achievementManager.getUnobtainedAchievements().size();

		// Obtained achievements plus those currently available to claim.
		int achievementCount = availableCount + (totalCount - unObtainedCount);

		// The string is built only when the count changes, not on every frame.
		if (displayedAchievementCount != achievementCount) {
			displayedAchievementCount = achievementCount;
			achievementsTab.setText("Achievements (" + achievementCount + "/" + totalCount + ")");
		}
	}
}
