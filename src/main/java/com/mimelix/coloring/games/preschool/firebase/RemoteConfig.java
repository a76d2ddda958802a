package com.mimelix.coloring.games.preschool.firebase;

import android.app.Activity;

import com.mimelix.coloring.games.preschool.MyConstant;

/**
 * Puts the remote config values into MyConstant, then tells the listener. Firebase Remote Config
 * is not served here, so the in-app defaults are what it sets: the review pop-up and the monster
 * game are switched on (the menu shows the monster button and the lockable games' locks), and
 * there is no ad config. The listener is called at once, on the caller's thread.
 */
public class RemoteConfig {

    public RemoteConfig(Activity activity, ConfigListener listener) {
        MyConstant.ShowReviewPopUp = true;
        MyConstant.ShowMonsterGame = true;
        MyConstant.remoteAdJson = "";
        if (listener != null) {
            listener.onDataLoad();
        }
    }
}
