/*
 * Lays out one currency row: adventure points pinned left and kills pinned right, each inset by a
 * scaled padding of 10, with an expanding empty cell between them that pushes the two apart.
 */
package com.solnevan.c2.view.main.tablet;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.CurrencyView;

public class TabletBottomCurrencyView extends CurrencyView {

	public TabletBottomCurrencyView(State state, ViewContext viewContext) {
		super(state, viewContext);
	}

	@Override
	protected void createView() {
		ViewContext viewContext = getViewContext();

		int panelPad = viewContext.getScaledSize(10);

		add(createAdventurePoints()).padLeft(panelPad);

		add().expandX().fillX();

		add(createKills()).padRight(panelPad);
	}
}
