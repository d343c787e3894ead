/*
 * Holds state that spans the whole game rather than one world: a lazily created game id, the
 * offline catch-up counters, the victory count, the options, the statistics, and the managers
 * built from the State passed in. The game id is generated on first read and ignores empty
 * replacements.
 */
package com.solnevan.c2;

import com.badlogic.gdx.pay.PurchaseManager;
import com.solnevan.c2.model.achievement.AchievementManager;
import com.solnevan.c2.model.automation.AutomationManager;
import com.solnevan.c2.model.challenge.GlobalChallengeStatistics;
import com.solnevan.c2.model.iap.InAppPurchaseManager;
import com.solnevan.c2.model.points.PointManager;
import com.solnevan.c2.model.reward.Rewards;
import com.solnevan.c2.model.save.SaveMetadata;
import com.solnevan.c2.model.statistics.TotalGameStatistics;
import com.solnevan.c2.model.statistics.VictoryStatistics;
import com.solnevan.c2.util.UniqueIdGenerator;

public class GlobalState {
    /**
     * Null or empty means the id is unset; getGameId() fills it on first read.
     */
    private String gameId;

    public boolean gameInitialized;

    // Offline state.
    public boolean offlineModeActive;
    /**
     * Set to the wall-clock time at construction.
     */
    public long offlineTimestamp;
    /**
     * offlineMillis is the total offline time to replay; Game.processFrame() raises
     * offlineProgressMillis in 250 ms steps until it reaches that total.
     */
    public long offlineMillis = 0L;
    public long offlineProgressMillis = 0L;

    // Statistics for how many times the game was won.
    public int victoryCount = 0;

    public final GameOptions gameOptions = new GameOptions();
    public final VictoryStatistics victoryStatistics = new VictoryStatistics();
    public final TotalGameStatistics totalStatistics = new TotalGameStatistics();
    public final GlobalChallengeStatistics challengeStatistics;
    public final Rewards rewards;
    public final PointManager pointManager;
    public final AchievementManager achievementManager;
    public final AutomationManager automationManager;
    public final SaveMetadata saveMetadata;
    public final InAppPurchaseManager inAppPurchaseManager;

    /**
     * Package-private. The rewards are built before the in-app purchase manager because that
     * manager receives this.rewards.
     */
    GlobalState(State state, PurchaseManager purchaseManager) {
        this.challengeStatistics = new GlobalChallengeStatistics(state);
        this.rewards = new Rewards(state);
        this.pointManager = new PointManager(state);
        this.achievementManager = new AchievementManager(state);
        this.automationManager = new AutomationManager(state);
        this.saveMetadata = new SaveMetadata();
        this.inAppPurchaseManager = new InAppPurchaseManager(purchaseManager, this.rewards);

        // Puts the offline fields in their starting state; the counters repeat their field
        // initializers.
        this.offlineModeActive = false;
        this.offlineTimestamp = System.currentTimeMillis();
        this.offlineMillis = 0L;
        this.offlineProgressMillis = 0L;
    }

    private void generateGameId() {
        this.gameId = new UniqueIdGenerator().generateId();
    }

    public void ensureGameIdExists() {
        if (this.gameId == null || this.gameId.isEmpty()) {
            this.generateGameId();
        }
    }

    /**
     * Checks for a game ID without generating one, unlike {@link #ensureGameIdExists()}.
     *
     * @return {@code true} if game ID does not exist
     */
    public boolean isGameIdUnset() {
        // Reads the field directly, so it never generates an id as a side effect.
        return this.gameId == null || this.gameId.isEmpty();
    }

    public String getGameId() {
        // Generates and keeps an id first if none is set, so repeated calls return the same id.
        this.ensureGameIdExists();
        return this.gameId;
    }

    public void setGameId(String newId) {
        // Null or empty input is ignored, so an existing id can't be cleared through this setter.
        if (newId == null || newId.isEmpty()) {
            return;
        }
        this.gameId = newId;
    }
}
