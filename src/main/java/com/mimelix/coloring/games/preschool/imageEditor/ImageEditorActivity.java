/*
 * Runs a photo editor: the user picks a camera or gallery image as the canvas background, then
 * paints on it with plain colors, glitter or pattern textures, places stickers, zooms, and saves
 * the result or hands it on. onCreate resets shared drawing state in MyConstant, builds the bottom
 * swatch list, the color picker and the sticker grid, and adds a DrawingPicture_ImgEdit canvas to
 * the scene layout before it opens the image picker. The three pen buttons set
 * MyConstant.TYPE_FILL to 0, 1 or 2 and rebuild the swatch adapter through refreshData; the
 * adapter reads row_index and listItemDefaultPos back to place the tick and apply the default
 * swatch. Camera access keeps a deny counter in SharedPreferences, and picker and settings results
 * come back through onActivityResult. Static helpers that take the activity reach its private
 * fields and methods, and onDestroy clears the static instance reference only while it still
 * points at this activity.
 */
package com.mimelix.coloring.games.preschool.imageEditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.Data;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyLocale;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SettingsActivity;
import com.mimelix.coloring.games.preschool.ShareUrArt;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.StickerAdapter;
import com.mimelix.coloring.games.preschool.VerticalSeekBar;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.color_picker.ColorObserver;
import com.mimelix.coloring.games.preschool.color_picker.ColorPickerView;
import com.mimelix.coloring.games.preschool.coloring.DrawActivity2;
import com.mimelix.coloring.games.preschool.customSticker.CustomSticker;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.mimelix.coloring.games.preschool.util.OnPermissionListener;
import com.mimelix.coloring.games.preschool.util.PermissionRequest;
import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageEditorActivity extends Activity implements View.OnClickListener {

    public final int REQUEST_PERMISSIONS = 111;
    /**
     * Request code for the app-details settings screen opened from the camera dialog;
     * onActivityResult checks the camera permission again when it returns under this code.
     */
    private static final int REQUEST_CAMERA_SETTINGS = 1112;
    private static final String TAG = "DrawActivity";
    /**
     * Preferences file and key that hold how many times the camera request was denied; every grant
     * path writes 0 back.
     */
    private static final String PREF_CAMERA_PERMISSION = "camera_permission_prefs";
    private static final String KEY_CAMERA_DENY_COUNT = "camera_deny_count";
    /**
     * Adapter position of the swatch that counts as selected; -1 means no swatch is selected,
     * which openPicker and the color picker callback set when a custom color takes over.
     * refreshData sets it to the last position and a swatch click sets it to that swatch.
     */
    private int row_index = -1;
    /**
     * Default swatch position set by refreshData. While it is not -1 the adapter applies that
     * swatch during binding, and setSelectedColorTick puts it back to -1 on the first bind whose
     * row_index matches it, so the default is applied for one bind pass.
     */
    private int listItemDefaultPos = -1;
    /**
     * When true, swatch clicks and default binds pass the swatch text to setTexture instead of
     * setPattern or a path color; onCreate and each pen button set it to false.
     */
    private boolean useTexture = false;
    /**
     * At most one floating CustomSticker is kept here; both creation paths drop the current one
     * into the drawing before they make a new one.
     */
    CustomSticker activeSticker = null;
    /**
     * Raw list of sticker drawable ids, refilled by loadStickerToList and handed to
     * StickerAdapter.
     */
    ArrayList stickerIds = new ArrayList();
    /**
     * Request code for the ImagePickerActivity result that carries the chosen image's Uri under
     * the "path" extra.
     */
    public static final int REQUEST_IMAGE = 100;
    /**
     * Request code for the storage write request; onRequestPermissionsResult handles only this
     * code, and onPermissionDialog passes the same value as a literal 1001.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;

    /**
     * Values for menuSelectedClick; each one picks which of the three pen buttons shows its
     * selected drawable.
     */
    private static final int PEN = 1;
    private static final int PEN_GLITTER = 2;
    private static final int PEN_PATTERN = 3;

    /**
     * Public because dialogs and lambdas play click sounds through it; it exists only once
     * initializeMediaPlayer has run in onCreate.
     */
    public MyMediaPlayer mediaPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    /**
     * Static reference to the running editor, set in onCreate and read through
     * getImageEditorActivity; onDestroy nulls it only when it still holds this instance, so a
     * newer editor keeps its reference.
     */
    public static ImageEditorActivity imageEditorActivity = null;

    private HorizontalAdapter horizontalAdapter;
    SharedPreference sharedPreference;
    RecyclerView stickerRecycler;
    private RecyclerView horizontal_recycler_view;

    LinearLayout stickerLayout;
    private DrawingPicture_ImgEdit myDrawView;
    /**
     * Static handle to the layout's image view; onDestroy clears it only when the view's context
     * is this activity.
     */
    public static ImageView iv;
    View layerView;
    RelativeLayout sceneLayout;
    ImageView stickerButton;
    private SeekBar seekbar_hor;
    private VerticalSeekBar seekbar_var;
    private RelativeLayout seekbar_lay;
    private FrameLayout ad;
    /**
     * Texture name of the last pattern or glitter swatch chosen while ispatternClicked was true.
     */
    public static String pattern;
    /**
     * Set to true by the requestPermissionWrite callbacks; both save methods read it right after
     * they call requestPermissionWrite, so it holds whatever the callbacks have set by then.
     */
    private boolean writePermission;
    private PermissionRequest permissionRequest;
    private ConstraintLayout lay_brush_size;
    private BannerAd bannerAd;
    ConstraintLayout colorPickerLayout;
    private ImageView iv_col_picker, iv_tick;
    ImageView closePickerButton;
    private ImageView iv_eraser, newPage, iv_pen, iv_pen_glit, iv_pen_patt;
    private ImageView brush_small, brush_medium, brush_large;
    public static int newWidth;
    public static int newHeight;
    private FrameLayout zoomFrame;
    private ImageView iv_zoom;
    /**
     * Toggled by the zoom button: false means the frame is at scale 1, true means scale 2 with the
     * pivot seek bars shown.
     */
    private boolean isZoom = false;
    /**
     * Static zoom pivot in zoomFrame pixels, one per axis. Each seek bar listener writes its own
     * axis and reads the other axis back, so moving one bar keeps the pivot the other bar set.
     */
    private static float seek_cos_X;
    private static float seek_cos_Y;
    /**
     * Static flag that makes swatches act as textures for setPattern instead of colors; the
     * glitter and pattern buttons set it, as do swatch clicks under fill types 1 or 2, and the
     * plain pen, the color picker and the history swatches clear it.
     */
    public static boolean ispatternClicked;
    /**
     * Color last chosen in the color picker or history row; opening the picker copies it into
     * MyConstant.DRAW_COLOR.
     */
    int selectedColor;
    LinearLayout pickerContainer, colorHistory;
    ColorPickerView colorPickerView;
    /**
     * Five color history slots, all starting as color25; openPicker walks colorPalette.length
     * children of colorHistory, so that row needs at least five children.
     */
    int[] colorPalette;
    /**
     * Static reference to the drawing cache bitmap taken by the last back-press save.
     */
    public static Bitmap myart;

    /**
     * Returns the stored deny count, or 0 when nothing has been stored yet.
     */
    private int getCameraDenyCount() {
        SharedPreferences prefs = getSharedPreferences(PREF_CAMERA_PERMISSION, MODE_PRIVATE);
        return prefs.getInt(KEY_CAMERA_DENY_COUNT, 0);
    }

    /**
     * apply() updates the in-memory preferences at once and writes them to disk later, so a read
     * right after this call sees the new count.
     */
    private void setCameraDenyCount(int count) {
        SharedPreferences prefs = getSharedPreferences(PREF_CAMERA_PERMISSION, MODE_PRIVATE);
        prefs.edit().putInt(KEY_CAMERA_DENY_COUNT, count).apply();
    }

    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shown once the camera has been denied twice or permanently. The dialog can't be cancelled;
     * the close button finishes the editor after a 100 ms delay, a tap on Next only shows the
     * long-press hint, and a long press opens the app settings under REQUEST_CAMERA_SETTINGS.
     */
    private void showCameraPermissionDialog() {
        // A finishing activity gets no dialog; the denial path can reach this after the picker
        // flow has already ended the editor.
        if (isFinishing()) {
            return;
        }
        Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
        int screenHeight = DisplayManager.getScreenHeight(this);
        int screenWidth = DisplayManager.getScreenWidth(this);
        // The dialog takes two thirds of the screen height and six sevenths of its width; on a
        // 1080 x 1920 screen that is 1920 - 640 = 1280 high and 1080 - 154 = 926 wide.
        int laySize = screenHeight - screenHeight / 3;
        int laySize2 = screenWidth - screenWidth / 7;
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parms.height = laySize;
        parms.width = laySize2;
        parms.gravity = Gravity.CENTER;
        final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.first_time_dialog);

        TextView msg = (TextView) dialog.findViewById(R.id.msg);
        msg.setTypeface(tf);
        msg.setText(getString(R.string.msg_save_coloring_pages6));
        LinearLayout layMain = dialog.findViewById(R.id.parent);
        layMain.setLayoutParams(parms);

        LinearLayout tncLayout = dialog.findViewById(R.id.lay_tnc);
        tncLayout.setVisibility(View.GONE);
        LinearLayout permLayout = dialog.findViewById(R.id.lay_permissions);
        permLayout.setVisibility(View.VISIBLE);

        Button okButton = dialog.findViewById(R.id.dialogbtn_close);
        okButton.setTypeface(tf);
        Button retryBtn = dialog.findViewById(R.id.dialogbtn_retry);
        retryBtn.setTypeface(tf);
        retryBtn.setText(getString(R.string.next));
        retryBtn.setVisibility(View.VISIBLE);

        okButton.setOnClickListener(view -> {
            mediaPlayer.playClickSound();
            // The 100 ms delay lets the click sound start before the dialog and the activity go
            // away.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                dialog.dismiss();
                finish();
            }, 100);
        });

        // A plain tap never leaves the dialog; only the long press below opens the settings
        // screen.
        retryBtn.setOnClickListener(view -> {
            mediaPlayer.playClickSound();
            Toast.makeText(this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
        });

        // Returning true consumes the long press, so the plain click listener does not also fire
        // for the same touch.
        retryBtn.setOnLongClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_CAMERA_SETTINGS);
            return true;
        });

        dialog.show();
    }

    /**
     * Already granted: the deny count goes back to 0 and the camera picker opens at once.
     * Otherwise Dexter asks, and on each denial the stored count grows by one. First denial: the
     * count goes 0 to 1, which is below 2 and not permanent, so the editor just finishes. A second
     * denial (count 2) or any permanent denial shows the settings dialog instead.
     */
    private void checkCameraPermissionAndLaunch() {
        if (isCameraPermissionGranted()) {
            setCameraDenyCount(0);
            launchCameraIntent();
            return;
        }

        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        setCameraDenyCount(0);
                        launchCameraIntent();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        int denyCount = getCameraDenyCount() + 1;
                        setCameraDenyCount(denyCount);
                        if (denyCount < 2 && !response.isPermanentlyDenied()) {
                            finish();
                            return;
                        }
                        showCameraPermissionDialog();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(com.karumi.dexter.listener.PermissionRequest request,
                            PermissionToken token) {
                        // The request goes on without a rationale screen of its own; the settings
                        // dialog plays that role after repeated denials.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Static accessors for the shared pivot values; the seek bar listeners use them, so both bars
     * read and write the same pair.
     */
    static float getSeekCosX() {
        return seek_cos_X;
    }


    static float getSeekCosY() {
        return seek_cos_Y;
    }


    static void setSeekCosX(float val) {
        seek_cos_X = val;
    }

    static void setSeekCosY(float val) {
        seek_cos_Y = val;
    }


    /**
     * Changes only BRUSH_SIZE; strokeWidth takes that value when turnEraserToBrush or
     * brushSelectedOnClickButton runs.
     */
    private void setBrushClick(int brush_size) {
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        mediaPlayer.playSound(R.raw.select);
        MyConstant.BRUSH_SIZE = brush_size;
        MyConstant.erase = false;
    }

    /**
     * Its only effect is to lower MyConstant.fromGridActivityColoringBook when it is raised.
     */
    public void insertBitmap() {
        if (MyConstant.fromGridActivityColoringBook) {
            MyConstant.fromGridActivityColoringBook = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A window feature has to be requested before any content view is set, so this comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        (new MyLocale()).setUpLocale(this);
        // The preference helper is built once; later permission code reads and writes the storage
        // "never ask" flag through it.
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        permissionRequest = new PermissionRequest(this);
        imageEditorActivity = this;
        useTexture = false;
        clickEnabled = true;
        selectedColor = ContextCompat.getColor(ImageEditorActivity.this, R.color.color25);
        // All five history slots start with the same color; the color picker callback and the
        // history clicks replace them one slot at a time.
        colorPalette = new int[]{
                ContextCompat.getColor(ImageEditorActivity.this, R.color.color25),
                ContextCompat.getColor(ImageEditorActivity.this, R.color.color25),
                ContextCompat.getColor(ImageEditorActivity.this, R.color.color25),
                ContextCompat.getColor(ImageEditorActivity.this, R.color.color25),
                ContextCompat.getColor(ImageEditorActivity.this, R.color.color25)};
        // MyConstant holds static state that outlives one editor, so tool, fill type, erase flag
        // and screen metrics are reset before any view reads them.
        initialize();
        initializeOnSizeChangedValue();
        initializeMediaPlayer();
        Interstitial.createAd(ImageEditorActivity.this, new Interstitial.AdListener() {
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
        // The layout must be inflated before findByViewIds looks up its views and before the
        // adapters and picker are attached to them.
        setContentView(R.layout.activity_image_editor);
        findByViewIds();
        setUpColorPicker();
        // The color list (fill type 0) is built first; setDefaultColor then sets DRAW_COLOR to
        // color2 and row_index to 27 on that first adapter.
        List<Data> dataList = getFillTypeData(0);
        setBottomColorLayout(dataList);
        setDefaultColor();
        // The draw view has to exist before refreshData, which may call setPattern on it for fill
        // types 1 and 2.
        myDrawView = new DrawingPicture_ImgEdit(this, null);
        myDrawView.cleanUp();
        // refreshData swaps in a fresh adapter and moves row_index to the last position, 29 for
        // the 30-entry color list, whose last entry is color2 and so matches the DRAW_COLOR set
        // above.
        refreshData(dataList);
        // The picker opens straight away; cancelling it finishes the editor, so the editor is not
        // left open without a picked image.
        showImagePickerOptions();

        loadStickerToList();


        // Runs after the first layout pass, once the draw view has a real size, and unregisters
        // itself so it runs once. Width and height are divided by 100 and rounded to give the
        // aspect ratio sent to the image picker: a 1080 x 1500 view gives 10.8 and 15.0, so ratioX
        // = 11 and ratioY = 15.
        myDrawView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                myDrawView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float xRatio = (float) myDrawView.getWidth() / 100;
                float yRatio = (float) myDrawView.getHeight() / 100;
                if (xRatio > (Math.round(xRatio) + 0.5)) {
                    MyConstant.ratioX = (Math.round(xRatio) + 1);
                } else {
                    MyConstant.ratioX = (Math.round(xRatio));
                }
                if (yRatio > (Math.round(yRatio) + 0.5)) {
                    MyConstant.ratioY = (Math.round(yRatio) + 1);
                } else {
                    MyConstant.ratioY = (Math.round(yRatio));
                }
            }
        });
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // When the draw view reports a touched sticker with its resource, size, position and
        // angle, a floating CustomSticker is rebuilt at that spot so the user can move, rotate or
        // delete it.
        myDrawView.addOnStickerTouchListener(new DrawingPicture_ImgEdit.OnStickerTouchListener() {
            @Override
            public void onStickerTouched(int resId, int size, Point positionOnScale, float angle) {
                // Any sticker still floating is committed to the drawing first, so two floating
                // stickers never exist at once.
                if (activeSticker != null) {
                    activeSticker.dropSticker();
                    activeSticker = null;
                }

                activeSticker = new CustomSticker(getApplicationContext(), size, resId, positionOnScale, angle);
                activeSticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
                    @Override
                    public void onDelete(int id) {
                        // id is the child index the sticker reports; removing that child from
                        // sceneLayout deletes the floating sticker without drawing it.
                        sceneLayout.removeViewAt(id);
                    }

                    @Override
                    public void onDrop(int id) {
                        // Drawable, angle, size and points are read from activeSticker before it
                        // is set to null, and addNewSticker draws them into the canvas; only then
                        // is the floating view removed from the scene.
                        getDrawView(ImageEditorActivity.this).addNewSticker(activeSticker.getDrawableId(), activeSticker.getCurrentAngle(), activeSticker.getSize(), activeSticker.getPoints());
                        sceneLayout.performClick();
                        sceneLayout.removeViewAt(id);
                        activeSticker = null;
                        Log.d("dsds", "onDrop1 called");
                    }
                });
                sceneLayout.addView(activeSticker);
            }
        });
        // The draw view is added after the sticker listener is set up; stickers added to
        // sceneLayout later sit above it because later children draw on top.
        myDrawView.setLayoutParams(lp);
        sceneLayout.addView(myDrawView);
        // The banner object must exist before setAd, which places it only for users whose purchase
        // choice is 0.
        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
        setAd();
    }

    /**
     * Binds every control and routes its clicks to onClick; the two seek bars move the zoom pivot
     * directly instead of going through onClick.
     */
    private void findByViewIds() {
        sceneLayout = (RelativeLayout) findViewById(R.id.scene);
        stickerButton = (ImageView) findViewById(R.id.stickers);
        stickerLayout = (LinearLayout) findViewById(R.id.lay_sticker);
        stickerRecycler = (RecyclerView) findViewById(R.id.st_recyclerview);
        iv_col_picker = (ImageView) findViewById(R.id.col_picker);
        closePickerButton = (ImageView) findViewById(R.id.close_picker);
        iv_tick = (ImageView) findViewById(R.id.tick);
        lay_brush_size = (ConstraintLayout) findViewById(R.id.lay_brush_size);
        colorPickerLayout = (ConstraintLayout) findViewById(R.id.lay_popUpPicker);
        pickerContainer = findViewById(R.id.picker_container);
        closePickerButton = findViewById(R.id.close_picker);
        colorHistory = findViewById(R.id.col_history);
        layerView = findViewById(R.id.layer);
        brush_small = (ImageView) findViewById(R.id.brush_small);
        brush_medium = (ImageView) findViewById(R.id.brush_medium);
        brush_large = (ImageView) findViewById(R.id.brush_large);
        iv_zoom = (ImageView) findViewById(R.id.zoom);
        seekbar_hor = (SeekBar) findViewById(R.id.seekbar_hor);
        seekbar_var = (VerticalSeekBar) findViewById(R.id.seekbar_var);
        seekbar_lay = (RelativeLayout) findViewById(R.id.seekbar_lay);
        zoomFrame = (FrameLayout) findViewById(R.id.zoomFrame);
        iv_pen_glit = (ImageView) findViewById(R.id.pen_glit);
        iv_pen_patt = (ImageView) findViewById(R.id.pen_patt);
        horizontal_recycler_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
        iv_pen = (ImageView) findViewById(R.id.pen);
        ad = (FrameLayout) findViewById(R.id.adViewTop);
        iv_eraser = (ImageView) findViewById(R.id.eraser);
        newPage = (ImageView) findViewById(R.id.undo);
        iv = (ImageView) findViewById(R.id.iv);

        iv_pen.setOnClickListener(this);
        iv_pen_glit.setOnClickListener(this);
        iv_pen_patt.setOnClickListener(this);
        iv_eraser.setOnClickListener(this);
        newPage.setOnClickListener(this);
        iv_zoom.setOnClickListener(this);
        stickerButton.setOnClickListener(this);
        closePickerButton.setOnClickListener(this);
        iv_tick.setOnClickListener(this);
        iv_col_picker.setOnClickListener(this);
        closePickerButton.setOnClickListener(this);
        brush_small.setOnClickListener(this);
        brush_medium.setOnClickListener(this);
        brush_large.setOnClickListener(this);
        // The color picker starts hidden; openPicker slides it in and closePicker sets it back to
        // GONE.
        colorPickerLayout.setVisibility(View.GONE);
        // Progress is used as a percentage of the frame width, computed in int before it is stored
        // as a float: width 801 at progress 25 gives 801 * 25 / 100 = 200.
        seekbar_hor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekCosX(zoomFrame.getWidth() * progress / 100);
                // The pivot moves only while the value is below the width, which for a positive
                // width means progress under 100; at 100 the value is stored but the pivot stays
                // put.
                if (getSeekCosX() < zoomFrame.getWidth()) {
                    zoomFrame.setPivotX(progress * zoomFrame.getWidth() / 100);
                    zoomFrame.setPivotY(getSeekCosY());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Same as the horizontal bar on the Y axis; the X pivot is reread from the stored value so
        // it stays where the other bar put it.
        seekbar_var.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekCosY(zoomFrame.getHeight() * progress / 100);
                if (getSeekCosY() < zoomFrame.getHeight()) {
                    zoomFrame.setPivotX(getSeekCosX());
                    zoomFrame.setPivotY(progress * zoomFrame.getHeight() / 100);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Sets MyConstant.onSizeCalled back to 0 so each new editor starts the counter fresh.
     */
    private void initializeOnSizeChangedValue() {
        MyConstant.onSizeCalled = 0;
    }

    /**
     * Shows the banner only when getBuyChoise returns 0; any other value hides the ad slot.
     */
    private void setAd() {
        FrameLayout adLayout = (FrameLayout) findViewById(R.id.adViewTop);
        if (SharedPreference.getBuyChoise(this) == 0)
            bannerAd.SetAD(adLayout, MyConstant.ISGG);
        else
            adLayout.setVisibility(View.GONE);
    }

    /**
     * The pivot is set before the scale, so the frame grows or shrinks around that point; the zoom
     * button passes (0, 0), which scales from the top-left corner.
     */
    public void zoom(Float fltScaleX, Float fltScaleY, PointF pivot) {
        zoomFrame.setPivotX(pivot.x);
        zoomFrame.setPivotY(pivot.y);
        zoomFrame.setScaleX(fltScaleX);
        zoomFrame.setScaleY(fltScaleY);
    }

    /**
     * screenRatio is computed in double to avoid integer division: 2340 / 1080 gives about 2.1667
     * instead of 2.
     */
    private void initialize() {
        ispatternClicked = false;
        MyConstant.TYPE_FILL = 0;
        MyConstant.heightInPixels = DisplayManager.getScreenHeight(this);
        MyConstant.widthInPixels = DisplayManager.getScreenWidth(this);
        MyConstant.screenRatio = (double) MyConstant.heightInPixels / MyConstant.widthInPixels;
        MyConstant.erase = false;
        MyConstant.SELECTED_TOOL = -1;
        writePermission = false;
        ispatternClicked = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the settings screen: if the camera is now granted the count is reset and the
        // camera picker opens; otherwise the editor finishes.
        if (requestCode == REQUEST_CAMERA_SETTINGS) {
            if (isCameraPermissionGranted()) {
                setCameraDenyCount(0);
                launchCameraIntent();
            } else {
                finish();
            }
            return;
        }

        // A successful pick sets the image as the draw view's background and clears the picker's
        // cache; any other result code finishes the editor. An IOException is only logged, which
        // leaves the editor open with no background.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                if (data != null) {
                    // data may be null, in which case uri stays null and is passed to getBitmap as
                    // it is.
                    uri = data.getParcelableExtra("path");
                }
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                    myDrawView.setBackground(bitmapDrawable);
                    ImagePickerActivity.clearCache(this);
                } catch (IOException e) {
                    Log.d("GALLERY_PICKER", "onActivityResult: " + e.toString());
                }
            } else {
                finish();
            }
        }
    }

    /**
     * The horizontal manager has reverseLayout true and stackFromEnd set; refreshData later swaps
     * only the adapter, so this manager and its ordering stay in use.
     */
    private void setBottomColorLayout(List<Data> dataList) {

        horizontalAdapter = new HorizontalAdapter(dataList, getApplication());
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(ImageEditorActivity.this, LinearLayoutManager.HORIZONTAL, true);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        horizontalLayoutManagaer.setStackFromEnd(true);
    }

    /**
     * color2 is the color of the last entry in the color list, the swatch refreshData picks as the
     * default; row_index 27 is replaced when refreshData runs next in onCreate.
     */
    private void setDefaultColor() {
        MyConstant.DRAW_COLOR = ContextCompat.getColor(this, R.color.color2);
        turnEraserToBrush();
        row_index = 27;
        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * 30 plain color swatches; in color mode the shown code reads only imageId and colorId, so the
     * text labels here are not used as textures.
     */
    public List<Data> setBottomColorsList() {
        List<Data> dataList = new ArrayList();
        dataList.clear();
        dataList.add(new Data(1, R.drawable.c10_white, "Image 2", R.color.color25));
        dataList.add(new Data(1, R.drawable.c14_light_black, "Image 2", R.color.color26));
        dataList.add(new Data(2, R.drawable.c13_gray, "Image 1", R.color.grey));
        dataList.add(new Data(3, R.drawable.c9_grey2, "Image 1", R.color.color24));
        dataList.add(new Data(4, R.drawable.c8_brown2, "Image 2", R.color.color23));
        dataList.add(new Data(5, R.drawable.c8_brown1, "Image 1", R.color.color22));
        dataList.add(new Data(6, R.drawable.c8_brown0, "Image 1", R.color.color220));
        dataList.add(new Data(7, R.drawable.c7_pink3, "Image 3", R.color.color21));
        dataList.add(new Data(8, R.drawable.c7_pink2, "Image 2", R.color.color20));
        dataList.add(new Data(9, R.drawable.c7_pink1, "Image 1", R.color.color19));
        dataList.add(new Data(10, R.drawable.c6_purple3, "Image 3", R.color.color18));
        dataList.add(new Data(11, R.drawable.c6_purple2, "Image 2", R.color.color17));
        dataList.add(new Data(12, R.drawable.c6_purple1, "Image 1", R.color.color16));
        dataList.add(new Data(13, R.drawable.c5_blue4, "Image 3", R.color.color15));
        dataList.add(new Data(14, R.drawable.c5_blue3, "Image 2", R.color.color14));
        dataList.add(new Data(15, R.drawable.c5_blue2, "Image 1", R.color.color13));
        dataList.add(new Data(16, R.drawable.c5_blue1, "Image 3", R.color.color12));
        dataList.add(new Data(17, R.drawable.c5_blue0, "Image 3", R.color.color120));
        dataList.add(new Data(18, R.drawable.c4_green4, "Image 2", R.color.color11));
        dataList.add(new Data(19, R.drawable.c4_green3, "Image 1", R.color.color10));
        dataList.add(new Data(20, R.drawable.c4_green2, "Image 3", R.color.color9));
        dataList.add(new Data(21, R.drawable.c4_green1, "Image 2", R.color.color8));
        dataList.add(new Data(22, R.drawable.c12_skin, "Image 2", R.color.skin));
        dataList.add(new Data(23, R.drawable.c4_green0, "Image 2", R.color.color80));
        dataList.add(new Data(24, R.drawable.c3_yellow2, "Image 1", R.color.color7));
        dataList.add(new Data(25, R.drawable.c3_yellow1, "Image 3", R.color.color6));
        dataList.add(new Data(26, R.drawable.c3_yellow0, "Image 3", R.color.color60));

        dataList.add(new Data(27, R.drawable.c2_orange2, "Image 2", R.color.color5));
        dataList.add(new Data(28, R.drawable.c2_orange1, "Image 1", R.color.color4));
        dataList.add(new Data(29, R.drawable.c1_red3, "Image 3", R.color.color3));
        dataList.add(new Data(30, R.drawable.c1_red2, "Image 2", R.color.color2));

        return dataList;
    }

    /**
     * 12 glitter swatches whose text is the texture name. After the reverse, g_12 sits at index 0
     * and g_1 at index 11, so refreshData's default (the last index) applies g_1.
     */
    public List<Data> setBottomGlitterList() {
        List<Data> dataList = new ArrayList();
        dataList.clear();
        dataList.add(new Data(1, R.drawable.git_1, "g_1", R.color.color25));
        dataList.add(new Data(2, R.drawable.git_2, "g_2", R.color.color24));
        dataList.add(new Data(3, R.drawable.git_3, "g_3", R.color.color23));
        dataList.add(new Data(4, R.drawable.git_4, "g_4", R.color.color22));
        dataList.add(new Data(5, R.drawable.git_5, "g_5", R.color.color21));
        dataList.add(new Data(6, R.drawable.git_6, "g_6", R.color.color20));
        dataList.add(new Data(7, R.drawable.git_7, "g_7", R.color.color19));
        dataList.add(new Data(8, R.drawable.git_8, "g_8", R.color.color18));
        dataList.add(new Data(9, R.drawable.git_9, "g_9", R.color.color17));
        dataList.add(new Data(10, R.drawable.git_10, "g_10", R.color.color16));
        dataList.add(new Data(11, R.drawable.git_11, "g_11", R.color.color15));
        dataList.add(new Data(12, R.drawable.git_12, "g_12", R.color.color14));

        Collections.reverse(dataList);
        return dataList;
    }

    /**
     * 20 pattern swatches, reversed like the glitter list, so patt_1 ends up at index 19 and
     * becomes the default pattern.
     */
    public List<Data> setBottomPatternList() {

        List<Data> dataList = new ArrayList();
        dataList.clear();
        dataList.add(new Data(1, R.drawable.pat_1, "patt_1", R.color.color25));
        dataList.add(new Data(2, R.drawable.pat_2, "patt_2", R.color.color24));
        dataList.add(new Data(3, R.drawable.pat_3, "patt_3", R.color.color23));
        dataList.add(new Data(4, R.drawable.pat_4, "patt_4", R.color.color22));
        dataList.add(new Data(5, R.drawable.pat_5, "patt_5", R.color.color21));
        dataList.add(new Data(6, R.drawable.pat_6, "patt_6", R.color.color20));
        dataList.add(new Data(7, R.drawable.pat_7, "patt_7", R.color.color19));
        dataList.add(new Data(8, R.drawable.pat_8, "patt_8", R.color.color18));
        dataList.add(new Data(9, R.drawable.pat_9, "patt_9", R.color.color17));
        dataList.add(new Data(10, R.drawable.pat_10, "patt_10", R.color.color16));
        dataList.add(new Data(11, R.drawable.pat_11, "patt_11", R.color.color15));
        dataList.add(new Data(12, R.drawable.pat_12, "patt_12", R.color.color14));
        dataList.add(new Data(13, R.drawable.pat_13, "patt_13", R.color.color13));
        dataList.add(new Data(14, R.drawable.pat_14, "patt_14", R.color.color12));
        dataList.add(new Data(15, R.drawable.pat_15, "patt_15", R.color.color11));
        dataList.add(new Data(16, R.drawable.pat_16, "patt_16", R.color.color10));
        dataList.add(new Data(17, R.drawable.pat_17, "patt_17", R.color.color9));
        dataList.add(new Data(18, R.drawable.pat_18, "patt_18", R.color.color9));
        dataList.add(new Data(19, R.drawable.pat_19, "patt_19", R.color.color9));
        dataList.add(new Data(20, R.drawable.pat_20, "patt_20", R.color.color9));
        Collections.reverse(dataList);
        return dataList;
    }

    /**
     * Builds a new adapter for the list and makes its last position both the default and the
     * selected row. Every list passed in is non-empty, so the index is at least 0 and list.get is
     * in range.
     */
    private void refreshData(List<Data> list) {
        horizontalAdapter = new HorizontalAdapter(list, getApplication());
        horizontal_recycler_view.setAdapter(horizontalAdapter);
        listItemDefaultPos = horizontalAdapter.getItemCount() - 1;
        row_index = listItemDefaultPos;
        horizontalAdapter.notifyDataSetChanged();
        // fill types 1 (pattern) and 2 (glitter) draw with a texture
        if (MyConstant.TYPE_FILL == 2 || MyConstant.TYPE_FILL == 1) {
            // Textures don't go through a path color, so the default pattern or glitter is pushed
            // to the draw view here, before the user taps a swatch.
            myDrawView.setPattern(list.get(listItemDefaultPos).getTxt());
        }
    }

    /**
     * Puts the tool back to the plain brush with the saved brush size and erase off, and marks the
     * plain pen button as selected.
     */
    public void turnEraserToBrush() {
        menuSelectedClick(PEN);
        MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
        MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
        MyConstant.erase = false;
    }

    //****************************** CLASS HORIZONTAL ADAPTER **********************************
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        /**
         * Raw list of Data items; each bind casts an entry back to Data.
         */
        List items = Collections.emptyList();
        Context context;
        /**
         * Item size is derived from the screen height alone: the width is 40% of a fifth-plus of
         * the height, so a height of 1080 gives round(1080 / 5.2) = 208 and round(208 * 0.4) = 83
         * pixels.
         */
        int itemHeight, itemWidth;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            ImageView tickView;

            public MyViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.imageview);
                tickView = (ImageView) itemView.findViewById(R.id.imageviewTick);
            }

        }

        public HorizontalAdapter(List<Data> list, Application application) {
            items = list;
            context = application;
            itemHeight = DisplayManager.getScreenHeight(ImageEditorActivity.this);
            itemWidth = DisplayManager.getScreenWidth(ImageEditorActivity.this);
            itemHeight = Math.round(itemHeight / 5.2f);
            itemWidth = Math.round(itemHeight * .40f);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vertical_menu, parent, false);
            ViewGroup.MarginLayoutParams layoutParams =
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

            // Only the width is overridden; the height stays MATCH_PARENT, so each swatch fills
            // the strip vertically.
            layoutParams.width = itemWidth;
            view.setLayoutParams(layoutParams);

            return new MyViewHolder(view);
        }

        /**
         * Called on every bind with the current row_index. It acts only while that row is the
         * default position, re-applying the swatch as texture, pattern or color as if it had been
         * tapped, and switching an active eraser back to the brush.
         */
        private void isDefaultPosition(int position) {
            if (position == getListItemDefaultPos(ImageEditorActivity.this)) {
                selectBrushTool(ImageEditorActivity.this);
                if (MyConstant.erase) {
                    turnEraserToBrush();
                }

                if (isUseTexture(ImageEditorActivity.this)) {
                    myDrawView.setTexture(((Data) items.get(position)).getTxt());
                } else if (ispatternClicked) {
                    myDrawView.setPattern(((Data) items.get(position)).getTxt());
                    pattern = ((Data) items.get(position)).getTxt();
                } else {
                    MyConstant.DRAW_COLOR = ContextCompat.getColor(context, ((Data) items.get(position)).getColorId());
                    myDrawView.setPathColor(MyConstant.DRAW_COLOR);
                }
            }
        }

        /**
         * verticalBias 0 lifts the swatch image to the top of its cell to mark it as selected; 1
         * drops it to the bottom.
         */
        private void setSelectedColorTick(MyViewHolder holder, int position) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();

            // While a default is pending, the first holder bound with row_index on the default
            // gets the raised bias and clears listItemDefaultPos to -1; later binds compare
            // row_index with their own position.
            if (getListItemDefaultPos(ImageEditorActivity.this) != -1) {
                if (getRowIndex(ImageEditorActivity.this) == getListItemDefaultPos(ImageEditorActivity.this)) {
                    layoutParams.verticalBias = 0f;
                    holder.imageView.setLayoutParams(layoutParams);
                    setListItemDefaultPos(ImageEditorActivity.this, -1);
                } else {
                    layoutParams.verticalBias = 1f;
                    holder.imageView.setLayoutParams(layoutParams);
                }
            } else {
                if (getRowIndex(ImageEditorActivity.this) == position) {
                    layoutParams.verticalBias = 0f;
                    holder.imageView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.verticalBias = 1f;
                    holder.imageView.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Sets the image and click handler, then runs the default logic and the tick logic;
         * because the click calls notifyDataSetChanged, every visible holder is bound again, which
         * moves the tick to the tapped swatch.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, @SuppressLint("RecyclerView") int position) {
            myViewHolder.imageView.setImageResource(((Data) items.get(position)).imageId);

            // A tap closes the sticker panel, turns drawing back on, selects the brush and records
            // the position before it applies the swatch.
            myViewHolder.imageView.setOnClickListener(view -> {
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                myDrawView.isDraw = true;
                mediaPlayer.playSound(R.raw.click);
                selectBrushTool(ImageEditorActivity.this);
                setRowIndex(ImageEditorActivity.this, position);
                notifyDataSetChanged();

                if (isUseTexture(ImageEditorActivity.this)) {
                    myDrawView.setTexture(((Data) items.get(position)).getTxt());
                } else {
                    // Fill types 1 and 2 turn pattern mode back on, even after the color picker
                    // has cleared ispatternClicked.
                    if (MyConstant.TYPE_FILL == 1 ||
                            MyConstant.TYPE_FILL == 2) {
                        ispatternClicked = true;
                    }
                    if (ispatternClicked) {
                        myDrawView.setPattern(((Data) items.get(position)).getTxt());
                        pattern = ((Data) items.get(position)).getTxt();
                    } else {
                        MyConstant.DRAW_COLOR = ContextCompat.getColor(context, ((Data) items.get(position)).getColorId());
                        myDrawView.setPathColor(MyConstant.DRAW_COLOR);
                    }
                }
            });

            // Skipped when no swatch is selected (-1), as after a custom color was picked.
            if (getRowIndex(ImageEditorActivity.this) != -1) {
                isDefaultPosition(getRowIndex(ImageEditorActivity.this));
            }
            setSelectedColorTick(myViewHolder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Does nothing while clicks are locked; otherwise it locks them for a second and closes the
     * picker, and also the brush size panel when closeBrushSize is true.
     */
    public void closePickerIfOpen(boolean closeBrushSize) {
        if (clickEnabled) {
            disableClick();
            if (colorPickerLayout.getVisibility() == View.VISIBLE) {
                closePicker();
            }
            if (closeBrushSize) {
                if (lay_brush_size.getVisibility() == View.VISIBLE) {
                    hideBrushSize();
                }
            }
        }
    }

    /**
     * Every click plays the pop animation and a sound before the switch, including ids that no
     * case handles.
     */
    @Override
    public void onClick(View v) {
        animateClicked(v);
        mediaPlayer.playSound(R.raw.click);
        switch (v.getId()) {
            // The brush size is set on every tap; the size panel is hidden only when clicks are
            // not locked.
            case R.id.brush_large:
                setBrushClick(MyConstant.TYPE_BRUSH_SIZE3);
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
            case R.id.brush_small:
                setBrushClick(MyConstant.TYPE_BRUSH_SIZE1);
                if (clickEnabled) {
                    disableClick();
                    if (lay_brush_size.getVisibility() == View.VISIBLE) {
                        hideBrushSize();
                    }
                }
                break;
            // The plain pen sets fill type 0, shows the size panel and reloads the color swatches
            // with their default; closePickerIfOpen(false) leaves the size panel open.
            case R.id.pen:
                useTexture = false;
                myDrawView.isDraw = true;
                ispatternClicked = false;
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
                closePickerIfOpen(false);
                break;
            // Glitter uses fill type 2 and pattern uses fill type 1, matching getFillTypeData, so
            // refreshData pushes the default texture with setPattern right away.
            case R.id.pen_glit:
                useTexture = false;
                myDrawView.isDraw = true;
                ispatternClicked = true;
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
                MyConstant.erase = false;
                menuSelectedClick(PEN_GLITTER);
                if (lay_brush_size.getVisibility() != View.VISIBLE) {
                    showBrushSize();
                }
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                MyConstant.TYPE_FILL = 2;
                refreshData(getFillTypeData(MyConstant.TYPE_FILL));
                closePickerIfOpen(false);
                break;
            case R.id.pen_patt:
                useTexture = false;
                myDrawView.isDraw = true;
                ispatternClicked = true;
                MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
                MyConstant.erase = false;
                menuSelectedClick(PEN_PATTERN);
                if (lay_brush_size.getVisibility() != View.VISIBLE) {
                    showBrushSize();
                }
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                MyConstant.TYPE_FILL = 1;
                refreshData(getFillTypeData(MyConstant.TYPE_FILL));
                closePickerIfOpen(false);
                break;
            // The control bound as the eraser calls the draw view's Undo, and the one bound as
            // undo (held in newPage) calls Redo; both also close open panels.
            case R.id.eraser:
                myDrawView.Undo();
                closePickerIfOpen(true);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.undo:
                myDrawView.Redo();
                closePickerIfOpen(true);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                break;
            // Opens the save dialog; clicks are then locked, which also hides the brush size panel
            // if it is showing.
            case R.id.save:
                savePageDialog();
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
            // Both seek bars go back to 0 first, which moves the pivot to the origin through their
            // listeners if their value changes. The button then toggles between 1x and 2x scale
            // about (0, 0) and shows the pivot bars only at 2x.
            case R.id.zoom:
                seekbar_hor.setProgress(0);
                seekbar_var.setProgress(0);
                if (isZoom) {
                    seekbar_lay.setVisibility(View.GONE);
                    zoom(1.0f, 1.0f, new PointF(0f, 0f));
                    isZoom = false;
                    iv_zoom.setImageResource(R.drawable.btn_zoomin);
                } else {
                    seekbar_lay.setVisibility(View.VISIBLE);
                    zoom(2.0f, 2.0f, new PointF(0, 0));
                    isZoom = true;
                    iv_zoom.setImageResource(R.drawable.btn_zoomout);
                }
                closePickerIfOpen(true);
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                }
                if (clickEnabled) {
                    disableClick();
                    if (lay_brush_size.getVisibility() == View.VISIBLE) {
                        hideBrushSize();
                    }
                }
                break;
            // Locked against double taps for a second. The old drawing cache is destroyed before
            // caching is enabled, so getDrawingCache builds a fresh snapshot; it is stored in
            // MyConstant.myart with the book id -1 before DrawActivity2 starts.
            case R.id.tick:
                if (clickEnabled) {
                    disableClick();
                    MyConstant.isBackFromGlow = false;
                    if (stickerLayout.getVisibility() == View.VISIBLE) {
                        stickerLayout.setVisibility(View.GONE);
                    }
                    myDrawView.destroyDrawingCache();
                    myDrawView.setDrawingCacheEnabled(true);
                    MyConstant.myart = myDrawView.getDrawingCache();
                    MyConstant.COlORING_BOOK_ID = -1;
                    startActivity(new Intent(this, DrawActivity2.class));
                }
                break;
            // Toggles the picker. Opening it clears the selected swatch (openPicker sets row_index
            // to -1) and makes the current picker color the draw color, then rebinds the swatches
            // so the tick disappears.
            case R.id.col_picker:
                if (colorPickerLayout.getVisibility() == View.VISIBLE) {
                    closePicker();
                } else {
                    openPicker();
                    MyConstant.DRAW_COLOR = selectedColor;
                    horizontalAdapter.notifyDataSetChanged();
                }
                if (clickEnabled) {
                    disableClick();
                    if (lay_brush_size.getVisibility() == View.VISIBLE) {
                        hideBrushSize();
                    }
                }
                break;
            // Rebinds the swatches only if a color was picked since the last close, then resets
            // the flag.
            case R.id.close_picker:
                if (isCol_picked) {
                    horizontalAdapter.notifyDataSetChanged();
                }
                isCol_picked = false;
                closePickerIfOpen(true);
                break;
            // Drawing is switched off while the sticker panel is toggled, so touches on the canvas
            // don't paint; a swatch or pen tap turns it back on.
            case R.id.stickers:
                myDrawView.isDraw = false;
                if (stickerLayout.getVisibility() == View.VISIBLE) {
                    stickerLayout.setVisibility(View.GONE);
                } else {
                    stickerLayout.setVisibility(View.VISIBLE);
                }
                closePickerIfOpen(true);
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
     * No swatch stays selected while the picker is open. Any history index outside 0..4 is reset
     * to 0, the chosen slot is shrunk to 0.9 to mark it, and the panel slides up from 2000 px
     * below over 500 ms.
     */
    private void openPicker() {
        row_index = -1;
        if (selectedColorIndex < 0 || selectedColorIndex >= 5) {
            selectedColorIndex = 0;
        }
        for (int i = 0; i < colorPalette.length; i++) {
            if (i == selectedColorIndex) {
                colorHistory.getChildAt(i).setScaleX(0.9f);
                colorHistory.getChildAt(i).setScaleY(0.9f);
            } else {
                colorHistory.getChildAt(i).setScaleX(1f);
                colorHistory.getChildAt(i).setScaleY(1f);
            }
        }
        Animation anim = new TranslateAnimation(0, 0, 2000f, 0);
        anim.setDuration(500);
        colorPickerLayout.setVisibility(View.VISIBLE);
        colorPickerLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                layerView.setVisibility(View.GONE);
                colorPickerLayout.setVisibility(View.VISIBLE);
                // The close button is disabled for the length of the slide, so a close can't start
                // while the open animation is running.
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
     * Slides the panel 2000 px down over 500 ms and sets it GONE only when the animation ends, so
     * it stays VISIBLE, and the toggle still reads it as open, during the slide.
     */
    private void closePicker() {
        Animation anim = new TranslateAnimation(0, 0, 0, 2000f);
        anim.setDuration(500);
        colorPickerLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                layerView.setVisibility(View.VISIBLE);
                closePickerButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layerView.setVisibility(View.VISIBLE);
                colorPickerLayout.setVisibility(View.GONE);
                closePickerButton.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Debounce flag for panel actions; disableClick clears it and sets it back after a delay.
     */
    boolean clickEnabled = true;

    /**
     * Each call posts its own one-second timer; with several calls close together, the first timer
     * to fire unlocks clicks.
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
     * Switches from the eraser back to the brush with the saved brush size; the same reset runs
     * when the tool is 0 while pattern mode is on.
     */
    private void brushSelectedOnClickButton() {
        if (MyConstant.SELECTED_TOOL == MyConstant.TYPE_ERASER) {
            menuSelectedClick(PEN);
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
            MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
            MyConstant.erase = false;
        }

        if ((MyConstant.SELECTED_TOOL == 0) && ispatternClicked) {
            menuSelectedClick(PEN);
            MyConstant.SELECTED_TOOL = MyConstant.TYPE_BRUSH;
            MyConstant.strokeWidth = MyConstant.BRUSH_SIZE;
            MyConstant.erase = false;
        }
    }



    /**
     * Exactly one of the three pen buttons shows its _sel drawable; each case sets all three, so
     * no earlier selection stays lit.
     */
    private void menuSelectedClick(int type) {
        switch (type) {
            case PEN: {

                iv_pen.setImageResource(R.drawable.btn_crayoncol_sel);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
            }
            break;
            case PEN_GLITTER: {
                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter_sel);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt);
            }
            break;
            case PEN_PATTERN: {

                iv_pen.setImageResource(R.drawable.btn_crayoncol);
                iv_pen_glit.setImageResource(R.drawable.btn_crayonglitter);
                iv_pen_patt.setImageResource(R.drawable.btn_crayonpatt_sel);
            }
            break;
        }
    }



    /**
     * Music is paused in both onPause and onStop, and onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();

        mediaPlayerSoundAndMusic.pauseMainMusic();
    }


    public void savePageDialog() {
        // custom dialog
        int width = DisplayManager.getScreenWidth(this);
        // The dialog width is the screen width less a ninth, and its height adds an eighth of that
        // width: on a 1080 px wide screen, 1080 - 120 = 960 wide and 960 + 120 = 1080 high.
        int laySize = width;

        width = laySize - laySize / 9;
        double ratio = (double) width / 8;
        laySize = (int) ratio;
        int height = width + laySize;
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parms.height = height;
        parms.width = width;
        parms.gravity = Gravity.CENTER;

        int sdk_version = Build.VERSION.SDK_INT;
        try {
            Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window is not focusable while it is shown and the system bars are hidden, and
            // the flag is cleared afterwards so the buttons respond; "yes" saves through
            // saveDrawing and leaves the editor open.
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            dialog.setCancelable(false);
            ConstraintLayout bg = dialog.findViewById(R.id.bg_dialog);
            bg.setLayoutParams(parms);
            ImageView picture = dialog.findViewById(R.id.picture);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            TextView msg = (TextView) dialog.findViewById(R.id.msg);
            Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
            msg.setTypeface(tf);
            picture.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateView(ImageEditorActivity.this, v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    saveDrawing(ImageEditorActivity.this);
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateView(ImageEditorActivity.this, v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                }
            });
            dialog.show();
            // From API 30 the insets controller hides both bars and lets a swipe show them for a
            // moment; older versions get the same effect from immersive sticky system UI flags.
            if (sdk_version >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Same layout and sizing as savePageDialog, but "yes" saves through the back-press path and
     * "no" leaves the editor without saving; setCancelable is not called here.
     */
    public void savePageDialogOnBackPressed() {
        // custom dialog
        int width = DisplayManager.getScreenWidth(this);
        int laySize = width;

        width = laySize - laySize / 9;
        double ratio = (double) width / 8;
        laySize = (int) ratio;
        int height = width + laySize;
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parms.height = height;
        parms.width = width;
        parms.gravity = Gravity.CENTER;

        int sdk_version = Build.VERSION.SDK_INT;
        try {
            Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


            dialog.setContentView(R.layout.dialog_save_delete);

            ConstraintLayout bg = dialog.findViewById(R.id.bg_dialog);
            bg.setLayoutParams(parms);
            ImageView picture = dialog.findViewById(R.id.picture);
            ImageView yes = dialog.findViewById(R.id.yes);
            ImageView no = dialog.findViewById(R.id.no);
            TextView msg = (TextView) dialog.findViewById(R.id.msg);
            Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
            msg.setTypeface(tf);
            picture.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateView(ImageEditorActivity.this, v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    saveDrawingOnBackPressed(ImageEditorActivity.this);
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateView(ImageEditorActivity.this, v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    // Ends the editor and may show an interstitial through finishActivityNoSave.
                    exitWithoutSaving(ImageEditorActivity.this);
                }
            });
            dialog.show();
            if (sdk_version >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Static accessor that the color callbacks use to tint the picker button with the chosen
     * color.
     */
    static ImageView getColorPickerIcon(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.iv_col_picker;
    }

    /**
     * Stickers picked from the grid start at MyConstant.STICKER_SIZE, which loadStickerToList sets
     * through calculateSize before any grid tap can reach here.
     */
    public void addStickerToCanvas(int resId) {
        if (activeSticker != null) {
            activeSticker.dropSticker();
            activeSticker = null;
        }
        activeSticker = new CustomSticker(getApplicationContext(), MyConstant.STICKER_SIZE, resId);
        activeSticker.addOnEventChangeListener(new CustomSticker.OnEventChangeListener() {
            @Override
            public void onDelete(int id) {
                sceneLayout.removeViewAt(id);
            }

            @Override
            public void onDrop(int id) {
                getDrawView(ImageEditorActivity.this).addNewSticker(activeSticker.getDrawableId(), activeSticker.getCurrentAngle(), activeSticker.getSize(), activeSticker.getPoints());
                sceneLayout.performClick();
                sceneLayout.removeViewAt(id);
                activeSticker = null;
                Log.d("dsds", "onDrop2 called");
            }
        });
        sceneLayout.addView(activeSticker);
        // The sticker panel closes once a sticker is placed, leaving the canvas free to move it.
        stickerLayout.setVisibility(View.GONE);

    }

    /**
     * A third of the screen width, so a 1080 px wide screen gives 360 px stickers.
     */
    private void calculateSize() {
        MyConstant.STICKER_SIZE = DisplayManager.getScreenWidth(this) / 3;
    }


    private void loadStickerToList() {

        // 40 fixed sticker drawables are shown three per row; setHasFixedSize tells the
        // RecyclerView that adapter changes don't change its own size.
        stickerRecycler.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        stickerRecycler.setLayoutManager(gridLayoutManager);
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
        StickerAdapter stickerAdapter = new StickerAdapter(this, stickerIds, 1);
        stickerRecycler.setAdapter(stickerAdapter);
        stickerAdapter.addOnItemClickListener(resId -> {
            addStickerToCanvas(resId);
        });
        // Runs after the adapter is attached but before any tap can arrive, so STICKER_SIZE is set
        // before the first sticker is added.
        calculateSize();
    }


    /**
     * Fill type 0 is colors, 1 patterns and 2 glitter; any other value falls back to colors.
     */
    private List<Data> getFillTypeData(int fillType) {

        switch (fillType) {
            case 0:
                return setBottomColorsList();
            case 1:
                return setBottomPatternList();
            case 2:
                return setBottomGlitterList();
            default:
                return setBottomColorsList();
        }
    }

    /**
     * Must run before any click or dialog, since those all play sounds through mediaPlayer; it
     * also starts a random intro sound and loads the background music.
     */
    private void initializeMediaPlayer() {
        mediaPlayer = new MyMediaPlayer(ImageEditorActivity.this);
        mediaPlayer.playSelectArtRandomSound();
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The statics are cleared only when they still belong to this instance, so a newer editor
        // that already set them keeps its references.
        if (imageEditorActivity == this) {
            imageEditorActivity = null;
        }
        if (iv != null && iv.getContext() == this) {
            iv = null;
        }
        // the drawing canvas bitmap
        if (myDrawView.canvasBitmap != null) {
            // The canvas and kid bitmaps are recycled and set to null, so nothing later draws from
            // a recycled bitmap.
            myDrawView.canvasBitmap.recycle();
            myDrawView.canvasBitmap = null;
        }
        if (myDrawView.kidBitmap != null) {
            myDrawView.kidBitmap.recycle();
            myDrawView.kidBitmap = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onResume() {

        // Music starts before super.onResume; onPause and onStop pause it again.
        mediaPlayerSoundAndMusic.startMainMusic();

        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    /**
     * The bar is hidden on start, on resume and on every focus gain, since dialogs and other
     * windows can bring it back.
     */
    @Override
    protected void onStart() {
        RemoveBackButton.hideBackButtonBar(this);
        super.onStart();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            RemoveBackButton.hideBackButtonBar(this);
        }
    }

    /**
     * Back first closes an open sticker panel; otherwise it asks whether to save before leaving.
     */
    @Override
    public void onBackPressed() {
        if (stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.GONE);
        } else {
            savePageDialogOnBackPressed();
        }
    }


    /**
     * Static bridge used by the swatch adapter to run the brush reset on the given activity.
     */
    static void selectBrushTool(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.brushSelectedOnClickButton();
    }

    /**
     * Saves the drawing cache to the gallery and keeps the same bitmap in myart; the flag that
     * marks a return from the draw screen is lowered first. A failure is logged and shown as a
     * toast, and the editor stays open in both cases.
     */
    private void saveBitmapOnBackPressed() {
        requestPermissionWrite();
        if (writePermission) {
            myDrawView.setDrawingCacheEnabled(true);
            try {
                MyConstant.isBackFromDrawActivity = false;
                CapturePhotoUtils.insertImage(this, myDrawView.getDrawingCache());
                mediaPlayer.playSound(R.raw.camera_click);
                myart = myDrawView.getDrawingCache();
            } catch (Exception e) {
                Log.e(TAG, "saveBitmapOnBackPressed: " + e.toString());
                Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void saveBitmap() {
        requestPermissionWrite();
        // The same writePermission rule applies as in saveBitmapOnBackPressed. A failed insert is
        // logged and reported, and plays no sound. The cache is destroyed afterwards so the next save takes a
        // fresh snapshot.
        if (writePermission) {
            myDrawView.setDrawingCacheEnabled(true);
            try {
                CapturePhotoUtils.insertImage(this, myDrawView.getDrawingCache());
                mediaPlayer.playSound(R.raw.camera_click);
            } catch (Exception e) {
                Log.e(TAG, "saveBitmap: " + e.toString());
                Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            }
            myDrawView.destroyDrawingCache();
        }
    }


    /**
     * For each denied storage permission whose rationale Android no longer offers, the "never ask"
     * flag is stored, so the next request goes to the dialog that opens the settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CODE_REQUEST_PERMISSION:
                String permission;
                for (int i = 0, len = permissions.length; i < len; i++) {
                    permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            Log.d(TAG, "onRequestPermissionsResult: entered");
                            sharedPreference.saveStoragePermissionNever(this, true);
                        }
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult: else entered");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Three callbacks from PermissionRequest: the lower-version path sets the flag and still asks
     * for the write permission, the dialog path either shows permission dialog type 2 (after a
     * "never" answer) or asks again, and the upper-version path only sets the flag.
     */
    public void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite(
                new OnPermissionListener() {
                    @Override
                    public void onLowerVersionPermission(String[] permissions) {
                        writePermission = true;
                        ActivityCompat.requestPermissions(ImageEditorActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CODE_REQUEST_PERMISSION);
                        Log.v(TAG, "Permission is granted");
                    }

                    @Override
                    public void onPermissionDialog(String[] permissions) {
                        if (sharedPreference.getStoragePermissionNever(ImageEditorActivity.this)) {
                            showPermissionDialog(ImageEditorActivity.this, 2);
                        } else
                            ActivityCompat.requestPermissions(ImageEditorActivity.this, permissions, 1001);
                    }

                    @Override
                    public void onUpperVersionPermission(String[] permissions) {
                        writePermission = true;
                        Log.v(TAG, "Permission is granted");
                    }
                });
    }

    /**
     * Builds the storage permission dialog; type 1 and type 2 set a message and type 2 also shows
     * the retry button, but the SDK check after the switch sets the final message text in every
     * case.
     */
    private void ShowDialogPermissions(int type) {
        Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
        int screenHeight = DisplayManager.getScreenHeight(this);
        int screenWidth = DisplayManager.getScreenWidth(this);
        int laySize = screenHeight;
        laySize = screenHeight - screenHeight / 3;
        int laySize2 = screenWidth - screenWidth / 7;
        FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parms.height = laySize;
        parms.width = laySize2;
        parms.gravity = Gravity.CENTER;
        final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.first_time_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setTypeface(tf);
        TextView desc = (TextView) dialog.findViewById(R.id.desc);
        desc.setTypeface(tf);
        TextView link = dialog.findViewById(R.id.link1);
        link.setTypeface(tf);
        TextView desc1 = (TextView) dialog.findViewById(R.id.desc1);
        desc1.setTypeface(tf);
        TextView msg = (TextView) dialog.findViewById(R.id.msg);
        msg.setTypeface(tf);
        LinearLayout layMain = dialog.findViewById(R.id.parent);
        layMain.setLayoutParams(parms);

        LinearLayout tncLayout = dialog.findViewById(R.id.lay_tnc);
        LinearLayout permLayout = dialog.findViewById(R.id.lay_permissions);
        Button okButton = dialog.findViewById(R.id.dialogbtn_close);
        okButton.setTypeface(tf);
        Button retryBtn = dialog.findViewById(R.id.dialogbtn_retry);
        retryBtn.setTypeface(tf);
        Button next = dialog.findViewById(R.id.dialogbtn_next);
        next.setTypeface(tf);

        tncLayout.setVisibility(View.GONE);
        permLayout.setVisibility(View.VISIBLE);
        retryBtn.setText(getString(R.string.next));

        switch (type) {
            case 0:

                break;
            case 1:
                msg.setText(getString(R.string.msg_save_coloring_pages));
                break;

            case 2:

                msg.setText(getString(R.string.msg_save_coloring_pages2));
                retryBtn.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            msg.setText(getResources().getString(R.string.msg_save_coloring_pages5));
        } else {
            msg.setText(getResources().getString(R.string.msg_save_coloring_pages4));
        }

        // The link view opens a web page in the browser through ACTION_VIEW.
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://coloring-games.example/privacy-policy/"));
                startActivity(browserIntent);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100);
            }
        });
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                Toast.makeText(ImageEditorActivity.this, getString(R.string.longpress), Toast.LENGTH_SHORT).show();
            }
        });

        // Long press: after a "never" answer it opens the app settings under request code 1111,
        // otherwise it asks again for the write permission under CODE_REQUEST_PERMISSION.
        retryBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                dialog.dismiss();
                if (sharedPreference.getStoragePermissionNever(ImageEditorActivity.this)) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 1111);
                } else {
                    ActivityCompat.requestPermissions(ImageEditorActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                }

                return true;
            }
        });

        dialog.show();

    }

    public static ImageEditorActivity getImageEditorActivity() {
        return imageEditorActivity;
    }

    /**
     * The panel is made visible first so the 1000 ms slide-up from 2000 px below can be seen.
     */
    private void showBrushSize() {

        Animation anim = new TranslateAnimation(0, 0, 2000f, 0);
        anim.setDuration(1000);
        lay_brush_size.setVisibility(View.VISIBLE);
        lay_brush_size.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * The panel stays VISIBLE until the 1000 ms slide-down ends, so visibility checks made during
     * the slide still see it as shown.
     */
    private void hideBrushSize() {
        Animation anim = new TranslateAnimation(0, 0, 0, 2000f);
        anim.setDuration(1000);
        lay_brush_size.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                lay_brush_size.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }



    /**
     * Permission list for loadImage; both SDK branches return the camera permission alone.
     */
    private String[] permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA};
        } else {
            return new String[]{Manifest.permission.CAMERA};
        }
    }

    /**
     * Gallery mode is option 1; the aspect ratio extras come from the ratios the global layout
     * listener computed from the draw view's size.
     */
    private void launchGalleryIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 1);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", MyConstant.ratioX);
        intent.putExtra("aspect_ratio_Y", MyConstant.ratioY);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Launching camera app to capture image
     */
    private void launchCameraIntent() {
        // Camera mode is option 0, with the same locked aspect ratio as the gallery plus a 1000 x
        // 1000 cap on the bitmap's size.
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", 0);

        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", MyConstant.ratioX);
        intent.putExtra("aspect_ratio_Y", MyConstant.ratioY);

        // setting maximum bitmap width and height
        intent.putExtra("set_bitmap_max_width_height", true);
        intent.putExtra("max_width", 1000);
        intent.putExtra("max_height", 1000);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * The camera choice goes through the deny counter flow, the gallery choice opens straight
     * away, and cancel finishes the editor.
     */
    private void showImagePickerOptions() {
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                mediaPlayer.playSound(R.raw.click);
                startCameraWithPermission(ImageEditorActivity.this);
            }

            @Override
            public void onChooseGallerySelected() {
                mediaPlayer.playSound(R.raw.click);
                openGallery(ImageEditorActivity.this);
            }

            @Override
            public void onCancelSelected() {
                mediaPlayer.playSound(R.raw.click);
                finish();
            }
        });
    }

    /**
     * Static bridges used by callbacks to reach the dialog and the click animation on a given
     * activity.
     */
    static void showPermissionDialog(ImageEditorActivity imageEditorActivity, int type) {
        imageEditorActivity.ShowDialogPermissions(type);
    }

    static void animateView(ImageEditorActivity imageEditorActivity, View v) {
        imageEditorActivity.animateClicked(v);
    }

    private void animateClicked(View target) {
        target.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    /**
     * Goes to the share screen with the saved file's path when that path is not null; otherwise it
     * leaves without saving.
     */
    private void finishActivity() {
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
    }

    /**
     * Marks a return from the draw screen, stops the player, finishes with a slide transition and
     * then may show an interstitial.
     */
    private void finishActivityNoSave() {
        MyConstant.isBackFromDrawActivity = true;
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        Interstitial.showInterstitial(ImageEditorActivity.this, MyConstant.ISGG);
    }


    static void openCamera(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.launchCameraIntent();
    }

    static void openGallery(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.launchGalleryIntent();
    }

    /**
     * Static bridge that starts the camera permission flow for the given activity.
     */
    static void startCameraWithPermission(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.checkCameraPermissionAndLaunch();
    }

    /**
     * Asks for the permissions() set through Dexter. A permanent denial stores the "never ask"
     * flag and shows dialog type 2; otherwise a full grant opens the camera or gallery as isCamera
     * says, and a partial grant finishes the editor.
     */
    private void loadImage(boolean isCamera) {

        Dexter.withContext(ImageEditorActivity.this)
                .withPermissions(permissions()).withListener(
                        new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }

                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    sharedPreference.saveStoragePermissionNever(ImageEditorActivity.this, true);
                                    showPermissionDialog(ImageEditorActivity.this, 2);
                                } else {
                                    Log.d("TAG", "onPermissionsChecked: entered2");
                                    if (report.areAllPermissionsGranted()) {
                                        if (isCamera)
                                            openCamera(ImageEditorActivity.this);
                                        else
                                            openGallery(ImageEditorActivity.this);
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        }).check();
    }

    /**
     * Static bridges to the save, exit and deny-count methods, so callbacks can reach private
     * members of a given activity.
     */
    static void saveDrawing(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.saveBitmap();
    }

    static void saveDrawingOnBackPressed(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.saveBitmapOnBackPressed();
    }

    static void exitWithoutSaving(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.finishActivityNoSave();
    }

    static int readCameraDenyCount(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.getCameraDenyCount();
    }

    static void applyCameraDenyCount(ImageEditorActivity imageEditorActivity, int count) {
        imageEditorActivity.setCameraDenyCount(count);
    }

    static void openCameraPermissionDialog(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.showCameraPermissionDialog();
    }

    /**
     * Static accessors for the swatch selection state; setting the default position to -1 ends the
     * one-pass default handling in the adapter.
     */
    static void setListItemDefaultPos(ImageEditorActivity imageEditorActivity, int listItemDefaultPos) {
        imageEditorActivity.listItemDefaultPos = listItemDefaultPos;
    }

    static int getListItemDefaultPos(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.listItemDefaultPos;
    }

    static void setRowIndex(ImageEditorActivity imageEditorActivity, int rowIndex) {
        imageEditorActivity.row_index = rowIndex;
    }

    static int getRowIndex(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.row_index;
    }

    /**
     * Static accessors that the adapter and the color callbacks use to reach the activity's
     * private fields.
     */
    static boolean isUseTexture(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.useTexture;
    }

    static void setWritePermission(ImageEditorActivity imageEditorActivity, boolean writePermission) {
        imageEditorActivity.writePermission = writePermission;
    }

    static DrawingPicture_ImgEdit getDrawView(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.myDrawView;
    }

    static FrameLayout getZoomFrame(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.zoomFrame;
    }

    static HorizontalAdapter getHorizontalAdapter(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.horizontalAdapter;
    }

    static ConstraintLayout getBrushSizeLayout(ImageEditorActivity imageEditorActivity) {
        return imageEditorActivity.lay_brush_size;
    }

    /**
     * Set by the picker callback and read and cleared by the close button, so the swatches are
     * rebound only after a real color change.
     */
    public boolean isCol_picked = false;
    /**
     * Index of the history slot the picker writes to; openPicker resets it to 0 when it falls
     * outside 0..4.
     */
    int selectedColorIndex =0;

    /**
     * The picker writes each new color into the current history slot and its swatch tint, tints
     * the picker button, clears the swatch selection and pattern mode, and makes the color the
     * draw view's path color. Tapping a history swatch selects its slot and loads its color into
     * both the picker and the draw view.
     */
    public void setUpColorPicker() {

        colorPickerView = new ColorPickerView(this);
        colorPickerView.setInitialColor(colorPalette[selectedColorIndex]);
        colorPickerView.subscribe(new ColorObserver() {

            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                try {
                    selectedColor = color;
                    // An out-of-range slot throws IndexOutOfBoundsException, which the catch below
                    // prints instead of letting it crash the callback.
                    colorPalette[selectedColorIndex] = color;
                    ((ImageView) colorHistory.getChildAt(selectedColorIndex)).setColorFilter(colorPalette[selectedColorIndex]);
                    isCol_picked = true;
                    getColorPickerIcon(ImageEditorActivity.this).setColorFilter(selectedColor);
                    setRowIndex(ImageEditorActivity.this, -1);
                    ispatternClicked = false;
                    getHorizontalAdapter(ImageEditorActivity.this).notifyDataSetChanged();
                    MyConstant.DRAW_COLOR = selectedColor;
                    getDrawView(ImageEditorActivity.this).setPathColor(MyConstant.DRAW_COLOR);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        // The container is emptied first, so it holds only the new picker view.
        pickerContainer.removeAllViews();
        pickerContainer.addView(colorPickerView);

        for (int i = 0; i < colorHistory.getChildCount(); i++) {

            // index is copied into a final local so each history swatch's listener keeps its own
            // slot number.
            final int index = i;
            colorHistory.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateView(ImageEditorActivity.this, v);
                    mediaPlayer.playClickSound();
                    selectedColorIndex = index;
                    colorPickerView.setInitialColor(colorPalette[selectedColorIndex]);
                    selectedColor = colorPalette[index];
                    MyConstant.DRAW_COLOR = selectedColor;
                    ispatternClicked = false;
                    getHorizontalAdapter(ImageEditorActivity.this).notifyDataSetChanged();
                    getDrawView(ImageEditorActivity.this).setPathColor(MyConstant.DRAW_COLOR);
                    getColorPickerIcon(ImageEditorActivity.this).setColorFilter(selectedColor);

                    // Only the tapped slot is shrunk to 0.9 and the rest go back to full size, the
                    // same marking openPicker uses.
                    for (int i = 0; i < colorPalette.length; i++) {
                        if (i == selectedColorIndex) {
                            colorHistory.getChildAt(i).setScaleX(0.9f);
                            colorHistory.getChildAt(i).setScaleY(0.9f);
                        } else {
                            colorHistory.getChildAt(i).setScaleX(1f);
                            colorHistory.getChildAt(i).setScaleY(1f);
                        }
                    }
                }
            });
        }
    }
}
