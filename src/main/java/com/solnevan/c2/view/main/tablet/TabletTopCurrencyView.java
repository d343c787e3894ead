/*
 * Same row layout as the bottom currency view, but with XP on the left and gold on the right, each
 * inset by a scaled padding of 10.
 */
package com.solnevan.c2.view.main.tablet;

import com.solnevan.c2.State;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.main.common.CurrencyView;

public class TabletTopCurrencyView extends CurrencyView {

	public TabletTopCurrencyView(State state, ViewContext viewContext) {
		super(state, viewContext);
	}

	@Override
	protected void createView() {
		ViewContext viewContext = getViewContext();

		int panelPad = viewContext.getScaledSize(10);

		add(createXP()).padLeft(panelPad);

		add().expandX().fillX();

		add(createGold()).padRight(panelPad);
	}
}
