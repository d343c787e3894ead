/*
 * Represents a scroll lying in a room that an adventurer can collect. Collecting it adds one to
 * the linked Scroll's held count and awards adventure points. The normal pickup shows info text
 * and removes the drop from its room. The instant-loot pickup plays a sparkle effect from the
 * adventurer to the drop instead.
 */
package com.solnevan.c2.model.scroll;

import com.solnevan.c2.State;
import com.solnevan.c2.model.character.GameCharacter;
import com.solnevan.c2.model.drop.RoomDrop;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.model.effect.EffectType;
import com.solnevan.c2.model.level.Room;
import com.solnevan.c2.model.points.PointEventType;
import com.solnevan.c2.model.position.Vector2D;
import com.solnevan.c2.sprite.StaticSprite;

public class ScrollDrop extends RoomDrop {

    private final Scroll scroll;

    public ScrollDrop(Scroll scroll, int levelX, int levelY, Room room) {
        super(levelX, levelY, room);
        this.scroll = scroll;
    }

    public Scroll getScroll() {
        return scroll;
    }

    public StaticSprite getSprite() {
        return scroll.getScrollSprite();
    }

    public void pickUpDrop(State state, GameCharacter adventurer) {
        setPickedUp(true);
        if (state.infoTextProcessor.isInfoTextSupported()) {
            state.infoTextProcessor.addGeneralText(adventurer,
                    state.lang.get("info_text_pick_up_scroll"));
        }
        // Capped by Scroll.incrementScrollCount, so a pickup at the maximum still awards points
        // but adds no scroll.
        scroll.incrementScrollCount();
        getRoom().removeDrop(this);
        state.globalState.pointManager.addAdventurePoints(PointEventType.PICK_UP_SCROLL);
    }

    /**
     * Unlike pickUpDrop, this path neither shows info text nor calls removeDrop on the room.
     */
    public void pickUpDropInstantLoot(State state, GameCharacter adventurer) {
        setPickedUp(true);

        Vector2D dropLevelPosition = new Vector2D();
        dropLevelPosition.setVectorXY(getLevelX(), getLevelY());
        Effect effect = new Effect(state, "Pink Sparkles", adventurer.getPositionComponent().getLevelPosition(),
                dropLevelPosition, false, EffectType.SPRITE_EFFECT);
        state.effectManager.addEffect(effect);
        scroll.incrementScrollCount();
        state.globalState.pointManager.addAdventurePoints(PointEventType.PICK_UP_SCROLL);
    }
}
