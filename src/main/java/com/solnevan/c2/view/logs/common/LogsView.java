/*
 * Shows recent log entries as wrapped text in a scroll pane, with a row holding a button that
 * calls Log.clearLogs below it. Each draw compares the change count of state.recentLogs with the
 * count last rendered, and rebuilds the label text only when the two differ. Each entry becomes
 * one timestamped line, with ERROR inserted for error entries. If the entry carries a throwable,
 * its stack trace follows the line.
 */
package com.solnevan.c2.view.logs.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Queue;
import com.solnevan.c2.State;
import com.solnevan.c2.model.log.LogEntry;
import com.solnevan.c2.util.Formatter;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.view.ViewContext;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class LogsView extends Table {

    private final State state;
    private final ViewContext viewContext;

    /**
     * Reused for every entry: generateLinesForEntry resets its time before formatting, so no Date
     * is allocated per line while the text is rebuilt.
     */
    private final Date date = new Date();

    private Label logsContentLabel;

    /**
     * The start value is meant to differ from the real change count, so that the first draw fills
     * the label. Until a rebuild happens, the label stays empty.
     */
    private long displayedChangeCount = -100;

    public LogsView(State state, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.viewContext = viewContext;

        createView();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The refresh runs before super.draw, so the label drawn in this frame already holds the
        // latest text.
        updateContents();

        super.draw(batch, parentAlpha);
    }

    private void createView() {
        int buttonVPad = this.viewContext.getScaledSize(10);

        Cell<?> cell;

        row();
        // This row expands both ways and takes all spare space. The button row below only
        // stretches horizontally.
        cell = add(createTextArea()).expand().fill();
        cell.padTop(buttonVPad).padBottom(buttonVPad);

        row().padTop(buttonVPad);
        cell = add(createButtonRow()).expandX().fillX();
        cell.padBottom(buttonVPad);
    }

    private Actor createButtonRow() {
        int buttonWidth = this.viewContext.getScaledSize(100);

        Table buttonRow = new Table(this.viewContext.SKIN);

        Button clearLogsButton = viewContext.viewHelper.createFlatTextButton(state.lang.get("logs_button_clear"));
        clearLogsButton.setWidth(buttonWidth);
        clearLogsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                Log.clearLogs();
            }
        });
        buttonRow.add(clearLogsButton)
                .width(buttonWidth);

        return buttonRow;
    }

    private Actor createTextArea() {
        Table textRow = new Table(this.viewContext.SKIN);
        textRow.row();

        logsContentLabel = new Label("", this.viewContext.SKIN);
        logsContentLabel.setWrap(true);
        textRow.add(logsContentLabel)
                .expandX().fillX();
        textRow.row();
        // An empty cell that expands below the label. It keeps the text at the top of the scroll
        // pane when the logs are shorter than the visible area.
        textRow.add()
                .expand().fill();

        ScrollPane logsPanel = new ScrollPane(textRow, this.viewContext.SKIN);
        // Scroll bars stay visible at all times. Flick scrolling is off, so the pane is moved
        // through its scroll bars.
        logsPanel.setFadeScrollBars(false);
        logsPanel.setFlickScroll(false);
        logsPanel.setStyle(this.viewContext.viewHelper.getScrollPaneStyle());

        return logsPanel;
    }

    protected void updateContents() {
        long newChangeCount = state.recentLogs.getChangeCount();
        // The check is for inequality rather than greater-than, so any change to the count
        // triggers a full rebuild, a decrease included.
        if (displayedChangeCount != newChangeCount) {
            displayedChangeCount = newChangeCount;

            Queue<LogEntry> entries = state.recentLogs.getEntries();

            logsContentLabel.setText(generateTextLines(entries));
        }
    }

    private String generateTextLines(Queue<LogEntry> entries) {
        StringBuilder text = new StringBuilder();

        for (LogEntry entry : entries) {
            // Null slots in the queue produce no line.
            if (entry == null) {
                continue;
            }

            text.append(generateLinesForEntry(entry)).append("\n");

            Throwable throwable = entry.getThrowable();
            if (throwable != null) {
                // printStackTrace ends each line it writes, so no extra newline is appended after
                // the trace.
                text.append(getStackTraceString(throwable));
            }
        }

        return text.toString();
    }

    private String generateLinesForEntry(LogEntry logEntry) {
        date.setTime(logEntry.getTimestamp());
        if (logEntry.isError()) {
            // Error entries get two spaces after ERROR. Other entries get a single space between
            // the time and the message.
            return Formatter.formatTime(date) + " ERROR  " + logEntry.getMessage();
        }
        return Formatter.formatTime(date) + " " + logEntry.getMessage();
    }

    private String getStackTraceString(Throwable e) {
        StringWriter errorMessageWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(errorMessageWriter);
        e.printStackTrace(printWriter);
        return errorMessageWriter.toString();
    }
}
