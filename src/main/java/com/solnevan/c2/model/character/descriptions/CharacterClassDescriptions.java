/*
 * Builds one fixed description for each of twelve playable adventurer classes and exposes them in
 * two ways: a lookup map keyed by CharacterClass and an unmodifiable list in a fixed order. Each
 * description bundles several pieces: the class constant, text keys, a portrait file name, an
 * integer and a boolean, item slots, stat weights, the class's spell descriptions, four ordered
 * upgrade lists of skills and spells, and a BrainCreator. That creator's getBrain assembles a
 * fresh PartyCharacterBrain from a sequence of behaviours. Everything is created during static
 * initialisation in textual order, so the map and list fields must stay below the private
 * description fields they read. A separate public description is built with a shorter constructor
 * and sits outside both collections. onLanguageChange forwards a new I18NBundle to every
 * description in the list.
 */
package com.solnevan.c2.model.character.descriptions;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.ai.AdventurerPriestArmorEffectSpellBehavior;
import com.solnevan.c2.model.character.ai.AdventurerPriestAttackRatingEffectSpellBehavior;
import com.solnevan.c2.model.character.ai.AdventurerPriestDamageEffectSpellBehavior;
import com.solnevan.c2.model.character.ai.AdventurerPriestDefenseRatingEffectSpellBehavior;
import com.solnevan.c2.model.character.ai.AggressiveBehavior;
import com.solnevan.c2.model.character.ai.BarbarianRageSpellBehavior;
import com.solnevan.c2.model.character.ai.BarbarianSledgeHammerSpellBehavior;
import com.solnevan.c2.model.character.ai.BrainCreator;
import com.solnevan.c2.model.character.ai.CharacterBrain;
import com.solnevan.c2.model.character.ai.ChickenKingSummonGuardianChickenSpellBehavior;
import com.solnevan.c2.model.character.ai.DetectTreasureChestSpellBehavior;
import com.solnevan.c2.model.character.ai.DoNotStandInEntranceBehavior;
import com.solnevan.c2.model.character.ai.DruidHealBehavior;
import com.solnevan.c2.model.character.ai.DruidSleepSpellBehavior;
import com.solnevan.c2.model.character.ai.DruidSummonGuardDogSpellBehavior;
import com.solnevan.c2.model.character.ai.ElectromancerChainLightningSpellBehavior;
import com.solnevan.c2.model.character.ai.ElectromancerLightningRainSpellBehavior;
import com.solnevan.c2.model.character.ai.ElectromancerShockSpellBehavior;
import com.solnevan.c2.model.character.ai.ElectromancerWebSpellBehavior;
import com.solnevan.c2.model.character.ai.ExploreDungeonBehavior;
import com.solnevan.c2.model.character.ai.FighterFocusSpellBehavior;
import com.solnevan.c2.model.character.ai.FighterSprintSpellBehavior;
import com.solnevan.c2.model.character.ai.FighterTauntSpellBehavior;
import com.solnevan.c2.model.character.ai.FleeWhenInjuredBehavior;
import com.solnevan.c2.model.character.ai.GatherPartyBehavior;
import com.solnevan.c2.model.character.ai.HarvestLootBehavior;
import com.solnevan.c2.model.character.ai.InstantLootSpellBehavior;
import com.solnevan.c2.model.character.ai.MeleeAggressiveBehavior;
import com.solnevan.c2.model.character.ai.NecromancerGreenDeathSpellBehavior;
import com.solnevan.c2.model.character.ai.NecromancerHurtSpellBehavior;
import com.solnevan.c2.model.character.ai.NecromancerSummonPhantomSkullSpellBehavior;
import com.solnevan.c2.model.character.ai.PartyCharacterBrain;
import com.solnevan.c2.model.character.ai.PartyNinjaTeleportSpellBehavior;
import com.solnevan.c2.model.character.ai.PriestHealBehavior;
import com.solnevan.c2.model.character.ai.PriestReviveSpellBehavior;
import com.solnevan.c2.model.character.ai.PyromancerFireRainSpellBehavior;
import com.solnevan.c2.model.character.ai.PyromancerFireRingSpellBehavior;
import com.solnevan.c2.model.character.ai.PyromancerFireballSpellBehavior;
import com.solnevan.c2.model.character.ai.PyromancerTurnMonstersSpellBehavior;
import com.solnevan.c2.model.character.ai.RogueAggressiveBehavior;
import com.solnevan.c2.model.character.ai.RogueAvoidMonstersBehavior;
import com.solnevan.c2.model.character.ai.RogueStealthSpellBehavior;
import com.solnevan.c2.model.character.ai.SummonAttackSpiderSpellBehavior;
import com.solnevan.c2.model.character.ai.SummonMinionsSpellBehavior;
import com.solnevan.c2.model.character.spells.BarbarianSpells;
import com.solnevan.c2.model.character.spells.ChickenKingSpells;
import com.solnevan.c2.model.character.spells.DruidSpells;
import com.solnevan.c2.model.character.spells.FighterSpells;
import com.solnevan.c2.model.character.spells.MageElectricSpells;
import com.solnevan.c2.model.character.spells.MageFireSpells;
import com.solnevan.c2.model.character.spells.NecromancerSpells;
import com.solnevan.c2.model.character.spells.NinjaSpells;
import com.solnevan.c2.model.character.spells.PriestSpells;
import com.solnevan.c2.model.character.spells.RogueSpells;
import com.solnevan.c2.model.character.spells.SpiderLordSpells;
import com.solnevan.c2.model.item.ItemSlots;
import com.solnevan.c2.model.skill.BarbarianSkills;
import com.solnevan.c2.model.skill.ChickenKingSkills;
import com.solnevan.c2.model.skill.DruidSkills;
import com.solnevan.c2.model.skill.FighterSkills;
import com.solnevan.c2.model.skill.MageElectricSkills;
import com.solnevan.c2.model.skill.MageFireSkills;
import com.solnevan.c2.model.skill.NecromancerSkills;
import com.solnevan.c2.model.skill.NinjaSkills;
import com.solnevan.c2.model.skill.PriestSkills;
import com.solnevan.c2.model.skill.RangerSkills;
import com.solnevan.c2.model.skill.RogueSkills;
import com.solnevan.c2.model.skill.SpiderLordSkills;
import com.solnevan.c2.model.spell.BarbarianSpellDescriptions;
import com.solnevan.c2.model.spell.ChickenKingSpellDescriptions;
import com.solnevan.c2.model.spell.DruidSpellDescriptions;
import com.solnevan.c2.model.spell.FighterSpellDescriptions;
import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;
import com.solnevan.c2.model.spell.MageFireSpellDescriptions;
import com.solnevan.c2.model.spell.NecromancerSpellDescriptions;
import com.solnevan.c2.model.spell.NinjaSpellDescriptions;
import com.solnevan.c2.model.spell.PriestSpellDescriptions;
import com.solnevan.c2.model.spell.RogueSpellDescriptions;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.model.spell.SpiderLordSpellDescriptions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members, and every description is built once when the class is initialised. The
 * map and the list hold references to the same twelve objects, so looking a class up through
 * either one yields the identical description instance. Any state a description keeps is therefore
 * shared by all readers.
 */
public class CharacterClassDescriptions {
	
	/**
	 * The twelve class descriptions below all pass their arguments in the same order. That order
	 * is: class constant, class-name key, short-name key, portrait file, default-name key,
	 * description key, an integer, a boolean, item slots, CharacterWeights, the spell-description
	 * list, four upgrade lists, then the BrainCreator. The integer is 0 here and 1, 2 or 3 for
	 * later classes. The key strings follow the pattern
	 * character_class_description_<class>_<field> and are plain strings, so a misspelt key still
	 * compiles. The fighter takes its weights from the shared
	 * CommonCharacterWeights.fighterWeights constant.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> fighterDescription =
			new CharacterClassDescription<>(
					CharacterClass.FIGHTER,
					"character_class_description_fighter_class_name",
					"character_class_description_fighter_short_class_name",
					"HumanFighter2.PNG",
					"character_class_description_fighter_default_name",
					"character_class_description_fighter_description",
					0,
					false,
					ItemSlots.FIGHTER_ITEM_SLOTS,
					CommonCharacterWeights.fighterWeights,
					FighterSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(FighterSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(FighterSkills.ignoreDamage2),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(FighterSkills.ignoreDamage3),
							new SkillOrSpellUpgradeDescription(FighterSpells.tauntSpell),
							new SkillOrSpellUpgradeDescription(FighterSkills.ignoreDamage4),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(FighterSkills.tauntCoolDown1),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalHitChance5),
							new SkillOrSpellUpgradeDescription(FighterSkills.ignoreDamage5),
							new SkillOrSpellUpgradeDescription(FighterSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(FighterSkills.ignoreDamage6),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalHitChance6),
							new SkillOrSpellUpgradeDescription(FighterSkills.spiritRegeneration2),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(FighterSkills.attacksPerTurn3),
							new SkillOrSpellUpgradeDescription(FighterSkills.additionalAttackPercent1),
							new SkillOrSpellUpgradeDescription(FighterSkills.attackRange1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(FighterSkills.attacksPerTurn4),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedHealth5),
							new SkillOrSpellUpgradeDescription(FighterSkills.attackRange2),
							new SkillOrSpellUpgradeDescription(FighterSkills.attacksPerTurn5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(FighterSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(FighterSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalHitChance3),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(FighterSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(FighterSkills.attacksPerTurn1),
							new SkillOrSpellUpgradeDescription(FighterSkills.additionalAttackPercent2),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(FighterSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(FighterSkills.additionalAttackPercent4),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedFocusAttackRating1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(FighterSkills.healthRegeneration5),
							new SkillOrSpellUpgradeDescription(FighterSpells.sprintSpell),
							new SkillOrSpellUpgradeDescription(FighterSkills.additionalAttackPercent5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(FighterSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(FighterSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalHitChance4),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(FighterSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(FighterSkills.attacksPerTurn2),
							new SkillOrSpellUpgradeDescription(FighterSkills.additionalAttackPercent3),
							new SkillOrSpellUpgradeDescription(FighterSpells.focusSpell),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(FighterSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedFocusDuration1),
							new SkillOrSpellUpgradeDescription(FighterSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(FighterSkills.criticalBonus3),
							new SkillOrSpellUpgradeDescription(FighterSkills.improvedFocusDuration2),
							new SkillOrSpellUpgradeDescription(FighterSkills.fasterAttacks5),
					}),
					
					new BrainCreator<AdventurerCharacter>() {
						// Returns a brain for one fighter. Each call constructs a new
						// PartyCharacterBrain and new behaviour objects, so no two characters
						// share behaviour instances. The anonymous creator keeps no fields, so the
						// single instance stored in the description serves every fighter. The
						// three spell behaviours match the three spells placed in the fighter's
						// upgrade lists: tauntSpell in the first list, sprintSpell in the third
						// and focusSpell in the fourth.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// Constructed around the character passed in, so the returned brain
							// belongs to that character alone. The description itself never stores
							// a character or a brain.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// In this brain and in every other brain in this file, the last
							// numeric argument of successive behaviours never increases; for the
							// fighter it runs 98, 97, 96, 90, 60. Insert new behaviours where they
							// keep that order. Taunt comes first with 98, and tauntSpell is the
							// eighth entry of the fighter's first upgrade list.
							brain.addCharacterBehavior(new FighterTauntSpellBehavior<>(98));
							// Value 97, one below taunt. focusSpell is the tenth entry of the
							// fourth upgrade list, followed later in that list by two
							// improvedFocusDuration skills.
							brain.addCharacterBehavior(new FighterFocusSpellBehavior<>(97));
							// Value 96. sprintSpell is the seventeenth of the eighteen entries in
							// the third upgrade list, so it is the fighter's latest spell in list
							// order.
							brain.addCharacterBehavior(new FighterSprintSpellBehavior<>(96));
							// Melee attack behaviour with value 90 and
							// CharacterTurn.MELEE_ATTACK_TURN. The priest and barbarian brains
							// construct the same class with the same turn constant, the priest
							// with 60 and the barbarian with 90. The ranger and ninja use
							// AggressiveBehavior with RANGED_ATTACK_TURN instead.
							brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(
									90, CharacterTurn.MELEE_ATTACK_TURN));
							// Every brain in this file adds HarvestLootBehavior with 60, followed
							// by ExploreDungeonBehavior and GatherPartyBehavior. For the fighter
							// it follows directly after the melee behaviour.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Takes no arguments, unlike the numbered behaviours above it. In all
							// twelve brains it is the second-to-last behaviour added.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Added last in every brain in this file. Like ExploreDungeonBehavior,
							// it receives no numeric argument.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// The creator adds nothing after this point, so the brain returned is
							// complete: seven behaviours for the fighter.
							return brain;
						}
							});
	
	/**
	 * Passes an inline CharacterWeights of 0.95, 1.0, 0.95, 1.05, 1.0, 1.05 rather than a shared
	 * constant. In each of the four inline weight sets for adventurer classes, the first and third
	 * values are equal. Although its boolean is false, the priest starts its first upgrade list
	 * with a spell, healSpell. It also puts a spell third in each of its four lists: armorSpell,
	 * damageSpell, attackRatingSpell and defenseRatingSpell. reviveSpell is ninth in the fourth
	 * list.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> priestDescription =
			new CharacterClassDescription<>(
					CharacterClass.PRIEST,
					"character_class_description_priest_class_name",
					"character_class_description_priest_short_class_name",
					"HumanPriest4.PNG",
					"character_class_description_priest_default_name",
					"character_class_description_priest_description",
					0,
					false,
					ItemSlots.PRIEST_ITEM_SLOTS,
					new CharacterWeights(0.95, 1.0, 0.95, 1.05, 1.0, 1.05),
					PriestSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(PriestSpells.healSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(PriestSpells.armorSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedHealingSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(PriestSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedArmorSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(PriestSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(PriestSkills.healCoolDown1),
							new SkillOrSpellUpgradeDescription(PriestSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedArmorSpell2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(PriestSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(PriestSkills.healCoolDown2),
							new SkillOrSpellUpgradeDescription(PriestSkills.fasterAttacks4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(PriestSpells.damageSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(PriestSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(PriestSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDamageSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(PriestSkills.ignoreDamage3),
							new SkillOrSpellUpgradeDescription(PriestSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDamageSpell2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(PriestSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(PriestSkills.ignoreDamage5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(PriestSpells.attackRatingSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(PriestSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(PriestSkills.ignoreDamage2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedAttackRatingSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(PriestSkills.stunDurationReduction1),
							new SkillOrSpellUpgradeDescription(PriestSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedAttackRatingSpell2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(PriestSkills.stunDurationReduction2),
							new SkillOrSpellUpgradeDescription(PriestSkills.attacksPerTurn1),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(PriestSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(PriestSpells.defenseRatingSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(PriestSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDefenseRatingSpell),
							new SkillOrSpellUpgradeDescription(PriestSpells.reviveSpell),
							new SkillOrSpellUpgradeDescription(PriestSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(PriestSkills.reviveCoolDown1),
							new SkillOrSpellUpgradeDescription(PriestSkills.ignoreDamage4),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDefenseRatingSpell2),
							new SkillOrSpellUpgradeDescription(PriestSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(PriestSkills.spellCost4),
							new SkillOrSpellUpgradeDescription(PriestSkills.attackRange1),
							new SkillOrSpellUpgradeDescription(PriestSkills.additionalAttackPercent1),
					}),
					
					new BrainCreator<AdventurerCharacter>() {
						// Builds a new priest brain per call. With ten behaviours, it is the
						// longest brain in this file. It covers all six spells found in the
						// priest's upgrade lists: revive, heal, and the four effect spells for
						// damage, armor, attack rating and defense rating.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// A fresh brain per call means each priest gets its own revive, heal
							// and effect behaviour objects.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Takes 52 and 94. The barbarian's sledge-hammer behaviour is the only
							// other behaviour built with 52 as its first argument. With 94, the
							// highest second value here, revive is added first.
							brain.addCharacterBehavior(new PriestReviveSpellBehavior<>(52, 94));
							// PriestHealBehavior is constructed without the diamond, as is
							// DruidHealBehavior, while the behaviours around it use <>. Its first
							// argument, 143, is shared by most behaviours in this file that take
							// two or three arguments.
							brain.addCharacterBehavior(new PriestHealBehavior(143, 90));
							// The four AdventurerPriest effect-spell behaviours each take one
							// value, stepping down by one from 81 in this order: damage, armor,
							// attack rating, defense rating.
							brain.addCharacterBehavior(new AdventurerPriestDamageEffectSpellBehavior<>(81));
							// Armor effect at 80. armorSpell is listed third in the priest's first
							// upgrade list, right after healSpell and improvedArmor1.
							brain.addCharacterBehavior(new AdventurerPriestArmorEffectSpellBehavior<>(80));
							// Attack rating effect at 79. attackRatingSpell is the third entry of
							// the third upgrade list.
							brain.addCharacterBehavior(new AdventurerPriestAttackRatingEffectSpellBehavior<>(79));
							// Defense rating effect at 78, the lowest of the four.
							// defenseRatingSpell is the third entry of the fourth list, which also
							// carries reviveSpell ninth.
							brain.addCharacterBehavior(new AdventurerPriestDefenseRatingEffectSpellBehavior<>(78));
							// Same class and turn constant as the fighter's melee behaviour, but
							// with 60 instead of 90, which places it after all of the priest's
							// spell behaviours.
							brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(
									60, CharacterTurn.MELEE_ATTACK_TURN));
							// Its 60 equals the melee value just above. This is the only brain
							// where HarvestLootBehavior shares its value with an attack behaviour.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Closing pair begins. Both of the last two behaviours are constructed
							// with no arguments in every brain.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// The final behaviour of the priest brain, matching the end of every
							// other brain here.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the ten-behaviour brain, with revive first and
							// GatherPartyBehavior last.
							return brain;
						}
					});
	
	/**
	 * The ranger is the only class here given null instead of a spell-description list. Its four
	 * upgrade lists hold RangerSkills entries only, with no spell, so code that reads the spell
	 * list from this description must allow for null. Its weights are 1.15, 0.9, 1.15, 0.9, 0.9,
	 * 0.9. The 1.15 in the first and third positions is the largest inline weight among the twelve
	 * class descriptions.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> rangerDescription =
			new CharacterClassDescription<>(
					CharacterClass.RANGER,
					"character_class_description_ranger_class_name",
					"character_class_description_ranger_short_class_name",
					"FemaleRanger01.PNG",
					"character_class_description_ranger_default_name",
					"character_class_description_ranger_description",
					0,
					false,
					ItemSlots.RANGER_ITEM_SLOTS,
					new CharacterWeights(1.15, 0.9, 1.15, 0.9, 0.9, 0.9),
					null,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetCount1),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetPercent1),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(RangerSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(RangerSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalHitChance5),
							new SkillOrSpellUpgradeDescription(RangerSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetPercent5),
							new SkillOrSpellUpgradeDescription(RangerSkills.attacksPerTurn1),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedHealth5),
							new SkillOrSpellUpgradeDescription(RangerSkills.surpriseAttackChance1),
							new SkillOrSpellUpgradeDescription(RangerSkills.arrowSpeedBonus1),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetCount2),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetPercent2),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(RangerSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalHitChance6),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetPercent6),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetCount5),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(RangerSkills.additionalAttackPercent1),
							new SkillOrSpellUpgradeDescription(RangerSkills.fasterAttacks5),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(RangerSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(RangerSkills.additionalAttackPercent4),
							new SkillOrSpellUpgradeDescription(RangerSkills.attacksPerTurn3),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(RangerSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetCount3),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalHitChance3),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetPercent3),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetCount6),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(RangerSkills.attacksPerTurn2),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(RangerSkills.stunDurationReduction1),
							new SkillOrSpellUpgradeDescription(RangerSkills.additionalAttackPercent2),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalBonus4),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(RangerSkills.stunDurationReduction2),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetCount7),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(RangerSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetCount4),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(RangerSkills.ricochetPercent4),
							new SkillOrSpellUpgradeDescription(RangerSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalHitChance4),
							new SkillOrSpellUpgradeDescription(RangerSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalBonus3),
							new SkillOrSpellUpgradeDescription(RangerSkills.additionalAttackPercent3),
							new SkillOrSpellUpgradeDescription(RangerSkills.criticalHitChance7),
							new SkillOrSpellUpgradeDescription(RangerSkills.healthRegeneration5),
							new SkillOrSpellUpgradeDescription(RangerSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(RangerSkills.fasterAttacks6),
					}),
					
					new BrainCreator<AdventurerCharacter>() {
						// Contains no spell behaviour, consistent with upgrade lists that contain
						// no spells. With five behaviours it ties with the spider lord for the
						// shortest brain in the file.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// A new brain per call, so a ranger's flee and attack behaviours are
							// never shared with another ranger.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// FleeWhenInjuredBehavior(78, 95) appears with exactly these arguments
							// in seven brains: ranger, both mages, druid, necromancer, chicken
							// king and spider lord. The ninja uses 78 with 90. The fighter,
							// priest, rogue and barbarian have no flee behaviour.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 95));
							// Ranged attack behaviour taking three arguments: 143, 90 and
							// CharacterTurn.RANGED_ATTACK_TURN. The ninja builds the same class
							// with 85 as the second value.
							brain.addCharacterBehavior(new AggressiveBehavior<>(
									143, 90, CharacterTurn.RANGED_ATTACK_TURN));
							// With no spell behaviours, the loot behaviour follows the attack
							// behaviour directly.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// The explore behaviour's place near the end is the same here as in
							// every brain.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour, identical across all twelve brains.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Nothing is added after the closing behaviours, so a new ranger
							// behaviour belongs above HarvestLootBehavior to keep the shared
							// pattern.
							return brain;
						}
							});
	
	/**
	 * Uses the key prefix pyro rather than a name derived from MAGE_FIRE, so keys cannot be
	 * produced by renaming CharacterClass constants. The boolean is true, as it is for the
	 * electric mage and all four summoner classes. Each of those six starts its first upgrade list
	 * with a spell, fireBlastSpell here. The other spells take fixed places: turnMonsterSpell
	 * second in list two, and fireRainSpell and fireBallSpell third in lists three and four.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> fireMageDescription =
			new CharacterClassDescription<>(
					CharacterClass.MAGE_FIRE,
					"character_class_description_pyro_class_name",
					"character_class_description_pyro_short_class_name",
					"FemaleMage01.PNG",
					"character_class_description_pyro_default_name",
					"character_class_description_pyro_description",
					0,
					true,
					ItemSlots.PYROMANCER_ITEM_SLOTS,
					CommonCharacterWeights.magicUserWeights,
					MageFireSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageFireSpells.fireBlastSpell),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spellCost5),
							new SkillOrSpellUpgradeDescription(MageFireSkills.fasterAttacks4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(MageFireSpells.turnMonsterSpell),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedTurnMonsters1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedTurnMonsters2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedTurnMonsters3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.turnMonstersCoolDown1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.stunDurationReduction1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedTurnMonsters4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(MageFireSkills.healthRegeneration5),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedTurnMonsters5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(MageFireSpells.fireRainSpell),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedFireRain1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedFireRain2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.fireRainCoolDown1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedFireRain3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(MageFireSkills.stunDurationReduction2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedFireRain4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(MageFireSpells.fireBallSpell),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedFireball1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedFireball2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.fireBallCoolDown1),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.spellCost4),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedFireball3),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(MageFireSkills.improvedSpirit5),
							new SkillOrSpellUpgradeDescription(MageFireSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(MageFireSkills.fireBallCoolDown2),
					}),
					
					new BrainCreator<AdventurerCharacter>() {
						// Has the same shape as the electric mage brain. Flee comes first, then
						// two spell behaviours at (143, 95), one at (143, 85) and one at (143,
						// 80), then the three shared closing behaviours.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// Each pyromancer gets its own brain and its own set of four spell
							// behaviour objects.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Flee is added ahead of every spell behaviour. Its second value, 95,
							// equals the two highest spell values below it.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 95));
							// Fireball at (143, 95). It matches fire rain on both values, so the
							// two differ only in their position in the call sequence.
							brain.addCharacterBehavior(new PyromancerFireballSpellBehavior<>(143, 95));
							// Fire rain at (143, 95). fireRainSpell is the third entry of the
							// third upgrade list, and improvedFireRain skills follow it there.
							brain.addCharacterBehavior(new PyromancerFireRainSpellBehavior<>(143, 95));
							// Turn monsters at (143, 85). turnMonsterSpell is second in the second
							// upgrade list, followed by improvedTurnMonsters 1 to 5 in the same
							// list.
							brain.addCharacterBehavior(new PyromancerTurnMonstersSpellBehavior<>(143, 85));
							// Fire ring at (143, 80), the lowest of the four spell behaviours.
							// This matches the shock behaviour's place in the electric mage brain.
							brain.addCharacterBehavior(new PyromancerFireRingSpellBehavior<>(143, 80));
							// Loot at 60 sits below every spell value, continuing the
							// non-increasing sequence.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Explore is the second-to-last behaviour here, as in every brain.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the eight-behaviour pyromancer brain.
							return brain;
						}
							});
	
	/**
	 * Uses CommonCharacterWeights.equalWeights, which the druid shares. Its three spells sit
	 * mid-list: stealthSpell fifth in list one, instantLootSpell ninth in list three, and
	 * detectTreasureChestSpell ninth in list four. The improvedStealthDuration skills appear in
	 * list four, after detectTreasureChestSpell, not in list one with stealthSpell.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> rogueDescription =
			new CharacterClassDescription<>(
					CharacterClass.ROGUE,
					"character_class_description_rogue_class_name",
					"character_class_description_rogue_short_class_name",
					"HumanThief4.PNG",
					"character_class_description_rogue_default_name",
					"character_class_description_rogue_description",
					0,
					false,
					ItemSlots.ROGUE_ITEM_SLOTS,
					CommonCharacterWeights.equalWeights,
					RogueSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(RogueSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(RogueSpells.stealthSpell),
							new SkillOrSpellUpgradeDescription(RogueSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(RogueSkills.attacksPerTurn2),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(RogueSkills.additionalAttackPercent2),
							new SkillOrSpellUpgradeDescription(RogueSkills.surpriseAttackChance1),
							new SkillOrSpellUpgradeDescription(RogueSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(RogueSkills.surpriseAttackChance2),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(RogueSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(RogueSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(RogueSkills.stunDurationReduction1),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalHitChance3),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalHitChance4),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedHealth5),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalHitChance5),
							new SkillOrSpellUpgradeDescription(RogueSkills.attacksPerTurn4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(RogueSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(RogueSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(RogueSkills.additionalAttackPercent3),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(RogueSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(RogueSkills.additionalAttackPercent4),
							new SkillOrSpellUpgradeDescription(RogueSpells.instantLootSpell),
							new SkillOrSpellUpgradeDescription(RogueSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(RogueSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(RogueSkills.additionalAttackPercent5),
							new SkillOrSpellUpgradeDescription(RogueSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(RogueSkills.criticalBonus3),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(RogueSkills.healthRegeneration5),
							new SkillOrSpellUpgradeDescription(RogueSkills.additionalAttackPercent6),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(RogueSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(RogueSkills.attacksPerTurn1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(RogueSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(RogueSkills.additionalAttackPercent1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(RogueSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(RogueSpells.detectTreasureChestSpell),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedStealthDuration1),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(RogueSkills.attacksPerTurn3),
							new SkillOrSpellUpgradeDescription(RogueSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedStealthDuration2),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(RogueSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(RogueSkills.fasterAttacks5),
							new SkillOrSpellUpgradeDescription(RogueSkills.improvedStealthDuration3),
					}),
					
					new BrainCreator<AdventurerCharacter>() {
						// Builds a rogue brain per call, with eight behaviours. It has no
						// FleeWhenInjuredBehavior; RogueAvoidMonstersBehavior, with the same
						// arguments flee uses elsewhere, takes that position.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// Construction per call keeps each rogue's stealth and avoidance
							// behaviours separate from every other rogue's.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Value 98, the highest in the rogue brain. This is the only behaviour
							// in the file tied to the treasure-chest spell.
							brain.addCharacterBehavior(new DetectTreasureChestSpellBehavior<>(98));
							// Stealth at 97, one below detect treasure. It is the same step
							// pattern as taunt and focus in the fighter brain.
							brain.addCharacterBehavior(new RogueStealthSpellBehavior<>(97));
							// Built with (78, 95), the same pair FleeWhenInjuredBehavior takes in
							// seven other brains, but as a rogue-specific class.
							brain.addCharacterBehavior(new RogueAvoidMonstersBehavior<>(78, 95));
							// Attack behaviour taking a single value of 95, unlike the
							// three-argument AggressiveBehavior used by the ranger and ninja. It
							// ties with the avoidance behaviour's second value.
							brain.addCharacterBehavior(new RogueAggressiveBehavior<>(95));
							// Value 70 appears in no other brain. It places instant loot between
							// the attack behaviour and general looting.
							brain.addCharacterBehavior(new InstantLootSpellBehavior<>(70));
							// Harvest loot at 60 follows the rogue's own loot spell behaviour.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Second-to-last, as in all brains.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Final behaviour of the rogue brain.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the eight-behaviour rogue brain.
							return brain;
						}
							});

	/**
	 * The class constant is SUMMONER_DRUID while its keys use plain druid. It has four spells:
	 * summonWolfPackSpell first and minorHealSpell ninth in list one, sleepSpell second in list
	 * two, and summonDogSpell ninth in list four. List three holds only skills. The largerWolfPack
	 * suffixes are spread across lists: 1, 5 and 6 in list one, 3 and 2 in list three, and 4 in
	 * list four.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> druidDescription =
			new CharacterClassDescription<>(
					CharacterClass.SUMMONER_DRUID,
					"character_class_description_druid_class_name",
					"character_class_description_druid_short_class_name",
					"HumanDruid01.PNG",
					"character_class_description_druid_default_name",
					"character_class_description_druid_description",
					0,
					true,
					ItemSlots.DRUID_ITEM_SLOTS,
					CommonCharacterWeights.equalWeights,
					DruidSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(DruidSpells.summonWolfPackSpell),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(DruidSkills.largerWolfPack1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(DruidSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(DruidSkills.largerWolfPack5),
							new SkillOrSpellUpgradeDescription(DruidSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(DruidSpells.minorHealSpell),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(DruidSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(DruidSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(DruidSkills.largerWolfPack6),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(DruidSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(DruidSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDamage6),
							new SkillOrSpellUpgradeDescription(DruidSkills.fasterAttacks4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(DruidSpells.sleepSpell),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSleep1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSleep2),
							new SkillOrSpellUpgradeDescription(DruidSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(DruidSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSleep3),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(DruidSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(DruidSkills.sleepCoolDown1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSleep4),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(DruidSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(DruidSkills.sleepCoolDown2),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedAttackRating6),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSleep5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(DruidSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(DruidSkills.largerWolfPack3),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(DruidSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(DruidSkills.largerWolfPack2),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(DruidSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(DruidSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(DruidSkills.additionalAttackPercent1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(DruidSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(DruidSkills.additionalAttackPercent2),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(DruidSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(DruidSkills.largerWolfPack4),
							new SkillOrSpellUpgradeDescription(DruidSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(DruidSpells.summonDogSpell),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(DruidSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(DruidSkills.attacksPerTurn1),
							new SkillOrSpellUpgradeDescription(DruidSkills.attackRange1),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(DruidSkills.spellCost4),
							new SkillOrSpellUpgradeDescription(DruidSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(DruidSkills.attackRange2),
					}),
					
					new BrainCreator<AdventurerCharacter>() {
						// Builds a druid brain with nine behaviours. Three of them handle spells
						// (guard dog, summon, sleep) and one handles healing, placed between the
						// entrance and flee behaviours and the closing three.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// Each druid receives its own brain, so summon and heal behaviour
							// objects are never shared between druids.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Value 99 is the highest single value in the file. It appears in only
							// three brains: druid, necromancer and chicken king.
							brain.addCharacterBehavior(new DoNotStandInEntranceBehavior<>(99));
							// Same flee arguments as the ranger and mages. Its 95 keeps it below
							// the entrance behaviour's 99.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 95));
							// Single-argument summon behaviour at 90. summonDogSpell is ninth in
							// the druid's fourth upgrade list.
							brain.addCharacterBehavior(new DruidSummonGuardDogSpellBehavior<>(90));
							// The SummonMinionsSpellBehavior class is shared with the necromancer
							// and chicken king, each passing a different SpellType. The druid
							// passes SUMMON_ATTACK_MINIONS with (143, 85). summonWolfPackSpell is
							// the first entry of its first upgrade list.
							brain.addCharacterBehavior(new SummonMinionsSpellBehavior<>(
									143, 85, SpellType.SUMMON_ATTACK_MINIONS));
							// Sleep at (143, 75). sleepSpell is second in the druid's second list,
							// with improvedSleep 1 to 5 and two sleepCoolDown skills after it.
							brain.addCharacterBehavior(new DruidSleepSpellBehavior<>(143, 75));
							// Constructed without the diamond, like PriestHealBehavior. Its second
							// value, 60, equals the loot behaviour that follows.
							brain.addCharacterBehavior(new DruidHealBehavior(143, 60));
							// Shares 60 with the heal behaviour above it.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Explore is the second-to-last behaviour.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the nine-behaviour druid brain.
							return brain;
						}
					});
	
	/**
	 * The first class with integer 1, which it shares with the electric mage; the ninja and
	 * necromancer have 2, the chicken king and spider lord 3, and all others 0. Its weights are
	 * 1.05, 0.95, 1.05, 0.95, 1.0, 1.0. sledgeHammerSpell is third in list one and rageSpell ninth
	 * in list two. Several skills reach suffix 6 here, such as improvedArmor6, improvedHealth6 and
	 * improvedDefenseRating6.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> barbarianDescription =
			new CharacterClassDescription<>(
					CharacterClass.BARBARIAN,
					"character_class_description_barbarian_class_name",
					"character_class_description_barbarian_short_class_name",
					"BarbarianFighter4.PNG",
					"character_class_description_barbarian_default_name",
					"character_class_description_barbarian_description",
					1,
					false,
					ItemSlots.BARBARIAN_ITEM_SLOTS,
					new CharacterWeights(1.05, 0.95, 1.05, 0.95, 1.0, 1.0),
					BarbarianSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(BarbarianSpells.sledgeHammerSpell),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.ignoreDamage2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSledgeHammer1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.ignoreDamage3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSledgeHammer2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.ignoreDamage4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSledgeHammer3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.ignoreDamage5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedArmor6),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSledgeHammer4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(BarbarianSpells.rageSpell),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalHitChance5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedRageDamage1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedHealth5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalHitChance6),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.healthRegeneration5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedHealth6),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalHitChance3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedRageDuration1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalBonus3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedDefenseRating6),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedRageDuration2),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.criticalHitChance4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.spiritRegeneration5),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(BarbarianSkills.fasterAttacks5),
					}),

					new BrainCreator<AdventurerCharacter>() {
						// Differs from the fighter brain only in its spell behaviours. It has two,
						// sledge hammer and rage, where the fighter has three; melee at 90 and the
						// closing three are identical.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// A fresh brain per barbarian, holding new instances of both spell
							// behaviours.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Built with (52, 98). The priest's revive behaviour is the only other
							// behaviour with 52 as its first argument. 98 puts it first here.
							brain.addCharacterBehavior(new BarbarianSledgeHammerSpellBehavior<>(52, 98));
							// Rage at 97. rageSpell is ninth in the second upgrade list, and
							// improvedRageDamage1 follows it in that list while the
							// improvedRageDuration skills sit in list three.
							brain.addCharacterBehavior(new BarbarianRageSpellBehavior<>(97));
							// Same melee class, value and turn constant as the fighter's, so both
							// classes produce identical melee behaviours.
							brain.addCharacterBehavior(new MeleeAggressiveBehavior<>(
									90, CharacterTurn.MELEE_ATTACK_TURN));
							// Loot at 60, below the melee value of 90.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Second-to-last behaviour, matching every brain.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the six-behaviour barbarian brain.
							return brain;
						}
							});
	
	/**
	 * Uses the electro key prefix, integer 1 and boolean true, and shares magicUserWeights with
	 * the fire mage, necromancer, chicken king and spider lord. Its spells take the same list
	 * positions as the fire mage's: shockSpell first in list one, spiderWebSpell second in list
	 * two, lightningRainSpell third in list three, and chainedLightningSpell third in list four.
	 * The chainLightningCoolDown skills are split: 1 and 3 in list one, 2 in list three.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> electricMageDescription =
			new CharacterClassDescription<>(
					CharacterClass.MAGE_ELECTRIC,
					"character_class_description_electro_class_name",
					"character_class_description_electro_short_class_name",
					"HumanMage15.PNG",
					"character_class_description_electro_default_name",
					"character_class_description_electro_description",
					1,
					true,
					ItemSlots.ELECTROMANCER_ITEM_SLOTS,
					CommonCharacterWeights.magicUserWeights,
					MageElectricSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageElectricSpells.shockSpell),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.chainLightningCoolDown1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.shockCoolDown1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpirit5),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.chainLightningCoolDown3),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(MageElectricSpells.spiderWebSpell),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpiderWeb1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpiderWeb2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpiderWeb3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpiderWeb4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpiderWeb5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(MageElectricSpells.lightningRainSpell),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedLightningRain1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedLightningRain2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedLightningRain3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.chainLightningCoolDown2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedLightningRain4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(MageElectricSpells.chainedLightningSpell),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedChainLightning1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedChainLightning2),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedChainLightning3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedChainLightning4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.spellCost4),
							new SkillOrSpellUpgradeDescription(MageElectricSkills.improvedChainLightning5),
					}),

					new BrainCreator<AdventurerCharacter>() {
						// Mirrors the pyromancer brain slot for slot. Chain lightning and
						// lightning rain match fireball and fire rain at (143, 95), web matches
						// turn monsters at (143, 85), and shock matches fire ring at (143, 80).
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// Constructed per call, so each electromancer has independent spell
							// behaviour objects.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// The flee behaviour is first, with (78, 95), as in the fire mage
							// brain.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 95));
							// Chain lightning at (143, 95). chainedLightningSpell is third in list
							// four, followed there by improvedChainLightning 1 to 5.
							brain.addCharacterBehavior(new ElectromancerChainLightningSpellBehavior<>(143, 95));
							// Lightning rain, tied with chain lightning on both values and
							// separated from it only by order.
							brain.addCharacterBehavior(new ElectromancerLightningRainSpellBehavior<>(143, 95));
							// Web at (143, 85). spiderWebSpell is second in list two, followed
							// there by improvedSpiderWeb 1 to 5.
							brain.addCharacterBehavior(new ElectromancerWebSpellBehavior<>(143, 85));
							// Shock at (143, 80), the lowest spell value. shockSpell is the very
							// first upgrade entry for this class.
							brain.addCharacterBehavior(new ElectromancerShockSpellBehavior<>(143, 80));
							// Loot at 60, below all four spell values.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Second-to-last behaviour.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the eight-behaviour electromancer brain.
							return brain;
						}
							});
	
	/**
	 * Has integer 2 and boolean false. Its weights are 1.1, 0.9, 1.1, 1.1, 1.0, 1.0; apart from
	 * the priest's 1.05, this is the only inline set whose fourth value exceeds 1.0.
	 * swiftStrikeSpell, third in list one, is its only spell entry. swiftStrikeUpgrade1, 2, 3 and
	 * 5 are in list one, while swiftStrikeUpgrade4 is in list three.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> ninjaDescription =
			new CharacterClassDescription<>(
					CharacterClass.NINJA,
					"character_class_description_ninja_class_name",
					"character_class_description_ninja_short_class_name",
					"Ninja.PNG",
					"character_class_description_ninja_default_name",
					"character_class_description_ninja_description",
					2,
					false,
					ItemSlots.NINJA_ITEM_SLOTS,
					new CharacterWeights(1.1, 0.9, 1.1, 1.1, 1.0, 1.0),
					NinjaSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.attacksPerTurn1),
							new SkillOrSpellUpgradeDescription(NinjaSpells.swiftStrikeSpell),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.swiftStrikeUpgrade1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.swiftStrikeUpgrade2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance7),
							new SkillOrSpellUpgradeDescription(NinjaSkills.surpriseAttackChance1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.swiftStrikeUpgrade3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.attacksPerTurn5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.surpriseAttackChance2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.swiftStrikeUpgrade5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance6),
							new SkillOrSpellUpgradeDescription(NinjaSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedHealth5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalHitChance8),
							new SkillOrSpellUpgradeDescription(NinjaSkills.ignoreDamage2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedHealth6),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.attacksPerTurn2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.additionalAttackPercent3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.additionalAttackPercent4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.attacksPerTurn4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.additionalAttackPercent5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.swiftStrikeUpgrade4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.healthRegeneration5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.additionalAttackPercent7),
							new SkillOrSpellUpgradeDescription(NinjaSkills.fasterAttacks5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.attacksPerTurn3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.additionalAttackPercent1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(NinjaSkills.additionalAttackPercent2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(NinjaSkills.additionalAttackPercent6),
							new SkillOrSpellUpgradeDescription(NinjaSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(NinjaSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(NinjaSkills.swiftStrikeCoolDown1),
					}),

					new BrainCreator<AdventurerCharacter>() {
						// Builds a ninja brain with six behaviours. It is the only brain that
						// places a behaviour above flee, and the only one using the teleport
						// behaviour.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// A new brain per call, so the teleport behaviour instance belongs to
							// a single ninja.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Teleport at (143, 95), added first. No teleport spell appears among
							// the ninja's upgrade entries; swiftStrikeSpell is its only listed
							// spell.
							brain.addCharacterBehavior(new PartyNinjaTeleportSpellBehavior<>(143, 95));
							// The only brain where flee's second value is 90 rather than 95, which
							// places it below the teleport's 95.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 90));
							// The same ranged attack class as the ranger's, but with 85 in place
							// of 90, keeping it under flee's 90.
							brain.addCharacterBehavior(new AggressiveBehavior<>(
									143, 85, CharacterTurn.RANGED_ATTACK_TURN));
							// Loot at 60, the lowest numbered value in this brain.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Second-to-last behaviour.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the six-behaviour ninja brain.
							return brain;
						}
							});
	
	/**
	 * Uses the necro key prefix, integer 2 and boolean true. Its spells are hurtSpell first in
	 * list one, summonSkeletonArmySpell second in list two, summonPhantomSkullSpell eighth in list
	 * three, and greenDeathSpell third in list four. largerSkeletonArmy 1 to 4 are spread over
	 * lists three, two, two and one, and greenDeathRicochetCount 1 to 5 all sit in list four.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> necromancerDescription =
			new CharacterClassDescription<>(
					CharacterClass.SUMMONER_NECROMANCER,
					"character_class_description_necro_class_name",
					"character_class_description_necro_short_class_name",
					"Unique1.PNG",
					"character_class_description_necro_default_name",
					"character_class_description_necro_description",
					2,
					true,
					ItemSlots.NECROMANCER_ITEM_SLOTS,
					CommonCharacterWeights.magicUserWeights,
					NecromancerSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NecromancerSpells.hurtSpell),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.summonSkeletonsCoolDown1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedHealth5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.summonSkeletonsCoolDown2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.largerSkeletonArmy4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(NecromancerSpells.summonSkeletonArmySpell),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.largerSkeletonArmy2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.largerSkeletonArmy3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spiritRegeneration5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.fasterAttacks4),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.largerSkeletonArmy1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(NecromancerSpells.summonPhantomSkullSpell),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedSpirit5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.healthRegeneration5),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spellCost5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(NecromancerSpells.greenDeathSpell),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.greenDeathRicochetCount1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.greenDeathRicochetCount2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.greenDeathRicochetCount3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.greenDeathCoolDown1),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.greenDeathRicochetCount4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.spellCost4),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.improvedDefenseRating6),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.greenDeathCoolDown2),
							new SkillOrSpellUpgradeDescription(NecromancerSkills.greenDeathRicochetCount5),
					}),

					new BrainCreator<AdventurerCharacter>() {
						// Builds a necromancer brain with nine behaviours. Four of them are
						// spells: phantom skull, skeleton army, green death and hurt, with values
						// 94, 90, 89 and 85.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// Each necromancer gets a fresh brain, so its summon behaviours are
							// never shared.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Entrance behaviour at 99, shared with the druid and chicken king
							// brains.
							brain.addCharacterBehavior(new DoNotStandInEntranceBehavior<>(99));
							// Standard flee arguments (78, 95), placed below the entrance
							// behaviour.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 95));
							// Single-argument summon at 94. The chicken king's guardian behaviour
							// uses the same value in the same third position.
							brain.addCharacterBehavior(new NecromancerSummonPhantomSkullSpellBehavior<>(94));
							// Shared summon class, given SpellType.SUMMON_SKELETON_ARMY with (143,
							// 90). This is a higher second value than the druid's and chicken
							// king's 85.
							brain.addCharacterBehavior(new SummonMinionsSpellBehavior<>(
									143, 90, SpellType.SUMMON_SKELETON_ARMY));
							// Green death at (143, 89), one below the skeleton summon.
							brain.addCharacterBehavior(new NecromancerGreenDeathSpellBehavior<>(143, 89));
							// Hurt at (143, 85), the last spell behaviour. hurtSpell is the
							// necromancer's first upgrade entry.
							brain.addCharacterBehavior(new NecromancerHurtSpellBehavior<>(143, 85));
							// Loot at 60 comes after all four spell behaviours.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Second-to-last behaviour.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the nine-behaviour necromancer brain.
							return brain;
						}
					});
	
	/**
	 * Has integer 3 and boolean true. summonChickensSpell is first in list one and
	 * summonGuardChickenSpell eighth in list two; lists three and four hold only skills. The
	 * chance skills come in plain and suffixed pairs: ninjaChickenChance and ninjaChickenChance2
	 * in list three, barbarianChickenChance and barbarianChickenChance2 in list four.
	 * rogueChickenChance appears once, in list one.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> chickenKingDescription =
			new CharacterClassDescription<>(
					CharacterClass.SUMMONER_CHICKEN_KING,
					"character_class_description_chicken_king_class_name",
					"character_class_description_chicken_king_short_class_name",
					"Unique4.PNG",
					"character_class_description_chicken_king_default_name",
					"character_class_description_chicken_king_description",
					3,
					true,
					ItemSlots.CHICKEN_KING_ITEM_SLOTS,
					CommonCharacterWeights.magicUserWeights,
					ChickenKingSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(ChickenKingSpells.summonChickensSpell),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.largerFlock1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.rogueChickenChance),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.summonChickensCoolDown1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.criticalHitChance4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.ignoreDamage3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.summonChickensCoolDown2),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.largerFlock3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(ChickenKingSpells.summonGuardChickenSpell),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.criticalHitChance3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.stunDurationReduction1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spellCost4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.fasterAttacks5),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.largerFlock4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.largerFlock5),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.ninjaChickenChance),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.ignoreDamage2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.ninjaChickenChance2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.attackRange1),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.largerFlock6),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.largerFlock2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.barbarianChickenChance),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.barbarianChickenChance2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(ChickenKingSkills.stunDurationReduction2),
					}),

					new BrainCreator<AdventurerCharacter>() {
						// Builds a chicken king brain with seven behaviours: entrance, flee, two
						// summon behaviours, then the closing three.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// A new brain per call, holding fresh guardian and summon behaviour
							// instances.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Entrance behaviour at 99, as in the druid and necromancer brains.
							brain.addCharacterBehavior(new DoNotStandInEntranceBehavior<>(99));
							// Flee with (78, 95), below the entrance behaviour.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 95));
							// Single-argument guardian summon at 94. summonGuardChickenSpell is
							// eighth in the second upgrade list.
							brain.addCharacterBehavior(new ChickenKingSummonGuardianChickenSpellBehavior<>(94));
							// Shared summon class with SpellType.SUMMON_CHICKENS and (143, 85),
							// the same pair the druid passes with its own type.
							brain.addCharacterBehavior(new SummonMinionsSpellBehavior<>(
									143, 85, SpellType.SUMMON_CHICKENS));
							// Loot at 60.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Second-to-last behaviour.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the seven-behaviour chicken king brain.
							return brain;
						}
					});
	
	/**
	 * Has integer 3 and boolean true, like the chicken king, and shares magicUserWeights.
	 * summonSpidersSpell, first in list one, is its only spell entry. The remaining entries
	 * include moreSpiders 1 to 7, olderSpiders with suffixes none, 2 and 3, and the chance skills
	 * webSpiderChance, fireSpiderChance and fastSpiderChance, one per list in lists one to three.
	 */
	private static final CharacterClassDescription<AdventurerCharacter> spiderLordDescription =
			new CharacterClassDescription<>(
					CharacterClass.SUMMONER_SPIDER_LORD,
					"character_class_description_spider_lord_class_name",
					"character_class_description_spider_lord_short_class_name",
					"Unique6.PNG",
					"character_class_description_spider_lord_default_name",
					"character_class_description_spider_lord_description",
					3,
					true,
					ItemSlots.SPIDER_LORD_ITEM_SLOTS,
					CommonCharacterWeights.magicUserWeights,
					SpiderLordSpellDescriptions.LIST,
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(SpiderLordSpells.summonSpidersSpell),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedArmor1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.healthRegeneration2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedHealth2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.moreSpiders1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedArmor2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedSpirit2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedArmor3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.webSpiderChance),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedHealth3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.criticalHitChance1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.healthRegeneration3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedArmor4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.summonSpiderCoolDown1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.healthRegeneration4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedArmor5),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedHealth4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.ignoreDamage2),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDamage1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spiritRegeneration1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDamage2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.moreSpiders2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.fasterAttacks1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDamage3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.moreSpiders6),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spiritRegeneration2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.fireSpiderChance),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDamage4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.criticalHitChance2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spiritRegeneration3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.criticalBonus1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.fasterAttacks4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.criticalHitChance5),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDamage5),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spiritRegeneration4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.olderSpiders3),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedAttackRating1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedHealth1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.moreSpiders3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedAttackRating2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.healthRegeneration1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.moreSpiders4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedAttackRating3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spellCost2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.fastSpiderChance),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedAttackRating4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.stunDurationReduction1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.ignoreDamage1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.criticalHitChance4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spellCost3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.criticalBonus2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedAttackRating5),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spellCost4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.summonSpiderCoolDown2),
					}),
					Arrays.asList(new SkillOrSpellUpgradeDescription[] {
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDefenseRating1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedSpirit1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.moreSpiders5),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDefenseRating2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.spellCost1),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.moreSpiders7),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDefenseRating3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.fasterAttacks2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.olderSpiders),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedSpirit3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDefenseRating4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.fasterAttacks3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.criticalHitChance3),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.olderSpiders2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.stunDurationReduction2),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedDefenseRating5),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.improvedSpirit4),
							new SkillOrSpellUpgradeDescription(SpiderLordSkills.fasterAttacks5),
					}),

					new BrainCreator<AdventurerCharacter>() {
						// Five behaviours, tying with the ranger for the shortest brain. It has no
						// DoNotStandInEntranceBehavior, although the other three summoner brains
						// add one at 99.
						@Override
						public CharacterBrain<AdventurerCharacter> getBrain(AdventurerCharacter character) {
							// Constructed per call around the given character, like every brain
							// here.
							PartyCharacterBrain brain =
									new PartyCharacterBrain<AdventurerCharacter>(character);
							// Flee at (78, 95) is first here, since no entrance behaviour precedes
							// it.
							brain.addCharacterBehavior(new FleeWhenInjuredBehavior<>(78, 95));
							// A separate class from SummonMinionsSpellBehavior, but with the same
							// argument shape: 143, 85 and a SpellType, here SUMMON_SPIDER.
							brain.addCharacterBehavior(new SummonAttackSpiderSpellBehavior<>(
									143, 85, SpellType.SUMMON_SPIDER));
							// Loot at 60 follows the single summon behaviour.
							brain.addCharacterBehavior(new HarvestLootBehavior<>(60));
							// Second-to-last behaviour.
							brain.addCharacterBehavior(new ExploreDungeonBehavior<>());
							// Closing behaviour.
							brain.addCharacterBehavior(new GatherPartyBehavior<>());
							// Returns the five-behaviour spider lord brain.
							return brain;
						}
					});

	/**
	 * Public, unlike the twelve class descriptions, and built with a three-argument constructor:
	 * class constant, item slots and weights, with no keys, portrait, upgrade lists or
	 * BrainCreator. Its class is FIGHTER, but it is absent from both the map and the list. As a
	 * result, CharacterClassDescriptionsMap.get(FIGHTER) returns fighterDescription and
	 * onLanguageChange never reaches this object. Its third weight, 500.0, is far above any other
	 * weight in this file, whose largest is 1.15.
	 */
	public static final CharacterClassDescription<AdventurerCharacter> SCROLL_CHARACTER_DESCRIPTION =
			new CharacterClassDescription<>(
					CharacterClass.FIGHTER,
					ItemSlots.MINION_ITEM_SLOTS,
					new CharacterWeights(1.2, 1.0, 500.0, 1.0, 1.0, 1.0));

	/********************************************************
	 * Utility Method(s):
	 ********************************************************/

	private static Map<CharacterClass, CharacterClassDescription<AdventurerCharacter>> createCharacterClassDescriptionMap() {
		// Runs during static initialisation from the CharacterClassDescriptionsMap initialiser. It
		// reads the private description fields, so that field must stay declared after them; if it
		// were moved above, Java's textual initialisation order would put nulls into the map.
		// HashMap does not keep insertion order, so iteration order over the map is unspecified;
		// use CharacterClassDescriptionsList when a stable order is needed.
		Map<CharacterClass, CharacterClassDescription<AdventurerCharacter>> map =
				new HashMap<>();
		
		// Each key here equals the CharacterClass passed to that description's constructor; keep
		// them matched when adding a class. put with a repeated key replaces the earlier
		// description, and get for a class with no entry returns null.
		map.put(CharacterClass.FIGHTER, fighterDescription);
		map.put(CharacterClass.PRIEST, priestDescription);
		map.put(CharacterClass.RANGER, rangerDescription);
		map.put(CharacterClass.ROGUE, rogueDescription);
		// The put order differs from the list's order: ninja and barbarian come before the mages
		// here. Since HashMap ignores insertion order, this sequence affects nothing.
		map.put(CharacterClass.NINJA, ninjaDescription);
		map.put(CharacterClass.BARBARIAN, barbarianDescription);
		map.put(CharacterClass.MAGE_ELECTRIC, electricMageDescription);
		map.put(CharacterClass.MAGE_FIRE, fireMageDescription);
		// Summoner classes are keyed by their SUMMONER_ constants, not by the shorter prefixes
		// such as necro that their text keys use.
		map.put(CharacterClass.SUMMONER_NECROMANCER, necromancerDescription);
		map.put(CharacterClass.SUMMONER_DRUID, druidDescription);
		map.put(CharacterClass.SUMMONER_CHICKEN_KING, chickenKingDescription);
		// Twelfth and last entry. Every private class description is now in the map, while
		// SCROLL_CHARACTER_DESCRIPTION is not.
		map.put(CharacterClass.SUMMONER_SPIDER_LORD, spiderLordDescription);

		// Returns the map as built. The public field stores this same HashMap instance, without an
		// unmodifiable wrapper.
		return map;
	}

	/********************************************************
	 * Class Data Declarations(s):
	 ********************************************************/

	public static final Map<CharacterClass, CharacterClassDescription<AdventurerCharacter>> CharacterClassDescriptionsMap =
			createCharacterClassDescriptionMap();
	/**
	 * Holds the same twelve objects as the map, in declaration order: fighter, priest, ranger,
	 * fire mage, rogue, druid, barbarian, electric mage, ninja, necromancer, chicken king, spider
	 * lord. That order is grouped by the integer constructor argument, running 0, 0, 0, 0, 0, 0,
	 * 1, 1, 2, 2, 3, 3. The list wraps a fixed-size Arrays.asList view of a fresh array in
	 * Collections.unmodifiableList, so add, remove or set through it throws
	 * UnsupportedOperationException. Like the map, it must stay below the description fields it
	 * reads.
	 */
	public static final List<CharacterClassDescription<AdventurerCharacter>> CharacterClassDescriptionsList =
			Collections.unmodifiableList(
					Arrays.<CharacterClassDescription<AdventurerCharacter>>asList(new CharacterClassDescription[] {
							fighterDescription,
							priestDescription,
							rangerDescription,
							fireMageDescription,
							rogueDescription,
							druidDescription,
							barbarianDescription,
							electricMageDescription,
							ninjaDescription,
							necromancerDescription,
							chickenKingDescription,
							spiderLordDescription,
					}));
	
	/********************************************************
	 * Public Utility Method(s):
	 ********************************************************/

	public static void onLanguageChange(I18NBundle bundle) {
		// Iterates the list, not the map, so descriptions are updated in the fixed list order.
		// Only the twelve listed descriptions are visited, each once; calling this before the
		// class is initialised first triggers initialisation of all fields.
		for (CharacterClassDescription<AdventurerCharacter> description : CharacterClassDescriptionsList) {
			// Passes the same bundle to each description in turn. If one call throws, the loop
			// stops and the later descriptions in the list keep their previous language.
			description.onLanguageChange(bundle);
		}
	}
}
