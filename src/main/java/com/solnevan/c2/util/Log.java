/*
 * Sends info and error messages to the libGDX application log when one is running, otherwise to
 * standard output, and records every message in the shared RecentLogs buffer.
 */
package com.solnevan.c2.util;

import com.badlogic.gdx.Gdx;
import com.solnevan.c2.model.log.RecentLogs;

public class Log {
	public static final RecentLogs recentLogs = new RecentLogs();

	public static void info(String info) {
		if (Gdx.app != null) {
			Gdx.app.log("INFO", info);
		} else {
			System.out.println("INFO: " + info);
		}
		recentLogs.addInfo(info);
	}

	public static void error(String error, Throwable throwable) {
		if (Gdx.app != null) {
			Gdx.app.log("ERROR", error, throwable);
		} else {
			System.out.println("ERROR: " + error);
			// Without Gdx.app, printStackTrace writes the trace to standard error.
			throwable.printStackTrace();
		}
		recentLogs.addError(error, throwable);
	}

	public static void error(String error) {
		if (Gdx.app != null) {
			Gdx.app.log("ERROR", error);
		} else {
			System.out.println("ERROR: " + error);
		}
		recentLogs.addError(error);
	}

	public static void clearLogs() {
		recentLogs.clear();
	}
}
