/*
 * Runs the scratch game: the list of picture pairs is filled from files already on disk at start
 * and then from each finished download, and openBox takes the first pair not yet scratched. The
 * lid animation leads to showPicture, which places a ScratchView over the coloured image. Each
 * lifted finger reports the cleared share to onScratched, which sets the stars, and the third star
 * starts the celebration. When the bubble view reports that it has finished, endCelebration runs
 * on the UI thread, clears current and shows the shut box again, so the next tap moves on.
 */
package com.mimelix.coloring.games.preschool.pojo.scratchColoring;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.mimelix.coloring.games.preschool.MyConstant;
import com.mimelix.coloring.games.preschool.MyMediaPlayer;
import com.mimelix.coloring.games.preschool.R;
import com.mimelix.coloring.games.preschool.ads.Interstitial;
import com.mimelix.coloring.games.preschool.animateView.BubbleView;
import com.mimelix.coloring.games.preschool.databinding.ActivityScratchColoringBinding;
import com.mimelix.coloring.games.preschool.tools.RemoveBackButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Scratch coloring: a tap opens the gift box on a grey picture, and a finger scratches the grey
 * away to show the coloured picture under it. Each quarter uncovered fills a star; the third star
 * uncovers the rest and starts the celebration (clap, confetti, bubbles), then the box is back with
 * the next picture. The pictures are the pairs N.png / N_c.png DownloadImages keeps; with none
 * downloaded the box stays shut.
 */
public class ScratchColoringActivity extends Activity {

    private ActivityScratchColoringBinding binding;
    MyMediaPlayer mediaPlayer;
    DownloadImages downloadImages;
    /**
     * Pairs from disk come first, in name order, and downloads are appended after them; the order
     * decides which picture openBox picks next.
     */
    final ArrayList<ScratchItem> items = new ArrayList<>();
    /**
     * The picture on screen, or null while the box is shut; openBox ignores taps while it is set.
     */
    ScratchItem current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScratchColoringBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The empty callbacks ignore the ad's events; the same MyConstant.ISGG key is passed to
        // showInterstitial in onBackPressed.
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

        downloadImages = new DownloadImages(this);
        downloadImages.addOnResponseListener(new DownloadImages.OnResponseListener() {
            @Override
            public void onDownload(ScratchItem scratchItem) {
                // A new pair is only appended, so it waits its turn behind the unscratched pairs
                // already listed.
                items.add(scratchItem);
            }

            @Override
            public void onNetworkError() {
                Toast.makeText(ScratchColoringActivity.this, R.string.noInternet, Toast.LENGTH_SHORT).show();
            }
        });
        // Must run after downloadImages is created, because it asks that object whether each
        // coloured file exists.
        loadDownloaded();

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(ScratchColoringActivity.this, R.anim.pop_in_low));
                mediaPlayer.playClickSound();
                onBackPressed();
            }
        });
        binding.boxContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBox();
            }
        });
        binding.bubbleView.setZOrderOnTop(true);
        binding.bubbleView.addOnStatusUpdateListener(new BubbleView.OnStatusUpdateListener() {
            @Override
            public void onComplete() {
                // The completion report is moved onto the UI thread, whatever thread sends it,
                // because endCelebration changes views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        endCelebration();
                    }
                });
            }
        });
    }

    /** The pairs saved by earlier runs, in name order; a grey file without its coloured one waits. */
    private void loadDownloaded() {
        File[] files = getDir(DownloadImages.pic_directory, MODE_PRIVATE).listFiles();
        // File order compares path strings, so "10.png" sorts before "2.png".
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            // Coloured files are found through their grey partner, so they are skipped as entries
            // of their own.
            if (name.endsWith("_c.png")) continue;
            String coloured = downloadImages.checkifImageExists(name.replace(".png", "_c.png"));
            // Pairs read from disk always start unscratched, so progress from earlier runs is not
            // kept.
            if (coloured != null) items.add(new ScratchItem(file.getAbsolutePath(), coloured, false));
        }
    }

    private void openBox() {
        if (items.isEmpty()) {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
            return;
        }
        // A second tap while the lid is still moving would otherwise pick a new picture and start
        // a second animation.
        if (current != null) return;
        for (ScratchItem item : items) {
            if (!item.isScratched()) {
                current = item;
                break;
            }
        }
        // All done: they come round again.
        if (current == null) {
            // With every pair scratched, all are reset and the first is taken, so the list loops
            // from the start.
            for (ScratchItem item : items) item.setScratched(false);
            current = items.get(0);
        }
        mediaPlayer.playSound(R.raw.appear);
        // The lid rises by half the box height, tilts and fades over 500 ms, and only then is the
        // picture shown.
        binding.boxLid.animate().translationY(-binding.boxContainer.getHeight() / 2f).rotation(-30f).alpha(0f)
                .setDuration(500).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        showPicture();
                    }
                }).start();
    }

    private void showPicture() {
        binding.boxContainer.setVisibility(View.GONE);
        // The lid transform is reset while the box is hidden, so the box shows shut when
        // endCelebration brings it back.
        binding.boxLid.setTranslationY(0f);
        binding.boxLid.setRotation(0f);
        binding.boxLid.setAlpha(1f);
        binding.picture.setImageBitmap(BitmapFactory.decodeFile(current.getColouredPath()));
        // Any earlier scratch layer is dropped, so only one ScratchView ever sits over the
        // coloured picture.
        binding.scratchViewContainer.removeAllViews();
        binding.scratchViewContainer.addView(new ScratchView(this, BitmapFactory.decodeFile(current.getGrayPath())),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.scratchContainer.setVisibility(View.VISIBLE);
        setStars(0);
        binding.hint.setVisibility(View.VISIBLE);
        binding.hint.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_out_low));
    }

    private void setStars(int count) {
        // Each child of starContainer is treated as an ImageView; the first count children are
        // filled and the rest are empty.
        for (int i = 0; i < binding.starContainer.getChildCount(); i++) {
            ((ImageView) binding.starContainer.getChildAt(i))
                    .setImageResource(i < count ? R.drawable.filled_star : R.drawable.unfilledstart);
        }
    }

    /** After each stroke: a star for each quarter of the picture uncovered, the third one finishes it. */
    void onScratched(float uncovered) {
        // Stars are the cleared share times four, cut down to a whole number and capped at 3: 0.74
        // gives 2 stars and 0.75 gives 3, so the picture is done once three quarters are
        // uncovered.
        int stars = Math.min(3, (int) (uncovered * 4));
        setStars(stars);
        if (stars == 3) {
            current.setScratched(true);
            // Removing the scratch layer shows the whole coloured picture under the confetti.
            binding.scratchViewContainer.removeAllViews();
            celebrate();
        }
    }

    private void celebrate() {
        mediaPlayer.playSound(R.raw.clap);
        mediaPlayer.speakApplause();
        binding.layer.setVisibility(View.VISIBLE);
        binding.lottieView.setVisibility(View.VISIBLE);
        binding.lottieView.setAnimation("confetti.json");
        binding.lottieView.playAnimation();
        binding.bubbleView.setVisibility(View.VISIBLE);
        // Restarts the bubbles; their completion report is what later leads to endCelebration.
        binding.bubbleView.resetVal();
    }

    /** The bubbles are all gone: the box is back, shut, for the next picture. */
    private void endCelebration() {
        // The loop reports every frame until it is paused; only the first report counts.
        if (binding.bubbleView.getVisibility() != View.VISIBLE) return;
        binding.bubbleView.pause();
        binding.bubbleView.setVisibility(View.GONE);
        binding.lottieView.cancelAnimation();
        binding.lottieView.setVisibility(View.GONE);
        binding.layer.setVisibility(View.GONE);
        binding.scratchContainer.setVisibility(View.GONE);
        binding.boxContainer.setVisibility(View.VISIBLE);
        // Clearing current lets the next tap on the box choose the next picture.
        current = null;
        setStars(0);
    }

    @Override
    public void onBackPressed() {
        // The bubbles are paused before the activity finishes so they stop before it closes.
        binding.bubbleView.pause();
        overridePendingTransition(0, 0);
        finish();
        Interstitial.showInterstitial(this, MyConstant.ISGG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The bubbles stop while the screen is not in front; onResume does not restart them.
        binding.bubbleView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bars may come back while the screen is away, so they are hidden again on every resume.
        RemoveBackButton.hideBackButtonBar(this);
    }

    /** The grey picture, fitted like the coloured one under it; strokes clear it. */
    class ScratchView extends View {
        /**
         * The grey picture as decoded; it is drawn once into cover each time the size changes.
         */
        private final Bitmap gray;
        private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Where the fitted picture sits inside the view; only this area is sampled by uncovered.
         */
        private final RectF pictureRect = new RectF();
        /**
         * A bitmap the same size as the view; strokes erase its pixels to fully transparent so the
         * coloured ImageView underneath shows through.
         */
        private Bitmap cover;
        private Canvas coverCanvas;
        private float lastX, lastY;

        ScratchView(Context context, Bitmap gray) {
            super(context);
            this.gray = gray;
            // The CLEAR mode turns painted pixels into zero alpha rather than drawing a colour on
            // them.
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setStyle(Paint.Style.STROKE);
            erasePaint.setStrokeCap(Paint.Cap.ROUND);
            erasePaint.setStrokeJoin(Paint.Join.ROUND);
            // 40 dp turned into pixels, so the finger width looks the same at any screen density.
            erasePaint.setStrokeWidth(40 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A fresh cover is made on every size change, so scratching done before a resize is
            // lost.
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            // The coloured ImageView is fitCenter in the same space.
            Matrix matrix = new Matrix();
            // The same mapping as a centred fit: a 1000x500 picture in an 800x800 view scales by
            // 0.8 to 800x400, with top 200 and bottom 600, and the margins stay transparent.
            matrix.setRectToRect(new RectF(0, 0, gray.getWidth(), gray.getHeight()), new RectF(0, 0, w, h),
                    Matrix.ScaleToFit.CENTER);
            matrix.mapRect(pictureRect, new RectF(0, 0, gray.getWidth(), gray.getHeight()));
            coverCanvas.drawBitmap(gray, null, pictureRect, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(cover, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.hint.clearAnimation();
                    binding.hint.setVisibility(View.GONE);
                    mediaPlayer.playSound(R.raw.eraser);
                    // A single tap clears a round dot even if the finger never moves.
                    coverCanvas.drawPoint(x, y, erasePaint);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The line starts from the previous event's point, which is stored after every
                    // event below.
                    coverCanvas.drawLine(lastX, lastY, x, y, erasePaint);
                    break;
                case MotionEvent.ACTION_UP:
                    // The cleared share is measured only when the finger lifts, not on each move.
                    onScratched(uncovered());
                    break;
            }
            lastX = x;
            lastY = y;
            invalidate();
            // Returning true claims the gesture, so the move and up events reach this view as
            // well.
            return true;
        }

        /** The share of the picture's pixels cleared, every fourth pixel each way. */
        private float uncovered() {
            int cleared = 0, total = 0;
            // Sampling every fourth pixel both ways: the 800x400 example checks 200 x 100 = 20000
            // pixels, and the transparent margins are never counted.
            for (int y = (int) pictureRect.top; y < (int) pictureRect.bottom; y += 4) {
                for (int x = (int) pictureRect.left; x < (int) pictureRect.right; x += 4) {
                    total++;
                    if (cover.getPixel(x, y) == Color.TRANSPARENT) cleared++;
                }
            }
            // An empty picture rectangle counts as nothing uncovered, which avoids a division by
            // zero.
            return total == 0 ? 0 : (float) cleared / total;
        }
    }
}
