/*
 * Logs one info line per page view under the tag AnalyticsTracker and keeps no state between
 * calls.
 */
package com.bririlio.guideforgoogleallo;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an analytics service: none is bundled with the app, so a page view is written to
 * the log with the page's name and reported nowhere else.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    public static void track(Activity activity) {
        // Custompage308568 gives "page viewed: Custompage308568".
        Log.i(TAG, "page viewed: " + activity.getClass().getSimpleName());
    }
}
