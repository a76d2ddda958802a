/*
 * Shows the captured drawing in customView with a horizontal strip of thumbnails below it. The
 * strip is refilled with either frames or filters by loadFrame or loadFilter, which share the one
 * resourceIds list. A tap on a thumbnail decodes that drawable onto the picture. Saving copies the
 * view's drawing cache to the gallery. Leaving finishes both this screen and the drawing screen
 * under it; the save button then asks for an interstitial, while home and done open ShareUrArt
 * instead. Share and delete share a one-second debounce.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.ShareUrArt;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.adapter.FilterAdapter;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.databinding.ActivityDraw2Binding;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * After the tick: the finished picture (MyConstant.myart) in a FilterView with frames and
 * filters, then save, share, start again or leave. LandscapeDrawActivity2 is its landscape twin.
 */
public class DrawActivity2 extends Activity implements View.OnClickListener {

    ActivityDraw2Binding binding;
    FilterAdapter filterAdapter;
    /** Resource ids of the panel shown; 0 at position 0 is "none". */
    ArrayList<Integer> resourceIds = new ArrayList<>();
    MyMediaPlayer soundPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    /**
     * Debounce for share and delete: false for one second after either is used.
     */
    boolean clickEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDraw2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The listener does nothing; the call only builds the shared interstitial cache that
        // redirectToList later shows from. createAd does nothing unless MyConstant.ISGG is set and
        // the app is not bought.
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override public void OnLoad() {}
            @Override public void OnFailed() {}
            @Override public void OnClose() {}
        }, MyConstant.ISGG);

        soundPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);

        for (View v : new View[]{binding.back, binding.home, binding.frame, binding.filter,
                binding.share, binding.save, binding.delete, binding.done}) {
            v.setOnClickListener(this);
        }
        // Stickers are placed on the drawing screen; this one has none to offer.
        binding.sticker.setVisibility(View.GONE);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The picture is set before loadFrame, so the strip opens on frames over the bare picture.
        binding.customView.setPicture(MyConstant.myart);
        loadFrame();

        // A buy choice above zero means the full version is owned, so no banner.
        if (SharedPreference.getBuyChoise(this) > 0) {
            binding.adViewTop.setVisibility(View.GONE);
        } else {
            new BannerAd(this).SetAD(binding.adViewTop, MyConstant.ISGG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the drawing screen to go on colouring.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The pop animation and click sound play on every tap, even while the debounce blocks the
        // action.
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
        soundPlayer.playClickSound();
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.home || id == R.id.done) {
            saveAndShow();
        } else if (id == R.id.frame) {
            loadFrame();
        } else if (id == R.id.filter) {
            loadFilter();
        } else if (id == R.id.share) {
            if (clickEnabled) { disableClick(); sharePicture(); }
        } else if (id == R.id.save) {
            // The path is not used here; saving is followed by closing both screens and the
            // interstitial.
            savePicture();
            redirectToList();
        } else if (id == R.id.delete) {
            if (clickEnabled) { disableClick(); createNewPageDialog(); }
        }
    }

    private void disableClick() {
        clickEnabled = false;
        // Every caller checks clickEnabled first, so at most one re-enable is pending at a time.
        new Handler(Looper.getMainLooper()).postDelayed(() -> clickEnabled = true, 1000);
    }

    /** Saves what the view shows into the gallery (CapturePhotoUtils); returns the file's path. */
    private String savePicture() {
        soundPlayer.playSound(R.raw.camera_click);
        // Destroying the old cache first makes getDrawingCache capture the view as it is now, with
        // the current frame and filter.
        binding.customView.destroyDrawingCache();
        binding.customView.setDrawingCacheEnabled(true);
        String path = CapturePhotoUtils.insertImage(this, binding.customView.getDrawingCache());
        // A 200 ms flash over clickFrame, from opaque to clear, as camera feedback.
        AlphaAnimation flash = new AlphaAnimation(1.0f, 0.0f);
        flash.setDuration(200);
        binding.clickFrame.startAnimation(flash);
        return path;
    }

    /** Saves the picture and shows it in ShareUrArt; back from there goes to the list. */
    private void saveAndShow() {
        String path = savePicture();
        // When the gallery insert gives no path, ShareUrArt is skipped, but both screens still
        // close.
        if (path != null) {
            Intent intent = new Intent(this, ShareUrArt.class);
            intent.putExtra("BitmapImage", path);
            startActivity(intent);
        }
        closeDrawingScreens();
    }

    /** Closes the drawing screen under this one as well, so leaving goes past both. */
    private void closeDrawingScreens() {
        Activity da;
        // The drawing screen's static reference is finished only when it is set.
        if ((da = DrawActivity.drawActivity) != null) {
            da.finish();
        }
        finish();
    }

    private void redirectToList() {
        closeDrawingScreens();
        // showInterstitial itself checks the store build, the buy state and that a cache exists.
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }

    private void sharePicture() {
        // The file name never changes, so each share overwrites the last image.
        File imgDir = new File(getCacheDir(), "images");
        try {
            binding.customView.destroyDrawingCache();
            binding.customView.setDrawingCacheEnabled(true);
            imgDir.mkdirs();
            // The stream is closed by try-with-resources; PNG is lossless, so the 100 quality has
            // no effect.
            try (FileOutputStream out = new FileOutputStream(new File(imgDir, "image.png"))) {
                binding.customView.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing ends the share with nothing sent.
            return;
        }
        // The authority string must match a FileProvider the app declares, or getUriForFile
        // throws.
        Uri photoURI = FileProvider.getUriForFile(this,
                "com.mimelix.coloring.games.preschool.fileprovider", new File(imgDir, "image.png"));
        Intent share = new Intent(Intent.ACTION_SEND);
        // The receiving app gets read access to this one content URI only through this flag.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setDataAndType(photoURI, getContentResolver().getType(photoURI));
        share.putExtra(Intent.EXTRA_TEXT, "Checkout my amazing art with this awesome app: "
                + "https://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, photoURI);
        startActivity(Intent.createChooser(share, "Choose an app"));
    }

    /** Asks, then takes the picture back to its bare state (no frame, no filter). */
    public void createNewPageDialog() {
        // The dialog is the screen width less a ninth, and its height is that width plus an
        // eighth. Example: 1080 px gives 960 by 1080.
        int width = DisplayManager.getScreenWidth(this);
        width = width - width / 9;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width + width / 8);
        params.gravity = Gravity.CENTER;
        Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.setContentView(R.layout.dialog_save_delete);
        // Only yes or no close the dialog.
        dialog.setCancelable(false);
        ((ConstraintLayout) dialog.findViewById(R.id.bg_dialog)).setLayoutParams(params);
        TextView msg = dialog.findViewById(R.id.msg);
        msg.setTypeface(Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH));
        msg.setText(getString(R.string.clear));
        ((ImageView) dialog.findViewById(R.id.picture)).setImageResource(R.drawable.img_delete);
        dialog.findViewById(R.id.yes).setOnClickListener(v -> {
            soundPlayer.playSound(R.raw.click);
            dialog.dismiss();
            // The view goes back to MyConstant.myart, and the strip's thumbnails are redrawn from
            // it too.
            binding.customView.reset(MyConstant.myart);
            filterAdapter.setPicture(MyConstant.myart);
        });
        dialog.findViewById(R.id.no).setOnClickListener(v -> {
            soundPlayer.playSound(R.raw.click);
            dialog.dismiss();
        });
        // The window is unfocusable while it appears; the system bars are hidden again before
        // focus is given back just below.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        RemoveBackButton.hideBackButtonBar(this);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void setUpAdapter(FilterAdapter.OnItemClickListener listener) {
        // A new adapter is built over the same resourceIds list each time the strip switches.
        filterAdapter = new FilterAdapter(this, resourceIds);
        binding.recyclerView.setAdapter(filterAdapter);
        filterAdapter.setPicture(MyConstant.myart);
        // Thumbnails get a white ground.
        filterAdapter.setBgColor(Color.WHITE);
        filterAdapter.addOnItemClickListener(listener);
    }

    /** The frames are the drawables landscape_frame_1, _2, ... (the same set as the landscape twin). */
    private void loadFrame() {
        resourceIds.clear();
        resourceIds.add(0);
        int resId;
        // getIdentifier returns 0 for a missing name, so the loop stops at the first frame number
        // that doesn't exist. Example: with landscape_frame_1 to _5 the list is 0 then five ids,
        // six entries.
        for (int i = 1; (resId = getResources().getIdentifier("landscape_frame_" + i, "drawable", getPackageName())) != 0; i++) {
            resourceIds.add(resId);
        }
        // The drawable is decoded on each tap; position 0 passes null, which removes the frame.
        setUpAdapter(pos -> binding.customView.setFrame(pos == 0 ? null
                : BitmapFactory.decodeResource(getResources(), resourceIds.get(pos))));
    }

    private void loadFilter() {
        resourceIds.clear();
        resourceIds.add(0);
        // Twenty textures, txtr1 to txtr20, so position n in the strip is texture n.
        for (int i = 1; i <= 20; i++) {
            resourceIds.add(getResources().getIdentifier("txtr" + i, "drawable", getPackageName()));
        }
        setUpAdapter(pos -> binding.customView.setFilter(pos == 0 ? null
                : BitmapFactory.decodeResource(getResources(), resourceIds.get(pos))));
    }
}
