package com.mimelix.coloring.games.preschool;

import androidx.multidex.MultiDexApplication;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's Application on the host. util.GlowDoodleApplication is final and adds nothing to
 * MultiDexApplication; this one also lets Robolectric take every sound the app opens as a
 * one-second clip, since it plays no audio.
 */
public class TestApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
    }
}
