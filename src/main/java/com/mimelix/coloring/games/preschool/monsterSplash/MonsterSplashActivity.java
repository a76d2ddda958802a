/*
 * Hosts the splash game screen. onCreate requests an interstitial, creates the media player, wires
 * the back button and game listener, then sets up the banner. Game events from the view are turned
 * into sounds. Leaving goes through onBackPressed, which finishes the activity and then asks for
 * an interstitial, and onPause pauses the game view.
 */
package com.mimelix.coloring.games.preschool.monsterSplash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class MonsterSplashActivity extends Activity {
    MonsterSplashView splashView;
    ImageView backButton;

    BannerAd bannerAd;
    FrameLayout topAdContainer;
    MyMediaPlayer mediaPlayer;

    private void initIds() {
        backButton = findViewById(R.id.back);
        splashView = findViewById(R.id.splashView);
        // Places the game view's surface above the window, so it draws over the other views in the
        // layout.
        splashView.setZOrderOnTop(true);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateClicked(view);
                mediaPlayer.playClickSound();
                onBackPressed();
            }
        });

        // One generator is shared by the game listener for every kill.
        final Random r = new Random();


        splashView.addOnGameChangeListener(new MonsterSplashView.OnGameChangeListener() {
            @Override
            public void eraser() {
                mediaPlayer.playSound(R.raw.eraser);
            }

            @Override
            public void onKill() {
                // Each kill picks splat2 or splat3 with even odds.
                if (r.nextBoolean()) {
                    mediaPlayer.playSound(R.raw.splat2);
                } else {
                    mediaPlayer.playSound(R.raw.splat3);
                }
            }

            @Override
            public void onSpongeSelect() {
                playMonsterSound();
            }
        });
    }

    private void playMonsterSound() {
        Random r = new Random();
        // nextInt(5) yields 0 to 4, so each of m1 to m5 has a one-in-five chance.
        int i = r.nextInt(5);
        switch (i) {
            case 0:
                mediaPlayer.playSound(R.raw.m1);
                break;
            case 1:
                mediaPlayer.playSound(R.raw.m2);
                break;
            case 2:
                mediaPlayer.playSound(R.raw.m3);
                break;
            case 3:
                mediaPlayer.playSound(R.raw.m4);
                break;
            case 4:
                mediaPlayer.playSound(R.raw.m5);
                break;
            case 5:
                mediaPlayer.playSound(R.raw.m6);
                break;
            case 6:
                mediaPlayer.playSound(R.raw.m7);
                break;
            case 7:
                mediaPlayer.playSound(R.raw.m8);
                break;
            case 8:
                mediaPlayer.playSound(R.raw.m9);
                break;

        }
    }

    private void animateClicked(View v) {

        Animation ray = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(ray);
    }

    @Override
    public void onBackPressed() {
        // Passing 0, 0 drops the exit animation. The interstitial is requested after finish, using
        // this activity as its context.
        overridePendingTransition(0, 0);
        System.gc();
        finish();
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monster_splash);
        Interstitial.createAd(this, new Interstitial.AdListener() {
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
        // The player is created before initIds, whose listeners read mediaPlayer when they fire.
        mediaPlayer = new MyMediaPlayer(this);

        initIds();
        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
        setAd();

    }

    @Override
    protected void onPause() {
        super.onPause();
        splashView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation.
        RemoveBackButton.hideBackButtonBar(this);

    }

    public void setAd() {
        topAdContainer = findViewById(R.id.adViewTop);
        // A stored purchase count above zero hides the top banner; otherwise a banner is loaded
        // into the container.
        if (SharedPreference.getBuyChoise(this) > 0)
            topAdContainer.setVisibility(View.GONE);
        else
            bannerAd.SetAD(topAdContainer, MyConstant.ISGG);
    }


}
