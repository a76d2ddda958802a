/*
 * Decides, after each completed activity, whether to open the in-app purchase screen or a rate-us
 * dialog, and shows at most one of them per process run. incrementActivityCompletion raises two
 * persisted counters and the in-memory session count. maybeShowRateDialog then checks that the
 * count advanced, tries shouldShowIap first, and otherwise tries shouldShowRate before building
 * the dialog in showDialog. onIapDismissed stores the dismissal count and time that drive the
 * purchase-screen cooldowns. The static fields reset when the process restarts, while
 * SharedPreference values persist across runs.
 */
package com.mimelix.coloring.games.preschool;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mimelix.coloring.games.preschool.tools.DisplayManager;
import com.mimelix.coloring.games.preschool.tools.RedirectManager;

public class RateUsManager {

    private static final String TAG = "RateUsManager";
    /**
     * The rate dialog needs this many completions since the persisted rate counter was last reset,
     * which maybeShowRateDialog does each time it shows the dialog.
     */
    private static final int RATE_EVERY_N_ACTIVITIES = 2;
    /**
     * Created on the first showDialog call and reused by every later dialog's click sounds.
     */
    private static MyMediaPlayer myMediaPlayer;
    /**
     * Set to true on the IapActivity intent only when maybeShowRateDialog opens it automatically.
     */
    public static final String EXTRA_FROM_AUTO_PROMPT = "from_auto_prompt";

    /**
     * The first purchase screen needs this many completions in total across all runs, counted by
     * the persisted total.
     */
    private static final int IAP_FIRST_AFTER_N_ACTIVITIES = 3;
    private static final int IAP_SESSION_ACTIVITIES_AFTER_DISMISS = 2;
    /**
     * 3,600,000 ms; the cooldown table and the elapsed-hours log both use it.
     */
    private static final long HOUR_MS = 60L * 60L * 1000L;
    // Cooldown (ms since last dismissal) for dismissal #1, #2 and #3 onwards.
    private static final long[] IAP_COOLDOWNS_MS = {24 * HOUR_MS, 72 * HOUR_MS, 168 * HOUR_MS};

    // Number of activities completed in the current app run; used to gate IAP re-displays.
    private static int sessionCompletions = 0;
    // The sessionCompletions value most recently evaluated by maybeShowRateDialog, so the
    // same completion count is never evaluated twice.
    private static int lastEvaluatedSessionCompletions = 0;

    // At most one prompt (IAP or rate) per process lifetime.
    private static boolean sessionPromptShown = false;

    private RateUsManager() {}

    /**
     * Plays the pop_in_low animation on the tapped view; all three dialog buttons call it before
     * dismissing.
     */
    private static void animateClick(View v) {
        v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.pop_in_low));
    }

    /**
     * Fills only the first star and stores 1 as the chosen rating, the same as tapping star1 in
     * the dialog.
     */
    public static void setOneStar(int[] increment, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5, View view) {
        setStars(increment, 1, star1, star2, star3, star4, star5);
    }

    /**
     * Must run before maybeShowRateDialog for each completion, otherwise sessionCompletions has
     * not advanced and the evaluation returns at once.
     */
    public static void incrementActivityCompletion(Activity activity) {
        int count = SharedPreference.getActivityCompletionCount(activity) + 1;
        SharedPreference.saveActivityCompletionCount(activity, count);
        int total = SharedPreference.getTotalCompletionCount(activity) + 1;
        SharedPreference.saveTotalCompletionCount(activity, total);
        sessionCompletions++;
        Log.d(TAG, "incrementActivityCompletion: rateCount=" + count + " total=" + total + " session=" + sessionCompletions);
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; if none is installed, a
     * toast appears instead.
     */
    private static void sendFeedbackEmail(Activity activity) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"support@studio.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                "Feedback - " + activity.getString(R.string.app_name));
        try {
            activity.startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.noemailappfound, Toast.LENGTH_SHORT).show();
        }
    }

    public static void maybeShowRateDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) return;

        // Only re-evaluate when sessionCompletions actually advanced.
        if (sessionCompletions <= lastEvaluatedSessionCompletions) {
            return;
        }
        // Stored before the prompt checks so that a count which was rejected is not evaluated
        // again.
        lastEvaluatedSessionCompletions = sessionCompletions;

        // Only ever surface one prompt per process lifetime.
        if (sessionPromptShown) {
            Log.d(TAG, "maybeShowRateDialog: a prompt was already shown this session, skipping");
            return;
        }

        // The purchase screen takes priority; when it qualifies, the rate dialog is not considered
        // on this completion.
        if (shouldShowIap(activity)) {
            sessionPromptShown = true;
            Log.d(TAG, "maybeShowRateDialog: opening IapActivity");
            activity.startActivity(new Intent(activity, IapActivity.class)
                    .putExtra(EXTRA_FROM_AUTO_PROMPT, true));
            return;
        }
        if (shouldShowRate(activity)) {
            sessionPromptShown = true;
            // Resetting the counter when the dialog is shown means two more completions are needed
            // before the rate check can pass again, whatever button the user taps.
            SharedPreference.saveActivityCompletionCount(activity, 0);
            showDialog(activity);
        }
    }

    /**
     * Raises the persisted dismissal count and stamps the current time; shouldShowIap uses both to
     * pick and measure the cooldown.
     */
    public static void onIapDismissed(Activity activity) {
        int count = SharedPreference.getIapDismissCount(activity) + 1;
        SharedPreference.saveIapDismissal(activity, count, System.currentTimeMillis());
        Log.d(TAG, "onIapDismissed: dismissCount=" + count);
    }

    /**
     * The rating lives in a one-element array so the star click lambdas can update it. Stars with
     * index below value are filled; for value 3, indexes 0 to 2 are filled and 3 to 4 are empty.
     */
    private static void setStars(int[] increment, int value, ImageView... stars) {
        increment[0] = value;
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < value ? R.drawable.filled_star : R.drawable.unfilledstart);
        }
    }

    /**
     * On first display, requires {@link #IAP_FIRST_AFTER_N_ACTIVITIES} total completions
     * across runs. On re-displays, requires the cooldown for the current dismissal count
     * to have elapsed AND at least {@link #IAP_SESSION_ACTIVITIES_AFTER_DISMISS} activities
     * completed in the current session. Never shown once a purchase was made.
     */
    private static boolean shouldShowIap(Activity activity) {
        // Any positive stored purchase choice suppresses the purchase screen for good.
        if (SharedPreference.getBuyChoise(activity) > 0) return false;

        int count = SharedPreference.getIapDismissCount(activity);
        if (count == 0) {
            return SharedPreference.getTotalCompletionCount(activity) >= IAP_FIRST_AFTER_N_ACTIVITIES;
        }
        // The dismissal count chooses the cooldown, capped at the last entry. Count 1 gives index
        // 0 (24 h), count 2 gives 72 h, and count 5 gives min(5,3)-1 = 2 (168 h).
        long cooldown = IAP_COOLDOWNS_MS[Math.min(count, IAP_COOLDOWNS_MS.length) - 1];
        long elapsed = System.currentTimeMillis() - SharedPreference.getIapLastDismissTime(activity);
        Log.d(TAG, "shouldShowIap: dismissCount=" + count
                + " elapsedH=" + (elapsed / HOUR_MS)
                + " session=" + sessionCompletions);
        return elapsed >= cooldown && sessionCompletions >= IAP_SESSION_ACTIVITIES_AFTER_DISMISS;
    }

    /**
     * The dialog is blocked if it was submitted before or if the MainActivity preference holds a
     * positive value. The second check is skipped when that static reference is null.
     */
    private static boolean shouldShowRate(Activity activity) {
        if (SharedPreference.getRateDialogCompleted(activity)) {
            Log.d(TAG, "shouldShowRate: already rated, skipping");
            return false;
        }
        SharedPreference sp = MainActivity.sharedPreference_never;
        if (sp != null && sp.getValue(activity) > 0) {
            Log.d(TAG, "shouldShowRate: already rated, skipping");
            return false;
        }
        int count = SharedPreference.getActivityCompletionCount(activity);
        Log.d(TAG, "shouldShowRate: count=" + count);
        return count >= RATE_EVERY_N_ACTIVITIES;
    }

    private static void showDialog(Activity activity) {
        Log.d(TAG, "showDialog: showing rate-us dialog");

        if (myMediaPlayer == null) {
            myMediaPlayer = new MyMediaPlayer(activity);
        }
        // The dialog is 93% of the screen width, with height at width/0.72. A 1000 px screen gives
        // 930 × 1292 (930/0.72 = 1291.67, rounded).
        int width = Math.round(DisplayManager.getScreenWidth(activity) * .93f);
        int height = Math.round(width / 0.72f);
        FrameLayout.LayoutParams dialog_layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog_layout.height = height;
        dialog_layout.width = width;
        dialog_layout.gravity = Gravity.CENTER;

        int currentApiVersion = Build.VERSION.SDK_INT;
        try
        {
            final Dialog dialog = new Dialog(activity, R.style.AlertDialogCustom);
            // The window stays non-focusable until the immersive settings below are applied, and
            // the flag is cleared at the end so the dialog can then take focus.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.setContentView(R.layout.dialog_rate);

            ConstraintLayout greenPanel = dialog.findViewById(R.id.bg_rate);
            greenPanel.setLayoutParams(dialog_layout);

            Button yes = dialog.findViewById(R.id.yes);
            TextView rate_msg = dialog.findViewById(R.id.rate_msg);
            TextView feedback = dialog.findViewById(R.id.feedback);
            ImageView star1 = dialog.findViewById(R.id.star1);
            ImageView star2 = dialog.findViewById(R.id.star2);
            ImageView star3 = dialog.findViewById(R.id.star3);
            ImageView star4 = dialog.findViewById(R.id.star4);
            ImageView star5 = dialog.findViewById(R.id.star5);
            ImageView img_close = dialog.findViewById(R.id.btn_close);

            // The rating defaults to 5, so submitting without tapping a star counts as five stars
            // and leads to the store redirect.
            final int[] increment = {5};

            star1.setOnClickListener(v -> setStars(increment, 1, star1, star2, star3, star4, star5));
            star2.setOnClickListener(v -> setStars(increment, 2, star1, star2, star3, star4, star5));
            star3.setOnClickListener(v -> setStars(increment, 3, star1, star2, star3, star4, star5));
            star4.setOnClickListener(v -> setStars(increment, 4, star1, star2, star3, star4, star5));
            star5.setOnClickListener(v -> setStars(increment, 5, star1, star2, star3, star4, star5));

            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/english.ttf");
            rate_msg.setTypeface(tf);
            yes.setTypeface(tf);
            feedback.setTypeface(tf);
            yes.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoomin_zoomout_coloringbook));
            yes.setOnClickListener(v -> {
                animateClick(v);
                if (myMediaPlayer != null) myMediaPlayer.playSound(R.raw.click);
                dialog.dismiss();
                Log.d(TAG, "showDialog: submitted with stars=" + increment[0]);
                // Submission marks the dialog completed whatever the rating, so shouldShowRate
                // returns false from then on.
                SharedPreference.saveRateDialogCompleted(activity, true);
                // Only ratings of 4 or 5 open the rating page; lower ratings just close the
                // dialog.
                if (increment[0] == 5 || increment[0] == 4) {
                    RedirectManager.rateUs(activity);
                }
            });
            img_close.setOnClickListener(v -> {
                animateClick(v);
                if (myMediaPlayer != null) myMediaPlayer.playSound(R.raw.click);
                dialog.dismiss();
                // Closing does not mark the dialog completed, so it can qualify again in a later
                // run once the rate counter reaches two again.
                Log.d(TAG, "showDialog: dismissed - will ask again after 2 more completed activities");
            });
            // Feedback also leaves the dialog uncompleted and opens the email composer after
            // dismissal.
            feedback.setOnClickListener(v -> {
                animateClick(v);
                if (myMediaPlayer != null) myMediaPlayer.playSound(R.raw.click);
                dialog.dismiss();
                sendFeedbackEmail(activity);
            });

            dialog.show();
            // API 30 and above hide the system bars through WindowInsetsController; older versions
            // use the immersive-sticky system UI flags.
            if (currentApiVersion >= Build.VERSION_CODES.R) {
                dialog.getWindow().setDecorFitsSystemWindows(false);
                final WindowInsetsController controller = dialog.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        }catch (Exception e) {
            // Any failure while building or showing the dialog is only printed. sessionPromptShown
            // and the reset rate counter have already been set by then.
            e.printStackTrace();
        }
    }
}
