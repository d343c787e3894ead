/*
 * Hosts the libGDX game in an Android activity and connects the platform services to it. onCreate
 * initializes the Play Games SDK, then builds the player connection and the cloud-save API and
 * registers the API as a connection listener. It then passes ads, purchases, this activity (as
 * rotation controller and event tracker), input, the connection and cloud save into Game, and
 * starts it in immersive mode. The current orientation is kept in a field that configuration
 * changes update and forward to the game thread. Each resume asks the connection for a silent
 * sign-in.
 */
package com.solnevan.c2;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.android.gms.games.PlayGamesSdk;
import com.solnevan.c2.view.ScreenRotationController;

public class AndroidLauncher
        extends AndroidApplication
        implements ScreenRotationController, EventTracker {
    private static final boolean TEST_MODE = false ;
    private static final String TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String REAL_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Chosen at compile time from TEST_MODE. With TEST_MODE false, REAL_AD_UNIT_ID is the value
     * given to the ad controller.
     */
    private static final String AD_UNIT_ID = TEST_MODE ? TEST_AD_UNIT_ID : REAL_AD_UNIT_ID;

    private Game game ;
    private PurchaseManager purchaseManager;
    private AndroidPlayerConnection playerConnection;
    private boolean portraitOrientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("AndroidLauncher", "onCreate() PlayGamesSdk.initialize");
        // Runs before any Play Games object is built below, including the snapshot client that the
        // cloud-save API obtains once connected.
        PlayGamesSdk.initialize(this);

        Log.i("AndroidLauncher", "onCreate() AndroidAdvertisementController");
        AndroidAdvertisementController adController = new AndroidAdvertisementController(this, AD_UNIT_ID);

        // The starting orientation is recorded so that onConfigurationChanged forwards only real
        // portrait/landscape flips.
        portraitOrientation = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        playerConnection = new AndroidPlayerConnection(this);
        AndroidCloudSaveApi cloudSaveApi = new AndroidCloudSaveApi(this, playerConnection);
        // Registered before Game is built and before any resume-triggered sign-in, so the API
        // learns of the first connection and can create its snapshot client.
        playerConnection.addConnectionListener(cloudSaveApi);

        purchaseManager = new PurchaseManagerGoogleBilling(this);
        game = new Game(adController, purchaseManager, this, this, new AndroidCanvasInputProvider(),
                playerConnection, cloudSaveApi);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        initialize(game, config);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean newPortraitOrientation = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        // Other configuration changes, and changes that keep the same orientation, update nothing
        // and do not notify the game.
        if (newPortraitOrientation != portraitOrientation) {
            portraitOrientation = newPortraitOrientation;

            // The game is notified on its own thread rather than on the Android UI thread that
            // delivers configuration changes.
            AndroidThreadUtil.runOnGdxThread(this,() -> game.onPortraitOrientationChange());
        }
    }

    /**
     * All events are discarded.
     */
    @Override
    public void trackEvent(String category, String action) {
        // NOOP
    }

    @Override
    public boolean isScreenRotationSupported() {
        return true;
    }

    @Override
    public void setScreenToVerticalOnly() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void setScreenToHorizontalOnly() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void setScreenToSensor() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public boolean isPortraitOrientation() {
        return portraitOrientation;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a player who signed in elsewhere or lost the
        // connection is retried without a prompt.
        if (playerConnection != null) {
            playerConnection.signInSilentlyFromResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
