package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.solnevan.c2.model.iap.InAppPurchaseManager;
import com.solnevan.c2.model.gameWorld.WorldIdentifier;
import com.solnevan.c2.model.reward.Reward;
import com.solnevan.c2.view.GameScreenView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * Rewards for watching an ad: on the rewards screen the ad is ready without "retry", watching it shows
 * the resume screen while it plays and then grants the reward; a granted reward runs out with game
 * time; with "no more ads" owned (the test acts as the billing store) every reward is on, the
 * buttons toggle rewards directly (in the challenge world only those it supports can be switched on)
 * and active rewards never run out.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

    @Test
    public void watchAnAdOnPhone() {
        watchAnAd(GameHarness.start(true));
    }

    @Test
    public void watchAnAdOnTablet() {
        watchAnAd(GameHarness.start(false));
    }

    private static void watchAnAd(GameHarness game) {
        State state = createPartyAndOpenRewards(game);
        Reward reward = state.globalState.rewards.getRewards().get(0);
        // A first start requests the ad by itself.
        assertTrue(game.showsText(state.lang.get("rewards_ad_status_ok")));

        long earned = state.runStatistics.getRewardsEarned();
        game.tap(rewardButton(game, reward));
        assertEquals(GameScreenView.RESUME, game.screen());
        game.frames(2);
        assertEquals(GameScreenView.REWARDS, game.screen());
        assertTrue(reward.isRewardActive());
        assertEquals(earned + 1, state.runStatistics.getRewardsEarned());
        assertTrue(game.showsText(reward.getRewardTitle()));
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    @Test
    public void grantedRewardRunsOutWithGameTime() {
        GameHarness game = GameHarness.start(true);
        State state = createPartyAndOpenRewards(game);
        Reward reward = state.globalState.rewards.getRewards().get(0);
        game.tap(rewardButton(game, reward));
        game.frames(2);
        assertTrue(reward.isRewardActive());

        catchUpThreeHours(game);
        assertFalse(reward.isRewardActive());
    }

    @Test
    public void noMoreAdsTogglesRewardsThatNeverRunOut() {
        GameHarness game = GameHarness.start(false);
        State state = createPartyAndOpenRewards(game);
        buyNoMoreAds(game);

        List<Reward> rewards = state.globalState.rewards.getRewards();
        assertTrue(rewards.stream().allMatch(Reward::isRewardActive));
        assertTrue(game.showsText(state.lang.get("no_ads_purchased1")));
        Reward reward = rewards.get(0);
        game.tap(rewardButton(game, reward));
        assertFalse(reward.isRewardActive());
        game.tap(rewardButton(game, reward));
        assertTrue(reward.isRewardActive());

        catchUpThreeHours(game);
        assertTrue(rewards.stream().allMatch(Reward::isRewardActive));
    }

    /** In the challenge world, a reward that the world doesn't support can't be switched on. */
    @Test
    public void noMoreAdsLeavesUnsupportedRewardsOffInTheChallenge() {
        GameHarness game = GameHarness.start(false);
        State state = createPartyAndOpenRewards(game);
        buyNoMoreAds(game);
        ChallengeJobTest.winClassicGame(game);
        ChallengeJobTest.openChallengeStats(game);
        game.tap("challenge_accept_button");
        game.tap("menu_button_rewards");

        Reward reward = state.globalState.rewards.getRewards().stream()
                .filter(unsupported -> !unsupported.isWorldSupported(WorldIdentifier.CHALLENGE)).findFirst().get();
        assertTrue(reward.isRewardActive());
        game.tap(rewardButton(game, reward));
        assertFalse(reward.isRewardActive());
        game.tap(rewardButton(game, reward));
        assertFalse(reward.isRewardActive());
    }

    /** The test acts as the billing store and grants "no more ads". */
    private static void buyNoMoreAds(GameHarness game) {
        Transaction transaction = new Transaction();
        transaction.setStoreName("GooglePlay");
        transaction.setIdentifier(InAppPurchaseManager.OFFER_ANDROID_IDENTIFIER_NO_MORE_ADS);
        game.state().globalState.inAppPurchaseManager.handlePurchase(transaction);
        game.frame();
    }

    private static State createPartyAndOpenRewards(GameHarness game) {
        State state = game.state();
        game.createParty("fighter");
        if (game.isPortrait()) {
            game.tap("menu_title");
        }
        game.tap("menu_button_rewards");
        assertEquals(GameScreenView.REWARDS, game.screen());
        return state;
    }

    /** The button in the reward's row, below its description. */
    private static Actor rewardButton(GameHarness game, Reward reward) {
        String description = reward.getTitleAndDescription();
        return ((Group) game.label(description::contentEquals, description).getParent()).getChild(1);
    }

    /** Three hours away, then the main screen's offline button catches the game up. */
    private static void catchUpThreeHours(GameHarness game) {
        game.pressBack();
        SystemClock.sleep(3 * 60 * 60 * 1000L);
        game.frame();
        game.tap("main_offline_button");
        game.frameUntil(() -> !game.state().globalState.offlineModeActive, 400);
    }
}
