/*
 * Models a guardian monster: a character with items and spells that uses the monster effect
 * component, its own position component and a settable monster type, and always reports itself as
 * a bad character. Its turns come from ItemSpellCharacter, so unlike MonsterCharacter it can also
 * cast spells.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.effects.MonsterCharacterEffectComponent;
import com.solnevan.c2.model.monster.MonsterType;

public class GuardianMonsterCharacter extends ItemSpellCharacter {
	private final PositionComponent positionComponent;
	private MonsterType monsterType;


	public GuardianMonsterCharacter(State state,
								 String adventurerName,
								 CharacterType characterType,
								 CharacterClass characterClass,
								 CharacterClassDescription<GuardianMonsterCharacter> guardianMonsterCharacterClassDescription) {

		super(state, adventurerName, characterType, characterClass,
			guardianMonsterCharacterClassDescription,
			new MonsterCharacterEffectComponent());
		// Uses the same 1.3 position argument as MonsterCharacter.
		this.positionComponent = new PositionComponent(state, 1.3d);
	}


	public PositionComponent getPositionComponent() {
		return this.positionComponent;
	}


	public MonsterType getMonsterType() {
		return this.monsterType;
	}


	public void setMonsterType(MonsterType monsterType) {
		this.monsterType = monsterType;
	}


	public boolean isBadCharacter() {
		return true;
	}
}
