/*
 * Runs the glow doodle screen: a drawing canvas plus a toolbar whose pen, shape and color buttons
 * each refill one horizontal RecyclerView with a different adapter, while the eraser, undo, a
 * slide-up color picker and a tick button act on the canvas directly. Tool choices flow from
 * adapter click listeners into setters on drawView and into static fields of MyConstant.
 * pen_index, shape_index and col_index remember the selection in each tab, so a tab reopens with
 * its last choice applied. Back is intercepted to ask whether to save, and saving goes through a
 * runtime-permission flow that stores a "never ask" flag in SharedPreference. The tick button
 * hands the current drawing bitmap to DrawActivity2 through MyConstant.myart.
 */
package com.mimelix.coloring.games.preschool.glowDoodle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.RateUsManager;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.color_picker.ColorObserver;
import com.mimelix.coloring.games.preschool.color_picker.ColorPickerView;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.mimelix.coloring.games.preschool.util.OnPermissionListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogUtil;
import com.mimelix.coloring.games.preschool.util.PermissionRequest;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself, so every toolbar button wired in initIds shares the
 * single onClick dispatcher, which switches on the view id.
 */
public class DrawActivityGlow2 extends Activity implements View.OnClickListener {

    private static final String TAG = "DrawActivityGlow2";
    FrameLayout adContainer;
    /**
     * Toolbar buttons. Each one is wired to this activity's onClick in initIds, and selectMenu
     * swaps the icons of pen, shape, color and eraser to show which one is active.
     */
    ImageView penButton, shapeButton, colorButton,
            undoButton, eraserButton, colorPickerButton, tickButton;
    /**
     * The one RecyclerView reused by the pen, shape and color tabs; its adapter is replaced each
     * time a tab is opened.
     */
    RecyclerView optionsList;
    /**
     * Canvas that receives every tool change; it is also the source of the bitmap saved to the
     * gallery or passed to the next screen.
     */
    DrawingPictureGlow2 drawView;
    BrushAdapter brushAdapter;
    ColorAdapter colorAdapter;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    MyMediaPlayer mediaPlayer;
    /**
     * Selected position per tab, all starting at 0. They are kept apart because brushes is one
     * list refilled with either 6 pen entries or 41 shape entries, so a single index could point
     * past the end of the shorter list. col_index is set to -1 whenever a picker color is in use,
     * which means no palette swatch is highlighted.
     */
    private int pen_index, shape_index, col_index;
    /**
     * Shown again when the picker slides out and hidden while the picker is open.
     */
    View layer;
    LinearLayout pickerContainer, colorHistory;
    ConstraintLayout pickerPopup;
    ImageView closePickerButton;
    ColorPickerView colorPickerView;
    /**
     * Five remembered picker colors, one for each child of colorHistory. historyIndex (0 to 4)
     * selects the slot that the next picker change overwrites.
     */
    int[] historyColors;
    int pickedColor;
    /**
     * Set true by the requestPermissionWrite callbacks. Nothing in this class sets it back to
     * false, so once it is true, later saves go straight to writing.
     */
    private boolean writePermission;
    SharedPreference preferences;
    BannerAd bannerAd;
    private PermissionRequest permissionRequest;
    private PermissionDialogUtil permissionDialogUtil;
    /**
     * Menu ids used only by selectMenu; they are unrelated to the draw type numbers passed to
     * drawView.
     */
    private final int BRUSH = 0, SHAPE = 1, COLOR = 2,
            ERASER = 3;
    /**
     * Shared by the pen and shape tabs. loadBrushes and loadShapes each clear and refill it, then
     * build a new BrushAdapter over it.
     */
    ArrayList<Brush> brushes = new ArrayList<>();
    ArrayList<Color> colors = new ArrayList<>();
    /**
     * Debounce flag that disableClick clears for one second; it guards the tick button and
     * closePickerIfOpen against repeated taps.
     */
    boolean clickEnabled = true;
    int historyIndex = 0;

    /**
     * Set when the picker reports a color; read and cleared by the close_picker button.
     */
    public boolean isCol_picked = false;

    // PERMISSION
    private final int CODE_REQUEST_PERMISSION = 1001;
    /**
     * Shows the custom storage-permission dialog built by createViewPermissionDialog and passes
     * the state argument to PermissionDialogUtil unchanged. Each callback plays a click, then does
     * one of four things: records the never-ask flag, opens the privacy page, hints that retry
     * needs a long press, or on a long press retries the permission.
     */
    private void ShowDialogPermissions(int state) {
        /**
         * Opening a dialog with flags and a listener
         */
        permissionDialogUtil.openDialogToSAvePhoto(createViewPermissionDialog(),
                this, state, new PermissionDialogListener() {

                    //Handling the actions of the buttons
                    @Override
                    public void onClose() {
                        // Closing the dialog also counts as refusal. The flag saved here makes
                        // later requestPermissionWrite calls show this dialog again instead of the
                        // system prompt.
                        mediaPlayer.playClickSound();
                        preferences.saveStoragePermissionNever(DrawActivityGlow2.this, true);

                    }

                    @Override
                    public void privacyPolicy() {
                        mediaPlayer.playClickSound();

                        //visit our website
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // Opened with ACTION_VIEW, so whichever app handles web links shows the
                        // page.
                        i.setData(Uri.parse("http://developer.example/privacy-policy/"));
                        startActivity(i);
                    }

                    @Override
                    public void retryClick() {
                        mediaPlayer.playClickSound();
                        // A plain tap only shows a hint; the real retry is bound to the long press
                        // below.
                        Toast.makeText(DrawActivityGlow2.this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void retryLongClick() {
                        // After a permanent refusal the system prompt no longer appears, so the
                        // app details page in Settings is opened instead and the user grants
                        // storage there. Otherwise the normal runtime prompt is shown, using the
                        // request code that onRequestPermissionsResult checks.
                        if (preferences.getStoragePermissionNever(DrawActivityGlow2.this))
                        {
                            // Always cross
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 1111);
                        }

                        else {
                            //  Singles Permissions
                            ActivityCompat.requestPermissions(DrawActivityGlow2.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    CODE_REQUEST_PERMISSION);

                        }
                    }
                });
    }

    /**
     * Method to create the view of the dialog for asking for permission
     */
    private View createViewPermissionDialog() {
        /**
         * Inflating the dialog
         */
        final LayoutInflater inflater = LayoutInflater.from(this);
        /**
         * Creating the Dialog view
         */
        return  inflater.inflate(R.layout.first_time_dialog, null);
    }

    /**
     * Plays the pop_in_low animation on the tapped view. onClick, the dialog buttons and the
     * history swatches all use it as tap feedback.
     */
    private void animateClick(View v) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(shake);
    }

    /**
     * Slides the picker 2000 pixels down over 500 ms, then hides it. The close button is disabled
     * while the slide runs, so a second tap cannot restart it partway through.
     */
    private void closePicker() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 2000);
        anim.setDuration(500);
        pickerPopup.startAnimation(anim);
        // The listener is attached after startAnimation. It still receives onAnimationStart
        // because the animation only begins when the view is next drawn, after this method
        // returns.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                layer.setVisibility(View.VISIBLE);
                closePickerButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layer.setVisibility(View.VISIBLE);
                // Setting GONE only at the end keeps the popup on screen while it slides; hiding
                // it first would cut the slide short.
                pickerPopup.setVisibility(View.GONE);
                closePickerButton.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Clears clickEnabled now and posts a main-looper Runnable that sets it back after 1000 ms.
     * Callers that check the flag ignore taps during that second, so a double tap on tick starts
     * DrawActivity2 only once.
     */
    private void disableClick() {
        clickEnabled = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                clickEnabled = true;
            }
        }, 1000);
    }

    /**
     * Binds all views and wires the toolbar buttons to onClick. It must run after setContentView
     * and before loadBrushes and setUpColorPicker, which use optionsList, drawView, colorHistory
     * and pickerContainer.
     */
    private void initIds() {
        penButton = findViewById(R.id.pen);
        shapeButton = findViewById(R.id.shape);
        colorButton = findViewById(R.id.color);
        undoButton = findViewById(R.id.undo);
        eraserButton = findViewById(R.id.eraser);
        colorPickerButton = findViewById(R.id.col_picker);
        tickButton = findViewById(R.id.tick);
        optionsList = findViewById(R.id.recyclerView);
        drawView = findViewById(R.id.drawView);
        layer = findViewById(R.id.layer);
        colorHistory = findViewById(R.id.col_history);
        pickerPopup = findViewById(R.id.lay_popUpPicker);
        pickerContainer = findViewById(R.id.picker_container);
        closePickerButton = findViewById(R.id.close_picker);

        penButton.setOnClickListener(this);
        shapeButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        colorPickerButton.setOnClickListener(this);
        tickButton.setOnClickListener(this);
        closePickerButton.setOnClickListener(this);

        optionsList.setHasFixedSize(true);
        // Horizontal strip of options. setHasFixedSize lets the RecyclerView skip re-measuring
        // itself when an adapter's contents change.
        optionsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The picker starts hidden; from here on, openPicker and closePicker toggle it.
        pickerPopup.setVisibility(View.GONE);

    }

    /**
     * Refills the shared brushes list with the six pen styles, whose last argument runs from 0 to
     * 5 and is read back through getType. The style at pen_index is applied to drawView at once,
     * as both draw type and path effect. So returning to the pen tab restores the last pen rather
     * than keeping a shape or the eraser.
     */
    private void loadBrushes() {
        brushes.clear();
        brushes.add(new Brush(R.drawable.style_glow, 0, 0, 0));
        brushes.add(new Brush(R.drawable.style_glow_dotted, 0, 0, 1));
        brushes.add(new Brush(R.drawable.style_glow_dashed, 0, 0, 2));
        brushes.add(new Brush(R.drawable.style_rainbow, 0, 0, 3));
        brushes.add(new Brush(R.drawable.style_raibow_glow, 0, 0, 4));
        brushes.add(new Brush(R.drawable.style_line, 0, 0, 5));
        brushAdapter = new BrushAdapter(this, brushes);
        optionsList.setAdapter(brushAdapter);
        brushAdapter.setSel_index(pen_index);
        drawView.setDRAW_TYPE(brushes.get(pen_index).getType());
        drawView.setPathEffect(brushes.get(pen_index).getType());

        // Tapping a pen also marks the pen tab in the toolbar and stores the position, so the next
        // loadBrushes reapplies it.
        brushAdapter.addOnItemClickListener(new BrushAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mediaPlayer.playClickSound();
                selectMenu(BRUSH);
                pen_index = position;
                drawView.setDRAW_TYPE(brushes.get(position).getType());
                drawView.setPathEffect(brushes.get(position).getType());
            }
        });
    }

    /**
     * Refills colors with the rainbow entry at index 0 followed by twenty color resources, and
     * shows them in optionsList. Unlike loadBrushes, it sends nothing to drawView; the color only
     * changes when an item is tapped. The rainbow entry must stay at position 0 because the click
     * handler identifies it by position.
     */
    private void loadColors() {
        colors.clear();
        colors.add(new Color(R.drawable.paintsplash_rainbow, 0, true));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color1, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color2, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color3, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color4, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color5, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color6, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color7, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color8, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color9, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color10, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color11, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color12, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color13, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color14, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color15, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color16, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color17, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color18, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color19, false));
        colors.add(new Color(R.drawable.paintsplash, R.color.d_color20, false));
        colorAdapter = new ColorAdapter(this, colors);
        optionsList.setAdapter(colorAdapter);
        // After a picker color has been chosen, col_index is -1, so no swatch is highlighted.
        colorAdapter.setSel_index(col_index);
        colorAdapter.addOnItemClickListener(new ColorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mediaPlayer.playClickSound();
                selectMenu(COLOR);
                col_index = position;
                // Position 0 only raises the rainbow flag and leaves drawView's path color as it
                // was. Any other position clears the flag and resolves the resource id to a color
                // value before passing it on; for example, tapping position 3 sends the value of
                // d_color3.
                if (position == 0) {
                    MyConstant.IS_RAINBOW_COLOR_SELECTED = true;
                } else {
                    MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
                    drawView.setPathColor(ContextCompat.getColor(getApplicationContext(), colors.get(position).getColor()));

                }
            }
        });
    }

    /**
     * Refills the shared brushes list with 41 entries. First come eleven type 6 shapes whose third
     * argument runs from 0 to 10, then the bubble and 29 patterns, all type 7, each passing its
     * drawable twice. The entry at shape_index is applied at once: type 6 sets a shape type on
     * drawView, and type 7 sets an image loaded from getPattern.
     */
    private void loadShapes() {
        brushes.clear();
        brushes.add(new Brush(R.drawable.shape1, 0, 0, 6));
        brushes.add(new Brush(R.drawable.shape2, 0, 1, 6));
        brushes.add(new Brush(R.drawable.shape3, 0, 2, 6));
        brushes.add(new Brush(R.drawable.shape4, 0, 3, 6));
        brushes.add(new Brush(R.drawable.shape5, 0, 4, 6));
        brushes.add(new Brush(R.drawable.shape6, 0, 5, 6));
        brushes.add(new Brush(R.drawable.shape7, 0, 6, 6));
        brushes.add(new Brush(R.drawable.shape8, 0, 7, 6));
        brushes.add(new Brush(R.drawable.shape9, 0, 8, 6));
        brushes.add(new Brush(R.drawable.shape10, 0, 9, 6));
        brushes.add(new Brush(R.drawable.shape11, 0, 10, 6));
        brushes.add(new Brush(R.drawable.bubble_img, R.drawable.bubble_img, 0, 7));
        brushes.add(new Brush(R.drawable.pattern1, R.drawable.pattern1, 0, 7));
        brushes.add(new Brush(R.drawable.pattern2, R.drawable.pattern2, 0, 7));
        brushes.add(new Brush(R.drawable.pattern3, R.drawable.pattern3, 0, 7));
        brushes.add(new Brush(R.drawable.pattern4, R.drawable.pattern4, 0, 7));
        brushes.add(new Brush(R.drawable.pattern5, R.drawable.pattern5, 0, 7));
        brushes.add(new Brush(R.drawable.pattern6, R.drawable.pattern6, 0, 7));
        brushes.add(new Brush(R.drawable.pattern7, R.drawable.pattern7, 0, 7));
        brushes.add(new Brush(R.drawable.pattern8, R.drawable.pattern8, 0, 7));
        brushes.add(new Brush(R.drawable.pattern9, R.drawable.pattern9, 0, 7));
        brushes.add(new Brush(R.drawable.pattern10, R.drawable.pattern10, 0, 7));
        brushes.add(new Brush(R.drawable.pattern11, R.drawable.pattern11, 0, 7));
        brushes.add(new Brush(R.drawable.pattern12, R.drawable.pattern12, 0, 7));
        brushes.add(new Brush(R.drawable.pattern13, R.drawable.pattern13, 0, 7));
        brushes.add(new Brush(R.drawable.pattern14, R.drawable.pattern14, 0, 7));
        brushes.add(new Brush(R.drawable.pattern15, R.drawable.pattern15, 0, 7));
        brushes.add(new Brush(R.drawable.pattern16, R.drawable.pattern16, 0, 7));
        brushes.add(new Brush(R.drawable.pattern17, R.drawable.pattern17, 0, 7));
        brushes.add(new Brush(R.drawable.pattern18, R.drawable.pattern18, 0, 7));
        brushes.add(new Brush(R.drawable.pattern19, R.drawable.pattern19, 0, 7));
        brushes.add(new Brush(R.drawable.pattern20, R.drawable.pattern20, 0, 7));
        brushes.add(new Brush(R.drawable.pattern21, R.drawable.pattern21, 0, 7));
        brushes.add(new Brush(R.drawable.pattern22, R.drawable.pattern22, 0, 7));
        brushes.add(new Brush(R.drawable.pattern23, R.drawable.pattern23, 0, 7));
        brushes.add(new Brush(R.drawable.pattern24, R.drawable.pattern24, 0, 7));
        brushes.add(new Brush(R.drawable.pattern25, R.drawable.pattern25, 0, 7));
        brushes.add(new Brush(R.drawable.pattern26, R.drawable.pattern26, 0, 7));
        brushes.add(new Brush(R.drawable.pattern27, R.drawable.pattern27, 0, 7));
        brushes.add(new Brush(R.drawable.pattern28, R.drawable.pattern28, 0, 7));
        brushes.add(new Brush(R.drawable.pattern29, R.drawable.pattern29, 0, 7));

        brushAdapter = new BrushAdapter(this, brushes);
        optionsList.setAdapter(brushAdapter);
        brushAdapter.setSel_index(shape_index);
        // shape_index is only ever set from this same 41-entry list, so it is in range here; it is
        // never used against the six-entry pen list.
        Brush choosedShape = brushes.get(shape_index);
        if (choosedShape.getType() == 6) {
            drawView.setDRAW_TYPE(choosedShape.getType());
            drawView.setShapeType(choosedShape.getShape());
        } else if (choosedShape.getType() == 7) {
            drawView.setDRAW_TYPE(choosedShape.getType());
            drawView.setShapeImg(ContextCompat.getDrawable(getApplicationContext(), choosedShape.getPattern()));
        }

        brushAdapter.addOnItemClickListener(new BrushAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mediaPlayer.playClickSound();
                selectMenu(SHAPE);
                shape_index = position;
                Brush brush = brushes.get(position);
                // The draw type is set before the branch, so both kinds switch drawView's mode
                // first and then set the shape type or image that mode needs.
                drawView.setDRAW_TYPE(brush.getType());
                if (brush.getType() == 6) {
                    drawView.setShapeType(brush.getShape());
                } else if (brush.getType() == 7) {
                    drawView.setShapeImg(ContextCompat.getDrawable(getApplicationContext(), brush.getPattern()));
                }
            }
        });
    }

    /**
     * Slides the color picker up from 2000 pixels below and shows it. First it drops any palette
     * highlight, since the picker color replaces it, and forces historyIndex back to 0 if it has
     * left the range 0 to 4. The active history swatch is drawn at 90% scale and the others return
     * to full size.
     */
    private void openPicker() {
        resetColSel();
        if (historyIndex < 0 || historyIndex >= 5) {
            historyIndex = 0;
        }
        // Relies on colorHistory having at least as many children as historyColors has entries
        // (five); getChildAt returns null for a missing child.
        for (int i = 0; i < historyColors.length; i++) {
            if (i == historyIndex) {
                colorHistory.getChildAt(i).setScaleX(0.9f);
                colorHistory.getChildAt(i).setScaleY(0.9f);
            } else {
                colorHistory.getChildAt(i).setScaleX(1);
                colorHistory.getChildAt(i).setScaleY(1);
            }
        }
        TranslateAnimation anim = new TranslateAnimation(0, 0, 2000, 0);
        anim.setDuration(500);
        // VISIBLE is set before startAnimation because a GONE view is not drawn, so the slide
        // would not be seen.
        pickerPopup.setVisibility(View.VISIBLE);
        pickerPopup.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The layer stays hidden while the picker is open; closePicker shows it again.
                layer.setVisibility(View.GONE);
                pickerPopup.setVisibility(View.VISIBLE);
                closePickerButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                closePickerButton.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sets col_index to -1 so no palette swatch is highlighted. The null check covers the case
     * where the color tab was never opened, since only loadColors creates colorAdapter.
     */
    private void resetColSel() {
        col_index = -1;
        if (colorAdapter != null) {
            colorAdapter.setSel_index(col_index);
        }
    }

    /**
     * Saves only when requestPermissionWrite has already set writePermission during the call. On
     * the path that asks the user, writePermission stays as it was and the activity stays open, so
     * the user has to press back and choose yes again after granting. A failed insert is
     * logged and reported, and the screen stays open.
     */
    private void saveBitmapOnBackPressed() {


        requestPermissionWrite();
        if (writePermission) {
            // Enabling the drawing cache makes getDrawingCache return a bitmap of the current
            // canvas. The same bitmap is inserted into the gallery and kept in MyConstant.myart.
            drawView.setDrawingCacheEnabled(true);
            try {
                CapturePhotoUtils.insertImage(DrawActivityGlow2.this, drawView.getDrawingCache());
                mediaPlayer.playSound(R.raw.camera_click);
                MyConstant.myart = drawView.getDrawingCache();
            } catch (Exception e) {
                Log.e(TAG, "Saving the picture failed", e);
                Toast.makeText(DrawActivityGlow2.this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            // just for leave this screen
            finish();
        }
    }

    /**
     * Gives exactly one of the four mode buttons its _sel icon and the other three their plain
     * icons. It only changes images; the callers update drawView.
     */
    private void selectMenu(int opt) {
        switch (opt) {
            case BRUSH:
                penButton.setImageResource(R.drawable.glow_brush_sel);
                shapeButton.setImageResource(R.drawable.glow_shape);
                colorButton.setImageResource(R.drawable.glow_color);
                eraserButton.setImageResource(R.drawable.btn_eraser);
                break;
            case SHAPE:
                penButton.setImageResource(R.drawable.glow_brush);
                shapeButton.setImageResource(R.drawable.glow_shape_sel);
                colorButton.setImageResource(R.drawable.glow_color);
                eraserButton.setImageResource(R.drawable.btn_eraser);
                break;
            case COLOR:
                penButton.setImageResource(R.drawable.glow_brush);
                shapeButton.setImageResource(R.drawable.glow_shape);
                colorButton.setImageResource(R.drawable.glow_color_sel);
                eraserButton.setImageResource(R.drawable.btn_eraser);
                break;
            case ERASER:
                penButton.setImageResource(R.drawable.glow_brush);
                shapeButton.setImageResource(R.drawable.glow_shape);
                colorButton.setImageResource(R.drawable.glow_color);
                eraserButton.setImageResource(R.drawable.btn_eraser_sel);
                break;
        }
    }

    /**
     * Captures the canvas for DrawActivity2. The old cache is destroyed first so that
     * getDrawingCache builds a fresh bitmap of the current strokes instead of returning one cached
     * at an earlier tick or save. selectedImageFromBitmap is cleared and the book id set to -1
     * before the next activity starts. This activity is not finished, so coming back returns to
     * the same drawing.
     */
    private void takeToNextScene() {

        drawView.destroyDrawingCache();
        drawView.setDrawingCacheEnabled(true);
        MyConstant.selectedImageFromBitmap = null;
        MyConstant.myart = drawView.getDrawingCache();
        MyConstant.COlORING_BOOK_ID = -1;
        startActivity(new Intent(DrawActivityGlow2.this, DrawActivity2.class));

    }

    /*
     * Closes the color picker if it is showing
     * */
    public void closePickerIfOpen(boolean animated) {
        // we are disabling the click to avoid lots of click
        if (clickEnabled) {
            // The debounce is taken before visibility is checked, so even a tap while the picker
            // is already hidden blocks these clicks for a second.
            disableClick();
            if (pickerPopup.getVisibility() == View.VISIBLE) {
                closePicker();
            }
        }
    }

    /**
     * Creates the click-sound player and the background music. Click handlers and onResume use
     * both, so this must run in onCreate.
     */
    public void initializeMediaPlayer() {
        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
    }

    /**
     * super is never called, so back never closes the screen directly; only the dialog's no button
     * or a successful save finishes it.
     */
    @Override
    public void onBackPressed() {
        savePageDialogOnBackPressed();
    }

    /**
     * Every toolbar tap animates and clicks first, then dispatches by id. Pen, shape and color
     * swap the option list's adapter. The eraser only sets draw type 8 on drawView and leaves the
     * list showing whichever tab was last open.
     */
    @Override
    public void onClick(View v) {
        animateClick(v);
        mediaPlayer.playClickSound();
        switch (v.getId()) {
            case R.id.pen:
                selectMenu(BRUSH);
                loadBrushes();
                break;
            case R.id.shape:
                selectMenu(SHAPE);
                loadShapes();
                break;
            case R.id.color:
                selectMenu(COLOR);
                loadColors();
                break;
            case R.id.undo:
                drawView.undo();
                break;
            case R.id.eraser:
                selectMenu(ERASER);
                drawView.setDRAW_TYPE(8);
                break;
            case R.id.col_picker:
                MyConstant.erase = false;
                // The picker button toggles, so a second tap while it is open closes it. On
                // opening, DRAW_COLOR is reset to pickedColor, the last color produced by the
                // picker or a history swatch.
                if (pickerPopup.getVisibility() == View.VISIBLE) {
                    closePicker();
                } else {
                    openPicker();
                    MyConstant.DRAW_COLOR = pickedColor;
                    resetColSel();
                }
                break;
            case R.id.tick:
                // Guarded by the one-second debounce, so a double tap starts DrawActivity2 only
                // once.
                if (clickEnabled) {
                    disableClick();
                    takeToNextScene();
                }
                break;

            case R.id.close_picker:
                // If a color was picked during this opening, any palette highlight is cleared
                // before the flag is reset for the next opening.
                if (isCol_picked)
                    resetColSel();
                isCol_picked = false;
                closePickerIfOpen(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. preferences and the permission helpers exist before any save, and
        // historyColors is filled before setUpColorPicker reads historyColors[historyIndex]. The
        // media player exists before any click handler plays a sound, and initIds runs before
        // loadBrushes and setUpColorPicker touch views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_glow2);
        if (preferences == null) {
            preferences = new SharedPreference("pref_name", "pref_key");
        }

        permissionRequest = new PermissionRequest(this);
        permissionDialogUtil = new PermissionDialogUtil();

        clickEnabled = true;
        // The tool is shared with the coloring books, whose eraser (tool 2) would paint the glow
        // black here.
        MyConstant.SELECTED_TOOL = -1;
        // pickedColor and all five history slots start as color25, so opening the picker before
        // choosing anything shows that color everywhere.
        pickedColor = ContextCompat.getColor(this, R.color.color25);
        historyColors = new int[]{ContextCompat.getColor(this, R.color.color25),
                ContextCompat.getColor(this, R.color.color25),
                ContextCompat.getColor(this, R.color.color25),
                ContextCompat.getColor(this, R.color.color25),
                ContextCompat.getColor(this, R.color.color25)};

        initializeMediaPlayer();
        initIds();
        loadBrushes();
        setUpColorPicker();
        /* INTERSTITIAL AD */
        Interstitial.createAd(this, new Interstitial.AdListener() {
            // All three ad callbacks are empty. The interstitial is only shown later, from the
            // save dialog's no button.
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

        /* BANNER AD */
        bannerAd = new BannerAd(this);
        // MobileAds is initialized before setAd asks the banner to load.
        MobileAds.initialize(this);
        setAd();

        /* Rate Me Activity */
        RateUsManager.incrementActivityCompletion(this);
    }

    /**
     * Music is paused in both onPause and onStop and restarted in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // 1001 is the value of CODE_REQUEST_PERMISSION, used by every runtime prompt here. A
        // result of -1 is PackageManager.PERMISSION_DENIED. Together with no rationale to show, it
        // means the user chose not to be asked again, so the never flag is stored and the next
        // save attempt shows the custom dialog instead.
        if (requestCode == 1001) {
            // Checking whether user granted the permission or not.
            for (int index = 0; index < permissions.length; index++) {
                String permission = permissions[index];

                /**
                 * Permissions that were denied and are always rejected
                 */
                if (grantResults[index] == -1 && !shouldShowRequestPermissionRationale(permission)) {

                    preferences.saveStoragePermissionNever(this, true);
                }

            }
        }

    }

    /**
     * Calls RemoveBackButton.hideBackButtonBar on every resume, not only once in onCreate, and
     * restarts the music paused in onPause.
     */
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

    /**
     * Runs whenever the window regains focus, for example after the save dialog closes or another
     * activity returns, so RateUsManager decides each time whether to show its dialog.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            RateUsManager.maybeShowRateDialog(this);
        }
    }

    /**
     * Asks PermissionRequest which of three cases applies. In onPermissionDialog the permission is
     * not granted, so it shows either the custom dialog (state 2) when the never flag is stored,
     * or the system prompt. onLowerVersionPermission and onUpperVersionPermission both set
     * writePermission; the first also issues a WRITE_EXTERNAL_STORAGE request.
     */
    public void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onPermissionDialog(String[] permissions) {
                Log.v(TAG, "Permission is not granted");
                if (preferences.getStoragePermissionNever(DrawActivityGlow2.this)) {
                    ShowDialogPermissions(2);
                    Log.v(TAG, "Permission is revoked");
                } else {
                    ActivityCompat.requestPermissions(DrawActivityGlow2.this,
                            permissions, CODE_REQUEST_PERMISSION);

                }
            }

            @Override
            public void onLowerVersionPermission(String[] permissions) {
                writePermission = true;
                ActivityCompat.requestPermissions(DrawActivityGlow2.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CODE_REQUEST_PERMISSION);

                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onUpperVersionPermission(String[] permissions) {
                writePermission = true;
                Log.v(TAG, "Permission is granted");
            }
        });
    }

    /**
     * Builds and shows the save-before-leaving dialog, sized from the screen width: the width
     * drops one ninth, and the height adds an eighth of that width. For example, a 1080-pixel
     * screen gives 1080 - 120 = 960 wide and 960 + 120 = 1080 tall. Any exception while building
     * it is only printed, in which case the back press shows nothing.
     */
    public void savePageDialogOnBackPressed() {

        /* START DIALOG CODE */
        int width = DisplayManager.getScreenWidth(this) - (DisplayManager.getScreenWidth(this) / 9);
        int height = (width / 8) + width;
        FrameLayout.LayoutParams rel_btn = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rel_btn.height = height;
        rel_btn.width = width;
        rel_btn.gravity = Gravity.CENTER;

        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            final Dialog dialog = new Dialog(DrawActivityGlow2.this, R.style.AlertDialogCustom);
            // The window stays non-focusable while it is shown and the system bars are hidden, so
            // showing it does not bring the bars back. The flag is cleared at the end so the
            // dialog can take focus.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout bg_dialog = dialog.findViewById(R.id.bg_dialog);
            bg_dialog.setLayoutParams(rel_btn);

            ImageView picture = (ImageView) dialog.findViewById(R.id.picture);
            ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView no = (ImageView) dialog.findViewById(R.id.no);
            ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
            cross.setVisibility(View.VISIBLE);
            TextView msg = (TextView) dialog.findViewById(R.id.msg);
            msg.setTypeface(Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH));

            picture.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));
            // The dialog is dismissed before saving. A failed or pending save therefore leaves the
            // user on the drawing with no dialog open, and pressing back shows the dialog again.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    /**
                     * Yes button clicked, save the picture
                     */
                    saveBitmapOnBackPressed();
                }
            });

            // Leaving without saving finishes the activity, then shows the interstitial created in
            // onCreate.
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    finish();
                    Interstitial.showInterstitial(DrawActivityGlow2.this, MyConstant.ISGG);
                }
            });

            // The cross only dismisses the dialog, so the user keeps drawing.
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                }
            });


            dialog.show();

            // From API 30 on, the insets controller hides the status and navigation bars and lets
            // a swipe show them briefly. Older versions get the matching immersive-sticky flags on
            // the decor view.
            if (currentapiVersion >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                final WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility((View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) | (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) |
                        (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) | (View.SYSTEM_UI_FLAG_LAYOUT_STABLE) | (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) | (View.SYSTEM_UI_FLAG_FULLSCREEN));
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();

        }
        /* END DIALOG CODE */
    }

    /**
     * A stored purchase choice above 0 hides the banner container entirely; otherwise the banner
     * is loaded into it.
     */
    public void setAd() {
        adContainer = findViewById(R.id.adViewTop);
        if (SharedPreference.getBuyChoise(this) > 0) {
            adContainer.setVisibility(View.GONE);
        } else
            bannerAd.SetAD(adContainer, MyConstant.ISGG);
    }

    /**
     * Builds the picker view, seeds it with the color in the current history slot, and adds it as
     * the only child of pickerContainer. Each reported color goes to pickedColor, the active
     * history slot and its swatch tint, the picker button's tint and drawView; it also clears the
     * rainbow flag and any palette highlight. Tapping a history swatch makes it the active slot
     * and applies its color the same way.
     */
    public void setUpColorPicker() {
        colorPickerView = new ColorPickerView(this);
        colorPickerView.setInitialColor(historyColors[historyIndex]);
        colorPickerView.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                try {
                    pickedColor = color;
                    // Overwrites the active slot, so picking repeatedly while slot 2 is active
                    // keeps replacing slot 2; the slot changes only when another swatch is tapped.
                    // An out-of-range historyIndex throws ArrayIndexOutOfBoundsException, a
                    // subclass of IndexOutOfBoundsException, which the catch below handles.
                    historyColors[historyIndex] = color;
                    ((ImageView) colorHistory.getChildAt(historyIndex)).setColorFilter(historyColors[historyIndex]);
                    isCol_picked = true;
                    colorPickerButton.setColorFilter(pickedColor);
                    MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
                    resetColSel();
                    // The assignment expression stores the color in MyConstant.DRAW_COLOR and
                    // passes the same value to drawView.
                    drawView.setPathColor(MyConstant.DRAW_COLOR = pickedColor);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        // removeAllViews runs first, so calling this again does not stack a second picker.
        pickerContainer.removeAllViews();
        pickerContainer.addView(colorPickerView);
        for (int i = 0; i < colorHistory.getChildCount(); i++) {
            // Copied into a final local so each anonymous listener captures the index of its own
            // swatch.
            final int position = i;
            colorHistory.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playClickSound();
                    historyIndex = position;
                    // setInitialColor moves the picker to the slot's color, and the drawing color
                    // is then also set directly here.
                    colorPickerView.setInitialColor(historyColors[historyIndex]);
                    pickedColor = historyColors[position];
                    MyConstant.IS_RAINBOW_COLOR_SELECTED = false;
                    resetColSel();
                    colorPickerButton.setColorFilter(pickedColor);
                    drawView.setPathColor(MyConstant.DRAW_COLOR = pickedColor);
                    // Same scaling as in openPicker: the chosen swatch shrinks to 0.9 and the rest
                    // reset to 1.
                    for (int i = 0; i < historyColors.length; i++) {
                        if (i == historyIndex) {
                            colorHistory.getChildAt(i).setScaleX(0.9f);
                            colorHistory.getChildAt(i).setScaleY(0.9f);
                        } else {
                            colorHistory.getChildAt(i).setScaleX(1);
                            colorHistory.getChildAt(i).setScaleY(1);
                        }
                    }
                }
            });
        }
    }
}
