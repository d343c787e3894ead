/*
 * Tracks one achievement for the current game: whether it has been earned (obtained) and whether
 * its reward has been paid (applied). AchievementManager calls evaluateAchievement to test the
 * AchievementDescription definition against global statistics. A later applyAchievementBonus pays
 * the reward once as a points upgrade and notifies the manager. After a load,
 * onAchievementLoadState re-adds the upgrade for rewards already paid. The bonus amount and the
 * description text both come from PointsSettings for the achievement's point event type.
 * Evaluation reads from one of three sources: victory statistics, challenge statistics, or
 * cumulative game statistics.
 */
package com.solnevan.c2.model.achievement;

import com.solnevan.c2.State;
import com.solnevan.c2.model.challenge.GlobalChallengeStatistics;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.points.PointsSettings;
import com.solnevan.c2.model.statistics.GameStatistics;
import com.solnevan.c2.model.statistics.VictoryStatistics;
import com.solnevan.c2.util.Log;

public class Achievement {
    /**
     * Obtained is set first and applied second; applyAchievementBonus only sets applied when
     * obtained is already true, but the public setters below bypass that check.
     */
    private boolean achievementObtained = false;
    private boolean achievementApplied = false;
    /**
     * Cached text built on the first getAchievementDescription call. resetAchievement does not
     * clear it, so it keeps the wording of whatever state.lang was active at that first call.
     */
    private String achievementDescription = null;

    private final State state;
    private final AchievementDescription description;
    private final CharacterClass achievementClass;
    private final PointEventType pointEventType;
    private final int adventurePointBonus;
    private final boolean victoryBasedAchievement;
    private final boolean challengeBasedAchievement;

    public Achievement(State state, AchievementDescription description) {
        this.state = state;
        this.description = description;
        this.achievementClass = description.getAchievementClass();
        this.pointEventType = description.getPointEventType();
        // The bonus is fixed at construction from the default increment for this event type. The
        // settings lookup must yield an entry for every point event type used by a description, or
        // constructing the achievement fails.
        this.adventurePointBonus = PointsSettings.PointsSettingsByType.get(description.getPointEventType()).getDefaultPointIncrement();
        this.victoryBasedAchievement = description.isVictoryBasedAchievement();
        this.challengeBasedAchievement = description.isChallengeBasedAchievement();
    }

    /**
     * Clears both flags but keeps the cached description text.
     * AchievementManager.resetAchievementManager calls this for every achievement before
     * rebuilding its lists.
     */
    void resetAchievement() {
        achievementApplied = false;
        achievementObtained = false;
    }

    public String getAchievementId() {
        return description.getAchievementId();
    }

    public String getAchievementName() {
        return description.getAchievementName(state.lang);
    }

    public String getAchievementDescription() {
        if (achievementDescription == null) {
            achievementDescription = generateAchievementDescription();
        }
        return achievementDescription;
    }

    /**
     * Unlike the description, the hint is not cached and is looked up on every call, so it follows
     * the current language.
     */
    public String getAchievementHint() {
        return generateAchievementHint();
    }

    public boolean isAchievementObtained() {
        return achievementObtained;
    }

    public void setAchievementObtained(boolean achievementObtained) {
        this.achievementObtained = achievementObtained;
    }

    public boolean isAchievementApplied() {
        return achievementApplied;
    }

    public void setAchievementApplied(boolean achievementApplied) {
        this.achievementApplied = achievementApplied;
    }

    /**
     * Pays the reward at most once per obtained state. The points are upgraded first, then the
     * flag is set, then the manager is told so it drops this entry from its available list. A
     * second call, or a call before the achievement is obtained, only logs an error.
     */
    public void applyAchievementBonus() {
        if (achievementObtained && !achievementApplied) {
            state.globalState.pointManager.upgradePoints(pointEventType, adventurePointBonus);
            achievementApplied = true;
            state.globalState.achievementManager.onAchievementApplied(this);
        } else {
            Log.error("not applying achievement bonus. "
                    + "obtained=" + achievementObtained
                    + " applied=" + achievementApplied);
        }
    }

    /**
     * AchievementManager.onAchievementManagerLoadState calls this only for achievements that are
     * both obtained and applied, and the same check is repeated here. It re-adds the bonus to the
     * point manager without changing any flag.
     */
    void onAchievementLoadState() {
        if (achievementObtained && achievementApplied) {
            state.globalState.pointManager.upgradePoints(pointEventType, adventurePointBonus);
        }
    }

    /**
     * Once obtained, an achievement is not re-evaluated and stays obtained until resetAchievement.
     * The victory flag is checked before the challenge flag, so a description with both set is
     * evaluated as victory-based. A type not handled by the chosen branch falls to that branch's
     * default.
     */
    boolean evaluateAchievement() {
        if (!achievementObtained) {
            if (victoryBasedAchievement) {
                achievementObtained = evaluateVictoryBasedAchievement();
            } else if (challengeBasedAchievement) {
                achievementObtained = evaluateChallengeBasedAchievement();
            } else {
                // The int requirement is widened to long for the comparison. For example,
                // requirement 100 with 99 direct kills gives false, and 100 kills gives true. An
                // unhandled type yields statistic 0, which passes only when the requirement is 0
                // or less.
                achievementObtained = getStatisticValue() >= description.getAchievementRequirement();
            }
        }
        return achievementObtained;
    }

    private boolean evaluateChallengeBasedAchievement() {
        GlobalChallengeStatistics challengeStatistics = state.globalState.challengeStatistics;
        int achievementRequirement = description.getAchievementRequirement();
        AchievementType achievementType = description.getAchievementType();

        // Each case is a threshold test with >=. A type not listed returns false, so such an
        // achievement is never obtained on this path.
        switch(achievementType) {
            case MAX_CHALLENGE_VICTORY:
                return challengeStatistics.getMaxCompletedChallengeNumber() >= achievementRequirement;
            case TOTAL_CHALLENGE_VICTORIES:
                return challengeStatistics.getTotalCompletedChallenges() >= achievementRequirement;
            case NO_ROGUE_CHALLENGES:
                return challengeStatistics.getNoRogueChallenges() >= achievementRequirement;
            case NO_SUMMONER_CHALLENGES:
                return challengeStatistics.getNoSummonerChallenges() >= achievementRequirement;
            case TWO_CHARACTER_PARTY_CHALLENGE:
                return challengeStatistics.getTwoCharacterPartyChallenges() >= achievementRequirement;
            case SINGLE_CHARACTER_PARTY_CHALLENGE:
                return challengeStatistics.getSingleCharacterPartyChallenges() >= achievementRequirement;
            case ALL_FIGHTER_CHALLENGES:
                return challengeStatistics.getAllFighterChallenges() >= achievementRequirement;
            case ALL_NINJA_CHALLENGES:
                return challengeStatistics.getAllNinjaChallenges() >= achievementRequirement;
            case ALL_RANGER_CHALLENGES:
                return challengeStatistics.getAllRangerChallenges() >= achievementRequirement;
            case ALL_SUMMONER_CHALLENGES:
                return challengeStatistics.getAllSummonerChallenges() >= achievementRequirement;
            default:
                return false;
        }
    }

    private boolean evaluateVictoryBasedAchievement() {
        VictoryStatistics victoryStatistics = state.globalState.victoryStatistics;
        int achievementRequirement = description.getAchievementRequirement();
        AchievementType achievementType = description.getAchievementType();
        switch(achievementType) {
            // Here the requirement is a party size, not a count. For example, requirement 2 is met
            // by any single victory with a two-member party. Requirements other than 1, 2 or 3
            // always give false.
            case REDUCED_PARTY_VICTORY:
                if (achievementRequirement == 1) {
                    return victoryStatistics.getPartySize1Victories() > 0;
                } else if (achievementRequirement == 2) {
                    return victoryStatistics.getPartySize2Victories() > 0;
                } else if (achievementRequirement == 3) {
                    return victoryStatistics.getPartySize3Victories() > 0;
                }
                return false;
            // These three cases ignore the requirement and need only one qualifying victory.
            // CLASS_VICTORY and SINGLE_CHARACTER_VICTORY read achievementClass, which only the
            // class-taking AchievementDescription constructor sets; the other constructors leave
            // it null.
            case FULL_PARTY_SAME_CLASS_VICTORY:
                return victoryStatistics.getSingleClassVictories() > 0;
            case CLASS_VICTORY:
                return victoryStatistics.getClassVictories(achievementClass) > 0;
            // This is the only victory case that uses the requirement as a threshold, compared
            // against the best continuation count.
            case CONTINUATION_VICTORY:
                return victoryStatistics.getMaxContinuationVictories() >= achievementRequirement;
            case SINGLE_CHARACTER_VICTORY:
                return victoryStatistics.getSoloClassVictories(achievementClass) > 0;
            default:
                return false;
        }
    }

    /**
     * Maps the achievement type to a running total from totalStatistics. The exception is
     * CHARACTER_LEVEL, which reads the current party's highest character level instead. Unknown
     * types give 0.
     */
    private long getStatisticValue() {
        GameStatistics totalStatistics = state.globalState.totalStatistics;
        AchievementType achievementType = description.getAchievementType();
        switch(achievementType) {
            case MONSTER_KILLS:
                return totalStatistics.getDirectKills();
            case SCROLL_KILLS:
                return totalStatistics.getScrollKills();
            case SCROLL_USES:
                return totalStatistics.getScrollsUsed();
            case POTION_USES:
                return totalStatistics.getPotionsUsed();
            case TREASURE_CHESTS_LOOTED:
                return totalStatistics.getTreasureChestsLooted();
            case WEAPON_RACKS_LOOTED:
                return totalStatistics.getWeaponRacksLooted();
            case BOOKCASES_LOOTED:
                return totalStatistics.getBookcasesLooted();
            case ITEMS_SOLD:
                return totalStatistics.getItemsSold();
            case FARMS_PURCHASED:
                return totalStatistics.getFarmsPurchased();
            case DUNGEONS_CLEARED:
                return totalStatistics.getDungeonsCleared();
            case CASTLES_CONQUERED:
                return totalStatistics.getCastlesConquered();
            case SPELLS_CAST:
                return totalStatistics.getSpellCastCount();
            case MELEE_ATTACKS:
                return totalStatistics.getMeleeAttackCount();
            case RANGED_ATTACKS:
                return totalStatistics.getRangedAttackCount();
            case MINIONS_SUMMONED:
                return totalStatistics.getMinionsSummoned();
            case CHARACTER_LEVEL:
                return state.party.getMaxCharacterLevel();
            case DOORS_OPENED:
                return totalStatistics.getDoorsOpened();
            case ITEMS_FOUND:
                return totalStatistics.getItemsFound();
            case UNCOMMON_ITEMS_FOUND:
                return totalStatistics.getUncommonItemsFound();
            case RARE_ITEMS_FOUND:
                return totalStatistics.getRareItemsFound();
            case HISTORIC_ITEMS_FOUND:
                return totalStatistics.getHistoricItemsFound();
            case ANCIENT_ITEMS_FOUND:
                return totalStatistics.getAncientItemsFound();
            case MINIONS_KILLS:
                return totalStatistics.getMinionKills();
            default:
                return 0;
        }
    }

    /**
     * Formats the per-name pattern for this point event type, passing adventurePointBonus as the
     * only argument.
     */
    private String generateAchievementDescription() {
        return state.lang.format(PointsSettings.PointsSettingsByType.get(pointEventType).getPerNameKey(),
                adventurePointBonus);
    }

    /**
     * Maps each achievement type to its own localisation key. Unknown types get the literal text
     * "bug" rather than a lookup.
     */
    private String generateAchievementHint() {
        AchievementType achievementType = description.getAchievementType();
        switch(achievementType) {
            case MAX_CHALLENGE_VICTORY:
                return state.lang.get("achievement_hint_max_challenge_victory");
            case TOTAL_CHALLENGE_VICTORIES:
                return state.lang.get("achievement_hint_total_challenge_victory");
            case NO_ROGUE_CHALLENGES:
                return state.lang.get("achievement_hint_no_rogue_challenges");
            case NO_SUMMONER_CHALLENGES:
                return state.lang.get("achievement_hint_no_summoner_challenges");
            case TWO_CHARACTER_PARTY_CHALLENGE:
                return state.lang.get("achievement_hint_two_character_party_challenges");
            case SINGLE_CHARACTER_PARTY_CHALLENGE:
                return state.lang.get("achievement_hint_single_character_party_challenges");
            case ALL_FIGHTER_CHALLENGES:
                return state.lang.get("achievement_hint_all_fighter_challenges");
            case ALL_NINJA_CHALLENGES:
                return state.lang.get("achievement_hint_all_ninja_challenges");
            case ALL_RANGER_CHALLENGES:
                return state.lang.get("achievement_hint_all_ranger_challenges");
            case ALL_SUMMONER_CHALLENGES:
                return state.lang.get("achievement_hint_all_summoner_challenges");
            case REDUCED_PARTY_VICTORY:
                return state.lang.get("achievement_hint_reduced_party_size");
            case FULL_PARTY_SAME_CLASS_VICTORY:
                return state.lang.get("achievement_hint_full_party_same_class");
            case CLASS_VICTORY:
                return state.lang.get("achievement_hint_class_victory");
            case CONTINUATION_VICTORY:
                return state.lang.get("achievement_hint_continuation_victory");
            case SINGLE_CHARACTER_VICTORY:
                return state.lang.get("achievement_hint_single_character_victory");
            case MONSTER_KILLS:
                return state.lang.get("achievement_hint_monster_kills");
            case SCROLL_KILLS:
                return state.lang.get("achievement_hint_scroll_kills");
            case SCROLL_USES:
                return state.lang.get("achievement_hint_scroll_uses");
            case POTION_USES:
                return state.lang.get("achievement_hint_potion_uses");
            case TREASURE_CHESTS_LOOTED:
                return state.lang.get("achievement_hint_treasure_chests_looted");
            case WEAPON_RACKS_LOOTED:
                return state.lang.get("achievement_hint_weapon_racks_looted");
            case BOOKCASES_LOOTED:
                return state.lang.get("achievement_hint_bookcases_looted");
            case ITEMS_SOLD:
                return state.lang.get("achievement_hint_items_sold");
            case FARMS_PURCHASED:
                return state.lang.get("achievement_hint_farms_purchased");
            case DUNGEONS_CLEARED:
                return state.lang.get("achievement_hint_dungeons_cleared");
            case CASTLES_CONQUERED:
                return state.lang.get("achievement_hint_castles_conquered");
            case SPELLS_CAST:
                return state.lang.get("achievement_hint_spells_cast");
            case MELEE_ATTACKS:
                return state.lang.get("achievement_hint_melee_attacks");
            case RANGED_ATTACKS:
                return state.lang.get("achievement_hint_ranged_attacks");
            case MINIONS_SUMMONED:
                return state.lang.get("achievement_hint_minions_summoned");
            case CHARACTER_LEVEL:
                return state.lang.get("achievement_hint_character_level");
            case DOORS_OPENED:
                return state.lang.get("achievement_hint_doors_opened");
            case ITEMS_FOUND:
                return state.lang.get("achievement_hint_items_found");
            case UNCOMMON_ITEMS_FOUND:
                return state.lang.get("achievement_hint_uncommon_items_found");
            case RARE_ITEMS_FOUND:
                return state.lang.get("achievement_hint_rare_items_found");
            case HISTORIC_ITEMS_FOUND:
                return state.lang.get("achievement_hint_historic_items_found");
            case ANCIENT_ITEMS_FOUND:
                return state.lang.get("achievement_hint_ancient_items_found");
            case MINIONS_KILLS:
                return state.lang.get("achievement_hint_minion_kills");
            default:
                return "bug";
        }
    }
}
