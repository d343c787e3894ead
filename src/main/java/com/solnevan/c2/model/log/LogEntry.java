/*
 * A reusable log record holding a message, an error flag, an optional throwable and the time it
 * was last set.
 */
package com.solnevan.c2.model.log;

public class LogEntry {

    private String message;
    private boolean error;
    private Throwable throwable;
    private long timestamp;

    /**
     * Package-private, so entries can be created only within this package, for example by
     * RecentLogs.
     */
    LogEntry() {
    }

    public void set(String message,
                    boolean error,
                    Throwable throwable) {
        // Overwrites every field and restamps the time in epoch milliseconds, so a recycled entry
        // keeps nothing from its previous use.
        this.timestamp = System.currentTimeMillis();
        this.error = error;
        this.message = message;
        this.throwable = throwable;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
