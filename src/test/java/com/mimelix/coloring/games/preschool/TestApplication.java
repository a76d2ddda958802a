package com.mimelix.coloring.games.preschool;

import androidx.core.content.FileProvider;
import androidx.multidex.MultiDexApplication;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app's Application on the host. util.GlowDoodleApplication is final and adds nothing to
 * MultiDexApplication; this one also lets Robolectric take every sound the app opens as a
 * one-second clip, since it plays no audio (a looping one starts over), and gives each test FileProvider paths in its own data
 * folder (androidx keeps the first ones in a static cache across tests).
 */
public class TestApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(1000, 0);
            // Robolectric restarts a looping clip at its end without rewinding, so it would end
            // again at once, forever; a loop starts over just before the end instead.
            clip.scheduleEventAtOffset(999, (player, shadow) -> {
                if (player.isLooping()) {
                    player.seekTo(0);
                }
            });
            return clip;
        });
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
