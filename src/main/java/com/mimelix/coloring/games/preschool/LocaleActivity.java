package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocaleActivity extends AppCompatActivity {
    /**
     * Function override on activity startup, sets language for activity based on the
     * language saved in the app preferences.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreference sharedPrefes = new SharedPreference("name_sound", "key_sound");
        String lang = sharedPrefes.getLocale(newBase);
        if (lang == null || lang.isEmpty()) {
            //no language saved, fall back to English
            lang = "en";
        }
        Locale locale = new Locale(lang);
        // This changes the process-wide default locale, not just this activity's, so formatting
        // elsewhere in the app follows it too.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The copied configuration keeps every other setting and only swaps the locale used for
        // resources.
        Context context = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(context);
    }
}
