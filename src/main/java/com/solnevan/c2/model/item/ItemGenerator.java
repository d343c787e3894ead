/*
 * Builds a catalogue of item types from a fixed set of descriptions and icon files, indexed both
 * by a hash-derived id and by the equipment slots each type can fill, then rolls random loot from
 * it. initializeItems must run before anything else, because every generation path ends in
 * getRandomItemType, which reads the slot index it fills. The three public entry points (slain
 * monster, treasure chest, default item) choose a character, slot, rarity and level in different
 * ways and all hand off to generateItem. generateItem turns those choices into value, gold, an
 * optional damage effect and a localized name. onLanguageChange later refreshes the text held by
 * every registered type and by the name generator.
 */
package com.solnevan.c2.model.item;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.ItemSpellCharacter;
import com.solnevan.c2.model.character.descriptions.CharacterWeights;
import com.solnevan.c2.model.item.name.ItemNameGenerator;
import com.solnevan.c2.settings.BalanceSettings;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.settings.UpgradeSettings;
import com.solnevan.c2.util.Calc;
import com.solnevan.c2.util.Log;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each generator keeps its own catalogue in instance maps, so two generators built on the same
 * State do not share registrations, and each must have initializeItems called on it separately.
 */
public class ItemGenerator {

    /**
     * Read on every generation call for upgrade settings, the adventurer party, potion settings,
     * the purchase flag and the language, so each item reflects the values current at the moment
     * it is rolled, not those at construction.
     */
    private final State state;
    /**
     * Built from the same state in the constructor; asked for one name per generated item and
     * refreshed from onLanguageChange.
     */
    private final ItemNameGenerator itemNameGenerator;
    /**
     * Consulted only for items whose slot characteristic is damage; every other item is created
     * with a null effect.
     */
    private final ItemEffectGenerator itemEffectGenerator = new ItemEffectGenerator();

    /**
     * Each list holds every type whose description names that slot, in registration order, and a
     * type with several slots sits in several lists as the same object. getRandomItemType picks
     * uniformly within one list, so each type in a slot has a chance of 1 over that list's size.
     */
    private final Map<ItemSlot, List<ItemType>> itemTypesByItemSlot = new HashMap<ItemSlot, List<ItemType>>();
    /**
     * Keys are the decimal hash strings produced in addItemType; lookupItemType reads only this
     * map, so a type that was never registered, or was overwritten by a key collision, cannot be
     * found through it.
     */
    private final Map<String, ItemType> itemTypeById = new HashMap<String, ItemType>();

    /**
     * Both maps start empty here. Until initializeItems runs, getRandomItemType finds no list for
     * any slot, logs an error and makes generateItem return null, and lookupItemType returns null
     * for every id.
     */
    public ItemGenerator(State state) {
        this.state = state;
        itemNameGenerator = new ItemNameGenerator(state);
    }

    /**
     * Clearing both maps first makes the method safe to call again: a second run rebuilds the same
     * catalogue instead of appending a second copy of every type to each slot list and doubling
     * the lists. The descriptions are locals and stay reachable afterwards only through the
     * ItemType objects created from them.
     */
    public void initializeItems() {
        itemTypeById.clear();
        itemTypesByItemSlot.clear();

        // Each description pairs a constant name and a display string with four flags and the
        // slots it may fill. The slot array alone decides which slot lists addItemType places the
        // description's types in, so swords, which list only the fighter weapon slot, can never
        // roll for any other slot.
        ItemDescription swordDescription = new ItemDescription(
                "item_description_sword",
                "Sword",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.FIGHTER_WEAPON_SLOT
                });
        // Axes list only the barbarian weapon slot. With hammers and flails also listing it, that
        // slot ends with 21 + 10 + 13 = 44 types, so an axe comes up with odds of 21/44, about
        // 48%.
        ItemDescription axeDescription = new ItemDescription(
                "item_description_axe",
                "Axe",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.BARBARIAN_WEAPON_SLOT
                });
        ItemDescription hammerDescription = new ItemDescription(
                "item_description_hammer",
                "Hammer",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.BARBARIAN_WEAPON_SLOT
                });
        // Listing two slots puts every dagger type into both the rogue melee list and the ninja
        // dagger list as one shared object, so the same type can roll for either class.
        ItemDescription daggerDescription = new ItemDescription(
                "item_description_dagger",
                "Dagger",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.ROGUE_MELEE_WEAPON_SLOT,
                        ItemSlot.NINJA_DAGGER_SLOT
                });
        // Flails list three weapon slots. The fighter weapon slot collects 31 swords, 13 flails
        // and 13 maces, 57 types in all, so a roll there gives a sword with odds of 31/57, about
        // 54%.
        ItemDescription flailDescription = new ItemDescription(
                "item_description_flail",
                "Flail",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.PRIEST_WEAPON_SLOT,
                        ItemSlot.FIGHTER_WEAPON_SLOT,
                        ItemSlot.BARBARIAN_WEAPON_SLOT
                });
        ItemDescription maceDescription = new ItemDescription(
                "item_description_mace",
                "Mace",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.PRIEST_WEAPON_SLOT,
                        ItemSlot.FIGHTER_WEAPON_SLOT
                });
        // Scepters are the only description naming the chicken king weapon slot, so each of its 18
        // types has a 1-in-18 chance there.
        ItemDescription scepterDescription = new ItemDescription(
                "item_description_scepter",
                "Scepter",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_WEAPON_SLOT
                });
        ItemDescription nunchakuDescription = new ItemDescription(
                "item_description_nunchaku",
                "Nunchaku",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.NINJA_MELEE_WEAPON_SLOT
                });
        // The electric mage weapon slot is shared with the 28 wand types, while the fire mage
        // weapon slot lists only staves. A roll for the electric slot therefore draws from 30 + 28
        // = 58 types and a roll for the fire slot from the 30 staves alone.
        ItemDescription staffDescription = new ItemDescription(
                "item_description_staff",
                "Staff",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MAGE_ELECTRIC_WEAPON_SLOT,
                        ItemSlot.MAGE_FIRE_WEAPON_SLOT,
                        ItemSlot.SUMMONER_DRUID_WEAPON_SLOT
                });
        ItemDescription scytheDescription = new ItemDescription(
                "item_description_scythe",
                "Scythe",
                true,
                false,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_NECROMANCER_WEAPON_SLOT
                });
        // Bones are the only description naming the necromancer bones slot, giving that slot five
        // types.
        ItemDescription bonesDescription = new ItemDescription(
                "item_description_bones",
                "Bones",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_NECROMANCER_BONES_SLOT
                });
        // Candle, lantern, light and torch all name the same druid light slot, so that slot's list
        // ends up with 2 + 2 + 3 + 1 = 8 types, each drawn with odds of 1/8.
        ItemDescription candleDescription = new ItemDescription(
                "item_description_candle",
                "Candle",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_DRUID_LIGHT_SLOT
                });
        ItemDescription lanternDescription = new ItemDescription(
                "item_description_lantern",
                "Lantern",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_DRUID_LIGHT_SLOT
                });
        ItemDescription lightDescription = new ItemDescription(
                "item_description_light",
                "Light",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_DRUID_LIGHT_SLOT
                });
        ItemDescription torchDescription = new ItemDescription(
                "item_description_torch",
                "Torch",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_DRUID_LIGHT_SLOT
                });
        // Coins and jewels share the chicken king money slot, giving 8 + 3 = 11 types there.
        ItemDescription coinsDescription = new ItemDescription(
                "item_description_coins",
                "Coins",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_MONEY_SLOT
                });
        ItemDescription jewelsDescription = new ItemDescription(
                "item_description_jewels",
                "Jewels",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_MONEY_SLOT
                });
        ItemDescription bowDescription = new ItemDescription(
                "item_description_bow",
                "Bow",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.RANGER_WEAPON_SLOT
                });
        ItemDescription crossbowDescription = new ItemDescription(
                "item_description_crossbow",
                "Crossbow",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.ROGUE_RANGED_WEAPON_SLOT
                });
        // The ammo descriptions use the constructor form that takes an AmmoType before the slot
        // array. The other descriptions pass none, and addItemType forwards whatever getAmmoType
        // returns for them unchanged.
        ItemDescription arrowsDescription = new ItemDescription(
                "item_description_arrows",
                "Arrows",
                false,
                true,
                false,
                false,
                AmmoType.ARROW,
                new ItemSlot[]{
                        ItemSlot.RANGER_ARROW_SLOT
                });
        ItemDescription boltsDescription = new ItemDescription(
                "item_description_bolts",
                "Bolts",
                false,
                true,
                false,
                false,
                AmmoType.BOLT,
                new ItemSlot[]{
                        ItemSlot.ROGUE_BOLT_SLOT
                });
        // Only one star type is ever registered, so every roll for the ninja star slot yields that
        // same type. Rarity, level, value and name still vary from item to item.
        ItemDescription starDescription = new ItemDescription(
                "item_description_star",
                "Star",
                false,
                true,
                false,
                false,
                AmmoType.STAR,
                new ItemSlot[]{
                        ItemSlot.NINJA_STAR_SLOT
                });
        // Shields list both the fighter and priest shield slots, so those two lists hold the same
        // 25 shield types.
        ItemDescription shieldDescription = new ItemDescription(
                "item_description_shield",
                "Shield",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.FIGHTER_SHIELD_SLOT,
                        ItemSlot.PRIEST_SHIELD_SLOT
                });
        // Three armor descriptions overlap on the body slots. The fighter and barbarian armor
        // slots each collect 7 chainmail, 15 scale and 13 plate types, 35 in all. The priest armor
        // slot, which plate armor does not list, gets 7 + 15 = 22.
        ItemDescription chainmailDescription = new ItemDescription(
                "item_description_chainmail",
                "Chainmail",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.FIGHTER_ARMOR_SLOT,
                        ItemSlot.PRIEST_ARMOR_SLOT,
                        ItemSlot.BARBARIAN_ARMOR_SLOT
                });
        ItemDescription plateArmorDescription = new ItemDescription(
                "item_description_plate_armor",
                "Plate Armor",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.FIGHTER_ARMOR_SLOT,
                        ItemSlot.BARBARIAN_ARMOR_SLOT
                });
        // Scale armor lists the same three armor slots as chainmail. Its constant name differs
        // from plate armor's, so the keys built from it in addItemType stay distinct even though
        // both register armor icons.
        ItemDescription scaleArmorDescription = new ItemDescription(
                "item_description_scale_armor",
                "Plate Armor",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.FIGHTER_ARMOR_SLOT,
                        ItemSlot.PRIEST_ARMOR_SLOT,
                        ItemSlot.BARBARIAN_ARMOR_SLOT
                });
        // Leather armor is the only description naming the rogue and ranger armor slots, so those
        // slots roll among just these five types.
        ItemDescription leatherArmorDescription = new ItemDescription(
                "item_description_leather_armor",
                "Leather Armor",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.ROGUE_ARMOR_SLOT,
                        ItemSlot.RANGER_ARMOR_SLOT
                });
        // Six slots means each of the 16 necklace types is placed into six lists. Any change made
        // to one of these shared ItemType objects is seen from every one of those slots.
        ItemDescription necklaceDescription = new ItemDescription(
                "item_description_necklace",
                "Necklace",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MAGE_ELECTRIC_NECKLACE_SLOT,
                        ItemSlot.MAGE_FIRE_NECKLACE_SLOT,
                        ItemSlot.RANGER_NECKLACE_SLOT,
                        ItemSlot.PRIEST_NECKLACE_SLOT,
                        ItemSlot.BARBARIAN_NECKLACE_SLOT,
                        ItemSlot.SUMMONER_SPIDER_LORD_NECKLACE_SLOT
                });
        // Rings likewise reach six slots, and each of those slots draws from the same 24 ring
        // types.
        ItemDescription ringDescription = new ItemDescription(
                "item_description_ring",
                "Ring",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MAGE_ELECTRIC_RING_SLOT,
                        ItemSlot.MAGE_FIRE_RING_SLOT,
                        ItemSlot.PRIEST_RING_SLOT,
                        ItemSlot.SUMMONER_DRUID_RING_SLOT,
                        ItemSlot.SUMMONER_CHICKEN_KING_RING_SLOT,
                        ItemSlot.SUMMONER_SPIDER_LORD_RING_SLOT
                });
        ItemDescription glyphDescription = new ItemDescription(
                "item_description_glyph",
                "Glyph",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_NECROMANCER_GLYPH_SLOT
                });
        // The chicken king food slot collects 16 mushrooms plus one each of beer, drumstick, ham
        // and bread, 20 types in all, so a food roll gives a mushroom 16 times in 20.
        ItemDescription mushroomDescription = new ItemDescription(
                "item_description_mushroom",
                "Mushroom",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_DRUID_MUSHROOM_SLOT,
                        ItemSlot.SUMMONER_CHICKEN_KING_FOOD_SLOT
                });
        ItemDescription beerDescription = new ItemDescription(
                "item_description_beer",
                "Beer",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_FOOD_SLOT
                });
        ItemDescription drumstickDescription = new ItemDescription(
                "item_description_drumstick",
                "Drumstick",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_FOOD_SLOT
                });
        ItemDescription hamDescription = new ItemDescription(
                "item_description_ham",
                "Ham",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_FOOD_SLOT
                });
        ItemDescription breadDescription = new ItemDescription(
                "item_description_bread",
                "Bread",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_FOOD_SLOT
                });
        ItemDescription helmetDescription = new ItemDescription(
                "item_description_helmet",
                "Helmet",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.FIGHTER_HELMET_SLOT
                });
        ItemDescription crownDescription = new ItemDescription(
                "item_description_crown",
                "Crown",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.SUMMONER_CHICKEN_KING_CROWN_SLOT
                });
        ItemDescription wizardHatDescription = new ItemDescription(
                "item_description_wizard_hat",
                "Wizard Hat",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.MAGE_ELECTRIC_HAT_SLOT,
                        ItemSlot.MAGE_FIRE_HAT_SLOT,
                        ItemSlot.SUMMONER_NECROMANCER_HAT_SLOT
                });
        // The fighter and barbarian gauntlet slots are listed by both gloves and gauntlets, so
        // they draw from 6 + 3 = 9 types. The rogue glove and spider lord glove slots get only the
        // six glove types.
        ItemDescription glovesDescription = new ItemDescription(
                "item_description_gloves",
                "Gloves",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.ROGUE_GLOVE_SLOT,
                        ItemSlot.FIGHTER_GAUNTLET_SLOT,
                        ItemSlot.BARBARIAN_GAUNTLET_SLOT,
                        ItemSlot.SUMMONER_SPIDER_LORD_GLOVE_SLOT
                });
        ItemDescription gauntletsDescription = new ItemDescription(
                "item_description_gauntlets",
                "Gauntlets",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.FIGHTER_GAUNTLET_SLOT,
                        ItemSlot.BARBARIAN_GAUNTLET_SLOT
                });
        // Robes and cloaks both list the spider lord cloak slot and both mage armor slots, so
        // those slots draw from 4 robes plus 9 cloaks, 13 types in all.
        ItemDescription robesDescription = new ItemDescription(
                "item_description_robes",
                "Robes",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.MAGE_ELECTRIC_ARMOR_SLOT,
                        ItemSlot.MAGE_FIRE_ARMOR_SLOT,
                        ItemSlot.NINJA_ROBE_SLOT,
                        ItemSlot.SUMMONER_DRUID_ROBE_SLOT,
                        ItemSlot.SUMMONER_SPIDER_LORD_CLOAK_SLOT
                });
        ItemDescription cloakDescription = new ItemDescription(
                "item_description_cloak",
                "Cloak",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.MAGE_ELECTRIC_ARMOR_SLOT,
                        ItemSlot.MAGE_FIRE_ARMOR_SLOT,
                        ItemSlot.ROGUE_CLOAK_SLOT,
                        ItemSlot.SUMMONER_NECROMANCER_CLOAK_SLOT,
                        ItemSlot.SUMMONER_CHICKEN_KING_CLOAK_SLOT,
                        ItemSlot.SUMMONER_SPIDER_LORD_CLOAK_SLOT
                });
        ItemDescription wandDescription = new ItemDescription(
                "item_description_wand",
                "Wand",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MAGE_ELECTRIC_WEAPON_SLOT
                });
        // Boots reach seven slots, and each of those slots draws among the same 19 boot types.
        ItemDescription bootsDescription = new ItemDescription(
                "item_description_boots",
                "Boots",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.PRIEST_BOOTS_SLOT,
                        ItemSlot.FIGHTER_BOOTS_SLOT,
                        ItemSlot.MAGE_ELECTRIC_BOOTS_SLOT,
                        ItemSlot.MAGE_FIRE_BOOTS_SLOT,
                        ItemSlot.BARBARIAN_BOOTS_SLOT,
                        ItemSlot.NINJA_BOOTS_SLOT,
                        ItemSlot.SUMMONER_SPIDER_LORD_BOOTS_SLOT
                });
        // Belts list six slots, each drawing from the same seven belt types.
        ItemDescription beltDescription = new ItemDescription(
                "item_description_belt",
                "Belt",
                false,
                false,
                true,
                false,
                new ItemSlot[]{
                        ItemSlot.RANGER_BELT_SLOT,
                        ItemSlot.BARBARIAN_BELT_SLOT,
                        ItemSlot.NINJA_BELT_SLOT,
                        ItemSlot.SUMMONER_NECROMANCER_BELT_SLOT,
                        ItemSlot.SUMMONER_DRUID_BELT_SLOT,
                        ItemSlot.SUMMONER_SPIDER_LORD_BELT_SLOT
                });
        // Each virtual description names one minion slot, and each gets exactly one type
        // registered further down, so a roll for any minion slot always returns the same type for
        // that slot.
        ItemDescription virtualDamageDescription = new ItemDescription(
                "item_description_virtual_damage",
                "Virtual Damage",
                false,
                true,
                false,
                false,
                new ItemSlot[]{
                        ItemSlot.MINION_DAMAGE_SLOT
                });
        ItemDescription virtualArmorDescription = new ItemDescription(
                "item_description_virtual_armor",
                "Virtual Armor",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MINION_ARMOR_SLOT
                });
        ItemDescription virtualAttackRatingDescription = new ItemDescription(
                "item_description_virtual_attack_rating",
                "Virtual Attack Rating",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MINION_ATTACK_RATING_SLOT
                });
        ItemDescription virtualDefenseRatingDescription = new ItemDescription(
                "item_description_virtual_defense_rating",
                "Virtual Defense Rating",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MINION_DEFENSE_RATING_SLOT
                });
        ItemDescription virtualMaxHealthDescription = new ItemDescription(
                "item_description_virtual_max_health",
                "Virtual Max Health",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MINION_MAX_HEALTH_SLOT
                });
        ItemDescription virtualMaxSpiritDescription = new ItemDescription(
                "item_description_virtual_max_spirit",
                "Virtual Max Spirit",
                false,
                false,
                false,
                true,
                new ItemSlot[]{
                        ItemSlot.MINION_MAX_SPIRIT_SLOT
                });

        // ------- //
        // ARMOR   //
        // ------- //

        // Chainmail
        addItemType(chainmailDescription, "ArmorChainMailRusty.PNG");
        // Each call creates one ItemType and registers it. The icon file name serves both as part
        // of the key material and as the icon stored on the type, so renaming a file also changes
        // the type's id.
        addItemType(chainmailDescription, "ArmorChainMail.PNG");
        addItemType(chainmailDescription, "ArmorChainMailAugmented.PNG");
        addItemType(chainmailDescription, "ArmorChainMailBar.PNG");
        addItemType(chainmailDescription, "ArmorChainmailGolden.PNG");
        addItemType(chainmailDescription, "ArmorChainmailGreen.PNG");
        addItemType(chainmailDescription, "ArmorChainmailMithril.PNG");
        // Scale armor
        addItemType(scaleArmorDescription, "ArmorLeatherScaleMail.PNG");
        addItemType(scaleArmorDescription, "ArmorMetalScaleMail.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonGrey.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonDarkGrey.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonWhite.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonBlue.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonBronze.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonGolden.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonGreen.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonLightBlue.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonPurple.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonRed.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonYellow.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonRainbow.PNG");
        addItemType(scaleArmorDescription, "ArmorScalemailDragonHellfire.PNG");
        // Plate armor
        addItemType(plateArmorDescription, "ArmorPlatemailPartial.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailFull.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailRibbed.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailEnhancedSteel.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailEnhancedBrown.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailEnhancedPurple.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailEnhancedBlue.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailEnhancedGreen.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailEnhancedYellow.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailStuddedGolden.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailStuddedGreen.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailMithril.PNG");
        addItemType(plateArmorDescription, "ArmorPlatemailAdamantite.PNG");
        // Leather armor
        addItemType(leatherArmorDescription, "ArmorLeatherSoft.PNG");
        addItemType(leatherArmorDescription, "ArmorLeatherHard.PNG");
        // This icon was already registered under scale armor. The leather armor constant name
        // differs, so the hashed key differs too, and two separate types share one image.
        addItemType(leatherArmorDescription, "ArmorLeatherScaleMail.PNG");
        addItemType(leatherArmorDescription, "ArmorLeatherHardStudded.PNG");
        addItemType(leatherArmorDescription, "ArmorLeatherSoftStudded.PNG");

        // ------- //
        // WEAPONS //
        // ------- //

        // Swords
        addItemType(swordDescription, "Sword01.PNG");
        addItemType(swordDescription, "Sword02.PNG");
        addItemType(swordDescription, "Sword03.PNG");
        addItemType(swordDescription, "Sword04.PNG");
        addItemType(swordDescription, "Sword05.PNG");
        addItemType(swordDescription, "Sword06.PNG");
        addItemType(swordDescription, "Sword07.PNG");
        addItemType(swordDescription, "Sword08.PNG");
        addItemType(swordDescription, "Sword09.PNG");
        addItemType(swordDescription, "Sword10.PNG");
        addItemType(swordDescription, "Sword11.PNG");
        addItemType(swordDescription, "Sword12.PNG");
        addItemType(swordDescription, "Sword13.PNG");
        addItemType(swordDescription, "Sword14.PNG");
        addItemType(swordDescription, "Sword15.PNG");
        addItemType(swordDescription, "Sword16.PNG");
        addItemType(swordDescription, "Sword17.PNG");
        addItemType(swordDescription, "Sword18.PNG");
        addItemType(swordDescription, "Sword19.PNG");
        addItemType(swordDescription, "Sword20.PNG");
        addItemType(swordDescription, "Sword21.PNG");
        addItemType(swordDescription, "Sword22.PNG");
        addItemType(swordDescription, "Sword23.PNG");
        addItemType(swordDescription, "Sword24.PNG");
        addItemType(swordDescription, "Sword25.PNG");
        addItemType(swordDescription, "Sword26.PNG");
        addItemType(swordDescription, "Sword27.PNG");
        addItemType(swordDescription, "Sword28.PNG");
        addItemType(swordDescription, "SwordFlaming.PNG");
        addItemType(swordDescription, "SwordMagical.PNG");
        addItemType(swordDescription, "SwordMedievalMagical.PNG");
        // Shields
        addItemType(shieldDescription, "ShieldWoodLarge.PNG");
        addItemType(shieldDescription, "ShieldWoodSmall.PNG");
        addItemType(shieldDescription, "ShieldWoodenRound.PNG");
        addItemType(shieldDescription, "ShieldSmallSteel.PNG");
        addItemType(shieldDescription, "ShieldSteelRoundLarge.PNG");
        addItemType(shieldDescription, "ShieldTriangular.PNG");
        addItemType(shieldDescription, "ShieldKiteRed.PNG");
        addItemType(shieldDescription, "Knight_Shield.PNG");
        addItemType(shieldDescription, "ShieldCrossed.PNG");
        addItemType(shieldDescription, "ShieldCrossRed.PNG");
        addItemType(shieldDescription, "DarkLord_Shield.PNG");
        addItemType(shieldDescription, "ShieldFourColoredBlueYellow.PNG");
        addItemType(shieldDescription, "ShieldFourColoredRedYellow.PNG");
        addItemType(shieldDescription, "ShieldFourColoredSilverYellow.PNG");
        addItemType(shieldDescription, "ShieldStripeRed.PNG");
        addItemType(shieldDescription, "ShieldColored1.PNG");
        addItemType(shieldDescription, "Valors_Shield.PNG");
        addItemType(shieldDescription, "DefenderShield01.PNG");
        addItemType(shieldDescription, "ShieldCrestedCrown.PNG");
        addItemType(shieldDescription, "ShieldCrestedGolden.PNG");
        addItemType(shieldDescription, "ShieldCrestedLion.PNG");
        addItemType(shieldDescription, "ShieldCrestedLion2.PNG");
        addItemType(shieldDescription, "ShieldCrestedSkull.PNG");
        addItemType(shieldDescription, "ShieldCrestedUnicorn.PNG");
        addItemType(shieldDescription, "ShieldCrestedUnicorn2.PNG");
        // Maces
        addItemType(maceDescription, "Mace.PNG");
        addItemType(maceDescription, "MaceWood.PNG");
        addItemType(maceDescription, "Mace01.PNG");
        addItemType(maceDescription, "Mace02.PNG");
        addItemType(maceDescription, "Mace03.PNG");
        addItemType(maceDescription, "Mace04.PNG");
        addItemType(maceDescription, "Mace05.PNG");
        addItemType(maceDescription, "Mace06.PNG");
        addItemType(maceDescription, "Mace07.PNG");
        addItemType(maceDescription, "Mace08.PNG");
        addItemType(maceDescription, "MaceWar.PNG");
        addItemType(maceDescription, "MaceGolden.PNG");
        addItemType(maceDescription, "MaceMagic.PNG");
        // Flails
        addItemType(flailDescription, "Flail01.PNG");
        addItemType(flailDescription, "Flail02.PNG");
        addItemType(flailDescription, "Flail03.PNG");
        addItemType(flailDescription, "Flail04.PNG");
        addItemType(flailDescription, "FlailSteel.PNG");
        addItemType(flailDescription, "FlailTwoHanded.PNG");
        addItemType(flailDescription, "FlailWood.PNG");
        addItemType(flailDescription, "Flail05.PNG");
        addItemType(flailDescription, "Flail06.PNG");
        addItemType(flailDescription, "Flail07.PNG");
        addItemType(flailDescription, "DoubleFlail01.PNG");
        addItemType(flailDescription, "DoubleFlail02.PNG");
        addItemType(flailDescription, "DoubleFlail03.PNG");
        // Axes
        addItemType(axeDescription, "AxeBeaked.PNG");
        addItemType(axeDescription, "AxeGlaive.PNG");
        addItemType(axeDescription, "Axe01.PNG");
        addItemType(axeDescription, "Axe02.PNG");
        addItemType(axeDescription, "Axe03.PNG");
        addItemType(axeDescription, "Axe04.PNG");
        addItemType(axeDescription, "Axe05.PNG");
        addItemType(axeDescription, "Axe06.PNG");
        addItemType(axeDescription, "Axe07.PNG");
        addItemType(axeDescription, "Axe08.PNG");
        addItemType(axeDescription, "Axe09.PNG");
        addItemType(axeDescription, "Axe10.PNG");
        addItemType(axeDescription, "Axe11.PNG");
        addItemType(axeDescription, "Axe12.PNG");
        addItemType(axeDescription, "Axe13.PNG");
        addItemType(axeDescription, "Axe14.PNG");
        addItemType(axeDescription, "AxeBattle.PNG");
        addItemType(axeDescription, "AxeBroad.PNG");
        addItemType(axeDescription, "AxeGolden.PNG");
        addItemType(axeDescription, "AxeGreat.PNG");
        addItemType(axeDescription, "AxeLochaber.PNG");
        // Hammers
        addItemType(hammerDescription, "Ahammer1.PNG");
        addItemType(hammerDescription, "Hammer01.PNG");
        addItemType(hammerDescription, "Hammer02.PNG");
        addItemType(hammerDescription, "Hammer03.PNG");
        addItemType(hammerDescription, "Hammer04.PNG");
        addItemType(hammerDescription, "Hammer05.PNG");
        addItemType(hammerDescription, "HammerGiant.PNG");
        addItemType(hammerDescription, "HammerGolden.PNG");
        addItemType(hammerDescription, "HammerLucerne.PNG");
        addItemType(hammerDescription, "HammerWar.PNG");
        // Daggers
        addItemType(daggerDescription, "Dagger.PNG");
        addItemType(daggerDescription, "Dagger01.PNG");
        addItemType(daggerDescription, "Dagger02.PNG");
        addItemType(daggerDescription, "Dagger03.PNG");
        addItemType(daggerDescription, "Dagger04.PNG");
        addItemType(daggerDescription, "Dagger05.PNG");
        addItemType(daggerDescription, "Dagger06.PNG");
        addItemType(daggerDescription, "Dagger07.PNG");
        addItemType(daggerDescription, "Dagger08.PNG");
        addItemType(daggerDescription, "Dagger09.PNG");
        addItemType(daggerDescription, "Dagger10.PNG");
        addItemType(daggerDescription, "DaggerGauche.PNG");
        // Nunchakus
        addItemType(nunchakuDescription, "Nunchaku.PNG");
        addItemType(nunchakuDescription, "NunchakuGolden.PNG");
        // Scepters
        addItemType(scepterDescription, "Scepter01.PNG");
        addItemType(scepterDescription, "Scepter02.PNG");
        addItemType(scepterDescription, "Scepter03.PNG");
        addItemType(scepterDescription, "Scepter04.PNG");
        addItemType(scepterDescription, "Scepter05.PNG");
        addItemType(scepterDescription, "Scepter06.PNG");
        addItemType(scepterDescription, "Scepter07.PNG");
        addItemType(scepterDescription, "Scepter08.PNG");
        addItemType(scepterDescription, "Scepter09.PNG");
        addItemType(scepterDescription, "Scepter10.PNG");
        addItemType(scepterDescription, "Scepter11.PNG");
        addItemType(scepterDescription, "Scepter12.PNG");
        addItemType(scepterDescription, "Scepter13.PNG");
        addItemType(scepterDescription, "Scepter14.PNG");
        addItemType(scepterDescription, "Scepter15.PNG");
        addItemType(scepterDescription, "Scepter16.PNG");
        addItemType(scepterDescription, "Scepter17.PNG");
        addItemType(scepterDescription, "Scepter18.PNG");
        // Scythes
        addItemType(scytheDescription, "Scythe01.PNG");
        addItemType(scytheDescription, "Scythe02.PNG");
        addItemType(scytheDescription, "ScytheSteel.PNG");
        addItemType(scytheDescription, "ScytheWood.PNG");
        // Staves
        addItemType(staffDescription, "Staff01.PNG");
        addItemType(staffDescription, "Staff02.PNG");
        addItemType(staffDescription, "Staff03.PNG");
        addItemType(staffDescription, "Staff04.PNG");
        addItemType(staffDescription, "Staff05.PNG");
        addItemType(staffDescription, "Staff06.PNG");
        addItemType(staffDescription, "Staff07.PNG");
        addItemType(staffDescription, "Staff08.PNG");
        addItemType(staffDescription, "Staff09.PNG");
        addItemType(staffDescription, "Staff10.PNG");
        addItemType(staffDescription, "Staff11.PNG");
        addItemType(staffDescription, "Staff12.PNG");
        addItemType(staffDescription, "Staff13.PNG");
        addItemType(staffDescription, "Staff14.PNG");
        addItemType(staffDescription, "Staff15.PNG");
        addItemType(staffDescription, "Staff16.PNG");
        addItemType(staffDescription, "Staff17.PNG");
        addItemType(staffDescription, "Staff18.PNG");
        addItemType(staffDescription, "Staff19.PNG");
        addItemType(staffDescription, "Staff20.PNG");
        addItemType(staffDescription, "Staff21.PNG");
        addItemType(staffDescription, "Staff22.PNG");
        addItemType(staffDescription, "Staff23.PNG");
        addItemType(staffDescription, "StaffBronze.PNG");
        addItemType(staffDescription, "StaffDarkYellow.PNG");
        addItemType(staffDescription, "StaffGold.PNG");
        addItemType(staffDescription, "StaffGoldScales.PNG");
        addItemType(staffDescription, "StaffGoldStriped.PNG");
        addItemType(staffDescription, "StaffRedStriped.PNG");
        addItemType(staffDescription, "StaffSilver.PNG");
        // Bones
        addItemType(bonesDescription, "SkeletonBrokenBone.PNG");
        addItemType(bonesDescription, "SkeletonDog.PNG");
        addItemType(bonesDescription, "SkeletonHumanSmall.PNG");
        addItemType(bonesDescription, "SkeletonRat.PNG");
        addItemType(bonesDescription, "SkeletonSkull.PNG");
        // Candles, lanterns, torches and lights
        addItemType(candleDescription, "CandleStand1.PNG");
        addItemType(candleDescription, "CandleStand2.PNG");
        // These lines fill the druid light slot that the four light-source descriptions declared,
        // in the order they appear here, which is the order of that slot's list.
        addItemType(lanternDescription, "Lantern.PNG");
        addItemType(lanternDescription, "LanternBronze.PNG");
        addItemType(torchDescription, "Torch.PNG");
        addItemType(lightDescription, "LightChalice.PNG");
        addItemType(lightDescription, "LightOrb.PNG");
        addItemType(lightDescription, "LightStar.PNG");
        // Coins and jewels
        addItemType(coinsDescription, "CoinsBronze.PNG");
        addItemType(coinsDescription, "CoinsGold.PNG");
        addItemType(coinsDescription, "CoinsGoldLarge.PNG");
        addItemType(coinsDescription, "CoinsGoldMedium.PNG");
        addItemType(coinsDescription, "CoinsGoldSmall.PNG");
        addItemType(coinsDescription, "CoinsGreen.PNG");
        addItemType(coinsDescription, "CoinsSilver.PNG");
        addItemType(coinsDescription, "CoinsTeal.PNG");
        addItemType(jewelsDescription, "Jewels.PNG");
        addItemType(jewelsDescription, "JewelsBlue.PNG");
        addItemType(jewelsDescription, "JewelsRed.PNG");

        // Bows
        addItemType(bowDescription, "BowShort.PNG");
        addItemType(bowDescription, "Bow01.PNG");
        addItemType(bowDescription, "Bow02.PNG");
        addItemType(bowDescription, "Bow03.PNG");
        addItemType(bowDescription, "Bow04.PNG");
        addItemType(bowDescription, "Bow05.PNG");
        addItemType(bowDescription, "Bow06.PNG");
        addItemType(bowDescription, "Bow07.PNG");
        addItemType(bowDescription, "Bow08.PNG");
        addItemType(bowDescription, "Bow09.PNG");
        addItemType(bowDescription, "Bow10.PNG");
        addItemType(bowDescription, "BowLong.PNG");
        // Crossbows
        addItemType(crossbowDescription, "Xbow01.PNG");
        addItemType(crossbowDescription, "Xbow02.PNG");
        addItemType(crossbowDescription, "Xbow03.PNG");
        addItemType(crossbowDescription, "Xbow04.PNG");
        addItemType(crossbowDescription, "Xbow05.PNG");
        addItemType(crossbowDescription, "Xbow06.PNG");
        addItemType(crossbowDescription, "Crossbow2.PNG");
        addItemType(crossbowDescription, "CrossbowHeavy.PNG");
        addItemType(crossbowDescription, "CrossbowLight.PNG");
        // Arrows
        addItemType(arrowsDescription, "ArrowWood.PNG");
        addItemType(arrowsDescription, "ArrowSteel.PNG");
        addItemType(arrowsDescription, "ArrowGolden.PNG");
        addItemType(arrowsDescription, "ArrowSilver.PNG");
        addItemType(arrowsDescription, "ArrowFlaming.PNG");
        addItemType(arrowsDescription, "ArrowFlaming2.PNG");
        addItemType(arrowsDescription, "ArrowMagicBlue.PNG");
        addItemType(arrowsDescription, "ArrowMagicPurple.PNG");
        addItemType(arrowsDescription, "ArrowPoisoned1.PNG");
        addItemType(arrowsDescription, "ArrowPoisoned2.PNG");
        addItemType(arrowsDescription, "ArrowPoisoned3.PNG");
        addItemType(arrowsDescription, "ArrowPoisoned4.PNG");
        // Bolts
        addItemType(boltsDescription, "BoltSteel.PNG");
        addItemType(boltsDescription, "BoltSilver.PNG");
        addItemType(boltsDescription, "BoltFlaming.PNG");
        addItemType(boltsDescription, "BoltFlaming2.PNG");
        addItemType(boltsDescription, "BoltGolden.PNG");
        addItemType(boltsDescription, "BoltMagicGreen.PNG");
        addItemType(boltsDescription, "BoltMagicRed.PNG");
        addItemType(boltsDescription, "BoltPoisoned.PNG");
        addItemType(boltsDescription, "BoltPoisoned2.PNG");
        addItemType(boltsDescription, "BoltPoisoned3.PNG");
        addItemType(boltsDescription, "BoltPoisoned4.PNG");
        addItemType(boltsDescription, "BoltWood.PNG");
        // Throwing stars
        addItemType(starDescription, "ThrowingStar.PNG");

        // ------------- //
        // ACCESSORIES   //
        // ------------- //

        // Necklace
        addItemType(necklaceDescription, "NecklaceJewelSilver5.PNG");
        addItemType(necklaceDescription, "NecklaceSilverJewelGreen.PNG");
        addItemType(necklaceDescription, "NecklaceSilverJewelOrange.PNG");
        addItemType(necklaceDescription, "NecklaceBronzeJewelRed.PNG");
        addItemType(necklaceDescription, "NecklaceGoldJewelBlue.PNG");
        addItemType(necklaceDescription, "NecklaceGoldJewelGreen.PNG");
        addItemType(necklaceDescription, "NecklaceGoldJewelSilver.PNG");
        addItemType(necklaceDescription, "NecklaceGoldJewelSilver2.PNG");
        addItemType(necklaceDescription, "NecklaceJewelBlue.PNG");
        addItemType(necklaceDescription, "NecklaceJewelRed.PNG");
        addItemType(necklaceDescription, "NecklaceJewelRed2.PNG");
        addItemType(necklaceDescription, "NecklaceJewelRed3.PNG");
        addItemType(necklaceDescription, "NecklaceJewelSilver.PNG");
        addItemType(necklaceDescription, "NecklaceJewelSilver2.PNG");
        addItemType(necklaceDescription, "NecklaceJewelSilver3.PNG");
        addItemType(necklaceDescription, "NecklaceJewelSilver4.PNG");
        // Ring
        addItemType(ringDescription, "RingBronze.PNG");
        addItemType(ringDescription, "RingGold.PNG");
        addItemType(ringDescription, "RingGoldJeweledBlue.PNG");
        addItemType(ringDescription, "RingGoldJeweledRed.PNG");
        addItemType(ringDescription, "RingGoldJeweledYellowMagic.PNG");
        addItemType(ringDescription, "RingGoldMagic.PNG");
        addItemType(ringDescription, "RingJewelBlack.PNG");
        addItemType(ringDescription, "RingJewelBlue.PNG");
        addItemType(ringDescription, "RingJeweledRed2.PNG");
        addItemType(ringDescription, "RingJewelGreen.PNG");
        addItemType(ringDescription, "RingJewelOrange.PNG");
        addItemType(ringDescription, "RingJewelPurple.PNG");
        addItemType(ringDescription, "RingJewelRed.PNG");
        addItemType(ringDescription, "RingPlainGrey.PNG");
        addItemType(ringDescription, "RingPlainSilver.PNG");
        addItemType(ringDescription, "RingPurple.PNG");
        addItemType(ringDescription, "RingSilverJeweledBlueMagic.PNG");
        addItemType(ringDescription, "RingSilverJeweledGreen.PNG");
        addItemType(ringDescription, "RingSilverJeweledGreenMagic.PNG");
        addItemType(ringDescription, "RingSilverJeweledMagenta.PNG");
        addItemType(ringDescription, "RingSilverJeweledPurple.PNG");
        addItemType(ringDescription, "RingSilverJeweledRedMagic.PNG");
        addItemType(ringDescription, "RingSilverJeweledSilver.PNG");
        addItemType(ringDescription, "RingSilverJeweledSilver2.PNG");
        // Glyph
        addItemType(glyphDescription, "GlyphGreen.PNG");
        addItemType(glyphDescription, "GlyphRed.PNG");
        addItemType(glyphDescription, "GlyphYellow.PNG");

        // ----- //
        // FOOD  //
        // ----- //

        addItemType(breadDescription, "FoodBread.PNG");
        addItemType(beerDescription, "FoodAle.PNG");
        addItemType(drumstickDescription, "FoodDrumstick.PNG");
        addItemType(hamDescription, "FoodShank.PNG");
        addItemType(mushroomDescription, "FoodMushroomBlack.PNG");
        addItemType(mushroomDescription, "FoodMushroomBlue.PNG");
        addItemType(mushroomDescription, "FoodMushroomBrown.PNG");
        addItemType(mushroomDescription, "FoodMushroomGreen.PNG");
        addItemType(mushroomDescription, "FoodMushroomGreen2.PNG");
        addItemType(mushroomDescription, "FoodMushroomGrey.PNG");
        addItemType(mushroomDescription, "FoodMushroomGrey2.PNG");
        addItemType(mushroomDescription, "FoodMushroomOrange.PNG");
        addItemType(mushroomDescription, "FoodMushroomPurple.PNG");
        addItemType(mushroomDescription, "FoodMushroomRed.PNG");
        addItemType(mushroomDescription, "FoodMushroomRed2.PNG");
        addItemType(mushroomDescription, "FoodMushroomSilver.PNG");
        addItemType(mushroomDescription, "FoodMushroomTan.PNG");
        addItemType(mushroomDescription, "FoodMushroomTeal.PNG");
        addItemType(mushroomDescription, "FoodMushroomWhite.PNG");
        addItemType(mushroomDescription, "FoodMushroomYellow.PNG");

        // --------- //
        // ARMOR     //
        // --------- //

        // Helmet
        addItemType(helmetDescription, "CapIron.PNG");
        addItemType(helmetDescription, "CapLeather.PNG");
        addItemType(helmetDescription, "CapLeatherHard.PNG");
        addItemType(helmetDescription, "CapMetal.PNG");
        addItemType(helmetDescription, "CapSteel.PNG");
        addItemType(helmetDescription, "Valors_Helm.PNG");
        addItemType(helmetDescription, "Knight_Helm.PNG");
        addItemType(helmetDescription, "DarkLord_Helm.PNG");
        addItemType(helmetDescription, "GuardHelm01.PNG");
        addItemType(helmetDescription, "HelmHorned.PNG");
        // The golden cap icon is registered again under the crown description below. The two keys
        // differ because the constant name is part of the hashed material.
        addItemType(helmetDescription, "CapGolden.PNG");
        // Crown
        addItemType(crownDescription, "CrownGolden.PNG");
        addItemType(crownDescription, "CrownIron.PNG");
        addItemType(crownDescription, "CrownIronJeweled.PNG");
        addItemType(crownDescription, "CrownJeweled.PNG");
        addItemType(crownDescription, "CrownOfTheMagi.PNG");
        // This second golden cap entry joins only the chicken king crown slot's list, alongside
        // the five crowns, giving that slot six types.
        addItemType(crownDescription, "CapGolden.PNG");
        // Wizard Hat
        addItemType(wizardHatDescription, "WizardHat01.PNG");
        addItemType(wizardHatDescription, "WizardHat02.PNG");
        addItemType(wizardHatDescription, "WizardHat03.PNG");
        addItemType(wizardHatDescription, "WizardHat04.PNG");
        addItemType(wizardHatDescription, "WizardHat05.PNG");
        // Gloves
        addItemType(glovesDescription, "GlovesLeatherHard.PNG");
        addItemType(glovesDescription, "GlovesLeatherSoft.PNG");
        addItemType(glovesDescription, "GlovesSteel.PNG");
        addItemType(glovesDescription, "GlovesGolden.PNG");
        addItemType(glovesDescription, "GlovesGreen.PNG");
        addItemType(glovesDescription, "GlovesSteelBlue.PNG");
        // Gauntlets
        addItemType(gauntletsDescription, "Valors_Gauntlets.PNG");
        addItemType(gauntletsDescription, "Knight_Gauntlets.PNG");
        addItemType(gauntletsDescription, "DarkLord_Gauntlets.PNG");
        // Robes
        addItemType(robesDescription, "RobeBlue.PNG");
        addItemType(robesDescription, "RobeGreen.PNG");
        addItemType(robesDescription, "RobePurple.PNG");
        addItemType(robesDescription, "RobeRed.PNG");
        // Cloaks
        addItemType(cloakDescription, "CloakBlue.PNG");
        addItemType(cloakDescription, "CloakBrown.PNG");
        addItemType(cloakDescription, "CloakDarkGrey.PNG");
        addItemType(cloakDescription, "CloakGreen.PNG");
        addItemType(cloakDescription, "CloakLightBlue.PNG");
        addItemType(cloakDescription, "CloakPurple.PNG");
        addItemType(cloakDescription, "CloakRed.PNG");
        addItemType(cloakDescription, "CloakSilver.PNG");
        addItemType(cloakDescription, "CloakWhite.PNG");
        // Wands
        addItemType(wandDescription, "Wand01.PNG");
        addItemType(wandDescription, "Wand02.PNG");
        addItemType(wandDescription, "Wand03.PNG");
        addItemType(wandDescription, "Wand04.PNG");
        addItemType(wandDescription, "Wand05.PNG");
        addItemType(wandDescription, "Wand06.PNG");
        addItemType(wandDescription, "Wand07.PNG");
        addItemType(wandDescription, "Wand08.PNG");
        addItemType(wandDescription, "Wand09.PNG");
        addItemType(wandDescription, "Wand10.PNG");
        addItemType(wandDescription, "Wand11.PNG");
        addItemType(wandDescription, "Wand12.PNG");
        addItemType(wandDescription, "Wand13.PNG");
        addItemType(wandDescription, "Wand14.PNG");
        addItemType(wandDescription, "Wand15.PNG");
        addItemType(wandDescription, "Wand16.PNG");
        addItemType(wandDescription, "Wand17.PNG");
        addItemType(wandDescription, "Wand18.PNG");
        addItemType(wandDescription, "Wand19.PNG");
        addItemType(wandDescription, "WandBronzeGold.PNG");
        addItemType(wandDescription, "WandBronzeRed.PNG");
        addItemType(wandDescription, "WandBronzeSilver.PNG");
        addItemType(wandDescription, "WandGold.PNG");
        addItemType(wandDescription, "WandSilver.PNG");
        addItemType(wandDescription, "WandSilverBronze.PNG");
        addItemType(wandDescription, "WandSilverGold.PNG");
        addItemType(wandDescription, "WandSilverTeal.PNG");
        addItemType(wandDescription, "WandTeal.PNG");
        // Boots
        addItemType(bootsDescription, "BootsLeatherHard.PNG");
        addItemType(bootsDescription, "BootsLeatherSoft.PNG");
        addItemType(bootsDescription, "Warmboots01.PNG");
        addItemType(bootsDescription, "Warmboots02.PNG");
        addItemType(bootsDescription, "Warmboots03.PNG");
        addItemType(bootsDescription, "Warmboots04.PNG");
        addItemType(bootsDescription, "Warmboots05.PNG");
        addItemType(bootsDescription, "NewBoots01.PNG");
        addItemType(bootsDescription, "NewBoots02.PNG");
        addItemType(bootsDescription, "NewBoots03.PNG");
        addItemType(bootsDescription, "NewBoots04.PNG");
        addItemType(bootsDescription, "NewBoots05.PNG");
        addItemType(bootsDescription, "NewBoots06.PNG");
        addItemType(bootsDescription, "BootsGreen.PNG");
        addItemType(bootsDescription, "BootsMetal.PNG");
        addItemType(bootsDescription, "Knight_Boots.PNG");
        addItemType(bootsDescription, "DarkLord_Boots.PNG");
        addItemType(bootsDescription, "BootsGolden.PNG");
        addItemType(bootsDescription, "Valors_Boots.PNG");
        // Belts
        addItemType(beltDescription, "Belt1.PNG");
        addItemType(beltDescription, "DarkLord_Belt.PNG");
        addItemType(beltDescription, "Belt2.PNG");
        addItemType(beltDescription, "Belt3.PNG");
        addItemType(beltDescription, "Belt4.PNG");
        addItemType(beltDescription, "Valors_Belt.PNG");
        addItemType(beltDescription, "Knight_Belt.PNG");

        // ------------- //
        // Summon Items //
        // ------------- //

        addItemType(virtualDamageDescription, "Spear.PNG");
        // All six virtual types reuse one icon. They get distinct ids only because each
        // description has its own constant name that is hashed together with the icon name.
        addItemType(virtualArmorDescription, "Spear.PNG");
        addItemType(virtualAttackRatingDescription, "Spear.PNG");
        addItemType(virtualDefenseRatingDescription, "Spear.PNG");
        addItemType(virtualMaxHealthDescription, "Spear.PNG");
        addItemType(virtualMaxSpiritDescription, "Spear.PNG");
    }

    /**
     * Picks a party member uniformly, then one of that member's slots uniformly, then rarity and
     * level, and delegates to generateItem. The result can be null when the chosen slot has no
     * registered types. The level is the monster level shifted by at most one step.
     */
    public Item generateItemForSlainMonster(int monsterLevel) {
        UpgradeSettings upgradeSettings = state.upgradeSettings;

        // The random index must fall inside the party, so this call expects at least one
        // adventurer. No empty-party check is made here.
        AdventurerCharacter character = state.adventurers.get(Rand.randomInt(state.adventurers.size));
        List<ItemSlot> itemSlots = character.getItemSlots();
        // Slots are chosen before types, so every slot of the character is equally likely however
        // many types it holds: the single-type ninja star slot is as likely as the 57-type fighter
        // weapon slot.
        ItemSlot slot = itemSlots.get(Rand.randomInt(itemSlots.size()));
        ItemRarity itemRarity = getItemRarity(SettingsValues.getRareItemMultiplier(upgradeSettings));
        // Converts the upgrade's current value into a fraction passed to selectItemLevel. An
        // upgrade value of 20 gives 80 here and 0.8 there, which selectItemLevel raises to 0.9 as
        // its chance of a +1 level.
        double itemLevelBonus = (100 - upgradeSettings.itemLevelBonus.getCurrentValue());
        int itemLevel = selectItemLevel(monsterLevel, itemLevelBonus / 100.0);
        return generateItem(slot, character, itemLevel, itemRarity);
    }

    /**
     * Same flow as the monster drop, but it uses the chest rarity multiplier and bases the level
     * on the chosen adventurer's own character level rather than on a monster's.
     */
    public Item generateItemForTreasureChest() {
        UpgradeSettings upgradeSettings = state.upgradeSettings;

        AdventurerCharacter character = state.adventurers.get(Rand.randomInt(state.adventurers.size));
        List<ItemSlot> itemSlots = character.getItemSlots();
        ItemSlot slot = itemSlots.get(Rand.randomInt(itemSlots.size()));
        ItemRarity itemRarity = getItemRarity(SettingsValues.getTreasureChestRareItemMultiplier(upgradeSettings));
        // The +10 and the 90 cap keep the percentage between 10 and 100 for upgrade values of zero
        // or more. A value of 0 gives 90, then 0.9, then a +1 chance of min(1.0, 1.0) = 1.0. A
        // value of 50 gives 40, then 0.4, then 0.5. A value of 80 or more gives 10, then 0.1, then
        // 0.2.
        double itemPercentage = (100 - Math.min(90, upgradeSettings.itemLevelBonus.getCurrentValue() + 10));
        int itemLevel = selectItemLevel(character.getCharacteristicsComponent().getCharacterLevel(), itemPercentage / 100.0);
        return generateItem(slot, character, itemLevel, itemRarity);
    }

    /**
     * The caller fixes the slot, the character and the level. Only the type and the rarity are
     * random, and the level is used exactly as given, without the plus-or-minus one step applied
     * to loot.
     */
    public Item generateDefaultItemForCharacter(ItemSlot itemSlot,
                                                ItemSpellCharacter itemSpellCharacter,
                                                int level) {
        ItemRarity itemRarity = getItemRarity(SettingsValues.getRareItemMultiplier(state.upgradeSettings));
        return generateItem(itemSlot, itemSpellCharacter, level, itemRarity);
    }

    /**
     * Combines a random type for the slot with the class weight and rarity to derive value and
     * gold, possibly adds a damage effect, and names the item. It returns null only when the slot
     * has no registered types, before any value or gold is rolled.
     */
    public Item generateItem(ItemSlot itemSlot,
                              ItemSpellCharacter itemSpellCharacter,
                              int level,
                              ItemRarity itemRarity) {
        ItemType itemType = getRandomItemType(itemSlot);
        ItemEffect itemEffect = null;

        // Callers of every generate method may receive this null and must handle it. Returning
        // here also skips the gold and value rolls entirely.
        if (itemType == null) {
            return null;
        }
        ItemCharacteristic itemCharacteristic;
        // The slot, not the item type, decides which characteristic the item improves. The same
        // shared type therefore yields, for example, a damage item in one slot and a different
        // characteristic in another.
        itemCharacteristic = itemSlot.getItemCharacteristic();

        // The class weight for this characteristic is multiplied by the rarity multiplier. A
        // damage weight of 1.5 with a rarity multiplier of 2.0 gives 3.0, and that combined factor
        // scales both the value roll and the gold roll below.
        double weightFactor = getWeightFactor(itemSpellCharacter, itemCharacteristic);
        double itemWeightFactor = weightFactor * itemRarity.getItemValueMultiplier();

        // Value and gold come from separate randomized calls with different balance settings, so
        // the two are rolled independently even though they share the same level and weight
        // factor.
        long itemValue = Calc.calculateRandomizedValueForLevel(level,
                                                              BalanceSettings.itemValue,
                                                              itemWeightFactor);

        long itemGold = getItemGold(level, itemWeightFactor);

        // Only damage items may carry an effect. The rarity supplies the chance, so a probability
        // of 0.25 attaches an effect to about one damage item in four, and the effect is sized
        // from the value rolled above.
        if (itemCharacteristic == ItemCharacteristic.DAMAGE_CHARACTERISTIC) {
            double itemEffectPercentage = itemRarity.getItemEffectProbability();
            if (Math.random() < itemEffectPercentage) {
                itemEffect = itemEffectGenerator.generateDamageEffect(itemValue);
            }
        }

        // The name is built from the type's base-name key plus the rarity, so two items of the
        // same type and rarity can still differ in name only as far as the name generator varies
        // it.
        String itemName = itemNameGenerator.generateItemName(itemType.getItemBaseNameKey(), itemRarity);

        // The character is stored both as its class and as the object itself, next to the rolled
        // level, rarity, gold, value, characteristic and the effect, which stays null unless the
        // damage roll added one.
        return new Item(itemType,
                        itemSlot,
                        itemSpellCharacter.getCharacterClass(),
                        itemName,
                        level,
                        itemRarity,
                        itemGold,
                        itemValue,
                        itemCharacteristic,
                        itemEffect,
                        itemSpellCharacter);
    }

    /**
     * Scales the randomized base gold by the current potion multiplier and doubles it when the
     * currency pack flag is set, then truncates to a whole number. A base of 120 with a potion
     * multiplier of 1.5 and the pack gives 120 × 1.5 × 2 = 360, while 101.7 would become 101.
     */
    private long getItemGold(int level, double itemWeightFactor) {
        // Read on every call, so the doubling applies to every item generated after the flag turns
        // true and to none generated before.
        long currencyPackMultiplier = state.globalState.inAppPurchaseManager.isCurrencyPackPurchased() ? 2 : 1;
        double potionBonus = state.getGameWorld().potionSettings.itemValueMultiplier.getCurrentValue();
        return (long)(Calc.calculateRandomizedValueForLevel(
                    level,
                    BalanceSettings.itemGold,
                    itemWeightFactor) *
                potionBonus * currencyPackMultiplier);
    }

    /**
     * Maps a characteristic to the matching weight from the character's class. It returns 1.0,
     * meaning no scaling, when the class defines no weights or the characteristic has no case in
     * the switch.
     */
    private double getWeightFactor(ItemSpellCharacter itemSpellCharacter,
                                   ItemCharacteristic itemCharacteristic) {
        CharacterWeights characteristicWeights = itemSpellCharacter.getCharacterClassDescription().getCharacteristicWeights();
        // A null weights object is treated as neutral instead of failing, so classes without
        // weights produce items at the unscaled value and gold.
        if (characteristicWeights == null) {
            return 1.0;
        }
        // Switching on an enum throws a NullPointerException for null, so callers must pass a real
        // characteristic. generateItem takes it from the slot.
        switch (itemCharacteristic) {
            case ARMOR_CHARACTERISTIC:
                return characteristicWeights.getArmorWeight();
            case DAMAGE_CHARACTERISTIC:
                return characteristicWeights.getDamageWeight();
            case ATTACK_RATING_CHARACTERISTIC:
                return characteristicWeights.getAttackRatingWeight();
            case DEFENSE_RATING_CHARACTERISTIC:
                return characteristicWeights.getDefenseRatingWeight();
            case MAX_HEALTH_CHARACTERISTIC:
                return characteristicWeights.getMaxHealthWeight();
            case MAX_SPIRIT_CHARACTERISTIC:
                return characteristicWeights.getMaxSpiritWeight();
            default:
                return 1.0;
        }
    }

    /**
     * Returns one level below the base 15% of the time (never below 1). Otherwise it returns one
     * above with chance min(1, bonus + 0.1), and the base level in the remaining case. With a
     * bonus of 0.8 the overall odds are 15% lower, 0.85 × 0.9 = 76.5% higher and 8.5% equal.
     */
    private int selectItemLevel(int monsterLevel, double itemLevelBonus) {
        if (Math.random() < 0.15) {
            int lowerItemLevel = monsterLevel - 1;
            // Flooring at 1 means a base level of 1 can never go lower: this branch then returns
            // 1, the same as the base level.
            return Math.max(1, lowerItemLevel);
        }
        // Adding 0.1 guarantees some chance of a higher level even with a bonus of 0, and the cap
        // at 1.0 means any bonus of 0.9 or more always gives +1 once the lower-level roll has
        // missed.
        double actualItemLevelBonus = Math.min(1.0, (itemLevelBonus + 0.1));
        if (Math.random() < actualItemLevelBonus) {
            // No upper limit is applied, so an item can exceed the monster or character level by
            // exactly one.
            return monsterLevel + 1;
        }
        return monsterLevel;
    }

    /**
     * Returns null for any id not registered by the latest initializeItems run, including every id
     * before that method is first called.
     */
    public ItemType lookupItemType(String itemTypeId) {
        return itemTypeById.get(itemTypeId);
    }

    /**
     * Builds one ItemType from a description and an icon, stores it under a key hashed from the
     * constant name plus the icon file name, and appends it to the list of every slot the
     * description names.
     */
    private void addItemType(ItemDescription itemDescription, String iconFileName) {
        String itemConstantName = itemDescription.getItemConstantName();
        String keyMaterial = itemConstantName + iconFileName;
        // The key is String.hashCode of that concatenation written in decimal. It is stable for
        // the same two strings, but changing either one yields a different id, and lookupItemType
        // will no longer resolve the old one.
        String key = "" + keyMaterial.hashCode();
        String itemBaseName = itemDescription.getItemBaseNameKey();
        List<ItemSlot> itemSlots = itemDescription.getItemSlots();

        ItemType newItemType = new ItemType(state,
                                            key,
                                            itemBaseName,
                                            itemSlots,
                                            iconFileName,
                                            itemDescription.isWeapon(),
                                            itemDescription.isArmor(),
                                            itemDescription.isAccessory(),
                                            itemDescription.isAmmo(),
                                            itemDescription.getAmmoType());
        // Distinct material can hash to the same value. The collision is only logged: the put
        // below then replaces the earlier type in the id map, while the earlier type stays in any
        // slot lists it was already added to.
        if (itemTypeById.containsKey(key)) {
            Log.error("item type hash collision: " + keyMaterial);
        }
        itemTypeById.put(key, newItemType);

        // Slot lists are created lazily on first use, so a slot gains a list only when at least
        // one description names it. Slots that no description names keep no entry at all.
        for (ItemSlot itemSlot : itemSlots) {
            List<ItemType> itemTypes = itemTypesByItemSlot.get(itemSlot);
            if (itemTypes == null) {
                itemTypes = new ArrayList<ItemType>();
                itemTypesByItemSlot.put(itemSlot, itemTypes);
            }
            itemTypes.add(newItemType);
        }
    }

    /**
     * Picks one type uniformly from the slot's list. It logs and returns null when no list exists
     * for the slot, which is also what happens before initializeItems has run.
     */
    private ItemType getRandomItemType(ItemSlot itemSlot) {
        List<ItemType> itemTypes = itemTypesByItemSlot.get(itemSlot);
        if (itemTypes == null) {
            Log.error("ItemGenerator.getRandomItemType() failed to find item types for slot: " + itemSlot);
            return null;
        }

        if (itemTypes.isEmpty()) {
            Log.error("ItemGenerator.getRandomItemType() no item types for slot: " + itemSlot);
            return null;
        }

        // Every type in the list has the same chance. A type registered for several slots is drawn
        // only from the list of the slot being rolled.
        return itemTypes.get(Rand.randomInt(itemTypes.size()));
    }

    /**
     * The roll is a uniform value in [0, multiplier), so a multiplier of 2.0 spreads rolls over
     * twice the range that 1.0 does before ItemSettings maps the roll to a rarity.
     */
    private ItemRarity getItemRarity(double rareItemMultiplier) {
        return ItemSettings.getItemRarityForRoll(Math.random() * rareItemMultiplier);
    }

    /**
     * Refreshes every type reachable through the id map with the current language, then the name
     * generator. Types dropped from the map by a key collision are therefore not refreshed here.
     */
    public void onLanguageChange() {
        for (ItemType itemType : itemTypeById.values()) {
            itemType.onLanguageChange(state.lang);
        }
        itemNameGenerator.onLanguageChange();
    }

    /**
     * Returns the same instance this generator uses, so callers share its state and its language
     * refresh.
     */
    public ItemNameGenerator getItemNameGenerator() {
        return itemNameGenerator;
    }
}
