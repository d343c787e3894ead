/*
 * Loads one UI click sound from internal game files through libGDX and later frees it; call
 * createSounds first, or getClickSound returns null.
 */
package com.solnevan.c2.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class Sounds {

	private static final String SOUND_DIRECTORY = "sound/ui/";

	private static final String CLICK_SOUND = "342209__soundmaker01__rim-2.wav";

	private Sound clickSound;

	public void createSounds() {
		clickSound = Gdx.audio.newSound(Gdx.files.internal(SOUND_DIRECTORY + CLICK_SOUND));
	}

	public Sound getClickSound() {
		return clickSound;
	}

	public void dispose() {
		// Skips disposal when createSounds never ran.
		if (clickSound != null) {
			clickSound.dispose();
		}
	}
}
