/*
 * Immutable definition of one achievement. It holds the id, the name key, the type, an optional
 * character class, a numeric requirement, the point event type that is rewarded, and two flags
 * that choose Achievement's evaluation path. The four public constructors all delegate to the
 * private one and fill in different defaults for class, flags and name formatting.
 * getAchievementName then uses formattedName to decide whether the name key is a pattern filled
 * with the requirement or a plain lookup.
 */
package com.solnevan.c2.model.achievement;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.util.Formatter;

public class AchievementDescription {
    private final String achievementId;
    private final String achievementNameKey;
    private final AchievementType achievementType;
    private final CharacterClass achievementClass;
    private final int achievementRequirement;
    private final PointEventType pointEventType;
    private final boolean victoryBasedAchievement;
    private final boolean challengeBasedAchievement;
    /**
     * True only for descriptions built with the five-argument constructor; only those names embed
     * the requirement.
     */
    private final boolean formattedName;

    private AchievementDescription(String achievementId,
                                   String achievementNameKey,
                                   AchievementType achievementType,
                                   CharacterClass achievementClass,
                                   int achievementRequirement,
                                   PointEventType pointEventType,
                                   boolean victoryBasedAchievement,
                                   boolean challengeBasedAchievement,
                                   boolean formattedName) {
        this.achievementId = achievementId;
        this.achievementNameKey = achievementNameKey;
        this.achievementType = achievementType;
        this.achievementClass = achievementClass;
        this.achievementRequirement = achievementRequirement;
        this.pointEventType = pointEventType;
        this.victoryBasedAchievement = victoryBasedAchievement;
        this.challengeBasedAchievement = challengeBasedAchievement;
        this.formattedName = formattedName;
    }

    /**
     * Used for count-based achievements: no class, both flags false, and a formatted name. For
     * example, requirement 1000 is passed through Formatter.formatBig and inserted into the name
     * pattern. Achievement then evaluates these descriptions against totalStatistics.
     */
    public AchievementDescription(String achievementId,
                                  String achievementNameKey,
                                  AchievementType achievementType,
                                  int achievementRequirement,
                                  PointEventType pointEventType) {
        this(achievementId, achievementNameKey, achievementType, null, achievementRequirement, pointEventType, false, false, true);
    }
    
    /**
     * Sets the victory flag as given, with no class, no challenge flag, and a name read as plain
     * text.
     */
    public AchievementDescription(String achievementId,
                                  String achievementNameKey,
                                  AchievementType achievementType,
                                  int achievementRequirement,
                                  PointEventType pointEventType,
                                  boolean victoryBasedAchievement) {
        this(achievementId, achievementNameKey, achievementType, null, achievementRequirement, pointEventType, victoryBasedAchievement, false, false);
    }

    /**
     * Sets both flags as given, with no class and a plain-text name. If both flags are true,
     * Achievement treats the description as victory-based, because it checks that flag first.
     */
    public AchievementDescription(String achievementId,
                                  String achievementNameKey,
                                  AchievementType achievementType,
                                  int achievementRequirement,
                                  PointEventType pointEventType,
                                  boolean victoryBasedAchievement,
                                  boolean challengeBasedAchievement) {
        this(achievementId, achievementNameKey, achievementType, null, achievementRequirement, pointEventType, victoryBasedAchievement, challengeBasedAchievement, false);
    }

    /**
     * The only constructor that sets a character class, which the CLASS_VICTORY and
     * SINGLE_CHARACTER_VICTORY checks need. The challenge flag is always false here.
     */
    public AchievementDescription(String achievementId,
                                  String achievementNameKey,
                                  AchievementType achievementType,
                                  CharacterClass characterClass,
                                  int achievementRequirement,
                                  PointEventType pointEventType,
                                  boolean victoryBasedAchievement) {
        this(achievementId, achievementNameKey, achievementType, characterClass, achievementRequirement, pointEventType, victoryBasedAchievement, false, false);
    }

    public String getAchievementId() {
        return achievementId;
    }

    /**
     * Built on each call from the bundle passed in. For formatted names, the requirement goes
     * through Formatter.formatBig first, so the displayed number is that formatter's output rather
     * than the raw int.
     */
    public String getAchievementName(I18NBundle bundle) {
        if (formattedName) {
            return bundle.format(achievementNameKey, Formatter.formatBig(achievementRequirement));
        } else {
            return bundle.get(achievementNameKey);
        }
    }

    public AchievementType getAchievementType() {
        return achievementType;
    }

    public CharacterClass getAchievementClass() {
        return achievementClass;
    }

    public int getAchievementRequirement() {
        return achievementRequirement;
    }

    public PointEventType getPointEventType() {
        return pointEventType;
    }

    public boolean isVictoryBasedAchievement() {
        return victoryBasedAchievement;
    }

    public boolean isChallengeBasedAchievement() {
        return challengeBasedAchievement;
    }
}
