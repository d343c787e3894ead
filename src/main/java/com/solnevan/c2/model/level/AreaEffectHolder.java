package com.solnevan.c2.model.level;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.model.effect.Effect;
import com.solnevan.c2.util.Log;

/**
 * Holds at most EFFECTS_SIZE (4) effects for one area.
 */
public class AreaEffectHolder {
    private static final int EFFECTS_SIZE = 4;

    private final Array<Effect> effects = new Array<>();

    public AreaEffectHolder() {
    }

    public boolean isEmpty() {
        return effects.isEmpty();
    }

    public boolean isFull() {
        return effects.size >= EFFECTS_SIZE;
    }

    /**
     * Returns the internal array itself, so changes made by the caller affect this holder.
     */
    public Array<Effect> getEffects() {
        return effects;
    }

    public int getSize() {
        return effects.size;
    }

    public void clear() {
        if (!effects.isEmpty()) {
            // Each effect is marked finished before it is dropped, so anything else holding the
            // same effect sees it as ended.
            for (Effect effect : effects) {
                effect.setEffectFinished(true);
            }
        }
        effects.clear();
    }

    /**
     * Null effects, already finished effects and adds past the limit of 4 are silently ignored.
     */
    public void addEffect(Effect effect) {
        if (effect == null) {
            return;
        }
        if (effect.isEffectFinished()) {
            return;
        }
        if (effects.size >= EFFECTS_SIZE) {
            return;
        }

        effects.add(effect);
    }

    public void removeEffect(int effectIndex) {
        // Out-of-range indexes are logged and ignored rather than thrown.
        if (effectIndex < 0) {
            Log.error("AreaEffectHolder.removeEffect() invalid negative index: " + effectIndex);
            return;
        }
        if (effectIndex >= effects.size) {
            Log.error("AreaEffectHolder.removeEffect() invalid index: " + effectIndex + " size: " + effects.size);
            return;
        }

        effects.removeIndex(effectIndex);
    }

    public boolean hasEffectWithSpriteName(String spriteName) {
        // Finished effects never match, even when their name does.
        Effect effect = getEffectWithSpriteName(spriteName);
        return effect != null;
    }

    Effect getEffectWithSpriteName(String spriteName) {
        if (effects.isEmpty()) {
            // There are no effects to check, thus there can't be an effect with this name.
            return null;
        }

        if ((spriteName == null) || spriteName.isEmpty()) {
            // A null or empty name never matches an effect.
            return null;
        }

        for (int effectIndex = 0; effectIndex < effects.size; effectIndex++) {
            Effect effect = effects.get(effectIndex);
            if (effect == null) {
                // A null entry has no name to compare, so skip it.
                continue;
            }

            if (effect.isEffectFinished()) {
                // Since this effect is finished, it does not count
                continue;
            }

            String effectSpriteName = effect.getEffectName();
            if ((effectSpriteName == null) || effectSpriteName.isEmpty()) {
                // Since this effect has a null or empty name,
                // it will never match with a non-null, non-empty name.
                continue;
            }

            if (effectSpriteName.equals(spriteName)) {
                // The names match, so we found our effect
                return effect;
            }
        }

        // No matching effect was found.
        return null;
    }

    public void clearFinishedEffects() {
        // Walks backwards so that removing an index does not shift entries not yet visited.
        for (int effectIndex = effects.size - 1; effectIndex >= 0; effectIndex--) {
            Effect effect = effects.get(effectIndex);
            if (effect == null) {
                // A null entry is treated as a non-finished effect and kept.
                continue;
            }
            if (!effect.isEffectFinished()) {
                // We only clear finished effects;
                // This is not a finished effect, so we skip it;
                continue;
            }
            effects.removeIndex(effectIndex);
        }
    }
}
