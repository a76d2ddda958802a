package com.mimelix.coloring.games.preschool.ads;

import android.graphics.Bitmap;

import com.mimelix.coloring.games.preschool.AdManagerNew;
import com.mimelix.coloring.games.preschool.MainActivity;

/**
 * Fetches the promoted app that NewApp shows, through AdManagerNew: its text file on the server
 * names the app and its store link, and the banner picture is the app's name with ".png" in the
 * same server folder. promoteMain stays null until both have arrived, so MainActivity shows no
 * promotion when the server can't be reached.
 */
public class AdManager {
    public static Bitmap promoteMain;
    public static String promoteLink;
    public static int promoteCode;

    private static final int WAIT_STEPS = 20;
    private static final long WAIT_STEP_MS = 500;

    private final MainActivity activity;

    public AdManager(MainActivity activity) {
        this.activity = activity;
    }

    public void start() {
        promoteCode = activity.getPromoteCode();
        AdManagerNew.readFile();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // readFile reads on its own thread and tells no one, so its link is waited for.
                try {
                    for (int i = 0; i < WAIT_STEPS && AdManagerNew.appLink == null; i++) {
                        Thread.sleep(WAIT_STEP_MS);
                    }
                } catch (InterruptedException e) {
                    return;
                }
                String name = AdManagerNew.appName, link = AdManagerNew.appLink;
                if (name == null || link == null) {
                    return;
                }
                Bitmap picture = AdManagerNew.downloadImage(AdManagerNew.serverDialogURL + name + ".png");
                if (picture != null) {
                    promoteLink = link;
                    promoteMain = picture;
                }
            }
        }).start();
    }
}
