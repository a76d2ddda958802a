/*
 * Preloads a coloring book's picture-name sounds into one shared SoundPool. All state is static.
 * initSounds keeps the application context and builds the pool once, and each loadXxxSounds passes
 * a MyConstant array of raw ids to load. load skips null ids and ids it has already recorded, and
 * it stores the sample id SoundPool returns for each one. Loading happens in the background inside
 * SoundPool, so a sample is not playable the instant load returns.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Preloads the picture-name sounds of a coloring book into one SoundPool, so they are ready when a
 * picture opens. initSounds must come first; a load before it does nothing.
 */
public class SoundManager {
    private static SoundManager instance;
    private static SoundPool soundPool;
    /**
     * Holds the application context rather than an activity, so this static field does not keep a
     * closed screen alive.
     */
    private static Context context;
    // raw resource id -> SoundPool sample id, so a book's sounds load only once.
    private static final SparseIntArray loaded = new SparseIntArray();

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public static void initSounds(Context ctx) {
        // The context is refreshed on every call, but the pool is built only once.
        context = ctx.getApplicationContext();
        if (soundPool == null) {
            // At most 4 samples play at once. When a fifth starts, SoundPool stops a
            // lower-priority stream.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
        }
    }

    public static void loadAnimalSounds() {
        load(MyConstant.bitmapAnimalSoundIds);
    }

    public static void loadToySounds() {
        load(MyConstant.bitmapToySoundIds);
    }

    public static void loadShapeSounds() {
        load(MyConstant.bitmapShapeSoundIds);
    }

    public static void loadFoodSounds() {
        load(MyConstant.bitmapFoodSoundIds);
    }

    public static void loadFruitSounds() {
        load(MyConstant.bitmapFruitSoundIds);
    }

    public static void loadVehicleSounds() {
        load(MyConstant.bitmapVehicleSoundIds);
    }

    public static void loadAlphabetSounds() {
        load(MyConstant.bitmapAlplabetSoundIds);
    }

    public static void loadNumberSounds() {
        load(MyConstant.bitmapNumberSoundIds);
    }

    private static void load(Integer[] resIds) {
        // Before initSounds, or with no array, nothing is loaded and nothing is recorded.
        if (soundPool == null || resIds == null) {
            return;
        }
        for (Integer resId : resIds) {
            // A stored 0 counts as not loaded, so an id whose load returned 0 is tried again on
            // the next call.
            if (resId != null && loaded.get(resId, 0) == 0) {
                // Priority 1 is passed as SoundPool.load's priority argument.
                loaded.put(resId, soundPool.load(context, resId, 1));
            }
        }
    }
}
