package com.mimelix.coloring.games.preschool;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language saved in SharedPreference to an activity's resources, and points
 * SettingsActivity.TTF_PATH at the font that language is shown in.
 */
public class MyLocale {

    /**
     * Applies the saved language (English when none is saved) and its font.
     */
    public void setUpLocale(Activity activity) {
        String lang = new SharedPreference("pref_name", "pref_key").getLocale(activity);
        if (lang == null || lang.isEmpty()) {
            lang = "en";
        }
        updateTTF(lang);
        applyLocale(activity, lang);
    }

    /**
     * Saves the language and applies it to the activity's resources.
     */
    public void setLanguage(Activity activity, String lang) {
        new SharedPreference("pref_name", "pref_key").saveLocale(activity, lang);
        applyLocale(activity, lang);
    }

    // Russian uses its own Cyrillic font; every other language the English one.
    public static void updateTTF(String lang) {
        if ("ru".equals(lang)) {
            SettingsActivity.TTF_PATH = "fonts/Kremlin_Kourier_II_Bold.ttf";
        } else {
            SettingsActivity.TTF_PATH = "fonts/english.ttf";
        }
    }

    private void applyLocale(Activity activity, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
