package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.spell.Spell;

import java.util.ArrayList;
import java.util.List;

/**
 * A "brain" for a {@link GameCharacter}. Only handles {@link GameCharacter}s and their subclasses. Does not care about what subclass each type is.
 * 
 * On every turn where the toon has to do something, the AI must pick a CharacterTurn.
 * 
 * It does this by looking at all available {@link CharacterBehavior}s for this brain. For each behavior, getMaxBehaviorScore
 * is checked first; evaluateBehavior is only called if the max score is greater than the best score found so far.
 * The behavior with the highest evaluated score is applied.
 */
public class AdvancedMonsterBrain<C extends GameCharacter> implements CharacterBrain<C>{

    private final List<CharacterBehavior<C>> behaviors;
    private final C character;

    public AdvancedMonsterBrain(C character) {
        this.behaviors = new ArrayList<CharacterBehavior<C>>();
        this.character = character;
    }

    public void addCharacterBehavior(CharacterBehavior<C> characterBehavior) {
        this.behaviors.add(characterBehavior);
    }

    @Override
    public void chooseTurn() {
        // While a teleport attack runs, the turn that is already set is kept untouched.
        if (character.isTeleportAttackActive()) {
            return;
        }

        C character = this.character;
        // Defaults to SKIP_TURN with cleared targets, so the character skips the turn when no
        // behavior qualifies.
        initializeLevelTurn(character);

        CharacterBehavior behavior = getBestBehavior(character);
        if (behavior != null) {
            behavior.applyBehavior(character);
        }
    }

    @Override
    public void resetBehaviors() {
        for (CharacterBehavior<C> behavior : this.behaviors) {
            behavior.resetBehavior();
        }
    }

    /**
     * Behavior order matters. Ties keep the earlier behavior, and a behavior whose max or
     * evaluated score is 0 can never win. Once the best score reaches 100, later behaviors are not
     * evaluated at all.
     */
    private CharacterBehavior<C> getBestBehavior(C character) {
        CharacterBehavior behaviorCandidate = null;
        int bestBehaviorScore = 0;
        List<CharacterBehavior<C>> behaviors = this.behaviors;
        int size = behaviors.size();

        for (int i = 0; i < size; i++) {
            CharacterBehavior behavior = behaviors.get(i);
            int maxBehaviorScore = behavior.getMaxBehaviorScore();
            // The cheap upper bound is checked first, since evaluateBehavior may search for
            // targets and cache them on the behavior.
            if (maxBehaviorScore > bestBehaviorScore) {
                int possibleBehaviorScore = behavior.evaluateBehavior(character);
                if (possibleBehaviorScore > bestBehaviorScore) {
                    behaviorCandidate = behavior;
                    bestBehaviorScore = possibleBehaviorScore;
                }
                if (bestBehaviorScore >= 100) {
                    // A score of 100 or more ends the search early without evaluating the rest.
                    return behaviorCandidate;
                }
            }
        }
        return behaviorCandidate;
    }

    private void initializeLevelTurn(C character) {
        character.setCharacterTurn(CharacterTurn.SKIP_TURN);
        character.resetLevelTargets();
    }
    
    @Override
    public void newSpellLearned(Spell spell) {
        for (CharacterBehavior<C> behavior : this.behaviors) {
            behavior.newSpellLearned(spell);
        }
    }
}
