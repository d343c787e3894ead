/*
 * Shows one potion slot as a progress-bar button: an icon, a wrapped name and description, and a
 * fill showing how far through its duration the active potion is. The potion is pushed in with
 * setPotion. Each draw then refreshes visibility, texts, button state and progress from that
 * potion and from the inventory's count of unlocked slots. A click drinks the potion only when it
 * is neither active nor under an active effect. displayedPotion holds the last potion rendered, so
 * the icon and texts are rebuilt only when the potion changes.
 */
package com.solnevan.c2.view.main.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.solnevan.c2.State;
import com.solnevan.c2.model.potion.Potion;
import com.solnevan.c2.settings.SettingsValues;
import com.solnevan.c2.sound.SoundEvent;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.view.ViewContext;
import com.solnevan.c2.view.common.ButtonState;
import com.solnevan.c2.view.common.ProgressBarButton;

public class PotionButtonView extends ProgressBarButton {
    private static final String LOCKED_POTION_SPRITE = "PotionLargeTan2.PNG";

    private final State state;
    private final int potionSlotIndex;
    private Potion potion;
    private boolean potionSlotLocked = false;
    /**
     * Compared with equals in updatePotionDisplay and reassigned at the end of every refresh.
     */
    private Potion displayedPotion;
    protected Image potionImage;
    protected Label potionNameLabel;
    protected Label potionDescriptionLabel;
    protected Cell<Image> potionImageCell;

    public PotionButtonView(State state, int potionSlotIndex, ViewContext viewContext) {
        super(viewContext, SoundEvent.POTION_CONSUMED);
        this.state = state;
        this.potionSlotIndex = potionSlotIndex;
        createView();
    }

    public State getState() {
        return state;
    }

    protected void createView() {
        int iconSide = getViewContext().getScaledSize(32);

        // A placeholder icon, shown until a potion icon or the lock icon replaces the cell's
        // actor.
        StaticSprite potionSprite = state.sprites.itemSpritesheet.getSprite("PotionAquamarine.PNG");
        potionImage = new Image(potionSprite.getTextureRegion());
        potionImage.setSize(iconSide, iconSide);

        // The cell is kept so that later icon swaps replace its actor in place instead of adding
        // new cells.
        potionImageCell = add(potionImage).size(iconSide, iconSide).left();

        Table labelsTable = new Table(getSkin());

        potionNameLabel = new Label("Name", getSkin());
        potionNameLabel.setWrap(true);
        labelsTable.add(potionNameLabel).expandX().fillX();
        labelsTable.row();

        potionDescriptionLabel = new Label("Desc", getSkin());
        potionDescriptionLabel.setWrap(true);
        labelsTable.add(potionDescriptionLabel).expandX().fillX();

        add(labelsTable).expandX().fillX();

        addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent changeEvent, Actor actor) {
                drinkPotion();
            }
        });
    }

    public void drinkPotion() {
        // These are the same conditions under which updatePotionDisplay disables the button, so a
        // stale click on an active potion does nothing.
        if (potion == null || potion.isPotionActive() || potion.isPotionEffectActive()) {
            return;
        }
        potion.drinkPotion();
    }

    public void setPotion(Potion potion) {
        this.potion = potion;
    }

    @Override
    public void draw(Batch batch, float v) {
        updatePotionDisplay();
        super.draw(batch, v);
    }

    private void updatePotionDisplay() {
        // A locked slot shows its icon and both labels whether or not a potion is set.
        if (potionSlotLocked) {
            potionImage.setVisible(true);
            potionNameLabel.setVisible(true);
            potionDescriptionLabel.setVisible(true);
            setButtonState(ButtonState.DEFAULT);
        } else {
            potionImage.setVisible(potion != null);
            potionNameLabel.setVisible(potion != null);
            potionDescriptionLabel.setVisible(potion != null);
        }

        if (potion == null) {
            setDisabled(true);
            setButtonState(ButtonState.DEFAULT);
        } else {
            // The icon and texts are rebuilt only when the potion differs from the one rendered on
            // the last frame; by the equals contract this also covers the first draw after an
            // empty slot.
            if (!potion.equals(displayedPotion)) {
                potionImage = new Image(potion.getPotionSprite().getTextureRegion());
                potionImageCell.setActor(potionImage);

                potionNameLabel.setText(potion.getPotionTitle());
                potionDescriptionLabel.setText(potion.getPotionDescription());
            }

            // The active check comes first, so an active potion shows ACTIVE even if its effect is
            // also active; both cases disable the button.
            if (potion.isPotionActive()) {
                setButtonState(ButtonState.ACTIVE);
                setDisabled(true);
            } else if (potion.isPotionEffectActive()) {
                setButtonState(ButtonState.DEFAULT);
                setDisabled(true);
            } else {
                setButtonState(ButtonState.AVAILABLE);
                setDisabled(false);
            }
        }

        // The lock check runs after the potion texts are set, so the lock texts win on the frame a
        // slot becomes locked.
        updateProgress();
        updateLockedStatus();
        displayedPotion = potion;
    }

    private void updateLockedStatus() {
        ViewContext viewContext = getViewContext();

        // Example: with 4 unlocked slots, indices 0 to 3 are open and indices 4 to 7 are locked.
        boolean shouldLock = potionSlotIndex >= state.getGameWorld().potionInventory.getUnlockedPotionSlots();
        // Work is done only when the lock state changes, so the lock sprite and texts are not
        // recreated every frame.
        if (potionSlotLocked == shouldLock) {
            // nothing to update
            return;
        }

        if (shouldLock) {
            StaticSprite lockedPotionSprite = state.sprites.itemSpritesheet.getSprite(LOCKED_POTION_SPRITE);
            potionImage = new Image(lockedPotionSprite.getTextureRegion());
            potionImageCell.setActor(potionImage);

            potionNameLabel.setText(viewContext.lang.get("main_potion_slot_locked_row1"));
            potionNameLabel.setVisible(true);

            potionDescriptionLabel.setText(viewContext.lang.get("main_potion_slot_locked_row2"));
            potionDescriptionLabel.setVisible(true);
        }

        potionSlotLocked = shouldLock;
    }

    private void updateProgress() {
        if (potion == null) {
            setProgressPercent(0);
            return;
        }

        if (potion.isPotionActive()) {
            double potionTurnDuration = SettingsValues.getPotionTurnDuration();
            // Example: with a duration of 50 turns, a potion started at turn 100 reads 50% at turn
            // 125; from turn 150 on it is clamped to 100%.
            double progress = Math.min(1.0, (state.getGameWorld().turnNumber - potion.getActiveStartTurn()) / potionTurnDuration);
            setProgressPercent((int) (progress * 100));
            return;
        }

        setProgressPercent(0);
    }
}
