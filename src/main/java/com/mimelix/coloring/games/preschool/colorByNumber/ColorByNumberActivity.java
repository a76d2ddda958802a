/*
 * Runs one colour-by-number page. onCreate loads the burst bitmaps, sounds and screen size, then
 * init sizes the page from its border image and starts a background ColorGeter scan of the
 * matching colour template. The scan posts each region's fill and number label to the UI thread in
 * order, and then hands the distinct colours to the palette adapter. Choosing a palette colour
 * sets the page's paint colour and plays a sound. Once the fill callbacks reach the region count,
 * startBalloon shows the star burst, and when the burst completes the activity finishes and shows
 * an interstitial.
 */
package com.mimelix.coloring.games.preschool.colorByNumber;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.animateView.BubbleView;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Handles clicks for the window cover, both back buttons and the clear button. The views and
 * bitmaps created in init are shared between the click handlers and the ColorGeter thread's
 * UI-thread callbacks.
 */
public class ColorByNumberActivity extends Activity implements View.OnClickListener {

    /**
     * Looks up a generated resource id by field name through reflection. The field is static, so
     * the argument to getInt is ignored. Any failure, such as no field with that name, is logged
     * and returns -1.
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
     * Static bridge that lets the matching-page listener in init trigger the private startBalloon.
     */
    static void startBalloonFrom(ColorByNumberActivity cbnActiviy) {
        cbnActiviy.startBalloon();
    }

    Bitmap bubbleBitmap;
    BubbleView bubbleView;
    ImageView cbnBackButton;
    ImageView cbnDelButton;
    RelativeLayout cbnFrame;
    ColorAdapter colorAdapter;
    /**
     * Raw list of the page's distinct colour ints, in the order the scan found them. The palette
     * adapter is built on it, and it stays empty until the scan's final UI runnable copies the
     * colours in.
     */
    ArrayList colors;
    RecyclerView colorPalette;
    ColorMatchingPage matchingPage;
    Handler handler;
    /**
     * Template pixels in row-major order, width per row, assigned only after the scan ends.
     */
    int[] pixelColors;
    RelativeLayout mainContainer;
    ImageView leftWindow;
    ImageView rightWindow;
    LinearLayout windowLayout;
    public ImageView iv;
    MyMediaPlayer mediaPlayer;
    Bitmap shadowBitmap;
    SharedPreference preferences;
    /**
     * Number-clip resource ids indexed by palette label, filled by populateSounds.
     */
    ArrayList soundIds;
    ImageView hintView;
    ImageView backButton;

    /**
     * True from onPause or finishActivity until onResume, and it mutes the window-opening sound.
     */
    boolean paused;

    /**
     * Starts as the private "coloring_bynumber" folder. For saved pages, init points it at the
     * "<page>color.png" template file, and ColorGeter decodes it from there.
     */
    File colorDir = null;
    int height = 0;
    int width = 0;
    /**
     * Counts the distinct colours labelled so far, so the first colour found is numbered 1.
     */
    int labelIndex = 0;
    /**
     * filledCount counts fill callbacks from the page, and totalCount counts regions the scan has
     * labelled. Their comparison triggers the burst.
     */
    int filledCount = 0;
    int totalCount = 0;
    /**
     * Pages below 6 use bundled drawables, and any other index uses files in the private folder.
     */
    int pageIndex = 0;
    int screenHeight = 0;
    int screenWidth = 0;
    Bitmap borderBitmap = null;


    /**
     * Must run after calculateSize, populateSounds and the preferences and bitmap setup in
     * onCreate, because setSize reads the screen size, the burst view needs its bitmaps, and the
     * locale and sound list are read below.
     */
    public void init() {
        iv = (ImageView) findViewById(R.id.iv);
        windowLayout = (LinearLayout) findViewById(R.id.window);
        hintView = (ImageView) this.findViewById(R.id.hint);
        leftWindow = (ImageView) findViewById(R.id.left_window);
        rightWindow = (ImageView) findViewById(R.id.right_window);
        mainContainer = (RelativeLayout) findViewById(R.id.main_container);
        cbnFrame = (RelativeLayout) findViewById(R.id.cbn_frame);
        colorPalette = (RecyclerView) findViewById(R.id.color_palette_recycler);
        cbnBackButton = (ImageView) findViewById(R.id.cbn_back_btn);
        cbnDelButton = (ImageView) findViewById(R.id.cbn_del_btn);
        bubbleView = (BubbleView) findViewById(R.id.bubbleView);
        backButton = (ImageView) findViewById(R.id.back);

        bubbleView.setZOrderOnTop(true);
        bubbleView.setBmpBubble(bubbleBitmap);
        bubbleView.setBmpShadow(shadowBitmap);
        cbnBackButton.setOnClickListener(this);
        cbnDelButton.setOnClickListener(this);
        windowLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The completion callback may arrive off the main thread, so hiding the view, finishing
        // and showing the ad are posted to the UI thread.
        this.bubbleView.addOnStatusUpdateListener(new BubbleView.OnStatusUpdateListener() {
            public void onComplete() {
                Log.d("STATS_CALLBACK", "run: COMPLETE!!");
                runOnUiThread(new Runnable() {
                    public void run() {
                        bubbleView.pause();
                        bubbleView.setVisibility(View.GONE);
                        ColorByNumberActivity.this.finish();
                        Interstitial.showInterstitial(ColorByNumberActivity.this, MyConstant.ISGG);
                    }
                });
            }

        });

        colorAdapter = null;
        colors = new ArrayList();
        handler = new Handler(Looper.getMainLooper());
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to page 1 when the intent has no "indexNo" extra.
            pageIndex = intent.getIntExtra("indexNo", 1);
            ContextWrapper contextWrapper = new ContextWrapper(ColorByNumberActivity.this);
            this.colorDir = contextWrapper.getDir("coloring_bynumber", 0);
            if (pageIndex < 6) {
                // Bundled pages load the outline drawable "cbn<page>". Its native size feeds
                // setSize, and it is then scaled to the computed page size.
                Bitmap borderSource = BitmapFactory.decodeResource(this.getResources(), getResId("cbn" + pageIndex, R.drawable.class));
                setSize(borderSource.getWidth(), borderSource.getHeight());
                borderBitmap = Bitmap.createScaledBitmap(borderSource, width, height, false);
                // createScaledBitmap can return the source itself when the size already matches,
                // so the source is recycled only when it is a separate bitmap.
                if (borderBitmap != borderSource) borderSource.recycle();
                if (borderBitmap == null) {
                    finish();
                }
            } else {
                // Saved pages need both "<page>color.png" and "<page>.png" in the private folder,
                // and the activity finishes if either is missing.
                String str = checkifImageExists("coloring_bynumber", pageIndex + "color.png");
                if (str != null) {
                    colorDir = new File(colorDir, pageIndex + "color.png");

                    // The template is decoded only to read its size for setSize. The scan decodes
                    // it again later.
                    Bitmap template = BitmapFactory.decodeFile(colorDir.getAbsolutePath());
                    setSize(template.getWidth(), template.getHeight());
                    template.recycle();
                    File file = contextWrapper.getDir("coloring_bynumber", 0);

                    String borderPath = checkifImageExists("coloring_bynumber", pageIndex + ".png");
                    if (borderPath != null) {
                        file = new File(file, pageIndex + ".png");
                    } else {
                        finish();
                        return;
                    }
                    Bitmap borderSource = BitmapFactory.decodeFile(file.getAbsolutePath());
                    borderBitmap = Bitmap.createScaledBitmap(borderSource, width, height, false);
                    if (borderBitmap != borderSource) borderSource.recycle();
                } else {
                    finish();
                    return;
                }
            }

        }

        // Resizes the container's existing layout params object in place to the page size.
        ConstraintLayout.LayoutParams containerParams = (ConstraintLayout.LayoutParams) mainContainer.getLayoutParams();
        containerParams.width = width;
        containerParams.height = height;
        colorPalette.setHasFixedSize(true);
        // Orientation 0 is horizontal, not reversed, which makes the palette a single scrolling
        // row.
        colorPalette.setLayoutManager(new LinearLayoutManager(ColorByNumberActivity.this, 0, false));
        if (this.borderBitmap == null) {
            finish();
        }

        // The page and an empty overlay of the same size are stacked, centred, in the container's
        // first child. The overlay is added second, so it sits above the page.
        RelativeLayout cbnLayout = (RelativeLayout) this.mainContainer.getChildAt(0);
        this.matchingPage = new ColorMatchingPage(this, borderBitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.matchingPage.setLayoutParams(layoutParams);

        cbnLayout.addView(this.matchingPage);
        View overlayView = new RelativeLayout(this.getApplicationContext());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, height);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        overlayView.setLayoutParams(layoutParams1);
        cbnLayout.addView(overlayView);
        // The locale is read once here. Changes made later while the page is open do not affect
        // the sounds.
        final String locale = preferences.getLocale(this);
        matchingPage.addOnActionChangeListener(new ColorMatchingPage.OnActionChangeListener() {
            public void onSizeChanged() {
            }

            public void onWrongColor() {
                if (mediaPlayer != null) {
                    mediaPlayer.playSound(R.raw.drag_wrong);
                }

            }

            public void onCorrectColor() {
                if (mediaPlayer != null) {
                    mediaPlayer.playSound(R.raw.random_effect_sparkle);
                }

            }

            public void onWrongPosition() {
                if (mediaPlayer != null) {
                    mediaPlayer.playSound(R.raw.drag_wrong);
                }

            }

            public void onFillingColor() {
                ++filledCount;
                // Uses >= rather than ==; startBalloon ignores the fills that come while the
                // burst plays.
                if (filledCount >= totalCount) {
                    startBalloonFrom(ColorByNumberActivity.this);
                }

            }
        });
        colorAdapter = new ColorAdapter(this, colors);
        colorPalette.setAdapter(colorAdapter);
        colorAdapter.addOnColorSelectedListener(new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color, int labelId) {
                if (matchingPage != null) {
                    matchingPage.setSelectedColor(color);
                }
                // English plays the clip for the chosen label if one of the 18 exists. Other
                // locales play a random colour clip instead.
                if (locale.equals("en")) {
                    if (labelId < soundIds.size()) {
                        mediaPlayer.playSound((Integer) soundIds.get(labelId));
                    }
                } else {
                    mediaPlayer.playColorRandomSound();
                }
                // The adapter refresh is posted so it runs after the current selection callback
                // has returned.
                colorAdapter.setFontSize(labelId);
                colorPalette.post(new Runnable() {
                    @Override
                    public void run() {
                        colorAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // The scan runs on its own thread with its own colors list; the list the palette adapter
        // was built with is filled once the scan ends.
        ColorGeter colorGeter = new ColorGeter(width, height, pageIndex, new ArrayList());
        (new Thread(colorGeter)).start();
    }

    /**
     * Caches the display size that setSize compares against.
     */
    private void calculateSize() {
        this.screenWidth = DisplayManager.getScreenWidth(this);
        this.screenHeight = DisplayManager.getScreenHeight(this);
    }

    /**
     * Frees the border bitmap and the page's memory before finishing. Setting paused first keeps a
     * pending window animation from playing its sound.
     */
    private void finishActivity() {
        paused = true;
        if (this.borderBitmap != null) {
            this.borderBitmap.recycle();
            this.borderBitmap = null;
        }

        if (this.matchingPage != null) {
            this.matchingPage.clearMemory();
        }

        if (soundIds != null) {
            // Removing a list's own elements from itself empties it.
            soundIds.removeAll(soundIds);
        }
        finish();
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }

    /**
     * Only the right half carries the listener, so its start and end drive the sound and the
     * palette reveal for both halves.
     */
    private void openWindow() {
        Animation sclaeLeftWindow = AnimationUtils.loadAnimation(this, R.anim.scale_left);
        Animation sclaeRightWindow = AnimationUtils.loadAnimation(this, R.anim.scale_right);
        leftWindow.startAnimation(sclaeLeftWindow);
        rightWindow.startAnimation(sclaeRightWindow);
        sclaeRightWindow.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                if (!paused) {
                    mediaPlayer.playSound(R.raw.boing);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                windowLayout.setVisibility(View.GONE);
                colorPalette.setVisibility(View.VISIBLE);
                RateUsManager.maybeShowRateDialog(ColorByNumberActivity.this);
                mediaPlayer.playSound(R.raw.appear);
                // Re-enables the cover that onClick disabled, which guards against repeated taps
                // while the animation runs.
                windowLayout.setEnabled(true);
            }
        });
    }

    /**
     * Reloads the outline the same way init does and gives it to the page, which restarts the
     * page. Only filledCount is reset, so the burst threshold counts fills again from zero.
     */
    private void resetBitmap() {
        if (this.matchingPage != null && borderBitmap != null) {
            this.filledCount = 0;
            ContextWrapper contextWrapper = new ContextWrapper(ColorByNumberActivity.this);
            // colorDir is reset to the folder first. After init it already points at a file, and
            // appending the name again would produce a wrong path.
            this.colorDir = contextWrapper.getDir("coloring_bynumber", 0);
            if (pageIndex < 6) {
                Bitmap borderSource = BitmapFactory.decodeResource(this.getResources(), getResId("cbn" + pageIndex, R.drawable.class));
                setSize(borderSource.getWidth(), borderSource.getHeight());
                borderBitmap = Bitmap.createScaledBitmap(borderSource, width, height, false);
                if (borderBitmap != borderSource) borderSource.recycle();
                if (borderBitmap == null) {
                    finish();
                }
            } else {
                String str = checkifImageExists("coloring_bynumber", pageIndex + "color.png");
                if (str != null) {
                    colorDir = new File(colorDir, pageIndex + "color.png");

                    Bitmap template = BitmapFactory.decodeFile(colorDir.getAbsolutePath());
                    setSize(template.getWidth(), template.getHeight());
                    template.recycle();
                    File file = contextWrapper.getDir("coloring_bynumber", 0);

                    String borderPath = checkifImageExists("coloring_bynumber", pageIndex + ".png");
                    if (borderPath != null) {
                        file = new File(file, pageIndex + ".png");
                    } else {
                        finish();
                        return;
                    }
                    Bitmap borderSource = BitmapFactory.decodeFile(file.getAbsolutePath());
                    borderBitmap = Bitmap.createScaledBitmap(borderSource, width, height, false);
                    if (borderBitmap != borderSource) borderSource.recycle();
                } else {
                    finish();
                    return;
                }
            }

            this.matchingPage.setBorderBitmap(borderBitmap);
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the palette's space in the layout while the hint pulses.
     * Tapping the window cover later hides the hint.
     */
    private void showHint() {
        colorPalette.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.VISIBLE);
        Animation animZoom = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low);
        hintView.startAnimation(animZoom);
    }

    /**
     * Plays the applause, then shows the burst and restarts it with resetVal. The view's
     * completion listener from init ends the activity.
     */
    private void startBalloon() {
        // A burst that is still playing is not started again by further fills.
        if (bubbleView != null && bubbleView.getVisibility() == View.VISIBLE) return;
        mediaPlayer.playSound(R.raw.clap);
        mediaPlayer.speakApplause();
        if (bubbleView != null) {
            bubbleView.setVisibility(View.VISIBLE);
            bubbleView.resetVal();
        }
    }

    /**
     * Returns the absolute path of the named file in the app's private folder, or null when it
     * does not exist.
     */
    public String checkifImageExists(String directoryName, String imageName) {
        ContextWrapper cw = new ContextWrapper(this);
        File dir = cw.getDir(directoryName, Context.MODE_PRIVATE);
        File myImage = new File(dir, imageName);
        Log.d("ImagesActivity", " string " + myImage);
        if (myImage.exists()) {
            return myImage.getAbsolutePath();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Every click plays the click sound before it is routed by view id.
     */
    @Override
    public void onClick(View v) {
        mediaPlayer.playClickSound();
        if (v.getId() == R.id.window) {
            v.setEnabled(false);
            hintView.clearAnimation();
            hintView.setVisibility(View.GONE);
            openWindow();

        } else if (v.getId() == R.id.back || v.getId() == R.id.cbn_back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.cbn_del_btn) {
            // The clear button reloads the page through resetBitmap.
            resetBitmap();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_by_number);
        // preferences must exist before init reads the locale.
        preferences = new SharedPreference("pref_name", "pref_key");
        this.bubbleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_pop_col);
        this.shadowBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star_pop_shadow);
        this.mediaPlayer = new MyMediaPlayer(this);
        // Preloads the interstitial under the same key that finishActivity and the burst
        // completion later show.
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnLoad() {

            }

            @Override
            public void OnFailed() {

            }

            @Override
            public void OnClose() {

            }
        }, MyConstant.ISGG);
        // This order matters: screen size and sounds are set before init, and the hint is shown
        // once the views are bound.
        calculateSize();
        populateSounds();
        init();
        this.showHint();
    }

    protected void onPause() {
        super.onPause();
        this.paused = true;
        // Halts the burst animation while the activity is in the background.
        this.bubbleView.pause();
    }

    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        // Clearing the flag lets the window-opening sound play again.
        this.paused = false;
    }

    /**
     * Index n holds the clip for label n+1. The selection listener guards labels beyond the 18
     * entries.
     */
    public void populateSounds() {
        this.soundIds = new ArrayList();
        this.soundIds.add(R.raw.n_1);
        this.soundIds.add(R.raw.n_2);
        this.soundIds.add(R.raw.n_3);
        this.soundIds.add(R.raw.n_4);
        this.soundIds.add(R.raw.n_5);
        this.soundIds.add(R.raw.n_6);
        this.soundIds.add(R.raw.n_7);
        this.soundIds.add(R.raw.n_8);
        this.soundIds.add(R.raw.n_9);
        this.soundIds.add(R.raw.n_10);
        this.soundIds.add(R.raw.n_11);
        this.soundIds.add(R.raw.n_12);
        this.soundIds.add(R.raw.n_13);
        this.soundIds.add(R.raw.n_14);
        this.soundIds.add(R.raw.n_15);
        this.soundIds.add(R.raw.n_16);
        this.soundIds.add(R.raw.n_17);
        this.soundIds.add(R.raw.n_18);
    }

    // Sizes the page to 75% of the screen width on shorter screens, full width otherwise, keeping the image's aspect ratio.
    public void setSize(int width, int height) {
        // The screen ratio is truncated to its first three characters, one decimal place. For
        // example, a 1920x1080 screen gives 0.5625, read as "0.5", below 1.7, so the page is 75%
        // wide: 1440. An 800x600 image, aspect 1.333, then gets a height of 1080. A 1080x2340
        // screen gives "2.1", so the page is full width, 1080, and height 810.
        String finalString = null;
        float aspectRatio = width / (float) height;
        float screenRatio = screenHeight / (float) screenWidth;
        finalString = String.valueOf(screenRatio);
        finalString = finalString.substring(0, 3);
        float subRatio = Float.valueOf(finalString);
        if (subRatio < 1.7) {
            this.width = Math.round(screenWidth * 0.75f);
        } else {
            this.width = Math.round(screenWidth * 1.00f);
        }
        this.height = Math.round(this.width / aspectRatio);
    }

    // Scans the colour template's pixels, collects its distinct colours and labels every region with its colour's number.
    public class ColorGeter implements Runnable {
        /**
         * Scan-local colour list, guarded by synchronized blocks when the UI runnables read it.
         */
        ArrayList colors;
        int height;
        int index;
        /**
         * Buffer of width*height pixels, filled row by row with stride width.
         */
        int[] pixels;
        int width;

        ColorGeter(int width, int height, int index, ArrayList colors) {
            this.width = width;
            this.height = height;
            this.index = index;
            this.colors = colors;
            this.pixels = new int[width * height];
        }

        /**
         * Bundled pages read the "cbnpx<page>" drawable, and saved pages read the file colorDir
         * points to. The template is scaled to the same size as the outline, so each pixel index
         * maps onto the page.
         */
        public void run() {
            Bitmap bmp;
            Bitmap scaledTemplate;
            if (index < 6) {
                bmp = BitmapFactory.decodeResource(ColorByNumberActivity.this.getResources(), getResId("cbnpx" + index, R.drawable.class));
                // Scaling with filtering off takes nearest pixels and does not blend neighbours,
                // so no in-between colours appear that would count as new ones.
                scaledTemplate = Bitmap.createScaledBitmap(bmp, width, height, false);
                if (scaledTemplate != bmp) bmp.recycle();
                scaledTemplate.getPixels(pixels, 0, width, 0, 0, width, height);
                scaledTemplate.recycle();
            } else {
                bmp = BitmapFactory.decodeFile(ColorByNumberActivity.this.colorDir.getAbsolutePath());
                scaledTemplate = Bitmap.createScaledBitmap(bmp, width, height, false);
                if (scaledTemplate != bmp) bmp.recycle();
                scaledTemplate.getPixels(pixels, 0, width, 0, 0, width, height);
                scaledTemplate.recycle();
            }

            // Each pixel either introduces a new colour or belongs to a known one. All work on the
            // page is posted to the UI thread, where the runnables run in the order they were
            // posted.
            for (int i = 0; i < pixels.length; ++i) {
                if (colors != null) {
                    if (!colors.contains(this.pixels[i])) {
                        // Black, white, transparent and any pixel that is not fully opaque are
                        // never collected as colours.
                        if (this.pixels[i] != Color.BLACK && pixels[i] != Color.WHITE && pixels[i] != Color.TRANSPARENT) {
                            if (Color.alpha(pixels[i]) != 255) continue;
                            final int finalI = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (matchingPage != null) {
                                        // Converts the flat index to coordinates: with width 400,
                                        // index 1203 gives y=3 and x=3.
                                        int y = finalI / width;
                                        final int x = finalI % width;
                                        ++labelIndex;
                                        ++totalCount;
                                        matchingPage.fillColor(pixels[finalI], x, y);
                                        // labelIndex is incremented on the UI thread in posting
                                        // order, and the colour is added to the list right after
                                        // posting. The label therefore equals the colour's list
                                        // position plus one, the same numbering the known-colour
                                        // branch uses.
                                        matchingPage.drawText(labelIndex + "", x, y);
                                    }
                                }
                            });
                            synchronized (colors) {
                                colors.add(pixels[i]);
                            }
                        }
                    } else {
                        final int finalI = i;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Pixels the page reports as already filled are skipped. Any other
                                // pixel of a known colour starts another fill, gets another label
                                // and adds another region to totalCount.
                                if (matchingPage != null && !matchingPage.isItAlreadyFilled(finalI)) {
                                    int y = finalI / width;
                                    final int x = finalI % width;
                                    if (colors != null) synchronized (colors) {
                                        // Colours in the list are distinct, so at most one z
                                        // matches. Its label is z+1.
                                        for (int z = 0; z < colors.size(); ++z) {
                                            if (pixels[finalI] == (Integer) colors.get(z)) {
                                                matchingPage.fillColor(pixels[finalI], x, y);
                                                matchingPage.drawText(z + 1 + "", x, y);
                                                ++totalCount;
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }

            // Posted after every pixel runnable, so it runs once all regions are filled and
            // labelled. It selects the first colour by default, releases the page's flood-fill
            // helper and fills the palette.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pixelColors = pixels;
                    if (matchingPage != null) {
                        if (colors != null && colors.size() > 0) {
                            matchingPage.setSelectedColor((Integer) colors.get(0));
                        }
                        matchingPage.derefFloodFiller();
                    }
                    ColorByNumberActivity.this.colors.addAll(colors);
                    colorAdapter.refresh(colors);
                }
            });
        }
    }
}
