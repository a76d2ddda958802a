/*
 * Lets a child trace a picture whose path strings are read from an XML resource, then turns the
 * finished tracing into a page for coloring. onCreate parses the resource named by the "PICTURE"
 * extra into pathDataList and hands it to the tracing canvas, after a tutorial overlay on first
 * use. Canvas callbacks move a hand image, show the hint and next buttons, and on completion play
 * confetti. goToDraw then snapshots the canvas and converts its pixels on a background thread. It
 * passes the bitmap to WorksheetActivity through static MyConstant fields, while the save dialog
 * stores the canvas in the gallery once write permission is granted.
 */
package com.mimelix.coloring.games.preschool.learn_to_draw;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.google.android.play.core.splitcompat.SplitCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LearnToDrawActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;
    private static final String TAG = "LearnDrawActivity";
    private PermissionRequest permissionRequest;
    ImageView backButton, saveButton, eraserButton, penButton, nextButton, hintButton, pictureImage, handImage;
    DrawingView_ScaleSupport drawingView;
    SharedPreference preference;
    BannerAd bannerAd;
    FrameLayout topAdContainer;
    LottieAnimationView confettiAnimation;
    ConstraintLayout loadingLayout;
    MyMediaPlayer mediaPlayer;
    /**
     * Filled by getPictureData in document order, one entry per path tag; an entry is null when
     * the tag has no pathData attribute.
     */
    ArrayList<String> pathDataList = new ArrayList<>();
    ArrayList<ColorItem> colorItems = new ArrayList<>();
    public int SVG_WIDTH = 900;
    public int SVG_HEIGHT = 1200;
    private static final int CODE_TAKE_TO_SETTING = 1002;
    /**
     * Set to true by a grant result or by the upper-version permission callback; nothing in this
     * class sets it back to false.
     */
    private boolean writePermission;
    /**
     * Static snapshot of the canvas that goToDraw converts and then publishes as
     * MyConstant.selectedImageFromBitmap.
     */
    public static Bitmap picture;
    int  pathIndex = 0;
    /**
     * Lets the completion effects run at most once: it is cleared the first time they run and
     * never set again.
     */
    boolean completionPending = true;
    /**
     * Debounce flag for save, next and hint; disableClick clears it for 1000 ms.
     */
    private boolean clickable = true;
    /**
     * One background thread for the pixel conversion in goToDraw; it is shut down in onDestroy.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Used to post work back to the UI thread, both from the executor and for the delayed
     * completion effects.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The layout and view ids here come from a separate LearnDraw R class, and
        // SplitCompat.install makes code and resources of installed split modules available to
        // this activity.
        SplitCompat.install(this);
    }

    @Override
    public void onBackPressed() {
        // Stops the canvas animator before the activity finishes, so it no longer drives the hand
        // image.
        drawingView.stopAnimator();
        finish();
        // Returns by starting the gallery activity explicitly, not by relying on the back stack.
        startActivity(new Intent(this, LearnToDrawGalleryActivity.class));
    }

    @Override
    public void onClick(View v) {
       // Every tap gets the pop animation and click sound first, even a tap that the clickable
       // guard then ignores.
       animateClick(v);
      mediaPlayer.playClickSound();
        switch (v.getId()) {
            case com.mimelix.coloring.games.preschool.LearnDraw.R.id.back:
                onBackPressed();
                // The interstitial is requested after onBackPressed has already called finish and
                // started the gallery.
                Interstitial.showInterstitial(this, MyConstant.ISGG);
                break;
            case com.mimelix.coloring.games.preschool.LearnDraw.R.id.save:
                // The guard stops a second tap within 1000 ms from opening a second save dialog.
                if (clickable) {
                disableClick();
                savePageDialogTwo();}
                break;
            case com.mimelix.coloring.games.preschool.LearnDraw.R.id.eraser:
                // The two tool icons are swapped together so that only one tool ever looks
                // selected.
                drawingView.setErase(true);
                eraserButton.setImageResource(R.drawable.btn_eraser_sel);
                penButton.setImageResource(R.drawable.stroke_size1);
                break;

            case com.mimelix.coloring.games.preschool.LearnDraw.R.id.pen:
                drawingView.setErase(false);
                // Choosing the pen also resets the stroke colour to black.
                drawingView.setColor(Color.BLACK);
                eraserButton.setImageResource(R.drawable.btn_eraser);
                penButton.setImageResource(R.drawable.stroke_size1_bg_select);
                break;
            case com.mimelix.coloring.games.preschool.LearnDraw.R.id.next:
                if (clickable) {
                    disableClick();
                    // Cancels the view animation on the button, including the pop just started by
                    // animateClick, before the button is hidden.
                    v.clearAnimation();
                    hintButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    HideHintHand();
                    // On the last path the tracing ends and the coloring step starts. With 5 paths
                    // and index 4, 4 >= 4 calls goToDraw, while index 2 advances to the next path.
                    // With an empty list the bound is -1, so this branch is taken.
                    if (drawingView.index >= drawingView.pathList.size() - 1)
                    {
                        drawingView.clearTutorial();
                        goToDraw();
                    }
                    else {
                        drawingView.nextPathToDraw();
                    }
                }
                break;
            case com.mimelix.coloring.games.preschool.LearnDraw.R.id.hint:
                if (clickable) {
                    disableClick();
                    v.clearAnimation();
                    showHintForRemainingDot();
                }
                break;
        }
    }

    /**
     * Each call posts its own re-enable runnable, and none is cancelled, so clickable comes back
     * 1000 ms after the latest call.
     */
    private void disableClick() {
        clickable = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clickable = true;
            }
        }, 1000);
    }

    /**
     * Places the hand on the first point in pointList that is not yet selected and stops there. If
     * every point is selected, no hint is shown. The point coordinates are used directly as the
     * hand view's x and y.
     */
    private void showHintForRemainingDot() {
        for (int i = 0; i < drawingView.pointList.size(); i++) {
            if (drawingView.pointList.get(i).selected) {
            } else {
                handImage.setVisibility(View.VISIBLE);
                handImage.setX(drawingView.pointList.get(i).pointX);
                handImage.setY(drawingView.pointList.get(i).pointY);
                animateHintHand();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mimelix.coloring.games.preschool.LearnDraw.R.layout.activity_learn_draw);
        // The extra holds the resource id of the XML picture that getPictureData parses.
        int drawingImage = getIntent().getExtras().getInt("PICTURE");
        permissionRequest=new PermissionRequest(LearnToDrawActivity.this);
        if(preference==null){
            preference = new SharedPreference("pref_name","pref_key");
        }
        mediaPlayer=new MyMediaPlayer(this);
        Log.d("zzzz", "onCreate: height: " + DisplayManager.getScreenHeight(this));
        // Views must be bound before the tool icons below are set and before the canvas is used.
        initIds();
        getPictureData(drawingImage);
        eraserButton.setImageResource(R.drawable.btn_eraser);
        penButton.setImageResource(R.drawable.stroke_size1_bg_select);
        // The first visit shows the tutorial, whose tick button runs the same sequence as the else
        // branch. The else branch shows a hint bitmap built from all paths, then after 1000 ms
        // loads the paths for tracing and clears the hint.
        if(preference.getShowLearnDrawTutorial(this)){
            tutorialSetUp();
        }else {
            drawingView.setHintBmp(pathDataList);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawingView.setList(pathDataList);
                    drawingView.setHintBmp(null);
                }
            }, 1000);
        }

        // Preloads an interstitial with an empty listener so that the back button can show it
        // later.
        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnClose() {

            }

            @Override
            public void OnLoad() {

            }

            @Override
            public void OnFailed() {

            }
        },MyConstant.ISGG);
        bannerAd=new BannerAd(this);
        // Runs after bannerAd is created, because setAd loads the banner through it.
        setAd();
    }

    private void animateClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(LearnToDrawActivity.this, R.anim.pop_in_low));
    }

    /**
     * Pull-parses the XML resource and appends the pathData of each start tag named "path".
     * strokeWidth, fillColor and strokeColor are read only for the log. A parse or IO error ends
     * the loop, and the paths read before it are kept.
     */
    private void getPictureData(int drawingImage) {
      XmlPullParser parser = getResources().getXml(drawingImage);
        try {
            int eventType = parser.getEventType();
            while(eventType != XmlPullParser.END_DOCUMENT) {
                int attrPos = -1;
                // The name can be null for events that are not tags, which is why it is compared
                // only inside the START_TAG branch.
                String startTag = parser.getName();
                if (eventType == XmlPullParser.START_TAG) {
                    if (startTag.equals("path")){
                        attrPos = getAttrPosition(parser,"pathData");
                        String pathData = null;
                        if(attrPos != -1){
                            pathData = parser.getAttributeValue(attrPos);
                        }
                        attrPos = getAttrPosition(parser,"strokeWidth");
                        String strokeWidth = null;
                        if(attrPos != -1){
                            strokeWidth = parser.getAttributeValue(attrPos);
                        }
                        attrPos = getAttrPosition(parser,"fillColor");  //color
                        String fillColor = null;
                        if(attrPos != -1){
                            fillColor = parser.getAttributeValue(attrPos);
                        }
                        int attr = getAttrPosition(parser,"strokeColor");  //color
                        String strokeColor = null;
                        if(attr != -1){
                            strokeColor = parser.getAttributeValue(attr);
                        }

                        Log.d("SVG_READ", "PathData: " + pathData + "\n" +
                                "strokeWidth: " + strokeWidth + "\n" +
                                "fillColor: " + fillColor + "\n"+"strokeColor: " + strokeColor);
                                // The null check above means a path without pathData still adds an
                                // entry, so the list keeps one slot per path tag.
                                pathDataList.add(pathData);
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan over the current tag's attributes that returns the index of the first name equal
     * to attr, or -1 when none matches.
     */
    private int getAttrPosition(XmlPullParser parser, String attr) {
        for (int i = 0; i < parser.getAttributeCount(); i++)
            if (parser.getAttributeName(i).equals(attr))
                return i;
        return -1;
    }
 /**
  * Snapshots the canvas, shows the loading overlay and converts the pixels on the executor. It
  * then opens WorksheetActivity from the main thread. It runs from the next button on the last
  * path or when the confetti animation ends.
  */
 private void goToDraw() {

     drawingView.setDrawingCacheEnabled(true);
     // The copy is made mutable because setPixel on an immutable bitmap throws, and the conversion
     // below writes every pixel.
     picture= drawingView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
     loadingLayout.setVisibility(View.VISIBLE);
     executor.execute(new Runnable() {
         @Override
         public void run() {

            // White becomes transparent; other opaque pixels turn into black with alpha from their darkness
            try {
                // The per-pixel getPixel/setPixel loop costs width times height calls, which is
                // why it runs on the executor rather than the UI thread.
                for(int x=0;x<picture.getWidth();x++) {

                    for(int y=0;y<picture.getHeight();y++) {
                        int pixel=picture.getPixel(x,y);
                        int a1=Color.alpha(pixel);
                         // Pure white becomes fully transparent.
                         if (picture.getPixel(x,y)==Color.WHITE){
                             picture.setPixel(x,y,Color.argb(0, 255, 255, 255));
                         }
                       else if(picture.getPixel(x,y)!=Color.WHITE && picture.getPixel(x,y)!=Color.BLACK && picture.getPixel(x,y)!=0  && a1==255){
                           int r=Color.red(pixel);
                           float normalizedRed = (float) (r - 255) / (-255);
                           int value = Math.round(normalizedRed * 255);
                           picture.setPixel(x,y,Color.argb(value, 0, 0, 0));

                        }

                    }

                }

            }
            catch (Exception e){
               e.printStackTrace();

            }

             // The view changes and the activity start are posted back because views may only be
             // touched on the main thread.
             mainHandler.post(new Runnable() {
                 @Override
                 public void run() {
                     // Only the cache is released; picture is the separate bitmap returned by
                     // copy, so it is unaffected.
                     drawingView.destroyDrawingCache();
                     loadingLayout.setVisibility(View.GONE);

                     // The bitmap and mode flags reach WorksheetActivity through static fields
                     // rather than intent extras, and the tool index is reset to 0.
                     MyConstant.selectedImageFromBitmap = picture;
                     MyConstant.fromGridActivityColoringBook =true;
                     MyConstant.fromLearnToDraw =true;
                     MyConstant.selectedTool = 0;
                     Intent intent = new Intent(getApplicationContext(), WorksheetActivity.class);
                     startActivity(intent);
                 }
             });

        }
     });



 }

    /**
     * Sizes the dialog from the screen height: height is h - h/9 and width is height + height/9.
     * For h = 1080, coef is 120, height is 960 and width is 960 + 106 = 1066.
     */
    public void savePageDialogTwo() {
        int dialogHeight;
        int dialogWidth;

        int runX = DisplayManager.getScreenHeight(LearnToDrawActivity.this);
        int sisX = DisplayManager.getScreenWidth(LearnToDrawActivity.this);
        int coef = runX / 9;
        dialogHeight = runX - coef;
        dialogWidth = dialogHeight + (dialogHeight / 9);
        try {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            // The window stays non-focusable while it is shown and its system bars are hidden, and
            // focus is allowed again only after the bar settings are applied.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_save_delete);
            ConstraintLayout layout = (ConstraintLayout) dialog.findViewById(R.id.bg_dialog);
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
            params1.height = dialogHeight;
            params1.width = dialogWidth;
            layout.setLayoutParams(params1);

            ImageView thisIamge = dialog.findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.picture);
            ImageView yesBtn = dialog.findViewById(R.id.yes);
            ImageView noBtn = dialog.findViewById(R.id.no);
            TextView msg = dialog.findViewById(R.id.msg);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "arlrdbd.ttf");
            msg.setTypeface(typeface);
            thisIamge.setImageResource(R.drawable.img_save);
            msg.setText(getString(R.string.store_picture_title));

            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                    mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                    // The dialog is dismissed first; saveBitmap1 then asks for permission and
                    // saves if it is already granted.
                    saveBitmap1();
                }
            });

            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateClick(v);
                   mediaPlayer.playSound(R.raw.click);
                    dialog.dismiss();
                }
            });
            dialog.show();
            // From API 30 the bars are hidden through WindowInsetsController, and older versions
            // use the legacy system UI flags. Both hide the status and navigation bars and let a
            // swipe show them briefly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                final WindowInsetsController insetsController = dialog.getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int resultPermission = grantResults[i];
                if (resultPermission == PackageManager.PERMISSION_DENIED) {
                    boolean shouldShowPermission = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowPermission = shouldShowRequestPermissionRationale(permission);
                    }
                    if (!shouldShowPermission) {
                        preference.saveStoragePermissionNever(LearnToDrawActivity.this, true);
                    }
                } else {
                    writePermission = true;
                }
            }
            if (writePermission) {
                saveBitmap1();
            }
        }
    }

    /**
     * Asks for permission first. If writePermission is true when that call returns, the canvas
     * cache is written to the gallery through CapturePhotoUtils with a camera sound. Otherwise the
     * save happens later from onRequestPermissionsResult. An exception during the insert is
     * swallowed, and the cache is destroyed either way.
     */
    private void saveBitmap1() {
        System.err.println("saveBitmap 1::");
        requestPermissionWrite();
        System.err.println("saveBitmap 2::"+writePermission);
        if (writePermission) {
            System.err.println("saveBitmap 3::");
            drawingView.setDrawingCacheEnabled(true);
            System.err.println("saveBitmap 4::");
            try {
                CapturePhotoUtils.insertImage(LearnToDrawActivity.this, drawingView.getDrawingCache());
                System.err.println("saveBitmap 5::");
               mediaPlayer.playSound(R.raw.camera_click);
                System.err.println("saveBitmap 5::");
            } catch (Exception e) {
            }
            drawingView.destroyDrawingCache();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the navigation bar again each time the activity returns to the foreground.
        HideNavigation.hideBackButtonBar(this);
    }

    @Override
    protected void onDestroy() {
        // shutdown lets a conversion that is already running finish but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Binds the views, registers this activity as the click handler for six buttons and links the
     * canvas callbacks to the hand image and the hint and next buttons.
     */
    private void initIds() {
        backButton = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.back);
        saveButton = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.save);
        eraserButton = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.eraser);
        penButton = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.pen);
        handImage = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.hand);
        nextButton = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.next);
        hintButton = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.hint);
        pictureImage = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.picture);
        confettiAnimation  = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.lottieAnim);
        loadingLayout = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.loadingLay);
        drawingView = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.drawingCanvas);
        handImage.setVisibility(View.INVISIBLE);

        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        drawingView.setOnAnimationUpdateListener(new DrawingView_ScaleSupport.OnAnimationUpdate() {
            @Override
            public void onUpdate(float x, float y) {
                handImage.setX(x);
                handImage.setY(y);
                handImage.setVisibility(View.VISIBLE);
            }
            @Override
            public void onEnd() {
                handImage.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStart() {
                handImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTouchUp(boolean vis) {
                // Hint and next are always shown or hidden together.
                if(vis){
                hintButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);}
                else {
                    hintButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onDrawComplete() {
                drawingView.setEnabled(false);
                drawingView.isDrawComplete = true;

                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable already runs on the main looper, so runOnUiThread
                        // runs this block at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (completionPending) {
                                    completionPending = false;
                                    mediaPlayer.playSound(R.raw.clap);
                                    confettiAnimation.setAnimation("confetti.json");
                                    confettiAnimation.playAnimation();
                                    // The listener is added only once because of the
                                    // completionPending guard, so goToDraw is called once per
                                    // confetti play.
                                    confettiAnimation.addAnimatorListener(new Animator.AnimatorListener() {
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

            @Override
            public void onPointTouched() {
                 // Touching any dot removes a pending hint hand.
                 HideHintHand();
            }
        });
    }

    /**
     * Loads the frame-animation drawable into the hand view and starts it; HideHintHand replaces
     * it with the still drawable.
     */
    private void animateHintHand() {
        AnimationDrawable animation = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_hand);
        handImage.setImageDrawable(animation);
        animation.start();
    }

    /**
     * Acts only when the hand is visible: it restores the still hand image and sets the view to
     * GONE, unlike the canvas callbacks, which use INVISIBLE.
     */
    public void HideHintHand() {

        if (handImage.getVisibility() == View.VISIBLE) {
            handImage.setImageResource(R.drawable.trace_hand);
            handImage.clearAnimation();
            handImage.setVisibility(View.GONE);
        }
    }

    /**
     * Two-page overlay: next shows the scroll page and reveals prev and tick, and prev returns to
     * the pinch-zoom page. The tick, reachable only on the second page, stores that the tutorial
     * was seen, hides the overlay and starts the same hint-then-paths sequence as onCreate.
     */
    private void tutorialSetUp() {
        ConstraintLayout layout= findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.lay_tutorial);
        LottieAnimationView tutorialAnimation = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.tutorial_lottie);
        ImageView tutorialNext = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.tutorial_next);
        ImageView tutorialPrev = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.tutorial_prev);
        ImageView tutorialTick = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.tutorial_tick);

        layout.setVisibility(View.VISIBLE);
        tutorialPrev.setVisibility(View.GONE);
        tutorialAnimation.setAnimation("learn_to_draw/pinch_zoom_hand.json");
        tutorialAnimation.setRepeatCount(LottieDrawable.INFINITE);
        tutorialAnimation.playAnimation();
        tutorialNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                tutorialPrev.setVisibility(View.VISIBLE);
                tutorialNext.setVisibility(View.GONE);
                tutorialTick.setVisibility(View.VISIBLE);
                tutorialAnimation.setAnimation("learn_to_draw/scroll_hand.json");
                tutorialAnimation.setRepeatCount(LottieDrawable.INFINITE);
                tutorialAnimation.playAnimation();

            }
        });
        tutorialPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                tutorialPrev.setVisibility(View.GONE);
                tutorialNext.setVisibility(View.VISIBLE);
                tutorialTick.setVisibility(View.GONE);
                tutorialAnimation.setAnimation("learn_to_draw/pinch_zoom_hand.json");
                tutorialAnimation.setRepeatCount(LottieDrawable.INFINITE);
                tutorialAnimation.playAnimation();

            }
        });

        tutorialTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClick(v);
              mediaPlayer.playClickSound();
               // Saving false means later visits skip the tutorial and go straight to tracing.
               preference.saveShowLearnDrawTutorial(LearnToDrawActivity.this,false );
                tutorialAnimation.cancelAnimation();
                layout.setVisibility(View.GONE);
                drawingView.setHintBmp(pathDataList);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawingView.setList(pathDataList);
                        drawingView.setHintBmp(null);
                    }
                }, 1000);

            }
        });
    }

    /**
     * Hides the banner container when getBuyChoise returns more than 0; otherwise it loads a
     * banner into it.
     */
    public void setAd() {
        topAdContainer = findViewById(com.mimelix.coloring.games.preschool.LearnDraw.R.id.adViewTop);
        if (SharedPreference.getBuyChoise(this) > 0) {
            topAdContainer.setVisibility(View.GONE);
        } else {
            bannerAd.SetAD(topAdContainer,MyConstant.ISGG);
        }
    }

    /**
     * PermissionRequest picks one of the callbacks. On the upper-version path permission counts as
     * granted without a dialog. The dialog path asks only if the user has not been stored as
     * refusing for good, and the lower-version path always asks for WRITE_EXTERNAL_STORAGE.
     * Answers arrive in onRequestPermissionsResult.
     */
    public void requestPermissionWrite() {
        permissionRequest.requestPermissionWrite(new OnPermissionListener() {
            @Override
            public void onUpperVersionPermission(String[] permissions) {
                writePermission = true;
                Log.v(TAG, "Permission is granted");
            }

            @Override
            public void onPermissionDialog(String[] permission) {
                if (!preference.getStoragePermissionNever(LearnToDrawActivity.this))
                    ActivityCompat.requestPermissions(LearnToDrawActivity.this, permission, CODE_REQUEST_PERMISSION);
            }

            @Override
            public void onLowerVersionPermission(String[] permission) {
                ActivityCompat.requestPermissions(LearnToDrawActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_REQUEST_PERMISSION);
                Log.v(TAG, "Permission is granted");

            }
        });
    }
}
