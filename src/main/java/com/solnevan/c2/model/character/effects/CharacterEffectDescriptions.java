/*
 * Keeps one shared, fixed description for each effect type and exposes them in a map keyed by
 * CharacterEffectType. Durations fall into three groups: 700 turns for the priest boosts, 100 for
 * sleep, web, turn and stun, and 50 for target, stealth, rage, focus and sprint. Stun blast is the
 * exception and lasts only 10 turns.
 */
package com.solnevan.c2.model.character.effects;

import java.util.HashMap;
import java.util.Map;

public class CharacterEffectDescriptions {
    private static final CharacterEffectDescription sleepEffect = new CharacterEffectDescription(
            CharacterEffectType.SLEEPING, "Sleep", 7, true, 100);
    /**
     * Public, unlike the other descriptions, so it can be read without the map, and it is the same
     * instance stored under STUN.
     */
    public static final CharacterEffectDescription stunEffect = new CharacterEffectDescription(
            CharacterEffectType.STUN, "Bubbles", 1, false, 100);
    /**
     * Uses the same sprite and frame as stun, but with a duration of 10 turns instead of 100.
     */
    private static final CharacterEffectDescription stunBlastEffect = new CharacterEffectDescription(
            CharacterEffectType.STUN_BLAST, "Bubbles", 1, false, 10);
    private static final CharacterEffectDescription webEffect = new CharacterEffectDescription(
            CharacterEffectType.HELD_WEB, "Spider Web", 7, true, 100);
    private static final CharacterEffectDescription turnedEffect = new CharacterEffectDescription(
            CharacterEffectType.TURNED, "Red Eye Blink", 8, true, 100);

    /**
     * All four priest boost descriptions last 700 turns and are not rendered.
     */
    private static final CharacterEffectDescription armorIncreasedEffect = new CharacterEffectDescription(
            CharacterEffectType.PRIEST_ARMOR_INCREASED, "Shield", 6, false, 700);
    private static final CharacterEffectDescription damageIncreasedEffect = new CharacterEffectDescription(
            CharacterEffectType.PRIEST_DAMAGE_INCREASED, "Arm Flex", 0, false, 700);
    private static final CharacterEffectDescription attackRatingIncreasedEffect = new CharacterEffectDescription(
            CharacterEffectType.PRIEST_ATTACK_RATING_INCREASED, "Eagle", 0, false, 700);
    private static final CharacterEffectDescription defenseRatingIncreasedEffect = new CharacterEffectDescription(
            CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED, "Armor", 3, false, 700);

    /**
     * Target and stealth both last 50 turns.
     */
    private static final CharacterEffectDescription monsterTargetEffect = new CharacterEffectDescription(
            CharacterEffectType.MONSTER_TARGET, "Target", 8, false, 50);
    private static final CharacterEffectDescription stealthEffect = new CharacterEffectDescription(
            CharacterEffectType.STEALTH, "Color Spiral", 8, false, 50);

    private static final CharacterEffectDescription rageEffect = new CharacterEffectDescription(
            CharacterEffectType.RAGE, "Totems", 2, false, 50);
    private static final CharacterEffectDescription focusEffect = new CharacterEffectDescription(
            CharacterEffectType.FOCUS, "Torch", 2, false, 50);
    private static final CharacterEffectDescription sprintEffect = new CharacterEffectDescription(
            CharacterEffectType.SPRINT, "Super Speed", 2, false, 50);

    /**
     * This field is declared after every description, so static initialization has already built
     * them when createMapping runs. If it were moved above them, the map would hold nulls.
     */
    public static final Map<CharacterEffectType,CharacterEffectDescription> CharacterEffectDescriptionsMap = createMapping();

    /**
     * Puts 14 of the 15 enum types into the map. POISONED gets no entry, so looking it up returns
     * null.
     */
    private static Map<CharacterEffectType,CharacterEffectDescription> createMapping() {
        Map<CharacterEffectType,CharacterEffectDescription>  mapping = new HashMap<>();
        
        mapping.put(CharacterEffectType.SLEEPING, sleepEffect);
        mapping.put(CharacterEffectType.HELD_WEB, webEffect);
        mapping.put(CharacterEffectType.TURNED, turnedEffect);

        mapping.put(CharacterEffectType.PRIEST_ARMOR_INCREASED, armorIncreasedEffect);
        mapping.put(CharacterEffectType.PRIEST_DAMAGE_INCREASED, damageIncreasedEffect);
        mapping.put(CharacterEffectType.PRIEST_ATTACK_RATING_INCREASED, attackRatingIncreasedEffect);
        mapping.put(CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED, defenseRatingIncreasedEffect);

        mapping.put(CharacterEffectType.MONSTER_TARGET, monsterTargetEffect);
        mapping.put(CharacterEffectType.STEALTH, stealthEffect);

        mapping.put(CharacterEffectType.RAGE, rageEffect);
        mapping.put(CharacterEffectType.FOCUS, focusEffect);
        mapping.put(CharacterEffectType.SPRINT, sprintEffect);

        mapping.put(CharacterEffectType.STUN, stunEffect);
        mapping.put(CharacterEffectType.STUN_BLAST, stunBlastEffect);

        return mapping;
    }

}
