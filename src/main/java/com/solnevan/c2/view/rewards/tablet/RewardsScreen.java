/*
 * Lays out the tablet rewards screen as a table that fills the stage. A menu panel row runs across
 * the top, and the RewardsView fills the remaining space below it. The menu panel is also
 * registered through addView. The rewards view is placed directly, with no scroll pane around it.
 */
package com.solnevan.c2.view.rewards.tablet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.TabletGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.menu.tablet.MenuPanel;
import com.solnevan.c2.view.rewards.common.RewardsView;

public class RewardsScreen extends GameScreen {

	public RewardsScreen(State state, TabletGameView tabletGameView, ViewContext viewContext) {
		super(state, viewContext, GameScreenView.REWARDS);
		Skin SKIN = getSkin();
		Stage stage = getStage();

		Table table = new Table(SKIN);
		table.setFillParent(true);
		stage.addActor(table);

		table.row().fillX();
		table.add(createMenuPanel(tabletGameView));

		// The gap between the menu and the rewards view is scaled through the view context, so it
		// stays proportional on different screens.
		table.row().padTop(viewContext.getScaledSize(20));
		table.add(createAdsView()).expand().fill();

		// Pins the table's rows to the top edge of the stage.
		table.top();
	}

	private Actor createAdsView() {
		RewardsView rewardsView = new RewardsView(getState(), getViewContext());
		return rewardsView;
	}

	private Actor createMenuPanel(TabletGameView tabletGameView) {
		MenuPanel menuPanel = new MenuPanel(getState(), tabletGameView, getSkin(), this, getViewContext());
		// The panel is registered with the screen through addView and is also returned so the
		// constructor can place it in the table.
		addView(menuPanel);
		return menuPanel;
	}
}
