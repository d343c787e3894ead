/*
 * Contract for querying and locking orientation: sensor-driven, landscape only, or portrait only.
 */
package com.solnevan.c2.view;

public interface ScreenRotationController {

    boolean isScreenRotationSupported();

    void setScreenToSensor();

    void setScreenToHorizontalOnly();

    void setScreenToVerticalOnly();

    boolean isPortraitOrientation();
}
