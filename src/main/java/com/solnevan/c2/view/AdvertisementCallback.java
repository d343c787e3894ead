/*
 * Declares the two notifications, onSuccess and onExit, that AdvertisementController.showVideo
 * receives a listener for.
 */
package com.solnevan.c2.view;

public interface AdvertisementCallback {
    void onSuccess();

    void onExit();
}
