/*
 * Contract for a per-frame input source whose zoom factor is read and then reset.
 */
package com.solnevan.c2.view.main.input;

public interface CanvasInput {

  void resetInputState();

  float getZoomDelta();

}
