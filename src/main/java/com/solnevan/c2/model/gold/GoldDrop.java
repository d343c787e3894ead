/*
 * A gold pickup lying in a room. The normal pickup shows floating gold text when supported and
 * marks the drop as picked up. It then credits the party and the gold statistics, removes the drop
 * from its room, awards adventure points and plays the coin sound. The instant-loot path instead
 * spawns a sparkle effect that travels between the character and the drop's position, and does not
 * remove the drop from its room.
 */
package com.solnevan.c2.model.gold;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.sprite.StaticSprite;

public class GoldDrop extends RoomDrop {
  private final int amount;
  private final StaticSprite sprite;

  /**
   * The amount is credited to the party and statistics unchanged; no check is made here for zero
   * or negative values.
   */
  public GoldDrop(StaticSprite sprite,
                  int amount,
                  int levelX,
                  int levelY,
                  Room room) {
    super(levelX, levelY, room);
    this.amount = amount;
    this.sprite = sprite;
  }

  @Override
  public StaticSprite getSprite() {
    return this.sprite;
  }

  @Override
  public void pickUpDrop(State state, GameCharacter character) {
    if (state.infoTextProcessor.isInfoTextSupported()) {
      state.infoTextProcessor.addGoldText(character, this.amount);
    }

    // The drop is flagged as picked up before the room removal and the rewards below.
    setPickedUp(true);

    state.party.addGold(this.amount);

    state.statistics.incrementGoldFromMonsters(this.amount);
    Room room = this.getRoom();
    room.removeDrop(this);

    state.globalState.pointManager.addAdventurePoints(PointEventType.PICK_UP_GOLD);

    state.soundEffectManager.playSound(SoundEvent.COINS_COLLECTED);
  }

  @Override
  public void pickUpDropInstantLoot(State state, GameCharacter character) {
    setPickedUp(true);
    // The drop's level coordinates become the effect's target point, and the character's level
    // position is its start.
    Vector2D levelCenteredPosition = new Vector2D();
    levelCenteredPosition.setVectorXY(this.getLevelX(), this.getLevelY());
    // The coin sound is handed to the effect, so no separate playSound call is made on this path.
    Effect goldSparkles = new Effect(state,
                                     "Gold Sparkles",
                                     character.getPositionComponent().getLevelPosition(),
                                     levelCenteredPosition,
                                     false,
                                     EffectType.SPRITE_EFFECT,
                                     SoundEvent.COINS_COLLECTED);
    state.effectManager.addEffect(goldSparkles);
    state.party.addGold(this.amount);
    state.statistics.incrementGoldFromMonsters(this.amount);
    state.globalState.pointManager.addAdventurePoints(PointEventType.PICK_UP_GOLD);
  }

}
