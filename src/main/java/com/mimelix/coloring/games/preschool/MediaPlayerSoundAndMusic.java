package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.media.MediaPlayer;

public class MediaPlayerSoundAndMusic {

    private MediaPlayer mPlayer1;

    public void destroyMusic(){
        if (mPlayer1 != null) {
            try {
                mPlayer1.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer1 = null;
        }
    }

    public void instializeMusic(Context context, int music){

        // Releasing the old player first means calling this again does not leave a second player
        // running.
        destroyMusic();

        try {
            // create returns null on failure. The application context keeps the player from
            // holding on to an activity.
            mPlayer1 = MediaPlayer.create(context.getApplicationContext(), music);
            if (mPlayer1 != null) {
                mPlayer1.setLooping(true); // loop true
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPlayer1 = null;
        }
    }

    public void pauseMainMusic() {
        try {

            if(mPlayer1 != null ){
                if (mPlayer1.isPlaying()) {
                    mPlayer1.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void startMainMusic(){
        try {
            // Does nothing after destroyMusic until instializeMusic is called again, or while the
            // music setting is off.
            if (mPlayer1 != null && !mPlayer1.isPlaying() && MyConstant.MUSIC_SETTING) {
                mPlayer1.start();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
