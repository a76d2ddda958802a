/*
 * Reports whether the active network is connected, giving false when the connectivity service or
 * the active network is missing.
 */
package com.mimelix.coloring.games.preschool.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether a network connection is up.
 */
public class NetworkStats {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Being connected is checked as well as the network being there, so a network that is
        // still connecting gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
