/*
 * Writes the behaviour toggles of an AdventurerCharacterConfig to a flat JSON object and reads
 * them back. Two shared settings, the avoid-monsters flag and its health percent, are stored for
 * every character. The other keys depend on the CharacterClass passed in, chosen by matching
 * if-else chains in both methods. Loading passes a fallback for every key, true for each flag and
 * 50 for the percent, so a config saved under another class, or before a key existed, still loads.
 * A class with no branch stores and restores only the shared pair.
 */
package com.solnevan.c2.save.logic;

import com.google.gson.JsonObject;
import com.solnevan.c2.model.character.AdventurerCharacterConfig;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.save.Save;

public class AdventurerConfigSave {

    /**
     * JSON keys for the two settings kept for every class. These string values are what sits in
     * saved data, so changing one stops older saves from being read under it.
     */
    public static final String CONFIG_AVOID_MONSTERS = "AvoidMonsters";
    public static final String CONFIG_AVOID_MONSTERS_HEALTH = "AvoidMonstersHealth";

    /**
     * Keys read and written only for SUMMONER_CHICKEN_KING, one per enabled flag of that class in
     * the config.
     */
    public static final String CONFIG_CK_BARB = "CKBarb";
    public static final String CONFIG_CK_GUARDIAN = "CKGuardian";
    public static final String CONFIG_CK_NINJA = "CKNinja";
    public static final String CONFIG_CK_ROGUE = "CKRogue";

    /**
     * Only for SUMMONER_NECROMANCER.
     */
    public static final String CONFIG_NECRO_HURT = "NecroHurt";
    public static final String CONFIG_NECRO_GREEN = "NecroGreen";
    public static final String CONFIG_NECRO_PHANTOM = "NecroPhantom";

    /**
     * Only for SUMMONER_SPIDER_LORD.
     */
    public static final String CONFIG_SPIDER_LORD_FAST = "SpiderLordFast";
    public static final String CONFIG_SPIDER_LORD_WEB = "SpiderLordWeb";
    public static final String CONFIG_SPIDER_LORD_FIRE = "SpiderLordFire";

    /**
     * Only for ROGUE: stealth, loot-instantly and detect-treasure-chest flags.
     */
    public static final String CONFIG_ROGUE_STEALTH = "RogueStealth";
    public static final String CONFIG_ROGUE_LOOT = "RogueLoot";
    public static final String CONFIG_ROGUE_DETECT = "RogueDetect";

    /**
     * Only for MAGE_FIRE; four flags, including PyroTurn, which drives setPyromancerTurnMonsters.
     */
    public static final String CONFIG_PYRO_FIREBALL = "PyroFireball";
    public static final String CONFIG_PYRO_RAIN = "PyroRain";
    public static final String CONFIG_PYRO_RING = "PyroRing";
    public static final String CONFIG_PYRO_TURN = "PyroTurn";

    /**
     * Only for MAGE_ELECTRIC; four flags.
     */
    public static final String CONFIG_ELECTRO_SHOCK = "ElectroShock";
    public static final String CONFIG_ELECTRO_WEB = "ElectroWeb";
    public static final String CONFIG_ELECTRO_CHAIN = "ElectroChain";
    public static final String CONFIG_ELECTRO_RAIN = "ElectroRain";

    /**
     * Only for FIGHTER.
     */
    public static final String CONFIG_FIGHTER_FOCUS = "FighterFocus";
    public static final String CONFIG_FIGHTER_TAUNT = "FighterTaunt";
    public static final String CONFIG_FIGHTER_SPRINT = "FighterSprint";

    /**
     * Only for SUMMONER_DRUID.
     */
    public static final String CONFIG_DRUID_GUARD = "DruidGuard";
    public static final String CONFIG_DRUID_HEAL = "DruidHeal";
    public static final String CONFIG_DRUID_SLEEP = "DruidSleep";

    /**
     * Only for PRIEST; AR and DR feed setPriestIncreaseAttackRating and
     * setPriestIncreaseDefenseRating.
     */
    public static final String CONFIG_PRIEST_HEAL = "PriestHeal";
    public static final String CONFIG_PRIEST_ARMOR = "PriestArmor";
    public static final String CONFIG_PRIEST_DAMAGE = "PriestDamage";
    public static final String CONFIG_PRIEST_AR = "PriestAR";
    public static final String CONFIG_PRIEST_DR = "PriestDR";
    public static final String CONFIG_PRIEST_REVIVE = "PriestRevive";

    /**
     * Only for NINJA; two flags for the swift strike and its return.
     */
    public static final String CONFIG_NINJA_SWIFT = "NinjaSwift";
    public static final String CONFIG_NINJA_SWIFT_RETURN = "NinjaSwiftReturn";

    /**
     * Only for BARBARIAN.
     */
    public static final String CONFIG_BARB_RAGE = "BarbRage";
    public static final String CONFIG_BARB_HAMMER = "BarbHammer";


    /**
     * Applies stored values onto the given config. A null object changes nothing. An object with
     * missing keys still drives every setter for the shared pair and for the class's group, using
     * the fallbacks. Example: {"AvoidMonsters":false} for NINJA sets avoid to false, the percent
     * to 50 and both ninja flags to true. Keys belonging to another class's group are ignored. The
     * class is compared with ==, so a null class simply takes no branch.
     */
    public static void loadConfigState(AdventurerCharacterConfig config,
                                       JsonObject characterConfigJSON,
                                       CharacterClass characterClass) {
        if (characterConfigJSON != null) {
            // Fallback true: an absent avoid-monsters flag loads as enabled.
            boolean avoidMonsters = Save.getBoolean(characterConfigJSON, CONFIG_AVOID_MONSTERS, true);
            config.setAvoidMonstersEnabled(avoidMonsters);

            // The stored int goes to the setter unchanged, with no range check here; a saved 30
            // restores 30, and an absent key gives 50.
            int avoidMonstersHealthPercent = Save.getInt(characterConfigJSON, CONFIG_AVOID_MONSTERS_HEALTH, 50);
            config.setAvoidMonstersHealthPercent(avoidMonstersHealthPercent);

            // At most one branch runs. It must name the same class and keys as the matching branch
            // in generateConfigState, or a setting is saved but never restored.
            if (characterClass == CharacterClass.SUMMONER_CHICKEN_KING) {
                // A JSON saved for a different class lacks these keys, so all four flags load as
                // true.
                boolean ckGuardian = Save.getBoolean(characterConfigJSON, CONFIG_CK_GUARDIAN, true);
                config.setChickenKingGuardianEnabled(ckGuardian);

                boolean ckBarb = Save.getBoolean(characterConfigJSON, CONFIG_CK_BARB, true);
                config.setChickenKingBarbarianEnabled(ckBarb);

                boolean ckNinja = Save.getBoolean(characterConfigJSON, CONFIG_CK_NINJA, true);
                config.setChickenKingNinjaEnabled(ckNinja);

                boolean ckRogue = Save.getBoolean(characterConfigJSON, CONFIG_CK_ROGUE, true);
                config.setChickenKingRogueEnabled(ckRogue);

            } else if (characterClass == CharacterClass.SUMMONER_NECROMANCER) {
                // The read order here does not matter, since each value is looked up by key.
                boolean necroHurt = Save.getBoolean(characterConfigJSON, CONFIG_NECRO_HURT, true);
                config.setNecromancerHurtEnabled(necroHurt);

                boolean necroGreen = Save.getBoolean(characterConfigJSON, CONFIG_NECRO_GREEN, true);
                config.setNecromancerGreenDeathEnabled(necroGreen);

                boolean necroPhantom = Save.getBoolean(characterConfigJSON, CONFIG_NECRO_PHANTOM, true);
                config.setNecromancerPhantomSkullEnabled(necroPhantom);

            } else if (characterClass == CharacterClass.SUMMONER_SPIDER_LORD) {
                boolean lordFast = Save.getBoolean(characterConfigJSON, CONFIG_SPIDER_LORD_FAST, true);
                config.setSpiderLordFastSpiders(lordFast);

                boolean lordWeb = Save.getBoolean(characterConfigJSON, CONFIG_SPIDER_LORD_WEB, true);
                config.setSpiderLordWebSpiders(lordWeb);

                boolean lordFire = Save.getBoolean(characterConfigJSON, CONFIG_SPIDER_LORD_FIRE, true);
                config.setSpiderLordFireSpiders(lordFire);

            } else if (characterClass == CharacterClass.ROGUE) {
                boolean stealth = Save.getBoolean(characterConfigJSON, CONFIG_ROGUE_STEALTH, true);
                config.setRogueStealth(stealth);

                boolean looted = Save.getBoolean(characterConfigJSON, CONFIG_ROGUE_LOOT, true);
                config.setRogueLootInstantly(looted);

                boolean detected = Save.getBoolean(characterConfigJSON, CONFIG_ROGUE_DETECT, true);
                config.setRogueDetectTreasureChest(detected);

            } else if (characterClass == CharacterClass.MAGE_FIRE) {
                boolean fireball = Save.getBoolean(characterConfigJSON, CONFIG_PYRO_FIREBALL, true);
                config.setPyromancerFireball(fireball);

                boolean fireRain = Save.getBoolean(characterConfigJSON, CONFIG_PYRO_RAIN, true);
                config.setPyromancerFireRain(fireRain);

                boolean fireRing = Save.getBoolean(characterConfigJSON, CONFIG_PYRO_RING, true);
                config.setPyromancerFireRing(fireRing);

                boolean pyroTurn = Save.getBoolean(characterConfigJSON, CONFIG_PYRO_TURN, true);
                config.setPyromancerTurnMonsters(pyroTurn);

            } else if (characterClass == CharacterClass.MAGE_ELECTRIC) {
                boolean shock = Save.getBoolean(characterConfigJSON, CONFIG_ELECTRO_SHOCK, true);
                config.setElectromancerShock(shock);

                boolean electroWeb = Save.getBoolean(characterConfigJSON, CONFIG_ELECTRO_WEB, true);
                config.setElectromancerWeb(electroWeb);

                boolean chainLightning = Save.getBoolean(characterConfigJSON, CONFIG_ELECTRO_CHAIN, true);
                config.setElectromancerChainLightning(chainLightning);

                boolean lightningRain = Save.getBoolean(characterConfigJSON, CONFIG_ELECTRO_RAIN, true);
                config.setElectromancerLightningRain(lightningRain);

            } else if (characterClass == CharacterClass.FIGHTER) {
                boolean focus = Save.getBoolean(characterConfigJSON, CONFIG_FIGHTER_FOCUS, true);
                config.setFighterFocus(focus);

                boolean taunt = Save.getBoolean(characterConfigJSON, CONFIG_FIGHTER_TAUNT, true);
                config.setFighterTaunt(taunt);

                boolean sprint = Save.getBoolean(characterConfigJSON, CONFIG_FIGHTER_SPRINT, true);
                config.setFighterSprint(sprint);

            } else if (characterClass == CharacterClass.SUMMONER_DRUID) {
                boolean guardDog = Save.getBoolean(characterConfigJSON, CONFIG_DRUID_GUARD, true);
                config.setDruidGuardDog(guardDog);

                boolean druidHeal = Save.getBoolean(characterConfigJSON, CONFIG_DRUID_HEAL, true);
                config.setDruidHeal(druidHeal);

                boolean druidSleep = Save.getBoolean(characterConfigJSON, CONFIG_DRUID_SLEEP, true);
                config.setDruidSleep(druidSleep);

            } else if (characterClass == CharacterClass.PRIEST) {
                // Six reads, one per PRIEST key, each paired with its own setter.
                boolean priestHeal = Save.getBoolean(characterConfigJSON, CONFIG_PRIEST_HEAL, true);
                config.setPriestHeal(priestHeal);

                boolean priestArmor = Save.getBoolean(characterConfigJSON, CONFIG_PRIEST_ARMOR, true);
                config.setPriestIncreaseArmor(priestArmor);

                boolean priestDamage = Save.getBoolean(characterConfigJSON, CONFIG_PRIEST_DAMAGE, true);
                config.setPriestIncreaseDamage(priestDamage);

                boolean priestAR = Save.getBoolean(characterConfigJSON, CONFIG_PRIEST_AR, true);
                config.setPriestIncreaseAttackRating(priestAR);

                boolean priestDR = Save.getBoolean(characterConfigJSON, CONFIG_PRIEST_DR, true);
                config.setPriestIncreaseDefenseRating(priestDR);

                boolean priestRevive = Save.getBoolean(characterConfigJSON, CONFIG_PRIEST_REVIVE, true);
                config.setPriestRevive(priestRevive);

            } else if (characterClass == CharacterClass.NINJA) {
                boolean ninjaSwift = Save.getBoolean(characterConfigJSON, CONFIG_NINJA_SWIFT, true);
                config.setNinjaSwiftStrike(ninjaSwift);

                boolean ninjaSwiftReturn = Save.getBoolean(characterConfigJSON, CONFIG_NINJA_SWIFT_RETURN, true);
                config.setNinjaSwiftStrikeReturn(ninjaSwiftReturn);

            } else if (characterClass == CharacterClass.BARBARIAN) {
                // BARBARIAN is the last branch; any class not named in this chain loads only the
                // shared pair.
                boolean barbRage = Save.getBoolean(characterConfigJSON, CONFIG_BARB_RAGE, true);
                config.setBarbarianRage(barbRage);

                boolean barbHammer = Save.getBoolean(characterConfigJSON, CONFIG_BARB_HAMMER, true);
                config.setBarbarianSledgeHammer(barbHammer);
            }
        }
    }

    /**
     * Builds a new object from the config without changing the config. It always writes the shared
     * pair, then at most one class group, and every key written here is read back by the branch
     * for the same class in loadConfigState. Adding a setting takes a key constant, a write here
     * and a matching read there under the same class.
     */
    public static JsonObject generateConfigState(AdventurerCharacterConfig config,
                                                 CharacterClass characterClass) {
        JsonObject characterConfigState = new JsonObject();

        // Written for every class, matching the unconditional reads at the start of
        // loadConfigState.
        characterConfigState.addProperty(CONFIG_AVOID_MONSTERS, config.isAvoidMonstersEnabled());
        characterConfigState.addProperty(CONFIG_AVOID_MONSTERS_HEALTH, config.getAvoidMonstersHealthPercent());

        // Same class order as the load chain; a class without a branch leaves only the shared pair
        // in the object. Example: for NINJA the result holds four keys, AvoidMonsters,
        // AvoidMonstersHealth, NinjaSwift and NinjaSwiftReturn.
        if (characterClass == CharacterClass.SUMMONER_CHICKEN_KING) {
            characterConfigState.addProperty(CONFIG_CK_GUARDIAN, config.isChickenKingGuardianEnabled());
            characterConfigState.addProperty(CONFIG_CK_BARB, config.isChickenKingBarbarianEnabled());
            characterConfigState.addProperty(CONFIG_CK_NINJA, config.isChickenKingNinjaEnabled());
            characterConfigState.addProperty(CONFIG_CK_ROGUE, config.isChickenKingRogueEnabled());

        } else if (characterClass == CharacterClass.SUMMONER_NECROMANCER) {
            // Written in a different order from the one loadConfigState reads them in, which is
            // harmless because JSON lookups go by key.
            characterConfigState.addProperty(CONFIG_NECRO_GREEN, config.isNecromancerGreenDeathEnabled());
            characterConfigState.addProperty(CONFIG_NECRO_HURT, config.isNecromancerHurtEnabled());
            characterConfigState.addProperty(CONFIG_NECRO_PHANTOM, config.isNecromancerPhantomSkullEnabled());

        } else if (characterClass == CharacterClass.SUMMONER_SPIDER_LORD) {
            characterConfigState.addProperty(CONFIG_SPIDER_LORD_FAST, config.isSpiderLordFastSpiders());
            characterConfigState.addProperty(CONFIG_SPIDER_LORD_FIRE, config.isSpiderLordFireSpiders());
            characterConfigState.addProperty(CONFIG_SPIDER_LORD_WEB, config.isSpiderLordWebSpiders());

        } else if (characterClass == CharacterClass.ROGUE) {
            characterConfigState.addProperty(CONFIG_ROGUE_DETECT, config.isRogueDetectTreasureChest());
            characterConfigState.addProperty(CONFIG_ROGUE_LOOT, config.isRogueLootInstantly());
            characterConfigState.addProperty(CONFIG_ROGUE_STEALTH, config.isRogueStealth());

        } else if (characterClass == CharacterClass.MAGE_FIRE) {
            characterConfigState.addProperty(CONFIG_PYRO_FIREBALL, config.isPyromancerFireball());
            characterConfigState.addProperty(CONFIG_PYRO_RAIN, config.isPyromancerFireRain());
            characterConfigState.addProperty(CONFIG_PYRO_RING, config.isPyromancerFireRing());
            characterConfigState.addProperty(CONFIG_PYRO_TURN, config.isPyromancerTurnMonsters());

        } else if (characterClass == CharacterClass.MAGE_ELECTRIC) {
            characterConfigState.addProperty(CONFIG_ELECTRO_CHAIN, config.isElectromancerChainLightning());
            characterConfigState.addProperty(CONFIG_ELECTRO_RAIN, config.isElectromancerLightningRain());
            characterConfigState.addProperty(CONFIG_ELECTRO_SHOCK, config.isElectromancerShock());
            characterConfigState.addProperty(CONFIG_ELECTRO_WEB, config.isElectromancerWeb());

        } else if (characterClass == CharacterClass.FIGHTER) {
            characterConfigState.addProperty(CONFIG_FIGHTER_FOCUS, config.isFighterFocus());
            characterConfigState.addProperty(CONFIG_FIGHTER_TAUNT, config.isFighterTaunt());
            characterConfigState.addProperty(CONFIG_FIGHTER_SPRINT, config.isFighterSprint());

        } else if (characterClass == CharacterClass.SUMMONER_DRUID) {
            characterConfigState.addProperty(CONFIG_DRUID_GUARD, config.isDruidGuardDog());
            characterConfigState.addProperty(CONFIG_DRUID_HEAL, config.isDruidHeal());
            characterConfigState.addProperty(CONFIG_DRUID_SLEEP, config.isDruidSleep());

        } else if (characterClass == CharacterClass.PRIEST) {
            // The largest group, six flags; the same six are read back in the PRIEST branch of
            // loadConfigState.
            characterConfigState.addProperty(CONFIG_PRIEST_HEAL, config.isPriestHeal());
            characterConfigState.addProperty(CONFIG_PRIEST_ARMOR, config.isPriestIncreaseArmor());
            characterConfigState.addProperty(CONFIG_PRIEST_DAMAGE, config.isPriestIncreaseDamage());
            characterConfigState.addProperty(CONFIG_PRIEST_AR, config.isPriestIncreaseAttackRating());
            characterConfigState.addProperty(CONFIG_PRIEST_DR, config.isPriestIncreaseDefenseRating());
            characterConfigState.addProperty(CONFIG_PRIEST_REVIVE, config.isPriestRevive());

        } else if (characterClass == CharacterClass.NINJA) {
            characterConfigState.addProperty(CONFIG_NINJA_SWIFT, config.isNinjaSwiftStrike());
            characterConfigState.addProperty(CONFIG_NINJA_SWIFT_RETURN, config.isNinjaSwiftStrikeReturn());

        } else if (characterClass == CharacterClass.BARBARIAN) {
            characterConfigState.addProperty(CONFIG_BARB_RAGE, config.isBarbarianRage());
            characterConfigState.addProperty(CONFIG_BARB_HAMMER, config.isBarbarianSledgeHammer());
        }

        return characterConfigState;
    }

}
