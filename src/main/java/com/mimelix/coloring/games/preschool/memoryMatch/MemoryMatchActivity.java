package com.mimelix.coloring.games.preschool.memoryMatch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Classic Concentration memory match. 3x4 grid (Easy) or 4x5 grid (Hard) of random
 * images; tap two to reveal them — a match pops away, a miss flips back. Match all
 * pairs, confetti plays, then a fresh round starts. Plays a pop sound on each
 * flip and a celebration sound/speech on completion.
 */
public class MemoryMatchActivity extends Activity {

    private static final String PREF_NAME = "memory_match";
    private static final String PREF_HARD = "is_hard";

    // Easy 3x4 (6 pairs), Hard 4x5 (10 pairs).
    private static final int EASY_COLS = 3;
    private static final int EASY_ROWS = 4;
    private static final int HARD_COLS = 4;
    private static final int HARD_ROWS = 5;

    // 30 card faces (item_1 .. item_30) — Concentration pulls from these.
    private static final int[] CARD_FACES = {
            R.drawable.item_1, R.drawable.item_2, R.drawable.item_3,
            R.drawable.item_4, R.drawable.item_5, R.drawable.item_6,
            R.drawable.item_7, R.drawable.item_8, R.drawable.item_9,
            R.drawable.item_10, R.drawable.item_11, R.drawable.item_12,
            R.drawable.item_13, R.drawable.item_14, R.drawable.item_15,
            R.drawable.item_16, R.drawable.item_17, R.drawable.item_18,
            R.drawable.item_19, R.drawable.item_20, R.drawable.item_21,
            R.drawable.item_22, R.drawable.item_23, R.drawable.item_24,
            R.drawable.item_25, R.drawable.item_26, R.drawable.item_27,
            R.drawable.item_28, R.drawable.item_29, R.drawable.item_30
    };

    // Face-down card backs — a random one is picked for each round.
    private static final int[] CARD_BACKS = {
            R.drawable.card_1, R.drawable.card_2, R.drawable.card_3,
            R.drawable.card_4, R.drawable.card_5
    };

    private static final long FLIP_HALF_DURATION = 150L; // ms for one half flip
    private static final long CHECK_DELAY = 700L;        // hold both open before judging
    private static final long CELEBRATION_DELAY = 400L;  // small beat after last match

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    FrameLayout topAdContainer;
    BannerAd bannerAd;
    ImageView backButton;
    TextView modeButton;
    FrameLayout boardContainer;
    LottieAnimationView confettiView;

    MyMediaPlayer mediaPlayer;

    private boolean isHard;

    // Card image resource id shown on the back (face-down) of every card.
    private int backImage;

    // Per-card state. cardViews/cardFaces/faceUp/matched are index-aligned.
    private ImageView[] cardViews;
    private int[] cardFaces;
    private boolean[] faceUp;
    private boolean[] matched;

    private int firstIndex = -1;
    private int secondIndex = -1;
    private boolean busy;          // true while a revealed pair is being checked
    private int pairsFound;
    private int totalPairs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_match);

        Interstitial.createAd(this, new Interstitial.AdListener() {
            @Override
            public void OnClose() {
            }

            @Override
            public void OnFailed() {
            }

            @Override
            public void OnLoad() {
            }
        }, MyConstant.ISGG);

        mediaPlayer = new MyMediaPlayer(this);
        // The chosen difficulty is kept across launches. It defaults to Easy.
        isHard = getSharedPreferences(PREF_NAME, MODE_PRIVATE)
                .getBoolean(PREF_HARD, false);

        initIds();

        bannerAd = new BannerAd(this);
        MobileAds.initialize(this);
        setAd();

        // Lay out the board once the container has a real size.
        boardContainer.post(this::newGame);
    }

    private void initIds() {
        backButton = (ImageView) findViewById(R.id.back);
        modeButton = (TextView) findViewById(R.id.mode);
        boardContainer = (FrameLayout) findViewById(R.id.boardContainer);
        confettiView = (LottieAnimationView) findViewById(R.id.confetti);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClicked(v);
                onBackPressed();
            }
        });

        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClicked(v);
                mediaPlayer.playClickSound();
                // Switching difficulty saves the new mode and throws away the round in progress.
                isHard = !isHard;
                getSharedPreferences(PREF_NAME, MODE_PRIVATE).edit()
                        .putBoolean(PREF_HARD, isHard).apply();
                newGame();
            }
        });

        updateModeButton();
    }

    // Builds a fresh round: new pairs and a new card back.
    private void newGame() {
        // Drops any pending checkPair or playCelebration from the previous round. Otherwise they
        // would run against the new arrays built below, with old indices.
        handler.removeCallbacksAndMessages(null);
        // Removes the confetti end listener first, so a celebration still playing cannot start yet
        // another round when it finishes.
        stopConfetti();
        updateModeButton();

        int cols = isHard ? HARD_COLS : EASY_COLS;
        int rows = isHard ? HARD_ROWS : EASY_ROWS;
        int cardCount = cols * rows;
        // Both grid sizes have an even card count: 12 cards make 6 pairs and 20 cards make 10.
        // CARD_FACES must hold at least totalPairs entries, or pool.get(i) below throws.
        totalPairs = cardCount / 2;

        // One back image for this round: applies to every card.
        backImage = CARD_BACKS[random.nextInt(CARD_BACKS.length)];

        // Shuffle all card faces; the first ones are used for this round.
        List<Integer> pool = new ArrayList<>();
        for (int id : CARD_FACES) pool.add(id);
        Collections.shuffle(pool);

        // Build the pair deck: each chosen face appears exactly twice.
        List<Integer> deck = new ArrayList<>();
        for (int i = 0; i < totalPairs; i++) {
            deck.add(pool.get(i));
            deck.add(pool.get(i));
        }
        Collections.shuffle(deck);

        cardViews = new ImageView[cardCount];
        cardFaces = new int[cardCount];
        faceUp = new boolean[cardCount];
        matched = new boolean[cardCount];
        firstIndex = -1;
        secondIndex = -1;
        pairsFound = 0;
        // Also clears the busy flag left set by the last match, which keeps the board locked
        // through the celebration.
        busy = false;

        buildBoard(cols, rows, deck);
    }

    // Lays the cards out into a centered grid inside the container, with a gap around
    // every card so they never sit flush.
    private void buildBoard(final int cols, final int rows, final List<Integer> deck) {
        boardContainer.removeAllViews();

        int containerW = boardContainer.getWidth() - boardContainer.getPaddingLeft()
                - boardContainer.getPaddingRight();
        int containerH = boardContainer.getHeight() - boardContainer.getPaddingTop()
                - boardContainer.getPaddingBottom();

        // Largest square cell that fits both the width and the height.
        int cell = Math.min(containerW / cols, containerH / rows);
        // Margin on every side of a card: 1/20 of the cell.
        int sideGap = cell / 20;
        int cardSize = cell - (sideGap * 2);
        // Padding around the image inside a card: 1/10 of the card size.
        int imagePad = cardSize / 10;

        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(cols);
        grid.setRowCount(rows);

        for (int i = 0; i < deck.size(); i++) {
            cardFaces[i] = deck.get(i);

            final int index = i;
            ImageView card = new ImageView(this);
            card.setBackgroundResource(backImage);
            card.setScaleType(ImageView.ScaleType.FIT_CENTER);
            card.setPadding(imagePad, imagePad, imagePad, imagePad);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCardClicked(index);
                }
            });

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cardSize;
            lp.height = cardSize;
            lp.setMargins(sideGap, sideGap, sideGap, sideGap);
            grid.addView(card, lp);
            cardViews[i] = card;
        }

        FrameLayout.LayoutParams glp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        boardContainer.addView(grid, glp);
    }

    private void onCardClicked(int index) {
        // Ignores taps while a pair is being judged or the round is ending, and taps on cards
        // already open or solved. This also stops the same card from being picked as both halves
        // of a pair.
        if (busy || faceUp[index] || matched[index]) return;

        mediaPlayer.playSound(R.raw.pop);
        faceUp[index] = true;
        flipCard(cardViews[index], true, null);

        // The first open card waits here. The second one locks the board and schedules the check.
        if (firstIndex == -1) {
            firstIndex = index;
        } else {
            secondIndex = index;
            busy = true;
            // The delay starts at the second tap. A full flip takes 2 x 150 = 300 ms, so both
            // faces stay fully shown for about 400 ms before judging.
            handler.postDelayed(this::checkPair, CHECK_DELAY);
        }
    }

    private void checkPair() {
        int a = firstIndex;
        int b = secondIndex;
        // Reset before judging, so the next pair starts clean whatever the outcome.
        firstIndex = -1;
        secondIndex = -1;

        if (cardFaces[a] == cardFaces[b]) {
            // Match: mark solved and pop both cards away.
            matched[a] = true;
            matched[b] = true;
            pairsFound++;
            mediaPlayer.playSound(R.raw.bubble_pop);
            popCard(cardViews[a]);
            popCard(cardViews[b]);

            // On the last pair busy stays true, so no card responds until newGame runs.
            if (pairsFound == totalPairs) {
                onGameComplete();
            } else {
                // After a match the board unlocks at once, without waiting for the pop animation.
                busy = false;
            }
        } else {
            // Miss: flip both back face-down.
            faceUp[a] = false;
            faceUp[b] = false;
            flipCard(cardViews[a], false, null);
            // Only the second flip carries the unlock. Both flips start together and run for the
            // same duration, so they finish at about the same time.
            flipCard(cardViews[b], false, new Runnable() {
                @Override
                public void run() {
                    busy = false;
                }
            });
        }
    }

    // When the last pair is found, celebrate with confetti + clap and
    // start a new round with fresh cards.
    private void onGameComplete() {
        // The pop animation takes 150 + 250 = 400 ms, so the celebration starts as the last cards
        // vanish.
        handler.postDelayed(this::playCelebration, CELEBRATION_DELAY);
    }

    private void playCelebration() {
        mediaPlayer.playSound(R.raw.clap);
        mediaPlayer.speakApplause();
        confettiView.setVisibility(View.VISIBLE);
        confettiView.setAnimation("confetti.json");
        // Clears earlier listeners so each confetti run starts exactly one new round.
        confettiView.removeAllAnimatorListeners();
        confettiView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                confettiView.setVisibility(View.GONE);
                newGame();
            }
        });
        confettiView.playAnimation();
    }

    // Simulates a 3D card flip by squashing the card's width to 0, swapping the
    // face at the midpoint, and expanding back. onEnd runs after the flip settles.
    private void flipCard(final ImageView card, final boolean showFace, final Runnable onEnd) {
        // Looked up by identity in the current cardViews. It returns -1 if the card is not in this
        // round's board.
        final int index = indexOf(card);
        final int face = showFace ? cardFaces[index] : 0;
        ObjectAnimator closeX = ObjectAnimator.ofFloat(card, View.SCALE_X, 1f, 0f);
        closeX.setDuration(FLIP_HALF_DURATION);
        closeX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Mid-flip: swap the face while the card is edge-on.
                if (showFace) {
                    card.setBackgroundResource(R.drawable.memory_card_front_bg);
                    card.setImageResource(face);
                } else {
                    card.setBackgroundResource(backImage);
                    card.setImageDrawable(null);
                }
                ObjectAnimator openX = ObjectAnimator.ofFloat(card, View.SCALE_X, 0f, 1f);
                openX.setDuration(FLIP_HALF_DURATION);
                if (onEnd != null) {
                    openX.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            onEnd.run();
                        }
                    });
                }
                openX.start();
            }
        });
        closeX.start();
    }

    // Pops a matched card away: grow slightly, shrink to nothing, then hide it.
    private void popCard(final ImageView card) {
        // Stops further taps on a solved card while it animates away.
        card.setClickable(false);
        card.animate().scaleX(1.15f).scaleY(1.15f).setDuration(FLIP_HALF_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        card.animate().scaleX(0f).scaleY(0f).alpha(0f)
                                .setDuration(250L)
                                .withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // INVISIBLE rather than GONE keeps the card's grid cell,
                                        // so the other cards do not shift. Scale and alpha are
                                        // never restored, because each round builds new views.
                                        card.setVisibility(View.INVISIBLE);
                                    }
                                }).start();
                    }
                }).start();
    }

    private int indexOf(ImageView card) {
        for (int i = 0; i < cardViews.length; i++) {
            if (cardViews[i] == card) return i;
        }
        return -1;
    }

    private void stopConfetti() {
        confettiView.removeAllAnimatorListeners();
        confettiView.cancelAnimation();
        confettiView.setVisibility(View.GONE);
    }

    private void updateModeButton() {
        if (isHard) {
            modeButton.setText(R.string.hard);
            modeButton.setBackgroundResource(R.drawable.pixel_hard);
        } else {
            modeButton.setText(R.string.easy);
            modeButton.setBackgroundResource(R.drawable.pixel_easy);
        }
    }

    private void animateClicked(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_in_low));
    }

    @Override
    public void onBackPressed() {
        mediaPlayer.playClickSound();
        overridePendingTransition(0, 0);
        System.gc();
        finish();
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }

    @Override
    protected void onDestroy() {
        // Stops delayed checks and celebrations from running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        stopConfetti();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinishing()) {
            // Stops playback when leaving the screen. It is skipped while finishing, so the click
            // sound from onBackPressed can still play.
            mediaPlayer.StopMp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
    }

    public void setAd() {
        topAdContainer = (FrameLayout) findViewById(R.id.adViewTop);
        // A purchase choice above zero hides the top banner. Otherwise a banner is loaded into it.
        if (SharedPreference.getBuyChoise(this) > 0) {
            topAdContainer.setVisibility(View.GONE);
        } else {
            bannerAd.SetAD(topAdContainer, MyConstant.ISGG);
        }
    }
}
