/*
 * Runs one popping round in a BubbleView that startGame builds and puts into balloonContainer,
 * then starts a new round each time the view reports that the last item is gone. onCreate works in
 * a fixed order: it inflates the binding, requests an interstitial, creates the media player,
 * wires the back button, starts the game, then sets up the banner. The back button and onPause
 * both stop the view's loop through bubbleView.pause, so startGame must already have run. The
 * completion listener runs on the game loop, and it posts its sounds to the UI thread. The top
 * banner is hidden once a purchase is recorded.
 */
package com.mimelix.coloring.games.preschool;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.animateView.BubbleView;
import com.mimelix.coloring.games.preschool.databinding.ActivityBalloonNRocketBinding;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

/**
 * Popping game: balloons (MyConstant.COlORING_BOOK_ID 100) or fireworks stars (101) rise in a
 * BubbleView that balloonContainer hosts; a tap pops one with the pop sound. When all are gone,
 * the clap and a spoken applause play and a new round rises.
 */
public class Balloon_n_RocketActivity extends Activity {

    ActivityBalloonNRocketBinding binding;
    BubbleView bubbleView;
    /**
     * Shared by the back button and the completion listener, so it is created before startGame
     * wires that listener.
     */
    MyMediaPlayer mediaPlayer;
    BannerAd bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBalloonNRocketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The interstitial is requested up front, and onBackPressed later calls showInterstitial
        // with the same MyConstant.ISGG flag. The callbacks are empty, so a load, a close or a
        // failure leaves this screen unchanged.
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
        mediaPlayer = new MyMediaPlayer(this);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation and click sound come first, then onBackPressed runs the same
                // shutdown as the system back key.
                v.startAnimation(AnimationUtils.loadAnimation(Balloon_n_RocketActivity.this, R.anim.pop_in_low));
                mediaPlayer.playClickSound();
                onBackPressed();
            }
        });

        // This must come before any onPause or back press, because both call bubbleView.pause and
        // bubbleView is only assigned in startGame.
        startGame();

        bannerAd = new BannerAd(this);
        // The ads SDK is initialized before setAd asks BannerAd to fill the banner.
        MobileAds.initialize(this);
        setAd();
    }

    private void startGame() {
        // A fresh view is built on each call. removeAllViews below drops any earlier one, so the
        // container never holds two games.
        bubbleView = new BubbleView(getApplicationContext(), null);
        bubbleView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The view's own bitmaps are the balloons; the rockets burst as fireworks stars.
        if (MyConstant.COlORING_BOOK_ID == 101) {
            bubbleView.setBmpBubble(BitmapFactory.decodeResource(getResources(), R.drawable.star_pop_col));
            bubbleView.setBmpShadow(BitmapFactory.decodeResource(getResources(), R.drawable.star_pop_shadow));
        }
        binding.balloonContainer.removeAllViews();
        binding.balloonContainer.addView(bubbleView);
        // setZOrderOnTop places the view's surface above the window, so the rising items draw over
        // the rest of the layout.
        bubbleView.setZOrderOnTop(true);
        bubbleView.addOnStatusUpdateListener(new BubbleView.OnStatusUpdateListener() {
            @Override
            public void onComplete() {
                // Called on the game loop once the last one is gone; the next update spawns again,
                // and the reset count lets a full round rise.
                bubbleView.resetVal();
                // The clap and the spoken applause go through the UI thread, so the media player
                // is never touched from the loop's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaPlayer.playSound(R.raw.clap);
                        mediaPlayer.speakApplause();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The loop is stopped before finish so it does not keep drawing while the activity closes.
        // The interstitial is shown after finish is called.
        bubbleView.pause();
        // Zero animations make the screen close without a transition.
        overridePendingTransition(0, 0);
        finish();
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bubbleView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume because the system bars can come back while the activity is in
        // the background.
        RemoveBackButton.hideBackButtonBar(this);
    }

    public void setAd() {
        // A stored value above 0 counts as bought. In that case adViewTop is removed from the
        // layout with GONE, not just hidden, and no banner is ever requested.
        if (SharedPreference.getBuyChoise(this) > 0) {
            binding.adViewTop.setVisibility(View.GONE);
        } else {
            bannerAd.SetAD(binding.adViewTop, MyConstant.ISGG);
        }
    }
}
