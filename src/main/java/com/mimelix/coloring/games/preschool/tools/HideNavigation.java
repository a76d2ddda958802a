package com.mimelix.coloring.games.preschool.tools;

import android.app.Activity;

/**
 * Same job as RemoveBackButton, under the name the learn-to-draw screens use.
 */
public class HideNavigation {

    public static void hideBackButtonBar(Activity activity) {
        RemoveBackButton.hideBackButtonBar(activity);
    }
}
