/*
 * Posts a task to the libGDX thread; if Gdx.app is not set yet, it tries once more from the
 * Android UI thread and logs an error if it is still missing.
 */
package com.solnevan.c2;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.Gdx;

public class AndroidThreadUtil {
	public static void runOnGdxThread(Activity activity, Runnable task) {
		if (Gdx.app != null) {
			Gdx.app.postRunnable(task);
		} else {
			activity.runOnUiThread(() -> {
                if (Gdx.app != null) {
                    Gdx.app.postRunnable(task);
                } else {
                    Log.e("AndroidThreadUtil", "Failed to run stuff on GDX OPEN GL thread.");
                }
            });
		}
	}
}
