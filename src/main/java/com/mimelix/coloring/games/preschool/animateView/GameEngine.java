package com.mimelix.coloring.games.preschool.animateView;

import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * The game loop of BubbleView (and, through monsterSplash.GameEngine, of MonsterSplashView): about
 * 30 times a second it updates the view and draws it on the surface. A stopped engine can't be
 * started again; the view builds a new one.
 */
public class GameEngine extends Thread {
    private static final long FRAME_MS = 1000 / 30;

    private final View view;
    private final Runnable update;
    private final SurfaceHolder holder;
    private volatile boolean running;

    public GameEngine(BubbleView view, SurfaceHolder holder) {
        this(view, view::update, holder);
    }

    protected GameEngine(View view, Runnable update, SurfaceHolder holder) {
        this.view = view;
        this.update = update;
        this.holder = holder;
    }

    public void startLoop() {
        running = true;
        if (getState() == State.NEW) {
            start();
        }
    }

    /** Ends the loop and waits for the frame in progress, unless called from the loop itself. */
    public void stopLoop() {
        running = false;
        if (Thread.currentThread() == this) {
            return;
        }
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        while (running) {
            long start = System.currentTimeMillis();
            Canvas canvas = null;
            try {
                // Null while the surface is not there: the game still moves on, nothing is drawn.
                canvas = holder.lockCanvas();
                synchronized (holder) {
                    update.run();
                    if (canvas != null) {
                        view.draw(canvas);
                    }
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            long wait = FRAME_MS - (System.currentTimeMillis() - start);
            if (wait > 0) {
                try {
                    sleep(wait);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
