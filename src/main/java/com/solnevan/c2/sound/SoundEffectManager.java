/*
 * Loads each SoundEffect's files into a cache keyed by path and plays them on request, gated by
 * game state, options and a per-turn limit. createSounds must run before playSound, which only
 * uses sounds already in the cache. resetSoundsPerTurn clears the limit, and dispose frees the
 * loaded sounds and the player thread.
 */
package com.solnevan.c2.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.solnevan.c2.State;
import com.solnevan.c2.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SoundEffectManager {

    private final State state;
    private final SoundPlayer soundPlayer;
    private final Set<Sound> soundsToDispose;
    private final Map<String, Sound> soundByPath;

    /**
     * Paths played since the last resetSoundsPerTurn; at most five sounds play per turn, and the
     * index counts the filled slots.
     */
    private final String[] soundsPlayedThisTurn = new String[5];
    private int soundsPlayedThisTurnIndex = 0;

    public SoundEffectManager(State state) {
        this.state = state;
        this.soundPlayer = new SoundPlayer();
        this.soundsToDispose = new HashSet<>();
        this.soundByPath = new HashMap<>();
    }

    public void createSounds() {
        for (SoundEffect soundEffect : SoundEffect.values()) {
            loadSoundEffect(soundEffect);
        }
    }

    private void loadSoundEffect(SoundEffect soundEffect) {
        String[] soundPaths = soundEffect.getSoundPaths();
        for (String soundPath : soundPaths) {
            loadSound(soundPath);
        }
    }

    private void loadSound(String soundPath) {
        Sound sound = soundByPath.get(soundPath);
        // A path shared by several effects is loaded only once.
        if (sound == null) {
            try {
                sound = Gdx.audio.newSound(Gdx.files.internal(soundPath));
            } catch (GdxRuntimeException e) {
                Log.error("SoundEffectManager.loadSound." +
                        " soundPath=" + soundPath +
                        " message=" + e.getMessage());
                // A file that fails to load is logged and left out of the cache, so playSound
                // later skips it without error.
                return;
            }
            soundsToDispose.add(sound);
            soundByPath.put(soundPath, sound);
        }
    }

    public void resetSoundsPerTurn() {
        Arrays.fill(soundsPlayedThisTurn, null);
        soundsPlayedThisTurnIndex = 0;
    }

    private boolean isSoundPathPlayedThisTurn(String soundPath) {
        for (int i = 0; i < soundsPlayedThisTurnIndex; ++i) {
            if (soundPath.equals(soundsPlayedThisTurn[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in an order that uses up a slot only when a sound really plays: a null effect, no
     * path, a repeated path or an uncached sound each return before the slot is filled.
     */
    public void playSound(SoundEvent soundEvent) {
        if (soundEvent == null
                || !state.gameVisible // Do not play any sounds if game screen is not visible.
                || state.globalState.offlineModeActive  // Do not play any sounds if offline mode is active.
                || !state.globalState.gameOptions.isSoundEffectsEnabled() // Do not play any sounds if sound is disabled.
                || state.gamePaused // Do not play any sounds if game is paused.
                || state.advertisementController.isVideoPlaying() // Do not play any sounds if video ad is playing.
                || soundsPlayedThisTurnIndex >= soundsPlayedThisTurn.length) { // Limit the number of sounds per turn.
            return;
        }
        SoundEffect soundEffect = soundEvent.getSoundEffect();
        if (soundEffect == null) {
            return;
        }
        String soundPath = soundEffect.getRandomSoundPath();
        if (soundPath == null) {
            return;
        }
        // The same path twice in one turn is dropped, and no other path of the same effect is
        // tried instead.
        if (isSoundPathPlayedThisTurn(soundPath)) {
            return;
        }
        Sound sound = soundByPath.get(soundPath);
        if (sound == null) {
            return;
        }
        soundsPlayedThisTurn[soundsPlayedThisTurnIndex] = soundPath;
        ++soundsPlayedThisTurnIndex;
        playSoundInternal(soundEffect, sound);
    }

    private void playSoundInternal(SoundEffect soundEffect, Sound sound) {
        // Final volume is the effect's factor times the user's fraction; for example, COINS at 0.3
        // with a fraction of 0.5 gives 0.15.
        soundPlayer.playSound(sound, soundEffect.getVolume() * state.globalState.gameOptions.getSoundEffectsVolumeFraction());
    }

    public void dispose() {
        for (Sound sound : soundsToDispose) {
            if (sound != null) {
                sound.dispose();
            }
        }
        soundsToDispose.clear();

        soundPlayer.dispose();
    }
}
