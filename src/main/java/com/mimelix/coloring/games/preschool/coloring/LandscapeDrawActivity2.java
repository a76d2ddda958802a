/*
 * Lets the user finish a landscape artwork by laying a frame or a texture filter over it, then
 * save, share, clear it, or turn it into a jigsaw. Both panels share one list of drawable ids and
 * one horizontal RecyclerView. loadFrame and loadFilter each refill resourceIds and build a fresh
 * FilterAdapter whose click callback indexes that same list, so position 0 always removes the
 * overlay. Captures come from the FilterView drawing cache: saveAndShowCamera keeps the saved path
 * for the jigsaw button, while savePicture saves and leaves. Every button routes through onClick,
 * where share and clear are throttled by the shared clickEnabled flag.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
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
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.adapter.FilterAdapter;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.customView.FilterView;
import com.mimelix.coloring.games.preschool.jigsaw.JigsawPuzzleActivity;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class LandscapeDrawActivity2 extends Activity implements View.OnClickListener {

    /** Thumbnail aspect ratio for landscape filters (4:3). */
    private static final float THUMB_RATIO = 40f / 30f;
    private static final String TAG = "LandscapeDrawActivity2";
    /**
     * Assigned in the static block below; initFrameList appends 1, 2, 3 and so on to build names
     * such as landscape_frame_1.
     */
    private static final String FRAME_PREFIX;

    /** Stored path of the saved artwork — used by the Jigsaw button. */
    private String savedArtworkPath;


    static {
        FRAME_PREFIX = "landscape_frame_";
    }
    BannerAd bannerAd;
    View captureFlash;
    ImageView backButton, homeButton, frameButton, filterButton, shareButton, saveButton,
              deleteButton, doneButton;
    RecyclerView filterList;
    ImageView cameraPicture;
    View cameraPopup;
    FilterView filterView;
    FilterAdapter filterAdapter;
    /**
     * Holds boxed Integer drawable ids, with a 0 placeholder at index 0. Each new FilterAdapter
     * and its click callback read this list, so it must be refilled before setUpAdapter runs.
     */
    ArrayList resourceIds = new ArrayList();
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    MyMediaPlayer soundPlayer;
    FrameLayout topAdContainer;

    /**
     * Read by the share and delete branches of onClick; disableClick sets it false for one second.
     */
    boolean clickEnabled = true;


    private void animateClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Clearing first restarts the fade on rapid repeat captures; the flash view goes from opaque
     * to transparent over 200 ms.
     */
    private void captureAnim() {
        captureFlash.clearAnimation();
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(200);
        captureFlash.startAnimation(anim);
    }

    private void closeCameraPopup() {
        cameraPopup.clearAnimation();
        cameraPopup.setVisibility(View.GONE);
    }


    /**
     * Integer sizing example for a 1080 px wide screen: margin 120, dialogWidth 960, dialogHeight
     * 960 + 120 = 1080.
     */
    private Dialog createSaveDeleteDialog() {
        int screenWidth = DisplayManager.getScreenWidth(this);
        int margin = screenWidth / 9;
        int dialogWidth = screenWidth - margin;
        int dialogHeight = dialogWidth + (dialogWidth / 8);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.height = dialogHeight;
        layoutParams.width = dialogWidth;
        layoutParams.gravity = Gravity.CENTER;

        Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        // Shown not-focusable so that appearing does not pull focus before showImmersive hides the
        // system bars; showImmersive clears the flag afterwards.
        dialog
                .getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setContentView(R.layout.dialog_save_delete);
        ((ConstraintLayout) dialog.findViewById(R.id.bg_dialog))
                .setLayoutParams(layoutParams);
        ((TextView) dialog.findViewById(R.id.msg))
                .setTypeface(Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH));
        return dialog;
    }

    private void disableClick() {
        clickEnabled = false;
        // Posted to the main looper, so the flag is reset on the same UI thread that reads it in
        // onClick.
        new Handler(Looper.getMainLooper()).postDelayed(() -> clickEnabled = true, 1000);
    }

    /**
     * Produces 21 entries: the 0 placeholder followed by 20 texture drawables; loadFilter treats
     * position 0 as no filter.
     */
    private void initFilterList() {
        resourceIds.clear();
        resourceIds.add(0);
        resourceIds.add(R.drawable.txtr1);
        resourceIds.add(R.drawable.txtr2);
        resourceIds.add(R.drawable.txtr3);
        resourceIds.add(R.drawable.txtr4);
        resourceIds.add(R.drawable.txtr5);
        resourceIds.add(R.drawable.txtr6);
        resourceIds.add(R.drawable.txtr7);
        resourceIds.add(R.drawable.txtr8);
        resourceIds.add(R.drawable.txtr9);
        resourceIds.add(R.drawable.txtr10);
        resourceIds.add(R.drawable.txtr11);
        resourceIds.add(R.drawable.txtr12);
        resourceIds.add(R.drawable.txtr13);
        resourceIds.add(R.drawable.txtr14);
        resourceIds.add(R.drawable.txtr15);
        resourceIds.add(R.drawable.txtr16);
        resourceIds.add(R.drawable.txtr17);
        resourceIds.add(R.drawable.txtr18);
        resourceIds.add(R.drawable.txtr19);
        resourceIds.add(R.drawable.txtr20);
    }

    /**
     * Dynamic scan: probes drawable resources named
     * {@code landscape_frame_N} (N = 1, 2, 3, …) until a gap is found.
     */
    private void initFrameList() {
        resourceIds.clear();
        resourceIds.add(0); // 0 = "no frame" slot at position 0
        String pkg = getPackageName();
        int index = 1;
        while (true) {
            String resName = FRAME_PREFIX + index;
            int resId = getResources().getIdentifier(resName, "drawable", pkg);
            // getIdentifier returns 0 for an unknown name, so the first missing number ends the
            // scan. For example, if frames 1 to 5 exist and 6 does not, the list holds 6 entries
            // and any frame numbered after the gap is never reached.
            if (resId == 0) break;
            resourceIds.add(resId);
            index++;
        }
        // Subtracts the placeholder so the log counts real frames only.
        Log.d(TAG, "initFrameList: found " + (resourceIds.size() - 1) + " frames");
    }


    /**
     * Must run after setContentView, because every lookup here targets that layout. All eight
     * toolbar buttons, plus the camera popup's close and jigsaw buttons, go to onClick.
     */
    private void initIds() {
        this.filterView = (FilterView) findViewById(R.id.customView);
        this.filterList = (RecyclerView) findViewById(R.id.recyclerView);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.homeButton = (ImageView) findViewById(R.id.home);
        this.captureFlash = findViewById(R.id.clickFrame);
        this.frameButton = (ImageView) findViewById(R.id.frame);
        this.filterButton = (ImageView) findViewById(R.id.filter);
        this.shareButton = (ImageView) findViewById(R.id.share);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.deleteButton = (ImageView) findViewById(R.id.delete);
        this.doneButton = (ImageView) findViewById(R.id.done);
        this.backButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
        this.frameButton.setOnClickListener(this);
        this.filterButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        this.cameraPopup = findViewById(R.id.lay_camera);
        this.cameraPicture = (ImageView) findViewById(R.id.camera_picture);
        findViewById(R.id.close_camera).setOnClickListener(this);
        findViewById(R.id.btn_jigsaw).setOnClickListener(this);

        // Gives a horizontal strip of thumbnails; setUpAdapter later swaps the adapter on this
        // same view.
        this.filterList.setHasFixedSize(true);
        this.filterList.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    /**
     * Works only after saveAndShowCamera has stored a path, so in practice it is reached from the
     * camera popup.
     */
    private void openJigsaw() {
        if (savedArtworkPath == null) {
            Log.e(TAG, "openJigsaw: artwork was not saved");
            return;
        }

        Intent intent = new Intent(this, JigsawPuzzleActivity.class);
        intent.putExtra("jigsaw_image_path", savedArtworkPath);
        startActivity(intent);

        // Finishes the drawing screen held in DrawActivity's static field, if set, together with
        // this one.
        Activity da;
        if ((da = DrawActivity.drawActivity) != null) {
            da.finish();
        }
        finish();
    }

    private void redirectToList() {
        Activity da;
        if ((da = DrawActivity.drawActivity) != null) {
            da.finish();
        }
        finish();
        // The interstitial is requested after both screens are told to finish.
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }


    private void saveAndShowCamera() {
        // Ignores repeat taps while the popup is open, so one artwork is not saved twice.
        if (cameraPopup.getVisibility() == View.VISIBLE) return;

        // Dropping the old cache before re-enabling it makes the capture reflect the current frame
        // and filter instead of an earlier render.
        filterView.destroyDrawingCache();
        filterView.setDrawingCacheEnabled(true);
        Bitmap cache = filterView.getDrawingCache();
        if (cache == null) {
            Log.e(TAG, "saveAndShowCamera: no drawing cache");
            return;
        }
        // Copies the cache into its own ARGB_8888 bitmap, so the popup preview and the saved image
        // do not depend on a cache that the next capture destroys.
        Bitmap bmp = cache.copy(Bitmap.Config.ARGB_8888, false);

        soundPlayer.playSound(R.raw.camera_click);
        // Whatever insertImage returns is kept; openJigsaw proceeds only when it is non-null.
        savedArtworkPath = CapturePhotoUtils.insertImage(this, bmp, "landscape_art_");
        captureAnim();

        cameraPicture.setImageBitmap(bmp);
        cameraPopup.setVisibility(View.VISIBLE);
        cameraPopup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Unlike saveAndShowCamera, shows no popup and leaves the screen at once through
     * redirectToList.
     */
    private void savePicture() {
        soundPlayer.playSound(R.raw.camera_click);
        filterView.destroyDrawingCache();
        filterView.setDrawingCacheEnabled(true);
        CapturePhotoUtils.insertImage(this, filterView.getDrawingCache(), "landscape_art_");
        captureAnim();
        redirectToList();
    }

    /**
     * Builds a new adapter on every panel switch. Each thumbnail shows MyConstant.myart on white
     * under the entry from resourceIds, and the listener receives the tapped position in that
     * list.
     */
    private void setUpAdapter(FilterAdapter.OnItemClickListener listener) {
        filterAdapter = new FilterAdapter(this, resourceIds, THUMB_RATIO);
        filterList.setAdapter(filterAdapter);
        filterAdapter.setPicture(MyConstant.myart);
        filterAdapter.setBgColor(Color.WHITE);
        filterAdapter.addOnItemClickListener(listener);
    }

    /**
     * Writes the capture to images/image.png in the cache directory, replacing any earlier share.
     * If writing fails it logs the error and still attempts the share with whatever file is
     * already there.
     */
    private void sharePicture() {
        String pkg = getPackageName();
        try {
            filterView.destroyDrawingCache();
            filterView.setDrawingCacheEnabled(true);
            Bitmap bmp = filterView.getDrawingCache();
            File imgDir = new File(getCacheDir(), "images");
            imgDir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(imgDir + "/image.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // cannot resolve the file.
        Uri photoURI = FileProvider.getUriForFile(this,
                "com.mimelix.coloring.games.preschool.fileprovider",
                new File(new File(getCacheDir(), "images"), "image.png"));
        if (photoURI != null) {
            Intent share = new Intent();
            share.setAction("android.intent.action.SEND");
            // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the content Uri.
            share.addFlags(1);
            share.setDataAndType(photoURI, getContentResolver().getType(photoURI));
            share.putExtra("android.intent.extra.TEXT",
                    "Checkout my amazing art with this awesome app: "
                            + "https://play.google.com/store/apps/details?id=" + pkg);
            share.putExtra("android.intent.extra.STREAM", photoURI);
            startActivity(Intent.createChooser(share, "Choose an app"));
        }
    }

    private void showImmersive(Dialog dialog) {
        // The dialog is shown first so its window decor exists before system-bar visibility is
        // changed on it.
        dialog.show();
        // API 30 and above hides bars through WindowInsetsController; older versions use the
        // system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog.getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController wic = dialog.getWindow().getInsetsController();
            if (wic != null) {
                wic.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                wic.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        // Flag 8 is FLAG_NOT_FOCUSABLE, set in createSaveDeleteDialog; clearing it only now lets
        // the dialog take focus once immersive mode is in place.
        dialog.getWindow().clearFlags(8);
    }


    /**
     * Non-cancelable confirmation, so only yes or no closes it. Yes restores the FilterView to
     * MyConstant.myart and refreshes the adapter's thumbnails to match. Any exception is printed
     * and no dialog appears.
     */
    public void createNewPageDialog() {
        try {
            Dialog dialog = createSaveDeleteDialog();
            dialog.setCancelable(false);
            ImageView pic    = dialog.findViewById(R.id.picture);
            ImageView yes    = dialog.findViewById(R.id.yes);
            ImageView no     = dialog.findViewById(R.id.no);
            TextView  msg    = dialog.findViewById(R.id.msg);
            pic.setImageResource(R.drawable.img_delete);
            msg.setText(getString(R.string.clear));
            yes.setOnClickListener(v -> {
                animateClick(v);
                soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
                filterView.reset(MyConstant.myart);
                filterAdapter.setPicture(MyConstant.myart);
                filterAdapter.setBgColor(Color.WHITE);
            });
            no.setOnClickListener(v -> {
                animateClick(v);
                soundPlayer.playSound(R.raw.click);
                dialog.dismiss();
            });
            showImmersive(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initializeMediaPlayer() {
        this.soundPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        // Loads the background track; onResume starts it, and onPause and onStop pause it.
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
    }

    @Override
    public void onBackPressed() {
        // The back action closes the camera popup first and only finishes the screen when no popup
        // is open.
        if (cameraPopup.getVisibility() == View.VISIBLE) {
            closeCameraPopup();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap animates and clicks, even when a throttled share or delete is then ignored.
        animateClick(v);
        soundPlayer.playClickSound();
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.home || id == R.id.done) {
            saveAndShowCamera();
        } else if (id == R.id.close_camera) {
            closeCameraPopup();
        } else if (id == R.id.btn_jigsaw) {
            openJigsaw();
        } else if (id == R.id.frame) {
            loadFrame();
        } else if (id == R.id.filter) {
            loadFilter();
        } else if (id == R.id.share) {
            // Share and delete are throttled to one per second; save is not, but it leaves the
            // screen anyway.
            if (clickEnabled) { disableClick(); sharePicture(); }
        } else if (id == R.id.save) {
            savePicture();
        } else if (id == R.id.delete) {
            if (clickEnabled) { disableClick(); createNewPageDialog(); }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: the layout must exist before initIds, and soundPlayer must exist
        // before loadFrame's callback can fire.
        setContentView(R.layout.activity_landscape_draw2);

        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override public void OnLoad()  {}
            @Override public void OnFailed(){}
            @Override public void OnClose() {}
        }, MyConstant.ISGG);

        initializeMediaPlayer();
        initIds();

        filterView.setPicture(MyConstant.myart);
        // Opening with frames means resourceIds starts out holding frame ids, not filter ids.
        loadFrame(); // show frames panel by default on this screen

        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
        setAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    public void setAd() {
        topAdContainer = (FrameLayout) findViewById(R.id.adViewTop);
        // A stored purchase choice above 0 hides the banner container instead of loading an ad
        // into it.
        if (SharedPreference.getBuyChoise(this) > 0) {
            topAdContainer.setVisibility(View.GONE);
        } else {
            bannerAd.SetAD(topAdContainer, MyConstant.ISGG);
        }
    }


    /**
     * Refills resourceIds with texture ids and replaces the adapter; a tap on position 0 clears
     * the filter, and any other position decodes that drawable.
     */
    private void loadFilter() {
        initFilterList();
        setUpAdapter(pos -> {
            soundPlayer.playClickSound();
            if (pos == 0) {
                filterView.setFilter(null);
            } else {
                // The cast unboxes the Integer from the raw list, and the drawable is decoded
                // afresh on every tap.
                filterView.setFilter(BitmapFactory.decodeResource(
                        getResources(), (int) resourceIds.get(pos)));
            }
        });
    }

    /**
     * Rescans frame resources and replaces the adapter; position 0 clears the frame, and any other
     * position decodes and applies that frame drawable.
     */
    private void loadFrame() {
        initFrameList();
        setUpAdapter(pos -> {
            soundPlayer.playClickSound();
            if (pos == 0) {
                filterView.setFrame(null);
            } else {
                filterView.setFrame(BitmapFactory.decodeResource(
                        getResources(), (int) resourceIds.get(pos)));
            }
        });
    }
}
