/*
 * Pairs the potion button for one inventory slot with an "X" button that drops that slot's potion.
 * The owner pushes the current potion in through setPotion. That call forwards it to the potion
 * button and disables the drop button when the slot is empty. Dropping removes the potion from the
 * game world's inventory, then clears the local reference at once, so further clicks do nothing
 * until a new potion is set.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.view.ViewContext;

public class PotionButtonPair extends Table {
    private final State state;
    private final int potionSlotIndex;
    /**
     * A null value means the slot is empty; dropPotion and updateContents both check for it.
     */
    private Potion potion;
    protected PotionButtonView potionButton;
    protected TextButton cancelButton;

    public PotionButtonPair(State state, int potionSlotIndex, ViewContext viewContext) {
        super(viewContext.SKIN);
        this.state = state;
        this.potionSlotIndex = potionSlotIndex;
        createView(viewContext);

        cancelButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                dropPotion();
            }
        });
    }

    public State getState() {
        return state;
    }

    public int getPotionSlotIndex() {
        return potionSlotIndex;
    }

    /**
     * Subclasses can override this layout, but the constructor adds the drop listener after it
     * returns, so an override must still assign cancelButton.
     */
    protected void createView(ViewContext viewContext) {
        int cancelButtonSide = viewContext.getScaledSize(30);
        int height = viewContext.getScaledSize(47);
        int padding = viewContext.getScaledSize(3);

        potionButton = new PotionButtonView(state, potionSlotIndex, viewContext);
        add(potionButton).left().height(height).expandX().fillX();

        cancelButton = viewContext.viewHelper.createFlatTextButton("X", Color.FIREBRICK, SoundEvent.POTION_DROPPED);
        cancelButton.setWidth(cancelButtonSide);
        cancelButton.setHeight(height);

        add(cancelButton).padLeft(padding).width(cancelButtonSide).height(height);
    }

    public void setPotion(Potion potion) {
        this.potion = potion;
        potionButton.setPotion(potion);
        cancelButton.setDisabled(potion == null);
    }

    private void dropPotion() {
        // The disabled state should prevent this, but if a click still arrives on an empty slot,
        // returning leaves the inventory untouched.
        if (potion == null) {
            // we shouldn't be here
            return;
        }

        state.getGameWorld().potionInventory.dropPotion(potion);
        // Clearing through setPotion also updates the potion button and disables the X right away,
        // before the owner's next update.
        setPotion(null);
    }

    @Override
    public void draw(Batch batch, float v) {
        // The disabled flag is recomputed every frame, so it follows the current potion even
        // between setPotion calls.
        updateContents();
        super.draw(batch, v);
    }

    private void updateContents() {
        cancelButton.setDisabled(potion == null);
    }
}
