/*
 * Brings a party member back to the rest of the party by placing it directly onto another member's
 * position. evaluateBehavior offers a score of 1 only when the world is not active, the party goal
 * reports the party as not gathered, and the character has no door path left to follow.
 * applyBehavior then picks a target and copies its room, hallway, level position, ids and travel
 * goals onto this character.
 */
package com.solnevan.c2.model.character.ai;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.model.character.PartyPositionComponent;
import com.solnevan.c2.model.level.Door;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.util.Log;

import java.util.List;

public class GatherPartyBehavior<C extends PartyCharacter> implements CharacterBehavior<C> {
    private final int behaviorScore;

    public GatherPartyBehavior()
    {
        // Fixed score of 1, used both as the evaluated score and as the maximum score.
        behaviorScore = 1;
    }

    @Override
    public void applyBehavior(PartyCharacter character)
    {
        // A null target is only logged. No turn is set and the character's position is left as it
        // was.
        PartyCharacter targetCharacter = findTargetCharacter(character.getState(), character);

        if (targetCharacter == null)
        {
            Log.info("GatherPartyBehavior.applyBehavior() Failed to find target character");
            return;
        }

        PartyPositionComponent targetPositionComponent = targetCharacter.getPositionComponent();
        PartyPositionComponent characterPositionComponent = character.getPositionComponent();

        Vector2D levelPosition = targetPositionComponent.getLevelPosition();

        // Room and hallway references are copied together with their ids and the hallway floor
        // index, so all the position fields describe the same place.
        characterPositionComponent.setCurrentRoom(targetPositionComponent.getCurrentRoom());
        characterPositionComponent.setCurrentHallway(targetPositionComponent.getCurrentHallway());

        characterPositionComponent.setLevelPosition(levelPosition.getXCoord(), levelPosition.getYCoord());
        characterPositionComponent.setHallwayFloorPositionIndex(targetPositionComponent.getHallwayFloorPositionIndex());
        characterPositionComponent.setRoomId(targetPositionComponent.getRoomId());
        characterPositionComponent.setHallwayId(targetPositionComponent.getHallwayId());

        // Goals are copied as well, and goal-reached is cleared below, so the moved character
        // heads for the target's destination instead of stopping where it lands.
        characterPositionComponent.setGoalStairs(targetPositionComponent.getGoalStairs());
        characterPositionComponent.setGoalRoom(targetPositionComponent.getGoalRoom());
        characterPositionComponent.setGoalDoor(targetPositionComponent.getGoalDoor());
        characterPositionComponent.getLevelGoalPosition().copyVector(targetPositionComponent.getLevelGoalPosition());

        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
        characterPositionComponent.setGoalReached(false);
    }

    private PartyCharacter findTargetCharacter(State state, PartyCharacter character)
    {
        // Target order: a minion's owner, then the main adventurer, then the first other
        // adventurer, then the first minion. The fallbacks after the main adventurer run only when
        // this character is itself the main adventurer.
        if (character.isMinionCharacter())
        {
            AdventurerCharacter summonedCharacterOwner = character.getSummonedCharacterOwner();
            if (summonedCharacterOwner != null)
            {
                return summonedCharacterOwner;
            }
        }

        if (character != state.mainAdventurer)
        {
            return state.mainAdventurer;
        }

        for (AdventurerCharacter otherAdventurer : state.adventurers)
        {
            if (character != otherAdventurer)
            {
                return otherAdventurer;
            }
        }

        Array<MinionCharacter> minions = state.minionManager.getMinions();
        if (!minions.isEmpty())
        {
            // With no other adventurer, the first minion becomes the target. If there are no
            // minions either, the result is null.
            return minions.get(0);
        }

        return null;
    }

    @Override
    public int evaluateBehavior(PartyCharacter character) {
        State state = character.getState();

        // Gathering happens only while the world is inactive. A pending door path means the
        // character is still travelling, so it is left alone.
        if (state.getGameWorld().worldActive) {
            return 0;
        }

        if (state.getGameWorld().partyGoal.isPartyGathered()) {
            return 0;
        }

        List<Door> doorPath = character.getPositionComponent().getDoorPath();
        if (doorPath != null && !doorPath.isEmpty()) {
            return 0;
        }

        return behaviorScore;
    }

    @Override
    public int getMaxBehaviorScore() {
        return behaviorScore;
    }

    @Override
    public void resetBehavior() {
        // do nothing
    }

    @Override
    public void newSpellLearned(Spell spell) {
        // do nothing
    }
}
