package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.solnevan.c2.logic.OfflineLogic;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.view.GameScreenView;
import com.solnevan.c2.view.offline.common.OfflineProgressBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Offline progress: time away (between frames, or between a save and the next start) is
 * stored as offline time; the main screen's offline button opens the offline screen, which shows
 * progress and statistics while the game catches up in steps; "stop" returns to the main screen
 * and keeps the unused time; a catch-up that uses all the time ends by itself. Short gaps are not
 * stored and the stored time is capped.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobTest {
    private static final long MINUTE = 60 * 1000L;
    /** Game time one catch-up frame plays: 150 steps of 250 ms. */
    private static final long STEP_PER_FRAME = 150 * 250L;

    @Test
    public void catchUpOnPhone() {
        catchUpAndStop(true);
    }

    @Test
    public void catchUpOnTablet() {
        catchUpAndStop(false);
    }

    private static void catchUpAndStop(boolean portrait) {
        GameHarness game = GameHarness.start(portrait);
        State state = createParty(game);
        SystemClock.sleep(10 * MINUTE);
        game.frame();
        assertEquals(10 * MINUTE, state.globalState.offlineMillis);
        assertTrue(game.showsText(OfflineLogic.getFormattedOfflineTime(state)));

        long turn = state.getGameWorld().turnNumber;
        game.tap("main_offline_button");
        assertEquals(GameScreenView.OFFLINE, game.screen());
        assertTrue(game.showsText(state.lang.get("offline_monster_kills")));
        game.frames(4);
        assertEquals(GameScreenView.OFFLINE, game.screen());
        long progress = state.globalState.offlineProgressMillis;
        assertTrue(progress > 0 && progress < 10 * MINUTE);
        assertTrue(state.getGameWorld().turnNumber > turn);
        assertEquals(100 * progress / (10 * MINUTE), game.actors(OfflineProgressBarView.class).first().getProgressPercent());

        game.tap("offline_cancel_button");
        assertEquals(GameScreenView.MAIN, game.screen());
        assertFalse(state.globalState.offlineModeActive);
        long unused = state.globalState.offlineMillis;
        assertTrue(unused > 0 && unused <= 10 * MINUTE - progress);
        assertEquals(0, (10 * MINUTE - unused) % STEP_PER_FRAME);
        assertEquals(Collections.emptyList(), game.loggedExceptions());

        // Stopping saved the game: an hour away before the next start adds to the unused time.
        SystemClock.sleep(60 * MINUTE);
        GameHarness restarted = GameHarness.start(portrait);
        state = restarted.state();
        assertEquals(GameScreenView.MAIN, restarted.screen());
        // Starting the game takes a few milliseconds of device time as well.
        assertEquals(60 * MINUTE + unused, state.globalState.offlineMillis, 1000);
        restarted.frame();
        restarted.tap("main_offline_button");
        restarted.frameUntil(() -> restarted.screen() == GameScreenView.MAIN, 200);
        assertEquals(0, state.globalState.offlineMillis);
        assertFalse(state.offlineLogic.isOfflineAvailable());
    }

    @Test
    public void shortGapsAreIgnoredAndTheStoredTimeIsCapped() {
        GameHarness game = GameHarness.start(true);
        State state = createParty(game);
        SystemClock.sleep(5000);
        game.frame();
        assertEquals(0, state.globalState.offlineMillis);

        SystemClock.sleep(MINUTE);
        game.frame();
        assertEquals(MINUTE, state.globalState.offlineMillis);
        assertFalse(game.showsText(state.lang.get("main_offline_button")));

        SystemClock.sleep(10 * 60 * MINUTE);
        game.frame();
        assertEquals(SettingsValues.getMaxOfflineMillis(), state.globalState.offlineMillis);
        assertTrue(game.showsText(state.lang.get("main_offline_button")));
    }

    @Test
    public void statisticsCountWhatHappenedDuringTheCatchUp() {
        GameHarness game = GameHarness.start(false);
        State state = createParty(game);
        SystemClock.sleep(30 * MINUTE);
        game.frame();
        long kills = state.runStatistics.getDirectKills();
        game.tap("main_offline_button");
        game.frames(15);
        // BACK leaves the catch-up's screen showing, still counting from the catch-up's start.
        game.pressBack();
        assertEquals(GameScreenView.OFFLINE, game.screen());
        game.frames(15);
        long killsOffline = state.runStatistics.getDirectKills() - kills;
        assertTrue(killsOffline > 0);
        // Each row of the statistics panel is its name, then its value.
        Label name = game.label("offline_monster_kills");
        Group panel = name.getParent();
        Label value = (Label) panel.getChild(panel.getChildren().indexOf(name, true) + 1);
        assertEquals(Formatter.formatSmall(killsOffline), value.getText().toString());
    }

    private static State createParty(GameHarness game) {
        game.createParty("fighter");
        return game.state();
    }
}
