/*
 * Runs the coloring screen. A DrawingPicture canvas is created in code inside the scene layout,
 * and around it sit a bottom strip of colours, glitter or patterns served by the inner
 * HorizontalAdapter, a sticker grid, a pop-up colour picker with five history slots, a brush-size
 * panel and a seekbar-driven zoom. Every toolbar tap goes through onClick, which writes the chosen
 * tool, fill type, stroke width and erase flag into static MyConstant fields that the canvas
 * reads, and calls menuSelectedClick to swap the toolbar icons. Panels open and close through
 * helpers that share one clickEnabled flag, which disableClick re-arms after one second. Saving
 * runs from a save dialog through requestPermissionWrite to CapturePhotoUtils.insertImage, then on
 * to the share screen or back to a gallery. onCreate only sets defaults, so initializeMediaPlayer,
 * initialize and findByViewIds must run before onResume, onBackPressed or any click, because those
 * use the fields they fill.
 */
package com.mimelix.coloring.games.preschool.coloring;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mimelix.coloring.games.preschool.BaseActivity;
import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.ShareUrArt;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.SoundManager;
import com.mimelix.coloring.games.preschool.StickerAdapter;
import com.mimelix.coloring.games.preschool.VerticalSeekBar;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.color_picker.ColorObserver;
import com.mimelix.coloring.games.preschool.color_picker.ColorPickerView;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;
import com.mimelix.coloring.games.preschool.customView.DrawingPicture;
import com.mimelix.coloring.games.preschool.imageEditor.DrawingPicture_ImgEdit;
import com.mimelix.coloring.games.preschool.learntodraw.LearnToDrawGalleryActivity;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.mimelix.coloring.games.preschool.util.OnPermissionListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogListener;
import com.mimelix.coloring.games.preschool.util.PermissionDialogUtil;
import com.mimelix.coloring.games.preschool.util.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener for the toolbar, brush-size and close buttons in
 * findByViewIds. Every one of those taps lands in the single onClick switch, which is keyed on the
 * view id.
 */
public class DrawActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "DrawActivity";
    /**
     * Static switch read by strip item taps and by isDefaultPosition. When it is true, the tapped
     * item's text goes to setPattern instead of its colour going to setPathColor. The glitter and
     * pattern buttons set it. The pen, the colour picker and an eraser tap made while a texture is
     * active clear it.
     */
    public static boolean ispatternClicked = false;
    /**
     * Static handle to an activity instance. onDestroy clears it only while it still points at the
     * instance being destroyed, so a newer instance stored here is left in place.
     */
    public static DrawActivity drawActivity;
    /**
     * Scaled size that insertKidBitmap gives the page image. Each side is the bitmap side times
     * its ratio to MyConstant.drawWidth or drawHeight, so the result equals those targets up to
     * the int truncation of the double product.
     */
    public static int newHeight, newWidth;
    /**
     * Static reference to the layout's iv view, set in findByViewIds. onDestroy nulls it only when
     * its context is this activity, so a view belonging to a later instance survives.
     */
    public static ImageView iv;
    /**
     * Zoom pivot offsets in pixels of zoomFrame, computed from seekbar progress 0 to 100. They are
     * static so the getters and setters at the end of the class can reach them. Each seekbar's
     * listener reuses the other axis's last value when it sets the pivot.
     */
    private static float seek_cos_Y;
    private static float seek_cos_X;
    RelativeLayout sceneLayout;
    /**
     * Mode codes used only by menuSelectedClick to pick which toolbar icons get their selected
     * art. They are separate from the values stored in MyConstant.SELECTED_TOOL.
     */
    private final int PAINT = 1;
    private final int PEN = 2;
    private final int PEN_GLITTER = 3;
    private final int PEN_PATTERN = 4;
    private final int ZOOM = 5;
    private final int STICKER = 6;
    private final int NEW_PAGE = 7;
    private final int ERASER = 8;
    private final int COL_PICKER = 9;
    protected FrameLayout adViewTopLayout;
    ImageView closeStickerButton;
    ConstraintLayout stickerLayout;
    RecyclerView stickerRecyclerView;
    public MyMediaPlayer mediaPlayer;
    /**
     * The single floating sticker view on the scene, if there is one. Creating a new sticker first
     * calls dropSticker on the previous one and clears this field, and onDrop sets it back to
     * null.
     */
    CustomSticker currentSticker = null;
    private ImageView iv_bucket;
    private ImageView iv_pen;
    private ImageView iv_pen_glit;
    private ImageView iv_pen_patt;
    private ImageView iv_zoom;
    private ImageView iv_sticker;
    private ImageView iv_newPage;
    private ImageView iv_tick;
    private ImageView iv_eraser;
    private ImageView iv_col_picker;
    private ImageView brush_small;
    private ImageView brush_medium;
    private ImageView brush_large;
    private RecyclerView horizontal_recycler_view;
    /**
     * Replaced with a new adapter each time refreshData or setBottomColorLayout runs. Code that
     * holds an older adapter would notify a list that is no longer on screen.
     */
    private HorizontalAdapter horizontalAdapter;
    private SeekBar seekbar_hor;
    private VerticalSeekBar seekbar_var;
    private RelativeLayout seekbar_lay;
    private ConstraintLayout lay_brush_size;

    private DrawingPicture myDrawView;
    /**
     * Set by the eraser button and cleared by the bucket, pen, glitter and pattern buttons and by
     * strip taps. While it is true, isDefaultPosition does not re-apply the default strip item.
     */
    boolean isEraserSelected;
    SharedPreference appPreference;
    private PermissionDialogUtil permissionDialogUtil;
    private PermissionRequest permissionRequest;
    /**
     * Colour last chosen in the picker or from a history slot. Opening the picker copies it into
     * MyConstant.DRAW_COLOR.
     */
    int selectedColor;
    View layerView;
    /**
     * Gate read by saveBitmap and saveBitmapOnBackPressed right after requestPermissionWrite. Only
     * the PermissionRequest callbacks set it to true, through setWritePermission.
     */
    private boolean writePermission;
    LinearLayout pickerContainer;
    LinearLayout colorHistoryLayout;
    ConstraintLayout popUpPickerLayout;
    ImageView closePickerButton;
    /**
     * Index of the active history slot, used both for colorSlots and for the children of
     * colorHistoryLayout. openPicker resets it to 0 when it falls outside 0 to 4.
     */
    int selectedColorIndex;
    ColorPickerView colorPickerView;
    /**
     * Five history colours, all starting as color25. The loops that scale the history children
     * call colorHistoryLayout.getChildAt for every slot, so that layout needs at least five
     * children.
     */
    int[] colorSlots;
    public FrameLayout zoomFrame;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    /**
     * Position of the raised strip item, or -1 when none is raised because a picker colour is in
     * use. listItemDefaultPos holds the last index after a refresh and works as a one-shot marker
     * that setSelectedColorTick clears.
     */
    private int row_index = -1;
    private  int listItemDefaultPos = -1;
    /**
     * When true, strip taps and the default item call setTexture instead of setting a pattern or a
     * colour. Every tool button handled in onClick resets it to false.
     */
    public boolean useTexture = false;
    ArrayList<Integer> stickerIds = new ArrayList<>();
    /**
     * Zoom state for the zoom button: true at 2x scale with the seekbars shown, false at 1x with
     * them hidden.
     */
    public boolean isZoom=false;

    @Override
    protected void onStart() {
        // Also called from onResume and onWindowFocusChanged, so the bar is hidden again each time
        // the window comes back to the foreground or regains focus.
        RemoveBackButton.hideBackButtonBar(this);
        super.onStart();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preference store for the never-ask-again storage flag. That flag decides whether a
        // permission request goes to the system prompt, the custom dialog or the app settings
        // page.
        appPreference = new SharedPreference("pref_name", "pref_key");
        permissionDialogUtil = new PermissionDialogUtil();
        // These MyConstant values are static and outlive any one activity, so they are reset here.
        // Fill type 0 selects plain colours in getFillTypeData, and no pattern bitmap carries over
        // from an earlier page.
        MyConstant.TYPE_FILL = 0;
        MyConstant.selectedPatternBitmap = null;
        useTexture = false;
        isEraserSelected = false;
        ispatternClicked = false;
        // Starts armed, so the first debounced tap is accepted: tick, picker, brush size or
        // closePickerIfOpen.
        clickEnabled = true;
        selectedColor = ContextCompat.getColor(this, R.color.color25);
        // One entry per history slot. openPicker and the history click loop both walk
        // colorSlots.length, so this count must match the number of history children.
        colorSlots = new int[]{ContextCompat.getColor(this, R.color.color25), ContextCompat.getColor(this, R.color.color25), ContextCompat.getColor(this, R.color.color25),
                ContextCompat.getColor(this, R.color.color25), ContextCompat.getColor(this, R.color.color25)};
        permissionRequest = new PermissionRequest(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // mediaPlayerSoundAndMusic is created in initializeMediaPlayer, which must have run before
        // the activity can pause or stop.
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. It first closes an open sticker panel;
        // otherwise it opens the save dialog, whose buttons decide whether to save, leave or stay.
        MyConstant.isBackFromGlow = false;
        if (stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.GONE);
        } else {
            savePageDialogOnBackPressed();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    /**
     * Request code shared by every ActivityCompat.requestPermissions call in this class.
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;
    /**
     * Debounce flag. disableClick sets it to false and sets it back to true one second later on
     * the main thread.
     */
    boolean clickEnabled;
    /**
     * Set by the picker observer whenever a colour is chosen. close_picker redraws the strip only
     * when it is true, then clears it.
     */
    public boolean isCol_picked = false;

    /**
     * Only denials are acted on; a grant is not recorded here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == CODE_REQUEST_PERMISSION) {
            // permissions and grantResults are walked as parallel arrays by the same index.
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // user rejected the permission
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    // After a denial, shouldShowRequestPermissionRationale returns false once the
                    // user has chosen not to be asked again. The flag saved here later sends
                    // requestPermissionWrite to the custom dialog and retryLongClick to the app
                    // settings page.
                    if (!showRationale) {
                        // user also checked "never ask again"
                        appPreference.saveStoragePermissionNever(this, true);
                    }
                }
            }
        }
    }

    /**
     * Shows the custom explanation dialog for saving photos. The request code is passed through to
     * PermissionDialogUtil, and each callback plays a click sound before it acts.
     */
    private void ShowDialogPermissions(int Permission_request_code) {
        permissionDialogUtil.openDialogToSAvePhoto(createViewPermissionDialog(), this, Permission_request_code, new PermissionDialogListener() {


            @Override
            public void onClose() {
                mediaPlayer.playClickSound();
                // Closing the dialog marks storage as never-ask, so the next
                // requestPermissionWrite opens this dialog again instead of the system prompt.
                appPreference.saveStoragePermissionNever(DrawActivity.this, true);
            }

            @Override
            public void privacyPolicy() {
                mediaPlayer.playClickSound();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://publisher.example/privacy-policy/"));
                startActivity(i);
            }

            @Override
            public void retryClick() {
                mediaPlayer.playClickSound();
                // A short tap only shows a hint toast; an actual retry needs a long press.
                Toast.makeText(DrawActivity.this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void retryLongClick() {
                // With never-ask saved, the system prompt would not appear, so the app details
                // settings page opens instead. Otherwise the permission is requested again with
                // the shared code.
                if (appPreference.getStoragePermissionNever(DrawActivity.this)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 1111);
                } else {
                    ActivityCompat.requestPermissions(DrawActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, CODE_REQUEST_PERMISSION);
                }

            }
        });
    }

    private View createViewPermissionDialog() {
        return LayoutInflater.from(this).inflate(R.layout.first_time_dialog, null);
    }

    /**
     * Request for permissions
     */
    public void requestPermissionWrite() {
        // PermissionRequest picks one of three callbacks. The lower-version path fires the system
        // request and sets writePermission to true at once, without waiting for the result. The
        // upper-version path only sets it to true. The dialog path shows the custom dialog when
        // never-ask is saved and otherwise asks the system.
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onLowerVersionPermission(String[] permissions) {
                ActivityCompat.requestPermissions(DrawActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");

                setWritePermission(DrawActivity.this, true);
            }

            @Override
            public void onPermissionDialog(String[] permissions) {
                if (appPreference.getStoragePermissionNever(DrawActivity.this)) {

                    // Type 2 goes to ShowDialogPermissions, which forwards it to
                    // PermissionDialogUtil as the request code.
                    showPermissionDialog(DrawActivity.this, 2);

                } else {
                    ActivityCompat.requestPermissions(DrawActivity.this,
                            permissions,
                            CODE_REQUEST_PERMISSION);


                }

            }

            @Override
            public void onUpperVersionPermission(String[] permissions) {
                setWritePermission(DrawActivity.this, true);
            }
        });
    }

    @Override
    protected void onResume() {
        RemoveBackButton.hideBackButtonBar(this);
        // Music restarts on every resume and is paused in both onPause and onStop.
        mediaPlayerSoundAndMusic.startMainMusic();

        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            RemoveBackButton.hideBackButtonBar(this);
        }
    }

    /**
     * Hook for the screen that the tick button opens; the tick handler starts whatever class this
     * returns.
     */
    protected Class getNextActivityClass() {
        return DrawActivity2.class;
    }

    /**
     * Confirmation dialog for clearing the page; only the yes button calls startNew. The size
     * comes from the screen width: on a 1080 px screen, width = 1080 - 120 = 960 and height = 960
     * + 120 = 1080, centred.
     */
    public void createNewPageDialog(int what) {
        int width = DisplayManager.getScreenWidth(this);
        width = width - width / 9;
        int height = width + width / 8;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = width;
        params.gravity = Gravity.CENTER;

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window stays unfocusable while it is shown, so it does not take focus before the
            // immersive flags are applied. The flag is cleared at the end so the buttons can take
            // input.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            // Not cancelable, so neither back nor a tap outside closes it; only yes or no does.
            dialog.setCancelable(false);
            ConstraintLayout layoutView = (ConstraintLayout) dialog.findViewById(R.id.bg_dialog);
            layoutView.setLayoutParams(params);

            ImageView image = (ImageView) dialog.findViewById(R.id.picture);
            ImageView dialogButton = (ImageView) dialog.findViewById(R.id.yes);
            ImageView dialogButtonNo = (ImageView) dialog.findViewById(R.id.no);
            TextView msg = (TextView) dialog.findViewById(R.id.msg);
            Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
            msg.setTypeface(tf);
            image.setImageResource(R.drawable.img_delete);
            msg.setText(getString(R.string.clear));

            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    // startNew runs after dismiss, so the dialog is gone before the canvas clears.
                    myDrawView.startNew();
                }
            });

            // if button is clicked, close the custom dialog
            dialogButtonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();

                }
            });

            dialog.show();
            // API 30 and later hide the bars through WindowInsetsController. Older versions reach
            // the same sticky immersive mode with the system UI visibility flags.
            if (currentapiVersion >= android.os.Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }

            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION      // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN           // hide status bar
                );
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static DrawActivity getDrawActivity() {
        return drawActivity;
    }

    protected void returnToGallery() {
        // The gallery is chosen by the static fromLearnToDraw flag, so that flag must still
        // describe how this page was opened.
        if (MyConstant.fromLearnToDraw) {
            startActivity(new Intent(this, LearnToDrawGalleryActivity.class));
        } else {
            startActivity(new Intent(this, GridActivityColoringBook.class));
        }
    }

    @Override
    public void onDestroy() {
        // The two bitmaps held by the canvas are recycled and their fields nulled. myDrawView must
        // exist here, so findByViewIds must have run for this instance.
        super.onDestroy();
        if (drawActivity == this) {
            drawActivity = null;
        }
        if (iv != null && iv.getContext() == this) {
            iv = null;
        }
        if (myDrawView.canvasBitmap != null) {
            myDrawView.canvasBitmap.recycle();
            myDrawView.canvasBitmap = null;
        }
        if (myDrawView.kidBitmap != null) {
            myDrawView.kidBitmap.recycle();
            myDrawView.kidBitmap = null;
        }
    }

    /**
     * Stores screen metrics and tool defaults in MyConstant for the canvas. On a 1080 x 2400
     * screen, screenRatio is 2400 / 1080 ≈ 2.22 and STICKER_SIZE is 1080 / 3 = 360. SELECTED_TOOL
     * -1 means no tool has been chosen yet, and the brush starts at its first size.
     */
    protected void initialize() {
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        MyConstant.screenRatio = (double) MyConstant.heightInPixels / MyConstant.widthInPixels;
        MyConstant.erase = false;
        MyConstant.SELECTED_TOOL = -1;
        writePermission = false;
        ispatternClicked = false;
        MyConstant.BRUSH_SIZE = MyConstant.TYPE_BRUSH_SIZE1;
        MyConstant.STICKER_SIZE = MyConstant.widthInPixels / 3;
    }

    /**
     * Binds views from the current content view, so setContentView with a layout holding these ids
     * must come first. It also registers the listeners, loads the sticker grid and builds the
     * canvas, which is why onDestroy and the click handlers depend on it having run. The button
     * with id undo is kept as iv_newPage, and its tap clears the page directly.
     */
    protected void findByViewIds() {
        iv_bucket = (ImageView) findViewById(R.id.mPaint);
        iv_pen = (ImageView) findViewById(R.id.pen);
        iv_pen_glit = (ImageView) findViewById(R.id.pen_glit);
        iv_pen_patt = (ImageView) findViewById(R.id.pen_patt);
        iv_zoom = (ImageView) findViewById(R.id.zoom);
        iv_sticker = (ImageView) findViewById(R.id.stickers);
        iv_newPage = (ImageView) findViewById(R.id.undo);
        iv_tick = (ImageView) findViewById(R.id.tick);
        iv_eraser = (ImageView) findViewById(R.id.eraser);
        iv_col_picker = (ImageView) findViewById(R.id.col_picker);
        closeStickerButton = (ImageView) findViewById(R.id.close_sticker);
        lay_brush_size = (ConstraintLayout) findViewById(R.id.lay_brush_size);
        stickerLayout = (ConstraintLayout) findViewById(R.id.lay_sticker);
        stickerRecyclerView = (RecyclerView) findViewById(R.id.st_recyclerview);

        popUpPickerLayout = (ConstraintLayout) findViewById(R.id.lay_popUpPicker);
        pickerContainer = (LinearLayout) findViewById(R.id.picker_container);
        closePickerButton = (ImageView) findViewById(R.id.close_picker);
        colorHistoryLayout = (LinearLayout) findViewById(R.id.col_history);
        layerView = findViewById(R.id.layer);


        brush_small = (ImageView) findViewById(R.id.brush_small);
        brush_medium = (ImageView) findViewById(R.id.brush_medium);
        brush_large = (ImageView) findViewById(R.id.brush_large);
        seekbar_hor = (SeekBar) findViewById(R.id.seekbar_hor);
        seekbar_var = (VerticalSeekBar) findViewById(R.id.seekbar_var);
        seekbar_lay = (RelativeLayout) findViewById(R.id.seekbar_lay);
        zoomFrame = findViewById(R.id.zoomFrame);
        horizontal_recycler_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        iv = (ImageView) findViewById(R.id.iv);
        adViewTopLayout = (FrameLayout) findViewById(R.id.adViewTop);


        iv_bucket.setOnClickListener(this);
        iv_pen.setOnClickListener(this);
        iv_pen_glit.setOnClickListener(this);
        iv_pen_patt.setOnClickListener(this);
        iv_zoom.setOnClickListener(this);
        iv_sticker.setOnClickListener(this);
        iv_newPage.setOnClickListener(this);
        iv_tick.setOnClickListener(this);
        iv_eraser.setOnClickListener(this);
        iv_col_picker.setOnClickListener(this);
        closeStickerButton.setOnClickListener(this);


        closePickerButton.setOnClickListener(this);


        brush_small.setOnClickListener(this);
        brush_medium.setOnClickListener(this);
        brush_large.setOnClickListener(this);


        // Both seekbars move zoomFrame's pivot, which only has a visible effect while the frame is
        // scaled. The zoom button resets both bars to 0.
        seekbar_hor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {

                // updated continuously as the user slides the thumb
                seek_cos_X = zoomFrame.getWidth() * progress / 100.0f;
                // Float maths: a width of 800 at progress 25 gives a pivot X of 200. At progress
                // 100, seek_cos_X equals the width, fails this check and leaves the pivot where it
                // was. The Y pivot is the vertical bar's last value.
                if (seek_cos_X < zoomFrame.getWidth()) {
                    zoomFrame.setPivotX(progress * zoomFrame.getWidth() / 100.0f);
                    zoomFrame.setPivotY(seek_cos_Y);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // called when the user first touches the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // called after the user finishes moving the SeekBar
            }
        });

        seekbar_var.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                // updated continuously as the user slides the thumb
                seek_cos_Y = zoomFrame.getHeight() * progress / 100;

                // Unlike the horizontal bar, this value uses int division: a height of 999 at
                // progress 33 gives 32967 / 100 = 329. At progress 100 the value equals the
                // height, and the pivot stays unchanged.
                if (seek_cos_Y < zoomFrame.getHeight()) {
                    zoomFrame.setPivotX(seek_cos_X);
                    zoomFrame.setPivotY(progress * zoomFrame.getHeight() / 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // called when the user first touches the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // called after the user finishes moving the SeekBar
            }
        });

        // The picker starts hidden. The canvas is added as the scene's last child after its layout
        // params are set, so stickers added later sit above it.
        loadStickerToList();
        popUpPickerLayout.setVisibility(View.GONE);
        sceneLayout = findViewById(R.id.scene);
        myDrawView = new DrawingPicture(this, null);
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fired when a sticker already stamped on the canvas is touched. Any previous floating
        // sticker is dropped first. A floating CustomSticker is then rebuilt from the touched
        // sticker's id, size, points and angle so it can be moved again.
        myDrawView.addOnStickerTouchListener(new DrawingPicture_ImgEdit.OnStickerTouchListener() {
            @Override
            public void onStickerTouched(final int stickerId, int stickerSize, Point stickerPoints, float stickerAngle) {

                if (currentSticker != null) {
                    currentSticker.dropSticker();
                    currentSticker = null;
                }
                currentSticker = new CustomSticker(getApplicationContext(), stickerSize, stickerId, stickerPoints, stickerAngle);

                currentSticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
                    @Override
                    public void onDelete(int showingNumber) {


                        // showingNumber is the child index in sceneLayout reported by the sticker.
                        // The view at that index is removed, and currentSticker keeps its value.
                        sceneLayout.removeViewAt(showingNumber);
                    }

                    @Override
                    public void onDrop(int showingNumber) {

                        // The sticker's id, angle, size and points are read while currentSticker
                        // still refers to it; once the field is nulled below they are out of
                        // reach. addNewSticker stamps them into the canvas before the floating
                        // view is removed.
                        myDrawView.addNewSticker(currentSticker.getDrawableId(), currentSticker.getCurrentAngle(), currentSticker.getSize(), currentSticker.getPoints());

                        sceneLayout.performClick();


                        sceneLayout.removeViewAt(showingNumber);

                        currentSticker = null;
                        Log.d("dsds", "onDrop1 called");
                    }
                });
                sceneLayout.addView(currentSticker);


            }
        });

        myDrawView.setLayoutParams(parms);
        sceneLayout.addView(myDrawView);
    }

    /**
     * Builds a fresh list for a fill type: 0 colours, 1 patterns, 2 glitter. Any other value, such
     * as the 3 that the bucket button resets, falls back to colours.
     */
    public  List<Data>  getFillTypeData(int fillType){
        final List<Data> bottomList;
        switch (fillType) {
            case 0:
                bottomList = setBottomColorsList();
                break;
            case 1:
                bottomList = setBottomPatternList();
                break;
            case 2:
                bottomList = setBottomGlitterList();
                break;
            default:
                bottomList = setBottomColorsList();
                break;
        }
        return bottomList;
    }

    /**
     * Title handed to CapturePhotoUtils.insertImage. It is protected so another screen can supply
     * its own.
     */
    protected String getImageTitle() {
        return "";
    }

    /**
     * Repaints the toolbar for a mode, giving at most one icon its selected art. The glitter and
     * pattern icons show crayon art under the brush tool and fill art when SELECTED_TOOL is 0. The
     * zoom and colour-picker icons are not touched here.
     */
    private void menuSelectedClick(int type) {
        switch (type) {

            case PAINT:
                iv_bucket.setImageResource(R.drawable.btn_fillcolor_sel);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_fillglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_fillpatt);
                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);
                break;
            case PEN:
                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol_sel);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);
                break;
            case PEN_GLITTER:
                // Glitter and pattern art follows the active tool. With any SELECTED_TOOL other
                // than brush or 0, such as the eraser, those two icons keep their previous images.
                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BRUSH) {
                    iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter_sel);
                    iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
                } else if (MyConstant.SELECTED_TOOL == 0) {
                    iv_pen_glit.setImageResource(R.drawable.btn_fillglitter_sel);
                    iv_pen_patt.setImageResource(R.drawable.btn_fillpatt);
                }

                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);
                break;
            case PEN_PATTERN:
                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BRUSH) {
                    iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                    iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt_sel);

                } else if (MyConstant.SELECTED_TOOL == 0) {
                    iv_pen_glit.setImageResource(R.drawable.btn_fillglitter);
                    iv_pen_patt.setImageResource(R.drawable.btn_fillpatt_sel);
                }
                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);

                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);

                break;
            // Zoom, new page and colour picker show every tool unselected; the zoom icon itself is
            // swapped in onClick.
            case ZOOM:
                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);
                break;
            case STICKER:
                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
                iv_sticker.setImageResource(R.drawable.btn_sticker_sel);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);
                break;
            case NEW_PAGE:
                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);
                break;
            case ERASER:

                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser_sel);
                break;
            case COL_PICKER:
                iv_bucket.setImageResource(R.drawable.btn_fillcolor);
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
                iv_sticker.setImageResource(R.drawable.btn_sticker);
                iv_newPage.setImageResource(R.drawable.btn_delete);
                iv_tick.setImageResource(R.drawable.btn_done);
                iv_eraser.setImageResource(R.drawable.btn_eraser);
                break;
        }


    }

    @Override
    public void onClick(View v) {
        // Every registered view gets the pop animation and click sound first, even when the
        // debounce later blocks the action.
        animateClick(v);
        mediaPlayer.playSound(R.raw.click);
        switch (v.getId()) {
            case R.id.mPaint:
                // Bucket mode is SELECTED_TOOL 0 with strokeWidth 0. Fill types 1 and 2 are kept,
                // so after a glitter tap the bucket fills with glitter; only 3 is reset to plain
                // colours. The strip is then rebuilt for the kept type.
                useTexture = false;
                MyConstant.sticketMoving = true;
                myDrawView.isDraw = true;
                menuSelectedClick(PAINT);
                MyConstant.SELECTED_TOOL = 0;
                MyConstant.strokeWidth = 0;
                MyConstant.erase = false;
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                if (MyConstant.TYPE_FILL == 3) {
                    MyConstant.TYPE_FILL = 0;
                }
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }

                refreshData(getFillTypeData(MyConstant.TYPE_FILL));
                if (isEraserSelected) {
                    isEraserSelected = false;
                }
                // Passing true also hides the brush-size panel, which the bucket does not use.
                closePickerIfOpen(true);
                break;
            case R.id.pen:
                // The pen always returns to plain colours (TYPE_FILL 0) and opens the brush-size
                // panel if it is hidden. Passing false keeps that panel open while the picker
                // closes.
                useTexture = false;
               myDrawView.isDraw = true;
                ispatternClicked = false;
                MyConstant.sticketMoving = true;
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
                MyConstant.erase = false;
                menuSelectedClick(PEN);
                if (lay_brush_size.getVisibility() != View.VISIBLE) {
                    showBrushSize();
                }
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                MyConstant.TYPE_FILL = 0;
                refreshData(getFillTypeData(MyConstant.TYPE_FILL));
                if (isEraserSelected) {
                    isEraserSelected = false;
                }

                closePickerIfOpen(false);
                break;

            case R.id.pen_glit:
                // SELECTED_TOOL is left alone, so glitter applies to whichever of brush or bucket
                // is active. The brush-size panel is shown only under the brush.
                useTexture = false;
               myDrawView.isDraw = true;
                ispatternClicked = true;
                MyConstant.erase = false;
                menuSelectedClick(PEN_GLITTER);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BRUSH) {
                    if (lay_brush_size.getVisibility() != View.VISIBLE) {
                        showBrushSize();
                    }
                    closePickerIfOpen(false);
                } else {
                    closePickerIfOpen(true);
                }
                MyConstant.TYPE_FILL = 2;
                refreshData(getFillTypeData(MyConstant.TYPE_FILL));
                if (isEraserSelected) {
                    isEraserSelected = false;
                }

                // This runs right after the earlier call on the main thread. That call leaves
                // clickEnabled false, and the re-enable cannot run in between, so this second call
                // never does anything.
                closePickerIfOpen(true);
                break;
            case R.id.pen_patt:
                useTexture = false;
               myDrawView.isDraw = true;
                ispatternClicked = true;
                MyConstant.erase = false;
                menuSelectedClick(PEN_PATTERN);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_BRUSH) {
                    if (lay_brush_size.getVisibility() != View.VISIBLE) {
                        showBrushSize();
                    }
                    closePickerIfOpen(false);
                } else {
                    closePickerIfOpen(true);
                }
                // Same flow as glitter, but with fill type 1, whose strip holds the patt_ items.
                MyConstant.TYPE_FILL = 1;
                refreshData(getFillTypeData(MyConstant.TYPE_FILL));
                if (isEraserSelected) {
                    isEraserSelected = false;
                }


                break;
            case R.id.save:
                closePickerIfOpen(true);
                MyConstant.sticketMoving = true;
                break;
            case R.id.zoom:
                // isZoomedButtonClicked is a static toggle kept apart from isZoom; both flip on
                // every tap.
                if (!MyConstant.isZoomedButtonClicked) {
                    MyConstant.isZoomedButtonClicked = true;
                    Log.d("Zoomed_Clicked1", "Clicked");
                } else {
                    MyConstant.isZoomedButtonClicked = false;
                    Log.d("Zoomed_Clicked2", "Clicked");
                }
                // When either bar is not already at 0, its listener runs and pulls that axis of
                // the pivot to 0.
                seekbar_hor.setProgress(0);
                seekbar_var.setProgress(0);
                if (isZoom) {
                    seekbar_lay.setVisibility(View.GONE);
                    // zoom does not read its pivot argument, so the pivot comes only from the
                    // seekbars or setPivot.
                    zoom(1f, 1f, new PointF(0,0));
                    isZoom=false;
                    iv_zoom.setImageResource(R.drawable.btn_zoomin);
                } else {
                    seekbar_lay.setVisibility(View.VISIBLE);
                    zoom(2f, 2f, new PointF(0,0));
                    isZoom =true;
                    iv_zoom.setImageResource(R.drawable.btn_zoomout);
                }
                myDrawView.invalidate();
                closePickerIfOpen(true);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.stickers:
               // Drawing is turned off while stickers are being chosen or placed; the button
               // toggles the sticker panel.
               myDrawView.isDraw = false;
                MyConstant.sticketMoving = false;
                menuSelectedClick(STICKER);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                } else {
                    stickerLayout.setVisibility(View.VISIBLE);
                }
                closePickerIfOpen(true);
                break;
            case R.id.close_sticker:

                stickerLayout.setVisibility(View.GONE);


                break;
            case R.id.undo:
                // Clears the canvas at once; createNewPageDialog is the path that asks first.
                menuSelectedClick(NEW_PAGE);
                myDrawView.startNew();
                closePickerIfOpen(true);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }

                break;
            case R.id.tick:
                try {
                    // The guard and the one-second debounce keep a double tap from starting the
                    // next activity twice. Any exception during capture is logged, and then no
                    // activity starts.
                    if (clickEnabled) {
                        disableClick();
                        MyConstant.isBackFromGlow = false;
                        if (stickerLayout.getVisibility() == View.VISIBLE) {
                            stickerLayout.setVisibility(View.GONE);
                        }
                        myDrawView.postInvalidate();
                        myDrawView.setDrawingCacheEnabled(true);
                        myDrawView.buildDrawingCache();
                        // The drawing cache is read into a new bitmap and copied. MyConstant.myart
                        // then gets a copy made with copy(..., false), so it does not depend on
                        // the cache that destroyDrawingCache has released.
                        Bitmap bmap = Bitmap.createBitmap(myDrawView.getDrawingCache());
                        Bitmap copyBmp = bmap.copy(bmap.getConfig(), true);

                        myDrawView.destroyDrawingCache();

                        MyConstant.myart = bmap.copy(copyBmp.getConfig(), false);

                        // getNextActivityClass decides the destination; this activity is not
                        // finished here.
                        startActivity(new Intent(this, getNextActivityClass()));

                    }

                } catch (Exception e) {
                    Log.e(TAG, "Capturing the drawing failed", e);
                }


                break;

            case R.id.eraser:
                MyConstant.sticketMoving = true;
                // A texture in use falls back to the plain colour strip before erasing starts.
                if (useTexture) {
                    useTexture = false;
                    ispatternClicked = false;
                    MyConstant.TYPE_FILL = 0;
                    refreshData(getFillTypeData(MyConstant.TYPE_FILL));
                }
               myDrawView.isDraw = true;
                menuSelectedClick(ERASER);

                MyConstant.SELECTED_TOOL = MyConstant.TYPE_ERASER;
                // The eraser width replaces the stroke width. turnEraserToBrush and
                // brushSelectedOnClickButton later restore BRUSH_SIZE.
                MyConstant.strokeWidth = MyConstant.eraseWidth;

                MyConstant.erase = true;
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                isEraserSelected = true;
                closePickerIfOpen(true);
                break;
            case R.id.col_picker:
                MyConstant.erase = false;
                // A second tap on the picker icon while the pop-up is visible only closes it.
                if (popUpPickerLayout.getVisibility() == View.VISIBLE) {

                    closePickerIfOpen(true);
                    break;
                }
                ispatternClicked = false;
                // openPicker sets row_index to -1, and the notify below redraws the strip with no
                // item raised, since a picker colour is now active.
                openPicker();
                MyConstant.DRAW_COLOR = selectedColor;
                horizontalAdapter.notifyDataSetChanged();

                // The brush panel is hidden only when the debounce is free. An accepted call also
                // blocks brush-size and tick taps for the next second.
                if (clickEnabled) {
                    disableClick();
                    if (lay_brush_size.getVisibility() == View.VISIBLE) {
                        hideBrushSize();
                    }

                }
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                break;


            case R.id.close_picker:
                // The strip is redrawn only if a colour was picked while the pop-up was open; the
                // flag is then reset for the next opening.
                if(isCol_picked) {
                    horizontalAdapter.notifyDataSetChanged();
                }
                isCol_picked=false;
                closePickerIfOpen(true);
                break;

            case R.id.brush_small:
                // The size is applied even when debounced; only the hiding of the panel waits on
                // clickEnabled.
                setBrushClick(MyConstant.TYPE_BRUSH_SIZE1);
                if (clickEnabled) {
                    disableClick();
                    if (lay_brush_size.getVisibility() == View.VISIBLE) {
                        hideBrushSize();
                    }

                }
                break;
            case R.id.brush_medium:
                setBrushClick(MyConstant.TYPE_BRUSH_SIZE2);
                if (clickEnabled) {
                    disableClick();
                    if (lay_brush_size.getVisibility() == View.VISIBLE) {
                        hideBrushSize();
                    }

                }
                break;
            case R.id.brush_large:
                setBrushClick(MyConstant.TYPE_BRUSH_SIZE3);
                if (clickEnabled) {
                    disableClick();
                    if (lay_brush_size.getVisibility() == View.VISIBLE) {
                        hideBrushSize();
                    }

                }
                break;

        }
    }

    /**
     * Debounced: when clickEnabled is false nothing closes, and an accepted call blocks the other
     * debounced actions for one second. For example, tapping the bucket and then the tick within
     * one second ignores the tick. Passing false for closeBrushSize leaves the brush-size panel
     * open.
     */
    public void closePickerIfOpen(boolean closeBrushSize) {
        if (clickEnabled) {
            disableClick();
            if (popUpPickerLayout.getVisibility() == View.VISIBLE) {
                closePicker();
            }
            if (closeBrushSize && lay_brush_size.getVisibility() == View.VISIBLE) {
                hideBrushSize();
            }
        }
    }

    /**
     * Installs a new adapter and marks its last item as both raised and default, so the first bind
     * re-applies that item. The colour list has 32 items, giving index 31; glitter gives 11 and
     * patterns 19. It keeps the layout manager already attached, which setBottomColorLayout
     * supplies.
     */
    protected void refreshData(List list) {
        horizontalAdapter = new HorizontalAdapter(list, getApplication());
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        // Both fields come from one expression, so an empty list would leave them at -1, the value
        // meaning none.
        row_index = listItemDefaultPos = horizontalAdapter.getItemCount() - 1;
        horizontalAdapter.notifyDataSetChanged();
        // For glitter or pattern fills, the default item's text goes to setPattern at once. Those
        // lists must be non-empty, since get(-1) would throw.
        if (MyConstant.TYPE_FILL == 2 || MyConstant.TYPE_FILL == 1) {
            myDrawView.setPattern(((Data) list.get(listItemDefaultPos)).getTxt());
        }
    }

    /**
     * Each call posts its own re-enable one second later, and posts are never cancelled, so the
     * earliest one wins. Disabling at 0 s and again at 0.5 s re-arms the flag at 1.0 s, not 1.5 s.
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

    private void closePicker() {
        // Slides the picker 2000 px down over 500 ms. It becomes GONE only when the animation
        // ends, and the close button stays disabled meanwhile so a second close cannot start.
        TranslateAnimation anim = new TranslateAnimation(0, 0,
                0, 2000);
        anim.setDuration(500);
        popUpPickerLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                layerView.setVisibility(View.VISIBLE);
                popUpPickerLayout.setVisibility(View.GONE);
                closePickerButton.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
                layerView.setVisibility(View.VISIBLE);
                closePickerButton.setEnabled(false);
            }
        });
    }

    private void openPicker() {
        row_index = -1;
        // The slot index is clamped to 0 through 4 before it indexes colorHistoryLayout. The
        // active slot is drawn at 90% scale and the others at full size.
        if (selectedColorIndex < 0 || selectedColorIndex >= 5) {
            selectedColorIndex = 0;
        }

        for (int i = 0; i < colorSlots.length; i++) {
            if (i == selectedColorIndex) {
                colorHistoryLayout.getChildAt(i).setScaleX(0.9f);
                colorHistoryLayout.getChildAt(i).setScaleY(0.9f);
            } else {
                colorHistoryLayout.getChildAt(i).setScaleX(1f);
                colorHistoryLayout.getChildAt(i).setScaleY(1f);
            }
        }


        // Slides the picker up from 2000 px below over 500 ms. It is made visible before the
        // animation starts, and the close button is enabled only when the animation ends.
        TranslateAnimation anim = new TranslateAnimation(0, 0,
                2000, 0);
        anim.setDuration(500);
        popUpPickerLayout.setVisibility(View.VISIBLE);
        popUpPickerLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                closePickerButton.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
                // layerView is hidden while the picker is open; closePicker shows it again.
                layerView.setVisibility(View.GONE);
                popUpPickerLayout.setVisibility(View.VISIBLE);
                closePickerButton.setEnabled(false);
            }
        });
    }

    /**
     * Selects the brush tool at one of three sizes and marks the chosen size with the
     * stroke_size_select image; setImageResource(0) clears the other two. A value that matches
     * none of the three sizes marks none of them.
     */
    private void setBrushClick(int type) {

        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        mediaPlayer.playSound(R.raw.select);
        MyConstant.BRUSH_SIZE = type;
        MyConstant.erase = false;
        if (MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE1) {
            brush_small.setImageResource(R.drawable.stroke_size_select);
            brush_medium.setImageResource(0);
            brush_large.setImageResource(0);


        } else if (MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE2) {
            brush_small.setImageResource(0);
            brush_medium.setImageResource(R.drawable.stroke_size_select);
            brush_large.setImageResource(0);
        } else if (MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE3) {
            brush_small.setImageResource(0);
            brush_medium.setImageResource(0);
            brush_large.setImageResource(R.drawable.stroke_size_select);
        }

    }

    private void showBrushSize() {
        // The size marks are refreshed from BRUSH_SIZE before the panel slides in, so the panel
        // shows the size last chosen.
        if (MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE1) {
            brush_small.setImageResource(R.drawable.stroke_size_select);
            brush_medium.setImageResource(0);
            brush_large.setImageResource(0);
        } else if (MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE2) {
            brush_small.setImageResource(0);
            brush_medium.setImageResource(R.drawable.stroke_size_select);
            brush_large.setImageResource(0);
        } else if (MyConstant.BRUSH_SIZE == MyConstant.TYPE_BRUSH_SIZE3) {
            brush_small.setImageResource(0);
            brush_medium.setImageResource(0);
            brush_large.setImageResource(R.drawable.stroke_size_select);
        }

        // The panel is made VISIBLE before its 1000 ms slide from 2000 px below begins, so
        // visibility checks treat it as open at once.
        TranslateAnimation anim = new TranslateAnimation(0, 0,
                2000, 0);
        anim.setDuration(1000);
        lay_brush_size.setVisibility(View.VISIBLE);
        lay_brush_size.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
    }

    private void hideBrushSize() {
        // The panel stays VISIBLE through the 1000 ms slide-out and turns GONE only at the end. A
        // pen tap during that time sees VISIBLE, skips showBrushSize, and the panel still ends up
        // hidden.
        TranslateAnimation anim = new TranslateAnimation(0, 0,
                0, 2000);
        anim.setDuration(1000);
        lay_brush_size.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                lay_brush_size.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }
        });
    }

    /**
     * Loads the sound set that matches the current book id; any other book id loads nothing.
     */
    private void soundLoader(){
        System.out.println("..callingSound.fn.");
        if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_ANIMAL){
            SoundManager.loadAnimalSounds();
        }else if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_TOY){
            SoundManager.loadToySounds();
        }else if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_SHAPE){
            SoundManager.loadShapeSounds();
        }else if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_FOOD){
            SoundManager.loadFoodSounds();
        }else if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_FRUIT){
            SoundManager.loadFruitSounds();
        }
        else if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_VEHICLE){
            SoundManager.loadVehicleSounds();
        }
        else if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_ALPHABET){
            SoundManager.loadAlphabetSounds();
        }
        else if(MyConstant.COlORING_BOOK_ID==MyConstant.TYPE_NUMBER){
            SoundManager.loadNumberSounds();
        }
    }

    /**
     * Attaches a horizontal, reversed LinearLayoutManager stacked from the end, together with a
     * new adapter. Unlike refreshData, it leaves row_index and listItemDefaultPos unchanged.
     */
    public void setBottomColorLayout(final List<Data> bottomList) {


        horizontalAdapter = new HorizontalAdapter(bottomList, getApplication());
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        horizontal_recycler_view.setLayoutManager(llm);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        llm.setStackFromEnd(true);
    }

    /**
     * Builds 32 colour entries. The fourth Data argument is the colour resource that strip taps
     * resolve with ContextCompat.getColor. The last entry, color_new, matches the colour
     * setDefaultColor applies, and refreshData makes it the default. Calling clear on the fresh
     * list has no effect.
     */
    public List<Data> setBottomColorsList() {
        List<Data> listData = new ArrayList<Data>();
        listData.clear();

        listData.add(new Data(1, R.drawable.c10_white, "Image 2", R.color.color25));
        listData.add(new Data(1, R.drawable.c14_light_black, "Image 2", R.color.color26));
        listData.add(new Data(1, R.drawable.c13_gray, "Image 2", R.color.grey));
        listData.add(new Data(2, R.drawable.c9_grey2, "Image 1", R.color.color24));
        listData.add(new Data(3, R.drawable.c8_brown2, "Image 2", R.color.color23));
        listData.add(new Data(4, R.drawable.c8_brown1, "Image 1", R.color.color22));
        listData.add(new Data(5, R.drawable.c8_brown0, "Image 1", R.color.color220));
        listData.add(new Data(6, R.drawable.c7_pink3, "Image 3", R.color.color21));
        listData.add(new Data(7, R.drawable.c7_pink2, "Image 2", R.color.color20));
        listData.add(new Data(8, R.drawable.c7_pink1, "Image 1", R.color.color19));
        listData.add(new Data(9, R.drawable.c6_purple3, "Image 3", R.color.color18));
        listData.add(new Data(10, R.drawable.c6_purple2, "Image 2", R.color.color17));
        listData.add(new Data(11, R.drawable.c6_purple1, "Image 1", R.color.color16));
        listData.add(new Data(12, R.drawable.c5_blue4, "Image 3", R.color.color15));


        listData.add(new Data(13, R.drawable.c5_blue3, "Image 2", R.color.color14));

        listData.add(new Data(14, R.drawable.c5_blue2, "Image 1", R.color.color13));
        listData.add(new Data(15, R.drawable.c5_blue1, "Image 3", R.color.color12));
        listData.add(new Data(16, R.drawable.c5_blue0, "Image 3", R.color.color120));
        listData.add(new Data(17, R.drawable.c4_green4, "Image 2", R.color.color11));
        listData.add(new Data(18, R.drawable.c4_green3, "Image 1", R.color.color10));

        listData.add(new Data(19, R.drawable.c4_green2, "Image 3", R.color.color9));

        listData.add(new Data(20, R.drawable.c4_green1, "Image 2", R.color.color8));
        listData.add(new Data(1, R.drawable.c12_skin, "Image 2", R.color.skin));
        listData.add(new Data(21, R.drawable.c4_green0, "Image 2", R.color.color80));
        listData.add(new Data(22, R.drawable.c3_yellow2, "Image 1", R.color.color7));

        listData.add(new Data(23, R.drawable.c3_yellow1, "Image 3", R.color.color6));


        listData.add(new Data(24, R.drawable.c3_yellow0, "Image 3", R.color.color60));
        listData.add(new Data(25, R.drawable.c2_orange2, "Image 2", R.color.color5));
        listData.add(new Data(26, R.drawable.c2_orange1, "Image 1", R.color.color4));
        listData.add(new Data(27, R.drawable.c1_red3, "Image 3", R.color.color3));
        listData.add(new Data(28, R.drawable.c1_red2, "Image 2", R.color.color2));
        listData.add(new Data(29, R.drawable.c1_red1, "Image 2", R.color.color_new));
        return listData;
    }

    /**
     * Twelve glitter entries. Their text, g_1 to g_12, is what strip taps pass to setPattern or
     * setTexture, and refreshData applies g_12 by default.
     */
    public  List<Data> setBottomGlitterList(){
        List<Data> listData1 = new ArrayList<Data>();
        listData1.clear();

        listData1.add(new Data(1, R.drawable.git_1, "g_1", R.color.color25));
        listData1.add(new Data(2, R.drawable.git_2, "g_2", R.color.color24));
        listData1.add(new Data(3, R.drawable.git_3, "g_3", R.color.color23));
        listData1.add(new Data(4, R.drawable.git_4, "g_4", R.color.color22));
        listData1.add(new Data(5, R.drawable.git_5, "g_5", R.color.color21));
        listData1.add(new Data(6, R.drawable.git_6, "g_6", R.color.color20));
        listData1.add(new Data(7, R.drawable.git_7, "g_7", R.color.color19));
        listData1.add(new Data(8, R.drawable.git_8, "g_8", R.color.color18));
        listData1.add(new Data(9, R.drawable.git_9, "g_9", R.color.color17));
        listData1.add(new Data(10, R.drawable.git_10, "g_10", R.color.color16));

        listData1.add(new Data(11, R.drawable.git_11, "g_11", R.color.color15));
        listData1.add(new Data(12, R.drawable.git_12, "g_12", R.color.color14));


        return listData1;
    }

    /**
     * Twenty pattern entries. Their patt_ text goes to setPattern, and refreshData applies patt_20
     * by default.
     */
    public  List<Data>  setBottomPatternList(){
        List<Data> listData2 = new ArrayList<Data>();
        listData2.clear();
        listData2.add(new Data(1, R.drawable.pat_1, "patt_1", R.color.color25));
        listData2.add(new Data(2, R.drawable.pat_2, "patt_2", R.color.color24));
        listData2.add(new Data(3, R.drawable.pat_3, "patt_3", R.color.color23));
        listData2.add(new Data(4, R.drawable.pat_4, "patt_4", R.color.color22));
        listData2.add(new Data(5, R.drawable.pat_5, "patt_5", R.color.color21));
        listData2.add(new Data(6, R.drawable.pat_6, "patt_6", R.color.color20));
        listData2.add(new Data(7, R.drawable.pat_7, "patt_7", R.color.color19));
        listData2.add(new Data(8, R.drawable.pat_8, "patt_8", R.color.color18));
        listData2.add(new Data(9, R.drawable.pat_9, "patt_9", R.color.color17));
        listData2.add(new Data(10, R.drawable.pat_10, "patt_10", R.color.color16));

        listData2.add(new Data(11, R.drawable.pat_11, "patt_11", R.color.color15));
        listData2.add(new Data(12, R.drawable.pat_12, "patt_12", R.color.color14));
        listData2.add(new Data(13, R.drawable.pat_13, "patt_13", R.color.color13));
        listData2.add(new Data(14, R.drawable.pat_14, "patt_14", R.color.color12));
        listData2.add(new Data(15, R.drawable.pat_15, "patt_15", R.color.color11));
        listData2.add(new Data(16, R.drawable.pat_16, "patt_16", R.color.color10));
        listData2.add(new Data(17, R.drawable.pat_17, "patt_17", R.color.color9));
        listData2.add(new Data(18, R.drawable.pat_18, "patt_18", R.color.color9));

        listData2.add(new Data(19, R.drawable.pat_19, "patt_19", R.color.color9));
        listData2.add(new Data(20, R.drawable.pat_20, "patt_20", R.color.color9));


        return listData2;

    }



    /**
     * Same layout and sizing as createNewPageDialog, but yes saves through saveBitmap and the user
     * stays on the page.
     */
    public void savePageDialog() {
        int width = DisplayManager.getScreenWidth(this);
        width = width - width / 9;
        int height = width + width / 8;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = width;
        params.gravity = Gravity.CENTER;

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            dialog.setCancelable(false);
            ConstraintLayout layoutView = (ConstraintLayout) dialog.findViewById(R.id.bg_dialog);
            layoutView.setLayoutParams(params);

            ImageView image = (ImageView) dialog.findViewById(R.id.picture);
            ImageView dialogButton = (ImageView) dialog.findViewById(R.id.yes);
            ImageView dialogButtonNo = (ImageView) dialog.findViewById(R.id.no);
            TextView msg = (TextView) dialog.findViewById(R.id.msg);
            Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
            msg.setTypeface(tf);
            image.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));
            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    saveBitmap();
                }
            });

            // if button is clicked, close the custom dialog
            dialogButtonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();

                }
            });

            dialog.show();
            if (currentApiVersion >= android.os.Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }

            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION      // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN           // hide status bar
                );

            }

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Back-press variant, which can be cancelled and shows a cross. Yes saves and moves on, no
     * leaves without saving, and the cross only closes the dialog, so the user stays.
     */
    public void savePageDialogOnBackPressed() {
        int width = DisplayManager.getScreenWidth(this);
        width = width - width / 9;
        int height = width + width / 8;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        params.width = width;
        params.gravity = Gravity.CENTER;

        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout layoutView = (ConstraintLayout) dialog.findViewById(R.id.bg_dialog);
            layoutView.setLayoutParams(params);

            ImageView image = (ImageView) dialog.findViewById(R.id.picture);
            ImageView dialogButton = (ImageView) dialog.findViewById(R.id.yes);
            ImageView dialogButtonNo = (ImageView) dialog.findViewById(R.id.no);
            ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
            cross.setVisibility(View.VISIBLE);
            TextView msg = (TextView) dialog.findViewById(R.id.msg);
            Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
            msg.setTypeface(tf);
            image.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));
            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    // The dialog is dismissed first, so saveBitmapOnBackPressed runs with it
                    // already gone.
                    saveBitmapOnBackPressed();
                }
            });

            // if button is clicked, close the custom dialog
            dialogButtonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    finishActivityNoSave();

                }
            });
            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                }
            });

            dialog.show();
            if (currentApiVersion >= android.os.Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }

            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION      // hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN           // hide status bar
                );

            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the share screen with the saved file's path in the BitmapImage extra, without
     * finishing this activity. If CapturePhotoUtils.file is null, getAbsolutePath throws, the
     * exception is printed and the user stays on the page.
     */
    private void finishActivity() {
        try {
            if (CapturePhotoUtils.file.getAbsolutePath() != null) {
                MyConstant.isBackFromDrawActivity = true;
                mediaPlayer.StopMp();
                mediaPlayer.playSound(R.raw.click);
                Intent intent = new Intent(this, ShareUrArt.class);
                intent.putExtra("BitmapImage", CapturePhotoUtils.file.getAbsolutePath());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            } else {
                finishActivityNoSave();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves without saving: the music stops, this activity finishes, the gallery chosen by
     * returnToGallery opens with a slide, and an interstitial is requested.
     */
    private void finishActivityNoSave() {
        MyConstant.isBackFromDrawActivity = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
        returnToGallery();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        Interstitial.showInterstitial(this, MyConstant.ISGG);

    }


    /**
     * Static entry point that lets other code in the package open the permission dialog on a given
     * instance.
     */
    static void showPermissionDialog(DrawActivity drawActivity, int permissionType) {
        drawActivity.ShowDialogPermissions(permissionType);
    }

    /**
     * The permission request runs first and the flag is read right away, so nothing is saved
     * unless writePermission is already true. The drawing cache is released whether insertImage
     * succeeds or throws.
     */
    private void saveBitmap() { //for saving artwork
        requestPermissionWrite();
        if (writePermission) {
            myDrawView.setDrawingCacheEnabled(true);
            try {

                CapturePhotoUtils.insertImage(this, myDrawView.getDrawingCache(), getImageTitle());
                mediaPlayer.playSound(R.raw.camera_click);
            } catch (Exception e) {
                Log.e(TAG, "Saving the picture failed", e);
                Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            }

            myDrawView.destroyDrawingCache();
        }
    }

    /**
     * Unlike saveBitmap, a successful save moves on through finishActivity. A failure shows a
     * toast and returns, keeping the page. myart holds the cache bitmap itself, and this method
     * does not destroy the cache. When writePermission is false, nothing happens.
     */
    private void saveBitmapOnBackPressed() { //for saving artwork when back pressed
        requestPermissionWrite();
        if (writePermission) {
            myDrawView.setDrawingCacheEnabled(true);
            try {
                CapturePhotoUtils.insertImage(this, myDrawView.getDrawingCache(), getImageTitle());
                mediaPlayer.playSound(R.raw.camera_click);
                MyConstant.myart = myDrawView.getDrawingCache();
            } catch (Exception e) {
                Log.e(TAG, "Saving the picture failed", e);
                Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            finishActivity();
        }
    }



    /**
     * Resets the colour to color_new, switches the eraser back to the brush and raises the last
     * strip item. The list for the current fill type is rebuilt only to read its size: 32 for
     * colours, giving index 31.
     */
    public void setDefaultColor() {
        MyConstant.DRAW_COLOR = ContextCompat.getColor(this, R.color.color_new);
        turnEraserToBrush();
        int size = getFillTypeData(MyConstant.TYPE_FILL).size();
        row_index = size - 1;
        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Switches the eraser back to the brush, with the stored brush size as the stroke width and
     * the pen icons selected.
     */
    public void turnEraserToBrush() {
        menuSelectedClick(PEN);
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
        MyConstant.erase = false;
    }



    /**
     * Scales zoomFrame on both axes. The pivot argument is not read, so scaling happens around the
     * pivot set by the seekbars or setPivot.
     */
    public void zoom(Float x , Float y, PointF pivot){
        zoomFrame.setScaleX(x);
        zoomFrame.setScaleY(y);
    }
    //-------------------------------colorPicker------------------------------------------------------

    public void setUpColorPicker() {
        // Must run before the picker opens or a history slot is tapped, since both use
        // colorPickerView and the listeners set here. The observer writes each colour into the
        // active slot, tints that slot and the picker icon, clears the strip highlight and sends
        // the colour to the canvas.
        colorPickerView = new ColorPickerView(this);
        colorPickerView.setInitialColor(colorSlots[selectedColorIndex]);
        colorPickerView.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                try {
                    selectedColor = color;
                    colorSlots[selectedColorIndex] = color;
                    ((ImageView) colorHistoryLayout.getChildAt(selectedColorIndex)).setColorFilter(colorSlots[selectedColorIndex]);
                    isCol_picked=true;
                    iv_col_picker.setColorFilter(selectedColor);

                    row_index = -1;
                    horizontalAdapter.notifyDataSetChanged();
                    MyConstant.DRAW_COLOR = selectedColor;
                    myDrawView.setPathColor(MyConstant.DRAW_COLOR);

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        pickerContainer.removeAllViews();
        pickerContainer.addView(colorPickerView);

        //setting up color history
        for (int i = 0; i < colorHistoryLayout.getChildCount(); i++) {
            // p is a final copy of the loop index for the listener. Tapping slot p makes it the
            // active slot, loads its colour into the picker and the canvas, and redraws the slot
            // scales.
            final int p = i;
            colorHistoryLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateClick(view);
                    mediaPlayer.playClickSound();
                    selectedColorIndex = p;
                    colorPickerView.setInitialColor(colorSlots[p]);
                    selectedColor = colorSlots[p];

                    MyConstant.DRAW_COLOR = colorSlots[p];
                    horizontalAdapter.notifyDataSetChanged();
                    iv_col_picker.setColorFilter(selectedColor);
                    myDrawView.setPathColor(MyConstant.DRAW_COLOR);

                    for (int i = 0; i < colorSlots.length; i++) {
                        if (i == selectedColorIndex) {
                            colorHistoryLayout.getChildAt(i).setScaleX(0.9f);
                            colorHistoryLayout.getChildAt(i).setScaleY(0.9f);
                        } else {
                            colorHistoryLayout.getChildAt(i).setScaleX(1f);
                            colorHistoryLayout.getChildAt(i).setScaleY(1f);
                        }
                    }
                }
            });
        }
    }


    /**
     * Adapter for the bottom strip of colours, glitter or patterns. It shares row_index,
     * listItemDefaultPos, useTexture, ispatternClicked and isEraserSelected with the activity.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        int itemWidth;
        int itemHeight;
        List items;
        Context context;

        public HorizontalAdapter(List<Data> items, Application application) {
            this.items = items;
            this.context = application;
            this.itemHeight = DisplayManager.getScreenHeight(DrawActivity.this);
            this.itemWidth = DisplayManager.getScreenWidth(DrawActivity.this);
            // Item size comes from the screen height: 2400 px gives round(2400 / 5.2) = 462 for
            // the height and round(462 * 0.4) = 185 for the width.
            itemHeight = Math.round((float) this.itemHeight / 5.2f);
            itemWidth = Math.round(itemHeight * 0.4f);

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vertical_menu, parent, false);
            // Each item gets the computed width; its height stays MATCH_PARENT.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.width = itemWidth;
            v.setLayoutParams(lp);
            return new MyViewHolder(v);

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Images load through Glide from the item's drawable. The click listener is rebuilt on
            // every bind with that bind's position.
            Glide.with(context).load(((Data) items.get(position)).imageId).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (stickerLayout.getVisibility() == View.VISIBLE) {
                        stickerLayout.setVisibility(View.GONE);
                    }
                    isEraserSelected = false;
                    mediaPlayer.playSound(R.raw.click);
                    // A strip tap turns an active eraser back into the brush before the tapped
                    // item is raised.
                    invokeBrushSelectedClick(DrawActivity.this);

                    row_index = position;
                    HorizontalAdapter.this.notifyDataSetChanged();
                    if(useTexture){
                        myDrawView.setTexture(((Data) items.get(position)).getTxt());
                    } else {
                        // Glitter and pattern strips force pattern mode even if ispatternClicked
                        // was cleared. Only a plain colour closes the picker.
                        if (MyConstant.TYPE_FILL == 1 || MyConstant.TYPE_FILL == 2) {
                            ispatternClicked = true;
                        }
                        myDrawView.isDraw = true;
                        if (ispatternClicked) {
                            myDrawView.setPattern(((Data) items.get(position)).getTxt());
                        } else {
                            MyConstant.DRAW_COLOR = ContextCompat.getColor(context, ((Data) items.get(position)).colorId);
                            closePickerIfOpen(true);
                            myDrawView.setPathColor(MyConstant.DRAW_COLOR);
                        }
                    }


                }
            });
            // Called on each bind while row_index is not -1, but it acts only while
            // listItemDefaultPos still equals row_index. It runs before setSelectedColorTick,
            // which may clear that marker, so the first bind after a refresh can still apply the
            // default item.
            if (row_index != -1) {
                isDefaultPosition(row_index);
            }
            setSelectedColorTick(holder, position);

        }

        //seting selected tick on cell layout.
        private void setSelectedColorTick(MyViewHolder holder, int position) {
            // Raises the selected item with a vertical bias of 0 and lowers the others with 1.
            // While listItemDefaultPos is set, the check ignores position: the first holder bound
            // with row_index equal to it is raised and the marker is cleared. Later binds compare
            // row_index with their own position.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
            if (listItemDefaultPos != -1) {
                if (row_index == listItemDefaultPos) {

                    params.verticalBias = 0F; // here you set the relative bias
                    holder.imageView.setLayoutParams(params);
                    listItemDefaultPos = -1;
                } else {
                    params.verticalBias = 1.0f; // here you set the relative bias
                    holder.imageView.setLayoutParams(params);
                }
            } else {
                if (row_index == position) {
                    params.verticalBias = 0F; // here you set the relative bias
                    holder.imageView.setLayoutParams(params);
                } else {
                    params.verticalBias = 1.0f; // here you set the relative bias
                    holder.imageView.setLayoutParams(params);
                }
            }
        }

        /**
         * Applies the default item when the marker is still set and the eraser is not selected, in
         * the same order as a tap: texture, then pattern, then colour.
         */
        private void isDefaultPosition(int position) {
            if (position == listItemDefaultPos && !isEraserSelected) {
                invokeBrushSelectedClick(DrawActivity.this);
                if (MyConstant.erase) {
                    Toast.makeText(DrawActivity.this, "called!", Toast.LENGTH_SHORT).show();
                    turnEraserToBrush();

                }
                if (useTexture) {
                    myDrawView.setTexture(((Data) items.get(position)).getTxt());
                } else if (ispatternClicked) {
                    myDrawView.setPattern(((Data) items.get(position)).getTxt());
                } else {
                    MyConstant.DRAW_COLOR = ContextCompat.getColor(context, ((Data) items.get(position)).colorId);

                    myDrawView.setPathColor(MyConstant.DRAW_COLOR);
                }


            }
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView, colorView, tickView;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imageview);
                tickView = (ImageView) view.findViewById(R.id.imageviewTick);
                colorView = (ImageView) view.findViewById(R.id.color);

            }


        }

    }

    /**
     * Fills a three-column grid with 40 sticker drawables. The adapter's click reports a position,
     * and that position is what addStickerToCanvas receives as resourceId.
     */
    private void loadStickerToList() {
        stickerRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        stickerRecyclerView.setLayoutManager(layoutManager);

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
            public void onItemClick(int position) {
                addStickerToCanvas(position);
            }
        });
    }

    /**
     * Drops any floating sticker first, so at most one exists, then adds a new one at
     * MyConstant.STICKER_SIZE above the canvas and closes the panel. Its onDrop stamps it into the
     * canvas and removes the floating view.
     */
    public void addStickerToCanvas(int resourceId) {

        if (currentSticker != null) {
            currentSticker.dropSticker();
            currentSticker = null;
        }
        currentSticker = new CustomSticker(getApplicationContext(), MyConstant.STICKER_SIZE, resourceId);

        currentSticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
            @Override
            public void onDelete(int showingNumber) {

                sceneLayout.removeViewAt(showingNumber);
            }

            @Override
            public void onDrop(int showingNumber) {
                myDrawView.addNewSticker(currentSticker.getDrawableId(), currentSticker.getCurrentAngle(), currentSticker.getSize(), currentSticker.getPoints());
                sceneLayout.performClick();
                sceneLayout.removeViewAt(showingNumber);
                currentSticker = null;
                Log.d("dsds", "onDrop2 called");
            }
        });
        sceneLayout.addView(currentSticker);

        stickerLayout.setVisibility(View.GONE);
    }


    /**
     * Sets zoomFrame's pivot directly, without updating the seekbar values kept in seek_cos_X and
     * seek_cos_Y.
     */
    public void setPivot(float x , float y){
        zoomFrame.setPivotX(x);
        zoomFrame.setPivotY(y);
    }


    /**
     * Shared pop animation for every tapped button and dialog control.
     */
    protected void animateClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(DrawActivity.this, R.anim.pop_in_low));
    }

    public void initializeMediaPlayer(){
        // Creates both players. This must run before onResume, onPause, onStop or any click, since
        // all of them use these players.
        mediaPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
    }

    protected void initializeOnSizeChangedValue() {
        MyConstant.onSizeCalled = 0;

    }
    protected void chooseDrawingType() {
        // Maps the book id to image and sound arrays. Glow, fantasy, Christmas and frame books set
        // images only, so selected_bitmapSoundIds keeps whatever an earlier book set; an unknown
        // id changes neither. With a play pass, the filtered sound list is rebuilt.
        if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_ANIMAL) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapAnimalIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapAnimalSoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_TOY) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapToyIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapToySoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_SHAPE) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapShapeIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapShapeSoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FOOD) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFoodIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapFoodSoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FRUIT) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFruitIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapFruitSoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_VEHICLE) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapVehicleIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapVehicleSoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_ALPHABET) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapAlplabetIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapAlplabetSoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_NUMBER) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapNumberIds;
            MyConstant.selected_bitmapSoundIds = MyConstant.bitmapNumberSoundIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_GLOW) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapGlowIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FANTACY) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFantacyIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_CHRISTMAS) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapChristmasIds;
        } else if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FRAME) {
            MyConstant.selected_bitmapIds = MyConstant.bitmapFrameIds;
        }
        if (SharedPreference.getPlayPass(this) > 0) {
            soundsInList();
        }

    }
    public void insertBitmap() {
        // One-shot: the flag is cleared before insertion, so the same grid selection is inserted
        // only once.
        if (MyConstant.selectedImageFromBitmap != null && MyConstant.fromGridActivityColoringBook) {
            MyConstant.fromGridActivityColoringBook = false;
            insertKidBitmap(MyConstant.selectedImageFromBitmap);
        }
    }

    /**
     * Scales the page bitmap to MyConstant.drawWidth by drawHeight. A 500 x 600 bitmap with a 1000
     * x 1200 target gives ratios of 2.0 and 2.0 and a 1000 x 1200 result. If either target is 0,
     * that side comes out 0, scaling is skipped and the bitmap is kept as given. Any exception is
     * printed, and the tool selection below is skipped.
     */
    public void insertKidBitmap(Bitmap kidsBitmap) {
        try {
            myDrawView.kidBitmap = kidsBitmap;
            double heightRatio = (double) MyConstant.drawHeight / (double) kidsBitmap.getHeight();
            double widthRatio = (double) MyConstant.drawWidth / (double) myDrawView.kidBitmap.getWidth();
            newWidth = (int) (myDrawView.kidBitmap.getWidth() * widthRatio);
            newHeight = (int) (myDrawView.kidBitmap.getHeight() * heightRatio);
            if (newHeight > 0 && newWidth > 0) {
                myDrawView.kidBitmap = Bitmap.createScaledBitmap(myDrawView.kidBitmap, newWidth, newHeight, true);
                myDrawView.setKidsImage();
                if (MyConstant.selectedTool == -1) {
                    MyConstant.selectedTool = 1;
                }
            }

            // Frame, connecting-dot and maze pages start with the pen; every other book starts
            // with the bucket at stroke width 0.
            if (MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_FRAME || MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_CONNECTING_DOT
                    || MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_MAZE ||MyConstant.COlORING_BOOK_ID == MyConstant.TYPE_MAZE_EASY) {
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
                menuSelectedClick(PEN);
            } else {
                MyConstant.SELECTED_TOOL = 0;
                menuSelectedClick(PAINT);
                MyConstant.strokeWidth = 0;
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Copies the selected sound ids, leaving out entries equal to the click sound, so indexes
     * shift. For example, [a, click, b] becomes [a, b], and position 1 then plays b where the full
     * array holds click.
     */
    private void soundsInList(){
        soundIdsInList.clear();
        for(int i=0; i<MyConstant.selected_bitmapSoundIds.length; i++){
            if(MyConstant.selected_bitmapSoundIds[i] != R.raw.click){
                soundIdsInList.add(MyConstant.selected_bitmapSoundIds[i]);
            }
        }
    }

    protected void playDelayedColorSound() {
        // Runs one second later on the main thread. The page's own sound plays only with a page
        // bitmap, an English locale and a book type outside the listed exclusions. Otherwise, or
        // on any exception such as an index past the end, a random colour sound plays.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getDrawView(DrawActivity.this).kidBitmap != null && appPreference.getLocale(DrawActivity.this).equals("en")
                            && MyConstant.selected_bitmapSoundIds.length >= GridActivityColoringBook.pos && MyConstant.COlORING_BOOK_ID != MyConstant.TYPE_CHRISTMAS
                            && MyConstant.COlORING_BOOK_ID != MyConstant.TYPE_FANTACY && MyConstant.COlORING_BOOK_ID != MyConstant.TYPE_FRAME
                            && MyConstant.COlORING_BOOK_ID != MyConstant.TYPE_WORKSHEET
                            && MyConstant.COlORING_BOOK_ID != MyConstant.TYPE_CONNECTING_DOT
                            && MyConstant.COlORING_BOOK_ID != MyConstant.TYPE_MAZE
                            && MyConstant.COlORING_BOOK_ID != MyConstant.TYPE_MAZE_EASY){
                        // With a play pass the filtered list is indexed, and without one the full
                        // array is, so the same pos can pick different sounds in the two cases.
                        if(SharedPreference.getPlayPass(DrawActivity.this)>0) {
                            mediaPlayer.playSound((Integer) soundIdsInList.get(GridActivityColoringBook.pos));
                        }else{
                            mediaPlayer.playSound(MyConstant.selected_bitmapSoundIds[GridActivityColoringBook.pos]);
                        }
                    } else {
                        mediaPlayer.playColorRandomSound();
                    }
                }catch (Exception e){
                    mediaPlayer.playColorRandomSound();
                }

            }
        }, 1000);
    }
    /**
     * These static accessors give other classes in the package access to private fields and
     * methods of a given instance.
     */
    static DrawingPicture getDrawView(DrawActivity drawActivity) {
        return drawActivity.myDrawView;
    }


    static HorizontalAdapter getHorizontalAdapter(DrawActivity drawActivity){
        return drawActivity.horizontalAdapter;
    }
    static ImageView getColorPickerIcon(DrawActivity drawActivity){
        return drawActivity.iv_col_picker;
    }

    static ConstraintLayout getBrushSizeLayout(DrawActivity drawActivity){
        return drawActivity.lay_brush_size;
    }
    /**
     * Raw list of sound resource ids, filled by soundsInList and cast back to Integer when played.
     */
    ArrayList soundIdsInList = new ArrayList<Integer>();

    static int getListItemDefaultPos(DrawActivity drawActivity) {
        return drawActivity.listItemDefaultPos;

    }

    static int getRowIndex(DrawActivity drawActivity) {
        return drawActivity.row_index;

    }

    /**
     * Bridge the strip adapter calls on the enclosing activity before applying a tapped or default
     * item.
     */
    static void invokeBrushSelectedClick(DrawActivity drawActivity) {

        drawActivity.brushSelectedOnClickButton();
    }

    /**
     * Acts only when the eraser is the active tool; any other tool is left as it is.
     */
    private void brushSelectedOnClickButton() {
        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
            MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
            MyConstant.erase = false;

            menuSelectedClick(PEN);
        }

    }
    /**
     * Called by the PermissionRequest callbacks; both save paths read the flag it sets.
     */
    static void setWritePermission(DrawActivity drawActivity, boolean permission) {
        drawActivity.writePermission = permission;
    }
    static void setListItemDefaultPos(DrawActivity drawActivity, int position) {
        drawActivity.listItemDefaultPos = position;
    }

    static void setRowIndex(DrawActivity drawActivity, int position) {
        drawActivity.row_index = position;
    }


    /**
     * Bridges that let package code trigger the save and leave paths on a given instance.
     */
    static void invokeSaveBitmap(DrawActivity drawActivity) {
        drawActivity.saveBitmap();
    }

    static void invokeFinishActivityNoSave(DrawActivity drawActivity) {
        drawActivity.finishActivityNoSave();
    }

    static void invokeSaveBitmapOnBackPressed(DrawActivity drawActivity) {
        drawActivity.saveBitmapOnBackPressed();
    }


    /**
     * Read and replace the static pivot offsets that the seekbars maintain.
     */
    static float getSeekCosX() {
            return seek_cos_X;
    }

    static float getSeekCosY() {
        return seek_cos_Y;
    }


    static void setSeekCosX(float seekCosX) {
        DrawActivity.seek_cos_X = seekCosX;
    }

    static void setSeekCosY(float seekCosY) {
        DrawActivity.seek_cos_Y = seekCosY;
    }
}
