package com.mimelix.coloring.games.preschool.jigsaw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.mimelix.coloring.games.preschool.MediaPlayerSoundAndMusic;
import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.SharedPreference;
import com.mimelix.coloring.games.preschool.ads.BannerAd;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Hosts one jigsaw round. The board view shows the cropped picture as a faint backdrop, and pieces
 * are dragged on a layer above it. The activity finishes when the confetti animation ends.
 */
public class JigsawPuzzleActivity extends Activity implements View.OnClickListener {

    public static final String EXTRA_IMAGE_PATH = "jigsaw_image_path";
    /** Piece count for the chosen difficulty: 9 (3x3), 12 (4x3) or 16 (4x4). */
    public static final String EXTRA_PIECE_COUNT = "jigsaw_piece_count";

    /**
     * Backdrop alpha out of 255 while the hint is on. The hint toggle switches between this value
     * and 0.
     */
    private static final int HINT_ALPHA = 70;
    /** Snap within 30% of one puzzle cell. */
    private static final float SNAP_RATIO = 0.3f;
    private static final String TAG = "JigsawPuzzleActivity";

    ImageView backButton, hintButton, boardView;
    FrameLayout piecesLayer, adViewTop;
    LottieAnimationView confettiView;
    MyMediaPlayer soundPlayer;
    private MediaPlayerSoundAndMusic mediaPlayerSoundAndMusic;
    BannerAd BANNERAD;

    private final ArrayList<PuzzlePiece> pieces = new ArrayList<>();
    private Bitmap picture;            // source picture (kept as long as the Activity is alive)
    private Bitmap boardBitmap;        // center-cropped board backing, fits the board view exactly
    private int pieceCount = 9;        // from EXTRA_PIECE_COUNT, defaults to the 3x3 grid
    private float snapTolerance;       // px - set by startGame() once board size is known
    private boolean completed;         // true after the puzzle is put back together
    private boolean showHint = true;   // board visible underneath the pieces

    private final Random random = new Random();

    private void animateClick(View v) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_in_low);
        v.startAnimation(anim);
    }

    private void initIds() {
        backButton = findViewById(R.id.back);
        hintButton = findViewById(R.id.hint);
        boardView = findViewById(R.id.board);
        piecesLayer = findViewById(R.id.pieces_layer);
        confettiView = findViewById(R.id.confetti);
        backButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
    }

    /**
     * True only when every piece is locked. An empty list also counts as completed.
     */
    private boolean isCompleted() {
        for (PuzzlePiece piece : pieces) {
            if (piece.canMove) return false;
        }
        return true;
    }

    /** Puzzle done: show the full board, remove the pieces, play clap and confetti, then finish. */
    private void onPuzzleCompleted() {
        // Set first: it stops the touch listener and keeps updateHint from lowering the backdrop
        // alpha again.
        completed = true;
        hintButton.setVisibility(View.GONE);
        // After the last snap animation, show the full picture and remove the pieces.
        piecesLayer.postDelayed(() -> {
            boardView.setImageAlpha(255);
            piecesLayer.removeAllViews();
        }, 150);
        soundPlayer.playSound(R.raw.clap);
        confettiView.setVisibility(View.VISIBLE);
        confettiView.setAnimation("confetti.json");
        // Drop earlier listeners so a repeat completion does not stack several finish() callbacks.
        confettiView.removeAllAnimatorListeners();
        confettiView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                confettiView.setVisibility(View.GONE);
                JigsawPuzzleActivity.this.finish();
            }
        });
        confettiView.playAnimation();
    }

    /**
     * Cuts the picture and scatters the pieces across the tray. Re-runnable: each call
     * rebuilds the pieces from the board bitmap via {@link PuzzleCutter#cutPieces},
     * which allocates fresh backing bitmaps each run.
     */
    private void startGame() {
        int boardW = boardView.getWidth();
        int boardH = boardView.getHeight();
        // Zero size means layout has not run yet. Retry on the next frame instead of cutting a
        // 0-size board.
        if (boardW == 0 || boardH == 0) {
            piecesLayer.post(this::startGame);   // layout may not have happened yet
            return;
        }
        completed = false;
        confettiView.cancelAnimation();
        confettiView.setVisibility(View.GONE);
        piecesLayer.removeAllViews();
        pieces.clear();

        // The board shows the picture center-cropped to its size; the pieces are cut
        // from that same bitmap so they land on it exactly.
        if (boardBitmap == null) {
            boardBitmap = centerCrop(picture, boardW, boardH);
            boardView.setImageBitmap(boardBitmap);
        }
        updateHint();

        // 9 -> 3 rows x 3 cols, 12 -> 3 rows x 4 cols, 16 -> 4 rows x 4 cols.
        int rows = pieceCount == 16 ? 4 : 3;
        int cols = pieceCount == 9 ? 3 : 4;
        // Example: a 900x600 board at 3x3 has cells of 300x200, so the tolerance is min(300, 200)
        // * 0.3 = 60 px.
        snapTolerance = Math.min((float) boardW / cols, (float) boardH / rows) * SNAP_RATIO;

        pieces.addAll(PuzzleCutter.cutPieces(JigsawPuzzleActivity.this, boardBitmap, rows, cols));

        // Shuffle the pieces and drop each at a random spot in the tray below the board.
        Collections.shuffle(pieces);
        int trayW = piecesLayer.getWidth();
        int trayH = piecesLayer.getHeight();
        int trayTop = boardView.getBottom() + getResources().getDimensionPixelSize(R.dimen.Textsize10);
        for (PuzzlePiece piece : pieces) {
            // cutPieces returns fresh pieces with board-local targets, so this shift is applied
            // once per piece. It treats the board's parent offsets as pieces-layer coordinates.
            piece.targetX += boardView.getLeft();   // board-local target -> tray coordinates
            piece.targetY += boardView.getTop();
            piece.setOnTouchListener(pieceTouchListener);
            piecesLayer.addView(piece, new FrameLayout.LayoutParams(piece.pieceWidth, piece.pieceHeight));

            // Bounds never go negative, so nextInt always gets a positive bound. If the tray below
            // the board is too short, minY drops to the last y where the piece still fits.
            // Example: trayH 1000, piece 200 tall and trayTop 900 give minY = maxY = 800.
            int maxX = Math.max(0, trayW - piece.pieceWidth);
            int minY = Math.min(trayTop, Math.max(0, trayH - piece.pieceHeight));
            int maxY = Math.max(minY, trayH - piece.pieceHeight);
            piece.setX(random.nextInt(maxX + 1));
            piece.setY(minY + random.nextInt(maxY - minY + 1));
        }
    }

    private final View.OnTouchListener pieceTouchListener = new View.OnTouchListener() {
        private float dX, dY;

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            PuzzlePiece piece = (PuzzlePiece) v;
            // Returning false for locked pieces, or after completion, lets the touch fall through
            // to the views underneath.
            if (!piece.canMove || completed) return false;

            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Keep the finger-to-corner offset in raw screen coordinates. Only deltas are
                    // used, so the layer's own screen position cancels out.
                    dX = piece.getX() - e.getRawX();
                    dY = piece.getY() - e.getRawY();
                    piece.bringToFront();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The transparent margin may slide off-screen, but the visible cell always
                    // stays inside the layer.
                    int m = piece.margin;
                    float newX = clamp(e.getRawX() + dX, -m, piecesLayer.getWidth() - piece.pieceWidth + m);
                    float newY = clamp(e.getRawY() + dY, -m, piecesLayer.getHeight() - piece.pieceHeight + m);
                    piece.setX(newX);
                    piece.setY(newY);
                    break;
                // A cancelled drag is also tested for a snap, so the piece is never left
                // half-handled.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    trySnap(piece);
                    break;
            }
            return true;
        }
    };

    /**
     * Locks the piece home (with a short gliding settle) when it lands close enough to
     * its spot; otherwise leaves it where the finger dropped it.
     */
    private void trySnap(PuzzlePiece piece) {
        // Each axis is checked on its own, so the snap zone is a square of +/- snapTolerance
        // around the target, not a circle.
        if (Math.abs(piece.getX() - piece.targetX) > snapTolerance
                || Math.abs(piece.getY() - piece.targetY) > snapTolerance) return;

        piece.canMove = false;                  // locked home - no longer interactive
        // Locked pieces sort below loose ones, so a piece dropped on a placed one stays on top.
        piece.setTranslationZ(-1);              // drop behind the still-live pieces
        piece.animate().x(piece.targetX).y(piece.targetY).setDuration(120).start();
        soundPlayer.playSound(R.raw.click);

        // Checked after this piece is locked, so the final snap is the one that ends the game.
        if (isCompleted()) {
            onPuzzleCompleted();
        }
    }

    /** Syncs the hint toggle with the board backdrop's visibility. */
    private void updateHint() {
        hintButton.setImageResource(showHint ? R.drawable.hint_on : R.drawable.hint_off);
        // After completion the backdrop stays at the full 255 set by onPuzzleCompleted.
        if (!completed) boardView.setImageAlpha(showHint ? HINT_ALPHA : 0);
    }

    public void initializeMediaPlayer() {
        soundPlayer = new MyMediaPlayer(this);
        mediaPlayerSoundAndMusic = new MediaPlayerSoundAndMusic();
        mediaPlayerSoundAndMusic.instializeMusic(this, R.raw.coloring);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        animateClick(v);
        soundPlayer.playClickSound();
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.hint) {
            showHint = !showHint;
            updateHint();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jigsaw_puzzle);

        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // A missing path or an undecodable file both end up as null here and close the activity.
        picture = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (picture == null) {
            Log.e(TAG, "onCreate: can't load " + imagePath);
            finish();
            return;
        }
        int extraPieceCount = getIntent().getIntExtra(EXTRA_PIECE_COUNT, 9);
        // Any value other than 12 or 16 falls back to 9.
        pieceCount = extraPieceCount == 12 || extraPieceCount == 16 ? extraPieceCount : 9;

        initIds();
        initializeMediaPlayer();

        // Cut and scatter once the board has a size.
        piecesLayer.post(this::startGame);


        // Banner AD
        BANNERAD = new BannerAd(this);

        // Ad mod
        MobileAds.initialize(this);
        setAd();

    }

    /** Center-crops the picture to the board's box so the backdrop has a matching aspect. */
    private static Bitmap centerCrop(Bitmap src, int width, int height) {
        // The scale is chosen to cover the box, then the overflow is trimmed equally from both
        // sides. Example: a 1000x500 source into 600x600 gives scale 1.2 and a 1200x600 image,
        // cropped from x = 300.
        float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
        // Math.max guards against rounding leaving the scaled image 1 px short of the box, which
        // would make createBitmap fail.
        int w = Math.max(width, Math.round(src.getWidth() * scale));
        int h = Math.max(height, Math.round(src.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(src, w, h, true);
        return Bitmap.createBitmap(scaled, (w - width) / 2, (h - height) / 2, width, height);
    }

    /** Pins v into [lo, hi]. */
    private static float clamp(float v, float lo, float hi) {
        // If hi < lo, the result is lo.
        return Math.max(lo, Math.min(v, Math.max(lo, hi)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayerSoundAndMusic.pauseMainMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoveBackButton.hideBackButtonBar(this);
        mediaPlayerSoundAndMusic.startMainMusic();
    }

    public void setAd(){
        adViewTop = findViewById(R.id.adViewTop);
        // A positive purchase choice hides the banner instead of loading it.
        if(SharedPreference.getBuyChoise(this) > 0){
            adViewTop.setVisibility(View.GONE);
        }else{
            BANNERAD.SetAD(adViewTop, MyConstant.ISGG);
        }
    }
}
