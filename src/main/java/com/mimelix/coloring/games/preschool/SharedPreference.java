/*
 * The static and instance accessors both go through values(context), so an instance's constructor
 * arguments only affect getValue and save. Each write uses apply: the new value is readable in the
 * same process at once, and it reaches disk in the background. When a key has never been written,
 * reads fall back to fixed defaults. The language defaults to "en", the first-time and tutorial
 * flags to true, sound and music to the MyConstant defaults, and counters and times to 0.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper over SharedPreferences. getValue/save keep an int under this instance's own file and
 * key. Every named value lives in one fixed file (VALUES_FILE) under a fixed key, whatever
 * arguments the instance was built with, so a value written through one instance is read through
 * any other.
 */
public class SharedPreference {
    /**
     * Renaming this file would leave every stored value behind under the old name.
     */
    private static final String VALUES_FILE = "shared_values";

    /**
     * These key strings are stored on the device, so changing one makes its saved value
     * unreadable.
     */
    private static final String KEY_BUY_CHOISE = "buy_choise";
    private static final String KEY_PLAY_PASS = "play_pass";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_INDEX_LANG = "index_lang";
    private static final String KEY_FIRST_TIME = "setting_first_time";
    private static final String KEY_SOUND = "setting_sound";
    private static final String KEY_MUSIC = "setting_music";
    private static final String KEY_RATE_COMPLETED = "rate_dialog_completed";
    private static final String KEY_RATE_LAST_SHOWN = "rate_last_shown_time";
    private static final String KEY_PERMISSION_NEVER = "storage_permission_never";
    private static final String KEY_LEARN_DRAW_TUTORIAL = "show_learn_draw_tutorial";
    private static final String KEY_ANO_UID = "ano_uid";
    private static final String KEY_DIALOG_NO_SHOW = "dialog_no_show";
    private static final String KEY_IMAGE_NAME = "image_name";
    private static final String KEY_GAMES_UNLOCKED = "games_unlocked";
    private static final String KEY_ACTIVITY_COMPLETION = "activity_completion_count";
    private static final String KEY_TOTAL_COMPLETION = "total_completion_count";
    private static final String KEY_IAP_DISMISS_COUNT = "iap_dismiss_count";
    private static final String KEY_IAP_DISMISS_TIME = "iap_last_dismiss_time";

    /**
     * Used only by getValue and save.
     */
    private final String prefName;
    private final String key;

    public SharedPreference(String prefName, String key) {
        this.prefName = prefName;
        this.key = key;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app. Fetching it on each call is cheap,
     * because the platform returns the same cached instance for a given name.
     */
    private static SharedPreferences values(Context context) {
        return context.getSharedPreferences(VALUES_FILE, Context.MODE_PRIVATE);
    }

    // Per instance: an int under this instance's file and key, 0 when never saved.
    public int getValue(Context context) {
        // A never-saved value reads as 0, which is the same as a saved 0.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public void save(Context context, int value) {
        // apply updates the in-memory copy before returning, so a getValue right after sees the
        // new value.
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    // Purchases: above 0 means bought.
    public static int getBuyChoise(Context context) {
        return values(context).getInt(KEY_BUY_CHOISE, 0);
    }

    public static void setBuyChoise(Context context, int value) {
        values(context).edit().putInt(KEY_BUY_CHOISE, value).apply();
    }

    public static int getPlayPass(Context context) {
        return values(context).getInt(KEY_PLAY_PASS, 0);
    }

    public static void setPlayPass(Context context, int value) {
        values(context).edit().putInt(KEY_PLAY_PASS, value).apply();
    }

    // Language
    public String getLocale(Context context) {
        // "en" is the default. MyLocale also treats a null or empty result as English.
        return values(context).getString(KEY_LOCALE, "en");
    }

    public void saveLocale(Context context, String locale) {
        values(context).edit().putString(KEY_LOCALE, locale).apply();
    }

    public static void saveIndexLang(Context context, int index) {
        values(context).edit().putInt(KEY_INDEX_LANG, index).apply();
    }

    // Settings
    public boolean getSettingFirstTime(Context context) {
        // Reads true until saveSettingFirstTime(false) is called.
        return values(context).getBoolean(KEY_FIRST_TIME, true);
    }

    public void saveSettingFirstTime(Context context, boolean firstTime) {
        values(context).edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }

    public boolean getSettingSound(Context context) {
        // Falls back to MyConstant.SOUND_ON until the user toggles sound in settings.
        return values(context).getBoolean(KEY_SOUND, MyConstant.SOUND_ON);
    }

    public void saveSettingSound(Context context, boolean sound) {
        values(context).edit().putBoolean(KEY_SOUND, sound).apply();
    }

    public boolean getSettingMusic(Context context) {
        // Falls back to MyConstant.MUSIC_ON until the user toggles music in settings.
        return values(context).getBoolean(KEY_MUSIC, MyConstant.MUSIC_ON);
    }

    public void saveSettingMusic(Context context, boolean music) {
        values(context).edit().putBoolean(KEY_MUSIC, music).apply();
    }

    // Rating
    public static boolean getRateDialogCompleted(Context context) {
        return values(context).getBoolean(KEY_RATE_COMPLETED, false);
    }

    public static void saveRateDialogCompleted(Context context, boolean completed) {
        values(context).edit().putBoolean(KEY_RATE_COMPLETED, completed).apply();
    }

    // 0 when no time was saved yet.
    public long getRateLastShownTime(Context context) {
        // Stored in milliseconds, so a caller comparing it against the current time should pass
        // System.currentTimeMillis-style values.
        return values(context).getLong(KEY_RATE_LAST_SHOWN, 0L);
    }

    public void saveRateLastShownTime(Context context, long timeMs) {
        values(context).edit().putLong(KEY_RATE_LAST_SHOWN, timeMs).apply();
    }

    // Storage permission refused with "never ask again".
    public boolean getStoragePermissionNever(Context context) {
        return values(context).getBoolean(KEY_PERMISSION_NEVER, false);
    }

    public void saveStoragePermissionNever(Context context, boolean never) {
        values(context).edit().putBoolean(KEY_PERMISSION_NEVER, never).apply();
    }

    public boolean getShowLearnDrawTutorial(Context context) {
        // Reads true until the tutorial flag is saved as false.
        return values(context).getBoolean(KEY_LEARN_DRAW_TUTORIAL, true);
    }

    public void saveShowLearnDrawTutorial(Context context, boolean show) {
        values(context).edit().putBoolean(KEY_LEARN_DRAW_TUTORIAL, show).apply();
    }

    // Anonymous sign-in user id, "" when none.
    public String getAnoUID(Context context) {
        return values(context).getString(KEY_ANO_UID, "");
    }

    public void saveAnoUID(Context context, String uid) {
        values(context).edit().putString(KEY_ANO_UID, uid).apply();
    }

    // The promotion dialog's "never show again".
    public boolean getDialogNoShow(Context context) {
        return values(context).getBoolean(KEY_DIALOG_NO_SHOW, false);
    }

    public void setDialogNoShow(Context context, boolean noShow) {
        values(context).edit().putBoolean(KEY_DIALOG_NO_SHOW, noShow).apply();
    }

    public String getImageName(Context context) {
        return values(context).getString(KEY_IMAGE_NAME, "");
    }

    public boolean getGamesUnlocked(Context context) {
        return values(context).getBoolean(KEY_GAMES_UNLOCKED, false);
    }

    public void saveGamesUnlocked(Context context, boolean unlocked) {
        values(context).edit().putBoolean(KEY_GAMES_UNLOCKED, unlocked).apply();
    }

    // Completed pictures: the rate counter (reset by the rate prompt) and the running total.
    public static int getActivityCompletionCount(Context context) {
        return values(context).getInt(KEY_ACTIVITY_COMPLETION, 0);
    }

    public static void saveActivityCompletionCount(Context context, int count) {
        // The caller passes the whole new count; this method does not add to the stored one.
        values(context).edit().putInt(KEY_ACTIVITY_COMPLETION, count).apply();
    }

    public static int getTotalCompletionCount(Context context) {
        return values(context).getInt(KEY_TOTAL_COMPLETION, 0);
    }

    public static void saveTotalCompletionCount(Context context, int count) {
        // The caller passes the whole new total; this method does not add to the stored one.
        values(context).edit().putInt(KEY_TOTAL_COMPLETION, count).apply();
    }

    // IAP screen dismissals: how many, and when the last one was.
    public static int getIapDismissCount(Context context) {
        return values(context).getInt(KEY_IAP_DISMISS_COUNT, 0);
    }

    public static long getIapLastDismissTime(Context context) {
        return values(context).getLong(KEY_IAP_DISMISS_TIME, 0L);
    }

    public static void saveIapDismissal(Context context, int count, long timeMs) {
        // Both values go in one edit and one apply, so the count and the time always change
        // together.
        values(context).edit().putInt(KEY_IAP_DISMISS_COUNT, count).putLong(KEY_IAP_DISMISS_TIME, timeMs).apply();
    }
}
