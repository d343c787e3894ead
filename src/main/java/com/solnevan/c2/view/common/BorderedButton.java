/*
 * A deprecated skinned Button whose private constructor allows creation only within the class and
 * stops programmatic checks from firing change events.
 */
package com.solnevan.c2.view.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.solnevan.c2.view.ViewContext;

@Deprecated
public class BorderedButton extends Button {

	private BorderedButton(Skin skin, Color borderColor, ViewContext viewContext) {
		super(skin);
		setProgrammaticChangeEvents(false);
	}
}
