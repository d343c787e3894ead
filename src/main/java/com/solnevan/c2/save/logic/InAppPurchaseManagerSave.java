/*
 * Saves, loads and merges three in-app purchase flags. A purchased flag is written as its key
 * holding a fixed integer, and a flag that is not purchased is left out of the object. Loading
 * treats a flag as purchased only when the stored integer equals that exact constant. Merging
 * keeps a purchase if either save has it.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnevan.c2.model.iap.InAppPurchaseManager;
import com.solnevan.c2.save.Save;
import com.solnevan.c2.util.Log;

public class InAppPurchaseManagerSave {

	private static final String NO_MORE_ADS = "nma";
	private static final int NO_MORE_ADS_TRUE = 483385;
	private static final String CURRENCY_PACK = "cur";
	private static final int CURRENCY_PACK_TRUE = 295593;
	private static final String WALKING_SPEED = "ws";
	private static final int WALKING_SPEED_TRUE = 928403;

	public static JsonElement generateSaveState(InAppPurchaseManager iapm) {
		JsonObject state = new JsonObject();
		if (iapm.isNoMoreAdsPurchased()) {
			state.addProperty(NO_MORE_ADS, NO_MORE_ADS_TRUE);
		}
		if (iapm.isCurrencyPackPurchased()) {
			state.addProperty(CURRENCY_PACK, CURRENCY_PACK_TRUE);
		}
		if (iapm.isWalkingSpeedPurchased()) {
			state.addProperty(WALKING_SPEED, WALKING_SPEED_TRUE);
		}
		return state;
	}

	/**
	 * A null section leaves all three flags unchanged. Otherwise each flag is set explicitly, so
	 * any stored value other than its exact constant clears it.
	 */
	public static void loadSaveState(InAppPurchaseManager iapm, JsonObject saveState) {
		if (saveState == null) {
			return;
		}
		iapm.setNoMoreAdsPurchased(Save.getInt(saveState, NO_MORE_ADS) == NO_MORE_ADS_TRUE);
		iapm.setCurrencyPackPurchased(Save.getInt(saveState, CURRENCY_PACK) == CURRENCY_PACK_TRUE);
		iapm.setWalkingSpeedPurchased(Save.getInt(saveState, WALKING_SPEED) == WALKING_SPEED_TRUE);
	}

	/**
	 * When only one side exists, that side's object is returned as it is; with neither, an empty
	 * object means nothing is purchased. With both, each flag is the OR of the two sides: ads
	 * removed only on remote plus the currency pack only on local gives a merged object holding
	 * both.
	 */
	public static JsonObject generateMergedState(JsonObject localState, JsonObject remoteState) {
		if (localState == null && remoteState == null) {
			Log.info("InAppPurchaseManagerSave.generateMergedState() local and remote both null");
			return new JsonObject();
		} else if (localState != null && remoteState == null) {
			Log.info("InAppPurchaseManagerSave.generateMergedState() remote null");
			return localState;
		} else if (localState == null) {
			Log.info("InAppPurchaseManagerSave.generateMergedState() local null");
			return remoteState;
		}

		JsonObject mergedState = new JsonObject();

		// Merge no more ads
		boolean localNoMoreAds = (Save.getInt(localState, NO_MORE_ADS) == NO_MORE_ADS_TRUE);
		boolean remoteNoMoreAds = (Save.getInt(remoteState, NO_MORE_ADS) == NO_MORE_ADS_TRUE);
		if (localNoMoreAds || remoteNoMoreAds) {
			mergedState.addProperty(NO_MORE_ADS, NO_MORE_ADS_TRUE);
		}

		// Merge currency pack
		boolean localCurrencyPack = (Save.getInt(localState, CURRENCY_PACK) == CURRENCY_PACK_TRUE);
		boolean remoteCurrencyPack = (Save.getInt(remoteState, CURRENCY_PACK) == CURRENCY_PACK_TRUE);
		if (localCurrencyPack || remoteCurrencyPack) {
			mergedState.addProperty(CURRENCY_PACK, CURRENCY_PACK_TRUE);
		}

		// Merge walking speed purchase
		boolean localWalkingSpeed = (Save.getInt(localState, WALKING_SPEED) == WALKING_SPEED_TRUE);
		boolean remoteWalkingSpeed = (Save.getInt(remoteState, WALKING_SPEED) == WALKING_SPEED_TRUE);
		if (localWalkingSpeed || remoteWalkingSpeed) {
			mergedState.addProperty(WALKING_SPEED, WALKING_SPEED_TRUE);
		}

		return mergedState;
	}
}
