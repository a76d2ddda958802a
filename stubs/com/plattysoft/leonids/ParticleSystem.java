// Stand-in for the Leonids particle library (not served here): a small working one-shot burst.
// oneShot adds an overlay view to the activity's content frame; `count` copies of the image fly
// from the emitter view's centre in random directions at a speed in the range (dp per ms) and
// fade out over timeToLive ms, driven by a ValueAnimator; then the overlay removes itself.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public class ParticleSystem {
    private static final Random RANDOM = new Random();

    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private float speedMin;
    private float speedMax;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public void oneShot(View emitter, int count) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        Drawable drawable = activity.getDrawable(drawableRes);
        if (content == null || drawable == null) {
            return;
        }
        drawable = drawable.mutate();
        int[] from = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(from);
        content.getLocationInWindow(origin);
        float cx = from[0] - origin[0] + emitter.getWidth() / 2f;
        float cy = from[1] - origin[1] + emitter.getHeight() / 2f;

        Burst burst = new Burst(activity, drawable, Math.min(count, maxParticles), cx, cy,
                activity.getResources().getDisplayMetrics().density);
        content.addView(burst, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            burst.elapsed = (float) a.getAnimatedValue();
            burst.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                content.removeView(burst);
            }
        });
        animator.start();
    }

    /** The overlay that draws the particles of one burst. */
    private final class Burst extends View {
        private final Drawable drawable;
        private final float cx;
        private final float cy;
        private final float[] vx;
        private final float[] vy;
        private final int halfW;
        private final int halfH;
        float elapsed;

        Burst(Context context, Drawable drawable, int count, float cx, float cy, float density) {
            super(context);
            this.drawable = drawable;
            this.cx = cx;
            this.cy = cy;
            vx = new float[count];
            vy = new float[count];
            for (int i = 0; i < count; i++) {
                double angle = RANDOM.nextDouble() * 2 * Math.PI;
                float speed = (speedMin + RANDOM.nextFloat() * (speedMax - speedMin)) * density;
                vx[i] = (float) Math.cos(angle) * speed;
                vy[i] = (float) Math.sin(angle) * speed;
            }
            halfW = Math.max(1, drawable.getIntrinsicWidth()) / 2;
            halfH = Math.max(1, drawable.getIntrinsicHeight()) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Every particle fades linearly from full alpha to zero over timeToLive in this stub,
            // while in Leonids particles keep full alpha unless a fade such as setFadeOut is
            // configured.
            drawable.setAlpha((int) (255 * Math.max(0f, 1f - elapsed / timeToLive)));
            for (int i = 0; i < vx.length; i++) {
                int x = (int) (cx + vx[i] * elapsed);
                int y = (int) (cy + vy[i] * elapsed);
                drawable.setBounds(x - halfW, y - halfH, x + halfW, y + halfH);
                drawable.draw(canvas);
            }
        }
    }
}
