package com.mimelix.coloring.games.preschool.firebase;

/**
 * Told once the remote config values are in MyConstant.
 */
public interface ConfigListener {
    void onDataLoad();
}
