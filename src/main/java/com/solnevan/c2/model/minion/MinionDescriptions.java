/*
 * Defines the fixed set of minion character class descriptions that go with summoning spells. Each
 * one pairs a character class, sprite, item slots, stat weights, optional spells and skills with a
 * BrainCreator that assembles a fresh PartyCharacterBrain for each minion. All descriptions are
 * static constants built once when the class loads, and seven of them are then registered in
 * MinionSpellMap under the name key of their summoning spell. Callers look a description up by
 * spell name key, and onLanguageChange passes a new I18NBundle to every registered description.
 * Static initialisation order matters: the map must be built after every description field it
 * references.
 */
package com.solnevan.c2.model.minion;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.ai.AggressiveBehavior;
import com.solnevan.c2.model.character.ai.BlastRadiusSpellBehavior;
import com.solnevan.c2.model.character.ai.BrainCreator;
import com.solnevan.c2.model.character.ai.CharacterBrain;
import com.solnevan.c2.model.character.ai.ExploreDungeonBehavior;
import com.solnevan.c2.model.character.ai.GatherPartyBehavior;
import com.solnevan.c2.model.character.ai.HarvestLootBehavior;
import com.solnevan.c2.model.character.ai.MeleeAggressiveBehavior;
import com.solnevan.c2.model.character.ai.MinionProtectOwnerBehavior;
import com.solnevan.c2.model.character.ai.MinionStayNearOwnerBehavior;
import com.solnevan.c2.model.character.ai.NinjaTeleportSpellBehavior;
import com.solnevan.c2.model.character.ai.OffensiveCharacterEffectSpellBehavior;
import com.solnevan.c2.model.character.ai.PartyCharacterBrain;
import com.solnevan.c2.model.character.ai.PriestCharacterEffectSpellBehavior;
import com.solnevan.c2.model.character.ai.RogueAggressiveBehavior;
import com.solnevan.c2.model.character.ai.WizardChainDamageSpellBehavior;
import com.solnevan.c2.model.character.ai.WizardOffensiveSpellBehavior;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterWeights;
import com.solnevan.c2.model.character.descriptions.CommonCharacterWeights;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.item.ItemSlots;
import com.solnevan.c2.model.skill.SkillDescription;
import com.solnevan.c2.model.skill.SkillUpgradeType;
import com.solnevan.c2.model.spell.BarbarianSpellDescriptions;
import com.solnevan.c2.model.spell.ChickenKingSpellDescriptions;
import com.solnevan.c2.model.spell.CommonSpellDescriptions;
import com.solnevan.c2.model.spell.DruidSpellDescriptions;
import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;
import com.solnevan.c2.model.spell.NecromancerSpellDescriptions;
import com.solnevan.c2.model.spell.NinjaSpellDescriptions;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.model.spell.RogueSpellDescriptions;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.model.spell.SpiderLordSpellDescriptions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state. Every brain built here ends with the same three behaviors,
 * HarvestLootBehavior(60), ExploreDungeonBehavior and GatherPartyBehavior, which are added after
 * the minion-specific ones.
 */
public class MinionDescriptions {

    /**
     * Private, so it is reachable only through MinionSpellMap under the summon dog key.
     * Arrays.asList gives a fixed-size list of the two priest buffs, and skills are null. Passing
     * true as the second argument is shared only with guardianChickenMinion and
     * phantomSkullMinion, which are also the only minions whose brains begin with
     * MinionStayNearOwnerBehavior.
     */
    private static final CharacterClassDescription<MinionCharacter> dogMinion = new CharacterClassDescription<>(
            CharacterClass.PRIEST, true, "DogWhite.PNG", -1L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.equalWeights,
            Arrays.asList(new SpellDescription[]{PriestSpellDescriptions.increasedDefenseRating,
                    PriestSpellDescriptions.increasedArmor}),
            null,
            new BrainCreator<MinionCharacter>() {
            	// Called with the minion being created; each call builds a new
            	// PartyCharacterBrain, so minions share this description but never a brain.
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    // The brain is tied to this character at construction, and behaviors are then
                    // added to it one by one before it is returned.
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    // Behaviors are added in a fixed order: owner-related ones first, spells next
                    // and the shared loot, explore and gather tail last. The numbers are
                    // constructor arguments whose meaning is defined by each behavior class.
                    brain.addCharacterBehavior(new MinionStayNearOwnerBehavior(130, 100));
                    // Protection uses the melee attack turn because the dog has no ranged
                    // behavior; guardianChickenMinion uses the same behavior with
                    // RANGED_ATTACK_TURN.
                    brain.addCharacterBehavior(new MinionProtectOwnerBehavior(52, 130, 90, CharacterTurn.MELEE_ATTACK_TURN));
                    // The two effect types line up by name with the two spells in the list above,
                    // defense rating for increasedDefenseRating and armor for increasedArmor.
                    // Adding one without the other breaks that pairing.
                    brain.addCharacterBehavior(new PriestCharacterEffectSpellBehavior<>(143, CharacterEffectType.PRIEST_DEFENSE_RATING_INCREASED, 85));
                    brain.addCharacterBehavior(new PriestCharacterEffectSpellBehavior<>(143, CharacterEffectType.PRIEST_ARMOR_INCREASED, 80));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Registered under summonWolfPack. It has no spells or skills (both null) and uses
     * frailMinionFighter weights. Apart from the sprite, its arguments and brain match
     * skeletonMinion and fighterChickenMinion, so a change meant for all three has to be made in
     * each.
     */
    public static final CharacterClassDescription<MinionCharacter> wolfMinion = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, false, "Wolf.PNG", -1L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, null, null,
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    // A single melee behavior followed by the shared tail; MinionBossDescription
                    // builds exactly the same brain.
                    brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(90, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Private and registered under summonSkeletonArmy; it differs from wolfMinion only in its
     * sprite file.
     */
    private static final CharacterClassDescription<MinionCharacter> skeletonMinion = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, false, "SkeletonFighter3.PNG", -1L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, null, null,
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(90, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Registered under summonChickens. The barbarian, ninja and rogue chickens below reuse this
     * sprite but are not put in MinionSpellMap, so they are reachable only through their public
     * fields.
     */
    public static final CharacterClassDescription<MinionCharacter> fighterChickenMinion = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, false, "Chicken1.PNG", -1L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, null, null,
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(90, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Carries sledgeHammer as an immutable one-element list. Its brain adds
     * BlastRadiusSpellBehavior ahead of the same melee behavior the fighter chicken uses.
     */
    public static final CharacterClassDescription<MinionCharacter> barbarianChickenMinion = new CharacterClassDescription<>(
            CharacterClass.BARBARIAN, false, "Chicken1.PNG", -1L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, Collections.singletonList(BarbarianSpellDescriptions.sledgeHammer), null,
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new BlastRadiusSpellBehavior<>(52, 100));
                    brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(90, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Uses NINJA_ITEM_SLOTS instead of the minion slots, with swiftStrike as its only spell. Its
     * one skill gives TELEPORT_JUMP_COUNT_BONUS a value of 1, which goes with the
     * NinjaTeleportSpellBehavior added first in the brain.
     */
    public static final CharacterClassDescription<MinionCharacter> ninjaChickenMinion = new CharacterClassDescription<>(
            CharacterClass.NINJA, false, "Chicken1.PNG", -1L,
            ItemSlots.NINJA_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, Collections.singletonList(NinjaSpellDescriptions.swiftStrike),
            Collections.singletonList(new SkillDescription(1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new NinjaTeleportSpellBehavior<>(143, 95));
                    // The follow-up attack here is melee with 85. ninjaCowMinion has the same
                    // spell and skill but attacks through AggressiveBehavior on the ranged turn
                    // instead.
                    brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(85, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Takes ROGUE_ITEM_SLOTS and the stealth spell. In its brain, RogueAggressiveBehavior takes
     * the place of the melee behavior and is given no attack turn argument.
     */
    public static final CharacterClassDescription<MinionCharacter> rogueChickenMinion = new CharacterClassDescription<>(
            CharacterClass.ROGUE, false, "Chicken1.PNG", -1L,
            ItemSlots.ROGUE_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, Collections.singletonList(RogueSpellDescriptions.stealth), null,
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new RogueAggressiveBehavior<>(90));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Private and registered under summonGuardChicken. It has Ranger class and slots, equalWeights
     * like the dog, and no spells. Its two ricochet skills have the values 2 for
     * RICOCHET_COUNT_BONUS and 40 for RICOCHET_PERCENT.
     */
    private static final CharacterClassDescription<MinionCharacter> guardianChickenMinion = new CharacterClassDescription<>(
            CharacterClass.RANGER, true, "Chicken2.PNG", -1L,
            ItemSlots.RANGER_ITEM_SLOTS, CommonCharacterWeights.equalWeights, null,
            Arrays.asList(new SkillDescription(2, SkillUpgradeType.RICOCHET_COUNT_BONUS),
                    new SkillDescription(40, SkillUpgradeType.RICOCHET_PERCENT)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new MinionStayNearOwnerBehavior(130, 100));
                    // Both protecting the owner and the general AggressiveBehavior below use
                    // RANGED_ATTACK_TURN, so every attack this minion's brain sets up is a ranged
                    // turn.
                    brain.addCharacterBehavior(new MinionProtectOwnerBehavior(143, 130, 95, CharacterTurn.RANGED_ATTACK_TURN));
                    brain.addCharacterBehavior(new AggressiveBehavior<>(143, 65, CharacterTurn.RANGED_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Apart from MinionBossDescription, this is the only description with its own CharacterWeights
     * instead of a shared CommonCharacterWeights set. It passes 7200L where the ninja chicken
     * passes -1L; both values go straight to CharacterClassDescription. It is not registered in
     * MinionSpellMap.
     */
    public static final CharacterClassDescription<MinionCharacter> ninjaCowMinion = new CharacterClassDescription<>(
            CharacterClass.NINJA, false, "CowRight.PNG", 7200L,
            ItemSlots.NINJA_ITEM_SLOTS, new CharacterWeights(1.0, 1.4, 1.0, 1.4, 2.0, 1.0),
            Collections.singletonList(NinjaSpellDescriptions.swiftStrike),
            Collections.singletonList(new SkillDescription(1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new NinjaTeleportSpellBehavior<>(143, 95));
                    // The first argument of 143 matches the teleport behavior above, unlike the
                    // ninja chicken, whose follow-up is MeleeAggressiveBehavior.
                    brain.addCharacterBehavior(new AggressiveBehavior<>(143, 85, CharacterTurn.RANGED_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Private and registered under summonPhantomSkull. It is the only description here that uses
     * magicUserWeights. Of its two spells, chainedLightning goes with the
     * CHAIN_DAMAGE_SPELL_ARC_BONUS skill of 3 and with WizardChainDamageSpellBehavior.
     */
    private static final CharacterClassDescription<MinionCharacter> phantomSkullMinion = new CharacterClassDescription<>(
            CharacterClass.MAGE_ELECTRIC, true, "PhantomSkull.PNG", -1L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.magicUserWeights,
            Arrays.asList(new SpellDescription[]{MageElectricSpellDescriptions.chainedLightning, CommonSpellDescriptions.poisonBlast}),
            Collections.singletonList(new SkillDescription(3, SkillUpgradeType.CHAIN_DAMAGE_SPELL_ARC_BONUS)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    // Owner-following comes first, as for the other two minions built with true as
                    // their second constructor argument.
                    brain.addCharacterBehavior(new MinionStayNearOwnerBehavior(130, 100));
                    brain.addCharacterBehavior(new WizardChainDamageSpellBehavior<>(143, 95));
                    // Given SpellType.WIZARD_SINGLE_DAMAGE, which separates this spell behavior
                    // from the chain-damage behavior registered just above it.
                    brain.addCharacterBehavior(new WizardOffensiveSpellBehavior<>(143, 85, SpellType.WIZARD_SINGLE_DAMAGE));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * The four spider descriptions share the class, 12L, weights and a cooldown-reduction skill of
     * 4, and differ only in sprite, spells and brain. Only this plain spider is registered, under
     * summonSpiders.
     */
    public static final CharacterClassDescription<MinionCharacter> spiderMinion = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, false, "SpiderBlack.PNG", 12L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, null,
            Collections.singletonList(new SkillDescription(4, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    // Uses MeleeAggressiveBehavior with 100, whereas the other three spiders use
                    // AggressiveBehavior with 26 as its first argument and the melee turn.
                    brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(100, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Not registered in MinionSpellMap. Its brain is a single AggressiveBehavior on the melee turn
     * plus the shared tail.
     */
    public static final CharacterClassDescription<MinionCharacter> fastSpiderMinion = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, false, "SpiderBlue.PNG", 12L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, null,
            Collections.singletonList(new SkillDescription(4, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new AggressiveBehavior<>(26, 100, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Its one spell, spiderWeb, comes from the electric mage spell set, and its brain pairs it
     * with a HELD_WEB effect behavior.
     */
    public static final CharacterClassDescription<MinionCharacter> webSpiderMinion = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, false, "SpiderGold.PNG", 12L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, Collections.singletonList(MageElectricSpellDescriptions.spiderWeb),
            Collections.singletonList(new SkillDescription(4, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    // Registered before the attack behavior and given the same first argument, 26,
                    // as that behavior.
                    brain.addCharacterBehavior(new OffensiveCharacterEffectSpellBehavior<>(26, 95, CharacterEffectType.HELD_WEB));
                    brain.addCharacterBehavior(new AggressiveBehavior<>(26, 90, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Same as fastSpiderMinion apart from the sprite and the second AggressiveBehavior argument,
     * 90 instead of 100.
     */
    public static final CharacterClassDescription<MinionCharacter> fireSpiderMinion = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, false, "SpiderRed2.PNG", 12L,
            ItemSlots.MINION_ITEM_SLOTS, CommonCharacterWeights.frailMinionFighter, null,
            Collections.singletonList(new SkillDescription(4, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION)),
            new BrainCreator<MinionCharacter>() {
            	@Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new AggressiveBehavior<>(26, 90, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Built with a different CharacterClassDescription constructor. In place of a sprite, flag and
     * long value it takes a localisation key for the class name, and it passes no spell list. Four
     * skills set it apart from the summons: critical chance 30, 2 extra attacks per turn, 40
     * additional attack percent and cooldown reduction 3. It is not in MinionSpellMap.
     */
    public static final CharacterClassDescription<MinionCharacter> MinionBossDescription = new CharacterClassDescription<>(
            CharacterClass.FIGHTER, "character_class_description_boss_class_name",
            ItemSlots.MINION_ITEM_SLOTS, new CharacterWeights(1.7, 1.1, 1.6, 1.0, 10.0, 1.5),
            Arrays.asList(new SkillDescription(30, SkillUpgradeType.CRITICAL_HIT_CHANCE),
                    new SkillDescription(2, SkillUpgradeType.ATTACKS_PER_TURN_BONUS),
                    new SkillDescription(40, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT),
                    new SkillDescription(3, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION)),
            new BrainCreator<MinionCharacter>() {
                // Each call returns a new brain, the same behavior list the wolf, skeleton and
                // fighter chicken get.
                @Override
                public CharacterBrain<MinionCharacter> getBrain(MinionCharacter character) {
                    PartyCharacterBrain<MinionCharacter> brain = new PartyCharacterBrain<>(character);

                    brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(90, CharacterTurn.MELEE_ATTACK_TURN));
                    brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
                    brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
                    brain.addCharacterBehavior(new GatherPartyBehavior<>());

                    return brain;
                }
            });

    /**
     * Declared after every description it references. Java runs static initialisers in textual
     * order, so moving this line above a description would store null for that entry. final fixes
     * only the reference; the HashMap itself stays mutable.
     */
    public static final Map<String, CharacterClassDescription<MinionCharacter>> MinionSpellMap = buildMinionSpellMap();

    /**
     * Keys are the strings returned by getSpellNameKey, so a lookup must use that same key. A
     * spell with no entry yields null from get, and if two spells ever shared a key, the later put
     * would replace the earlier description.
     */
    private static Map<String, CharacterClassDescription<MinionCharacter>> buildMinionSpellMap() {
        Map<String, CharacterClassDescription<MinionCharacter>> map = new HashMap<>();

        // Seven of the fifteen descriptions are registered. The other eight are all public and can
        // be reached only through their fields.
        map.put(DruidSpellDescriptions.summonDog.getSpellNameKey(), dogMinion);
        map.put(DruidSpellDescriptions.summonWolfPack.getSpellNameKey(), wolfMinion);
        map.put(NecromancerSpellDescriptions.summonSkeletonArmy.getSpellNameKey(), skeletonMinion);
        map.put(NecromancerSpellDescriptions.summonPhantomSkull.getSpellNameKey(), phantomSkullMinion);
        map.put(ChickenKingSpellDescriptions.summonChickens.getSpellNameKey(), fighterChickenMinion);
        map.put(ChickenKingSpellDescriptions.summonGuardChicken.getSpellNameKey(), guardianChickenMinion);
        map.put(SpiderLordSpellDescriptions.summonSpiders.getSpellNameKey(), spiderMinion);

        // A plain HashMap is returned, so iteration order over its entries is unspecified.
        return map;
    }

    /**
     * Refreshes localised text by handing the new bundle to each registered description's own
     * onLanguageChange. Descriptions absent from the map, including MinionBossDescription with its
     * class name key, are not refreshed by this method.
     */
    public static void onLanguageChange(I18NBundle bundle) {
        // Values come out in HashMap order, so no description may rely on another being refreshed
        // before it.
        for (CharacterClassDescription<MinionCharacter> description : MinionSpellMap.values()) {
            description.onLanguageChange(bundle);
        }
    }
}
