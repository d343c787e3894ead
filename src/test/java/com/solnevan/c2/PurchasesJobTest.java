package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.Transaction;
import com.solnevan.c2.model.iap.InAppPurchaseManager;
import com.solnevan.c2.model.reward.Reward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;

/**
 * Purchases, on the phone's purchases screen and the purchases tab of the tablet's info
 * screen: no more ads, the currency pack, walking speed and restore go to the billing stand-in,
 * which answers unpaid, so nothing is granted and the game goes on. Only the tests act as paid,
 * through the PurchaseObserver the game installs.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesJobTest {

    @Test
    public void purchasesOnPhone() {
        unpaidPurchases(true);
    }

    @Test
    public void purchasesOnTablet() {
        unpaidPurchases(false);
    }

    private static void unpaidPurchases(boolean portrait) {
        GameHarness game = openPurchases(portrait);
        State state = game.state();
        InAppPurchaseManager purchases = state.globalState.inAppPurchaseManager;
        String buy = state.lang.get("iap_view_purchase_button");
        for (int i = 0; i < 3; i++) {
            game.tap(game.labels(text -> buy.contentEquals(text)).get(i));
        }
        game.tap("purchases_restore_purchases_button");

        assertFalse(purchases.isNoMoreAdsPurchased());
        assertFalse(purchases.isCurrencyPackPurchased());
        assertFalse(purchases.isWalkingSpeedPurchased());
        assertEquals(3, game.labels(text -> buy.contentEquals(text)).size);
        assertTrue(game.showsText(state.lang.get("purchases_restore_purchases_status_finished")));
        assertTrue(game.showsText(notRestored(state, "iap_view_title_walking_speed")));

        long turn = state.getGameWorld().turnNumber;
        game.play(30);
        assertTrue(state.getGameWorld().turnNumber > turn);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * A paid purchase switches its card to the purchased text, turns every reward on for no more
     * ads, and is kept by the save into the next start.
     */
    @Test
    public void aPaidPurchaseShowsAsBoughtAndIsSaved() {
        GameHarness game = openPurchases(true);
        State state = game.state();
        InAppPurchaseManager purchases = state.globalState.inAppPurchaseManager;
        purchases.handlePurchase(transaction(InAppPurchaseManager.OFFER_ANDROID_IDENTIFIER_NO_MORE_ADS));
        game.frame();

        assertTrue(purchases.isNoMoreAdsPurchased());
        assertTrue(game.showsText(state.lang.get("iap_view_description_purchased")));
        assertFalse(game.showsText(state.lang.get("iap_view_description_no_more_ads")));
        for (Reward reward : state.globalState.rewards.getRewards()) {
            assertTrue(reward.isRewardActive());
        }

        state.saveManager.saveGame();
        InAppPurchaseManager restarted = GameHarness.start(true).state().globalState.inAppPurchaseManager;
        assertTrue(restarted.isNoMoreAdsPurchased());
        assertFalse(restarted.isCurrencyPackPurchased());
        assertFalse(restarted.isWalkingSpeedPurchased());
    }

    /**
     * A restore grants what the store returns, refuses reversed and unknown transactions, reports
     * each offer as already owned, restored or not restored, and reports a failed restore.
     */
    @Test
    public void restoreReportsEachOfferAndRefusesReversedOrUnknownTransactions() {
        GameHarness game = openPurchases(true);
        State state = game.state();
        InAppPurchaseManager purchases = state.globalState.inAppPurchaseManager;
        purchases.handlePurchase(transaction(InAppPurchaseManager.OFFER_ANDROID_IDENTIFIER_CURRENCY_PACK));
        game.frame();
        game.tap("purchases_restore_purchases_button");

        Transaction reversed = transaction(InAppPurchaseManager.OFFER_ANDROID_IDENTIFIER_WALKING_SPEED);
        reversed.setReversalTime(new Date());
        purchases.handleRestore(new Transaction[] {
                transaction(InAppPurchaseManager.OFFER_ANDROID_IDENTIFIER_NO_MORE_ADS), reversed, transaction("c2_unknown")});
        game.frame();

        assertTrue(purchases.isNoMoreAdsPurchased());
        assertFalse(purchases.isWalkingSpeedPurchased());
        assertTrue(game.showsText(state.lang.format("iap_view_restore_purchases_result_restored",
                state.lang.get("iap_view_title_no_more_ads"))));
        assertTrue(game.showsText(state.lang.format("iap_view_restore_purchases_result_already_owned",
                state.lang.get("iap_view_title_currency_pack"))));
        assertTrue(game.showsText(notRestored(state, "iap_view_title_walking_speed")));

        purchases.handleRestoreError(new RuntimeException("store unavailable"));
        game.frame();
        assertTrue(game.showsText(state.lang.get("purchases_restore_purchases_status_error")));
    }

    /** Phone: the purchases screen from the menu; tablet: the purchases tab of the info screen. */
    private static GameHarness openPurchases(boolean portrait) {
        GameHarness game = GameHarness.startWithParty(portrait, "fighter");
        game.tap(portrait ? "menu_title" : "menu_button_info");
        game.tap("info_tab_iap");
        return game;
    }

    private static String notRestored(State state, String titleKey) {
        return state.lang.format("iap_view_restore_purchases_result_not_restored", state.lang.get(titleKey));
    }

    /** What Google Play reports for a paid offer. */
    private static Transaction transaction(String identifier) {
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName("GooglePlay");
        transaction.setPurchaseTime(new Date());
        return transaction;
    }
}
