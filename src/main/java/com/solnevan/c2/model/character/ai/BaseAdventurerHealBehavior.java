/*
 * Adventurer heal behavior that casts the first learned heal spell on the most injured friendly
 * character. findTargetCharacter chooses the friend with the lowest health fraction, and
 * calculateBehaviorScore scales the max score by the target's missing health.
 */
package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.characteristics.CharacteristicsComponent;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.spell.SpellType;

public class BaseAdventurerHealBehavior extends BaseSpellBehavior<AdventurerCharacter> {

    public BaseAdventurerHealBehavior(int attackRadius, int maxPossibleScore) {
        setAttackRadius(attackRadius);
        setMaxPossibleScore(maxPossibleScore);
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // Only the first heal-type spell is kept, so later heal spells do not replace it.
        if (this.getSpell() == null && spell.getSpellType() == SpellType.HEAL) {
            setSpell(spell);
        }
    }

    @Override
    public int calculateBehaviorScore(AdventurerCharacter character) {
        // Worked example: a target at 30 of 100 health with a max score of 50 gives (1 - 0.3) * 50
        // = 35. Math.max keeps the score from going negative if health exceeds max.
        GameCharacter target = getTargetCharacter();
        //percentage unhealth * max score.
        return Math.max(0,(int) (((1-(double) target.getCharacteristicsComponent().getCharacterHealth()
                / target.getCharacteristicsComponent().getMaxHealthComponent().getTotalValue()))*getMaxBehaviorScore()));
    }

    @Override
    public GameCharacter findTargetCharacter(AdventurerCharacter character) {

        GameCharacter bestFriend = null;
        double currentBestFriendScore = 1.0d;

        for (GameCharacter friendlyCharacter : character.getState().teams.getFriends(character)) {
            CharacteristicsComponent characteristicsComponent = friendlyCharacter.getCharacteristicsComponent();
            double health = characteristicsComponent.getCharacterHealth();
            double healthMax = characteristicsComponent.getMaxHealthComponent().getTotalValue();
            // Friends at exactly full health are skipped, so they never become the target.
            if (health == healthMax) {
                continue;
            }

            double score = health / healthMax;
            // bestFriend == null lets the first injured friend be taken even when its ratio is 1.0
            // or more.
            if (bestFriend == null || score < currentBestFriendScore) {
                currentBestFriendScore = score;
                bestFriend = friendlyCharacter;
            }
        }

        // If even the most injured friend is above 90% health (for example 95 of 100), no one is
        // healed.
        if (currentBestFriendScore > 0.9d) {
            // Don't consider anyone to be a preferable target.
            return null;
        }

        return bestFriend;
    }
}
