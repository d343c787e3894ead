/*
 * Supplies Android touch input for the game canvas, with one gesture listener shared by the event
 * chain and the canvas view.
 */
package com.solnevan.c2;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.view.main.input.CanvasInput;
import com.solnevan.c2.view.main.input.CanvasInputProvider;
import com.solnevan.c2.view.main.input.MyGestureListener;

public class AndroidCanvasInputProvider implements CanvasInputProvider
{
	/**
	 * One instance per provider, so getCanvasInput returns the listener fed by every multiplexer
	 * created here.
	 */
	private final MyGestureListener gestureListener;

	public AndroidCanvasInputProvider()
	{
		super();

		this.gestureListener = new MyGestureListener();
	}

	@Override
	public InputMultiplexer createInputMultiplexer(State state, Stage stage)
	{
		// The stage sees each event first, and later processors see it only if earlier ones leave
		// it unhandled.
		return new InputMultiplexer(stage,
				new GestureDetector(this.gestureListener),
				new BackButtonInputProcessor(state));
	}

	@Override
	public CanvasInput getCanvasInput()
	{
		return this.gestureListener;
	}
}
