/*
 * Plays sounds on one background thread so the caller does not wait on Sound.play; sounds run one
 * at a time in the order they were submitted.
 */
package com.solnevan.c2.sound;

import com.badlogic.gdx.audio.Sound;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoundPlayer {

    private final ExecutorService executorService;

    public SoundPlayer() {
        this.executorService = Executors.newFixedThreadPool(1);
    }

    public void playSound(Sound sound, float volume) {
        if (sound == null) {
            return;
        }
        executorService.execute(new SoundTask(sound, volume));
    }

    public void dispose() {
        // shutdownNow discards queued sounds that have not yet started.
        executorService.shutdownNow();
    }

    private static class SoundTask implements Runnable {

        final Sound sound;
        final float volume;

        public SoundTask(Sound sound, float volume) {
            this.sound = sound;
            this.volume = volume;
        }

        @Override
        public void run() {
            try {
                sound.play(volume);
            } catch (Exception e) {
                // do nothing, silently fail sound play.
            }
        }
    }
}
