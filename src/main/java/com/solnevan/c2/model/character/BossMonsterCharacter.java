/*
 * Defines a boss monster: an ItemSpellCharacter that uses a monster effect component, owns a
 * position component built with 1.3, holds a settable monster type, and reports itself as both a
 * bad character and a boss.
 */
package com.solnevan.c2.model.character;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.descriptions.CharacterClassDescription;
import com.solnevan.c2.model.character.effects.MonsterCharacterEffectComponent;
import com.solnevan.c2.model.monster.MonsterType;

public class BossMonsterCharacter extends ItemSpellCharacter {

    private final PositionComponent positionComponent;

    /**
     * Null until setMonsterType is called, so getMonsterType returns null for a freshly built
     * boss.
     */
    private MonsterType monsterType;

    public BossMonsterCharacter(State state, String monsterName, CharacterType cType, CharacterClass charClass,
                            CharacterClassDescription<BossMonsterCharacter> monsterDescription) {
        super(state, monsterName, cType, charClass, monsterDescription, new MonsterCharacterEffectComponent());
        // Each boss owns its position component, and getPositionComponent returns this same
        // instance.
        this.positionComponent = new PositionComponent(state, 1.3);
    }

    @Override
    public PositionComponent getPositionComponent() {
        return positionComponent;
    }

    @Override
    public MonsterType getMonsterType() {
        return monsterType;
    }

    public void setMonsterType(MonsterType monsterType) {
        this.monsterType = monsterType;
    }

    @Override
    public boolean isBadCharacter() {
        return true;
    }

    @Override
    public boolean isBossMonster() {
        return true;
    }

}
