package com.mimelix.coloring.games.preschool;

import com.mimelix.coloring.games.preschool.util.GlowDoodleApplication;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's own Application for the host: Robolectric plays no audio, so every sound the app
 * opens is taken as a one-second clip.
 */
public class TestApplication extends GlowDoodleApplication {

    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        super.onCreate();
    }
}
