package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture as a PNG into the app's private gallery directory (getDir("gallery"), the
 * app_gallery folder that GalleryActivity and LandscapeGalleryActivity list).
 */
public class CapturePhotoUtils {
    /**
     * The last picture saved; null until one is.
     */
    public static File file;

    public static String insertImage(Context context, Bitmap bitmap) {
        return insertImage(context, bitmap, "");
    }

    /**
     * Names the file titlePrefix + the save time in ms (+ a counter if taken) + ".png". Returns
     * its absolute path, or null when there is no picture or it could not be written.
     */
    public static String insertImage(Context context, Bitmap bitmap, String titlePrefix) {
        if (bitmap == null) {
            return null;
        }
        File dir = context.getDir("gallery", Context.MODE_PRIVATE);
        String base = titlePrefix + System.currentTimeMillis();
        File out = new File(dir, base + ".png");
        for (int i = 1; out.exists(); i++) {
            out = new File(dir, base + "_" + i + ".png");
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            e.printStackTrace();
            out.delete();
            return null;
        }
        file = out;
        return out.getAbsolutePath();
    }
}
