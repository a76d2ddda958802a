/*
 * Shows a one-shot Lottie splash animation and then opens MainActivity. onCreate builds the media
 * player and preference store, then initIds binds the views and queues analytics identity work on
 * the main looper, and startAnim plays the animation. Identity work reuses a stored anonymous UID
 * as the analytics user property, or signs in anonymously with Firebase and stores the new UID.
 * Navigation happens only when the animation ends, or at once if setting the animation up throws.
 */
package com.mimelix.coloring.games.preschool;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class SplashScreenActivity extends AppCompatActivity {

    TextView versionText;
    LottieAnimationView lottieView;
    ImageView logoView;
    public boolean isAdLoaded = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseAuth mAuth;
    public boolean isAnimCompleted;
    MyMediaPlayer mediaPlayer;
    Handler handler;

    SharedPreference preference;

    private void initIds() {

        try {

            lottieView = findViewById(R.id.lottieView);
            logoView = findViewById(R.id.logo);

            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/english.ttf");

            versionText = findViewById(R.id.version);
            versionText.setTypeface(typeface);
            // The version label is a fixed string, not read from the installed package.
            versionText.setText("v 9.8");

            // A post made during onCreate runs only after onCreate returns, so the analytics and
            // sign-in work does not delay the start of the animation.
            handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(SplashScreenActivity.this);
                    // The stored UID is reused only when it is non-empty; otherwise a new
                    // anonymous sign-in runs.
                    if (!preference.getAnoUID(SplashScreenActivity.this).equals("") && !preference.getAnoUID(SplashScreenActivity.this).isEmpty()) {
                        mFirebaseAnalytics.setUserProperty("looker_identifier", preference.getAnoUID(SplashScreenActivity.this));
                    } else {

                        mAuth = FirebaseAuth.getInstance();
                        mAuth.signInAnonymously()
                                .addOnCompleteListener(SplashScreenActivity.this, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {

                                            Log.d("TAGTM", "signInAnonymously:success");
                                            FirebaseUser user = mAuth.getCurrentUser();
                                            if (user != null) {
                                                String userId = user.getUid();

                                                mFirebaseAnalytics.setUserProperty("looker_identifier", userId);
                                                preference.saveAnoUID(SplashScreenActivity.this, userId);

                                                Log.d("TAGTM2", "User ID : " + userId);
                                            }
                                        } else {

                                            // A failed sign-in saves nothing, so the next launch
                                            // finds no UID and tries again.
                                            Log.w("TAGTM3", "signInAnonymously:failure", task.getException());
                                        }
                                    }
                                });
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAnim() {
        try {

            lottieView.setAnimation("splash_screen.json");
            // A repeat count of zero plays the animation once, so onAnimationEnd fires once and
            // starts MainActivity a single time.
            lottieView.setRepeatCount(0);
            lottieView.playAnimation();
            // Clearing the listeners first keeps exactly one listener attached, so the sound and
            // navigation cannot run twice.
            lottieView.removeAllAnimatorListeners();

            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    mediaPlayer.playSound(R.raw.splash_screen);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isAnimCompleted = true;

                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // Passing zero for both animations switches off the activity transition, so
                    // MainActivity replaces the splash without a visible change.
                    overridePendingTransition(0, 0);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } catch (Exception e) {
            // If the animation cannot be set up, the app goes straight to MainActivity so the
            // splash screen never blocks startup.
            startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        mediaPlayer = new MyMediaPlayer(this);


        // The store must exist before initIds, because the queued analytics task reads it.
        if (preference == null) {
            preference = new SharedPreference("pref_name", "pref_key");
        }


        initIds();

        startAnim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on the first create, so it applies again when the
        // screen comes back to the foreground.
        RemoveBackButton.hideBackButtonBar(this);
    }
}
