/*
 * Chooses and plays background music from the game state, one polled frame at a time.
 * updateForFrame works out the wanted mode (victory, party creation or dungeon) and decides
 * whether to pause, resume, switch or start a song. onCompletion is registered as the listener on
 * each song; it replays a song until it has run three times, then stops it and opens a five-second
 * gap. Each mode takes songs in turn from its own SongList. Only one Music object is held, and it
 * is disposed before the next is created.
 */
package com.solnevan.c2.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.solnevan.c2.State;

public class MusicManager implements Music.OnCompletionListener {

    private static final int PARTY_CREATION_MODE = 0;
    private static final int DUNGEON_MODE = 1;
    private static final int VICTORY_MODE = 2;

    /**
     * Completions after which a song is dropped; counting the first play, each song is heard three
     * times.
     */
    private static final int MAX_LOOP_COUNT = 3;
    private static final int SONG_DELAY_MILLIS = 5000;

    private final SongList dungeonSongs = new SongList(
            "sound/music/dungeon/02 - BWV 1007 - Prelude.mp3",
            "sound/music/dungeon/09 - Z 339 - Here the Deities approve.mp3",
            "sound/music/dungeon/12 - Timeworn Pagoda.mp3",
            "sound/music/dungeon/13 - Danger.mp3",
            "sound/music/dungeon/15 - Dungeon.mp3",
            "sound/music/dungeon/16 - Enter the Emperor.mp3",
            "sound/music/dungeon/19 - Courtesan.mp3",
            "sound/music/dungeon/20 - Game Over.mp3",
            "sound/music/dungeon/25 - Finale.mp3",
            "sound/music/overland/04 - Sanctuary.mp3",
            "sound/music/overland/05 - Reunion.mp3",
            "sound/music/overland/08 - Overworld.mp3");

    private final SongList partyCreationSongs = new SongList(
            "sound/music/partyCreation/01 - Opening.mp3");

    private final SongList victorySongs = new SongList(
            "sound/music/victory/17 - Victory.mp3");

    private final State state;
    private Music currentMusic;
    /**
     * Holds whether music was suppressed on the previous frame; a stopped song with this set is
     * resumed rather than restarted.
     */
    private boolean musicPaused = false;
    private int songMode = PARTY_CREATION_MODE;
    private int loopCount;
    private boolean delayBetweenSongsActive;
    private long delayStartTime;

    /**
     * Volume option last applied to currentMusic, compared each frame so that a changed option
     * reaches the playing song.
     */
    private int currentVolume = 0;

    public MusicManager(State state) {
        this.state = state;
        this.delayBetweenSongsActive = false;
    }

    public void dispose() {
        stopMusic();
    }

    @Override
    public void onCompletion(Music music) {
        // Trace: after play loopCount is 0; the first two completions take it to 1 and 2 and each
        // rewinds and replays, and the third makes it 3, which stops the song and starts the gap.
        ++loopCount;
        if (loopCount >= MAX_LOOP_COUNT) {
            delayBetweenSongsActive = true;
            delayStartTime = System.currentTimeMillis();
            stopMusic();
        } else {
            currentMusic.setPosition(0);
            currentMusic.play();
        }
    }

    public void updateForFrame() {
        boolean musicEnabled = state.globalState.gameOptions.isMusicEnabled();
        // Any of these pauses a playing song and blocks a new one from starting, but leaves the
        // enabled option untouched.
        boolean musicSuppressed = !state.gameVisible || state.globalState.offlineModeActive || state.gamePaused || state.advertisementController.isVideoPlaying();
        boolean isPlaying = currentMusic != null && currentMusic.isPlaying();

        int newSongMode = determineSongMode();
        if (musicEnabled) {
            if (isPlaying) {
                if (musicSuppressed) {
                    pauseMusic();
                } else if (songMode != newSongMode) {
                    // A mode change while playing, such as gameWon turning true, cuts to a new
                    // song at once.
                    playSong(newSongMode);
                }
            } else {
                // Nothing starts during the gap; once it ends, the next song comes from the same
                // mode's list.
                if (!musicSuppressed && !delayBetweenSongsActive) {
                    if (musicPaused) {
                        resumeSong(newSongMode);
                    } else {
                        playSong(newSongMode);
                    }
                }
            }
        } else {
            if (isPlaying) {
                stopMusic();
            }
        }

        // The gap is checked after the play decision, so the next song starts on the frame after
        // the one that clears the flag.
        if (delayBetweenSongsActive) {
            long timeSinceDelayStarted = System.currentTimeMillis() - delayStartTime;
            delayBetweenSongsActive = timeSinceDelayStarted < SONG_DELAY_MILLIS;
        }

        // Whenever there is a music volume change, update the volume of the
        // current song accordingly.
        if (currentMusic != null && currentMusic.isPlaying()
                && currentVolume != state.globalState.gameOptions.getMusicVolume()) {
            applyMusicVolume();
        }

        // songMode keeps its old value while suppressed, so a mode change made during a pause is
        // seen on resume and starts a new song.
        musicPaused = musicSuppressed;
        if (!musicSuppressed) {
            songMode = newSongMode;
        }
    }

    /** Sets the current song to the volume option and remembers the setting applied. */
    private void applyMusicVolume() {
        currentMusic.setVolume(state.globalState.gameOptions.getMusicVolumeFraction());
        currentVolume = state.globalState.gameOptions.getMusicVolume();
    }

    private void pauseMusic() {
        if (currentMusic != null && currentMusic.isPlaying()) {
            currentMusic.pause();
        }
    }

    private void resumeSong(int newSongMode) {
        // A song stopped at its loop limit leaves currentMusic null, so a fresh song is started
        // here instead.
        if (currentMusic == null || songMode != newSongMode) {
            playSong(newSongMode);
        } else {
            currentMusic.play();
            currentMusic.setOnCompletionListener(this);
        }
        songMode = newSongMode;
    }

    private void playSong(int newSongMode) {
        if (currentMusic != null) {
            stopMusic();
        }

        String nextSong = pickSongPath(newSongMode);

        currentMusic = Gdx.audio.newMusic(Gdx.files.internal(nextSong));
        applyMusicVolume();
        currentMusic.play();
        // loopCount is reset only here, so resuming a paused song keeps its count.
        loopCount = 0;
        currentMusic.setOnCompletionListener(this);

        songMode = newSongMode;
    }

    private String pickSongPath(int newSongMode) {
        switch (newSongMode) {
            case PARTY_CREATION_MODE:
                return partyCreationSongs.getNextSong();
            case DUNGEON_MODE:
                return dungeonSongs.getNextSong();
            case VICTORY_MODE:
                return victorySongs.getNextSong();
            default:
                return dungeonSongs.getNextSong();
        }
    }

    private void stopMusic() {
        if (currentMusic != null) {
            if (currentMusic.isPlaying()) {
                currentMusic.stop();
            }
            currentMusic.dispose();
            currentMusic = null;
        }
    }

    private int determineSongMode() {
        // Victory is checked first, so it takes priority over party creation.
        if (state.getGameWorld().gameWon) {
            return VICTORY_MODE;
        }
        if (!state.partyCreated) {
            return PARTY_CREATION_MODE;
        }
        return DUNGEON_MODE;
    }
}
