/*
 * Turns pinch gestures into a damped zoom factor for CanvasInputHandler. Fling, tap, touch-down,
 * pan and pan-stop are consumed by returning true and have no other effect.
 */
package com.solnevan.c2.view.main.input;

import com.badlogic.gdx.input.GestureDetector;

public class MyGestureListener extends GestureDetector.GestureAdapter implements CanvasInput {

  private float zoomDelta;

  @Override
  public void resetInputState() {
    zoomDelta = 0;
  }

  @Override
  public float getZoomDelta() {
    return zoomDelta;
  }

  @Override
  public boolean fling(float velocityX, float velocityY, int button) {
    return true;
  }

  @Override
  public boolean tap(float x, float y, int count, int button) {
    return true;
  }

  @Override
  public boolean touchDown(float x, float y, int pointer, int button) {
    return true;
  }

  @Override
  public boolean pan(float x, float y, float deltaX, float deltaY) {
    return true;
  }

  @Override
  public boolean panStop(float x, float y, int pointer, int button) {
    return true;
  }

  @Override
  public boolean zoom(float initialDistance, float distance) {
    // A pinch whose distance is unchanged or zero is skipped. The stored factor stays as it was,
    // and returning false lets the event pass on.
    if ((initialDistance != distance) && (distance != 0)) {
      // (13 + r) / 14 equals 1 + (r - 1) / 14, so the pinch ratio r moves the factor only a
      // fourteenth as far from 1. Doubling the finger distance gives 15 / 14, about 1.071, and
      // halving it gives 13.5 / 14, about 0.964.
      float scale = 13.0f + distance / initialDistance;
      zoomDelta =  scale / 14.0f;
      return true;
    }
    return false;
  }

}
