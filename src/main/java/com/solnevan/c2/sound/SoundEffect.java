/*
 * Lists each sound effect with a volume factor and one or more candidate files, and picks one file
 * at random each time the effect is played. SoundEffectManager loads every listed path and
 * multiplies the factor by the user's effects volume.
 */
package com.solnevan.c2.sound;

import com.solnevan.c2.util.Rand;

public enum SoundEffect {
    BUTTON_CLICK(
            1.f,
            "sound/effects/ui/Snd_click.wav"
    ),
    COINS(
            0.3f,
            "sound/effects/coins/handleCoins.wav",
            "sound/effects/coins/handleCoins2.wav"
    ),
    TAB(
            1.f,
            "sound/effects/ui/metalLatch.wav"
    ),
    MINION_DEATH(
            0.2f,
            "sound/effects/deathMinion/bite-small.wav"
    ),
    TRAVEL_EFFECT(
            0.4f,
            "sound/effects/travelEffect/dropLeather.wav"
    ),
    SPELL_BLAST_EFFECT(
        0.3f,
        "sound/effects/spellBlastArea/sfx_exp_cluster2.wav",
        "sound/effects/spellBlastArea/sfx_exp_short_hard2.wav",
        "sound/effects/spellBlastArea/sfx_exp_short_hard3.wav",
        "sound/effects/spellBlastArea/sfx_exp_short_hard6.wav",
        "sound/effects/spellBlastArea/sfx_exp_short_hard10.wav",
        "sound/effects/spellBlastArea/sfx_exp_short_hard12.wav",
        "sound/effects/spellBlastArea/sfx_exp_short_hard13.wav"
    ),
    DAMAGE(
            0.3f,
            "sound/effects/damage/sfx_exp_shortest_hard6.wav",
            "sound/effects/damage/sfx_exp_shortest_soft1.wav",
            "sound/effects/damage/sfx_exp_shortest_soft2.wav",
            "sound/effects/damage/sfx_exp_shortest_soft6.wav",
            "sound/effects/damage/sfx_exp_shortest_soft7.wav",
            "sound/effects/damage/sfx_exp_shortest_soft8.wav",
            "sound/effects/damage/sfx_exp_shortest_soft9.wav"
    ),
    DOOR_OPEN_EFFECT(
            0.2f,
            "sound/effects/doorOpen/sfx_movement_dooropen1.wav",
            "sound/effects/doorOpen/doorOpen_1.wav",
            "sound/effects/doorOpen/doorOpen_2.wav"
    );

    /**
     * All shown factors lie between 0.2 and 1; the options volume fraction scales them again
     * before playback.
     */
    private final float volume;
    private final String[] soundPaths;

    SoundEffect(float volume, String... soundPaths) {
        this.volume = volume;
        this.soundPaths = soundPaths;
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Returns the enum's own array, not a copy, so a caller that writes into it changes the effect
     * for every user.
     */
    public String[] getSoundPaths() {
        return soundPaths;
    }

    /**
     * Returns null for a null or empty list and the single path without drawing a random number.
     * Otherwise it returns the entry at Rand.randomInt(length), so an effect with several files
     * varies from play to play.
     */
    public String getRandomSoundPath() {
        if (soundPaths == null) {
            return null;
        }
        int numSounds = soundPaths.length;
        if (numSounds == 0) {
            return null;
        } else if (numSounds == 1) {
            return soundPaths[0];
        } else {
            int soundIndex = Rand.randomInt(numSounds);
            return soundPaths[soundIndex];
        }
    }
}
