package com.mimelix.coloring.games.preschool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the app on the host: starts the launcher activity, follows every activity it starts, then
 * does the steps of -Dapp.steps (README), writing a picture of the window after each one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostSurface.class)
public class AppRun {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int shot;
    private View frameRoot;
    private Canvas frameCanvas;
    private long lastFrame;
    /** The screen whose window has focus, null while a dialog covers the one in front. */
    private Activity focused;

    @Test
    public void run() throws Exception {
        // Frames come as the clock runs, as on a device; by default Robolectric runs them at once
        // and moves the clock on, so a screen that never stops animating would never let go.
        ShadowChoreographer.setPaused(true);
        // Lottie files load at once, not on a thread the paused clock doesn't wait for.
        LottieTask.EXECUTOR = Runnable::run;
        String steps = System.getProperty("app.steps", "");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (!steps.startsWith("start:")) {
            open(launch, -1);
            settle();
            report("launch");
        }
        if (steps.trim().isEmpty()) {
            step("wait:5000");
        }
        for (String s : steps.split(";")) {
            if (!s.trim().isEmpty()) {
                step(s.trim());
            }
        }
    }

    private void step(String s) throws Exception {
        String[] a = s.split(":");
        switch (a[0]) {
            case "click": find(a[1]).performClick(); break;
            case "longclick": find(a[1]).performLongClick(); break;
            case "tap": {
                View v = find(a[1]);
                touch(v, MotionEvent.ACTION_DOWN, f(a[2]), f(a[3]));
                touch(v, MotionEvent.ACTION_UP, f(a[2]), f(a[3]));
                break;
            }
            case "drag": {
                // One stroke through each point in turn, ten moves a stretch.
                View v = find(a[1]);
                touch(v, MotionEvent.ACTION_DOWN, f(a[2]), f(a[3]));
                for (int p = 4; p + 1 < a.length; p += 2) {
                    for (int i = 1; i <= 10; i++) {
                        touch(v, MotionEvent.ACTION_MOVE, f(a[p - 2]) + (f(a[p]) - f(a[p - 2])) * i / 10,
                                f(a[p - 1]) + (f(a[p + 1]) - f(a[p - 1])) * i / 10);
                        frame(16); // the display draws a frame while the finger moves
                    }
                }
                touch(v, MotionEvent.ACTION_UP, f(a[a.length - 2]), f(a[a.length - 1]));
                break;
            }
            case "back": top().onBackPressed(); break;
            case "wait":
                // Frame by frame, as a device's display runs them: screens open and close as they go.
                for (long t = 0, ms = Long.parseLong(a[1]); t < ms && !stack.isEmpty(); t += 16) {
                    frame(Math.min(16, ms - t));
                }
                break;
            case "start": {
                // As on a device: the launcher, and the screens nothing in the app routes to.
                String app = RuntimeEnvironment.getApplication().getPackageName();
                List<String> accepted = Arrays.asList(app + ".SplashScreenActivity", app + ".HomeActivity",
                        app + ".ads.NewApp", app + ".ads.MoreAppsActivity");
                if (!accepted.contains(a[1])) {
                    throw new IllegalArgumentException("Step " + s + ": start: opens only " + accepted);
                }
                Intent i = new Intent();
                i.setClassName(RuntimeEnvironment.getApplication(), a[1]);
                open(i, -1);
                break;
            }
            default: throw new IllegalArgumentException("Unknown step " + s);
        }
        settle();
        report(s);
    }

    /**
     * One frame of the display: the clock runs ms on, the frame's layout pass runs, and the window
     * is drawn, which moves its view animations on. Real time keeps pace with the clock, for the
     * app's own threads (game loops, pictures made in the background).
     */
    private void frame(long ms) throws InterruptedException {
        long due = lastFrame + ms - System.nanoTime() / 1_000_000;
        if (due > 0) Thread.sleep(due);
        lastFrame = System.nanoTime() / 1_000_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
        if (stack.isEmpty()) return;
        View root = top().getWindow().getDecorView();
        if (root != frameRoot) {
            frameRoot = root;
            frameCanvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888));
        }
        draw(root, frameCanvas);
    }

    private static float f(String v) {
        return Float.parseFloat(v);
    }

    private void touch(View v, int action, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        if (HostSurface.any()) Thread.sleep(70); // a finger rests a few frames of a game loop
    }

    /** The n-th view with that id name in the window, else in the latest dialog. */
    private View find(String spec) {
        String[] p = spec.split("#");
        int n = p.length > 1 ? Integer.parseInt(p[1]) : 1;
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(p[0], "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        collect(top().getWindow().getDecorView(), id, found);
        Dialog d = ShadowDialog.getLatestDialog();
        if (found.size() < n && d != null && d.isShowing()) {
            found.clear();
            collect(d.getWindow().getDecorView(), id, found);
        }
        if (id == 0 || found.size() < n) {
            throw new AssertionError("No view " + spec + " on " + top().getClass().getSimpleName());
        }
        return found.get(n - 1);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent);
        stack.add(c);
        requestCodes.add(requestCode);
        c.setup();
        HostSurface.showWindow(c.get());
        if (stack.size() > 1 && !c.get().isFinishing()) {
            stack.get(stack.size() - 2).stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows started and finished activities until nothing changes. */
    private void settle() {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                changed = true;
                ShadowActivity.IntentForResult next = shadowOf(top()).peekNextStartedActivityForResult();
                int code = -1;
                if (next != null && next.intent == started) {
                    code = shadowOf(top()).getNextStartedActivityForResult().requestCode;
                }
                if (ours(started)) {
                    open(started, code);
                } else {
                    System.out.println("[app] outside intent: " + started);
                }
                continue;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing() || a.isDestroyed()) {
                    changed = true;
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> c = stack.remove(i);
                    int code = requestCodes.remove(i);
                    if (!a.isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        if (code >= 0) {
                            shadowOf(top()).receiveResult(c.getIntent(), shadowOf(a).getResultCode(),
                                    shadowOf(a).getResultIntent());
                        }
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
            if (!changed) {
                changed = focus();
            }
        }
        HostSurface.sync(stack.isEmpty() ? null : top().getWindow().getDecorView());
    }

    /**
     * Moves window focus as the window manager does: the screen in front has it, unless a dialog
     * that takes focus covers it; a screen covered by another one or by such a dialog loses it.
     * Whether it moved.
     */
    private boolean focus() {
        Activity front = top();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == front)
                    && (d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                front = null;
            }
        }
        if (front == focused) {
            return false;
        }
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == focused) {
                c.windowFocusChanged(false);
            }
        }
        focused = front;
        if (front != null) {
            stack.get(stack.size() - 1).windowFocusChanged(true);
        }
        return true;
    }

    private static boolean ours(Intent intent) {
        if (intent.getComponent() == null) {
            List<ResolveInfo> r = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (r.isEmpty()) {
                return false;
            }
            intent.setComponent(new ComponentName(r.get(0).activityInfo.packageName, r.get(0).activityInfo.name));
        }
        return intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName());
    }

    private void report(String step) throws Exception {
        frame(16); // a step's picture is the display's next frame, laid out first
        if (stack.isEmpty()) {
            System.out.println("[app] " + step + " -> the app has closed");
            return;
        }
        Activity a = top();
        View root = a.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            texts.add("| dialog:");
            texts(d.getWindow().getDecorView(), texts);
        }
        System.out.println("[app] " + step + " -> " + a.getClass().getSimpleName()
                + " | toast: " + ShadowToast.getTextOfLatestToast() + " | texts: " + texts);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(root, canvas);
        HostSurface.drawOver(canvas);
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** Draws the window at the clock's time, the time a device's frame gives the views' animations. */
    private static void draw(View root, Canvas canvas) {
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(canvas);
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
