/*
 * Shows one coloring page in a custom view, lets the child pick palette colors and tap regions,
 * plays sounds, and when enough fresh fills are counted runs a star burst, then finishes and shows
 * an interstitial ad. onCreate sets up the players, then init reads the intent extras, decodes and
 * scales the page through reloadPageBitmap and setSize, places a HalfColoringPage inside the
 * container's first child, and wires the palette and fill listeners. A curtain with a pulsing hint
 * covers the page until tapped, and openCurtain runs the wand and curtain animations before
 * revealing the palette. pageIndex, filePath, tapCount, filledCount, the page size and pageBitmap
 * are shared by these steps.
 */
package com.mimelix.coloring.games.preschool.halfColoring;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.animateView.BubbleView;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.lang.reflect.Field;
import java.util.Random;

public class HalfColoringActivity extends Activity {

    ImageView wand, hintView;
    ConstraintLayout leftBar;

    /**
     * Sound ids for color names, in the same order as the colors array, so a palette position
     * indexes both.
     */
    int[] colorSoundIds;

    ImageView captureButton, toolbarBackButton, deleteButton;
    /**
     * Set to true only when the permission is already granted at check time, and it is never set
     * back to false.
     */
    private boolean writePermission;
    LinearLayout curtain;
    RecyclerView colorPalette;
    ColorAdapter colorAdapter;
    HalfColoringPage page;
    ImageView backButton;
    RelativeLayout container;
    Bitmap pageBitmap;
    /**
     * tapCount is the number of fresh fills a page needs before the star burst; filledCount counts
     * fresh fills and is reset to 0 whenever a page is loaded.
     */
    int tapCount, filledCount;

    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    MyMediaPlayer effectPlayer, soundPlayer;
    /**
     * Set by onPause and onBackPressed and cleared in onResume; while true, openCurtain plays no
     * sparkle or boing sounds.
     */
    boolean paused;
    private BubbleView bubbleView;
    RelativeLayout balloonContainer;
    Bitmap bubbleBitmap;
    Bitmap shadowBitmap;
    SharedPreference sharedPreference;

    Handler handler;

    /**
     * Reads a static int field by name through reflection, for example a name in R.drawable, and
     * returns its value; any lookup or access failure returns -1.
     */
    public static int getResId(String resName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The palette stays invisible until the curtain animation ends, so no color can be picked
     * while the hint is showing.
     */
    private void showHint() {
        colorPalette.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.VISIBLE);
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);

        hintView.startAnimation(shakeAnimation);
    }

    /**
     * Loads the entry at pageIndex from HCGridActivity.downloadedItems and replaces the page view
     * with a new one. The new view keeps the adapter's selected color and gets the same fill
     * listener that init attaches. When pageIndex is past the end of the list, the activity
     * finishes.
     */
    private void loadNexImage() {
        try {
            if (pageIndex < HCGridActivity.downloadedItems.size()) {
                filePath = HCGridActivity.downloadedItems.get(pageIndex).getFilePath();
                tapCount = HCGridActivity.downloadedItems.get(pageIndex).getTapCount();
                // The bitmap must be reloaded before the view is built, because the
                // HalfColoringPage constructor reads its pixels and size.
                reloadPageBitmap();
                filledCount = 0;
                // This local shadows the field; pages always live in the first child of
                // hc_container.
                RelativeLayout container = (RelativeLayout) this.container.getChildAt(0);
                page = new HalfColoringPage(getApplicationContext(), pageBitmap);

                RelativeLayout.LayoutParams pageLayoutParms = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
                pageLayoutParms.addRule(RelativeLayout.CENTER_IN_PARENT);
                page.setLayoutParams(pageLayoutParms);
                // Removes the previous page so that only the new one receives touches.
                container.removeAllViews();
                container.addView(page);
                page.setSelectedColor(colors[colorAdapter.selectedPosition]);
                leftBar.setBackgroundColor(colors[colorAdapter.selectedPosition]);
                page.addOnActionChangeListener(new HalfColoringPage.OnActionChangeListener() {
                    @Override
                    public void onSizeChanged() {

                    }

                    @Override
                    public void onFillingColor(boolean justFilled) {
                        if (soundPlayer != null) {
                            // nextInt(3) returns 0, 1 or 2, picking one of the three touch sounds.
                            int rand = random.nextInt(3);
                            switch (rand) {
                                case 0:
                                    soundPlayer.playSound(R.raw.colortouch1);
                                    break;
                                case 1:
                                    soundPlayer.playSound(R.raw.colortouch2);
                                    break;
                                case 2:
                                    soundPlayer.playSound(R.raw.colortouch3);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Only fresh fills count. With tapCount 3, the third fresh fill triggers
                        // the burst, and later fills trigger it again, but startBalloon returns
                        // early while a burst is visible.
                        if (justFilled) filledCount++;
                        if (filledCount >= tapCount) triggerBalloon(HalfColoringActivity.this);
                    }

                    @Override
                    public void onFillingWrongColor() {
                        if (soundPlayer != null) {
                            soundPlayer.playSound(R.raw.drag_wrong);
                        }
                    }
                });
            } else {
                // No entry is left at this index, so the activity closes.
                finish();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    Random random;

    /**
     * Moves to the next page. When the purchase choice is positive, every downloaded entry can be
     * reached; otherwise only indexes below 5 load, so moving from 4 to 5 finishes the activity.
     */
    private void loadNext() {
        pageIndex++;
        if (SharedPreference.getBuyChoise(this) > 0) {
            loadNexImage();
        } else {
            if (pageIndex < 5) loadNexImage();
            else finish();
        }
    }

    /**
     * Shows the wand frame animation for 1800 ms, then runs the curtain animation; the palette is
     * revealed only when that animation ends.
     */
    private void openCurtain() {
        wand.setVisibility(View.VISIBLE);
        ((AnimationDrawable)wand.getDrawable()).start();

        final Animation slideAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_up);

        if (!paused) effectPlayer.playSound(R.raw.random_effect_sparkle);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wand.setVisibility(View.INVISIBLE);
                // The sparkle is stopped before the curtain animation starts, so it does not
                // overlap the boing played at animation start.
                effectPlayer.StopMp();

                curtain.startAnimation(slideAnimation);
            }
        }, 1800);

        // The listener is attached right away, well before the delayed runnable starts the
        // animation, so onAnimationStart and onAnimationEnd are not missed.
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                if (!paused) effectPlayer.playSound(R.raw.boing);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The curtain is removed from layout, so re-enabling it below cannot catch further
                // taps.
                curtain.setVisibility(View.GONE);

                colorPalette.setVisibility(View.VISIBLE);

                RateUsManager.maybeShowRateDialog(HalfColoringActivity.this);

                curtain.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    /**
     * If the write permission was not granted before this call, requestPermissionWrite only asks
     * for it and writePermission stays false, so nothing is saved on this call.
     */
    private void saveBitmap() {
        System.err.println("saveBitmap 1::");

        requestPermissionWrite();
        System.err.println("saveBitmap 2::" + writePermission);

        if (writePermission) {
            System.err.println("saveBitmap 3::");
            // The drawing cache holds the view's rendered content, including the current fills,
            // which is what gets inserted.
            page.setDrawingCacheEnabled(true);
            System.err.println("saveBitmap 4::");

            // A white background makes transparent areas of the page come out white in the saved
            // image.
            page.setBackgroundColor(Color.WHITE);

            try {
                CapturePhotoUtils.insertImage(this, page.getDrawingCache());
                System.err.println("saveBitmap 5::");
                effectPlayer.playSound(R.raw.camera_click);
                System.err.println("saveBitmap 5::");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The cache is freed even when the insert threw, because the exception is caught
            // above.
            page.destroyDrawingCache();
        }
    }

    /**
     * Uses request code 1. The flag is only ever set here, and only when the permission is already
     * granted.
     */
    public void requestPermissionWrite() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            writePermission = true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    /**
     * The yes button goes through triggerSave to saveBitmap; the no button only dismisses the
     * dialog.
     */
    public void savePageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.store_picture_title)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        triggerSave(HalfColoringActivity.this);
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void startBalloon() {
        // A burst that is still playing is not started again by further fills.
        if (bubbleView != null && bubbleView.getVisibility() == View.VISIBLE) return;
        // Claps and applause are played before the burst view is built, so the sounds start
        // together with the visuals.
        soundPlayer.playSound(R.raw.clap);
        soundPlayer.speakApplause();

        balloonContainer.setVisibility(View.VISIBLE);
        // A new BubbleView is created for each burst and given the star and shadow bitmaps decoded
        // in onCreate.
        bubbleView = new BubbleView(getApplicationContext(), null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        bubbleView.setLayoutParams(layoutParams);
        bubbleView.setBmpBubble(bubbleBitmap);
        bubbleView.setBmpShadow(shadowBitmap);

        // Removes any earlier burst view so only the current one is in the container.
        balloonContainer.removeAllViews();
        balloonContainer.addView(bubbleView);
        bubbleView.setZOrderOnTop(true);
        bubbleView.addOnStatusUpdateListener(new BubbleView.OnStatusUpdateListener() {
            @Override
            public void onComplete() {
                Log.d("STATS_CALLBACK", "run: COMPLETE!!");
                // The view changes and finish are posted to the UI thread instead of running on
                // whatever thread delivers onComplete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBubbleView(HalfColoringActivity.this).pause();
                        getBubbleView(HalfColoringActivity.this).setVisibility(View.GONE);
                        balloonContainer.setVisibility(View.INVISIBLE);
                        // If the activity is already finishing, for example after a back press, it
                        // is not finished again and no ad is shown.
                        if (isFinishing()) return;
                        finish();
                        Interstitial.showInterstitial(HalfColoringActivity.this, MyConstant.ISGG);
                    }
                });
            }
        });
    }

    /**
     * Reads the field at call time, so the completion runnable acts on the most recently created
     * burst view.
     */
    static BubbleView getBubbleView(HalfColoringActivity activity) {
        return activity.bubbleView;
    }

    @Override
    public void onBackPressed() {
        // Setting paused first silences openCurtain's effect sounds, and pausing the burst view
        // stops it before the activity closes.
        paused = true;
        if (bubbleView != null)
            bubbleView.pause();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_half_coloring);

        sharedPreference = new SharedPreference("pref_name", "pref_key");

        // Players are created before init, whose listeners use soundPlayer once the user starts
        // tapping.
        initializeMediaPlayer();

        init();

        // Star and shadow bitmaps are decoded once here and reused by every burst.
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pop_col);
        shadowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.star_pop_shadow);


        colorSoundIds = new int[]{R.raw.color_red, R.raw.color_orange, R.raw.color_yellow, R.raw.color_green, R.raw.color_blue, R.raw.color_purple,
                R.raw.color_pink, R.raw.color_brown, R.raw.color_black, R.raw.color_white};


        // The interstitial is loaded up front with the same MyConstant.ISGG key that startBalloon
        // uses to show it; the callbacks do nothing.
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnLoad() {
            }

            @Override
            public void OnClose() {
            }

            @Override
            public void OnFailed() {
            }
        }, MyConstant.ISGG);
    }

    /**
     * Start at 0; init overwrites them from the intent, then setSize overwrites them again inside
     * reloadPageBitmap.
     */
    int pageHeight = 0;
    int pageWidth = 0;
    /**
     * Ten palette colors. A position here matches the same position in colorSoundIds, and
     * HalfColoringPage compares taps against these exact ARGB values.
     */
    int[] colors = new int[]{Color.parseColor("#FF2F0F"), Color.parseColor("#FF8200"), Color.parseColor("#FFFF00"), Color.parseColor("#00FF00"),
            Color.parseColor("#009DFF"), Color.parseColor("#8250E9"), Color.parseColor("#FF1493"), Color.parseColor("#804136"),
            Color.parseColor("#161616"), Color.parseColor("#DDDDDC")};

    /**
     * Also selects the decode source: indexes below 5 are drawable names, higher ones are file
     * paths.
     */
    int pageIndex = 0;
    String filePath = null;

    /**
     * Recycles the previous bitmap, decodes the current page, and scales it to the size that
     * setSize computes from the decoded dimensions. Scaling uses filter false, so pixel colors are
     * not blended, which keeps HalfColoringPage's exact color matches working.
     */
    public void reloadPageBitmap() {
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        Bitmap decodedBitmap = null;
        // The first pages are bundled drawables, later ones are files on disk
        if (pageIndex < 5) {
            decodedBitmap = BitmapFactory.decodeResource(getResources(), getResId(filePath, R.drawable.class));

        } else {
            decodedBitmap = BitmapFactory.decodeFile(filePath);
        }
        setSize(decodedBitmap.getWidth(), decodedBitmap.getHeight());
        pageBitmap = Bitmap.createScaledBitmap(decodedBitmap, pageWidth, pageHeight, false);
        // createScaledBitmap can return the same object when the size is unchanged, so the source
        // is recycled only when it is a different bitmap.
        if (pageBitmap != decodedBitmap) decodedBitmap.recycle();
    }

    /**
     * Reloads the page and hands the new bitmap to the existing view, which reads its pixels
     * again.
     */
    public void resetBitmap() {
        reloadPageBitmap();
        if (page != null)
            page.setBorderBitmap(pageBitmap);
    }

    /**
     * Fits the page to the screen width, or to three quarters of it on wide screens, and derives
     * the height from the bitmap's aspect ratio.
     */
    private void setSize(int bitWidth, int bitHeight) {

        int width = DisplayManager.getScreenWidth(this);
        int height = DisplayManager.getScreenHeight(this);

        float ratio = ((float) bitWidth / (float) bitHeight);

        // Screens with an aspect ratio below 1.7 use three quarters of the width
        if (Float.valueOf(String.valueOf((float) height / (float) width).substring(0, 3)) < 1.70) {
            width = Math.round(width * 0.75F);
        } else {
            width = Math.round(width * 1.0F);
        }

        height = Math.round((float) width / ratio);

        Log.d("SIZE_CAL", "DWIDTH: " + bitWidth + " DHEIGHT: " + bitHeight + "\n" + "width: " + width + " height: " + height);
        pageWidth = width;
        pageHeight = height;

    }

    static void triggerBalloon(HalfColoringActivity activity) {
        activity.startBalloon();
    }

    /**
     * effectPlayer carries sparkle, boing and camera sounds, and soundPlayer carries touch, color
     * name, wrong-color and applause sounds. The background music is started in onResume and
     * paused in onPause and onStop.
     */
    public void initializeMediaPlayer() {
        effectPlayer = new MyMediaPlayer(this);
        soundPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
    }

    /**
     * Creating the handler first lets openCurtain post to the main looper. The intent must carry a
     * drawable name or file path so that pageBitmap exists before the page view is built.
     */
    public void init() {

        handler = new Handler(Looper.getMainLooper());

        curtain = (LinearLayout) findViewById(R.id.curtain);
        wand = findViewById(R.id.wand);
        hintView = findViewById(R.id.hint);
        this.backButton = (ImageView) findViewById(R.id.back);

        container = (RelativeLayout) findViewById(R.id.hc_container);
        colorPalette = findViewById(R.id.hc_color_palette_recycler);
        captureButton = (ImageView) findViewById(R.id.hca_capture);
        toolbarBackButton = (ImageView) findViewById(R.id.hca_back);
        deleteButton = (ImageView) findViewById(R.id.hca_delete);
        leftBar = (ConstraintLayout) findViewById(R.id.left_bar);
        balloonContainer = findViewById(R.id.balloon_anim_container);

        this.backButton.setOnClickListener(view -> onBackPressed());

        curtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                hintView.clearAnimation();
                hintView.setVisibility(View.GONE);
                // The curtain is disabled at once, so repeated taps cannot start the animation
                // twice.
                triggerCurtain(HalfColoringActivity.this);
            }
        });

        colorAdapter = null;

        Intent intent = getIntent();

        if (intent != null) {
            pageWidth = intent.getIntExtra("width", 0);
            pageHeight = intent.getIntExtra("height", 0);
            filePath = intent.getStringExtra("drawblePath");
            pageIndex = intent.getIntExtra("position", 0);
            tapCount = intent.getIntExtra("tapCount", 0);
            Log.d("IMAGE_CHECK", "init: " + filePath + "\n" + "taps: " + tapCount);
            reloadPageBitmap();
        }
        filledCount = 0;


        // Edits the container's existing layout params in place; this runs in onCreate, before the
        // first layout pass, so the container takes the page's size.
        ConstraintLayout.LayoutParams containerLayoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        containerLayoutParams.width = pageWidth;
        containerLayoutParams.height = pageHeight;


        colorPalette.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorPalette.setLayoutManager(layoutManager);

        // This local shadows the field; the page is added to the container's first child.
        RelativeLayout container = (RelativeLayout) this.container.getChildAt(0);
        page = new HalfColoringPage(getApplicationContext(), pageBitmap);

        RelativeLayout.LayoutParams pageLayoutParams = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
        pageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        page.setLayoutParams(pageLayoutParams);
        container.addView(page);

        // The locale is read once. For English the color name is spoken by position; for other
        // locales a random color sound is played.
        String locale = sharedPreference.getLocale(this);

        colorAdapter = new ColorAdapter(this, colors);
        colorPalette.setAdapter(colorAdapter);

        colorAdapter.addOnColorSelectedListener(new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int position) {
                if (page != null) {
                    page.setSelectedColor(colors[position]);
                    leftBar.setBackgroundColor(colors[position]);
                    if (locale.equals("en")) {
                        // Guards against a position with no matching sound id.
                        if (position < colorSoundIds.length)
                            soundPlayer.playSound(colorSoundIds[position]);
                    } else soundPlayer.playColorRandomSound();
                    // Posting defers the adapter refresh until after the current selection
                    // callback returns.
                    colorPalette.post(new Runnable() {
                        @Override
                        public void run() {
                            colorAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        // The page starts with the first palette color, and the left bar shows the same color.
        page.setSelectedColor(colors[0]);
        leftBar.setBackgroundColor(colors[0]);

        page.addOnActionChangeListener(new HalfColoringPage.OnActionChangeListener() {
            @Override
            public void onSizeChanged() {

            }

            @Override
            public void onFillingColor(boolean justFilled) {
                if (soundPlayer != null) {
                    int rand = random.nextInt(3);
                    switch (rand) {
                        case 0:
                            soundPlayer.playSound(R.raw.colortouch1);
                            break;
                        case 1:
                            soundPlayer.playSound(R.raw.colortouch2);
                            break;
                        case 2:
                            soundPlayer.playSound(R.raw.colortouch3);
                            break;
                        default:
                            break;
                    }
                }
                if (justFilled) filledCount++;
                if (filledCount >= tapCount) triggerBalloon(HalfColoringActivity.this);
            }

            @Override
            public void onFillingWrongColor() {
                if (soundPlayer != null) {
                    soundPlayer.playSound(R.raw.drag_wrong);
                }
            }
        });

        // Created at the end of init; the fill listener reads it only when the user taps, after
        // init has returned.
        random = new Random();

        // The hint stays until the curtain is tapped.
        showHint();

    }


    @Override
    protected void onStop() {
        super.onStop();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();

        RemoveBackButton.hideBackButtonBar(this);

        // Clearing the flag re-enables the effect sounds in openCurtain.
        paused = false;
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    /**
     * Static entry points that inner listeners use to reach the activity's private methods.
     */
    static void triggerCurtain(HalfColoringActivity activity) {
        activity.openCurtain();
    }

    static void triggerSave(HalfColoringActivity activity) {
        activity.saveBitmap();
    }

}
