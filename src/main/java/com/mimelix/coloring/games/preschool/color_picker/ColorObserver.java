package com.mimelix.coloring.games.preschool.color_picker;

/**
 * Told of each colour ColorPickerView picks; fromUser is true for a touch.
 */
public interface ColorObserver {
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
