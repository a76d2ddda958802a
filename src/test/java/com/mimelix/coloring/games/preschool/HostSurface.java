package com.mimelix.coloring.games.preschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host's surfaces. Robolectric's SurfaceView never gets a surface: its holder creates none and
 * locks no canvas. With this shadow, sync() gives each shown SurfaceView of the screen in front a
 * surface (a bitmap of its size) and tells its callbacks, and takes it away again as a device
 * does; drawOver() lays the surfaces ordered on top over a picture of the window, as the
 * compositor would, and one under its window shows where its view is drawn (the hole it punches).
 * Nor does Robolectric show an activity's window (its views see the window GONE, so e.g. Lottie
 * never plays): showWindow() does what the window manager does for a resumed activity.
 */
@Implements(SurfaceView.class)
public class HostSurface extends ShadowSurfaceView {
    private static final Map<SurfaceView, Bitmap> LIVE = new ConcurrentHashMap<>();
    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            Bitmap b = LIVE.get((SurfaceView) realView);
            return b == null ? null : new Canvas(b);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        private long posted;

        // As on a device, a posted frame waits for the display's next refresh (60 a second).
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            long wait = posted + 16 - System.nanoTime() / 1_000_000;
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            posted = System.nanoTime() / 1_000_000;
        }

        // Valid while the view has a surface (CloudSky asks before it draws).
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return LIVE.containsKey((SurfaceView) realView);
            }

            @Override
            public void setFrameRate(float frameRate, int compatibility) {
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public static void showWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if (ShadowChoreographer.isPaused()) {
            // Frames come as the clock runs: the first is still to come, and each gives the views'
            // animations its time, as a device's frame does (Robolectric leaves it at 0).
            decor.getViewTreeObserver().addOnPreDrawListener(() -> {
                ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
                        SystemClock.uptimeMillis());
                return true;
            });
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean any() {
        return !LIVE.isEmpty();
    }

    public static void sync(View root) {
        List<SurfaceView> shown = new ArrayList<>();
        collect(root, shown);
        for (SurfaceView v : new ArrayList<>(LIVE.keySet())) {
            if (!shown.contains(v)) {
                LIVE.remove(v);
                for (SurfaceHolder.Callback c : holderOf(v).getCallbacks()) c.surfaceDestroyed(v.getHolder());
            }
        }
        for (SurfaceView v : shown) {
            if (!LIVE.containsKey(v)) {
                LIVE.put(v, Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
                for (SurfaceHolder.Callback c : holderOf(v).getCallbacks()) {
                    c.surfaceCreated(v.getHolder());
                    c.surfaceChanged(v.getHolder(), 0, v.getWidth(), v.getHeight());
                }
            }
        }
    }

    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        Bitmap b = LIVE.get((SurfaceView) realView);
        if (b != null && !((SurfaceView) realView).isZOrderedOnTop()) {
            synchronized (holder) {
                canvas.drawBitmap(b, 0, 0, null);
            }
        }
    }

    static void drawOver(Canvas canvas) {
        for (Map.Entry<SurfaceView, Bitmap> e : LIVE.entrySet()) {
            if (!e.getKey().isZOrderedOnTop()) continue;
            int[] at = new int[2];
            e.getKey().getLocationInWindow(at);
            synchronized (e.getKey().getHolder()) {
                canvas.drawBitmap(e.getValue(), at[0], at[1], null);
            }
        }
    }

    private static FakeSurfaceHolder holderOf(SurfaceView v) {
        return (FakeSurfaceHolder) v.getHolder();
    }

    private static void collect(View v, List<SurfaceView> out) {
        if (v == null || !v.isShown()) return;
        if (v instanceof SurfaceView && v.getWidth() > 0 && v.getHeight() > 0) out.add((SurfaceView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
