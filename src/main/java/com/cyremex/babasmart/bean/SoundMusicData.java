/*
 * Playback snapshot: MusicPlayerBean tells whether something is playing, and MusicBean gives the
 * track name, artist and an image. Either nested object may be null, so check it before calling
 * isPlaying() or getName(); playing defaults to false.
 */
package com.cyremex.babasmart.bean;

public class SoundMusicData {

    private MusicPlayerBean music_player;
    private MusicBean music;

    public MusicPlayerBean getMusic_player() {
        return music_player;
    }

    public MusicBean getMusic() {
        return music;
    }

    public static class MusicPlayerBean {

        private boolean playing;

        public boolean isPlaying() {
            return playing;
        }
    }

    public static class MusicBean {

        private String name;
        private String artist;
        private String image;

        public String getName() {
            return name;
        }

        public String getArtist() {
            return artist;
        }

        public String getImage() {
            return image;
        }
    }
}
