/*
 * Runs in three steps: the caller shows the choice with showImagePickerOptions, starts this
 * activity with "image_picker_option" set to one of the request codes, and reads the returned Uri.
 * onCreate hands the request to another app, and onActivityResult turns that app's answer into
 * this screen's result. The camera target file is the only state kept between the two steps, and
 * onSaveInstanceState carries it across re-creation. resize writes copies into pickerDir, and
 * clearCache removes them.
 */
package com.mimelix.coloring.games.preschool.imageEditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;

import com.mimelix.coloring.games.preschool.databinding.ActivityImagePickerBinding;
import com.mimelix.coloring.games.preschool.databinding.DialogImagePickerBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Invisible screen that takes a picture from the camera (option 0) or the gallery app (option 1)
 * and returns its Uri in the "path" extra. With lock_aspect_ratio the picture is cut to
 * aspect_ratio_x : aspect_ratio_Y about its centre, and with set_bitmap_max_width_height it is
 * scaled down to fit max_width x max_height; such a picture is saved in the cache and that copy
 * is returned. When no app can take the picture, or the user backs out, the result is cancelled.
 */
public class ImagePickerActivity extends Activity {

    /**
     * The request codes are also the values expected in the "image_picker_option" extra.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 0;
    private static final int REQUEST_GALLERY_IMAGE = 1;
    /**
     * Passed to FileProvider.getUriForFile to build the Uri the camera app writes to.
     */
    private static final String AUTHORITY = "com.mimelix.coloring.games.preschool.fileprovider";

    // Where the camera writes its picture (through a FileProvider Uri).
    private File cameraFile;

    /**
     * The dialog calls exactly one of these, after it has been dismissed.
     */
    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();

        void onCancelSelected();
    }

    /** Shows the camera / gallery / close choice over the caller's screen. */
    public static void showImagePickerOptions(Context context, PickerOptionListener listener) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        DialogImagePickerBinding binding = DialogImagePickerBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Back does not close the dialog, so the user has to choose one of its three buttons.
        dialog.setCancelable(false);
        binding.camera.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onTakeCameraSelected();
        });
        binding.gallery.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onChooseGallerySelected();
        });
        binding.close.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancelSelected();
        });
        dialog.show();
    }

    /** Deletes the pictures this screen left in the cache. */
    public static void clearCache(Context context) {
        // listFiles returns null if the directory can't be listed. A failed delete is ignored.
        File[] files = pickerDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    // Inside the FileProvider's cache-path "images/".
    private static File pickerDir(Context context) {
        File dir = new File(context.getCacheDir(), "images/picker");
        // Created on every call, so new files always have a parent. The result of mkdirs is not
        // checked.
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityImagePickerBinding.inflate(getLayoutInflater()).getRoot());
        // After re-creation the camera or gallery request is still pending, so nothing is launched
        // again. Only the camera file is restored, so onActivityResult can read it.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("camera_file");
            if (path != null) {
                cameraFile = new File(path);
            }
            return;
        }
        // Any other value, including a missing extra (-1), opens the gallery.
        if (getIntent().getIntExtra("image_picker_option", -1) == REQUEST_IMAGE_CAPTURE) {
            cameraFile = new File(pickerDir(this), "camera_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, AUTHORITY, cameraFile));
            // Lets the camera app write through the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            launch(intent, REQUEST_IMAGE_CAPTURE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            launch(intent, REQUEST_GALLERY_IMAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("camera_file", cameraFile.getPath());
        }
    }

    private void launch(Intent intent, int requestCode) {
        // Cancels instead of starting an intent that no installed app can handle.
        if (intent.resolveActivity(getPackageManager()) == null) {
            cancel();
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, the picture is read from cameraFile and the returned data is ignored.
        // For the gallery, a null data or Uri counts as a failure.
        Uri uri = requestCode == REQUEST_IMAGE_CAPTURE ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            cancel();
            return;
        }
        Intent extras = getIntent();
        int ratioX = extras.getIntExtra("aspect_ratio_x", 0);
        int ratioY = extras.getIntExtra("aspect_ratio_Y", 0);
        // Requiring both ratios to be positive keeps the divisions in resize away from zero.
        boolean crop = extras.getBooleanExtra("lock_aspect_ratio", false) && ratioX > 0 && ratioY > 0;
        boolean limit = extras.getBooleanExtra("set_bitmap_max_width_height", false);
        if (crop || limit) {
            try {
                uri = resize(uri, crop, ratioX, ratioY, limit,
                        extras.getIntExtra("max_width", 0), extras.getIntExtra("max_height", 0));
            } catch (IOException e) {
                // A read or write error is handled like an unreadable picture, so the result is
                // cancelled.
                uri = null;
            }
            if (uri == null) {
                cancel();
                return;
            }
        }
        // This is the original Uri, unless a copy was made; then it is the copy's file Uri.
        setResult(RESULT_OK, new Intent().putExtra("path", uri));
        finish();
    }

    /** Returns the file Uri of the cut and scaled copy, or null when the picture can't be read. */
    private Uri resize(Uri uri, boolean crop, int ratioX, int ratioY, boolean limit, int maxWidth, int maxHeight)
            throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            return null;
        }
        if (crop) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // The widest ratioX : ratioY part that fits, about the centre.
            int cw = Math.min(w, h * ratioX / ratioY), ch = Math.min(h, w * ratioY / ratioX);
            // Math.max keeps each side at least 1 when a very uneven ratio rounds a side down to
            // 0.
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        }
        // Only scales down, never up. A max size of zero or less turns scaling off.
        if (limit && maxWidth > 0 && maxHeight > 0
                && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            // For example, 3000x3000 with max 1024x768 gives scale = min(0.341, 0.256) = 0.256, so
            // the copy is 768x768.
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File out = new File(pickerDir(this), "picked_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Always saved as a JPEG at quality 90, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return Uri.fromFile(out);
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
