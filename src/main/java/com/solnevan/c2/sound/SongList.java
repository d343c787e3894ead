/*
 * Cycles through a fixed list of song paths, starting at a random entry when there is more than
 * one.
 */
package com.solnevan.c2.sound;

import com.solnevan.c2.util.Rand;

class SongList {

    private final String[] songs;
    private int songIndex;

    SongList(String... songPaths) {
        songs = songPaths;
        if (songs.length > 1) {
            songIndex = Rand.randomInt(songs.length);
        } else {
            songIndex = 0;
        }
    }

    String getNextSong() {
        String songPath = songs[songIndex];
        ++songIndex;
        // Wraps to the first entry after the last.
        if (songIndex >= songs.length) {
            songIndex = 0;
        }
        return songPath;
    }

}
