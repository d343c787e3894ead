/*
 * Represents a potion lying in a room, which a character can collect in two ways. pickUpDrop shows
 * an info text when supported, marks the drop picked up, removes it from its room, then adds the
 * potion to the inventory and awards adventure points. pickUpDropInstantLoot skips the text and
 * the room removal. Instead it spawns a sparkle effect that runs from the character's level
 * position to the drop's level coordinates, then grants the same inventory entry and points.
 */
package com.solnevan.c2.model.potion;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.sprite.StaticSprite;

public class PotionDrop extends RoomDrop {

    private final Potion potion;

    public PotionDrop(Potion potion, int levelX, int levelY, Room room) {
        super(levelX, levelY, room);
        this.potion = potion;
    }

    public Potion getPotion() {
        return potion;
    }

    @Override
    public StaticSprite getSprite() {
        return potion.getPotionSprite();
    }

    @Override
    public void pickUpDrop(State state, GameCharacter gameCharacter) {
        if (state.infoTextProcessor.isInfoTextSupported()) {
            state.infoTextProcessor.addGeneralText(gameCharacter, state.lang.get("info_text_pick_up_potion"));
        }
        setPickedUp(true);
        getRoom().removeDrop(this);
        state.getGameWorld().potionInventory.addPotion(potion);
        state.globalState.pointManager.addAdventurePoints(PointEventType.PICK_UP_POTION);
    }

    @Override
    public void pickUpDropInstantLoot(State state, GameCharacter gameCharacter) {
        setPickedUp(true);

        Vector2D destination = new Vector2D();
        destination.setVectorXY(getLevelX(), getLevelY());
        Effect treasureEffect = new Effect(state, "Green Sparkles", gameCharacter.getPositionComponent().getLevelPosition(), destination, false, EffectType.SPRITE_EFFECT);
        state.effectManager.addEffect(treasureEffect);

        state.getGameWorld().potionInventory.addPotion(potion);
        state.globalState.pointManager.addAdventurePoints(PointEventType.PICK_UP_POTION);
    }
}
