/*
 * Supplies a bordered table base for the challenge panels, plus row helpers that subclasses call
 * from createView to stack a title, wrapped text lines, an info block, a bonus list and buttons.
 * The constructor stores state and view context and then calls createView, so a subclass's layout
 * is built during construction. Each helper starts a new row, so the pieces stack in the order
 * they are called.
 */
package com.solnevan.c2.view.challengeStats.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.view.ViewContext;

public abstract class BaseChallengePanel extends Table {
	/**
	 * Unscaled width shared by the buttons and the bonus panel; every use passes it through
	 * getScaledSize.
	 */
	public static final int BUTTON_WIDTH = 350;

	protected final State state;
	protected final ViewContext viewContext;


	public BaseChallengePanel(State state, ViewContext viewContext) {
		super(viewContext.SKIN);
		setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

		// Both fields are assigned before createView runs because the helpers read state and
		// viewContext from them.
		this.state = state;
		this.viewContext = viewContext;

		createView(state, viewContext);
	}

	protected abstract void createView(State state, ViewContext viewContext);

	protected void addTitle(String titleText) {
		int spacing = viewContext.getScaledSize(10);

		row().padTop(spacing);
		Label label = new Label(viewContext.lang.get(titleText), getSkin());
		label.setAlignment(Align.center);
		label.setColor(Color.YELLOW);
		add(label);
	}

	protected void addBonusPanel(int challengeNumber) {
		int padTop = viewContext.getScaledSize(20);

		row().padTop(padTop);
		ChallengeBonusPanel tablePanel = new ChallengeBonusPanel(state, viewContext, challengeNumber);
		add(tablePanel).width(viewContext.getScaledSize(BUTTON_WIDTH)).center();
	}

	/**
	 * Groups all the given keys into one nested table, 500 scaled units wide, with one wrapped
	 * label per key. With no keys, it still adds an empty table in a new row.
	 */
	protected void addInfoPanel(String... textKeys) {
		int width = viewContext.getScaledSize(500);
		int padTop = viewContext.getScaledSize(10);

		Table tablePanel = new Table(viewContext.SKIN);

		for (String textKey : textKeys) {
			tablePanel.row();
			Label label = new Label(viewContext.lang.get(textKey), getSkin());
			label.setWrap(true);
			tablePanel.add(label).expandX().fillX().padTop(padTop);
		}

		row();
		add(tablePanel).width(width);
	}

	protected void addLine(String textKey) {
		int padTop = viewContext.getScaledSize(10);

		row();
		Label line = new Label(viewContext.lang.get(textKey), getSkin());
		line.setWrap(true);
		add(line).expandX().fillX().padTop(padTop);
	}

	protected void addButtonRow(String buttonTextKey, ChangeListener listener, boolean bigPad) {
		int buttonPadding = viewContext.getScaledSize(15);
		int buttonWidth = viewContext.getScaledSize(BUTTON_WIDTH);
		int normalPadTop = viewContext.getScaledSize(20);
		int bigPadTop = viewContext.getScaledSize(40);

		// bigPad picks a 40-unit scaled top gap instead of 20, setting a button further apart from
		// the content above it.
		int padTop = bigPad ? bigPadTop : normalPadTop;

		row().padTop(padTop);

		Label buttonLabel = new Label(viewContext.lang.get(buttonTextKey), getSkin());
		buttonLabel.setAlignment(Align.center);
		buttonLabel.setWrap(true);

		Button button = viewContext.viewHelper.createFlatButton(Colors.PANEL_BORDER_AVAILABLE);
		button.pad(buttonPadding);
		button.align(Align.center);
		button.setWidth(buttonWidth);
		button.add(buttonLabel).center().fillX().expandX();

		add(button).width(buttonWidth);
		button.addListener(listener);
	}
}
