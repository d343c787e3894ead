/*
 * Creates one Achievement per entry of AchievementDescriptions.DESCRIPTIONS and keeps two working
 * lists. The unobtained list holds achievements still to be checked; the available list holds
 * achievements that are obtained but not yet paid. The constructor leaves both lists empty, so
 * resetAchievementManager or onAchievementManagerLoadState must run before evaluateAchievements
 * does anything. Achievement.applyAchievementBonus calls back onAchievementApplied to remove the
 * paid achievement from the available list.
 */
package com.solnevan.c2.model.achievement;

import com.solnevan.c2.State;
import com.solnevan.c2.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementManager {
    /**
     * Holds all achievements in definition order and is not changed after construction. The
     * getters below return these lists themselves, not copies.
     */
    private final List<Achievement> achievements = new ArrayList<>();
    private final Map<String, Achievement> achievementById = new HashMap<>();

    private final List<Achievement> unobtainedAchievements = new ArrayList<>();
    private final List<Achievement> availableAchievements = new ArrayList<>();

    public AchievementManager(State state) {
        initializeAchievements(state);
    }

    private void initializeAchievements(State state) {
        for (int i = 0; i < AchievementDescriptions.DESCRIPTIONS.length; i++) {
            Achievement achievement = new Achievement(state, AchievementDescriptions.DESCRIPTIONS[i]);
            achievements.add(achievement);

            // A duplicate id is only logged. The later achievement replaces the earlier one in the
            // map, while both stay in the achievements list.
            if (achievementById.containsKey(achievement.getAchievementId())) {
                Log.error("Duplicate achievement id: " + achievement.getAchievementId());
            }
            achievementById.put(achievement.getAchievementId(), achievement);
        }
    }

    /**
     * Every achievement is reset and goes back to the unobtained list, so evaluateAchievements
     * checks all of them again.
     */
    public void resetAchievementManager() {
        for (Achievement achievement : achievements) {
            achievement.resetAchievement();
        }

        unobtainedAchievements.clear();
        unobtainedAchievements.addAll(achievements);
        availableAchievements.clear();
    }

    /**
     * Rebuilds both lists from the flags restored on each Achievement. Achievements that are
     * obtained and applied go into neither list and instead re-add their bonus through
     * onAchievementLoadState.
     */
    public void onAchievementManagerLoadState() {
        unobtainedAchievements.clear();
        availableAchievements.clear();

        for (Achievement achievement : achievements) {
            if (!achievement.isAchievementObtained()) {
                unobtainedAchievements.add(achievement);
            } else if (!achievement.isAchievementApplied()) {
                availableAchievements.add(achievement);
            } else {
                achievement.onAchievementLoadState();
            }
        }
    }

    public List<Achievement> getUnobtainedAchievements() {
        return unobtainedAchievements;
    }

    public List<Achievement> getAvailableAchievements() {
        return availableAchievements;
    }

    public List<Achievement> getAchievements() {
        return achievements;
    }

    public Achievement getAchievementById(String achievementId) {
        return achievementById.get(achievementId);
    }

    /**
     * indexOf relies on equals, which Achievement does not override, so the match is by identity.
     * An achievement that is not in the list is ignored.
     */
    public void onAchievementApplied(Achievement achievement) {
        int indexOf = availableAchievements.indexOf(achievement);
        if (indexOf > -1) {
            availableAchievements.remove(indexOf);
        }
    }

    public void evaluateAchievements() {
        // Iterates backwards so that remove(i) never shifts an element that has not been visited
        // yet. Newly obtained achievements are appended to the available list.
        for (int i = unobtainedAchievements.size() - 1; i >= 0; i--) {
            Achievement achievement = unobtainedAchievements.get(i);
            boolean obtainedAchievement = achievement.evaluateAchievement();
            if (obtainedAchievement) {
                unobtainedAchievements.remove(i);
                availableAchievements.add(achievement);
            }
        }

        // Drops available achievements whose applied flag was set without going through
        // onAchievementApplied, for example through setAchievementApplied.
        for (int i = availableAchievements.size() - 1; i >= 0; i--) {
            Achievement achievement = availableAchievements.get(i);
            if (achievement.isAchievementApplied()) {
                availableAchievements.remove(i);
            }
        }
    }

    /**
     * True while at least one obtained achievement still has an unpaid bonus.
     */
    public boolean isAchievementAvailable() {
        return !availableAchievements.isEmpty();
    }
}
