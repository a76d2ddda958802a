package com.mimelix.coloring.games.preschool.util;

/**
 * Buttons of the storage permission panel (PermissionDialogUtil).
 */
public interface PermissionDialogListener {

    void onClose();

    void privacyPolicy();

    void retryClick();

    void retryLongClick();
}
