/*
 * Runs the home screen of a children's coloring app. onCreate sets up ad consent, locale, sounds,
 * the stored preferences, billing, remote config and the update check, then builds the home menu
 * and wires every game button. On first run a loading overlay leads to a terms screen or straight
 * to the language dialog; after that the screen switches between a container with a play button
 * and a scrolling game list, and back presses step between them. Games open in one of three ways:
 * directly, behind a lockable gate (rating, purchase or unlock flag, unless remote config turns it
 * off), or behind a premium gate (purchase or play pass). Most shared state lives in static
 * MyConstant fields and static SharedPreference wrappers that outlive this instance, and the
 * lifecycle methods refresh lock icons, music and popups each time the screen returns.
 */
package com.mimelix.coloring.games.preschool;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.azhar.iap_billing.enums.ProductType;
import com.azhar.iap_billing.models.ProductInfo;
import com.azhar.iap_billing.models.PurchaseInfo;
import com.mimelix.coloring.games.preschool.ads.AdAdapterBottom;
import com.mimelix.coloring.games.preschool.ads.AdItem;
import com.mimelix.coloring.games.preschool.ads.AdManager;
import com.mimelix.coloring.games.preschool.ads.MoreApps;
import com.mimelix.coloring.games.preschool.ads.MoreAppsActivity;
import com.mimelix.coloring.games.preschool.ads.NewApp;
import com.mimelix.coloring.games.preschool.animateView.CloudSky;
import com.mimelix.coloring.games.preschool.billing.BillingListener;
import com.mimelix.coloring.games.preschool.billing.IapBillingManager;
import com.mimelix.coloring.games.preschool.colorByNumber.CBNGridActivity;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBook;
import com.mimelix.coloring.games.preschool.coloring.GridActivityColoringBookGlow;
import com.mimelix.coloring.games.preschool.coloring.LandscapeGalleryActivity;
import com.mimelix.coloring.games.preschool.databinding.ActivityMainBinding;
import com.mimelix.coloring.games.preschool.doodleCreator.DoodleCreatorActivity;
import com.mimelix.coloring.games.preschool.firebase.ConfigListener;
import com.mimelix.coloring.games.preschool.firebase.RemoteConfig;
import com.mimelix.coloring.games.preschool.glowDoodle.DrawActivityGlow2;
import com.mimelix.coloring.games.preschool.graph.GraphGridActivity;
import com.mimelix.coloring.games.preschool.halfColoring.HCGridActivity;
import com.mimelix.coloring.games.preschool.imageEditor.ImageEditorActivity;
import com.mimelix.coloring.games.preschool.learntodraw.LearnToDrawGalleryActivity;
import com.mimelix.coloring.games.preschool.mandala.MandalaActivity;
import com.mimelix.coloring.games.preschool.memoryMatch.MemoryMatchActivity;
import com.mimelix.coloring.games.preschool.monsterSplash.MonsterSplashActivity;
import com.mimelix.coloring.games.preschool.pixelart.GridPixelArtActivity;
import com.mimelix.coloring.games.preschool.pojo.scratchColoring.ScratchColoringActivity;
import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.NetworkStats;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.mimelix.coloring.games.preschool.util.NotificationUtils;
import com.mimelix.coloring.games.preschool.util.PermissionRequest;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Handles both click and long click for the toolbar buttons. A short tap on settings, video, rate
 * or no-ad only shows a "long press" toast, and the real action runs from onLongClick, so those
 * screens open only on a deliberate long press.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Static, so it keeps its value across instances of this activity. In this class it is only
     * set to true, in onResume, once a purchase choice has been stored.
     */
    public static Boolean isBuy = false;
    /**
     * 48 h × 3,600,000 ms per hour = 172,800,000 ms. This is the minimum gap between two showings
     * of the rate dialog, measured from the stored timestamp.
     */
    private static final long RATE_DIALOG_INTERVAL_MS = 172800000L; // 48 hours
    /**
     * A value above zero here means the user asked never to see the rate dialog again. Both
     * checkAndShowRateDialog and isGamesLocked read it. It is created lazily in initialise and is
     * static, so later instances reuse it.
     */
    public static SharedPreference sharedPreference_never;
    /**
     * Read by checkMoreAppShow through getDialogNoShow. When that returns true, the NewApp
     * promotion screen is not opened.
     */
    public static SharedPreference sharedPreference_isShowNewApp;
    /**
     * The main preference store. It holds the app-open counter, the rate-dialog timestamp, the
     * first-run flag, sound and music settings, the locale and the storage-permission choice. It
     * must be created in initialise before any of those reads.
     */
    public static SharedPreference sharedPreference;
    /**
     * Filled in initialiseIds from imageNamePref. Being static, it stays readable by other classes
     * after this activity is gone.
     */
    public static String getImageName;
    /**
     * Instance fields, so they are null every time a new activity starts. The null checks in
     * initialise therefore create them on each onCreate.
     */
    SharedPreference imagePref;
    SharedPreference imageNamePref;
    SharedPreference imageLinkPref;
    public static String imageEncoded;
    /**
     * Built in seReciverForPushNotification and registered in onResume for the
     * "registrationComplete" and "pushNotification" actions.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private PermissionRequest permissionRequest;
    /**
     * Matched in onRequestPermissionsResult to pick out the result of this activity's own
     * permission request.
     */
    private final int CODE_REQUEST_PERMISSION = 1001;
    ImageView settingsButton, youtubeButton, rateUsButton, noAdButton, backButton;
    TextView adText, privacyLink;
    MyMediaPlayer mediaPlayer;
    ImageView startButton;
    ScrollView scrollView;
    /**
     * Reset to 0 whenever the play button opens the game list. onBackPressed adds one per press:
     * at 1 it returns to the container, and at 2 or more it also opens CustomDialog.
     */
    int backPressCount;
    /**
     * A cover view shown in onPause and hidden again in onResume, while the cloud animation is
     * paused and resumed.
     */
    View tempBackground;
    CloudSky cloudSky;
    Intent launchIntent;
    Resources resources;
    /**
     * Reset in initialise and set by showRateAppDialog. checkMoreAppShow skips the promotion
     * screen while it is true, so the two popups do not open together within one instance.
     */
    public boolean isRateDialogeShow = false;
    /**
     * Created in checkoffUpdate only on the first check in a process. setUpUpdateProgressListener
     * and the install callbacks depend on it, which is why they test it for null.
     */
    AppUpdateManager appUpdateManager = null;
    InstallStateUpdatedListener installStateListener = null;
    /**
     * The request code passed to startUpdateFlowForResult. onActivityResult uses it to tell the
     * update flow's result apart from other results.
     */
    private final int REQUEST_UPDATE = 1111;
    /**
     * Bound to the main looper in the constructor, so it can be created before onCreate runs.
     */
    Handler handler;
    /**
     * readYoutubeLink joins the base address and the file name to form the URL it downloads.
     */
    private String SERVER_URL = "https://appmaker.example/wp-content/uploads/MoreappsAds/";
    private String SERVER_FILE = "youtube.txt";
    private boolean isForwardScroll = true;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    private int currentScrollPosition = 0;
    /**
     * Built in setBottomAdList from a shuffled list of promoted-app items.
     */
    AdAdapterBottom bottomAdAdapter;

    FrameLayout loadingLayout;
    SharedPreferences scorePreferences;
    private ActivityMainBinding binding;
    /**
     * The billing singleton, obtained in setupBillingPurchase. Its connector is torn down
     * statically in onDestroy.
     */
    private IapBillingManager iapBillingManager;

    public MainActivity() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Registers the listed device id with the ads SDK as a test device, so ad requests from that
     * device return test ads. It has to run before ads are requested to take effect for them.
     */
    private void setAdMobTestDevices() {
        //For Admob
        List<String> testDevices = Arrays.asList("6EA3F15D0F4FAD06A57D7B3B93CF5365");
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
    }

    /**
     * Loads the pop_in_low animation again on each call and starts it on the tapped view. Almost
     * every tap handler in this class calls it before doing anything else.
     */
    private void animateClick(View view) {
        Animation animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pop_in_low);
        view.startAnimation(animFadein);
    }

    /**
     * Uses the application context and centers the toast. onClick uses it to tell users that
     * toolbar buttons need a long press.
     */
    private void centerToast(String text) {
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // ════════════════════════════════════════════════════════════════════════
    // RATE APP DIALOGUE — show at most once per 48 h
    // ════════════════════════════════════════════════════════════════════════

    /**
     * Decide whether to show the rate dialog or not.
     * <p>
     * Flow:
     * 1. If the rate dialog has already been completed, skip.
     * 2. If user chose "never show", skip.
     * 3. First-ever open: save the timestamp, then skip.
     * 4. Otherwise: show only if 48h have elapsed since the stored timestamp.
     */
    private void checkAndShowRateDialog() {
        // 1. Rate dialog already completed?
        if (SharedPreference.getRateDialogCompleted(this)) {
            Log.d("KidsPreschool", "checkAndShowRateDialog: already rated, skipping");
            return;
        }

        // 2. User chose "never show"?
        if (sharedPreference_never != null
                && sharedPreference_never.getValue(this) > 0) {
            Log.d("KidsPreschool", "checkAndShowRateDialog: already rated, skipping");
            return;
        }

        // 3. First launch — record timestamp, skip this open
        long firstLaunchMs = sharedPreference.getRateLastShownTime(this);
        long nowMs = System.currentTimeMillis();
        // A stored value of 0 means nothing was saved yet. The earliest the dialog can appear is
        // therefore an open at least 48 h after the first one.
        if (firstLaunchMs == 0L) {
            Log.d("KidsPreschool", "checkAndShowRateDialog: first ever open, recording timestamp=" + nowMs);
            sharedPreference.saveRateLastShownTime(this, nowMs);
            return;
        }

        // 4. Interval elapsed since the stored timestamp?
        long elapsedMs = nowMs - firstLaunchMs;
        Log.d("KidsPreschool", "checkAndShowRateDialog: elapsed=" + elapsedMs
                + "ms threshold=" + RATE_DIALOG_INTERVAL_MS + "ms");

        // Example: timestamp T, app opened at T + 47 h. Elapsed is 169,200,000 ms, below
        // 172,800,000, so nothing is shown and 3,600,000 ms (1 h) are logged as remaining. At T +
        // 49 h the dialog shows and the timestamp moves to now, which starts the next 48 h wait.
        if (elapsedMs >= RATE_DIALOG_INTERVAL_MS) {
            Log.d("KidsPreschool", "checkAndShowRateDialog: threshold passed, showing dialog");
            sharedPreference.saveRateLastShownTime(this, nowMs);
            showRateAppDialog();
        } else {
            long remainingMs = RATE_DIALOG_INTERVAL_MS - elapsedMs;
            Log.d("KidsPreschool", "checkAndShowRateDialog: not yet due, " + remainingMs + "ms remaining");
        }
    }

    /**
     * Opens the NewApp promotion screen only when all of these hold: the network is up, no rate
     * dialog was shown in this instance, remote config allows it, the user has not opted out, and
     * AdManager has promotion data. onResume calls it on every return to the screen after first
     * run, so it can open again each time the conditions hold.
     */
    private void checkMoreAppShow() {
        if (NetworkStats.isNetworkAvailable(this)) {
            System.err.println("checkMoreAppshow1");
            if (!isRateDialogeShow) {
                System.err.println("checkMoreAppshow2");
                if (MyConstant.showNewApp) {
                    System.err.println("checkMoreAppshow3");
                    if (!sharedPreference_isShowNewApp.getDialogNoShow(this)) {
                        System.err.println("checkMoreAppshow4");
                        if (AdManager.promoteMain != null) {
                            System.err.println("checkMoreAppshow5");
                            launchIntent = new Intent(MainActivity.this, NewApp.class);
                            startActivity(launchIntent);
                            // Zero enter and exit animations make the promotion screen appear
                            // without a transition over the home screen.
                            overridePendingTransition(0, 0);
                        }
                    }
                }

            }

        }
    }

    /**
     * Checks for an in-app update at most once per process, because the static
     * MyConstant.updateChecked flag is set before the asynchronous query. If an update is
     * available and the flexible type is allowed, it starts the flexible flow and listens for
     * install progress. If an earlier download has already finished, it calls completeUpdate so
     * the downloaded version gets installed.
     */
    private void checkoffUpdate() {
        if (NetworkStats.isNetworkAvailable(this)) {
            if (!MyConstant.updateChecked) {
                MyConstant.updateChecked = true;
                appUpdateManager = AppUpdateManagerFactory.create(this);

                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability()
                            == UpdateAvailability.UPDATE_AVAILABLE) {
                        Log.d("KidsPreschool", "checkforUpdate: Update Available");

                        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            Log.d("KidsPreschool", "checkforUpdate:Flexible Update Allowed");
                            try {
                                appUpdateManager.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        AppUpdateType.FLEXIBLE,
                                        this, REQUEST_UPDATE);
                                // The install-state listener is registered right after the flow
                                // starts, so the DOWNLOADED state of this download reaches it.
                                setUpUpdateProgressListener();
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        } else
                            Log.d("KidsPreschool", "checkforUpdate: Update Not Available");
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        if (appUpdateManager != null) {
                            appUpdateManager.completeUpdate();
                        }
                    } else {
                        Log.d("KidsPreschool", "checkforUpdate: Update Not Available");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d("KidsPreschool", "onFailure: " + e);
                    }
                });
            }
        }
    }

    /**
     * Asks the consent SDK for the current consent status, then loads and shows the consent form
     * if one is required. When the form is dismissed it sets MyConstant.canShowAd from
     * canRequestAds and initializes the ads SDK only if ads may be requested. A form error is
     * logged and the same check still runs.
     */
    private void consentMessageSetUp() {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .setAdMobAppId(MyConstant.ADMOB_APP_ID)
                .build();

        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // The request is asynchronous. The success callback runs later, after this method has
        // returned and after the check below it.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                            new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(@Nullable FormError formError) {
                                    if (formError != null) {
                                        Log.w("KidsPreschool", String.format("%s: %s",
                                                formError.getErrorCode(), formError.getMessage()));
                                    }
                                    if (consentInformation.canRequestAds()) {
                                        MyConstant.canShowAd = true;
                                        Log.d("KidsPreschool", "canRequestAds");
                                        MobileAds.initialize(getApplicationContext());
                                    } else {
                                        MyConstant.canShowAd = false;
                                        Log.d("KidsPreschool", "can not RequestAds");
                                    }
                                }
                            }
                    );
                }, error -> Log.w("KidsPreschool", String.format("%s: %s",
                        error.getErrorCode(), error.getMessage()))
        );

        // This synchronous check uses the consent stored from an earlier session, so returning
        // users get ads set up without waiting for the update. On a device with no stored consent
        // it usually leaves canShowAd false until the form callback runs.
        if (consentInformation.canRequestAds()) {
            MyConstant.canShowAd = true;
            Log.d("KidsPreschool", "canRequestAds");
            MobileAds.initialize(getApplicationContext());
        } else {
            MyConstant.canShowAd = false;
        }
    }

    /**
     * Shows a non-cancelable language picker sized to 90% of screen width and 80% of height. For
     * example, a 1080 × 2400 screen gives a 972 × 1920 box. Each language label highlights itself
     * and clears the other nine. The tick saves and applies the choice, then reveals the home
     * container.
     */
    private void dialogLanguage() {


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");
        // Only the Russian label gets this second font; the other nine share the first one.
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Kremlin_Kourier_II_Bold.ttf");

        int heightSc = DisplayManager.getScreenHeight(this);
        int widthSc = DisplayManager.getScreenWidth(this);
        int updatedHeight = Math.round(heightSc * 0.8f);
        int updatedWidth = Math.round(widthSc * 0.9f);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogLayoutParams.height = updatedHeight;
        dialogLayoutParams.width = updatedWidth;
        dialogLayoutParams.gravity = Gravity.CENTER;

        // custom dialog
        final Dialog dialog = new Dialog(MainActivity.this, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Showing a focusable window makes the system bars reappear before the immersive flags can
        // apply. The window is made focusable again after show() and after those flags are set.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_language);

        ConstraintLayout inflatedContent = (ConstraintLayout) dialog.findViewById(R.id.bg_popUp);
        inflatedContent.setLayoutParams(dialogLayoutParams);


        // set the custom dialog components - text, image and button
        TextView en = (TextView) dialog.findViewById(R.id.en);
        TextView es = (TextView) dialog.findViewById(R.id.es);
        TextView pt = (TextView) dialog.findViewById(R.id.pt);
        TextView de = (TextView) dialog.findViewById(R.id.de);
        TextView it = (TextView) dialog.findViewById(R.id.it);
        TextView fr = (TextView) dialog.findViewById(R.id.fr);
        TextView ru = (TextView) dialog.findViewById(R.id.ru);
        TextView indonesian = (TextView) dialog.findViewById(R.id.in);
        TextView vi = (TextView) dialog.findViewById(R.id.vi);
        TextView ms = (TextView) dialog.findViewById(R.id.ms);

        en.setTypeface(tf);
        es.setTypeface(tf);
        pt.setTypeface(tf);
        de.setTypeface(tf);
        it.setTypeface(tf);
        fr.setTypeface(tf);
        ru.setTypeface(typeface2);
        indonesian.setTypeface(tf);
        vi.setTypeface(tf);
        ms.setTypeface(tf);
        ImageView tick = dialog.findViewById(R.id.tick);
        MyLocale myLocale = new MyLocale();
        // Both values are one-element arrays so the anonymous listeners can change them. If the
        // tick is tapped without a selection, "en" and index 0 are saved.
        String[] lang = {"en"};
        final int[] selectedIndex = {0};

        en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                lang[0] = "en";
                // The saved index follows the order of the labels here: en 0, es 1, pt 2, de 3, it
                // 4, fr 5, ru 6, in 7, vi 8, ms 9. Any code that reads the index must use the same
                // order.
                selectedIndex[0] = 0;
                en.setBackgroundResource(R.drawable.square_border);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });

        es.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                lang[0] = "es";
                selectedIndex[0] = 1;
                en.setBackgroundResource(0);
                es.setBackgroundResource(R.drawable.square_border);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });

        pt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                lang[0] = "pt";
                selectedIndex[0] = 2;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(R.drawable.square_border);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });

        de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                lang[0] = "de";
                selectedIndex[0] = 3;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(R.drawable.square_border);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });

        it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();

                lang[0] = "it";
                selectedIndex[0] = 4;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(R.drawable.square_border);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });

        fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                lang[0] = "fr";
                selectedIndex[0] = 5;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(R.drawable.square_border);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });
        ru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                lang[0] = "ru";
                selectedIndex[0] = 6;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(R.drawable.square_border);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });
        indonesian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                // This code is "in", not "id". setMoreAppsBT matches the same "in" value when it
                // picks the label text.
                lang[0] = "in";
                selectedIndex[0] = 7;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(R.drawable.square_border);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(0);
            }
        });
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                lang[0] = "vi";
                selectedIndex[0] = 8;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(R.drawable.square_border);
                ms.setBackgroundResource(0);
            }
        });
        ms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();


                lang[0] = "ms";
                selectedIndex[0] = 9;
                en.setBackgroundResource(0);
                es.setBackgroundResource(0);
                pt.setBackgroundResource(0);
                de.setBackgroundResource(0);
                it.setBackgroundResource(0);
                fr.setBackgroundResource(0);
                ru.setBackgroundResource(0);
                indonesian.setBackgroundResource(0);
                vi.setBackgroundResource(0);
                ms.setBackgroundResource(R.drawable.square_border);
            }
        });


        // The steps run in this order: update the font for the language, save its index and code,
        // apply the locale through MyLocale, and only then dismiss. The container is revealed
        // afterwards, and the ad strip is revealed only without a play pass, because onCreate hid
        // all of these on first run.
        tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                MyLocale.updateTTF(lang[0]);
                SharedPreference.saveIndexLang(MainActivity.this, selectedIndex[0]);
                sharedPreference.saveLocale(MainActivity.this, lang[0]);
                myLocale.setLanguage(MainActivity.this, lang[0]);
                dialog.dismiss();
                binding.containerLay.setVisibility(View.VISIBLE);
                if (SharedPreference.getPlayPass(MainActivity.this) == 0) {
                    binding.scrollAdLay.setVisibility(View.VISIBLE);
                }
            }
        });


        dialog.show();
        // On API 30 and above, the WindowInsetsController hides the status and navigation bars.
        // Older versions use the deprecated system UI flags instead. In both cases a swipe brings
        // the bars back only for a moment.
        if (currentapiVersion >= Build.VERSION_CODES.R) {
            dialog.getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = dialog.getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Shows either the permission panel (true) or the terms panel (false) in a non-cancelable
     * dialog. Its height is the screen height minus a third, and its width is the screen width
     * minus a seventh, using integer division. For example, 1080 × 2400 gives 1080 − 154 = 926
     * wide and 2400 − 800 = 1600 high. Within this class it is called with true from
     * onRequestPermissionsResult.
     */
    private void dialogPermission(boolean showPermissionLayout) {

        Typeface tf = Typeface.createFromAsset(getAssets(), SettingsActivity.TTF_PATH);
        int heightSc = DisplayManager.getScreenHeight(this);
        int widthSc = DisplayManager.getScreenWidth(this);
        int marginHeight = heightSc / 3;
        int updatedHeight = heightSc - marginHeight;
        int marginWidth = widthSc / 7;
        int updatedWidth = widthSc - marginWidth;

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogLayoutParams.height = updatedHeight;
        dialogLayoutParams.width = updatedWidth;
        dialogLayoutParams.gravity = Gravity.CENTER;


        // custom dialog
        final Dialog dialog = new Dialog(MainActivity.this, R.style.AlertDialogCustom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.first_time_dialog);

        ((TextView) dialog.findViewById(R.id.title)).setTypeface(tf);
        ((TextView) dialog.findViewById(R.id.desc)).setTypeface(tf);
        TextView tvLink1 = ((TextView) dialog.findViewById(R.id.link1));
        tvLink1.setTypeface(tf);

        ((TextView) dialog.findViewById(R.id.desc1)).setTypeface(tf);
        ((TextView) dialog.findViewById(R.id.msg)).setTypeface(tf);

        LinearLayout parent = dialog.findViewById(R.id.parent);
        parent.setLayoutParams(dialogLayoutParams);

        LinearLayout lay_tnc = dialog.findViewById(R.id.lay_tnc);
        LinearLayout lay_permissions = dialog.findViewById(R.id.lay_permissions);

        Button close = ((Button) dialog.findViewById(R.id.dialogbtn_close));
        close.setTypeface(tf);

        Button retry = ((Button) dialog.findViewById(R.id.dialogbtn_retry));
        retry.setTypeface(tf);

        Button next = ((Button) dialog.findViewById(R.id.dialogbtn_next));
        next.setTypeface(tf);

        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
        next.startAnimation(bounceAnimation);


        if (showPermissionLayout) {
            lay_tnc.setVisibility(View.GONE);
            lay_permissions.setVisibility(View.VISIBLE);

        } else {
            lay_tnc.setVisibility(View.VISIBLE);
            lay_permissions.setVisibility(View.GONE);
        }

        tvLink1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://appmaker.example/privacy-policy/"));
                // The browser is started only if some app resolves the intent. Without this check,
                // a device with no browser would throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                // Clears the first-run flag. The next onCreate then takes the normal path instead
                // of the loading overlay.
                sharedPreference.saveSettingFirstTime(MainActivity.this, false);

                Handler handler = new Handler(Looper.getMainLooper());
                // Dismissing 100 ms later gives the click animation and sound a moment to start
                // before the dialog disappears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                // Stores that the user declined the storage permission for good. retry below sets
                // this flag back to false.
                sharedPreference.saveStoragePermissionNever(MainActivity.this, true);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 100);
            }
        });


        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        sharedPreference.saveStoragePermissionNever(MainActivity.this, false);

                    }
                }, 100);
            }
        });

        dialog.show();
        if (currentapiVersion >= Build.VERSION_CODES.R) {
            dialog.getWindow().setDecorFitsSystemWindows(false);
            WindowInsetsController controller = dialog.getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Sets up sound, the preference stores, ads and the rate check. Its order matters:
     * sharedPreference must exist before the open counter and checkAndShowRateDialog read it, and
     * mediaPlayer must exist before any dialog can play a click. The push receiver is only built
     * here and is registered later, in onResume.
     */
    private void initialise() {
        isRateDialogeShow = false;
        resources = getResources();
        mediaPlayer = new MyMediaPlayer(MainActivity.this);
        seReciverForPushNotification();
        // The static stores are created only once per process. A recreated activity finds them
        // already set and reuses them.
        if (sharedPreference_isShowNewApp == null) {
            sharedPreference_isShowNewApp = new SharedPreference("pref_name_isshownewapp", "pref_key_isshownewapp");
        }
        AdManager adManager = new AdManager(this);
        adManager.start();
        if (sharedPreference_never == null) {
            sharedPreference_never = new SharedPreference("pref_name_nevershow", "pref_key_nevershow");
        }
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference("pref_name", "pref_key");
        }
        if (imagePref == null) {
            imagePref = new SharedPreference("pref_name_image", "pref_key_image");
        }
        if (imageNamePref == null) {
            imageNamePref = new SharedPreference("pref_name_image_name", "pref_key_image_name");
        }
        if (imageLinkPref == null) {
            imageLinkPref = new SharedPreference("pref_name_image_link", "pref_key_image_link");
        }

        // Always bump the app-open counter.
        int app_count = sharedPreference.getValue(this);
        sharedPreference.save(this, app_count + 1);

        // The rate dialog may appear here, before the view ids are bound. It uses only its own
        // layout and mediaPlayer, both of which are ready at this point.
        checkAndShowRateDialog();

        // load initial setting
        MyConstant.SOUND_SETTING = sharedPreference.getSettingSound(this);
        MyConstant.MUSIC_SETTING = sharedPreference.getSettingMusic(this);
    }

    /**
     * Binds the views and toolbar listeners. It starts with the loading overlay gone, the terms
     * screen invisible and the game list gone; onCreate then decides what to show. It must run
     * after initialise, because getImageName reads imageNamePref.
     */
    private void initialiseIds() {
        loadingLayout = findViewById(R.id.loading);
        loadingLayout.setVisibility(View.GONE);

        tempBackground = findViewById(R.id.temp_bg);
        cloudSky = findViewById(R.id.cloudSky);
        binding.layTnc.setVisibility(View.INVISIBLE);
        privacyLink = (TextView) findViewById(R.id.link1);
        adText = (TextView) findViewById(R.id.tv_ad);
        privacyLink.setOnClickListener(this);
        startButton = (ImageView) findViewById(R.id.start);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        settingsButton = (ImageView) findViewById(R.id.btn_settings);
        youtubeButton = (ImageView) findViewById(R.id.btn_youtube);
        rateUsButton = (ImageView) findViewById(R.id.btn_rate_us);
        noAdButton = (ImageView) findViewById(R.id.btn_no_ad);
        backButton = (ImageView) findViewById(R.id.btn_back);
        binding.scrollLay.setVisibility(View.GONE);
        /*load prefernce values*/
        getImageName = imageNamePref.getImageName(MainActivity.this);
        settingsButton.setOnClickListener(this);
        youtubeButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        noAdButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        settingsButton.setOnLongClickListener(this);
        youtubeButton.setOnLongClickListener(this);
        rateUsButton.setOnLongClickListener(this);
        noAdButton.setOnLongClickListener(this);
    }

    /**
     * ── Lockable games unlock check ────────────────────────────────────────
     * Lockable games are unlocked if the review pop-up is switched off in
     * remote config, OR the rate dialog was completed / "never show" was
     * chosen, OR the full version was purchased, OR ReviewPopUpActivity unlocked them.
     */
    private boolean isGamesLocked() {
        // Condition 1: Remote config — ShowReviewPopUp:
        // true  → need to check purchase / already rated
        // false → all games unlocked
        if (!MyConstant.ShowReviewPopUp) {
            Log.d("KidsPreschool", "isGamesLocked: remote config ShowReviewPopUp=false -> not locked");
            return false;
        }
        // Condition 2: rate dialog completed OR user chose "never show"
        boolean alreadyRated = SharedPreference.getRateDialogCompleted(this)
                || (sharedPreference_never != null
                && sharedPreference_never.getValue(this) > 0);

        // Condition 3: purchased full version
        boolean purchasedFullVersion = SharedPreference.getBuyChoise(this) > 0;

        // Locked only when none of the three ways out applies. For example, not rated, no buy
        // choice and no unlock flag gives true, while any one of them set gives false. A play pass
        // on its own does not clear this lock; only isPremiumGamesLocked looks at it.
        boolean locked = !alreadyRated && !purchasedFullVersion && !sharedPreference.getGamesUnlocked(this);
        Log.d("KidsPreschool", "isGamesLocked: alreadyReviewed=" + alreadyRated
                + " purchasedFullVersion=" + purchasedFullVersion
                + " -> locked=" + locked);
        return locked;
    }

    /**
     * Returns true only when the package manager has a record for the name. Null input, a null
     * manager, or NameNotFoundException all give false. On Android 11 and later the result also
     * depends on the app's package-visibility declarations, because hidden packages throw
     * NameNotFoundException.
     */
    public static boolean isPackageExisted(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }

        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }

        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * ── Premium games unlock check ─────────────────────────────────────────
     * Premium games are unlocked only if a full version purchase or a play pass exists.
     * This check is INDEPENDENT of the rate dialog state.
     */
    private boolean isPremiumGamesLocked() {
        // Either flag is enough. For example, buy choice 0 with play pass 1 unlocks, and only 0
        // and 0 keeps premium games locked.
        boolean purchasedFullVersion = SharedPreference.getBuyChoise(this) > 0 || SharedPreference.getPlayPass(this) > 0;
        Log.d("KidsPreschool", "isPremiumGamesLocked: purchasedFullVersion=" + purchasedFullVersion);
        return !purchasedFullVersion;
    }

    /**
     * Masks out the screen-size bucket and compares it with >=. Because the size constants are
     * ordered, both LARGE and XLARGE screens return true.
     */
    public static boolean isXLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Opens the ads SDK's inspector over this activity and logs the message of the error passed
     * back when it closes.
     */
    private void openAdInspector() {
        MobileAds.openAdInspector(MainActivity.this, new OnAdInspectorClosedListener() {
            @Override
            public void onAdInspectorClosed(AdInspectorError adInspectorError) {
                Log.d("Ad_Inspector", adInspectorError.getMessage());
            }
        });
    }

    /**
     * Gives each home-menu button its handler. Several buttons open GridActivityColoringBook and
     * differ only in the MyConstant.COlORING_BOOK_ID they set just before starting it. Three games
     * go through openLockableGame and two through openPremiumGame; these match the icon sets that
     * updateGameLockIcons changes.
     */
    private void openGame() {
        binding.btnColoringBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                // The static is set before startActivity, so it already holds this category when
                // the next screen starts.
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_ANIMAL;
                startActivity(new Intent(MainActivity.this, GridActivityColoringBook.class));
            }
        });

        binding.btnColorGiftBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                // This is the only handler here that sets -1 and the only one that skips
                // animateClick.
                MyConstant.COlORING_BOOK_ID = -1;
                startActivity(new Intent(MainActivity.this, ScratchColoringActivity.class));
            }
        });
        binding.btnPicEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                startActivity(new Intent(MainActivity.this, ImageEditorActivity.class));
            }
        });

        binding.btnColByNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                startActivity(new Intent(MainActivity.this, CBNGridActivity.class));
            }
        });


        binding.btnHalfMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                Intent intent = new Intent(MainActivity.this, HCGridActivity.class);
                // A premium game: without a purchase or play pass, tapping opens the purchase
                // screen instead of the game.
                openPremiumGame(intent);
            }
        });

        binding.btnHalfColoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_GRAPH;
                Intent intent = new Intent(MainActivity.this, GraphGridActivity.class);
                // A lockable game: while isGamesLocked is true, ReviewPopUpActivity opens first.
                openLockableGame(intent);
            }
        });
        binding.btnLearning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_ALPHABET;
                startActivity(new Intent(MainActivity.this, GridActivityColoringBook.class));
            }
        });
        binding.btnGlow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_GLOW;
                startActivity(new Intent(MainActivity.this, GridActivityColoringBookGlow.class));
            }
        });

        binding.btnGlow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_Mandala;
                startActivity(new Intent(MainActivity.this, MandalaActivity.class));
            }
        });

        binding.btnGlow3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_GLOW2;
                startActivity(new Intent(MainActivity.this, DrawActivityGlow2.class));
            }
        });

        binding.btnGlow4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_DoodleCreator;
                Intent intent = new Intent(MainActivity.this, DoodleCreatorActivity.class);
                openLockableGame(intent);
            }
        });

        binding.btnMeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_MAZE_EASY;
                startActivity(new Intent(MainActivity.this, GridActivityColoringBook.class));
            }
        });

        binding.btnBalloon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = 100;
                // The balloon and rocket buttons open the same activity and differ only in the id,
                // 100 or 101. Only the balloon goes through the lock check.
                Intent intent = new Intent(MainActivity.this, Balloon_n_RocketActivity.class);
                openLockableGame(intent);
            }
        });

        binding.btnMonster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = 101;
                startActivity(new Intent(MainActivity.this, MonsterSplashActivity.class));
            }
        });

        binding.btnRocket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = 101;
                startActivity(new Intent(getApplicationContext(), Balloon_n_RocketActivity.class));
            }
        });

        binding.btnPixelArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.animateClick(view);
                mediaPlayer.playClickSound();
                // A static on the target class, set before the activity starts, in the same way as
                // COlORING_BOOK_ID for the other screens.
                GridPixelArtActivity.GRID_TYPE = 10;
                startActivity(new Intent(getApplicationContext(), GridPixelArtActivity.class));
            }
        });

        binding.btnLearnToDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();

                Intent intent = new Intent(MainActivity.this, LearnToDrawGalleryActivity.class);

                openPremiumGame(intent);

            }
        });

        binding.btnLandscapeColoring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                startActivity(new Intent(MainActivity.this, LandscapeGalleryActivity.class));
            }
        });

        binding.btnMemoryMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                startActivity(new Intent(MainActivity.this, MemoryMatchActivity.class));
            }
        });

        binding.btnBoatTracing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.animateClick(v);
                mediaPlayer.playClickSound();
                MyConstant.COlORING_BOOK_ID = MyConstant.TYPE_WORKSHEET;
                startActivity(new Intent(MainActivity.this, GridActivityColoringBook.class));
            }
        });


    }

    /**
     * Launches the game directly, or the review pop-up first while games are locked.
     */
    private void openLockableGame(Intent targetIntent) {
        boolean isLocked = isGamesLocked();
        Log.d("KidsPreschool", "openLockableGame: target=" + targetIntent.getComponent() + " locked=" + isLocked);
        if (isLocked) {
            Intent popupIntent = new Intent(MainActivity.this, ReviewPopUpActivity.class);
            popupIntent.putExtra("extra_target_intent", targetIntent);
            startActivity(popupIntent);
        } else {
            startActivity(targetIntent);
        }
    }

    /**
     * Opens a premium game ONLY after a full version purchase or play pass.
     * The check is completely independent of the rate dialog state.
     */
    private void openPremiumGame(Intent targetIntent) {
        boolean isLocked = isPremiumGamesLocked();
        if (isLocked) {
            // Show premium purchase page
            Log.d("KidsPreschool", "openPremiumGame: locked, opening IapActivity for "
                    + targetIntent.getComponent());
            Intent iapIntent = new Intent(MainActivity.this, IapActivity.class);
            startActivity(iapIntent);
        } else {
            // Purchased — launch the game directly
            startActivity(targetIntent);
        }
    }

    /**
     * Downloads a small text file on a new thread, because network access on the main thread
     * throws NetworkOnMainThreadException. The lines are joined without separators into
     * MyConstant.youtubeLink. On any exception the error is logged and the old link is kept.
     */
    private void readYoutubeLink() {


        new Thread(() -> {
            try {
                URL url = new URL(SERVER_URL + SERVER_FILE);
                Log.d("KidsPreschool", "url: " + SERVER_URL + SERVER_FILE);
                StringBuilder sb = new StringBuilder();
                try (BufferedReader in = new BufferedReader(
                        new InputStreamReader(url.openStream()))) {
                String str;
                while ((str = in.readLine()) != null) {
                    sb.append(str);
                }
                }

                MyConstant.youtubeLink = sb.toString();
                Log.d("KidsPreschool", "run: " + sb);
            } catch (Exception e) {
                Log.d("AD_JSON", "json error: " + e);
            }
        }).start();

    }

    /**
     * Only builds the receiver; onResume registers it through LocalBroadcastManager. On
     * "registrationComplete" it subscribes this install to the messaging topic "global" so it
     * receives broadcast notifications.
     */
    private void seReciverForPushNotification() {

        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    intent.getStringExtra("message");

                }
            }
        };
    }

    /**
     * Opens the device's email client pre-filled with the support address.
     * Called from the "Feedback" text on the rate-us dialog.
     */
    private void sendFeedbackEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
        // recipient and subject travel as extras. With no email app, the ActivityNotFoundException
        // is caught and a toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"support@appmaker.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                "Feedback - " + getString(R.string.app_name));
        try {
            startActivity(intent);
            Log.d("KidsPreschool", "sendFeedbackEmail: email intent launched to "
                    + "support@appmaker.example");
        } catch (ActivityNotFoundException e) {
            Log.e("KidsPreschool", "sendFeedbackEmail: no email app found", e);
            Toast.makeText(this, R.string.noemailappfound, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the strip of promoted apps, each an icon resource with a package name. The list is
     * shuffled so the order changes on each creation, then shown in a horizontal RecyclerView.
     * setHasFixedSize holds because the list is fixed once the adapter is set.
     */
    private void setBottomAdList() {
        ArrayList<AdItem> bottomModelArrayList = new ArrayList<>();
        bottomModelArrayList.add(new AdItem(R.drawable.balloon_pop_app, "com.freeBabyGames.balloonPopKids"));

        bottomModelArrayList.add(new AdItem(R.drawable.alphabet_app, "com.firststep.alphabats"));

        bottomModelArrayList.add(new AdItem(R.drawable.baby_piano_app, "com.KidsFreeGame.Piano.Rhymes.Rhymes"));

        bottomModelArrayList.add(new AdItem(R.drawable.preschool_app, "com.kids.preschool.learning.games"));

        bottomModelArrayList.add(new AdItem(R.drawable.animal_app, "com.mimelix.animals.puzzles.jigsaw"));

        bottomModelArrayList.add(new AdItem(R.drawable.number_app, "com.mimelix.numbers123.tracing"));

        bottomModelArrayList.add(new AdItem(R.drawable.nursery_rhymes_app, "com.KidsFreeGames.Puzzles.NurseyRhymes"));

        bottomModelArrayList.add(new AdItem(R.drawable.abc_tracing_app, "com.mimelix.preschoolworksheets.alphabets"));

        bottomModelArrayList.add(new AdItem(R.drawable.yoga_app, "com.fitnessapps.yogakidsworkouts"));

        bottomModelArrayList.add(new AdItem(R.drawable.baby_care_app, "com.mimelix.babygames.babycare"));
        bottomModelArrayList.add(new AdItem(R.drawable.baby_phone_app, "babyphone.freebabygames.com.babyphone"));
        bottomModelArrayList.add(new AdItem(R.drawable.elepant_car_game_app, "com.babygames.toddler.cargames.carwash.elepant.free.kids.boys.cars.race"));
        bottomModelArrayList.add(new AdItem(R.drawable.kids_laptop_app, "com.kids.Alphabet.number.piano.Game.Free"));
        bottomModelArrayList.add(new AdItem(R.drawable.kids_puzzle_app, "com.mimelix.puzzlekids.girlsgames"));
        bottomModelArrayList.add(new AdItem(R.drawable.pet_care_app, "com.petgames.daycaregames.babygames.petcare.toddlergames.dogs.cats.pets.girlgames.elepant"));

        bottomModelArrayList.add(new AdItem(R.drawable.pixel_art_app, "com.freecoloringbook.pixelart.colorbynumber"));
        bottomModelArrayList.add(new AdItem(R.drawable.princess_coloring_app, "com.mimelix.coloring.princess"));
        bottomModelArrayList.add(new AdItem(R.drawable.toddler_app, "com.MimeLix.BabyPreschoolLearning.ToddlerGames"));
        bottomModelArrayList.add(new AdItem(R.drawable.toddler_games_app, "com.baby.games.free.toddler.kids.learning.puzzles.girls.boys.preschool.game.children"));
        bottomModelArrayList.add(new AdItem(R.drawable.avatar_mini, "com.city.world.avatar.my.town.home.design.dollhouse.games"));
        bottomModelArrayList.add(new AdItem(R.drawable.pizza_making, "com.elepant.free.kids.cooking.games.girls.pizza.baking"));
        bottomModelArrayList.add(new AdItem(R.drawable.princess_baby_phone, "com.freebabygames.babyphone.princess.phone.girls.toddlers"));
        bottomModelArrayList.add(new AdItem(R.drawable.elephant_drawing_games, "com.coloringgames.coloring.book.drawing.doodle.art.glow.toddler.games.learning.kids.babygames.elepant"));
        bottomModelArrayList.add(new AdItem(R.drawable.nail_salon, "com.mimelix.elepant.baby.pet.nail.salon.art.girl.game"));

        // Shuffling before the adapter is built means the adapter receives the final order;
        // nothing reorders it afterwards.
        Collections.shuffle(bottomModelArrayList);
        bottomAdAdapter = new AdAdapterBottom(MainActivity.this, bottomModelArrayList);
        // Setup LinearLayoutManager
        binding.recyclerViewAd.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewAd.setHasFixedSize(true);
        binding.recyclerViewAd.setAdapter(bottomAdAdapter);
    }

    /**
     * Builds the rate button's drawable name from the saved locale and looks it up by name. For
     * example, "fr" looks for rate_fr; getIdentifier returns 0 when no such drawable exists, so
     * rate_en is used. The new SharedPreference uses the same names as the static
     * sharedPreference, so it reads the same stored locale.
     */
    private void setLocalizedTitle() {
        ImageView btnRateUs = (ImageView) findViewById(R.id.btn_rate_us);
        SharedPreference sp = new SharedPreference("pref_name", "pref_key");
        String locale = sp.getLocale(this);
        int resId = getResources().getIdentifier("rate_" + locale, "drawable", getPackageName());
        if (resId == 0) {
            Log.w("KidsPreschool", "setLocalizedTitle: no rate_" + locale + ", using default");
            resId = R.drawable.rate_en;
        }
        btnRateUs.setImageResource(resId);
    }

    /**
     * Sets the ad label text for the language codes that dialogLanguage saves. "en" and any
     * unknown code fall through to the English text.
     */
    private void setMoreAppsBT(String lang) {
        switch (lang) {
            case "es":
                adText.setText("Anuncio de m\u00e1s apps");
                break;
            case "pt":
                adText.setText("An\u00fancio de mais apps");
                break;
            case "de":
                adText.setText("Mehr Apps Anzeige");
                break;
            case "it":
                adText.setText("Annuncio altre app");
                break;
            case "fr":
                adText.setText("Publicit\u00e9 autres apps");
                break;
            case "ru":
                adText.setText("\u0420\u0435\u043a\u043b\u0430\u043c\u0430 \u0434\u0440\u0443\u0433\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439");
                break;
            case "in":
                adText.setText("Iklan Lainnya");
                break;
            case "vi":
                adText.setText("Qu\u1ea3ng c\u00e1o \u1ee9ng d\u1ee5ng kh\u00e1c");
                break;
            case "ms":
                adText.setText("Iklan Aplikasi Lain");
                break;
            case "en":
            default:
                adText.setText("More apps Ad");
                break;
        }
    }

    /**
     * Rebuilds the home container each time it is called. It shows or hides the no-ad button by
     * play pass, inflates content_home fresh after removing the old children, and refreshes the
     * lock icons. It then starts the air-balloon animation whose start reveals the play button. It
     * must run after initialiseIds, because noAdButton is bound there.
     */
    private void setUpHome() {

        if (SharedPreference.getPlayPass(MainActivity.this) > 0) {
            noAdButton.setVisibility(View.GONE);
        } else {
            noAdButton.setVisibility(View.VISIBLE);

        }

        settingsButton.setVisibility(View.VISIBLE);
        youtubeButton.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(this).inflate(R.layout.content_home, null);
        // Removing the old children first keeps repeated calls from stacking several copies of the
        // home content.
        binding.containerLay.removeAllViews();


        binding.containerLay.addView(view);

        // Initial lock-state refresh
        updateGameLockIcons();

        ArrayList<MenuItem> finalModelArrayList = new ArrayList<>();
        ArrayList<MenuItem> modelArrayListColoringBook = new ArrayList<>();

        // Coloring book games
        Intent coloringBook = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.color_animal, coloringBook, 0));

        Intent coloringBook2 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.color_vehicle, coloringBook2, 5));

        Intent coloringBook4 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.color_festive, coloringBook4, 10));

        Intent coloringBook3 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.color_toy, coloringBook3, 1));


        Intent coloringBook6 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.color_fruit, coloringBook6, 4));


        Intent coloringBook7 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.color_food, coloringBook7, 3));

        Intent coloringBook5 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.color_shape, coloringBook5, 2));

        Intent coloringBook8 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.learn_abc, coloringBook8, 6));

        Intent coloringBook9 = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.learn_123, coloringBook9, 7));

        Intent coloringBookA = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.learn_connect, coloringBookA, 12));

        Intent coloringBookB = new Intent(MainActivity.this, GridActivityColoringBook.class);
        modelArrayListColoringBook.add(new MenuItem(R.drawable.learn_worksheet, coloringBookB, 13));

        // Shuffling the coloring-book list and taking element 0 keeps one random coloring-book
        // entry among the fixed entries below.
        Collections.shuffle(modelArrayListColoringBook);
        finalModelArrayList.add(modelArrayListColoringBook.get(0));

        Intent scratchIntent = new Intent(MainActivity.this, ScratchColoringActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.color_scratch, scratchIntent, 0));

        Intent glow1 = new Intent(MainActivity.this, GridActivityColoringBookGlow.class);
        finalModelArrayList.add(new MenuItem(R.drawable.glow_1, glow1, 8));

        Intent glow2 = new Intent(MainActivity.this, DrawActivityGlow2.class);
        finalModelArrayList.add(new MenuItem(R.drawable.glow_2, glow2, 0));

        // Graph
        Intent graph = new Intent(MainActivity.this, GraphGridActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.ltd_graph, graph, 16));

        //numbers
        Intent colNumber = new Intent(MainActivity.this, CBNGridActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.ltd_colnumber, colNumber, 0));

        Intent colNumber2 = new Intent(MainActivity.this, CBNGridActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.ltd_colnumber, colNumber2, 0));

        Intent halfColor = new Intent(MainActivity.this, HCGridActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.ltd_halfcolor, halfColor, 0));

        Intent halfColor2 = new Intent(MainActivity.this, HCGridActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.ltd_halfcolor, halfColor2, 0));

        Intent imageEditor = new Intent(MainActivity.this, ImageEditorActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.ltd_picedit, imageEditor, 0));
        /*PixelArtGame*/
        Intent pixEasy = new Intent(MainActivity.this, GridPixelArtActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.pix_easy, pixEasy, 10));

        Intent pixEasy2 = new Intent(MainActivity.this, GridPixelArtActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.pix_easy, pixEasy2, 10));

        Intent pixEasy3 = new Intent(MainActivity.this, GridPixelArtActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.pix_easy, pixEasy3, 10));

        Intent pixHard = new Intent(MainActivity.this, GridPixelArtActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.pix_hard, pixHard, 15));

        Intent pixHard2 = new Intent(MainActivity.this, GridPixelArtActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.pix_hard, pixHard2, 15));

        Intent pixHard3 = new Intent(MainActivity.this, GridPixelArtActivity.class);
        finalModelArrayList.add(new MenuItem(R.drawable.pix_hard, pixHard3, 15));

        Intent balloonRocket = new Intent(MainActivity.this, Balloon_n_RocketActivity.class);
        // Each of these assignments overwrites the one before, so when setUpHome returns
        // COlORING_BOOK_ID is 101. The entries differ only by the id stored in each MenuItem.
        MyConstant.COlORING_BOOK_ID = 100;
        finalModelArrayList.add(new MenuItem(R.drawable.game_balloon_pop, balloonRocket, 100));

        Intent balloonRocket1 = new Intent(MainActivity.this, Balloon_n_RocketActivity.class);
        MyConstant.COlORING_BOOK_ID = 100;
        finalModelArrayList.add(new MenuItem(R.drawable.game_balloon_pop, balloonRocket1, 100));

        Intent fireworks = new Intent(MainActivity.this, Balloon_n_RocketActivity.class);
        MyConstant.COlORING_BOOK_ID = 101;
        finalModelArrayList.add(new MenuItem(R.drawable.game_fireworks, fireworks, 101));

        Intent fireworks1 = new Intent(MainActivity.this, Balloon_n_RocketActivity.class);
        MyConstant.COlORING_BOOK_ID = 101;
        finalModelArrayList.add(new MenuItem(R.drawable.game_fireworks, fireworks1, 101));

        Intent learn_to_draw = new Intent().setClassName(getPackageName(), "com.mimelix.coloring.games.preschool.learntodraw.LearnToDrawGalleryActivity");
        MyConstant.COlORING_BOOK_ID = 101;
        finalModelArrayList.add(new MenuItem(R.drawable.learn_worksheet, learn_to_draw, 101));

        Collections.shuffle(finalModelArrayList);
        MenuItem firstItem = finalModelArrayList.get(0);


        LottieAnimationView airBalloon = view.findViewById(R.id.lottieView);
        ImageView playButton = view.findViewById(R.id.btn_play);
        ConstraintLayout playButtonLayout = view.findViewById(R.id.btn_play_lay);

        airBalloon.setAnimation("air_balloon.json");
        // With infinite repeats, the Animator start callback fires once when playback begins;
        // later loops go to onAnimationRepeat. The play button is therefore revealed and animated
        // once.
        airBalloon.setRepeatCount(LottieDrawable.INFINITE);
        airBalloon.playAnimation();

        airBalloon.removeAllAnimatorListeners();
        airBalloon.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                playButton.setVisibility(View.VISIBLE);
                Animation myAnim1 = AnimationUtils.loadAnimation(MainActivity.this.getApplicationContext(), R.anim.zoom_in_out_low);
                myAnim1.setRepeatMode(Animation.REVERSE);
                playButton.startAnimation(myAnim1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The button and its surrounding layout do the same thing, so a tap anywhere on the area
        // switches to the game list. Resetting backPressCount makes the next back press return to
        // the container instead of opening CustomDialog.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.playClickSound();
                binding.containerLay.setVisibility(View.GONE);
                binding.scrollAdLay.setVisibility(View.GONE);
                binding.scrollLay.setVisibility(View.VISIBLE);
                backPressCount = 0;
            }
        });
        playButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.playClickSound();
                binding.containerLay.setVisibility(View.GONE);
                binding.scrollAdLay.setVisibility(View.GONE);
                binding.scrollLay.setVisibility(View.VISIBLE);
                backPressCount = 0;
            }
        });


    }

    /**
     * Listens to the in-app update install state: completes the update once
     * downloaded and unregisters itself once installed.
     */

    private void setUpUpdateProgressListener() {
        // The lambda reads the installStateListener field, which is already assigned by the time
        // the install state changes. It can therefore unregister itself after INSTALLED. On
        // DOWNLOADED, completeUpdate installs and restarts the app. It is only called after
        // checkoffUpdate has created appUpdateManager.
        installStateListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(installStateListener);
                }
            }
        };

        appUpdateManager.registerListener(installStateListener);
    }

    private void setupBillingPurchase() {
        Log.d("Here1010101456", "In setupBillingPurchase()");
        iapBillingManager = IapBillingManager.getInstance();
        // Both purchase callbacks switch to the UI thread before calling updateOnBuyAndPass,
        // because that method changes view visibility and billing callbacks may arrive on another
        // thread.
        iapBillingManager.connectWithBillingConnector(this, new BillingListener() {
            @Override
            public void onGettingProductDetails(@NonNull List<ProductInfo> list) {

            }

            @Override
            public void onPurchasedProducts(@NonNull ProductType productType, @NonNull List<PurchaseInfo> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("Here1010101456", "In onPurchasedProducts");
                        updateOnBuyAndPass();
                    }
                });
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("Here1010101456", "In onProductsPurchased");
                        updateOnBuyAndPass();
                    }
                });
            }
        });
    }

    private void setupMediaPlayer() {
        // Prepares the main-menu music only. onStart and onResume start it, onPause and onStop
        // pause it, and onDestroy releases it, so it must exist before onStart runs.
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.mainmenu);
    }

    /**
     * Static, so any context can share. It builds a store link from the calling app's package name
     * and sends it as plain text through ACTION_SEND.
     */
    public static void shareApp(Context context) {
        String appName = context.getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Princess Coloring");
        String appPlayStoreLinkForSharing = "https://play.google.com/store/apps/details?id=" + appName;
        String shareMsg = "Try this awesome coloring game: " + appPlayStoreLinkForSharing;
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * Shows the loading overlay for 2 seconds, then chooses the first-run path. With a play pass,
     * the first-run flag is cleared at once and the language dialog opens, skipping the terms
     * screen. Without one, showTnC opens, and its start button clears the flag later. The overlay
     * is hidden after either path.
     */
    private void showDialogFirstTimeLoading() {

        loadingLayout.setVisibility(View.VISIBLE);

        final Handler loadingHanlder = new Handler(Looper.myLooper());
        loadingHanlder.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (SharedPreference.getPlayPass(MainActivity.this) > 0) {
                    Log.v("TAG", "BUYED");
                    sharedPreference.saveSettingFirstTime(MainActivity.this, false);
                    dialogLanguage();
                } else {
                    showTnC();
                }

                loadingLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    // ════════════════════════════════════════════════════════════════════════
    // RATE DIALOG
    // ════════════════════════════════════════════════════════════════════════

    /**
     * Shows the custom rate dialog with five interactive stars.
     * ─────────────────────────────────────────────────────────────────────────
     * Star taps only update the local rating and the star images.
     * <p>
     * Button handling:
     * yes  → marks the rate dialog completed,
     * then 4 or 5 stars → Play Store, fewer → no further action
     * close → local dismiss only
     * feedback text → open device email client with the support address
     * ─────────────────────────────────────────────────────────────────────────
     */
    private void showRateAppDialog() {
        // Mark dialog as shown this session
        System.out.println("intValue:: showRateAppDialog");
        // Set before anything can fail, so it stays true for this instance even if building the
        // dialog throws below.
        isRateDialogeShow = true;
        mediaPlayer.playSound(R.raw.please);

        // Layout params — 93% of screen width, height from a 0.72 aspect ratio, centered
        int screenWidth = DisplayManager.getScreenWidth(this);
        int updatedWidth = Math.round(screenWidth * 0.93f);
        // The width is 93% of the screen and the height is the width divided by 0.72. For example,
        // 1080 gives 1004.4, rounded to 1004, and 1004 / 0.72 = 1394.4, rounded to 1394.
        int updatedHeight = Math.round(updatedWidth / 0.72f);

        FrameLayout.LayoutParams dialogLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogLayout.height = updatedHeight;
        dialogLayout.width = updatedWidth;
        dialogLayout.gravity = Gravity.CENTER;

        int currentApiVersion = Build.VERSION.SDK_INT;

        try {
            // ── 1. Build dialog ────────────────────────────────────────────
            final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // setCancelable is never called on this dialog, so a back press can dismiss it like
            // the close button, without marking it completed.
            dialog.setContentView(R.layout.dialog_rate);
            // ── 2. Apply layout params ─────────────────────────────────────
            ConstraintLayout root = dialog.findViewById(R.id.bg_rate);
            root.setLayoutParams(dialogLayout);

            // ── 3. Wire up widgets ─────────────────────────────────────────
            // Yes button — submits the rating
            Button btnYes = dialog.findViewById(R.id.yes);

            // "Feedback" TextView — click opens device email client
            TextView feedbackText = dialog.findViewById(R.id.feedback);

            // Five star ImageViews
            ImageView star1 = dialog.findViewById(R.id.star1);
            ImageView star2 = dialog.findViewById(R.id.star2);
            ImageView star3 = dialog.findViewById(R.id.star3);
            ImageView star4 = dialog.findViewById(R.id.star4);
            ImageView star5 = dialog.findViewById(R.id.star5);

            // Close button — local dismiss only
            ImageView btnClose = dialog.findViewById(R.id.btn_close);

            // Selected rating (default 5).
            // Declared as 1-element array because lambdas
            // can't mutate local primitives captured from enclosing scope.
            final int[] selectedStars = {5};

            // ── 4. Star rendering ──────────────────────────────────────────
            // Each star repaints all 5 stars based on the new rating.
            star1.setOnClickListener(v -> {
                selectedStars[0] = 1;
                star1.setImageResource(R.drawable.filled_star);
                star2.setImageResource(R.drawable.unfilledstart);
                star3.setImageResource(R.drawable.unfilledstart);
                star4.setImageResource(R.drawable.unfilledstart);
                star5.setImageResource(R.drawable.unfilledstart);
            });

            star2.setOnClickListener(v -> {
                selectedStars[0] = 2;
                star1.setImageResource(R.drawable.filled_star);
                star2.setImageResource(R.drawable.filled_star);
                star3.setImageResource(R.drawable.unfilledstart);
                star4.setImageResource(R.drawable.unfilledstart);
                star5.setImageResource(R.drawable.unfilledstart);
            });

            star3.setOnClickListener(v -> {
                selectedStars[0] = 3;
                star1.setImageResource(R.drawable.filled_star);
                star2.setImageResource(R.drawable.filled_star);
                star3.setImageResource(R.drawable.filled_star);
                star4.setImageResource(R.drawable.unfilledstart);
                star5.setImageResource(R.drawable.unfilledstart);
            });

            star4.setOnClickListener(v -> {
                selectedStars[0] = 4;
                star1.setImageResource(R.drawable.filled_star);
                star2.setImageResource(R.drawable.filled_star);
                star3.setImageResource(R.drawable.filled_star);
                star4.setImageResource(R.drawable.filled_star);
                star5.setImageResource(R.drawable.unfilledstart);
            });

            star5.setOnClickListener(v -> {
                selectedStars[0] = 5;
                star1.setImageResource(R.drawable.filled_star);
                star2.setImageResource(R.drawable.filled_star);
                star3.setImageResource(R.drawable.filled_star);
                star4.setImageResource(R.drawable.filled_star);
                star5.setImageResource(R.drawable.filled_star);
            });

            // ── 5. Fonts ───────────────────────────────────────────────────
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");
            TextView rateMsgText = dialog.findViewById(R.id.rate_msg);
            rateMsgText.setTypeface(typeFace);
            btnYes.setTypeface(typeFace);
            feedbackText.setTypeface(typeFace);
            // ── 6. Animation + click handlers ──────────────────────────────

            Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin_zoomout_coloringbook);
            btnYes.startAnimation(bounceAnimation);

            // Yes button — mark completed, store redirect on a positive rating
            btnYes.setOnClickListener(v -> {
                animateClick(v);
                mediaPlayer.playSound(R.raw.click);
                dialog.dismiss();
                Log.d("4524542523", "Here at :  yes.setOnClickListener");
                Log.d("KidsPreschool", "showRateAppDialog: submitted with stars=" + selectedStars[0]);

                // Only this button saves the completed flag. Close, feedback or a back press leave
                // it unset, so checkAndShowRateDialog can show the dialog again after another 48
                // h.
                SharedPreference.saveRateDialogCompleted(this, true);

                // Branch on star rating:
                //   - 5 or 4 stars → redirect user to Play Store to actually write a review
                //   - 1, 2 or 3 stars → no more UI action
                if (selectedStars[0] == 5 || selectedStars[0] == 4) {
                    Log.d("KidsPreschool", "showRateAppDialog: redirecting to store (positive rating)");
                    RedirectManager.rateUs(this);
                } else {
                    Log.d("KidsPreschool", "showRateAppDialog: low rating, not redirecting to store");

                }
            });

            // Close button — local dismiss only
            btnClose.setOnClickListener(v -> {
                animateClick(v);
                mediaPlayer.playSound(R.raw.click);
                dialog.dismiss();
                Log.d("KidsPreschool", "showRateAppDialog: dismissed via close (X)");
            });

            // Feedback TextView — open device email client.
            feedbackText.setOnClickListener(v -> {
                animateClick(v);
                mediaPlayer.playSound(R.raw.click);
                dialog.dismiss();
                Log.d("KidsPreschool", "showRateAppDialog: feedback tapped, opening email client");
                sendFeedbackEmail();
            });

            // ── 7. Show + fullscreen ───────────────────────────────────────
            dialog.show();
            if (currentApiVersion >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the terms screen over an invisible game list and animates the start button. Tapping
     * start clears the first-run flag and slides the terms layout 3000 px up over 1.5 s; when that
     * ends it hides the layout and opens the language dialog.
     */
    private void showTnC() {

        binding.scrollLay.setVisibility(View.INVISIBLE);
        binding.layTnc.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate_scale);
        startButton.startAnimation(animation);


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayer.playClickSound();
                sharedPreference.saveSettingFirstTime(MainActivity.this, false);
                TranslateAnimation translate = new TranslateAnimation(0.0f, 0.0f, 0.0f, -3000.0f);
                translate.setDuration(1500);
                binding.layTnc.startAnimation(translate);

                // Setting the listener right after startAnimation still catches the end, because a
                // view animation only begins on the next frame drawn.
                translate.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.layTnc.setVisibility(View.INVISIBLE);
                        dialogLanguage();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        int height = DisplayManager.getScreenHeight(this);
        int startScrollY = scrollView.getScrollY();
        // The scroll goes from the current position to half the screen height over 12 seconds. For
        // example, a 2400 px screen scrolls to 1200.
        int finalDistance = Math.round(height * 0.5f);

        ValueAnimator animator = ValueAnimator.ofInt(startScrollY, finalDistance);
        animator.setDuration(12000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentScroll = (int) animation.getAnimatedValue();
                scrollView.scrollTo(0, currentScroll);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(2000, 0);
                    }
                }, 5000);
            }
        });
        animator.start();
    }

    /**
     * Hides any open soft keyboard using the window token of the decor view. HIDE_NOT_ALWAYS
     * leaves a keyboard that the user opened explicitly in place.
     */
    private void softKeyboardVisibility() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        //Hide the keyboard automatically
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // ════════════════════════════════════════════════════════════════════════
    // GAME LOCK ICONS
    // ════════════════════════════════════════════════════════════════════════

    /**
     * Sets the correct lock / unlock icon for the lockable and premium game
     * buttons, using `isGamesLocked()` and `isPremiumGamesLocked()`.
     * <p>
     * Called when:
     * (a) the home menu is being built (setUpHome)
     * (b) onResume fires
     * (c) remote config has loaded
     */
    private void updateGameLockIcons() {
        // This reads binding views, so it can only run after setContentView in onCreate. The
        // RemoteConfig callback switches to the UI thread before calling it.
        boolean atLocked = isGamesLocked();

        Log.d("KidsPreschool", "updateGameLockIcons: gamesLocked=" + atLocked);

        if (atLocked) {
            // Lockable games — locked (lock icon)
            binding.btnGlow4.setImageResource(R.drawable.menu_glow_designs_lock);
            binding.btnBalloon.setImageResource(R.drawable.menu_balloon_lock);
            binding.btnHalfColoring.setImageResource(R.drawable.menu_draw_half_lock);
        } else {
            // Lockable games — unlocked (clean icon)
            binding.btnGlow4.setImageResource(R.drawable.menu_glow_designs);
            binding.btnBalloon.setImageResource(R.drawable.menu_balloon);
            binding.btnHalfColoring.setImageResource(R.drawable.menu_draw_half);
        }

        // The premium icons are decided separately from the lockable ones, so a play pass can show
        // premium games open while lockable games still show a lock.
        boolean premiumLocked = isPremiumGamesLocked();

        binding.btnHalfMatch.setImageResource(premiumLocked
                ? R.drawable.menu_half_match_lock
                : R.drawable.menu_half_match);

        binding.btnLearnToDraw.setImageResource(premiumLocked
                ? R.drawable.menu_learn_to_draw_lock
                : R.drawable.menu_learn_to_draw);

    }


    /**
     * Reads the "CODE" int from the private "SCORE" preferences (mode 0 is MODE_PRIVATE) and
     * returns 0 when nothing has been saved.
     */
    public int getPromoteCode() {
        scorePreferences = getSharedPreferences("SCORE", 0);
        return scorePreferences.getInt("CODE", 0);
    }

    /**
     * Looks for an app that can handle the store search intent. If one belongs to the Play Store
     * package, the intent is pinned to that activity, given the task flags and started. Otherwise,
     * including when no app resolves the search, it falls back to the developer page on the web.
     */
    public void moreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Kids Publisher"));
        final List queries = getPackageManager().queryIntentActivities(intent, 0);
        for (Object query : queries) {
            ResolveInfo ri = (ResolveInfo) query;
            if (ri.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                final ActivityInfo activityInfo = ri.activityInfo;
                ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                startActivity(intent);
                return;
            }
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Kids+Publisher")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the update flow's result is checked. Any result other than RESULT_OK, such as the
        // user declining, shows a "Cancelled" toast.
        if (requestCode == REQUEST_UPDATE) {
            if (resultCode != RESULT_OK) {
                Log.d("TAG", "Update flow failed! Result code: " + resultCode);
                Toast.makeText(MainActivity.this, "Cancelled!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Never calls super, so back never closes this activity directly. From the game list, the
     * first press returns to the container. Every later press (count 2, 3 and on) also opens
     * CustomDialog, until the play button resets the count. With a play pass, the ad strip is
     * hidden again after either branch.
     */
    @Override
    public void onBackPressed() {
        playClickSound();
        backPressCount = backPressCount + 1;

        if (backPressCount == 1) {
            binding.containerLay.setVisibility(View.VISIBLE);
            binding.scrollAdLay.setVisibility(View.VISIBLE);
            binding.scrollLay.setVisibility(View.GONE);
        } else {
            binding.scrollAdLay.setVisibility(View.VISIBLE);
            binding.scrollLay.setVisibility(View.GONE);
            binding.containerLay.setVisibility(View.VISIBLE);
            launchIntent = new Intent(MainActivity.this, CustomDialog.class);
            startActivity(launchIntent);
        }
        if (SharedPreference.getPlayPass(MainActivity.this) > 0) {
            binding.scrollAdLay.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        animateClick(v);
        mediaPlayer.StopMp();
        mediaPlayer.playSound(R.raw.click);
        // The toolbar buttons only show the long-press hint here; onLongClick carries out their
        // actions.
        switch (v.getId()) {
            case R.id.btn_back:
                mediaPlayer.StopMp();
                onBackPressed();
                if (SharedPreference.getPlayPass(MainActivity.this) > 0) {
                    binding.scrollAdLay.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_settings:
            case R.id.btn_youtube:
            case R.id.btn_rate_us:
            case R.id.btn_no_ad:
                centerToast(getString(R.string.longpress));
                break;
            case R.id.link1:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://appmaker.example/privacy-policy/"));
                startActivity(intent);
                break;
        }
    }

    /**
     * The setup order matters: the binding is inflated before anything touches its views, the
     * locale is set before initialise, and initialise runs before initialiseIds because the
     * preference stores must exist. Music is prepared before onStart starts it. The first-run
     * check hides all three layers and defers to the loading overlay, and setUpHome and openGame
     * then build and wire the menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        consentMessageSetUp();

        SoundManager.getInstance();
        SoundManager.initSounds(MainActivity.this);
        MyLocale myLocale = new MyLocale();
        myLocale.setUpLocale(MainActivity.this);

        initialise();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        permissionRequest = new PermissionRequest(this);
        initialiseIds();
        setupMediaPlayer();
        softKeyboardVisibility();
        setupBillingPurchase();
        //initalise
        MoreApps moreApps = new MoreApps(MainActivity.this);
        moreApps.readJson();
        // RemoteConfig. To update games locks
        new RemoteConfig(this,
                new ConfigListener() {
                    @Override
                    public void onDataLoad() {
                        Log.d("KidsPreschool", "RemoteConfig loaded, refreshing lock icons");
                        runOnUiThread(() -> updateGameLockIcons());
                    }
                });
        readYoutubeLink();

        // On first run all three layers start hidden. They appear only after the terms screen and
        // the language dialog, whose tick reveals the container.
        if (sharedPreference.getSettingFirstTime(this)) {
            binding.scrollAdLay.setVisibility(View.GONE);
            binding.containerLay.setVisibility(View.GONE);
            binding.scrollLay.setVisibility(View.GONE);
            showDialogFirstTimeLoading();
        } else {
            binding.layTnc.setVisibility(View.INVISIBLE);
        }
        checkoffUpdate();
        setUpHome();
        openGame();
        setBottomAdList();
        // A game can set this static flag before returning, so the home screen opens straight onto
        // the game list. It is cleared right after, so it applies to one creation only.
        if (MyConstant.backFromGame) {
            binding.scrollLay.setVisibility(View.VISIBLE);
            binding.scrollAdLay.setVisibility(View.GONE);
            binding.containerLay.setVisibility(View.GONE);
        }
        MyConstant.backFromGame = false;
        setLocalizedTitle();
    }

    @Override
    protected void onDestroy() {
        // Stops the sound effects, releases the music and tears down the shared billing connection
        // before the activity is destroyed.
        mediaPlayer.StopMp();
        mediaPlayerSoundAndMusic.destroyMusic();
        IapBillingManager.destroyConnector();
        super.onDestroy();

    }

    @Override
    public boolean onLongClick(View v) {
        mediaPlayer.playClickSound();
        switch (v.getId()) {
            case R.id.btn_settings:
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                break;
            case R.id.btn_youtube: {

                RedirectManager.openYoutube(this);
                break;

            }
            case R.id.btn_rate_us:
                RedirectManager.rateUs(this);
                break;
            case R.id.btn_no_ad: {
                startActivity(new Intent(MainActivity.this, IapActivity.class));
                break;
            }
            case R.id.moreApps:
                startActivity(new Intent(MainActivity.this, MoreAppsActivity.class));
                break;
        }
        return true;
    }

    @Override
    public void onPause() {
        // Pauses the menu music and the cloud animation, and covers the screen with tempBackground
        // while the activity is not in front.
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
        tempBackground.setVisibility(View.VISIBLE);
        cloudSky.Pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CODE_REQUEST_PERMISSION) {

            String permission = permissions[0];
            int result = grantResults[0];
            if (result == PackageManager.PERMISSION_DENIED) {
                boolean showRationale = shouldShowRequestPermissionRationale(permission);
                if (!showRationale) {
                    sharedPreference.saveStoragePermissionNever(MainActivity.this, true);

                } else {
                    dialogPermission(true);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // The locale is applied before super.onResume, so the strings set during this resume use
        // the chosen language.
        MyLocale myLocale = new MyLocale();
        myLocale.setUpLocale(MainActivity.this);
        super.onResume();

        Log.d("KidsPreschool", "onResume: In on resume MainActivity");
        String locale = sharedPreference.getLocale(this);
        setMoreAppsBT(locale);
        setLocalizedTitle();
        RemoveBackButton.hideBackButtonBar(this);
        MyConstant.fromLearnToDraw = false;
        //check if purchased
        if (SharedPreference.getBuyChoise(this) > 0) {
            isBuy = true;
        }
        tempBackground.setVisibility(View.INVISIBLE);
        cloudSky.Resume();

        // Refresh lock icons every time the home screen becomes visible.
        updateGameLockIcons();

        // Register/clear push notification state
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("pushNotification"));
        NotificationUtils.clearNotifications(getApplicationContext());
        //main music start
        mediaPlayerSoundAndMusic.startMainMusic();

        // Show the more-apps popup only when no play pass is active.
        if (!sharedPreference.getSettingFirstTime(this)) {
            if (SharedPreference.getPlayPass(MainActivity.this) == 0) {
                checkMoreAppShow();
            } else {
                binding.scrollAdLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onResume starts the music too, so the music plays on every return to the screen.
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    @Override
    public void onStop() {
        mediaPlayer.StopMp();
        // Stops sound effects and pauses the menu music whenever the screen is no longer visible.
        mediaPlayerSoundAndMusic.pauseMainMusic();
        super.onStop();
    }

    public void playClickSound() {
        // Public so other code holding this activity can play the shared click sound through
        // mediaPlayer.
        mediaPlayer.playSound(R.raw.click);
    }

    public void setPromoteCode(int code) {
        // Writes "CODE" to the same private "SCORE" file that getPromoteCode reads. apply() saves
        // asynchronously, so the call returns before the disk write finishes.
        scorePreferences = getSharedPreferences("SCORE", 0);
        SharedPreferences.Editor editor = scorePreferences.edit();
        editor.putInt("CODE", code);
        editor.apply();
    }

    /**
     * Updates the advertisement visibility based on whether the user has purchased the full version.
     * If so, hides the advertisement elements.
     * Otherwise, ensures that the advertisement elements are visible.
     */
    public void updateOnBuyAndPass() {
        // Only the buy choice is checked here. The play pass case is handled in setUpHome,
        // onResume and onBackPressed, which hide the no-ad button and the ad strip.
        if (SharedPreference.getBuyChoise(this) > 0) {
            binding.btnNoAd.setVisibility(View.GONE);
            binding.recyclerViewAd.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
            binding.tvAd.setVisibility(View.GONE);
        } else {
            binding.btnNoAd.setVisibility(View.VISIBLE);
            binding.recyclerViewAd.setVisibility(View.VISIBLE);
            binding.lineView.setVisibility(View.VISIBLE);
            binding.tvAd.setVisibility(View.VISIBLE);
        }
    }

}
