/*
 * Keeps the party side of combat as two lists of the same members: one in insertion order
 * (adventurers from state first, then minions as they are added) and a shuffled copy. Each method
 * that adds or removes members changes both lists together, and the shuffled list is also rebuilt
 * from the ordered one whenever their sizes differ. getEnemies and getFriends choose between the
 * party list and the monster manager's list by the character's side and turn effect, and they hand
 * back the live arrays, not copies.
 */
package com.solnevan.c2.model.teams;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;
import com.solnevan.c2.model.character.AdventurerCharacter;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.character.MinionCharacter;
import com.solnevan.c2.model.character.PartyCharacter;
import com.solnevan.c2.util.Log;

public class Teams {
  private final State state;

  private final Array<PartyCharacter> adventurersAndMinions = new Array<>();
  /**
   * Resynced only by comparing sizes: when the two counts match, its contents are left as they
   * are.
   */
  private final Array<PartyCharacter> shuffledAdventurersAndMinions = new Array<>();

  public Teams(State state) {
    this.state = state;
  }

  public void initializeTeams() {
    this.adventurersAndMinions.clear();
    this.shuffledAdventurersAndMinions.clear();
  }

  public Array<PartyCharacter> getAdventurersAndMinions() {
    return this.adventurersAndMinions;
  }

  public Array<PartyCharacter> getShuffledAdventurersAndMinions() {
    if (this.shuffledAdventurersAndMinions.size != this.adventurersAndMinions.size) {
      this.shuffledAdventurersAndMinions.clear();
      this.shuffledAdventurersAndMinions.addAll(this.adventurersAndMinions);
    }
    return this.shuffledAdventurersAndMinions;
  }

  public Array<? extends GameCharacter> getEnemies(GameCharacter gameCharacter) {
    Array<? extends GameCharacter> enemies;
    // Party characters always target the monster list.
    if (gameCharacter.isPartyCharacter()) {
      enemies = this.state.monsterManager.getMonsters();
    } else if (gameCharacter.isBadCharacter()) {
      // A bad character under a turn effect targets the monster list, which getFriends also gives
      // as its own side, instead of the party.
      if (gameCharacter.getCharacterEffectComponent().isTurnEffected()) {
        enemies = this.state.monsterManager.getMonsters();
      } else {
        enemies = this.adventurersAndMinions;
      }
    } else {
      // Neither side: the error is logged, then the character is treated like a party member, so
      // the caller still gets a non-null array.
      Log.error("Teams.getEnemies() Character is not a party member or a bad character. " + gameCharacter.getCharacterType());
      enemies = this.state.monsterManager.getMonsters();
    }
    return enemies;
  }

  public Array<? extends GameCharacter> getFriends(GameCharacter gameCharacter) {
    Array<? extends GameCharacter> friends;
    if (gameCharacter.isBadCharacter()) {
      friends = this.state.monsterManager.getMonsters();
    } else {
      friends = this.adventurersAndMinions;
    }
    return friends;
  }

  public void onPartyCreation() {
    if (!this.adventurersAndMinions.isEmpty()) {
      this.adventurersAndMinions.clear();
      this.shuffledAdventurersAndMinions.clear();
    }

    Array<AdventurerCharacter> adventurers = this.state.adventurers;
    this.adventurersAndMinions.addAll(adventurers);
    this.shuffledAdventurersAndMinions.addAll(adventurers);

    // Runs only after both lists hold the new adventurers.
    this.state.globalState.automationManager.applyAutoSkillUnlockIfApplicable();
  }

  /**
   * Drops every minion by rebuilding both lists from state.adventurers, so any earlier shuffle
   * order is lost.
   */
  public void clearMinions() {
    this.adventurersAndMinions.clear();
    this.shuffledAdventurersAndMinions.clear();

    Array<AdventurerCharacter> adventurers = this.state.adventurers;
    this.adventurersAndMinions.addAll(adventurers);
    this.shuffledAdventurersAndMinions.addAll(adventurers);
  }

  public void removeMinion(MinionCharacter minionCharacter) {
    // indexOf with true compares by identity, not equals; a minion missing from one list is simply
    // skipped for that list.
    int index = this.adventurersAndMinions.indexOf(minionCharacter, true);
    if (index > -1) {
      this.adventurersAndMinions.removeIndex(index);
    }

    index = this.shuffledAdventurersAndMinions.indexOf(minionCharacter, true);
    if (index > -1) {
      this.shuffledAdventurersAndMinions.removeIndex(index);
    }
  }

  public void addMinion(MinionCharacter minionCharacter) {
    this.adventurersAndMinions.add(minionCharacter);
    this.shuffledAdventurersAndMinions.add(minionCharacter);
  }

  public void shuffleAdventurers() {
    if (this.shuffledAdventurersAndMinions.size != this.adventurersAndMinions.size) {
      this.shuffledAdventurersAndMinions.clear();
      this.shuffledAdventurersAndMinions.addAll(this.adventurersAndMinions);
    }
    // Shuffles in place; the ordered list keeps its order.
    this.shuffledAdventurersAndMinions.shuffle();
  }
}
