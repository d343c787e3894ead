/*
 * A Table drawn on a bordered panel background in the given border color. It keeps the ViewContext
 * it was built with for callers of getViewContext.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.view.ViewContext;

public class BorderedTable extends Table {
	private final ViewContext viewContext;


	public BorderedTable(Skin skin, Color borderColor, ViewContext viewContext) {
		super(skin);
		setBackground(viewContext.viewHelper.getBorderedPanelDrawable(borderColor));
		this.viewContext = viewContext;
	}

	public ViewContext getViewContext() {
		return viewContext;
	}
}
