/*
 * Records victory counts: plain `int` tallies by party size, continuation and single-class wins,
 * plus two maps keyed by CharacterClass for class and solo-class victories. Reading a map treats a
 * class with no entry as zero, and the increment methods create the entry on first use.
 * resetVictoryStatistics restores the constructor's starting values, clearing the maps in place
 * because the fields are final.
 */
package com.solnevan.c2.model.statistics;

import com.solnevan.c2.model.character.CharacterClass;

import java.util.HashMap;
import java.util.Map;

public class VictoryStatistics {
    private int partySize1Victories;
    private int partySize2Victories;
    private int partySize3Victories;
    private int maxContinuationVictories;
    private int currentContinuationVictories;
    private int singleClassVictories;

    /**
     * A missing key means zero victories. HashMap also accepts a null key, so a null class is
     * stored like any other.
     */
    private final Map<CharacterClass, Integer> classVictories;
    private final Map<CharacterClass, Integer> soloClassVictories;

    /**
     * This is the only scalar counter with an increment method; all the others change only through
     * their setters and reset.
     */
    private int currentContinueCount;

    /**
     * The zero assignments match Java's defaults for `int`. The two maps are created once here and
     * never replaced.
     */
    public VictoryStatistics() {
        partySize1Victories = 0;
        partySize2Victories = 0;
        partySize3Victories = 0;
        maxContinuationVictories = 0;
        currentContinuationVictories = 0;
        singleClassVictories = 0;

        classVictories = new HashMap<>();
        soloClassVictories = new HashMap<>();

        currentContinueCount = 0;
    }

    /**
     * Clears the existing maps rather than allocating new ones, since the fields are final and the
     * same map objects stay in use.
     */
    public void resetVictoryStatistics() {
        partySize1Victories = 0;
        partySize2Victories = 0;
        partySize3Victories = 0;
        maxContinuationVictories = 0;
        currentContinuationVictories = 0;
        singleClassVictories = 0;

        classVictories.clear();
        soloClassVictories.clear();

        currentContinueCount = 0;
    }

    public int getPartySize1Victories() {
        return partySize1Victories;
    }

    public void setPartySize1Victories(int partySize1Victories) {
        this.partySize1Victories = partySize1Victories;
    }

    public int getPartySize2Victories() {
        return partySize2Victories;
    }

    public void setPartySize2Victories(int partySize2Victories) {
        this.partySize2Victories = partySize2Victories;
    }

    public int getPartySize3Victories() {
        return partySize3Victories;
    }

    public void setPartySize3Victories(int partySize3Victories) {
        this.partySize3Victories = partySize3Victories;
    }

    /**
     * The maximum and current continuation counts are stored independently; nothing in this class
     * derives or compares one from the other.
     */
    public int getMaxContinuationVictories() {
        return maxContinuationVictories;
    }

    public void setMaxContinuationVictories(int maxContinuationVictories) {
        this.maxContinuationVictories = maxContinuationVictories;
    }

    public int getCurrentContinuationVictories() {
        return currentContinuationVictories;
    }

    public void setCurrentContinuationVictories(int currentContinuationVictories) {
        this.currentContinuationVictories = currentContinuationVictories;
    }

    public int getSingleClassVictories() {
        return singleClassVictories;
    }

    public void setSingleClassVictories(int singleClassVictories) {
        this.singleClassVictories = singleClassVictories;
    }

    public int getCurrentContinueCount() {
        return currentContinueCount;
    }

    public void setCurrentContinueCount(int currentContinueCount) {
        this.currentContinueCount = currentContinueCount;
    }

    public void incrementCurrentContinueCount() {
        currentContinueCount++;
    }

    /**
     * Returns 0 for a class with no entry, so callers cannot tell an absent class from one
     * explicitly set to 0.
     */
    public int getClassVictories(CharacterClass characterClass) {
        Integer count = classVictories.get(characterClass);
        return count != null ? count : 0;
    }

    /**
     * Overwrites any earlier count, with no range check.
     */
    public void setClassVictories(CharacterClass characterClass, int victories) {
        classVictories.put(characterClass, victories);
    }

    /**
     * An absent class becomes 1, and a stored 4 becomes 5. Plain `int` addition wraps past
     * Integer.MAX_VALUE.
     */
    public void incrementClassVictories(CharacterClass characterClass) {
        Integer currentCount = classVictories.get(characterClass);
        Integer newCount = currentCount == null ? 0 : currentCount;
        classVictories.put(characterClass, newCount + 1);
    }

    public int getSoloClassVictories(CharacterClass characterClass) {
        Integer count = soloClassVictories.get(characterClass);
        return count != null ? count : 0;
    }

    public void setSoloClassVictories(CharacterClass characterClass, int victories) {
        soloClassVictories.put(characterClass, victories);
    }

    /**
     * Follows the same read-default-then-put steps as incrementClassVictories, but on the solo map
     * only; the two maps are never updated together here.
     */
    public void incrementSoloClassVictories(CharacterClass characterClass) {
        Integer currentCount = soloClassVictories.get(characterClass);
        Integer newCount = currentCount == null ? 0 : currentCount;
        soloClassVictories.put(characterClass, newCount + 1);
    }
}
