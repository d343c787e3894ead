/*
 * Shows the cloud save panel as a scene2d table and rebuilds its lower part from the game state on
 * every draw. The container below the title holds one of four layouts: sign-in, the standard save
 * and clear panel, the running task list, or the per-slot confirmation. The layout is chosen from
 * the sign-in, task-processing and phase-one flags read from state. The displayed* fields cache
 * what is on screen, so a draw clears and repopulates widgets only when a flag, the task change
 * count, the status, the save time or the clear-confirmation mode has changed. Button listeners
 * only call the state's managers or flip clearConfirmationMode, and the next draw shows the
 * result.
 */
package com.solnevan.c2.view.cloud.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.save.CloudSaveStatus;
import com.solnevan.c2.save.SaveSlotEvaluation;
import com.solnevan.c2.save.SaveSlotPair;
import com.solnevan.c2.save.cloud.CloudSaveManagerStatus;
import com.solnevan.c2.save.cloud.CloudSaveTask;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.ViewContext;

import java.util.Date;
import java.util.List;

public class ManualControlCloudSaveView extends Table {
    /**
     * Stored in displayedSaveTime while the never-saved text is shown, so updateStandardView can
     * tell that case from a real timestamp and sets the label only once instead of every frame.
     */
    private static final long NEVER_SAVED_TIME = -1;

    private final State state;
    private final ViewContext viewContext;
    private final boolean tabletMode;

    /**
     * Holds the swappable lower section; the title row added in createView stays in place across
     * every rebuild.
     */
    private Table container;

    /**
     * These flags record the state the current container layout was built from, and updateContents
     * compares fresh values against them to decide whether to rebuild.
     */
    private boolean displayedSignedIn;
    private boolean displayedProcessingTasks;
    /**
     * Starts at 0 and is compared with the manager's change count to decide when the task list
     * must be rebuilt.
     */
    private int displayedProcessingTasksChangeCount;
    private boolean displayedPhaseOneComplete;
    /**
     * clearConfirmationMode is flipped by the clear-section button listeners, and
     * displayedClearConfirmationMode is what clearRemoteSaveTable currently shows; they differ at
     * most until the next draw.
     */
    private boolean clearConfirmationMode;
    private boolean displayedClearConfirmationMode;

    /**
     * These widget fields are assigned only while the standard view is built, by createSaveTable,
     * createStatusTable and populateClearRemoteSaveTable, so updateStandardView must only run once
     * that view exists.
     */
    private Label saveStatusLabel;
    private CloudSaveManagerStatus displayedStatus;
    private Label saveTimeLabel;
    private long displayedSaveTime;
    private TextButton saveButton;
    private Table clearRemoteSaveTable;
    private TextButton clearAllRemoteSavesButton;
    /**
     * Assigned in createDoneWithTasksView and still null before any task view has been built,
     * hence the null check in updateContents.
     */
    private Button doneProcessingButton;

    public ManualControlCloudSaveView(State state, ViewContext viewContext, boolean tabletMode) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.tabletMode = tabletMode;
        // Building in the constructor means a layout exists before the first draw.
        createView();
    }

    public State getState() {
        return state;
    }

    public ViewContext getViewContext() {
        return viewContext;
    }

    /**
     * A title row, then a container row that expands to take the remaining space. Only sign-in or
     * standard is chosen here; the processing and phase-one flags start false, so if either is
     * already true the first draw sees a mismatch and rebuilds.
     */
    private void createView() {
        row();
        add(createTitleTable(state, viewContext)).expandX().fillX();

        row().padTop(viewContext.getScaledSize(10));
        container = new Table(viewContext.SKIN);
        add(container).expand().fill();

        displayedSignedIn = state.playerConnection.isSignedIn();
        if (displayedSignedIn) {
            populateStandardView();
        } else {
            populateSignInView();
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Refreshing before super.draw means the widgets drawn this frame already match the
        // current state.
        updateContents();
        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        boolean signedIn = state.playerConnection.isSignedIn();
        boolean processingTasks = state.cloudSaveManager.isProcessingTasks();
        boolean phaseOneComplete = state.cloudSaveManager.isPhaseOneComplete();
        
        // Any change in one of the three flags rebuilds the whole container. The checks run in
        // priority order: not signed in, then phase one complete, then processing, then standard.
        // For example, signed in with both phaseOneComplete and processingTasks true gives the
        // confirmation view.
        if (displayedSignedIn != signedIn
                || displayedProcessingTasks != processingTasks
                || displayedPhaseOneComplete != phaseOneComplete) {
            displayedSignedIn = signedIn;
            displayedProcessingTasks = processingTasks;
            displayedPhaseOneComplete = phaseOneComplete;

            // Removes the old widgets; the widget fields keep pointing at them until the populate
            // call below replaces them.
            container.clearChildren();
            if (!signedIn) {
                populateSignInView();
            } else if (phaseOneComplete) {
                populateUserConfirmationView();
            } else if (processingTasks) {
                populateTaskStatusView();
            } else {
                populateStandardView();
            }
        }
        
        // Only the task and standard layouts get per-frame updates; the sign-in and confirmation
        // layouts stay as built until a flag changes.
        if (signedIn && !phaseOneComplete) {
            if (processingTasks) {
                int processingTasksChangeCount = state.cloudSaveManager.getProcessingTasksChangeCount();
                // The task list is rebuilt as a whole when the manager's change count differs.
                // Right after switching into the task layout above, this can rebuild it a second
                // time in the same frame if the count also moved.
                if (displayedProcessingTasksChangeCount != processingTasksChangeCount) {
                    displayedProcessingTasksChangeCount = processingTasksChangeCount;

                    container.clearChildren();
                    populateTaskStatusView();
                }
                if (doneProcessingButton != null) {
                    // The done button is enabled only while the manager status is IDLE, and this
                    // is re-checked every frame.
                    doneProcessingButton.setDisabled(state.cloudSaveManager.getStatus() != CloudSaveManagerStatus.IDLE);
                }
            } else {
                // Reached only when signed in, not in phase one and not processing, which are
                // exactly the flags for which the standard view was last built, so its widget
                // fields are set.
                updateStandardView();
            }
        }
    }

    /**
     * Each widget is touched only when its value differs from the cached one, so labels are not
     * reset every frame.
     */
    private void updateStandardView() {
        Date lastCloudSaveTime = state.cloudSaveManager.getLastSaveTime();

        CloudSaveManagerStatus status = state.cloudSaveManager.getStatus();
        // The status is compared by reference; a null status shows empty text.
        if (displayedStatus != status) {
            displayedStatus = status;
            saveStatusLabel.setText(status != null ? status.getStatusText(state) : "");
        }

        // Example: after createSaveTable cached NEVER_SAVED_TIME, a first save at time T makes T
        // differ from -1, so the label gets the formatted date once. If the time later becomes
        // null, the never text is set once and the sentinel is cached again.
        if (lastCloudSaveTime != null) {
            long saveTime = lastCloudSaveTime.getTime();
            if (displayedSaveTime != saveTime) {
                displayedSaveTime = saveTime;
                saveTimeLabel.setText(Formatter.formatDateTime(lastCloudSaveTime));
            }
        } else if (displayedSaveTime != NEVER_SAVED_TIME) {
            displayedSaveTime = NEVER_SAVED_TIME;
            saveTimeLabel.setText(state.lang.get("cloud_save_view_last_save_time_never"));
        }

        // If a button flipped the mode since the last frame, the clear section is rebuilt, which
        // also replaces clearAllRemoteSavesButton. Otherwise only the current button's disabled
        // state is refreshed.
        if (displayedClearConfirmationMode != clearConfirmationMode) {
            displayedClearConfirmationMode = clearConfirmationMode;
            clearRemoteSaveTable.clearChildren();
            populateClearRemoteSaveTable(clearRemoteSaveTable, clearConfirmationMode);
        } else {
            clearAllRemoteSavesButton.setDisabled(state.cloudSaveManager.getStatus() != CloudSaveManagerStatus.IDLE);
        }

        // The sync button is enabled only while the manager is IDLE, and this is refreshed every
        // frame.
        saveButton.setDisabled(state.cloudSaveManager.getStatus() != CloudSaveManagerStatus.IDLE);
    }

    /**
     * The parameters carry the same values as the fields of the same name.
     */
    private Actor createTitleTable(State state, ViewContext viewContext) {
        Table titleTable = new Table(viewContext.SKIN);

        titleTable.row();
        Label title = new Label(state.lang.get("cloud_save_view_title"), getSkin());
        title.setColor(Colors.LABEL_CATEGORY_HEADER);
        titleTable.add(title).expandX().fillX();

        return titleTable;
    }

    /**
     * The trailing empty cell that expands pushes the content to the top of the container; the
     * other populate methods end the same way.
     */
    private void populateSignInView() {
        container.row();
        container.add(createSignInTable()).expandX().fillX();

        container.row();
        container.add().expand().fill();
    }

    /**
     * Builds the confirmation layout from the manager's CloudSaveStatus: a header, two note texts,
     * the global data panel, one row per save slot pair, then the cancel and complete buttons.
     */
    private void populateUserConfirmationView() {
        int spacePaddingLong = viewContext.getScaledSize(10);

        CloudSaveStatus cloudSaveStatus = state.cloudSaveManager.getCloudSaveStatus();
        // With no status, this logs and leaves the container empty. Because updateContents has
        // already stored the new flags, it stays empty until a flag changes again.
        if (cloudSaveStatus == null) {
            Log.error("ManualControlCloudSaveView::populateUserDecisionView: cloudSaveStatus is null");
            return;
        }

        container.row();
        Label title = new Label(state.lang.get("cloud_save_confirm_saves"), getSkin());
        title.setColor(Colors.LABEL_CATEGORY_HEADER);
        container.add(title).expandX().fillX();

        container.row().padTop(spacePaddingLong);
        Label confirmInfoLabel = new Label(state.lang.get("cloud_save_confirm_saves_info"), getSkin());
        confirmInfoLabel.setWrap(true);
        confirmInfoLabel.setColor(Colors.LABEL_NOTE);
        container.add(confirmInfoLabel).expandX().fillX();

        container.row().padTop(spacePaddingLong);
        Label instructionLabel = new Label(state.lang.get("cloud_save_confirm_saves_instruction"), getSkin());
        instructionLabel.setWrap(true);
        instructionLabel.setColor(Colors.LABEL_NOTE);
        container.add(instructionLabel).expandX().fillX();

        container.row().padTop(spacePaddingLong);
        container.add(createGlobalDataMergedPanel()).expandX().fillX();

        // Slot numbers are 1-based list positions; for example, the third pair is labelled slot 3.
        // Pairs whose evaluation needs a decision get a SaveSlotConfirmView, and the others get a
        // read-only row.
        int slotNumber = 1;
        List<SaveSlotPair> saveSlotPairs = cloudSaveStatus.getSaveSlotPairs();
        for (SaveSlotPair saveSlotPair : saveSlotPairs) {
            container.row().padTop(spacePaddingLong);
            if (saveSlotPair.getSaveSlotEvaluation().isDecisionRequired()) {
                SaveSlotConfirmView saveSlotView = new SaveSlotConfirmView(state, viewContext, slotNumber, saveSlotPair, tabletMode);
                container.add(saveSlotView).expandX().fillX();
            } else {
                container.add(createSaveSlotNoActionTable(saveSlotPair, slotNumber)).expandX().fillX();
            }
            slotNumber++;
        }

        container.row().padTop(spacePaddingLong);
        container.add(createCompleteCloudSaveButtonRow()).expandX().fillX();

        container.row();
        container.add().expand().fill();
    }

    /**
     * Lays out one row: the slot title on the left, an expanding spacer, then the evaluation text
     * on the right.
     */
    private Table createSaveSlotNoActionTable(SaveSlotPair saveSlotPair, int slotNumber) {
        Table saveSlotNoActionTable = new Table(viewContext.SKIN);

        saveSlotNoActionTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        Label titleLabel = new Label(state.lang.format("cloud_save_slot_label", slotNumber), viewContext.SKIN);
        titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        saveSlotNoActionTable.add(titleLabel);

        saveSlotNoActionTable.add().expandX().fillX();

        // getEvaluationText returns a language key, which is resolved on the next line.
        String statusKey = getEvaluationText(saveSlotPair.getSaveSlotEvaluation());

        Label statusLabel = new Label(state.lang.get(statusKey), viewContext.SKIN);
        saveSlotNoActionTable.add(statusLabel);
        return saveSlotNoActionTable;
    }

    private Table createGlobalDataMergedPanel() {
        int spacePadding = viewContext.getScaledSize(5);
        Table globalInfoTable = new Table(viewContext.SKIN);
        globalInfoTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        Label titleLabel = new Label(state.lang.get("cloud_save_global_info_panel"), viewContext.SKIN);
        titleLabel.setColor(Colors.LABEL_CATEGORY_HEADER);
        globalInfoTable.add(titleLabel).expandX().fillX();

        globalInfoTable.row().padTop(spacePadding);
        Label globalInfo2 = new Label(state.lang.get("cloud_save_global_info_panel2"), viewContext.SKIN);
        globalInfo2.setWrap(true);
        globalInfoTable.add(globalInfo2).expandX().fillX();

        globalInfoTable.row().padTop(spacePadding);
        Label globalInfo3 = new Label(state.lang.get("cloud_save_global_info_panel3"), viewContext.SKIN);
        globalInfo3.setWrap(true);
        globalInfoTable.add(globalInfo3).expandX().fillX();

        globalInfoTable.row().padTop(spacePadding);
        Label globalInfo4 = new Label(state.lang.get("cloud_save_global_info_panel4"), viewContext.SKIN);
        globalInfo4.setWrap(true);
        globalInfoTable.add(globalInfo4).expandX().fillX();

        return globalInfoTable;
    }

    /**
     * Maps an evaluation to a language key; any value not listed, including a same-on-both-sides
     * case, falls through to the "same" key.
     */
    private String getEvaluationText(SaveSlotEvaluation saveSlotEvaluation) {
        switch (saveSlotEvaluation) {
            case LOCAL_ONLY:
                return "cloud_save_slot_eval_local_only";
            case REMOTE_ONLY:
                return "cloud_save_slot_eval_remote_only";
            case LOCAL_PREFERRED:
                return "cloud_save_slot_eval_local_preferred";
            case REMOTE_PREFERRED:
                return "cloud_save_slot_eval_remote_preferred";
            default:
                return "cloud_save_slot_eval_same";
        }
    }

    /**
     * Adds one CloudSaveTaskView per displayed task, with no top padding on the first row, then
     * the done button. With an empty task list only the done button appears.
     */
    private void populateTaskStatusView() {
        int defaultSpace = viewContext.getScaledSize(10);

        List<CloudSaveTask> tasks = state.cloudSaveManager.getDisplayedTasks();

        int size = tasks.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                container.row();
            } else {
                container.row().padTop(defaultSpace);
            }

            CloudSaveTask task = tasks.get(i);
            CloudSaveTaskView taskView = new CloudSaveTaskView(state, viewContext, task);
            container.add(taskView).expandX().fillX();
        }

        container.row().padTop(defaultSpace);
        container.add(createDoneWithTasksView()).expandX().fillX();

        container.row();
        container.add().expand().fill();
    }

    /**
     * Builds the save panel and the clear panel. clearRemoteSaveTable is kept in a field so
     * updateStandardView can refill it in place when the confirmation mode changes.
     */
    private void populateStandardView() {
        int spacePadding = viewContext.getScaledSize(10);

        container.row();
        container.add(createSaveTable()).expandX().fillX();

        container.row().padTop(spacePadding);
        // createClearRemoteSaveTable resets clearConfirmationMode to false, so every rebuild of
        // the standard view starts outside confirmation mode.
        clearRemoteSaveTable = createClearRemoteSaveTable();
        container.add(clearRemoteSaveTable).expandX().fillX();

        container.row();
        container.add().expand().fill();
    }

    /**
     * Uses three columns: cancel, an expanding spacer, and complete; the header spans all three.
     */
    private Actor createCompleteCloudSaveButtonRow() {
        Table buttonRowTable = new Table(viewContext.SKIN);
        buttonRowTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        buttonRowTable.row();
        Label header = new Label(state.lang.get("cloud_save_complete_save_header"), viewContext.SKIN);
        header.setColor(Colors.LABEL_CATEGORY_HEADER);
        buttonRowTable.add(header).colspan(3).expandX().fillX();

        buttonRowTable.row().padTop(viewContext.getScaledSize(10));
        TextButton cancelButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("info_cancel_button"));
        cancelButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Only asks the manager to cancel; the layout changes on a later draw when the
                // manager's flags change.
                state.cloudSaveManager.cancelCloudSave();
            }
        });
        buttonRowTable.add(cancelButton).expandX().fillX();

        buttonRowTable.add().expand().fillX();

        TextButton doneButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("cloud_save_view_complete_cloud_save"));
        doneButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.cloudSaveManager.completeCloudSave();
            }
        });
        buttonRowTable.add(doneButton).expandX().fillX();

        return buttonRowTable;
    }

    /**
     * The button is stored in a field so updateContents can toggle it each frame. Its initial
     * disabled state is set here so the first frame is already correct.
     */
    private Actor createDoneWithTasksView() {
        Table doneWithTasksTable = new Table(viewContext.SKIN);
        doneWithTasksTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        doneProcessingButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("cloud_save_tasks_finished"));
        doneProcessingButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Tells the manager the user has finished viewing the tasks; the view switches
                // when the processing flag changes on a later draw.
                state.cloudSaveManager.setUserDoneViewTasks();
            }
        });
        doneWithTasksTable.add(doneProcessingButton).expandX().fillX();

        doneProcessingButton.setDisabled(state.cloudSaveManager.getStatus() != CloudSaveManagerStatus.IDLE);
        
        return doneWithTasksTable;
    }

    /**
     * Besides building the panel, this seeds displayedSaveTime, and through createStatusTable also
     * displayedStatus and saveStatusLabel, to match what is shown. That way updateStandardView
     * does not rewrite them on the first frame.
     */
    private Table createSaveTable() {
        int spacePadding = viewContext.getScaledSize(10);
        Table cloudSaveTable = new Table(viewContext.SKIN);

        cloudSaveTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfoHeader = new Label(state.lang.get("cloud_save_view_sync_info_header"), viewContext.SKIN);
        syncInfoHeader.setColor(Colors.LABEL_CATEGORY_HEADER);
        cloudSaveTable.add(syncInfoHeader).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo1 = new Label(state.lang.get("cloud_save_view_sync_info1"), viewContext.SKIN);
        syncInfo1.setWrap(true);
        cloudSaveTable.add(syncInfo1).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo2 = new Label(state.lang.get("cloud_save_view_sync_info2"), viewContext.SKIN);
        syncInfo2.setWrap(true);
        cloudSaveTable.add(syncInfo2).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo3 = new Label(state.lang.get("cloud_save_view_sync_info3"), viewContext.SKIN);
        syncInfo3.setWrap(true);
        cloudSaveTable.add(syncInfo3).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo4 = new Label(state.lang.get("cloud_save_view_sync_info4"), viewContext.SKIN);
        syncInfo4.setWrap(true);
        cloudSaveTable.add(syncInfo4).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo5 = new Label(state.lang.get("cloud_save_view_sync_info5"), viewContext.SKIN);
        syncInfo5.setWrap(true);
        cloudSaveTable.add(syncInfo5).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo6 = new Label(state.lang.get("cloud_save_view_sync_info6"), viewContext.SKIN);
        syncInfo6.setWrap(true);
        cloudSaveTable.add(syncInfo6).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo7 = new Label(state.lang.get("cloud_save_view_sync_info7"), viewContext.SKIN);
        syncInfo7.setWrap(true);
        cloudSaveTable.add(syncInfo7).expandX().fillX();

        cloudSaveTable.row().padTop(spacePadding);
        Label syncInfo8 = new Label(state.lang.get("cloud_save_view_sync_info8"), viewContext.SKIN);
        syncInfo8.setWrap(true);
        cloudSaveTable.add(syncInfo8).expandX().fillX();


        cloudSaveTable.row().padTop(spacePadding);
        Table statusTable = createStatusTable();
        cloudSaveTable.add(statusTable).expandX().fillX().left();

        String lastSaveText;
        cloudSaveTable.row().padTop(spacePadding);
        Date lastCloudSaveTime = state.cloudSaveManager.getLastSaveTime();
        // A null time shows the never text and caches the sentinel; otherwise the millisecond time
        // is cached for later comparison.
        if (lastCloudSaveTime != null) {
            lastSaveText = Formatter.formatDateTime(lastCloudSaveTime);
            displayedSaveTime = lastCloudSaveTime.getTime();
        } else {
            lastSaveText = state.lang.get("cloud_save_view_last_save_time_never");
            displayedSaveTime = NEVER_SAVED_TIME;
        }
        saveTimeLabel = new Label(lastSaveText, viewContext.SKIN);
        cloudSaveTable.add(saveTimeLabel).expandX().fillX().left();

        saveButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("cloud_save_view_synchronize_with_cloud"));
        saveButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Calls saveGame first, then starts the cloud sync.
                state.saveManager.saveGame();
                state.cloudSaveManager.syncSavesWithCloud();
            }
        });
        // Sets the initial disabled state; updateStandardView keeps it current afterwards.
        saveButton.setDisabled(state.cloudSaveManager.getStatus() != CloudSaveManagerStatus.IDLE);

        cloudSaveTable.row().padTop(spacePadding);
        cloudSaveTable.add(saveButton);

        return cloudSaveTable;
    }

    /**
     * Sets both mode fields to false together, so updateStandardView sees no difference and does
     * not rebuild straight away.
     */
    private Table createClearRemoteSaveTable() {
        Table clearRemoteSaveTable = new Table(viewContext.SKIN);
        clearRemoteSaveTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());
        clearConfirmationMode = false;
        displayedClearConfirmationMode = clearConfirmationMode;
        populateClearRemoteSaveTable(clearRemoteSaveTable, clearConfirmationMode);
        return clearRemoteSaveTable;
    }

    /**
     * Confirmation mode shows a yellow warning spanning three columns and a row with cancel, a
     * spacer and a clear button that saves the game and then clears the cloud save. Normal mode
     * shows info text and a clear button that only enters confirmation mode. Both branches
     * reassign clearAllRemoteSavesButton, so the field refers to the button currently shown.
     */
    private void populateClearRemoteSaveTable(Table table, boolean inConfirmationMode) {
        int spacePadding = viewContext.getScaledSize(10);
        if (inConfirmationMode) {
            table.row().padTop(spacePadding);
            Label clearCacheInfoLabel = new Label(state.lang.get("cloud_save_view_clear_remote_save_confirm"), viewContext.SKIN);
            clearCacheInfoLabel.setWrap(true);
            clearCacheInfoLabel.setColor(DawnBringer.YELLOW);
            table.add(clearCacheInfoLabel).colspan(3).expandX().fillX();

            TextButton cancelClearAllRemoteSavesButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("info_cancel_button"));
            cancelClearAllRemoteSavesButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    // Only flips the flag; updateStandardView swaps the layout on the next draw.
                    clearConfirmationMode = false;
                }
            });
            clearAllRemoteSavesButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("cloud_save_view_clear_remote_save"));
            clearAllRemoteSavesButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    state.saveManager.saveGame();
                    state.cloudSaveManager.clearCloudSave();
                }
            });
            clearAllRemoteSavesButton.setDisabled(state.cloudSaveManager.getStatus() != CloudSaveManagerStatus.IDLE);

            table.row().padTop(spacePadding);
            table.add(cancelClearAllRemoteSavesButton);
            table.add().expandX().fillX();
            table.add(clearAllRemoteSavesButton);
        } else {
            table.row().padTop(spacePadding);
            Label clearCacheInfoLabel = new Label(state.lang.get("cloud_save_view_clear_remote_save_info"), viewContext.SKIN);
            clearCacheInfoLabel.setWrap(true);
            clearCacheInfoLabel.setColor(DawnBringer.WHITE);
            table.add(clearCacheInfoLabel).expandX().fillX();

            clearAllRemoteSavesButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("cloud_save_view_clear_remote_save"));
            clearAllRemoteSavesButton.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    // Only flips the flag; the confirmation layout appears on the next draw
                    // through updateStandardView.
                    clearConfirmationMode = true;
                }
            });
            clearAllRemoteSavesButton.setDisabled(state.cloudSaveManager.getStatus() != CloudSaveManagerStatus.IDLE);

            table.row().padTop(spacePadding);
            table.add(clearAllRemoteSavesButton);
        }
    }

    /**
     * Shows a fixed caption followed by the current status text, and records that status in
     * displayedStatus.
     */
    private Table createStatusTable() {
        int defaultSpacePadding = viewContext.getScaledSize(5);
        Table statusTable = new Table(viewContext.SKIN);

        statusTable.row();
        statusTable.add(new Label(state.lang.get("cloud_save_view_current_status"), viewContext.SKIN));

        CloudSaveManagerStatus status = state.cloudSaveManager.getStatus();
        // Caching the status here keeps updateStandardView from resetting the same text on the
        // first frame.
        displayedStatus = status;
        String statusText = status != null ? status.getStatusText(state) : "";
        saveStatusLabel = new Label(statusText, viewContext.SKIN);
        statusTable.add(saveStatusLabel).padLeft(defaultSpacePadding).expandX().fillX();

        return statusTable;
    }

    /**
     * The sign-in button only calls signIn; once isSignedIn changes, updateContents replaces this
     * layout.
     */
    private Table createSignInTable() {
        int spacePadding = viewContext.getScaledSize(10);
        Table signInTable = new Table(viewContext.SKIN);

        signInTable.setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        signInTable.row();
        Label headerLabel = new Label(state.lang.get("cloud_save_view_setup_label"), viewContext.SKIN);
        headerLabel.setColor(DawnBringer.CYAN);
        signInTable.add(headerLabel).expandX().fillX();

        signInTable.row().padTop(spacePadding);
        Label informationLabel = new Label(state.lang.get("cloud_save_view_information"), viewContext.SKIN);
        informationLabel.setWrap(true);
        informationLabel.setColor(DawnBringer.WHITE);
        signInTable.add(informationLabel).expandX().fillX();

        signInTable.row().padTop(spacePadding);
        TextButton signInButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("common_sign_in"));
        signInTable.add(signInButton).padTop(spacePadding);
        signInButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                state.playerConnection.signIn();
            }
        });

        return signInTable;
    }
}
