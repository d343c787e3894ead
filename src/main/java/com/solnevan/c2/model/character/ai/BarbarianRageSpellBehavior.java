/*
 * Barbarian self-buff that casts the first learned rage spell on the character itself. It only
 * casts when the world is inactive, the barbarian is not already raging, the room is not infested
 * with monsters, and the config enables rage. When text display is supported, a randomly chosen
 * shout is shown after the spell is applied.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.effects.CharacterEffectType;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Rand;

public class BarbarianRageSpellBehavior<C extends AdventurerCharacter> extends BaseSpellBehavior<C> {

    public BarbarianRageSpellBehavior(int maxPossibleBehaviorScore) {
        setMaxPossibleScore(maxPossibleBehaviorScore);
        setAttackRadius(10);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Keeps only the first rage-effect spell learned; later rage spells are ignored.
        if (getSpell() == null && spell.getCharacterEffectType() == CharacterEffectType.RAGE) {
            setSpell(spell);
        }
    }

    @Override
    public boolean isBehaviorPossible(C character) {
        return character.getCharacterConfig().isBarbarianRage() && super.isBehaviorPossible(character);
    }

    @Override
    public void onBehaviorApplied(C character) {
        // Skips the message roll entirely when info text is not supported.
        if (!character.getState().infoTextProcessor.isInfoTextSupported()) {
            return;
        }

        int throwMessageRoll = Rand.randomInt(8);
        // Any roll outside 1 to 6 keeps this default message.
        String message = "Kill!";
        switch (throwMessageRoll) {
            case 1:
                message = "Die!";
                break;
            case 2:
                message = "Must kill everything!";
                break;
            case 3:
                message = "Raaaaaaage!";
                break;
            case 4:
                message = "Murder!";
                break;
            case 5:
                message = "Angry!";
                break;
            case 6:
                message = "I am quite enraged.";
                break;
        }

        character.getState().infoTextProcessor.addGeneralText(character, message);
    }

    @Override
    public GameCharacter findTargetCharacter(C toon) {
        State state = toon.getState();
        // Each return of null means no target, so the rage is not cast this turn. Returning the
        // barbarian itself makes the spell self-targeted.
        if (state.getGameWorld().worldActive) {
            return null;
        }
        if (toon.getCharacterEffectComponent().isRageEffected()) {
            return null;
        }
        if (BrainUtils.isRoomInfestedWithMonsters(state, toon.getPositionComponent().getCurrentRoom())) {
            return null;
        }
        return toon;
    }



}
