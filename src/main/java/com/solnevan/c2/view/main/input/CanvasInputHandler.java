/*
 * Applies the zoom collected by a CanvasInput to the shared projection, then clears that input so
 * each zoom event is applied only once.
 */
package com.solnevan.c2.view.main.input;

import com.solnevan.c2.State;

public class CanvasInputHandler {

  private final State state;
  private final CanvasInput canvasInput;

  public CanvasInputHandler(State state, CanvasInput canvasInput) {
    this.state = state;
    this.canvasInput = canvasInput;
  }

  public void handleInput() {
    // Handle zooming.
    float zoomDelta = canvasInput.getZoomDelta();
    // Zero is the reset value and means no zoom arrived since the last call; any other value is
    // passed on unchanged as a factor.
    if (zoomDelta != 0) {
      state.projection.applyZoomDelta(zoomDelta);
    }

    canvasInput.resetInputState();
  }

}
