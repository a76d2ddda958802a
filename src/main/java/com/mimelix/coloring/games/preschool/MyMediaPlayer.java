/*
 * Plays short sound effects through one SoundPool. Each raw resource is loaded lazily on first use
 * and played once its load finishes. playSound maps a resource id to a sample id in soundIds; a
 * first call starts the load and marks the sample pending. The load-complete listener marks
 * successful samples ready and plays any that were pending. The random helpers build a resource
 * name from a prefix and a number, look it up by name and pass the id to playSound, while
 * lastStream lets StopMp stop the latest stream.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.Random;

public class MyMediaPlayer {
    private static final String TAG = "MyMediaPlayer";

    private final Context context;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();
    private final SparseBooleanArray ready = new SparseBooleanArray();   // sampleId -> loaded OK
    private final SparseBooleanArray pending = new SparseBooleanArray(); // play once ready
    private final Random random = new Random();
    /**
     * Stream id from the latest play call; 0 means nothing to stop, either because nothing played,
     * play failed, or StopMp already ran.
     */
    private int lastStream = 0;

    public MyMediaPlayer(Context context) {
        // Resources, the package name and the audio service are all read through this application
        // context.
        this.context = context.getApplicationContext();

        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // At most four streams sound at once in this pool.
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(attrs)
                .build();

        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            Log.d(TAG, "onLoadComplete sampleId="+sampleId+" status="+status);
            // A status of 0 means the load succeeded; only then is the sample marked ready, and a
            // queued request is played once and removed from pending.
            if (status == 0) {
                ready.put(sampleId, true);
                if (pending.get(sampleId)) {
                    pending.delete(sampleId);
                    // Full volume on both channels, priority 1, no loop, and rate 1.18, so
                    // playback runs slightly faster and higher than recorded.
                    lastStream = pool.play(sampleId, 1f, 1f, 1, 0, 1.18f);
                    Log.d(TAG, "play(pending) stream="+lastStream);
                    if (lastStream == 0) {
                        Log.e(TAG, "PLAY RETURNED 0 (pending) sampleId="+sampleId);
                    }
                }
            } else {
                Log.e(TAG, "LOAD FAILED sampleId="+sampleId+" status="+status);
            }
        });
    }

    /**
     * Only the most recent stream is tracked, so earlier overlapping streams keep playing.
     */
    public void StopMp() {
        if (lastStream != 0) {
            soundPool.stop(lastStream);
            lastStream = 0;
        }
    }

    public String getRandomColorSound() {
        // Returns a name only and plays nothing; nextInt(15) gives 0 to 14, so names run from
        // colortouch1 to colortouch15.
        return "colortouch" + (random.nextInt(15) + 1);
    }

    public String getRandomMonsterSound() {
        return "monstertouch" + (random.nextInt(3) + 1);
    }

    public String getRandomSelectArtSound() {
        return "art" + (random.nextInt(8) + 1);
    }

    public void playClickSound() {
        // Stopping first cuts off the previous sound before the click.
        StopMp();
        playSound(R.raw.click);
    }

    public void playColorRandomSound() {
        playRandom("colortouch", 15);
    }

    public void playMonsterRandomSound() {
        playRandom("monstertouch", 3);
    }

    public void playSelectArtRandomSound() {
        playRandom("art", 8);
    }

    private void playRandom(String prefix, int count) {
        // Index runs from 1 to count; for example prefix "art" with count 8 yields art1 to art8.
        int idx = random.nextInt(count) + 1;
        String name = prefix + idx;
        int rid = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        // getIdentifier returns 0 when no raw resource has that name, and then nothing plays.
        if (rid != 0) playSound(rid);
    }

    public void playSound(int resId) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String resName = context.getResources().getResourceEntryName(resId);
        Log.d(TAG, "playSound res="+resName
                +" SOUND_SETTING="+MyConstant.SOUND_SETTING+" (ON="+MyConstant.SOUND_ON+")"
                +" musicVol="+am.getStreamVolume(AudioManager.STREAM_MUSIC)+"/"
                +am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                +" ringerMode="+am.getRingerMode()); // 2=normal,1=vibrate,0=silent

        // Every play request ends here when the sound setting is not on; nothing is loaded or
        // queued.
        if (MyConstant.SOUND_SETTING != MyConstant.SOUND_ON) {
            Log.w(TAG, "SKIPPED: sound setting is OFF");
            return;
        }

        // A default of 0 means this resource has no sample yet.
        int sid = soundIds.get(resId, 0);
        if (sid == 0) {
            // load returns the sample id at once while decoding continues in the background;
            // marking it pending lets the listener play it when ready. If load returns 0, the
            // stored 0 makes the next call try loading again.
            sid = soundPool.load(context, resId, 1);
            Log.d(TAG, "lazy load -> id="+sid);
            if (sid == 0) {
                Log.e(TAG, "load() returned 0");
            }
            soundIds.put(resId, sid);
            pending.put(sid, true);
        } else if (ready.get(sid)) {
            lastStream = soundPool.play(sid, 1f, 1f, 1, 0, 1.18f);
            Log.d(TAG, "play stream="+lastStream);
            if (lastStream == 0) {
                Log.e(TAG, "PLAY RETURNED 0 id="+sid);
            }
        } else {
            // The sample was loaded before, for example by preload, but has not reported success
            // yet, so the request waits for the listener.
            Log.w(TAG, "sample not ready yet, queued id="+sid);
            pending.put(sid, true);
        }
    }

    /**
     * Starts loads without marking them pending, so they finish silently and a later playSound can
     * play them immediately; resources that already have a sample are skipped.
     */
    public void preload(int... resIds) {
        for (int resId : resIds) {
            if (soundIds.get(resId, 0) == 0) {
                soundIds.put(resId, soundPool.load(context, resId, 1));
                Log.d(TAG, "preload res="+resId+" -> id="+soundIds.get(resId));
            }
        }
    }

    public void release() {
        Log.d(TAG, "release()");
        // After the pool is released, the maps are cleared, dropping every resource-to-sample
        // mapping and all ready and pending flags.
        soundPool.release();
        soundIds.clear();
        ready.clear();
        pending.clear();
    }

    public void speakApplause() {
        String[] applause = {
                "applause_excellent", "applause_greatjob", "applause_intelligent",
                "applause_terrific", "applause_youdid"
        };
        // Picks one of the five names with equal chance.
        String name = applause[random.nextInt(applause.length)];
        int rid = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (rid != 0) playSound(rid);
    }

    /**
     * The MediaPlayer argument is ignored; this stops the latest SoundPool stream.
     */
    public void StopMp(MediaPlayer mediaPlayer) {
        StopMp();
    }
}
