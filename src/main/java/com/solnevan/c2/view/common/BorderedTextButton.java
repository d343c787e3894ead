/*
 * A deprecated TextButton whose private constructor sets the text and skin and stops programmatic
 * state changes from firing change events.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.solnevan.c2.view.ViewContext;

@Deprecated
public class BorderedTextButton extends TextButton {

	private BorderedTextButton(String text, Skin skin, Color borderColor, ViewContext viewContext) {
		super(text, skin);
		setProgrammaticChangeEvents(false);
	}
}
