/*
 * Shows one cloud save task: a wrapped title from the task type, and a label for the task's state.
 * On each draw, the task's state is read and compared with the last one shown. When it changed,
 * the label text and color and the panel border are updated: running gets the available border,
 * error gets the hard-disabled border and the task's error message if there is one, and any other
 * state gets the default border.
 */
package com.solnevan.c2.view.cloud.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.solnevan.c2.State;
import com.solnevan.c2.color.Colors;
import com.solnevan.c2.color.DawnBringer;
import com.solnevan.c2.save.cloud.CloudSaveTask;
import com.solnevan.c2.save.cloud.CloudSaveTaskState;
import com.solnevan.c2.save.cloud.CloudSaveTaskType;
import com.solnevan.c2.view.ViewContext;

public class CloudSaveTaskView extends Table {

    private final State state;
    private final ViewContext viewContext;

    private final CloudSaveTask task;

    private Label stateLabel;

    /**
     * Null until the first draw, so the first draw always applies the state's styling.
     */
    private CloudSaveTaskState displayedState;

    CloudSaveTaskView(State state, ViewContext viewContext, CloudSaveTask task) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;
        this.task = task;

        createView();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        updateContents();
        super.draw(batch, parentAlpha);
    }

    private void updateContents() {
        CloudSaveTaskState taskState = task.getTaskState();
        if (displayedState != taskState) {
            displayedState = taskState;
            // Set first to the state's display name; for an error, it is replaced below when a
            // message exists.
            stateLabel.setText(taskState.getDisplayName(state));
            stateLabel.setColor(displayedState.getColor());

            if (taskState == CloudSaveTaskState.RUNNING) {
                setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_AVAILABLE));
            } else if (taskState == CloudSaveTaskState.ERROR) {
                setBackground(viewContext.viewHelper.getBorderedPanelDrawable(Colors.PANEL_BORDER_DISABLED_HARD));
                String errorMessage = task.getErrorMessage();
                // Without a message, the label keeps the error state's display name.
                if (errorMessage != null) {
                    stateLabel.setText(errorMessage);
                }
            } else {
                setBackground(viewContext.viewHelper.getBorderedPanelDrawable());
            }
        }
    }

    private void createView() {
        int padding = viewContext.getScaledSize(10);
        setBackground(viewContext.viewHelper.getBorderedPanelDrawable());

        row().padTop(padding);
        CloudSaveTaskType taskType = task.getTaskType();
        Label titleLabel = new Label(taskType.getDisplayName(state), viewContext.SKIN);
        // Wrapping with fillX lets a long task name break across lines at the panel width.
        titleLabel.setWrap(true);
        titleLabel.setColor(DawnBringer.LIGHT_GREEN);
        add(titleLabel).expandX().fillX();

        row().padTop(padding);
        // displayedState stays unset, so the first draw styles a task that is already running or
        // failed, with its error message.
        stateLabel = new Label(task.getTaskState().getDisplayName(state), viewContext.SKIN);
        stateLabel.setWrap(true);
        add(stateLabel).expandX().fillX();
    }
}
