/*
 * Turns mouse-wheel scrolling into a zoom factor for CanvasInputHandler, which keeps it until the
 * next reset.
 */
package com.solnevan.c2.view.main.input;

import com.badlogic.gdx.InputAdapter;

public class MyInputProcessor extends InputAdapter implements CanvasInput {

  private float zoomDelta;

  @Override
  public boolean scrolled(float amountX, float amountY) {
    // Scroll down is 1.
    // Scroll up is -1.
    if (amountY > 0) {
      // Each downward step scales the factor by 0.95, so amountY 2 gives 0.9025. Scrolling up
      // gives the reciprocal, so -2 gives about 1.108, and one step up followed by one step down
      // cancels out.
      zoomDelta = (float) Math.pow(0.95f, amountY);
    } else if (amountY < 0) {
      zoomDelta = 1.0f / (float) Math.pow(.95f, -amountY);
    }
    return true;
  }

  @Override
  public void resetInputState() {
    zoomDelta = 0;
  }

  @Override
  public float getZoomDelta() {
    return zoomDelta;
  }
}
