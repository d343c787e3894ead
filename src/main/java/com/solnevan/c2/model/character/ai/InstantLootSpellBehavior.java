/*
 * Lets an adventurer cast its instant-loot spell on itself when its current room is lootable and
 * free of monsters. It supplies BaseSpellBehavior with the spell, the score and the target. It
 * also adds a configuration gate before deferring to the base class's own possibility check.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

public class InstantLootSpellBehavior<C extends AdventurerCharacter> extends BaseSpellBehavior<C> {

    public InstantLootSpellBehavior(int maxPossibleScore) {
        setMaxPossibleScore(maxPossibleScore);
        // Treated as always ready to cast, with an attack radius of 10, although the target is the
        // caster itself.
        setAlwaysReadyForCasting(true);
        setAttackRadius(10);
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        if (!character.getCharacterConfig().isRogueLootInstantly()) {
            return false;
        }
        return super.isBehaviorPossible(character);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Only the first learned spell of type INSTANT_LOOT is kept; later ones are ignored.
        if (getSpell() == null) {
            if (spell.getSpellType() == SpellType.INSTANT_LOOT) {
                setSpell(spell);
            }
        }
    }

    @Override
    public int calculateBehaviorScore(C character) {
        // Monsters in the room force a score of 0 whatever loot is present.
        if (BrainUtils.isRoomInfestedWithMonsters(character.getState(), character.getPositionComponent().getCurrentRoom())) {
            return 0;
        }

        if (isLootInRoom(character)) {
            return getMaxBehaviorScore();
        }
        return 0;
    }

    @Override
    public GameCharacter findTargetCharacter(C character) {
        Room currentRoom = character.getPositionComponent().getCurrentRoom();
        if (currentRoom == null) {
            return null;
        }

        if (isLootInRoom(character)) {
            // The caster targets itself; returning null means there is nothing to cast on.
            return character;
        }
        return null;
    }

    private boolean isLootInRoom(C character) {
        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return false;
        }
        return characterRoom.isRoomLootable();
    }
}
