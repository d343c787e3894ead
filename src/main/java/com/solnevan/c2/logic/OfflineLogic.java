package com.solnevan.c2.logic;

import com.solnevan.c2.GlobalState;
import com.solnevan.c2.State;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.util.Log;

/**
 * Tracks banked offline time and the part of it already consumed, and decides when offline
 * processing may start. offlineMillis is the bank and offlineProgressMillis the amount used, so
 * the remaining time is their difference clamped at 0. subtractAppliedOfflineMillis folds the
 * consumed part back into the bank, and capOfflineMillis clamps it between 0 and the configured
 * maximum. Loading a save adds the time since the stored timestamp. Enabling and disabling offline
 * mode settle the bank before the flag changes.
 */
public class OfflineLogic {
	private final State state;

	public OfflineLogic(State state) {
		this.state = state;
	}

	public long getRemainingOfflineMillis() {
		return Math.max(0L,
				state.globalState.offlineMillis - state.globalState.offlineProgressMillis);
	}

	public long getRemainingOfflineMinutes() {
		return getRemainingOfflineMillis() / 60_000L;
	}

	public static String getFormattedOfflineTime(State state) {
		return getFormattedMillis(state.globalState.offlineMillis);
	}

	public static String getFormattedRemainingOfflineTime(State state) {
		long remainingOfflineMillis = Math.max(0L,
				state.globalState.offlineMillis - state.globalState.offlineProgressMillis);
		return getFormattedMillis(remainingOfflineMillis);
	}

	public static String getFormattedRemainingOfflineMinutes(State state) {
		long remainingOfflineMillis = Math.max(0L,
				state.globalState.offlineMillis - state.globalState.offlineProgressMillis);
		return getFormattedMinutes(remainingOfflineMillis);
	}

	/**
	 * Hours are not wrapped at 24. For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes,
	 * and 3,725 % 60 = 5 seconds.
	 */
	private static String getFormattedMillis(long millis) {
		int hours = (int) (millis / 3_600_000L);
		int minutes = (int) ((millis / 60_000L) % 60L);
		int seconds = (int) ((millis / 1000L) % 60L);
		return Formatter.formatElapsedTime(hours, minutes, seconds);
	}

	private static String getFormattedMinutes(long millis) {
		int hours = (int) (millis / 3_600_000L);
		int minutes = (int) ((millis / 60_000L) % 60L);
		return Formatter.formatElapsedMinutes(hours, minutes);
	}

	/**
	 * Time is added only when offline mode is off, the gap exceeds 5 seconds, and the option is
	 * enabled. Gaps of 5,000 ms or less are dropped.
	 */
	public void addOfflineMillisIfLargeEnough(long offlineMillis) {
		if (!this.state.globalState.offlineModeActive
				&& offlineMillis > 5_000L
				&& this.state.globalState.gameOptions.isOfflineProcessingEnabled()) {
			addOfflineMillis(offlineMillis);
		}
	}

	public boolean isOfflineAvailable() {
		// At least two minutes of offline time are required.
		return !this.state.globalState.offlineModeActive
				&& this.state.globalState.gameOptions.isOfflineProcessingEnabled()
				&& this.state.globalState.offlineMillis >= 120_000L;
	}

	public void startOfflineProcessing() {
		if (!isOfflineAvailable()) {
			return;
		}

		// enableOfflineMode can return without activating, so the view is notified only if the
		// flag was actually set.
		this.enableOfflineMode();
		if (this.state.globalState.offlineModeActive) {
			this.state.gameView.onOfflineModeEnabled();
		}
	}

	/**
	 * Settles consumed time first, so new time is added to the true remainder rather than to a
	 * bank that still counts used time.
	 */
	private void addOfflineMillis(long offlineMillis) {
		subtractAppliedOfflineMillis();

		this.state.globalState.offlineMillis += offlineMillis;
		capOfflineMillis();
	}

	/**
	 * Moves consumed progress out of the bank and resets progress to 0. For example, 600,000
	 * banked with 200,000 used leaves 400,000; if used is at least banked, the bank becomes 0. A
	 * negative bank is reset to 0.
	 */
	private void subtractAppliedOfflineMillis() {
		GlobalState globalState = this.state.globalState;

		if (globalState.offlineMillis > 0 && globalState.offlineProgressMillis > 0) {
			if (globalState.offlineMillis > globalState.offlineProgressMillis) {
				globalState.offlineMillis -= globalState.offlineProgressMillis;
			} else {
				globalState.offlineMillis = 0;
			}
			globalState.offlineProgressMillis = 0;
		} else if (globalState.offlineMillis == 0
				&& globalState.offlineProgressMillis > 0) {
			globalState.offlineProgressMillis = 0;
		} else if (globalState.offlineMillis < 0) {
			globalState.offlineMillis = 0;
		}
	}

	private void capOfflineMillis() {
		GlobalState globalState = this.state.globalState;
		// Clamps the bank to the range 0 to getMaxOfflineMillis().
		globalState.offlineMillis = Math.min(globalState.offlineMillis,
				SettingsValues.getMaxOfflineMillis());
		if (globalState.offlineMillis < 0) {
			globalState.offlineMillis = 0;
		}
	}

	public void disableOfflineMode() {
		Log.info("OfflineLogic.disableOfflineMode()");

		// The flag is cleared before the bank is settled, then the view is told and the game is
		// saved.
		this.state.globalState.offlineModeActive = false;
		subtractAppliedOfflineMillis();
		capOfflineMillis();

		this.state.gameView.onOfflineModeDisabled();
		this.state.saveManager.saveGame();
	}

	/**
	 * Unlike addOfflineMillisIfLargeEnough, this skips the 5-second and option checks. A timestamp
	 * later than the current clock gives a negative amount, which the cap then raises to 0.
	 */
	public void loadState() {
		long earnedOfflineMillis =
				System.currentTimeMillis() - this.state.globalState.offlineTimestamp;

		Log.info("OfflineLogic.loadState()"
				+ " earnedOfflineMillis: " + earnedOfflineMillis
				+ " (" + Formatter.formatElapsedTimeHours(earnedOfflineMillis) + ")");

		addOfflineMillis(earnedOfflineMillis);
	}

	private void enableOfflineMode() {
		Log.info("OfflineLogic.enableOfflineMode()");
		// Offline mode is refused after the game is won or before a party exists.
		if (this.state.getGameWorld().gameWon || !this.state.partyCreated) {
			Log.info("OfflineLogic.enableOfflineMode()"
					+ " No offline because gameWon or the party is not created.");
			return;
		}

		subtractAppliedOfflineMillis();
		capOfflineMillis();

		GlobalState globalState = this.state.globalState;
		if (globalState.offlineMillis == 0) {
			Log.info("OfflineLogic.enableOfflineMode()"
					+ " No offline because offlineMillis = 0.");
			return;
		}

		globalState.offlineModeActive = true;
		// Progress starts from 0 for the new offline session.
		globalState.offlineProgressMillis = 0L;
	}
}
