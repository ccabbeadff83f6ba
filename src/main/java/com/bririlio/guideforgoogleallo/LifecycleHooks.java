/*
 * Writes one debug line per lifecycle step, tagged LifecycleHooks, made of the step and then the
 * page's simple class name, e.g. "resumed Custompage308568". Nothing is stored, so steps may
 * arrive in any order or more than once with no effect beyond the log.
 */
package com.bririlio.guideforgoogleallo;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * The app-wide hook that each page calls at each step of its life. The app plugs nothing else in,
 * so each step is written to the log with the page's name.
 */
public final class LifecycleHooks {
    private static final String TAG = "LifecycleHooks";

    private LifecycleHooks() {
    }

    /** NONE, the only animation, leaves the content layout as it is laid out. */
    public static void onCreated(Activity activity, LinearLayout contentLayout, ContentAnimation animation) {
        log("created", activity);
    }

    public static void onStarted(Activity activity) {
        log("started", activity);
    }

    public static void onResumed(Activity activity) {
        log("resumed", activity);
    }

    public static void onPaused(Activity activity) {
        log("paused", activity);
    }

    public static void onStopped(Activity activity) {
        log("stopped", activity);
    }

    public static void onDestroyed(Activity activity) {
        log("destroyed", activity);
    }

    /**
     * Only logs; going back in the WebView or finishing the page is left to the caller.
     */
    public static void onBack(Activity activity) {
        log("back", activity);
    }

    /**
     * Every step goes through here, so all lines share one format.
     */
    private static void log(String step, Activity activity) {
        Log.d(TAG, step + " " + activity.getClass().getSimpleName());
    }
}
