/*
 * Contract for screens that report their canvas width and height.
 */
package com.solnevan.c2.view.main.common;

public interface MainGameScreen {

    float getCanvasWidth();
    float getCanvasHeight();
}
