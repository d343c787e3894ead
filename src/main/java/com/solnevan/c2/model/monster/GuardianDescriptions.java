/*
 * Lists four guardian class descriptions: fighter, electric mage, ranger and ninja. Each has a
 * localization key, a sprite file, item slots, stat weights, spells, skills and a brain factory.
 * getRandom picks one of them by index for a new guardian, and onLanguageChange passes a new
 * I18NBundle to each one.
 */
package com.solnevan.c2.model.monster;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GuardianMonsterCharacter;
import com.solnevan.c2.model.character.ai.AdvancedMonsterBrain;
import com.solnevan.c2.model.character.ai.AggressiveBehavior;
import com.solnevan.c2.model.character.ai.BrainCreator;
import com.solnevan.c2.model.character.ai.CharacterBrain;
import com.solnevan.c2.model.character.ai.NinjaTeleportSpellBehavior;
import com.solnevan.c2.model.character.ai.WanderInRoomBehavior;
import com.solnevan.c2.model.character.ai.WizardChainDamageSpellBehavior;
import com.solnevan.c2.model.character.ai.WizardOffensiveSpellBehavior;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterWeights;
import com.solnevan.c2.model.character.descriptions.CommonCharacterWeights;
import com.solnevan.c2.model.item.ItemSlots;
import com.solnevan.c2.model.skill.SkillDescription;
import com.solnevan.c2.model.skill.SkillUpgradeType;
import com.solnevan.c2.model.spell.CommonSpellDescriptions;
import com.solnevan.c2.model.spell.MageElectricSpellDescriptions;
import com.solnevan.c2.model.spell.NinjaSpellDescriptions;
import com.solnevan.c2.model.spell.SpellDescription;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.util.Rand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GuardianDescriptions {
	/**
	 * A fixed-size list. getRandom takes its range from the list size, so an entry added here is
	 * included in random picks with no other change. Only the ninja entry builds its own
	 * CharacterWeights; the other three use a shared CommonCharacterWeights set.
	 */
	public final static List<CharacterClassDescription<GuardianMonsterCharacter>> DESCRIPTIONS = Arrays.asList(
			new CharacterClassDescription<>(CharacterClass.FIGHTER,
					"character_class_description_guardian_fighter_class_name",
					"HumanFighter33.PNG",
					ItemSlots.MINION_ITEM_SLOTS,
					CommonCharacterWeights.equalWeights, // Weights
					new ArrayList<>(), // Spells
					new ArrayList<>(), // Skills
					new BrainCreator<GuardianMonsterCharacter>() {
						// Each BrainCreator builds a new AdvancedMonsterBrain per guardian, so no
						// behavior state is shared, and every brain ends with
						// WanderInRoomBehavior.
						@Override
						public CharacterBrain<GuardianMonsterCharacter> getBrain(GuardianMonsterCharacter character) {
							AdvancedMonsterBrain<GuardianMonsterCharacter> guardianBrain = new AdvancedMonsterBrain<>(character);
							// The fighter passes RANGED_ATTACK_TURN, where the boss brain passes
							// MELEE_ATTACK_TURN. Its first argument, 52, matches the boss; the
							// other guardians use 143.
							guardianBrain.addCharacterBehavior(new AggressiveBehavior<>(52, 90, CharacterTurn.RANGED_ATTACK_TURN));
							guardianBrain.addCharacterBehavior(new WanderInRoomBehavior<>(1));
							return guardianBrain;
						}
					}),
			new CharacterClassDescription<>(CharacterClass.MAGE_ELECTRIC,
					"character_class_description_guardian_mage_name",
					"HumanMage11.PNG",
					ItemSlots.ELECTROMANCER_ITEM_SLOTS,
					CommonCharacterWeights.magicUserWeights, // Weights
					Arrays.<SpellDescription>asList(
							MageElectricSpellDescriptions.chainedLightning, // Spell 0
							CommonSpellDescriptions.poisonBlast // Spell 1
					), // Spells
					Collections.singletonList(new SkillDescription(1, SkillUpgradeType.CHAIN_DAMAGE_SPELL_ARC_BONUS)), // Skills
					new BrainCreator<GuardianMonsterCharacter>() {
						// The electric mage pairs the chained lightning and poison blast spells
						// with one skill, a chain damage arc bonus.
						@Override
						public CharacterBrain<GuardianMonsterCharacter> getBrain(GuardianMonsterCharacter character) {
							AdvancedMonsterBrain<GuardianMonsterCharacter> guardianBrain = new AdvancedMonsterBrain<>(character);
							// The chain damage behavior is added before the single-target
							// offensive spell behavior. Both take 143 as the first argument, with
							// 90 and 85 as the second.
							guardianBrain.addCharacterBehavior(new WizardChainDamageSpellBehavior<>(143, 90));
							guardianBrain.addCharacterBehavior(new WizardOffensiveSpellBehavior<>(143, 85, SpellType.WIZARD_SINGLE_DAMAGE));
							guardianBrain.addCharacterBehavior(new WanderInRoomBehavior<>(1));
							return guardianBrain;
						}
					}),
			new CharacterClassDescription<>(CharacterClass.RANGER,
					"character_class_description_guardian_archer_name",
					"HB_Elvenarcher1.PNG",
					ItemSlots.RANGER_ITEM_SLOTS,
					CommonCharacterWeights.equalWeights, // Weights
					new ArrayList<>(), // Spells
					Arrays.asList(
							new SkillDescription(1, SkillUpgradeType.RICOCHET_COUNT_BONUS), // Skill 0
							new SkillDescription(40, SkillUpgradeType.RICOCHET_PERCENT) // Skill 1
					), // Skills
					new BrainCreator<GuardianMonsterCharacter>() {
						// The ranger has no spells; its two skills are a ricochet count bonus and
						// a ricochet percent.
						@Override
						public CharacterBrain<GuardianMonsterCharacter> getBrain(GuardianMonsterCharacter character) {
							AdvancedMonsterBrain<GuardianMonsterCharacter> guardianBrain = new AdvancedMonsterBrain<>(character);
							// Same aggressive ranged setup as the fighter, but with 143 instead of
							// 52 as the first argument.
							guardianBrain.addCharacterBehavior(new AggressiveBehavior<>(143, 90, CharacterTurn.RANGED_ATTACK_TURN));
							guardianBrain.addCharacterBehavior(new WanderInRoomBehavior<>(1));
							return guardianBrain;
						}
					}),
			new CharacterClassDescription<>(CharacterClass.NINJA,
					"character_class_description_guardian_ninja_name",
					"Ninja.PNG",
					ItemSlots.NINJA_ITEM_SLOTS,
					new CharacterWeights(1.1, 0.8, 1.1, 1.1, 0.8, 1.1), // Weights
					Collections.singletonList(NinjaSpellDescriptions.swiftStrike), // Spells
					Arrays.asList(
							new SkillDescription(10, SkillUpgradeType.CRITICAL_HIT_CHANCE), // Skill 0
							new SkillDescription(2, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION), // Skill 1
							new SkillDescription(1, SkillUpgradeType.TELEPORT_JUMP_COUNT_BONUS) // Skill 2
					), // Skills
					new BrainCreator<GuardianMonsterCharacter>() {
						// The ninja has one spell, swift strike, and three skills: critical hit
						// chance, attack cool-down reduction and a teleport jump count bonus.
						@Override
						public CharacterBrain<GuardianMonsterCharacter> getBrain(GuardianMonsterCharacter character) {
							AdvancedMonsterBrain<GuardianMonsterCharacter> guardianBrain = new AdvancedMonsterBrain<>(character);
							// The teleport spell behavior is added ahead of the aggressive
							// behavior, with 95 as its second argument against 85.
							guardianBrain.addCharacterBehavior(new NinjaTeleportSpellBehavior<>(143, 95));
							guardianBrain.addCharacterBehavior(new AggressiveBehavior<>(143, 85, CharacterTurn.RANGED_ATTACK_TURN));
							guardianBrain.addCharacterBehavior(new WanderInRoomBehavior<>(1));
							return guardianBrain;
						}
					}));

	public static void onLanguageChange(I18NBundle bundle) {
		for (CharacterClassDescription<GuardianMonsterCharacter> description : DESCRIPTIONS) {
			description.onLanguageChange(bundle);
		}
	}

	/**
	 * The index comes from Rand.randomInt over the list size.
	 */
	public static CharacterClassDescription<GuardianMonsterCharacter> getRandom() {
		return DESCRIPTIONS.get(Rand.randomInt(DESCRIPTIONS.size()));
	}
}
