/*
 * Wraps one potion the player holds. Its description supplies the id, texts, type and sprite name,
 * and its effect object is taken from the game world's potion settings according to the type.
 * drinkPotion and setPotionActive both turn the potion on, and each calls activate on the effect
 * only when potionActive goes from false to true. setPotionActive also calls deactivate on the
 * reverse change. Because effects are fields of potionSettings, potions of one type built against
 * the same settings share one effect object, so one potion's activation shows in the others'
 * isPotionEffectActive.
 */
package com.solnevan.c2.model.potion;

import com.solnevan.c2.State;
import com.solnevan.c2.model.gameWorld.GameWorld;
import com.solnevan.c2.sprite.StaticSprite;
import com.solnevan.c2.util.Log;

public class Potion {

    private final State state;
    private final GameWorld gameWorld;
    private final StaticSprite potionSprite;
    private final PotionDescription potionDescription;
    private final PotionEffect potionEffect;
    private boolean potionActive;
    /**
     * drinkPotion records the turn here. setPotionActive leaves it unchanged, so a caller that
     * activates through setPotionActive must set it with setActiveStartTurn if the turn is needed.
     */
    private long activeStartTurn;

    public Potion(State state, GameWorld gameWorld, PotionDescription potionDescription) {
        this.state = state;
        this.gameWorld = gameWorld;
        potionSprite = this.state.sprites.itemSpritesheet.getSprite(potionDescription.getPotionSprite());
        this.potionDescription = potionDescription;
        // getPotionEffect reads gameWorld, so gameWorld must be assigned above this line; moved
        // below, it would still be null here.
        potionEffect = getPotionEffect(potionDescription.getPotionType());
    }

    public String getPotionId() {
        return potionDescription.getPotionId();
    }

    public StaticSprite getPotionSprite() {
        return potionSprite;
    }

    public String getPotionTitle() {
        return potionDescription.getPotionTitle();
    }

    public String getPotionDescription() {
        return potionDescription.getPotionDescription();
    }

    public PotionType getPotionType() {
        return potionDescription.getPotionType();
    }

    public boolean isPotionActive() {
        return potionActive;
    }

    /**
     * Only a change of value calls into the effect. Setting the same value twice does nothing, so
     * a potion that was never active cannot deactivate a shared effect.
     */
    public void setPotionActive(boolean potionActive) {
        boolean previousActive = this.potionActive;
        this.potionActive = potionActive;
        if (potionActive && !previousActive) {
            activatePotion();
        } else if (!potionActive && previousActive) {
            deActivatePotion();
        }
    }

    public long getActiveStartTurn() {
        return activeStartTurn;
    }

    public void setActiveStartTurn(long activeStartTurn) {
        this.activeStartTurn = activeStartTurn;
    }

    public void drinkPotion() {
        // Refuses when this potion is already on, or when the shared effect already reads active,
        // for example from another potion of the same type; nothing is counted in statistics then.
        if (potionActive || isPotionEffectActive()) {
            return;
        }

        potionActive = true;
        activeStartTurn = gameWorld.turnNumber;
        activatePotion();

        // The statistic is counted only after a drink that passed the check above.
        state.statistics.incrementPotionsUsed();
    }

    /**
     * Maps each PotionType to its settings field. A type with no case logs an error and yields
     * null, which activatePotion, deActivatePotion and isPotionEffectActive tolerate, so such a
     * potion then has no effect.
     */
    public PotionEffect getPotionEffect(PotionType potionType) {
        PotionSettings potionSettings = gameWorld.potionSettings;
        PotionEffect potionEffect;
        switch (potionType) {
            case DOUBLE_GOLD:
                potionEffect = potionSettings.goldMultiplier;
                break;
            case DOUBLE_KILLS:
                potionEffect = potionSettings.killMultiplier;
                break;
            case DOUBLE_XP:
                potionEffect = potionSettings.xpMultiplier;
                break;
            case WALKING_SPEED:
                potionEffect = potionSettings.walkingSpeedMultiplier;
                break;
            case FASTER_FARMING:
                potionEffect = potionSettings.fasterFarmingEffect;
                break;
            case FASTER_INFESTATION:
                potionEffect = potionSettings.fasterInfestationEffect;
                break;
            case INFINITE_SCROLLS:
                potionEffect = potionSettings.infiniteScrollEffect;
                break;
            case MORE_MONSTERS:
                potionEffect = potionSettings.additionalMonstersAmount;
                break;
            case GUARANTEED_ITEM_DROPS:
                potionEffect = potionSettings.guaranteedItemDropEffect;
                break;
            case POTION_DURATION:
                potionEffect = potionSettings.potionDurationEffect;
                break;
            case FREE_SPELL_CASTING:
                potionEffect = potionSettings.freeSpellCastingEffect;
                break;
            case MORE_KILLS_PER_FARM:
                potionEffect = potionSettings.moreKillsPerFarmMultiplier;
                break;
            case DOCILE_MONSTERS:
                potionEffect = potionSettings.docileMonstersEffect;
                break;
            case HIGHER_ITEM_VALUES:
                potionEffect = potionSettings.itemValueMultiplier;
                break;
            case FRAIL_MONSTERS:
                potionEffect = potionSettings.frailMonstersEffect;
                break;
            case SCROLL_AUTO_FIRE:
                potionEffect = potionSettings.autoFiringScrollsEffect;
                break;
            case DOUBLE_GOLD_DROPS:
                potionEffect = potionSettings.doubleGoldDropEffect;
                break;
            case DOUBLE_ITEM_DROPS:
                potionEffect = potionSettings.doubleItemDropEffect;
                break;
            case RANDOM_TREASURE_ROOM:
                potionEffect = potionSettings.randomTreasureRoomEffect;
                break;
            case RANDOM_BOSS_ENCOUNTER:
                potionEffect = potionSettings.randomBossEncounterEffect;
                break;
            default:
                potionEffect = null;
                Log.error("potion type error: " + potionType);
        }
        return potionEffect;
    }

    private void activatePotion() {
        if (potionEffect != null) {
            potionEffect.activate();
        }
    }

    private void deActivatePotion() {
        if (potionEffect != null) {
            potionEffect.deactivate();
        }
    }

    /**
     * Reports the shared effect's state, not this potion's flag, so it can be true while
     * potionActive is false.
     */
    public boolean isPotionEffectActive() {
        return potionEffect != null && potionEffect.isActive();
    }
}
