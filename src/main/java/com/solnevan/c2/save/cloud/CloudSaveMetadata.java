/*
 * Describes one cloud save: play time, save time, a description and a progress value. The manager
 * ranks cloud saves by progressValue and lifts an outgoing save's value above the best one seen.
 * toString prints every field for logs.
 */
package com.solnevan.c2.save.cloud;

import java.util.Date;

public class CloudSaveMetadata {
    private long playedMillis;
    /**
     * Compared as a plain long. The highest value wins when the manager picks among cloud saves,
     * and a tie keeps the earlier one.
     */
    private long progressValue;
    private Date saveTime;
    private String description;

    public long getPlayedMillis() {
        return playedMillis;
    }

    public void setPlayedMillis(long playedMillis) {
        this.playedMillis = playedMillis;
    }

    public long getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(long progressValue) {
        this.progressValue = progressValue;
    }

    public Date getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Date saveTime) {
        this.saveTime = saveTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "CloudSaveMetadata{" +
                "playedMillis=" + playedMillis +
                ", progressValue=" + progressValue +
                ", saveTime=" + saveTime +
                ", description='" + description + '\'' +
                '}';
    }
}
