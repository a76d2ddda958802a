/*
 * Lists the pictures saved in the private gallery directory as a three-column grid, newest first.
 * onResume reloads the files list every time, and GalleryAdapter reads that same list, so a grid
 * position is always an index into it. A tap passes that file's absolute path to ShareUrArt in the
 * "BitmapImage" extra. Thumbnails are decoded at a quarter scale on each getView call.
 */
package com.mimelix.coloring.games.preschool;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.mimelix.coloring.games.preschool.databinding.ActivityGalleryBinding;
import com.mimelix.coloring.games.preschool.databinding.GalleryItemBinding;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The saved art (the files CapturePhotoUtils wrote into getDir("gallery")), newest first. A tap
 * opens the picture in ShareUrArt.
 */
public class GalleryActivity extends AppCompatActivity {
    private ActivityGalleryBinding binding;
    /**
     * Shared by the adapter and the click listener. Whoever changes it must call
     * notifyDataSetChanged, or the grid keeps indexing stale positions.
     */
    private final List<File> files = new ArrayList<>();
    private GalleryAdapter adapter;
    private MyMediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before inflation so the layout's strings use the saved language. It also sets
        // TTF_PATH before that path is read below.
        new MyLocale().setUpLocale(this);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaPlayer = new MyMediaPlayer(this);
        Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
        binding.heading.setTypeface(tf);
        binding.emptyMsg.setTypeface(tf);

        adapter = new GalleryAdapter();
        binding.PhoneImageGrid.setAdapter(adapter);
        // position indexes files directly, which holds because the adapter's getItem uses the same
        // list in the same order.
        binding.PhoneImageGrid.setOnItemClickListener((parent, view, position, id) -> {
            mediaPlayer.playClickSound();
            Intent intent = new Intent(GalleryActivity.this, ShareUrArt.class);
            intent.putExtra("BitmapImage", files.get(position).getAbsolutePath());
            startActivity(intent);
        });
        binding.back.setOnClickListener(v -> {
            mediaPlayer.playClickSound();
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        // Reloaded on every return, since ShareUrArt may have deleted a picture.
        loadFiles();
    }

    private void loadFiles() {
        files.clear();
        // listFiles returns null when the directory can't be listed, and that case is treated as
        // an empty gallery.
        File[] saved = getDir("gallery", Context.MODE_PRIVATE).listFiles();
        if (saved != null) {
            // The comparator is descending because f2 is compared before f1. A file modified at
            // 2000 ms sorts ahead of one modified at 1000 ms. Long.compare avoids the overflow
            // that subtracting two longs into an int could cause.
            Arrays.sort(saved, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
            files.addAll(Arrays.asList(saved));
        }
        adapter.notifyDataSetChanged();
        // The empty message shows only when no file was found, so it reappears after the last
        // picture is deleted.
        binding.emptyMsg.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class GalleryAdapter extends BaseAdapter {
        // Three square cells across the screen.
        private final int cellSize = DisplayManager.getScreenWidth(GalleryActivity.this) / 3;

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            GalleryItemBinding item = convertView == null
                    ? GalleryItemBinding.inflate(getLayoutInflater(), parent, false)
                    : GalleryItemBinding.bind(convertView);
            // Only the height is set to cellSize; the width comes from the grid column.
            item.getRoot().setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 keeps every fourth pixel in each direction, so 1/16 of the pixels
            // are kept. For example, a 1080x1920 picture decodes as 270x480.
            options.inSampleSize = 4;
            item.thumbImage.setImageBitmap(BitmapFactory.decodeFile(files.get(position).getAbsolutePath(), options));
            return item.getRoot();
        }
    }
}
