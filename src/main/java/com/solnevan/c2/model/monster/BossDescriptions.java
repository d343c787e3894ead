/*
 * Defines the one class description used for boss monsters: the fighter class, minion item slots,
 * fixed stat weights, four skill upgrades and a brain factory. onLanguageChange passes a new
 * I18NBundle on to that description.
 */
package com.solnevan.c2.model.monster;

import com.badlogic.gdx.utils.I18NBundle;
import com.solnevan.c2.model.character.BossMonsterCharacter;
import com.solnevan.c2.model.character.CharacterClass;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.ai.AdvancedMonsterBrain;
import com.solnevan.c2.model.character.ai.AggressiveBehavior;
import com.solnevan.c2.model.character.ai.BrainCreator;
import com.solnevan.c2.model.character.ai.CharacterBrain;
import com.solnevan.c2.model.character.ai.WanderInRoomBehavior;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.descriptions.CharacterWeights;
import com.solnevan.c2.model.item.ItemSlots;
import com.solnevan.c2.model.skill.SkillDescription;
import com.solnevan.c2.model.skill.SkillUpgradeType;

import java.util.Arrays;

public class BossDescriptions {
	/**
	 * Unlike the guardian descriptions, no sprite file name is passed here. The skill list comes
	 * from Arrays.asList, so it has a fixed size: entries can be replaced but not added or
	 * removed.
	 */
	public static final CharacterClassDescription<BossMonsterCharacter> BossDescription =
			new CharacterClassDescription<>(CharacterClass.FIGHTER,
					"character_class_description_boss_class_name",
					ItemSlots.MINION_ITEM_SLOTS,
					new CharacterWeights(1.7, 1.1, 1.6, 1.0, 10.0, 1.5), // Weights
					Arrays.asList(
							new SkillDescription(30, SkillUpgradeType.CRITICAL_HIT_CHANCE), // Skill 0
							new SkillDescription(2, SkillUpgradeType.ATTACKS_PER_TURN_BONUS), // Skill 1
							new SkillDescription(40, SkillUpgradeType.ADDITIONAL_ATTACK_PERCENT), // Skill 2
							new SkillDescription(3, SkillUpgradeType.ATTACK_COOL_DOWN_REDUCTION) // Skill 3
					),
					new BrainCreator<BossMonsterCharacter>() {
						@Override
						public CharacterBrain<BossMonsterCharacter> getBrain(BossMonsterCharacter character) {
							// Each call builds a new brain for the given boss, so bosses share no
							// behavior state. The aggressive behavior, with a melee attack turn,
							// is added before the wandering behavior.
							AdvancedMonsterBrain<BossMonsterCharacter> bossBrain = new AdvancedMonsterBrain<>(character);
							bossBrain.addCharacterBehavior(new AggressiveBehavior<>(52, 90, CharacterTurn.MELEE_ATTACK_TURN));
							bossBrain.addCharacterBehavior(new WanderInRoomBehavior<>(1));
							return bossBrain;
						}
					});

	public static void onLanguageChange(I18NBundle bundle) {
		BossDescription.onLanguageChange(bundle);
	}
}
