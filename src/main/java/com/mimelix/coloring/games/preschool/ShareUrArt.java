/*
 * Shows one saved picture, whose path arrives in the "BitmapImage" extra; the screen closes at
 * once if the extra is missing. Delete removes the file and closes, and GalleryActivity drops it
 * when it reloads on resume. Share copies the file to cache/images/image.png, turns the copy into
 * a content URI through the FileProvider, and sends it in an ACTION_SEND chooser with read
 * permission granted.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.mimelix.coloring.games.preschool.databinding.ActivityItemViewerBinding;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one saved picture (its path in the extra "BitmapImage"); share sends it to another app,
 * delete removes the file, and both delete and back close the screen.
 */
public class ShareUrArt extends AppCompatActivity {
    private ActivityItemViewerBinding binding;
    private MyMediaPlayer mediaPlayer;
    /**
     * Assigned only after the path check, and the listeners are set after that, so none of them
     * sees a null file.
     */
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaPlayer = new MyMediaPlayer(this);
        String path = getIntent().getStringExtra("BitmapImage");
        // The return stops the rest of onCreate from running with no path; finish alone would not
        // stop it.
        if (path == null) {
            finish();
            return;
        }
        picture = new File(path);
        binding.img.setImageBitmap(BitmapFactory.decodeFile(path));

        binding.back.setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            finish();
        });
        binding.delete.setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            // The result of delete is not checked, and the screen closes either way.
            picture.delete();
            finish();
        });
        binding.shareBtn.setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            sharePicture();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    // As LandscapeDrawActivity2 shares: a copy in cache/images/image.png, given out through the
    // FileProvider.
    private void sharePicture() {
        File imgDir = new File(getCacheDir(), "images");
        // mkdirs returns false when the folder already exists, which is fine here.
        imgDir.mkdirs();
        // The name is fixed, so each share overwrites the previous copy instead of filling the
        // cache.
        File copy = new File(imgDir, "image.png");
        // try-with-resources closes both streams even when the copy fails.
        try (InputStream in = new FileInputStream(picture); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // When the copy fails, nothing is shared and no chooser opens.
            return;
        }
        // The authority must match the FileProvider declared for this app, and the cache path must
        // be one that provider exposes.
        Uri photoURI = FileProvider.getUriForFile(this, "com.mimelix.coloring.games.preschool.fileprovider", copy);
        Intent share = new Intent(Intent.ACTION_SEND);
        // Without this grant, the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setDataAndType(photoURI, "image/png");
        share.putExtra(Intent.EXTRA_TEXT, "Checkout my amazing art with this awesome app: "
                + "https://play.google.com/store/apps/details?id=" + getPackageName());
        // Apps that take an attachment read the image from EXTRA_STREAM, not from the intent's
        // data.
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(Intent.createChooser(share, "Choose an app"));
    }
}
