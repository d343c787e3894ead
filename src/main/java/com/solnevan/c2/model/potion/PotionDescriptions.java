/*
 * Defines the fixed set of potion kinds as shared PotionDescription constants, registers each in
 * an id map while the class initializes, and groups them into two pools for potion creation. The
 * classic pool lists all twenty constants. The challenge pool lists thirteen and leaves out faster
 * farming, faster infestation, more monsters, more kills per farm, docile monsters, frail monsters
 * and random boss encounters. Both arrays hold the same instances as the map, so onLanguageChange,
 * which walks the map, updates the entries of both pools. getDescriptionById turns an id string
 * back into its constant.
 */
package com.solnevan.c2.model.potion;

import com.badlogic.gdx.utils.I18NBundle;

import java.util.HashMap;
import java.util.Map;

public class PotionDescriptions {

    /**
     * This map must stay declared above the constants. Static fields initialize in textual order,
     * so otherwise register would run while this map is still null and class initialization would
     * fail. Keys are potion ids; a repeated id would replace the earlier map entry while both
     * constants stayed in the arrays.
     */
    private static final Map<String, PotionDescription> DESCRIPTION_BY_ID = new HashMap<>();

    /**
     * Each constant is built and registered in one expression. The arguments are the id, the title
     * key, the description key, the sprite name that Potion looks up in the item spritesheet, and
     * the type that Potion.getPotionEffect uses to pick the effect.
     */
    public static final PotionDescription DOUBLE_GOLD_POTION_DESCRIPTION =
            register(new PotionDescription("doubleGoldDropValue", "potion_title_double_gold", "potion_description_double_gold", "PotionLargeRose.PNG", PotionType.DOUBLE_GOLD));
    public static final PotionDescription DOUBLE_KILLS_POTION_DESCRIPTION =
            register(new PotionDescription("doubleKills", "potion_title_double_kills", "potion_description_double_kills", "PotionLargeViolet.PNG", PotionType.DOUBLE_KILLS));
    public static final PotionDescription DOUBLE_XP_POTION_DESCRIPTION =
            register(new PotionDescription("doubleExperience", "potion_title_double_exp", "potion_description_double_exp", "PotionPurple.PNG", PotionType.DOUBLE_XP));
    public static final PotionDescription WALKING_SPEED_POTION_DESCRIPTION =
            register(new PotionDescription("speedWalker", "potion_title_fast_walking", "potion_description_fast_walking", "PotionShortRuby.PNG", PotionType.WALKING_SPEED));
    public static final PotionDescription FASTER_FARMING_POTION_DESCRIPTION =
            register(new PotionDescription("fasterFarming", "potion_title_fast_farming", "potion_description_fast_farming", "PotionTallGreen.PNG", PotionType.FASTER_FARMING));
    public static final PotionDescription FASTER_INFESTATION_POTION_DESCRIPTION =
            register(new PotionDescription("fasterInfestation", "potion_title_fast_infestation", "potion_description_fast_infestation", "PotionSquareBlue.PNG", PotionType.FASTER_INFESTATION));
    public static final PotionDescription INFINITE_SCROLLS_POTION_DESCRIPTION =
            register(new PotionDescription("infiniteScrolls", "potion_title_infinite_scrolls", "potion_description_infinite_scrolls", "PotionShortSilver.PNG", PotionType.INFINITE_SCROLLS));
    public static final PotionDescription MORE_MONSTERS_POTION_DESCRIPTION =
            register(new PotionDescription("moreMonsters", "potion_title_more_monsters", "potion_description_more_monsters", "PotionRoundedTopaz.PNG", PotionType.MORE_MONSTERS));
    public static final PotionDescription GUARANTEED_ITEM_DROPS_POTION_DESCRIPTION =
            register(new PotionDescription("guaranteedItemDrops", "potion_title_item_drops", "potion_description_item_drops", "PotionShortPink.PNG", PotionType.GUARANTEED_ITEM_DROPS));
    public static final PotionDescription POTION_DURATION_POTION_DESCRIPTION =
            register(new PotionDescription("potionDuration", "potion_title_potion_length", "potion_description_potion_length", "PotionRed.PNG", PotionType.POTION_DURATION));
    public static final PotionDescription FREE_SPELL_POTION_DESCRIPTION =
            register(new PotionDescription("freeSpellCasting", "potion_title_spell_cost", "potion_description_spell_cost", "PotionTriangularYellow.PNG", PotionType.FREE_SPELL_CASTING));
    public static final PotionDescription MORE_KILLS_PER_FARM_POTION_DESCRIPTION =
            register(new PotionDescription("moreKillsPerFarm", "potion_title_farm_kills", "potion_description_farm_kills", "PotionEmerald.PNG", PotionType.MORE_KILLS_PER_FARM));
    public static final PotionDescription DOCILE_MONSTERS_POTION_DESCRIPTION =
            register(new PotionDescription("docileMonsters", "potion_title_docile_monsters", "potion_description_docile_monsters", "PotionShortTan.PNG", PotionType.DOCILE_MONSTERS));
    public static final PotionDescription HIGHER_ITEM_VALUES_POTION_DESCRIPTION =
            register(new PotionDescription("higherItemValues", "potion_title_item_gold", "potion_description_item_gold", "PotionTallYellow2.PNG", PotionType.HIGHER_ITEM_VALUES));
    public static final PotionDescription FRAIL_MONSTERS_POTION_DESCRIPTION =
            register(new PotionDescription("frailMonsters", "potion_title_frail_monsters", "potion_description_frail_monsters", "PotionShortOrange.PNG", PotionType.FRAIL_MONSTERS));
    public static final PotionDescription SCROLLS_AUTO_FIRE_POTION_DESCRIPTION =
            register(new PotionDescription("autoFiringScrolls", "potion_title_scrolls_auto_fire", "potion_description_scrolls_auto_fire", "PotionLargeGreen.PNG", PotionType.SCROLL_AUTO_FIRE));
    public static final PotionDescription DOUBLE_GOLD_DROPS_POTION_DESCRIPTION =
            register(new PotionDescription("doubleGoldDrops", "potion_title_double_gold_drops", "potion_description_double_gold_drops", "PotionTriangularRuby.PNG", PotionType.DOUBLE_GOLD_DROPS));
    public static final PotionDescription DOUBLE_ITEM_DROPS_POTION_DESCRIPTION =
            register(new PotionDescription("doubleItemDrops", "potion_title_double_item_drops", "potion_description_double_item_drops", "PotionLargeTan.PNG", PotionType.DOUBLE_ITEM_DROPS));
    public static final PotionDescription RANDOM_TREASURE_ROOMS_POTION_DESCRIPTION =
            register(new PotionDescription("randomTreasureRoom", "potion_title_treasure_rooms", "potion_description_treasure_rooms", "PotionShortTan2.PNG", PotionType.RANDOM_TREASURE_ROOM));
    public static final PotionDescription RANDOM_BOSS_ENCOUNTERS_POTION_DESCRIPTION =
            register(new PotionDescription("randomBossEncounter", "potion_title_boss_encounters", "potion_description_boss_encounters", "PotionTallBrown.PNG", PotionType.RANDOM_BOSS_ENCOUNTER));

    /**
     * Each of the twenty registered constants appears here exactly once.
     */
    public static final PotionDescription[] CLASSIC_DESCRIPTIONS = {
            PotionDescriptions.DOUBLE_GOLD_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_KILLS_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_XP_POTION_DESCRIPTION,
            PotionDescriptions.WALKING_SPEED_POTION_DESCRIPTION,
            PotionDescriptions.FASTER_FARMING_POTION_DESCRIPTION,
            PotionDescriptions.FASTER_INFESTATION_POTION_DESCRIPTION,
            PotionDescriptions.INFINITE_SCROLLS_POTION_DESCRIPTION,
            PotionDescriptions.MORE_MONSTERS_POTION_DESCRIPTION,
            PotionDescriptions.GUARANTEED_ITEM_DROPS_POTION_DESCRIPTION,
            PotionDescriptions.POTION_DURATION_POTION_DESCRIPTION,
            PotionDescriptions.FREE_SPELL_POTION_DESCRIPTION,
            PotionDescriptions.MORE_KILLS_PER_FARM_POTION_DESCRIPTION,
            PotionDescriptions.DOCILE_MONSTERS_POTION_DESCRIPTION,
            PotionDescriptions.HIGHER_ITEM_VALUES_POTION_DESCRIPTION,
            PotionDescriptions.FRAIL_MONSTERS_POTION_DESCRIPTION,
            PotionDescriptions.SCROLLS_AUTO_FIRE_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_GOLD_DROPS_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_ITEM_DROPS_POTION_DESCRIPTION,
            PotionDescriptions.RANDOM_TREASURE_ROOMS_POTION_DESCRIPTION,
            PotionDescriptions.RANDOM_BOSS_ENCOUNTERS_POTION_DESCRIPTION
    };

    /**
     * A PotionCreator given this array never draws the seven omitted kinds, though their
     * descriptions still resolve through getDescriptionById and still receive language changes.
     */
    public static final PotionDescription[] CHALLENGE_DESCRIPTIONS = {
            PotionDescriptions.DOUBLE_GOLD_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_KILLS_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_XP_POTION_DESCRIPTION,
            PotionDescriptions.WALKING_SPEED_POTION_DESCRIPTION,
            PotionDescriptions.INFINITE_SCROLLS_POTION_DESCRIPTION,
            PotionDescriptions.GUARANTEED_ITEM_DROPS_POTION_DESCRIPTION,
            PotionDescriptions.POTION_DURATION_POTION_DESCRIPTION,
            PotionDescriptions.FREE_SPELL_POTION_DESCRIPTION,
            PotionDescriptions.HIGHER_ITEM_VALUES_POTION_DESCRIPTION,
            PotionDescriptions.SCROLLS_AUTO_FIRE_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_GOLD_DROPS_POTION_DESCRIPTION,
            PotionDescriptions.DOUBLE_ITEM_DROPS_POTION_DESCRIPTION,
            PotionDescriptions.RANDOM_TREASURE_ROOMS_POTION_DESCRIPTION
    };

    /**
     * Returns its argument so that each constant declaration can register and assign in one step.
     */
    private static PotionDescription register(PotionDescription potionDescription) {
        DESCRIPTION_BY_ID.put(potionDescription.getPotionId(), potionDescription);
        return potionDescription;
    }

    /**
     * Only registered descriptions receive the bundle; a PotionDescription built elsewhere without
     * register keeps its lang unset.
     */
    public static void onLanguageChange(I18NBundle lang) {
        for (PotionDescription potionDescription : DESCRIPTION_BY_ID.values()) {
            potionDescription.onLanguageChange(lang);
        }
    }

    /**
     * Returns null for an id that was never registered, as HashMap.get does.
     */
    public static PotionDescription getDescriptionById(String potionId) {
        return DESCRIPTION_BY_ID.get(potionId);
    }
}
