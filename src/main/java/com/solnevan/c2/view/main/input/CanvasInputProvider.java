/*
 * Supplies the input multiplexer that a screen installs for its stage, and the CanvasInput that a
 * CanvasInputHandler reads zoom from.
 */
package com.solnevan.c2.view.main.input;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.solnevan.c2.State;

public interface CanvasInputProvider {

  InputMultiplexer createInputMultiplexer(State state, Stage stage);

  CanvasInput getCanvasInput();

}
