/*
 * Tracks the living monsters of the current level, a capped list of their corpses, and the single
 * room the monsters occupy. A death moves a monster from the living list to the end of the corpse
 * list, and the oldest corpses are dropped once more than fifty are kept. Resetting for a level
 * empties both lists and forgets the room.
 */
package com.solnevan.c2.model.monster;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.level.Room;

public class MonsterManager {
    /**
     * Corpse cap; the oldest entries are removed first once the list grows past it.
     */
    private static final int maxCorpses = 50;

    private final Array<GameCharacter> monsters = new Array<>();
    private final Array<GameCharacter> corpses = new Array<>();
    private Room monsterRoom;

    public void initializeMonsterManagerForLevel() {
        monsters.clear();
        corpses.clear();
        monsterRoom = null;
    }

    public boolean monstersExist() {
        return !monsters.isEmpty();
    }

    /**
     * Compares rooms by reference and reports false once every monster has died, even while the
     * room is still set.
     */
    public boolean isRoomInfested(Room room) {
        return (monsterRoom == room)
                && !monsters.isEmpty();
    }

    /**
     * Returns the live array, so callers that change it change the manager's state.
     */
    public Array<GameCharacter> getMonsters() {
        return monsters;
    }

    public Array<GameCharacter> getCorpses() {
        return corpses;
    }

    public void onMonsterDeath(GameCharacter monster) {
        if (monster != null) {
            // The true flag makes indexOf compare by identity rather than equals.
            int index = monsters.indexOf(monster, true);
            if (index > -1) {
                monsters.removeIndex(index);
            }

            // Added even when the monster was not in the living list, so the same object could be
            // recorded twice.
            corpses.add(monster);
            // Corpses are appended, so index 0 is the oldest; with 51 corpses one pass removes the
            // first and leaves 50.
            while (corpses.size > maxCorpses) {
                corpses.removeIndex(0);
            }
        }
    }

    public void removeCorpse(GameCharacter corpse) {
        if (corpse != null) {
            int index = corpses.indexOf(corpse, true);
            if (index > -1) {
                corpses.removeIndex(index);
            }
        }
    }

    public Room getMonsterRoom() {
        return monsterRoom;
    }

    public void setMonsterRoom(Room monsterRoom) {
        this.monsterRoom = monsterRoom;
    }

    public void addMonster(GameCharacter monster) {
        monsters.add(monster);
    }
}
