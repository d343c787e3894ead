/*
 * Models an ordinary monster: a character without items or spells that uses the monster effect
 * component, its own position component and a settable monster type, and always counts as a bad
 * character. Its performFrameAction handles turns like ItemSpellCharacter but ignores spell turns.
 * Its attack helpers create a single attack action, with no multiple-attack check and no
 * statistics.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.effects.MonsterCharacterEffectComponent;
import com.solnevan.c2.model.monster.MonsterType;

public class MonsterCharacter extends GameCharacter {
	private final PositionComponent positionComponent;
	private MonsterType monsterType;


	public MonsterCharacter(State state,
							String adventurerName,
							CharacterType characterType,
							CharacterClass characterClass,
							CharacterClassDescription<GameCharacter> monsterCharacterClassDescription) {
		super(state, adventurerName, characterType, characterClass,
			monsterCharacterClassDescription,
			new MonsterCharacterEffectComponent());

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


	/**
	 * A move turn returns early and stays active; a melee or ranged turn runs once and then resets
	 * to SKIP_TURN. CAST_SPELL_TURN and the other turns only reset.
	 */
	public void performFrameAction(double frameDelta) {
		if (!isCharacterDead()) {
			CharacterTurn currentTurn = getCharacterTurn();
			if (currentTurn != CharacterTurn.SKIP_TURN) {
				if (currentTurn == CharacterTurn.MOVE_TURN) {
					performMoveTurn(frameDelta);
					return;
				} else if (currentTurn == CharacterTurn.MELEE_ATTACK_TURN) {
					performMeleeAttackTurn();
				} else if (currentTurn == CharacterTurn.RANGED_ATTACK_TURN) {
					performRangedAttackTurn();
				}
				setCharacterTurn(CharacterTurn.SKIP_TURN);
			}
		}
	}


	/**
	 * Creates one melee attack when the target exists and is alive; the ranged override below does
	 * the same with the ranged flag.
	 */
	protected void performMeleeAttackTurn() {
		GameCharacter targetCharacter = getTargetCharacter();
		if (!((targetCharacter == null) || targetCharacter.isCharacterDead())) {
			this.getState().actionCreator.createAttackAction(this, false);
		}
	}


	protected void performRangedAttackTurn() {
		GameCharacter targetCharacter = getTargetCharacter();
		if (!((targetCharacter == null) || targetCharacter.isCharacterDead())) {
			this.getState().actionCreator.createAttackAction(this, true);
		}
	}
}
