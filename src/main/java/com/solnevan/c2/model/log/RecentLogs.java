/*
 * Keeps the most recent log messages, at most 150, for display. Each add is posted to the libGDX
 * application thread through Gdx.app.postRunnable, so the queue changes only there. Readers can
 * compare changeCount values to detect new entries.
 */
package com.solnevan.c2.model.log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Queue;

public class RecentLogs {

    private static final int MAX_ENTRIES = 150;

    /**
     * Incremented once per stored entry and reset to zero by clear; it is not the number of
     * entries held.
     */
    private long changeCount;

    private final Queue<LogEntry> entries;

    public RecentLogs() {
        this.entries = new Queue<>();
    }

    public long getChangeCount() {
        return changeCount;
    }

    /**
     * Returns the live queue, not a copy, so read it on the application thread.
     */
    public Queue<LogEntry> getEntries() {
        return entries;
    }

    public void addError(String message) {
        addSafely(message, true, null);
    }

    public void addError(String message, Throwable throwable) {
        addSafely(message, true, throwable);
    }

    public void addInfo(String message) {
        addSafely(message, false, null);
    }

    private void addSafely(String message,
                           boolean error,
                           Throwable throwable) {
        // Before the libGDX application exists Gdx.app is null, and the message is dropped without
        // notice.
        if (Gdx.app != null) {
            Gdx.app.postRunnable(() -> addToGlThread(message, error, throwable));
        }
    }

    private void addToGlThread(String message,
                               boolean error,
                               Throwable throwable) {
        LogEntry entry;
        // Once the queue is full, the oldest entry is removed and reused for the new message, so
        // the size never grows past MAX_ENTRIES.
        if (entries.size >= MAX_ENTRIES) {
            entry = entries.removeFirst();
        } else {
            entry = new LogEntry();
        }
        if (entry == null) {
            return;
        }
        entry.set(message, error, throwable);

        try {
            entries.addLast(entry);
        } catch (Exception e) {
            if (Gdx.app != null) {
                Gdx.app.log("ERROR", "Failed to add log to recent logs.");
            } else {
                System.out.println("ERROR: Failed to add log to recent logs.");
            }
            e.printStackTrace();
        }
        changeCount++;
    }

    public void clear() {
        entries.clear();
        changeCount = 0;
    }

}
