/*
 * Holds an icon value, an Intent and a list id that are set once in the constructor and read
 * through getters.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Intent;

public class MenuItem {
    private int icon;
    private Intent intent;
    private int list_id;

    public MenuItem(int icon, Intent intent, int list_id) {
        this.icon = icon;
        this.intent = intent;
        this.list_id = list_id;
    }

    public int getIcon() {
        return icon;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getList_id() {
        return list_id;
    }
}
