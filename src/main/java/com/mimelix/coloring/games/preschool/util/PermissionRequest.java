package com.mimelix.coloring.games.preschool.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Tells its caller whether it may save a picture: from Android 10 (Q) no permission is needed;
 * below it WRITE_EXTERNAL_STORAGE must be granted.
 */
public class PermissionRequest {
    private final Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissionWrite(OnPermissionListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listener.onUpperVersionPermission(new String[0]);
            return;
        }
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            listener.onLowerVersionPermission(permissions);
        } else {
            listener.onPermissionDialog(permissions);
        }
    }
}
