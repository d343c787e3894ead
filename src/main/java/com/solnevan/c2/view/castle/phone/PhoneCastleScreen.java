/*
 * Builds the phone layout of the castle screen as a two-tab panel: a list tab with a scrollable
 * castle table and a map tab with a square castle map. The constructor creates the tab table first
 * and then hands it, with the phone view, to setupBasicPhoneScreen. The castle table is registered
 * through addView, while the map is only added as an actor.
 */
package com.solnevan.c2.view.castle.phone;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.PhoneGameView;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.castle.common.CastleMap;
import com.solnevan.c2.view.castle.common.CastleTable;
import com.solnevan.c2.view.common.TabTable;

public class PhoneCastleScreen extends GameScreen {
	public PhoneCastleScreen(State state, ViewContext viewContext, PhoneGameView view) {
		super(state, viewContext, GameScreenView.CASTLE);

		Table menuPanel = createTabTable();

		setupBasicPhoneScreen(view, menuPanel);
	}

	private TabTable createTabTable() {
		TabTable tabTable = new TabTable(getSkin(), getViewContext());

		int tabWidth = getViewContext().getScaledSize(150);
		tabTable.setTabWidth(tabWidth);

		tabTable.addTabAndPanel(getViewContext().lang.get("castle_phone_tab_list"), createCastleTablePanel());
		tabTable.addTabAndPanel(getViewContext().lang.get("castle_phone_tab_map"), createCastleMapPanel());

		// The tab bar's position follows the player's option, and either tab-creation call runs
		// only after both tabs and panels have been added.
		boolean isMenuAtBottom = getState().globalState.gameOptions.isPhoneMenuAtBottom();
		if (isMenuAtBottom) {
			tabTable.createBottomTabs();
		} else {
			tabTable.createTabs();
		}

		return tabTable;
	}

	private Actor createCastleMapPanel() {
		int mapSize = getViewContext().getScaledSize(600);

		Table castleMapPanel = new Table(getSkin());

		castleMapPanel.row();
		Cell<CastleMap> mapCell = castleMapPanel.add(new CastleMap(getState(), getViewContext()));
		// Width and height are both the scaled 600, so the map stays square and centered in its
		// panel.
		mapCell.size(mapSize, mapSize);
		mapCell.center();

		return castleMapPanel;
	}

	private Actor createCastleTablePanel() {
		CastleTable castleTable = new CastleTable(getState().getGameWorld().castleManager, getSkin(), getViewContext());
		addView(castleTable);

		ScrollPane castleTableScrollPane = new ScrollPane(castleTable);
		// Horizontal scrolling is disabled and vertical scrolling stays on, so a long castle list
		// scrolls only up and down.
		castleTableScrollPane.setScrollingDisabled(true, false);

		return castleTableScrollPane;
	}
}
