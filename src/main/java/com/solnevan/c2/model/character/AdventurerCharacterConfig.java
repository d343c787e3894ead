/*
 * Holds per-adventurer switches for behaviour and class abilities, plus one health threshold, as
 * plain mutable fields with a getter and setter each. The constructor turns every switch on and
 * sets the threshold to AVOID_MONSTERS_HEALTH_PERCENT, so a new character starts with everything
 * allowed. Each AdventurerCharacter creates its own instance in its constructor, so changes affect
 * only that character. No setter validates its input or links one switch to another, so each field
 * changes independently of every other.
 */
package com.solnevan.c2.model.character;

public class AdventurerCharacterConfig {
    /**
     * Default for avoidMonstersHealthPercent, 50. Nothing here ties the field to a range, so a
     * setter call with 150 or -5 is stored unchanged.
     */
    public static final int AVOID_MONSTERS_HEALTH_PERCENT = 50;

    /**
     * The flag and the threshold are independent fields, so turning the flag off leaves the stored
     * percent as it was and turning it back on restores the same threshold.
     */
    private boolean avoidMonstersEnabled;
    private int avoidMonstersHealthPercent;

    /**
     * Four switches sharing the chickenKing prefix, one per suffix. Each starts true and changes
     * only through its own setter.
     */
    private boolean chickenKingGuardianEnabled;
    private boolean chickenKingRogueEnabled;
    private boolean chickenKingBarbarianEnabled;
    private boolean chickenKingNinjaEnabled;

    /**
     * Three switches with the necromancer prefix, each true by default. Their getters keep the
     * Enabled suffix, like the chickenKing group.
     */
    private boolean necromancerHurtEnabled;
    private boolean necromancerGreenDeathEnabled;
    private boolean necromancerPhantomSkullEnabled;

    /**
     * Three spiderLord switches, true by default. From here on the getters drop the Enabled
     * suffix, for example isSpiderLordWebSpiders, so call sites must use these exact names.
     */
    private boolean spiderLordWebSpiders;
    private boolean spiderLordFireSpiders;
    private boolean spiderLordFastSpiders;

    /**
     * Three rogue switches, each set true by the constructor and otherwise untouched by this
     * class.
     */
    private boolean rogueStealth;
    private boolean rogueLootInstantly;
    private boolean rogueDetectTreasureChest;

    /**
     * Four pyromancer switches, all true by default.
     */
    private boolean pyromancerFireRing;
    private boolean pyromancerTurnMonsters;
    private boolean pyromancerFireRain;
    private boolean pyromancerFireball;

    /**
     * Four electromancer switches, all true by default.
     */
    private boolean electromancerShock;
    private boolean electromancerWeb;
    private boolean electromancerLightningRain;
    private boolean electromancerChainLightning;

    /**
     * Three fighter switches, all true by default.
     */
    private boolean fighterTaunt;
    private boolean fighterFocus;
    private boolean fighterSprint;

    /**
     * Three druid switches, all true by default.
     */
    private boolean druidSleep;
    private boolean druidGuardDog;
    private boolean druidHeal;

    /**
     * Six priest switches, the largest group here, all true by default.
     */
    private boolean priestHeal;
    private boolean priestIncreaseArmor;
    private boolean priestIncreaseDamage;
    private boolean priestIncreaseAttackRating;
    private boolean priestIncreaseDefenseRating;
    private boolean priestRevive;

    /**
     * Two ninja switches, true by default and set independently, so ninjaSwiftStrikeReturn can
     * stay true while ninjaSwiftStrike is false.
     */
    private boolean ninjaSwiftStrike;
    private boolean ninjaSwiftStrikeReturn;

    /**
     * Two barbarian switches, both true by default.
     */
    private boolean barbarianSledgeHammer;
    private boolean barbarianRage;

    /**
     * Explicitly sets all 38 boolean fields to true even though Java would default them to false,
     * so deleting a line here silently turns that option off for every new character. A newly
     * added flag also needs its own line here, or it starts false.
     */
    public AdventurerCharacterConfig() {
        this.avoidMonstersEnabled = true;
        this.avoidMonstersHealthPercent = AVOID_MONSTERS_HEALTH_PERCENT;

        this.chickenKingGuardianEnabled = true;
        this.chickenKingRogueEnabled = true;
        this.chickenKingBarbarianEnabled = true;
        this.chickenKingNinjaEnabled = true;

        this.necromancerHurtEnabled = true;
        this.necromancerGreenDeathEnabled = true;
        this.necromancerPhantomSkullEnabled = true;

        this.spiderLordWebSpiders = true;
        this.spiderLordFireSpiders = true;
        this.spiderLordFastSpiders = true;

        this.rogueStealth = true;
        this.rogueLootInstantly = true;
        this.rogueDetectTreasureChest = true;

        this.pyromancerFireRing = true;
        this.pyromancerTurnMonsters = true;
        this.pyromancerFireRain = true;
        this.pyromancerFireball = true;

        this.electromancerShock = true;
        this.electromancerWeb = true;
        this.electromancerLightningRain = true;
        this.electromancerChainLightning = true;

        this.fighterTaunt = true;
        this.fighterFocus = true;
        this.fighterSprint = true;

        this.druidSleep = true;
        this.druidGuardDog = true;
        this.druidHeal = true;

        this.priestHeal = true;
        this.priestIncreaseArmor = true;
        this.priestIncreaseDamage = true;
        this.priestIncreaseAttackRating = true;
        this.priestIncreaseDefenseRating = true;
        this.priestRevive = true;

        this.ninjaSwiftStrike = true;
        this.ninjaSwiftStrikeReturn = true;

        this.barbarianSledgeHammer = true;
        this.barbarianRage = true;
    }

    /**
     * The chickenKing accessors appear before the avoidMonsters accessors, out of field order, and
     * each pair reads and writes only its own field.
     */
    public boolean isChickenKingGuardianEnabled() {
        return chickenKingGuardianEnabled;
    }

    public void setChickenKingGuardianEnabled(boolean chickenKingGuardianEnabled) {
        this.chickenKingGuardianEnabled = chickenKingGuardianEnabled;
    }

    public boolean isChickenKingRogueEnabled() {
        return chickenKingRogueEnabled;
    }

    public void setChickenKingRogueEnabled(boolean chickenKingRogueEnabled) {
        this.chickenKingRogueEnabled = chickenKingRogueEnabled;
    }

    public boolean isChickenKingBarbarianEnabled() {
        return chickenKingBarbarianEnabled;
    }

    public void setChickenKingBarbarianEnabled(boolean chickenKingBarbarianEnabled) {
        this.chickenKingBarbarianEnabled = chickenKingBarbarianEnabled;
    }

    public boolean isChickenKingNinjaEnabled() {
        return chickenKingNinjaEnabled;
    }

    public void setChickenKingNinjaEnabled(boolean chickenKingNinjaEnabled) {
        this.chickenKingNinjaEnabled = chickenKingNinjaEnabled;
    }

    /**
     * Reports only the stored switch; the threshold has to be read separately through
     * getAvoidMonstersHealthPercent.
     */
    public boolean isAvoidMonstersEnabled() {
        return avoidMonstersEnabled;
    }

    public void setAvoidMonstersEnabled(boolean avoidMonstersEnabled) {
        this.avoidMonstersEnabled = avoidMonstersEnabled;
    }

    public int getAvoidMonstersHealthPercent() {
        return avoidMonstersHealthPercent;
    }

    /**
     * Stores the value as given, with no clamping to 0 to 100.
     */
    public void setAvoidMonstersHealthPercent(int avoidMonstersHealthPercent) {
        this.avoidMonstersHealthPercent = avoidMonstersHealthPercent;
    }

    /**
     * The necromancer accessors follow the same plain get and set pattern, with no side effects on
     * other fields.
     */
    public boolean isNecromancerHurtEnabled() {
        return necromancerHurtEnabled;
    }

    public void setNecromancerHurtEnabled(boolean necromancerHurtEnabled) {
        this.necromancerHurtEnabled = necromancerHurtEnabled;
    }

    public boolean isNecromancerGreenDeathEnabled() {
        return necromancerGreenDeathEnabled;
    }

    public void setNecromancerGreenDeathEnabled(boolean necromancerGreenDeathEnabled) {
        this.necromancerGreenDeathEnabled = necromancerGreenDeathEnabled;
    }

    public boolean isNecromancerPhantomSkullEnabled() {
        return necromancerPhantomSkullEnabled;
    }

    public void setNecromancerPhantomSkullEnabled(boolean necromancerPhantomSkullEnabled) {
        this.necromancerPhantomSkullEnabled = necromancerPhantomSkullEnabled;
    }

    /**
     * Accessor names in this group mirror the field names without an Enabled suffix.
     */
    public boolean isSpiderLordWebSpiders() {
        return spiderLordWebSpiders;
    }

    public void setSpiderLordWebSpiders(boolean spiderLordWebSpiders) {
        this.spiderLordWebSpiders = spiderLordWebSpiders;
    }

    public boolean isSpiderLordFireSpiders() {
        return spiderLordFireSpiders;
    }

    public void setSpiderLordFireSpiders(boolean spiderLordFireSpiders) {
        this.spiderLordFireSpiders = spiderLordFireSpiders;
    }

    public boolean isSpiderLordFastSpiders() {
        return spiderLordFastSpiders;
    }

    public void setSpiderLordFastSpiders(boolean spiderLordFastSpiders) {
        this.spiderLordFastSpiders = spiderLordFastSpiders;
    }

    public boolean isRogueStealth() {
        return rogueStealth;
    }

    public void setRogueStealth(boolean rogueStealth) {
        this.rogueStealth = rogueStealth;
    }

    public boolean isRogueLootInstantly() {
        return rogueLootInstantly;
    }

    public void setRogueLootInstantly(boolean rogueLootInstantly) {
        this.rogueLootInstantly = rogueLootInstantly;
    }

    public boolean isRogueDetectTreasureChest() {
        return rogueDetectTreasureChest;
    }

    public void setRogueDetectTreasureChest(boolean rogueDetectTreasureChest) {
        this.rogueDetectTreasureChest = rogueDetectTreasureChest;
    }

    public boolean isPyromancerFireRing() {
        return pyromancerFireRing;
    }

    public void setPyromancerFireRing(boolean pyromancerFireRing) {
        this.pyromancerFireRing = pyromancerFireRing;
    }

    public boolean isPyromancerTurnMonsters() {
        return pyromancerTurnMonsters;
    }

    public void setPyromancerTurnMonsters(boolean pyromancerTurnMonsters) {
        this.pyromancerTurnMonsters = pyromancerTurnMonsters;
    }

    public boolean isPyromancerFireRain() {
        return pyromancerFireRain;
    }

    public void setPyromancerFireRain(boolean pyromancerFireRain) {
        this.pyromancerFireRain = pyromancerFireRain;
    }

    public boolean isPyromancerFireball() {
        return pyromancerFireball;
    }

    public void setPyromancerFireball(boolean pyromancerFireball) {
        this.pyromancerFireball = pyromancerFireball;
    }

    public boolean isElectromancerShock() {
        return electromancerShock;
    }

    public void setElectromancerShock(boolean electromancerShock) {
        this.electromancerShock = electromancerShock;
    }

    public boolean isElectromancerWeb() {
        return electromancerWeb;
    }

    public void setElectromancerWeb(boolean electromancerWeb) {
        this.electromancerWeb = electromancerWeb;
    }

    public boolean isElectromancerLightningRain() {
        return electromancerLightningRain;
    }

    public void setElectromancerLightningRain(boolean electromancerLightningRain) {
        this.electromancerLightningRain = electromancerLightningRain;
    }

    public boolean isElectromancerChainLightning() {
        return electromancerChainLightning;
    }

    public void setElectromancerChainLightning(boolean electromancerChainLightning) {
        this.electromancerChainLightning = electromancerChainLightning;
    }

    public boolean isFighterTaunt() {
        return fighterTaunt;
    }

    public void setFighterTaunt(boolean fighterTaunt) {
        this.fighterTaunt = fighterTaunt;
    }

    public boolean isFighterFocus() {
        return fighterFocus;
    }

    public void setFighterFocus(boolean fighterFocus) {
        this.fighterFocus = fighterFocus;
    }

    public boolean isFighterSprint() {
        return fighterSprint;
    }

    public void setFighterSprint(boolean fighterSprint) {
        this.fighterSprint = fighterSprint;
    }

    public boolean isDruidSleep() {
        return druidSleep;
    }

    public void setDruidSleep(boolean druidSleep) {
        this.druidSleep = druidSleep;
    }

    public boolean isDruidGuardDog() {
        return druidGuardDog;
    }

    public void setDruidGuardDog(boolean druidGuardDog) {
        this.druidGuardDog = druidGuardDog;
    }

    public boolean isDruidHeal() {
        return druidHeal;
    }

    public void setDruidHeal(boolean druidHeal) {
        this.druidHeal = druidHeal;
    }

    /**
     * The priest accessors cover all six priest fields, one getter and setter each.
     */
    public boolean isPriestHeal() {
        return priestHeal;
    }

    public void setPriestHeal(boolean priestHeal) {
        this.priestHeal = priestHeal;
    }

    public boolean isPriestIncreaseArmor() {
        return priestIncreaseArmor;
    }

    public void setPriestIncreaseArmor(boolean priestIncreaseArmor) {
        this.priestIncreaseArmor = priestIncreaseArmor;
    }

    public boolean isPriestIncreaseDamage() {
        return priestIncreaseDamage;
    }

    public void setPriestIncreaseDamage(boolean priestIncreaseDamage) {
        this.priestIncreaseDamage = priestIncreaseDamage;
    }

    public boolean isPriestIncreaseAttackRating() {
        return priestIncreaseAttackRating;
    }

    public void setPriestIncreaseAttackRating(boolean priestIncreaseAttackRating) {
        this.priestIncreaseAttackRating = priestIncreaseAttackRating;
    }

    public boolean isPriestIncreaseDefenseRating() {
        return priestIncreaseDefenseRating;
    }

    public void setPriestIncreaseDefenseRating(boolean priestIncreaseDefenseRating) {
        this.priestIncreaseDefenseRating = priestIncreaseDefenseRating;
    }

    public boolean isPriestRevive() {
        return priestRevive;
    }

    public void setPriestRevive(boolean priestRevive) {
        this.priestRevive = priestRevive;
    }

    public boolean isNinjaSwiftStrike() {
        return ninjaSwiftStrike;
    }

    public void setNinjaSwiftStrike(boolean ninjaSwiftStrike) {
        this.ninjaSwiftStrike = ninjaSwiftStrike;
    }

    public boolean isNinjaSwiftStrikeReturn() {
        return ninjaSwiftStrikeReturn;
    }

    public void setNinjaSwiftStrikeReturn(boolean ninjaSwiftStrikeReturn) {
        this.ninjaSwiftStrikeReturn = ninjaSwiftStrikeReturn;
    }

    public boolean isBarbarianSledgeHammer() {
        return barbarianSledgeHammer;
    }

    public void setBarbarianSledgeHammer(boolean barbarianSledgeHammer) {
        this.barbarianSledgeHammer = barbarianSledgeHammer;
    }

    public boolean isBarbarianRage() {
        return barbarianRage;
    }

    /**
     * Last setter in the class; there is no bulk reset, so restoring defaults means constructing a
     * new config.
     */
    public void setBarbarianRage(boolean barbarianRage) {
        this.barbarianRage = barbarianRage;
    }

}
