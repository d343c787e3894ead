package com.solnevan.c2.model.character.ai;

import com.solnevan.c2.State;
import com.solnevan.c2.model.castle.Castle;
import com.solnevan.c2.model.character.CharacterTurn;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.PositionComponent;
import com.solnevan.c2.model.dungeon.Dungeon;
import com.solnevan.c2.model.party.Party;
import com.solnevan.c2.model.shop.Shop;
import com.solnevan.c2.model.spell.Spell;
import com.solnevan.c2.model.world.WorldTile;

import java.util.ArrayList;
import java.util.List;

/**
 * The behavior for an adventurer.
 */
public class AdventurerBrain implements CharacterBrain {
    // Behaviors that this adventurer might have.
    private final List<CharacterBehavior> behaviors = new ArrayList<>();

    /**
     * Adds a behavior to the adventurer's list of behaviors.
     *
     * @param behavior The behavior to add.
     */
    public void addCharacterBehavior(CharacterBehavior behavior) {
        this.behaviors.add(behavior);
    }

    /**
     * Chooses the turn for this adventurer.
     *
     * @param character The adventurer in question.
     */
    @Override
    public void chooseTurn(GameCharacter character) {
        // The world or level flag is read on every call, so a brain switches mode as soon as the
        // state flag changes.
        if (character.getState().worldActive) {
            chooseWorldTurn(character);
        } else {
            chooseLevelTurn(character);
        }
    }

    /**
     * Chooses the world turn for this adventurer.
     *
     * @param character The adventurer in question.
     */
    private void chooseWorldTurn(GameCharacter character) {
        State state = character.getState();
        Party party = state.party;

        Shop targetShop = party.getTargetShop();
        Castle targetCastle = party.getTargetCastle();
        Dungeon targetDungeon = party.getTargetDungeon();

        // This is a reference comparison. Only the main adventurer steers toward a target, and
        // everyone else follows the main adventurer.
        boolean isMainAdventurer = character == state.mainAdventurer;

        if (targetShop == null && targetDungeon == null && targetCastle == null) {
            // Party is not headed anywhere.
            character.setCharacterTurn(CharacterTurn.SKIP_TURN);
        } else if (isMainAdventurer) {
            // Targets are checked shop first, then castle, then dungeon, so if several are set
            // only the first one counts. The goal column and row are kept so the fallback below
            // can use them when the tile lookup returns null.
            int goalWorldCol;
            int goalWorldRow;

            // Main adventurer is headed somewhere in particular.
            if (targetShop != null) {
                // Party is headed to the shop.
                goalWorldCol = targetShop.getShopCol();
                goalWorldRow = targetShop.getShopRow();
                WorldTile worldTile = state.world.getWorldTileByIndex(goalWorldCol, goalWorldRow);
                if (worldTile != null) {
                    walkTowardsShopAndEnter(character, worldTile);
                    return;
                }
            } else if (targetCastle != null) {
                goalWorldCol = targetCastle.getCastleWorldCol();
                goalWorldRow = targetCastle.getCastleWorldRow();
                WorldTile worldTile = state.world.getWorldTileByIndex(goalWorldCol, goalWorldRow);
                if (worldTile != null) {
                    walkTowardsCastleAndEnter(character, worldTile);
                    return;
                }
            } else {
                // In an else case here because the above conditional should have caught the case where the
                // shop, castle and dungeon targets are all null, otherwise we are in this case and we know
                // targetDungeon is not null.
                goalWorldCol = targetDungeon.getWorldCol();
                goalWorldRow = targetDungeon.getWorldRow();
                WorldTile worldTile = state.world.getWorldTileByIndex(goalWorldCol, goalWorldRow);
                if (worldTile != null) {
                    walkTowardsDungeonAndEnter(character, worldTile);
                    return;
                }
            }

            // No tile was found for the target.  Set a world goal towards it once the previous goal is done.
            PositionComponent positionComponent = character.getPositionComponent();
            // Unlike the tile-based walks, the fallback only replaces the goal once the previous
            // goal is reached or the last turn was a skip. Otherwise it returns and keeps the
            // current move going.
            if (!positionComponent.isGoalReached() && character.getCharacterTurn() != CharacterTurn.SKIP_TURN) {
                return;
            }

            positionComponent.setWorldGoal(goalWorldCol, goalWorldRow);
            character.setCharacterTurn(CharacterTurn.MOVE_TURN);
            // Clearing the reached flag makes the check above wait for this move to finish before
            // picking a new goal.
            positionComponent.setGoalReached(false);
        } else {
            // Character is not the main adventurer.  Follow the party lead.
            followPartyLeader(character);
        }
    }

    /**
     * Chooses the level turn for this adventurer.
     *
     * @param character The adventurer in question.
     */
    private void chooseLevelTurn(GameCharacter character) {
        // This runs first so that if no behavior scores above zero, the character skips with its
        // level targets reset.
        initializeLevelTurn(character);


        CharacterBehavior bestBehavior = null;
        // A behavior must score strictly above zero to be chosen. On a tie the earlier behavior
        // wins, so the order of addCharacterBehavior sets the priority.
        int bestScore = 0;

        int behaviorCount = behaviors.size();
        for (int i = 0; i < behaviorCount; i++) {
            CharacterBehavior behavior = behaviors.get(i);
            // Behaviors whose maximum cannot beat the current best are never evaluated, so any
            // state they cache in evaluateBehavior is not refreshed this turn.
            if (behavior.getMaxBehaviorScore() > bestScore) {
                int behaviorScore = behavior.evaluateBehavior(character);
                if (behaviorScore > bestScore) {
                    bestBehavior = behavior;
                    bestScore = behaviorScore;
                }

                // A score of 100 or more ends the search. For example, if scores of 100 then 150
                // are possible, the first behavior wins.
                if (bestScore >= 100) {
                    break;
                }
            }
        }

        // This is null only when every evaluated behavior scored zero or less, and then the
        // SKIP_TURN default stands.
        if (bestBehavior != null) {
            bestBehavior.applyBehavior(character);
        }
    }

    /**
     * Initializes a level turn for an adventurer.
     *
     * @param character The adventurer to initialize.
     */
    private void initializeLevelTurn(GameCharacter character) {
        // Set the default turn to skipping.
        character.setCharacterTurn(CharacterTurn.SKIP_TURN);

        character.resetLevelTargets();
    }

    /**
     * Walk towards a dungeon until arriving.
     *
     * @param character The adventurer in question.
     * @param entryTile The dungeon entry.
     */
    private void walkTowardsDungeonAndEnter(GameCharacter character, WorldTile entryTile) {
        PositionComponent positionComponent = character.getPositionComponent();
        double worldX = positionComponent.getWorldX();
        double worldY = positionComponent.getWorldY();

        State state = character.getState();
        int characterWorldCol = state.world.getWorldCol(worldX);
        int charaterWorldRow = state.world.getWorldRow(worldY);
        WorldTile characterWorldTile = state.world.getWorldTileByIndex(characterWorldCol, charaterWorldRow);
        // Arrival is a tile reference comparison, so it needs getWorldTileByIndex to return the
        // same instance for the same column and row.
        if (characterWorldTile == entryTile) {
            character.setCharacterTurn(CharacterTurn.ARRIVE_AT_DUNGEON_TURN);
            return;
        }

        // The goal is set again on every turn until arrival, with no goal-reached check.
        positionComponent.setWorldGoal(entryTile.getWorldCol(), entryTile.getWorldRow());
        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
    }

    /**
     * Walk towards a castle until arriving.
     *
     * @param character The adventurer in question.
     * @param castleTile The castle entry.
     */
    private void walkTowardsCastleAndEnter(GameCharacter character, WorldTile castleTile) {
        PositionComponent positionComponent = character.getPositionComponent();
        double worldX = positionComponent.getWorldX();
        double worldY = positionComponent.getWorldY();

        State state = character.getState();
        int characterWorldCol = state.world.getWorldCol(worldX);
        int charaterWorldRow = state.world.getWorldRow(worldY);
        WorldTile characterWorldTile = state.world.getWorldTileByIndex(characterWorldCol, charaterWorldRow);
        if (characterWorldTile == castleTile) {
            character.setCharacterTurn(CharacterTurn.ARRIVE_AT_CASTLE_TURN);
            return;
        }

        positionComponent.setWorldGoal(castleTile.getWorldCol(), castleTile.getWorldRow());
        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
    }

    /**
     * Walk towards the party leader.
     *
     * @param character The adventurer in question.
     */
    private void followPartyLeader(GameCharacter character) {
        State state = character.getState();
        GameCharacter leader = state.mainAdventurer;
        // The goal is the leader's current tile, recomputed each turn, so followers track a moving
        // leader.
        int leaderWorldCol = state.world.getWorldCol(leader.getPositionComponent().getWorldX());
        int leaderWorldRow = state.world.getWorldRow(leader.getPositionComponent().getWorldY());

        character.getPositionComponent().setWorldGoal(leaderWorldCol, leaderWorldRow);
        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
    }

    /**
     * Walk towards a shop until arriving.
     *
     * @param character The adventurer in question.
     * @param entryTile The shop entry.
     */
    private void walkTowardsShopAndEnter(GameCharacter character, WorldTile entryTile) {
        PositionComponent positionComponent = character.getPositionComponent();
        double worldX = positionComponent.getWorldX();
        double worldY = positionComponent.getWorldY();

        State state = character.getState();
        int characterWorldCol = state.world.getWorldCol(worldX);
        int charaterWorldRow = state.world.getWorldRow(worldY);
        WorldTile characterWorldTile = state.world.getWorldTileByIndex(characterWorldCol, charaterWorldRow);
        if (characterWorldTile == entryTile) {
            character.setCharacterTurn(CharacterTurn.ARRIVE_AT_SHOP_TURN);
            return;
        }

        positionComponent.setWorldGoal(entryTile.getWorldCol(), entryTile.getWorldRow());
        character.setCharacterTurn(CharacterTurn.MOVE_TURN);
    }

    /**
     * Notifies all adventurer behaviors that a new spell has been learned.
     *
     * @param spell The spell that has been learned.
     */
    @Override
    public void newSpellLearned(Spell spell) {
        // Behaviors are notified in the order they were added.
        for (CharacterBehavior behavior : behaviors) {
            behavior.newSpellLearned(spell);
        }
    }
}
