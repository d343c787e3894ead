/*
 * Holds the active effects, plays each one's sound as it is added, and updates every effect once
 * per frame, removing those that report finished.
 */
package com.solnevan.c2.model.effect;

import com.badlogic.gdx.utils.Array;
import com.solnevan.c2.State;

public class EffectManager {
	private final Array<Effect> effects = new Array<>();
	private final State state;

	public EffectManager(State state) {
		this.state = state;
	}

	public void resetEffectManager() {
		if (!effects.isEmpty()) {
			// Each effect is marked finished before the list is cleared, so anything else still
			// holding an effect sees it as done.
			for (Effect effect : effects) {
				effect.setEffectFinished(true);
			}

			effects.clear();
		}
	}

	public void manageEffectsForFrame(double deltaFrame) {
		// Iterates backwards so removeIndex does not shift effects not yet visited.
		for (int i = effects.size - 1; i >= 0; i--) {
			Effect effect = effects.get(i);

			effect.updateEffectForFrame(deltaFrame);
			if (effect.isEffectFinished()) {
				effects.removeIndex(i);
			}
		}
	}

	public Array<Effect> getEffects() {
		return effects;
	}

	public void addEffect(Effect effect) {
		if (effect != null) {
			state.soundEffectManager.playSound(effect.getSoundEvent());

			effects.add(effect);
		}
	}
}
