/*
 * Holds one looping background-music MediaPlayer. instializeMusic releases any earlier player
 * before creating a new one from a resource, and both start and pause do nothing while no player
 * exists. Starting also requires MyConstant.MUSIC_SETTING to be true. Failures are printed, and
 * after a failed creation the player is left null.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerSoundAndMusic {

    private MediaPlayer musicPlayer;

    public void destroyMusic(){
        if (musicPlayer != null) {
            try {
                musicPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set to null after release so later calls skip the released player.
            musicPlayer = null;
        }
    }

    public void instializeMusic(Context context, int music){

        // Releasing first keeps at most one player alive.
        destroyMusic();

        try {
            // Built on the application context rather than the caller's context; create can return
            // null, which is checked below.
            musicPlayer = MediaPlayer.create(context.getApplicationContext(), music);
            if (musicPlayer != null) {
                musicPlayer.setLooping(true); // loop true
            }
        } catch (Exception e) {
            e.printStackTrace();
            musicPlayer = null;
        }
    }

    public void pauseMainMusic() {
        try {

            if(musicPlayer != null ){
                if (musicPlayer.isPlaying()) {
                    musicPlayer.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void startMainMusic(){
        try {
            // Does nothing when music is already playing or the music setting is off.
            if (musicPlayer != null && !musicPlayer.isPlaying() && MyConstant.MUSIC_SETTING) {
                musicPlayer.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
