/*
 * Hosts a scratch-style doodle screen: a DoodleView that fills the container, a toolbar with three
 * brush sizes, an eraser, a sticker picker and a done button, plus a top banner ad. onCreate must
 * run initIds before setUpCanvas and loadStickerToList, because both use the views it looks up.
 * Toolbar clicks switch DoodleView between drawing and sticker mode and change its paint. A picked
 * or touched sticker floats as a CustomSticker child of container until it is dropped, when its
 * state is written into DoodleView's sticker list. Done captures the view into MyConstant.myart
 * and opens DrawActivity2.
 */
package com.mimelix.coloring.games.preschool.doodleCreator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.StickerAdapter;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class DoodleCreatorActivity extends Activity implements View.OnClickListener {

    /**
     * Stroke widths in pixels passed to DoodleView.setBrushSize by the three brush buttons;
     * BRUSH_SIZE1 is also the width the canvas starts with.
     */
    private final int BRUSH_SIZE1 = 5, BRUSH_SIZE2 = 10, BRUSH_SIZE3 = 15;
    ImageView sparkButton, brush1Button, brush2Button, brush3Button, stickersButton, eraserButton,
            doneButton, closeStickerButton;
    RelativeLayout container;
    DoodleView doodleView;
    ConstraintLayout stickerLayout;
    RecyclerView stickerRecyclerView;
    /**
     * The sticker floating above the canvas, or null; each new one first drops the old one, so
     * only one floats at a time.
     */
    CustomSticker activeSticker = null;
    /**
     * Drawable resource IDs fed to StickerAdapter; rebuilt on every loadStickerToList call.
     */
    ArrayList stickerIds = new ArrayList<>();
    /**
     * One of these is chosen at random as the canvas background, and it shows wherever strokes
     * clear the canvas's grey layer.
     */
    int[] backgroundIds = {R.drawable.doodle_bg1, R.drawable.doodle_bg2, R.drawable.doodle_bg3};

    MyMediaPlayer soundPlayer;
    BannerAd bannerAd;
    FrameLayout topAdView;

    /**
     * Plays the pop_in_low animation on whichever toolbar view was tapped.
     */
    private void animateClick(View view) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        view.startAnimation(anim);
    }

    /**
     * Looks up the toolbar and layout views and routes their clicks to onClick; sparkButton is
     * looked up but gets no listener here.
     */
    private void initIds() {
        sparkButton = findViewById(R.id.spark);
        brush1Button = findViewById(R.id.brush1);
        brush2Button = findViewById(R.id.brush2);
        brush3Button = findViewById(R.id.brush3);
        stickersButton = findViewById(R.id.stickers);
        eraserButton = findViewById(R.id.eraser);
        doneButton = findViewById(R.id.done);
        container = findViewById(R.id.container);
        closeStickerButton = findViewById(R.id.close_sticker);

        stickerLayout = findViewById(R.id.lay_sticker);
        stickerRecyclerView = findViewById(R.id.st_recyclerview);

        brush1Button.setOnClickListener(this);
        brush2Button.setOnClickListener(this);
        brush3Button.setOnClickListener(this);
        stickersButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        closeStickerButton.setOnClickListener(this);

        // Sticker size is one third of the screen width, e.g. a 1080 px wide screen gives 360 px
        // stickers.
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        MyConstant.STICKER_SIZE = MyConstant.widthInPixels / 3;
    }

    /**
     * Fills the picker with 40 drawables in a three-column grid; tapping an item places that
     * sticker on the canvas.
     */
    private void loadStickerToList() {
        stickerRecyclerView.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        stickerRecyclerView.setLayoutManager(gridLayoutManager);

        // Cleared first so a second call does not append duplicates.
        stickerIds.clear();
        stickerIds.add(R.drawable.stick_1);
        stickerIds.add(R.drawable.stick_2);
        stickerIds.add(R.drawable.stick_3);
        stickerIds.add(R.drawable.stick_4);
        stickerIds.add(R.drawable.stick_5);
        stickerIds.add(R.drawable.stick_6);
        stickerIds.add(R.drawable.stick_7);
        stickerIds.add(R.drawable.stick_8);
        stickerIds.add(R.drawable.stick_9);
        stickerIds.add(R.drawable.stick_10);
        stickerIds.add(R.drawable.stick_11);
        stickerIds.add(R.drawable.stick_12);
        stickerIds.add(R.drawable.stick_13);
        stickerIds.add(R.drawable.stick_14);
        stickerIds.add(R.drawable.stick_15);
        stickerIds.add(R.drawable.stick_16);
        stickerIds.add(R.drawable.stick_17);
        stickerIds.add(R.drawable.stick_18);
        stickerIds.add(R.drawable.stick_19);
        stickerIds.add(R.drawable.stick_20);
        stickerIds.add(R.drawable.stick_21);
        stickerIds.add(R.drawable.stick_22);
        stickerIds.add(R.drawable.stick_23);
        stickerIds.add(R.drawable.stick_24);
        stickerIds.add(R.drawable.stick_25);
        stickerIds.add(R.drawable.stick_26);
        stickerIds.add(R.drawable.stick_27);
        stickerIds.add(R.drawable.stick_28);
        stickerIds.add(R.drawable.stick_29);
        stickerIds.add(R.drawable.stick_30);
        stickerIds.add(R.drawable.stick_31);
        stickerIds.add(R.drawable.stick_32);
        stickerIds.add(R.drawable.stick_33);
        stickerIds.add(R.drawable.stick_34);
        stickerIds.add(R.drawable.stick_35);
        stickerIds.add(R.drawable.stick_36);
        stickerIds.add(R.drawable.stick_37);
        stickerIds.add(R.drawable.stick_38);
        stickerIds.add(R.drawable.stick_39);
        stickerIds.add(R.drawable.stick_40);

        StickerAdapter stickerAdapter = new StickerAdapter(this, stickerIds, 0);
        stickerRecyclerView.setAdapter(stickerAdapter);
        stickerAdapter.addOnItemClickListener(new StickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int drawableId) {
                addStickerToCanvas(drawableId);
            }
        });
    }

    /**
     * Resets all five tool buttons to their plain images, then gives only v the highlighted image
     * resID; v must be an ImageView or the cast fails.
     */
    private void setSelected(View v, int resID) {
        brush1Button.setImageResource(R.drawable.stroke_size1);
        brush2Button.setImageResource(R.drawable.stroke_size2);
        brush3Button.setImageResource(R.drawable.stroke_size3);
        eraserButton.setImageResource(R.drawable.btn_eraser);
        stickersButton.setImageResource(R.drawable.btn_sticker);

        ImageView imageView = (ImageView) v;
        imageView.setImageResource(resID);
    }

    /**
     * Builds the DoodleView in code, fills container with it, gives it a random background and
     * sets the starting brush width.
     */
    private void setUpCanvas() {
        doodleView = new DoodleView(this, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // In sticker mode DoodleView has already removed a tapped sticker from its list; this
        // rebuilds it as a floating CustomSticker with the same drawable, size, position and angle
        // so it can be moved again.
        doodleView.addOnStickerTouchListener(new DoodleView.OnStickerTouchListener() {
            @Override
            public void onStickerTouched(int drawable, int size, Point point, float currentAngle) {
                // Any sticker still floating is dropped first, so at most one floats at a time.
                if (activeSticker !=null) {
                    activeSticker.dropSticker();
                    activeSticker = null;
                }

                activeSticker = new CustomSticker(getApplicationContext(), size, drawable, point, currentAngle);
                activeSticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
                    @Override
                    public void onDelete(int index) {
                        container.removeViewAt(index);
                    }

                    @Override
                    public void onDrop(int index) {
                        // Copies the floating sticker's final drawable, angle, size and position
                        // into DoodleView's list, then removes the floating view at index and
                        // clears activeSticker.
                        doodleView.addNewSticker(activeSticker.getDrawableId(), activeSticker.getCurrentAngle(),
                                activeSticker.getSize(), activeSticker.getPoints());
                        container.performClick();
                        container.removeViewAt(index);
                        activeSticker = null;
                        Log.d("dsds", "onDrop1 called");
                    }
                });
                container.addView(activeSticker);
            }
        });
        doodleView.setLayoutParams(params);

        container.addView(doodleView);

        Random random = new Random();
        // nextInt(3) returns 0, 1 or 2, so the index is always valid for backgroundIds.
        doodleView.setBackgroundResource(backgroundIds[random.nextInt(backgroundIds.length)]);
        doodleView.setBrushSize(BRUSH_SIZE1);
    }

    /**
     * Called from the picker: drops any floating sticker, adds a new one of STICKER_SIZE at
     * CustomSticker's default position, and hides the picker.
     */
    public void addStickerToCanvas(int drawable) {

        if (activeSticker != null) {
            activeSticker.dropSticker();
            activeSticker = null;
        }

        activeSticker = new CustomSticker(getApplicationContext(), MyConstant.STICKER_SIZE, drawable);
        activeSticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
            @Override
            public void onDelete(int index) {
                container.removeViewAt(index);
            }

            // Same write-back as the onDrop in setUpCanvas: the sticker leaves container and is
            // drawn by DoodleView from then on.
            @Override
            public void onDrop(int index) {
                doodleView.addNewSticker(activeSticker.getDrawableId(), activeSticker.getCurrentAngle(),
                                         activeSticker.getSize(), activeSticker.getPoints());
                container.performClick();
                container.removeViewAt(index);
                activeSticker = null;
                Log.d("dsds", "onDrop2 called");
            }
        });
        container.addView(activeSticker);
        stickerLayout.setVisibility(View.GONE);
    }

    /**
     * Each tap animates the button and plays a click sound before the action chosen by its ID.
     */
    @Override
    public void onClick(View view) {
        animateClick(view);
        soundPlayer.playClickSound();
        switch (view.getId()) {

            case R.id.brush1:
                // isDrawing true makes DoodleView treat touches as strokes rather than sticker
                // pick-ups.
                doodleView.isDrawing = true;
                // setErase resets the whole paint, so it must run before setBrushSize or the
                // chosen width would be lost.
                doodleView.setErase(false);
                doodleView.setBrushSize(BRUSH_SIZE1);
                setSelected(view, R.drawable.stroke_size1_bg_select);
                stickerLayout.setVisibility(View.GONE);
                break;

            case R.id.brush2:
                doodleView.isDrawing = true;
                doodleView.setErase(false);
                doodleView.setBrushSize(BRUSH_SIZE2);
                setSelected(view, R.drawable.stroke_size2_bg_select);
                stickerLayout.setVisibility(View.GONE);
                break;

            case R.id.brush3:
                doodleView.isDrawing = true;
                doodleView.setErase(false);
                doodleView.setBrushSize(BRUSH_SIZE3);
                setSelected(view, R.drawable.stroke_size3_bg_select);
                stickerLayout.setVisibility(View.GONE);
                break;

            case R.id.eraser:
                doodleView.isDrawing = true;
                // The eraser keeps the 25 px width that setErase sets, since no setBrushSize
                // follows.
                doodleView.setErase(true);
                setSelected(view, R.drawable.btn_eraser_sel);
                stickerLayout.setVisibility(View.GONE);
                break;

            case R.id.stickers:
                // Sticker mode: canvas touches now pick up placed stickers instead of drawing, and
                // each tap toggles the picker panel between shown and hidden.
                doodleView.isDrawing = false;
                setSelected(view, R.drawable.btn_sticker_sel);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                } else {
                    stickerLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.done:
                // The old cache is destroyed first so getDrawingCache renders the current strokes,
                // background and stickers rather than an earlier image. A sticker still floating
                // is a child of container, not of doodleView, so it is not in the capture. The
                // bitmap reaches DrawActivity2 through the static MyConstant.myart.
                doodleView.destroyDrawingCache();
                doodleView.setDrawingCacheEnabled(true);
                MyConstant.myart = doodleView.getDrawingCache();
                Intent intent = new Intent(DoodleCreatorActivity.this, DrawActivity2.class);
                startActivity(intent);
                break;

            case R.id.close_sticker:
                stickerLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doodle_creator);
        soundPlayer = new MyMediaPlayer(this);
        initIds();
        setUpCanvas();
        loadStickerToList();
        // Marks the first brush as selected, matching the BRUSH_SIZE1 width set in setUpCanvas.
        setSelected(brush1Button, R.drawable.stroke_size1_bg_select);

        bannerAd = new BannerAd(this);
        // The Mobile Ads SDK is initialized before setAd requests the banner.
        MobileAds.initialize(this);
        setAd();
        RateUsManager.incrementActivityCompletion(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The rate dialog is considered each time the window gains focus, including first display
        // and returns from other screens.
        if (hasFocus){
            RateUsManager.maybeShowRateDialog(this);
        }
    }

    /**
     * A positive value from SharedPreference.getBuyChoise hides the banner slot; otherwise
     * BannerAd loads into adViewTop.
     */
    public void setAd() {
        topAdView = findViewById(R.id.adViewTop);

        if (SharedPreference.getBuyChoise(this) > 0) {
            topAdView.setVisibility(View.GONE);
        } else {
            bannerAd.SetAD(topAdView, MyConstant.ISGG);
        }
    }
}
