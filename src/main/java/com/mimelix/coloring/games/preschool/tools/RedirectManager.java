package com.mimelix.coloring.games.preschool.tools;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.mimelix.coloring.games.preschool.MyConstant;

import java.util.List;

/**
 * Opens the store (an app's page, this app's page to rate it, the publisher's apps) and the
 * video link. The Play Store app is used when it can handle the link, else the web page.
 */
public class RedirectManager {

    public static void showAppInStore(Context context, String packageName) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (openInPlayStore(context, goToMarket)) {
            return;
        }
        // If Play Store app is not available, open in Browser
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    public static void rateUs(Activity activity) {
        showAppInStore(activity, activity.getPackageName());
    }

    public static void openYoutube(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyConstant.youtubeLink)));
    }

    /**
     * The publisher's page; from names the screen it was opened from (for the log).
     */
    public static void moreApps(Activity activity, String from) {
        Log.d("RedirectManager", "moreApps from " + from);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Kids Publisher"));
        if (openInPlayStore(activity, intent)) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Kids+Publisher")));
    }

    // Pins the intent to the Play Store app and starts it; false when that app can't handle it.
    private static boolean openInPlayStore(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo rInfo : list) {
            if (rInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = rInfo.activityInfo;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }
}
