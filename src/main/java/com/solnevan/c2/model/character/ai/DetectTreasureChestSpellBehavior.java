/*
 * Spell behavior for a treasure-chest detection spell that targets its own caster. With the caster
 * as target, applyBehavior sees distance 0, and readiness is always assumed, so the spell is cast
 * whenever this behavior is applied; the radius of 10 is never exceeded. It is possible only when
 * isRogueDetectTreasureChest is set in the character's config and the spell is ready.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.model.treasure.TreasureChest;

public class DetectTreasureChestSpellBehavior<C extends AdventurerCharacter> extends BaseSpellBehavior<C> {

    public DetectTreasureChestSpellBehavior(int maxPossibleScore) {
        setMaxPossibleScore(maxPossibleScore);
        setAlwaysReadyForCasting(true);
        setAttackRadius(10);
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        return (character.getCharacterConfig().isRogueDetectTreasureChest())
                && super.isBehaviorPossible(character);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Only the first DETECT_TREASURE_CHEST spell learned is kept.
        if ((getSpell() == null) && (spell.getSpellType() == SpellType.DETECT_TREASURE_CHEST)) {
            setSpell(spell);
        }
    }

    @Override
    public GameCharacter findTargetCharacter(C character) {
        return character;
    }

    /**
     * Scores the maximum only when the current room has a chest that is neither opened nor showing
     * active loot; no room or no chest scores 0.
     */
    @Override
    public int calculateBehaviorScore(C character) {
        Room characterRoom = character.getPositionComponent().getCurrentRoom();
        if (characterRoom == null) {
            return 0;
        }

        TreasureChest treasureChest = character.getState().getGameWorld().treasureChestManager.getTreasureChestForRoom(characterRoom);
        if ((treasureChest != null) && !treasureChest.isChestOpened() && !treasureChest.isLootActive()) {
            return getMaxBehaviorScore();
        }

        return 0;
    }
}
