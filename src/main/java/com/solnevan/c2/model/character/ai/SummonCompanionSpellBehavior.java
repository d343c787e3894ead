/*
 * Drives casting of the summon-companion spell, aimed at the caster itself. The first
 * SUMMON_COMPANION_MINION spell learned is kept. isBehaviorPossible allows casting only when that
 * spell is ready, the caster is an adventurer character and it has no summoned companion yet.
 * onBehaviorApplied then posts a request-for-protection info text when info text is supported.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;
import com.solnevan.c2.util.Log;

/**
 * Behavioral code that helps control a character
 * that is casting a spell to summon a companion.
 */
public class SummonCompanionSpellBehavior<C extends PartyCharacter> extends BaseSpellBehavior<C> {

    public SummonCompanionSpellBehavior(int maxPossibleScore) {
        setMaxPossibleScore(maxPossibleScore);
        // Attack radius is fixed at 10 here rather than taken as a constructor argument.
        setAttackRadius(10);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Only the first matching spell is kept; later spells of the same type are ignored.
        if (getSpell() == null && spell.getSpellType() == SpellType.SUMMON_COMPANION_MINION) {
            setSpell(spell);
        }
    }

    @Override
    public void onBehaviorApplied(C character) {
        State state = character.getState();
        if (state.infoTextProcessor.isInfoTextSupported()) {
            state.infoTextProcessor.addGeneralText(character, state.lang.get("info_text_protect_me"));
        }
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        Spell spell = getSpell();
        if (spell == null || !spell.isSpellReadyForCasting()) {
            return false;
        }

        // Non-adventurer characters are logged as an error and rejected, since the companion check
        // below needs the cast to AdventurerCharacter.
        if (!character.isAdventurerCharacter()) {
            Log.error("SummonCompanionSpellBehavior isBehaviorPossible: character is not adventurer character");
            return false;
        }
        if (((AdventurerCharacter) character).getSummonedCompanion() != null) {
            return false;
        }

        return true;
    }

    @Override
    public GameCharacter findTargetCharacter(C character) {
        return character;
    }
}
