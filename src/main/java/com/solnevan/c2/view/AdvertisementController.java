/*
 * Declares the advertisement operations callers use: loading and status checks, showing with an
 * AdvertisementCallback, resume, turn and save-load hooks, and error reporting.
 */
package com.solnevan.c2.view;

import com.solnevan.c2.State;

public interface AdvertisementController {
    void reloadVideo();

    boolean isVideoLoaded();

    boolean isVideoPlaying();

    void showVideo(AdvertisementCallback advertisementCallback);

    void onUserResume();

    void updateForTurn();

    void onSaveLoad(State state);

    boolean isError();

    String getErrorMessage();
}
