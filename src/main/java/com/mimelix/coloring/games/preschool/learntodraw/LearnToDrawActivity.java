/*
 * Runs a trace-to-draw screen for one picture. It reads the path strings of an XML picture
 * resource and hands them to the drawing canvas. A hand image follows the canvas's animation and
 * hint callbacks, and the Next and Hint buttons step the child through the paths. When drawing is
 * complete, it snapshots the canvas on a background thread, turning white to transparent and greys
 * to black alpha. It publishes that bitmap through MyConstant and opens WorksheetActivity for
 * colouring. It also offers saving to the gallery behind a storage-permission flow, shows a
 * first-run tutorial, and places banner and interstitial ads.
 */
package com.mimelix.coloring.games.preschool.learntodraw;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.mimelix.coloring.games.preschool.CapturePhotoUtils;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.coloring.WorksheetActivity;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.HideNavigation;
import com.mimelix.coloring.games.preschool.util.OnPermissionListener;
import com.mimelix.coloring.games.preschool.util.PermissionRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * One activity instance owns the canvas, the parsed path list and the snapshot bitmap; the canvas
 * reports progress back through the listener set in initIds.
 */
public class LearnToDrawActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView backButton, saveButton, eraserButton, penButton, hintButton, nextButton, handImage;
    ImageView pictureView;
    FrameLayout topAdContainer;
    BannerAd bannerAd;
    LottieAnimationView lottieView;
    DrawingView_ScaleSupport drawingCanvas;
    ConstraintLayout loadingLayout;
    /**
     * Holds one entry per <path> tag, in document order: that tag's pathData string, or null when
     * the tag lacks it. The same list object is handed to the canvas for both the hint bitmap and
     * the drawable path list.
     */
    ArrayList pathData = new ArrayList();
    MyMediaPlayer soundPlayer;
    SharedPreference preferences;
    private static final String TAG = "LearnDrawActivity";
    private PermissionRequest permissionRequest;
    private static final int CODE_TAKE_TO_SETTING = 1002;
    private boolean writePermission;
    public int SVG_WIDTH = 900;
    public int SVG_HEIGHT = 1200;
    private final int CODE_REQUEST_PERMISSION = 1001;
    int tapCounter = 0;
    boolean firstCompletion = true;
    ArrayList unusedPaths = new ArrayList();
    /**
     * Static so that the processed snapshot survives into the next screen; goToDraw assigns it and
     * then publishes it through MyConstant.selectedImageFromBitmap.
     */
    public static Bitmap picture;

    /**
     * Debounce flag for Save, Hint and Next; disableClick clears it and restores it one second
     * later.
     */
    private boolean clickable = true;

    /**
     * A single thread, so snapshot conversions run one at a time and in the order they were
     * submitted.
     */
    ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onBackPressed() {
        // Stops the canvas's hand-guide animation before the activity finishes, so that it no
        // longer drives handImage.
        drawingCanvas.stopAnimator();
        finish();

        // Back does not return to the previous screen; it always opens the gallery of drawable
        // pictures afresh.
        startActivity(new Intent(this, LearnToDrawGalleryActivity.class));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_draw);

        Bundle b = getIntent().getExtras();
        // The "PICTURE" extra must be the id of an XML resource; getPictureData parses it as a
        // vector-style document.
        int pictureXmlRef = b.getInt("PICTURE");

        permissionRequest = new PermissionRequest(this);
        if (preferences == null)
            preferences = new SharedPreference("pref_name", "pref_key");

        soundPlayer = new MyMediaPlayer(this);

        Log.d("zzzz", "onCreate: height: "+ DisplayManager.getScreenHeight(this));

        // Views must be bound before any drawingCanvas or button call below.
        initIds();
        getPictureData(pictureXmlRef);

        eraserButton.setImageResource(R.drawable.btn_eraser);
        penButton.setImageResource(R.drawable.stroke_size1_bg_select);

        // On the first run the tutorial overlay is shown, and its tick button starts the same
        // hint-then-draw sequence as the else branch. Later runs start that sequence at once.
        if (preferences.getShowLearnDrawTutorial(this))
            tutorialSetUp();
        else {
            // First shows all paths as a hint bitmap for one second. Then it loads them as the
            // paths to trace and removes the hint.
            drawingCanvas.setHintBmp(pathData);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawingCanvas.setList(pathData);
                    drawingCanvas.setHintBmp(null);
                }
            }, 1000);
        }
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnFailed() {

            }

            @Override
            public void OnClose() {
            }

            @Override
            public void OnLoad() {

            }
        }, MyConstant.ISGG);
        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
        setAd();
    }

    /**
     * Walks the pull-parser events until END_DOCUMENT. getName is only used on START_TAG events,
     * where it is non-null. For each <path> it reads four attributes, but only pathData is stored;
     * a missing pathData still adds a null entry. A parse or IO error stops reading and keeps the
     * paths collected so far, and the parser is closed in every case.
     */
    private void getPictureData(int ref) {
        XmlResourceParser xpp = getResources().getXml(ref);

        try {
            int eventType = xpp.getEventType();
            String pathD;
            String pathWidth;
            String pathFill;
            String pathColor;
            while (eventType != XmlPullParser.END_DOCUMENT) {

                String name = xpp.getName();

                if (eventType == XmlPullParser.START_TAG) {

                    if (name.equals("path")) {
                        int index;
                        pathD = null;
                        pathWidth = null;
                        pathFill = null;
                        pathColor = null;
                        index = getAttrPosition(xpp, "pathData");

                        if (index != -1)
                            pathD = xpp.getAttributeValue(index);

                        index = getAttrPosition(xpp, "strokeWidth");

                        if (index != -1)
                            pathWidth = xpp.getAttributeValue(index);

                        index = getAttrPosition(xpp, "fillColor");
                        if (index != -1)
                            pathFill = xpp.getAttributeValue(index);

                        index = getAttrPosition(xpp, "strokeColor");

                        if (index != -1)
                            pathColor = xpp.getAttributeValue(index);

                        Log.d("SVG_READ", "PathData: "+pathD+"\nstrokeWidth: "+pathWidth+"\nfillColor: "+pathFill+"\nstrokeColor: "+pathColor);
                        pathData.add(pathD);
                    }
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            xpp.close();
        }
    }

    /**
     * Linear scan over the current tag's attributes. It returns the index of the first attribute
     * whose name equals attr exactly, or -1 if none does.
     */
    private int getAttrPosition(XmlPullParser xpp, String attr) {
        for (int i = 0; i < xpp.getAttributeCount(); i++) {
            if (xpp.getAttributeName(i).equals(attr)) {
                return i;
            }

        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        // Every button gets the pop animation and click sound before its own action.
        animateClick(view);
        soundPlayer.playClickSound();

        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                   Interstitial.showInterstitial(this, MyConstant.ISGG);

                break;
            case R.id.eraser:

                // Eraser and pen swap their highlight images, so exactly one tool shows as
                // selected.
                drawingCanvas.setErase(true);
                eraserButton.setImageResource(R.drawable.btn_eraser_sel);
                penButton.setImageResource(R.drawable.stroke_size1);
                break;
            case R.id.pen:

                drawingCanvas.setErase(false);
                drawingCanvas.setColor(Color.BLACK);
                eraserButton.setImageResource(R.drawable.btn_eraser);
                penButton.setImageResource(R.drawable.stroke_size1_bg_select);
                break;
            case R.id.save:
                if(clickable) {
                    disableClick();
                    savePageDialog();
                }
                break;
            case R.id.hint:
                if(clickable) {
                    disableClick();
                    // Clears the attention animation on the button before pointing the hand at the
                    // next unpainted dot.
                    view.clearAnimation();
                    showHintForRemainingDot();
                }
                break;
            case R.id.next:{
                if(clickable) {
                    disableClick();
                    view.clearAnimation();
                    hintButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    HideHintHand();
                    // index is the path being traced. For example, with 3 paths, index 2 is the
                    // last one, so Next finishes and goes to colouring; at index 0 or 1 it
                    // advances to the next path.
                    if (drawingCanvas.index >= drawingCanvas.pathDataList.size() - 1) {
                        drawingCanvas.clearTutorial();
                        goToDraw();
                    } else {
                        drawingCanvas.nextPathToDraw();
                    }
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Blocks Save, Hint and Next for one second after any of them fires, so that a double tap
     * cannot open two dialogs or skip two paths.
     */
    private void disableClick() {
        clickable = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1000);
    }

    /**
     * Moves the hand to the first point that is not yet painted, in list order. If every point is
     * painted, nothing is shown.
     */
    private void showHintForRemainingDot() {
        ArrayList<DrawPoints> dpList = drawingCanvas.pointList;

        for(int i=0; i<dpList.size(); i++) {
            if(!dpList.get(i).painted) {
                handImage.setVisibility(View.VISIBLE);
                handImage.setX(dpList.get(i).touchX);
                handImage.setY(dpList.get(i).touchY);
                animateHintHand();
                break;
            }
        }
    }

    /**
     * Replaces the hand's image with the animated drawable; HideHintHand later restores the static
     * hand image.
     */
    private void animateHintHand() {
        AnimationDrawable animDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_hand);
        handImage.setImageDrawable(animDrawable);
        animDrawable.start();
    }

    private void initIds() {
        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.save);
        eraserButton = findViewById(R.id.eraser);
        penButton = findViewById(R.id.pen);
        handImage = findViewById(R.id.hand);
        nextButton = findViewById(R.id.next);
        hintButton = findViewById(R.id.hint);
        pictureView = findViewById(R.id.picture);
        lottieView = findViewById(R.id.lottieAnim);
        loadingLayout = findViewById(R.id.loadingLay);
        drawingCanvas = findViewById(R.id.drawingCanvas);

        handImage.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // The canvas drives the hand image with these callbacks: it is shown while the guide
        // animates and follows its coordinates, and hidden when the animation ends or a point is
        // touched.
        drawingCanvas.setOnAnimationUpdateListener(new DrawingView_ScaleSupport.OnAnimationUpdate() {
            @Override
            public void onStart() {
                handImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUpdate(float xLeft, float yLeft) {
                handImage.setX(xLeft);
                handImage.setY(yLeft);
                handImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                handImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTouchUp(boolean anyPointLeft) {
                // Hint and Next are only offered while the current path still has untouched
                // points, and they are re-evaluated on each touch-up.
                if(anyPointLeft) {
                    hintButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    hintButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPointTouched() {
                HideHintHand();
            }

            @Override
            public void onDrawComplete() {
                // Disables further drawing and marks the canvas complete before the delayed
                // celebration, so that late touches cannot change the snapshot.
                drawingCanvas.setEnabled(false);
                drawingCanvas.completed = true;

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Guards the celebration so that a second completion callback
                                // cannot start another clap, another confetti run or a second trip
                                // to the worksheet.
                                if(firstCompletion) {
                                    firstCompletion = false;
                                    soundPlayer.playSound(R.raw.clap);
                                    lottieView.setAnimation("confetti.json");
                                    lottieView.playAnimation();
                                    // The listener is attached after playAnimation starts, and its
                                    // onAnimationEnd is what moves on to colouring once the
                                    // confetti finishes.
                                    lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            goToDraw();
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    });
                                }
                            }
                        });

                    }
                }, 500);
            }
        });
    }

    /**
     * Snapshots the canvas on the main thread, then converts pixels on the executor while the
     * loading overlay covers the screen. Back on the main thread it releases the drawing cache,
     * publishes the bitmap and flags in MyConstant, and starts WorksheetActivity.
     */
    private void goToDraw() {

        drawingCanvas.setDrawingCacheEnabled(true);
        // Copies the cache as a mutable ARGB_8888 bitmap, because the loop below writes with
        // setPixel and the cache itself is released afterwards.
        picture = drawingCanvas.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

        loadingLayout.setVisibility(View.VISIBLE);
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // White becomes transparent; opaque grey shades become black with matching alpha
                    for(int x=0; x<picture.getWidth(); x++) {
                        for(int y=0; y<picture.getHeight(); y++) {
                            // Any exception inside the loop is caught below and leaves the rest of
                            // the pixels unconverted, but the hand-off to the worksheet still
                            // runs.
                            int wb = picture.getPixel(x, y);
                            int alpha = Color.alpha(wb);

                            if(picture.getPixel(x, y) == Color.WHITE) {
                                picture.setPixel(x,y, Color.argb(0, 255, 255, 255));
                                continue;
                            }

                            if(picture.getPixel(x, y) == Color.WHITE ||
                                    picture.getPixel(x, y) == Color.BLACK ||
                                    picture.getPixel(x, y) == Color.TRANSPARENT)
                                continue;

                            // Only fully opaque pixels are converted. Pixels that are already
                            // partly transparent, such as anti-aliased edges, keep their colour.
                            if(alpha != 255)
                                continue;

                            // Red alone is taken as the grey level, assuming grey pixels. The
                            // alpha works out to 255 minus grey: for example, red 200 gives
                            // round(55/255*255) = 55, so a light grey becomes faint black with
                            // alpha 55.
                            int grey = Color.red(wb);
                            int percentage = Math.round(((255 - grey) / 255f) * 255);

                            picture.setPixel(x, y, Color.argb(percentage, 0, 0, 0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        drawingCanvas.destroyDrawingCache();
                        loadingLayout.setVisibility(View.GONE);
                        MyConstant.selectedImageFromBitmap = picture;
                        MyConstant.fromGridActivityColoringBook = true;
                        MyConstant.fromLearnToDraw = true;
                        // Resets the selected tool to index 0 for the worksheet that opens next.
                        MyConstant.selectedTool = 0;

                        Intent worksheet = new Intent(getApplicationContext(), WorksheetActivity.class);
                        startActivity(worksheet);
                    }
                });
            }
        });
    }

    /**
     * If permission is not yet known, it asks first. On newer platforms that callback sets
     * writePermission at once, so saving continues in the same call. Otherwise the system dialog
     * is asynchronous, and onRequestPermissionsResult calls this method again once permission is
     * granted.
     */
    private void saveBitmap() {

        System.err.println("saveBitmap 1::");

        if (!writePermission)
            requestPermissionWrite();

        System.err.println("saveBitmap 2::"+writePermission);

        if (writePermission) {

            System.err.println("saveBitmap 3::");

            // The drawing cache is created only for this insert and destroyed right after, whether
            // or not the insert throws.
            drawingCanvas.setDrawingCacheEnabled(true);

            System.err.println("saveBitmap 4::");

            try {
                // A failed insert is swallowed silently, so the camera click only plays when the
                // image was inserted.
                CapturePhotoUtils.insertImage(
                        this,
                       drawingCanvas.getDrawingCache());

                System.err.println("saveBitmap 5::");

                soundPlayer.playSound(R.raw.camera_click);

                System.err.println("saveBitmap 5::");
            } catch (Exception e) {

            }
            drawingCanvas.destroyDrawingCache();
        }

    }

    public void requestPermissionWrite() {
        // The PermissionRequest helper picks one of three callbacks; only onUpperVersionPermission
        // grants immediately, and the other two defer to the system dialog.
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onLowerVersionPermission(String[] permissions) {
                ActivityCompat.requestPermissions(LearnToDrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onUpperVersionPermission(String[] permissions) {
                writePermission = true;
                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onPermissionDialog(String[] permissions) {
                // Once the user has denied with "don't ask again", the stored flag suppresses
                // further system dialogs.
                if (!preferences.getStoragePermissionNever(LearnToDrawActivity.this))
                    ActivityCompat.requestPermissions(LearnToDrawActivity.this, permissions, CODE_REQUEST_PERMISSION);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_PERMISSION) {
            // Checks each permission in the result. A denial with no rationale left means "don't
            // ask again", so it is remembered; any grant sets writePermission.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!shouldShowRequestPermissionRationale(permission))
                        preferences.saveStoragePermissionNever(this, true);
                } else
                    writePermission = true;
            }
            // Retries the save that triggered the request.
            if (writePermission) saveBitmap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-hides the system bars each time the screen returns to the foreground.
        HideNavigation.hideBackButtonBar(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but lets an already queued conversion finish.
        backgroundExecutor.shutdown();
    }

    /**
     * Asks whether to store the picture, and calls saveBitmap on yes.
     */
    public void savePageDialog() {

        // The box height is the screen height minus a ninth, and the width is that height plus a
        // ninth. For example, a height of 1080 gives 1080 - 120 = 960 high and 960 + 106 = 1066
        // wide, using integer division.
        int height = DisplayManager.getScreenHeight(this);
        int width = DisplayManager.getScreenWidth(this);
        height = height - (height / 9);
        width = height + (height / 9);

        try {
            final Dialog dialog = new Dialog(this,R.style.AlertDialogCustom);
            // Keeping the window non-focusable while it is shown stops the dialog from bringing
            // the system bars back. The flag is cleared at the end, once immersive mode is
            // applied, so the buttons can take input.
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout dialog_BG = dialog.findViewById(R.id.bg_dialog);
            FrameLayout.LayoutParams paramsDialogBg = (FrameLayout.LayoutParams) dialog_BG.getLayoutParams();
            paramsDialogBg.height = height;
            paramsDialogBg.width = width;
            dialog_BG.setLayoutParams(paramsDialogBg);
            ImageView pictureDialog = (ImageView) dialog.findViewById(R.id.picture);
            ImageView btnYes = (ImageView) dialog.findViewById(R.id.yes);
            ImageView btnNo = (ImageView) dialog.findViewById(R.id.no);
            TextView txtMsg = (TextView) dialog.findViewById(R.id.msg);
            txtMsg.setTypeface(Typeface.createFromAsset(getAssets(), "arlrdbd.ttf"));
            pictureDialog.setImageResource(R.drawable.img_save);
            txtMsg.setText(getString(R.string.store_picture_title));
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    soundPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    saveBitmap();
                }
            });
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    soundPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                }
            });
            dialog.show();

            // API 30 and up hides the bars through WindowInsetsController; older versions use the
            // deprecated system UI visibility flags for the same immersive sticky effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the static hand image, because animateHintHand may have swapped in the animated
     * one. It only acts while the hand is visible, and it uses GONE rather than INVISIBLE.
     */
    public void HideHintHand() {
        if(handImage.getVisibility() == View.VISIBLE) {
            handImage.setImageResource(R.drawable.trace_hand);
            handImage.clearAnimation();
            handImage.setVisibility(View.GONE);
        }
    }

    /**
     * Two-page overlay: page one plays the pinch-zoom animation with Next; page two plays the
     * scroll animation with Prev and the tick. Only the tick closes it.
     */
    private void tutorialSetUp() {
        ConstraintLayout tutoLayout = findViewById(R.id.lay_tutorial);
        LottieAnimationView tutorialLottie = findViewById(R.id.tutorial_lottie);
        ImageView nextBtn = findViewById(R.id.tutorial_next);
        ImageView prevBtn = findViewById(R.id.tutorial_prev);
        ImageView tickBtn = findViewById(R.id.tutorial_tick);

        tutoLayout.setVisibility(View.VISIBLE);
        prevBtn.setVisibility(View.GONE);

        tutorialLottie.setAnimation("learn_to_draw/pinch_zoom_hand.json");
        tutorialLottie.setRepeatCount(LottieDrawable.INFINITE);
        tutorialLottie.playAnimation();

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlayer.playClickSound();

                prevBtn.setVisibility(View.VISIBLE);
                nextBtn.setVisibility(View.GONE);
                tickBtn.setVisibility(View.VISIBLE);

                tutorialLottie.setAnimation("learn_to_draw/scroll_hand.json");
                tutorialLottie.setRepeatCount(LottieDrawable.INFINITE);
                tutorialLottie.playAnimation();
            }
        });

        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundPlayer.playClickSound();

                prevBtn.setVisibility(View.GONE);
                nextBtn.setVisibility(View.VISIBLE);
                tickBtn.setVisibility(View.GONE);

                tutorialLottie.setAnimation("learn_to_draw/pinch_zoom_hand.json");
                tutorialLottie.setRepeatCount(LottieDrawable.INFINITE);
                tutorialLottie.playAnimation();
            }
        });

        tickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClick(view);
                soundPlayer.playClickSound();
                // Stores that the tutorial was seen, so that later runs of onCreate skip it and
                // start the hint sequence directly.
                preferences.saveShowLearnDrawTutorial(LearnToDrawActivity.this, false);
                tutorialLottie.cancelAnimation();
                tutoLayout.setVisibility(View.GONE);
                // Same one-second hint-then-trace start as onCreate uses when the tutorial is not
                // shown.
                drawingCanvas.setHintBmp(pathData);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawingCanvas.setList(pathData);
                        drawingCanvas.setHintBmp(null);
                    }
                }, 1000);
            }
        });
    }

    private void animateClick(View v) {
        Animation animR = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(animR);
    }

    public void setAd() {
        topAdContainer = (FrameLayout) findViewById(R.id.adViewTop);

        // A stored purchase choice above zero hides the top banner; otherwise the banner is loaded
        // into that container.
        if (SharedPreference.getBuyChoise(this) > 0) {
            topAdContainer.setVisibility(View.GONE);

        } else {

            bannerAd.SetAD(topAdContainer, MyConstant.ISGG);

        }
    }
}
