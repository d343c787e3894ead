package com.solnevan.c2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.SnapshotStore;
import com.solnevan.c2.save.cloud.CloudSaveManager;
import com.solnevan.c2.save.cloud.CloudSaveManagerStatus;
import com.solnevan.c2.save.cloud.CloudSaveTask;
import com.solnevan.c2.save.cloud.CloudSaveTaskState;
import com.solnevan.c2.view.GameScreen;
import com.solnevan.c2.view.GameScreenView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * Cloud saves, on the phone's cloud screen and the cloud tab of the tablet's info screen:
 * sign in, sync (upload and download), choose the local or the cloud save of a slot, finish or
 * cancel, delete the cloud save; a downloaded save reloads the game. Cloud tasks run on the game's
 * executor thread and report back through posted runnables, so the tests run frames while they
 * wait.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSavesJobTest {
    private static final int MAX_WAIT_FRAMES = 20000;
    private static final CloudSaveTaskState DONE = CloudSaveTaskState.SUCCESSFUL_COMPLETION;
    private static final CloudSaveTaskState FAILED = CloudSaveTaskState.ERROR;

    @Before
    public void emptyCloud() {
        SnapshotStore.reset();
    }

    @After
    public void signInByDefault() {
        PlayGames.setSignInOutcome(true, null);
    }

    @Test
    public void cloudSavesOnPhone() {
        cloudSaves(true);
    }

    @Test
    public void cloudSavesOnTablet() {
        cloudSaves(false);
    }

    private static void cloudSaves(boolean portrait) {
        PlayGames.setSignInOutcome(false, null);
        GameHarness game = GameHarness.startWithParty(portrait, "fighter");
        State state = game.state();
        openCloud(game);
        PlayGames.setSignInOutcome(true, null);
        game.tap("common_sign_in");
        game.play(30);

        // The first sync uploads the only slot.
        long uploadedTurn = state.getGameWorld().turnNumber;
        sync(game);
        assertTrue(game.showsText(state.lang.get("cloud_save_slot_eval_local_only")));
        finish(game);
        assertEquals(List.of(DONE, DONE, DONE, DONE), taskStates(state));
        assertEquals(1, cloudSaves().getCount());
        long uploadedProgress = cloudSaves().get(0).getProgressValue();
        tapLast(game, "cloud_save_tasks_finished");

        // Cancelling a sync uploads nothing.
        game.play(60);
        assertTrue(state.getGameWorld().turnNumber > uploadedTurn);
        sync(game);
        game.tap("info_cancel_button");
        assertTrue(game.showsText(state.lang.get("cloud_save_view_synchronize_with_cloud")));
        assertEquals(uploadedProgress, cloudSaves().get(0).getProgressValue());

        // The slot has moved on here; keeping the cloud save downloads it and reloads the game.
        sync(game);
        assertTrue(game.showsText(state.lang.get("cloud_save_confirm_summary_local")));
        game.tap("cloud_save_button_select");
        assertTrue(game.showsText(state.lang.get("cloud_save_confirm_summary_remote")));
        finish(game);
        assertEquals(List.of(DONE, DONE, DONE, DONE), taskStates(state));
        assertEquals(uploadedTurn, state.getGameWorld().turnNumber);
        assertEquals(portrait ? GameScreenView.CLOUD : GameScreenView.INFO, game.screen());

        tapLast(game, "cloud_save_tasks_finished");
        game.tap("cloud_save_view_clear_remote_save");
        assertTrue(game.showsText(state.lang.get("cloud_save_view_clear_remote_save_confirm")));
        // The confirm button has the same text.
        game.tap("cloud_save_view_clear_remote_save");
        waitUntilIdle(game);
        assertEquals(List.of(DONE), taskStates(state));
        assertEquals(0, cloudSaves().getCount());

        game.play(30);
        assertTrue(state.getGameWorld().turnNumber > uploadedTurn);
        assertEquals(Collections.emptyList(), game.loggedExceptions());
    }

    /**
     * A slot that only the cloud holds, uploaded from another install, is written to this
     * install's saves and can be loaded there, while this install's own game stays current.
     */
    @Test
    public void aSlotFromAnotherInstallIsAddedToTheLocalSaves() {
        GameHarness first = GameHarness.startWithParty(true, "fighter");
        openCloud(first);
        sync(first);
        finish(first);

        Preferences saves = Gdx.app.getPreferences("C2");
        saves.clear();
        saves.flush();
        GameHarness second = GameHarness.startWithParty(true, "rogue");
        State state = second.state();
        String currentSaveId = state.globalState.saveMetadata.getCurrentSaveId();
        openCloud(second);
        sync(second);
        assertTrue(second.showsText(state.lang.get("cloud_save_slot_eval_remote_only")));
        assertTrue(second.showsText(state.lang.get("cloud_save_slot_eval_local_only")));
        finish(second);

        assertEquals(currentSaveId, state.globalState.saveMetadata.getCurrentSaveId());
        assertEquals(2, state.globalState.saveMetadata.getSaveSlotSummaryList().size());
        second.tap("menu_title");
        second.tap("info_tab_saves");
        second.tap("save_view_button_load_save");
        second.frame();
        assertEquals(state.lang.get("character_class_description_fighter_class_name"),
                state.adventurers.get(0).getCharacterClassName());
    }

    /**
     * The store refuses an upload with less progress than the cloud save, so a save another
     * install uploaded after this sync listed the cloud saves is kept: the upload fails, the
     * remaining tasks fail without reloading the game, and the queue goes on. The next sync ranks
     * its upload above the listed save and succeeds.
     */
    @Test
    public void aCloudSaveUploadedDuringTheSyncIsNotOverwritten() {
        GameHarness game = GameHarness.startWithParty(true, "fighter");
        State state = game.state();
        openCloud(game);
        sync(game);
        commitCloudSave(50);
        GameScreen screen = game.currentScreen();
        finish(game);

        assertEquals(List.of(DONE, FAILED, FAILED, FAILED), taskStates(state));
        assertEquals(50, cloudSaves().get(0).getProgressValue());
        game.labelStartingWith(state.lang.format("cloud_save_task_error_failed_to_save_to_cloud", ""));
        assertSame(screen, game.currentScreen());

        tapLast(game, "cloud_save_tasks_finished");
        sync(game);
        finish(game);
        assertEquals(List.of(DONE, DONE, DONE, DONE), taskStates(state));
        assertEquals(51, cloudSaves().get(0).getProgressValue());
    }

    /** Phone: the cloud screen from the menu; tablet: the cloud tab of the info screen. */
    private static void openCloud(GameHarness game) {
        game.tap(game.isPortrait() ? "menu_title" : "menu_button_info");
        game.tap("cloud_save_view_title");
    }

    /** Saves and runs phase one of a sync: list, download and compare. */
    private static void sync(GameHarness game) {
        CloudSaveManager manager = game.state().cloudSaveManager;
        game.tap("cloud_save_view_synchronize_with_cloud");
        frameUntilCloud(game, manager::isPhaseOneComplete);
        game.frame();
    }

    /**
     * Phase two: save here, upload, reload and clean up. A reload rebuilds the views, and the
     * tablet's info screen then opens on its first tab, so the cloud tab is chosen again.
     */
    private static void finish(GameHarness game) {
        game.tap("cloud_save_view_complete_cloud_save");
        waitUntilIdle(game);
        if (!game.isPortrait()) {
            game.tap("cloud_save_view_title");
        }
    }

    private static void waitUntilIdle(GameHarness game) {
        CloudSaveManager manager = game.state().cloudSaveManager;
        frameUntilCloud(game, () -> manager.getStatus() == CloudSaveManagerStatus.IDLE);
        // A reload set by the last tasks runs on the next frame.
        game.frame();
    }

    /**
     * A frame can take less than 0.1 ms, less than the executor thread may need for a task, so
     * each frame that finds the condition unmet also waits a millisecond.
     */
    private static void frameUntilCloud(GameHarness game, BooleanSupplier condition) {
        game.frameUntil(() -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            LockSupport.parkNanos(1_000_000L);
            return false;
        }, MAX_WAIT_FRAMES);
    }

    /** The task list shows a state text that equals some button texts, so the last one is the button. */
    private static void tapLast(GameHarness game, String key) {
        String text = game.state().lang.get(key);
        Array<Label> labels = game.labels(shown -> text.contentEquals(shown));
        game.tap(labels.peek());
    }

    private static List<CloudSaveTaskState> taskStates(State state) {
        List<CloudSaveTaskState> states = new ArrayList<>();
        for (CloudSaveTask task : state.cloudSaveManager.getDisplayedTasks()) {
            states.add(task.getTaskState());
        }
        return states;
    }

    private static SnapshotMetadataBuffer cloudSaves() {
        return new SnapshotStore().load(true).getResult().get();
    }

    /** Another install uploads a save without contents and with the given progress. */
    private static void commitCloudSave(long progress) {
        SnapshotStore store = new SnapshotStore();
        Snapshot snapshot = store.open("C2", true, 4).getResult().getData();
        snapshot.getSnapshotContents().writeBytes("{}".getBytes());
        store.commitAndClose(snapshot, new SnapshotMetadataChange.Builder().setProgressValue(progress).build());
    }
}
