/*
 * Settings loads the saved sound and music flags into MyConstant, finds the saved language's index
 * in LANG_CODES, and draws the screen. One onClick handles every button by view id. A toggle flips
 * its global flag, saves it and redraws. prev and next wrap around the language list, and
 * changeLanguage stores the font, the index and the code before applying the locale. TTF_PATH is
 * static and is read by other screens when they load their font.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mimelix.coloring.games.preschool.databinding.ActivitySettingsBinding;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

/**
 * Settings: sound and music on/off, the app's language (back/next through the languages of the
 * first-run language dialog), more apps, share, rate and close.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Font asset for the current language; MyLocale.updateTTF sets it.
     */
    public static String TTF_PATH = "fonts/english.ttf";

    // Same codes and order (index 0 to 9) as MainActivity's language dialog.
    private static final String[] LANG_CODES = {"en", "es", "pt", "de", "it", "fr", "ru", "in", "vi", "ms"};
    /**
     * Parallel to LANG_CODES and the same length, because showSettings indexes it with langIndex.
     */
    private static final String[] LANG_NAMES = {"English", "Espa\u00f1ol", "Portugu\u00eas", "Deutsch", "Italiano",
            "Fran\u00e7ais", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "Indonesia", "Ti\u1ebfng Vi\u1ec7t", "Melayu"};

    private ActivitySettingsBinding binding;
    private SharedPreference sharedPreference;
    private MyMediaPlayer mediaPlayer;
    /**
     * Stays 0, which is English, when the saved code is not in LANG_CODES.
     */
    private int langIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before inflation so this layout's strings use the saved language. It also sets
        // TTF_PATH, which showSettings reads.
        new MyLocale().setUpLocale(this);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreference = new SharedPreference("pref_name", "pref_key");
        mediaPlayer = new MyMediaPlayer(this);
        // Loaded into the MyConstant globals that other screens read, so every screen follows the
        // saved choice.
        MyConstant.SOUND_SETTING = sharedPreference.getSettingSound(this);
        MyConstant.MUSIC_SETTING = sharedPreference.getSettingMusic(this);

        String locale = sharedPreference.getLocale(this);
        // There is no break, so the last match wins. The codes are distinct, so at most one
        // matches anyway.
        for (int i = 0; i < LANG_CODES.length; i++) {
            if (LANG_CODES[i].equals(locale)) {
                langIndex = i;
            }
        }
        showSettings();

        binding.switchSound.setOnClickListener(this);
        binding.switchMusic.setOnClickListener(this);
        binding.prev.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.MoreApps.setOnClickListener(this);
        binding.Share.setOnClickListener(this);
        binding.rate.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onClick(View v) {
        mediaPlayer.playClickSound();
        int id = v.getId();
        if (id == R.id.switch_sound) {
            // Flips the global flag, saves it, then redraws so the switch and the icon match the
            // new value.
            MyConstant.SOUND_SETTING = !MyConstant.SOUND_SETTING;
            sharedPreference.saveSettingSound(this, MyConstant.SOUND_SETTING);
            showSettings();
        } else if (id == R.id.switch_music) {
            MyConstant.MUSIC_SETTING = !MyConstant.MUSIC_SETTING;
            sharedPreference.saveSettingMusic(this, MyConstant.MUSIC_SETTING);
            showSettings();
        } else if (id == R.id.prev) {
            // Going back from index 0 wraps to the last index, 9.
            changeLanguage(langIndex == 0 ? LANG_CODES.length - 1 : langIndex - 1);
        } else if (id == R.id.next) {
            // Going forward from index 9 gives (9 + 1) % 10 = 0, which wraps to English.
            changeLanguage((langIndex + 1) % LANG_CODES.length);
        } else if (id == R.id.MoreApps) {
            RedirectManager.moreApps(this, "SettingsScreen");
        } else if (id == R.id.Share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The store link is built from this app's package name, so it follows whatever package
            // the app is installed under.
            intent.putExtra(Intent.EXTRA_TEXT, "Try this awesome coloring game: https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, "Share"));
        } else if (id == R.id.rate) {
            RedirectManager.rateUs(this);
        } else if (id == R.id.close) {
            finish();
        }
    }

    // Saves the language with its font and index, and applies it.
    private void changeLanguage(int index) {
        langIndex = index;
        String lang = LANG_CODES[index];
        // The font is switched before showSettings, so txtLang is drawn in the new language's
        // font. For example, choosing "ru" selects the Cyrillic font.
        MyLocale.updateTTF(lang);
        SharedPreference.saveIndexLang(this, index);
        // Saves the code and updates the resource configuration. Views that are already inflated
        // keep the text they were given.
        new MyLocale().setLanguage(this, lang);
        showSettings();
    }

    // Toggles and icons show whether sound and music are on; the language in its own font.
    private void showSettings() {
        binding.switchSound.setChecked(MyConstant.SOUND_SETTING);
        binding.switchMusic.setChecked(MyConstant.MUSIC_SETTING);
        // An alpha of 0.4 dims the icon of whichever setting is off.
        binding.icSound.setAlpha(MyConstant.SOUND_SETTING ? 1f : 0.4f);
        binding.icMusic.setAlpha(MyConstant.MUSIC_SETTING ? 1f : 0.4f);
        // The font is loaded from TTF_PATH on every call, so it always reflects the last
        // updateTTF.
        Typeface tf = Typeface.createFromAsset(getAssets(), TTF_PATH);
        binding.txtLang.setTypeface(tf);
        binding.tvSound.setTypeface(tf);
        binding.tvMusic.setTypeface(tf);
        binding.txtLang.setText(LANG_NAMES[langIndex]);
    }
}
