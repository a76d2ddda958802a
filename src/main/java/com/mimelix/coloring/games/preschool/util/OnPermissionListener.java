package com.mimelix.coloring.games.preschool.util;

/**
 * Answers of PermissionRequest.requestPermissionWrite.
 */
public interface OnPermissionListener {

    /**
     * Below Android 10: the storage permission is not granted yet; the caller asks for it (or
     * shows its own dialog).
     */
    void onPermissionDialog(String[] permissions);

    /**
     * Below Android 10: the storage permission is granted.
     */
    void onLowerVersionPermission(String[] permissions);

    /**
     * Android 10 and later: the app's private storage needs no permission.
     */
    void onUpperVersionPermission(String[] permissions);
}
