// Stand-in for Firebase Analytics (library not served here): the analytics entry point and its
// parameter names. It records and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void setUserProperty(String name, String value) {
    }

    public void logEvent(String name, Bundle params) {
    }

    public static class Event {
        public static final String AD_IMPRESSION = "ad_impression";
    }

    public static class Param {
        public static final String AD_PLATFORM = "ad_platform";
        public static final String VALUE = "value";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String CURRENCY = "currency";
    }
}
