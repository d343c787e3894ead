/*
 * Builds a tabbed panel. Callers register name and view pairs with addTabAndPanel, then call
 * createTabs or createBottomTabs to lay out a row of toggle buttons above or below a Stack holding
 * all views. A shared change listener shows each view only while its button is checked, and a
 * button group keeps exactly one tab checked. Each TabPair receives its button during creation so
 * callers can reach it later.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

import java.util.ArrayList;

public class TabTable extends Table {

	private final ArrayList<TabPair> tabPairs;
	private final ViewContext viewContext;

	/**
	 * Width for every tab button; read only while tabs are created, so set it before that.
	 * Defaults to the scaled size of 150.
	 */
	private int tabWidth;

	public TabTable(Skin skin, ViewContext viewContext) {
		super(skin);

		this.tabPairs = new ArrayList<>();
		this.viewContext = viewContext;

		this.tabWidth = viewContext.getScaledSize(150);
	}

	public void setTabWidth(int tabWidth) {
		this.tabWidth = tabWidth;
	}

	public TabPair addTabAndPanel(String tabName, Actor tabView) {
		TabPair tabPair = new TabPair(tabName, tabView);
		tabPairs.add(tabPair);
		return tabPair;
	}

	public void createTabs() {
		createTabsInternal(true);
	}

	public void createBottomTabs() {
		createTabsInternal(false);
	}

	/**
	 * Works on the pairs registered so far; pairs added later get no button or place in the
	 * layout, and each call appends another set of rows.
	 */
	public void createTabsInternal(boolean insetTabsOnTop) {
		ArrayList<TextButton> tabButtons = new ArrayList<>();
		ArrayList<Actor> tabViews = new ArrayList<>();

		int padding = viewContext.getScaledSize(10);
		int tabPadding = viewContext.getScaledSize(5);

		Table buttonTable = new Table();
		// Padding goes on the side facing the content, so the gap sits between buttons and views
		// in both layouts.
		if (insetTabsOnTop) {
			buttonTable.padBottom(tabPadding);
		} else {
			buttonTable.padTop(tabPadding);
		}

		int numTabPairs = tabPairs.size();
		for (int i = 0; i < numTabPairs; i++) {
			TabPair tabPair = tabPairs.get(i);
			TextButton button = viewContext.viewHelper.createToggleTextButton(tabPair.tabName, Colors.PANEL_BORDER_DEFAULT, Colors.BUTTON_CHECKED);
			button.pad(padding);
			tabButtons.add(button);
			buttonTable.add(button).width(tabWidth).padLeft(tabPadding);
			tabPair.setButton(button);
		}

		// The Stack lays all views over one another in the same area; visibility decides which one
		// shows.
		Stack contentTable = new Stack();
		for (int i = 0; i < numTabPairs; i++) {
			Actor tabView = tabPairs.get(i).view;
			contentTable.add(tabView);
			tabViews.add(tabView);
		}

		if (insetTabsOnTop) {
			row();
			add(buttonTable);
			row();
			add(contentTable).expand().fill();
		} else {
			row();
			add(contentTable).expand().fill();
			row();
			add(buttonTable);
		}

		// One listener serves every button and rescans them all, so which button fired doesn't
		// matter; the two lists share indexes.
		ChangeListener tabListener = new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				for (int i = 0; i < tabButtons.size(); i++) {
					TextButton button = tabButtons.get(i);
					Actor tabView = tabViews.get(i);
					tabView.setVisible(button.isChecked());
				}
			}
		};
		for (int i = 0; i < tabButtons.size(); i++) {
			TextButton button = tabButtons.get(i);
			button.addListener(tabListener);
		}

		// Only the first view starts visible, pairing it with the first tab.
		for (int i = 0; i < tabViews.size(); i++) {
			Actor tabView = tabViews.get(i);
			tabView.setVisible(i == 0);
		}

		// A minimum and maximum of one make the buttons behave as radio buttons: clicking the
		// checked tab can't uncheck it, and checking another unchecks the previous one.
		ButtonGroup group = new ButtonGroup();
		group.setMinCheckCount(1);
		group.setMaxCheckCount(1);
		for (int i = 0; i < tabButtons.size(); i++) {
			group.add(tabButtons.get(i));
		}
	}

	/**
	 * Links a tab label to its view; button stays null until tabs are created.
	 */
	public static class TabPair {
		public final String tabName;
		public final Actor view;
		private TextButton button;

		public TabPair(String tabName, Actor view) {
			this.tabName = tabName;
			this.view = view;
		}

		public TextButton getButton() {
			return button;
		}

		public void setButton(TextButton button) {
			this.button = button;
		}
	}
}
