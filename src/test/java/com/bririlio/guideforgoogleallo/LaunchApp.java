/*
 * Runs the launcher page under Robolectric the way a device would start it. It takes the launch
 * intent from the package manager, builds that class with setup so that create, start and resume
 * have run, and fills a fresh menu by calling onCreateOptionsMenu directly. It then prints the
 * page class, the bar title, the last loaded URL and each menu title.
 */
package com.bririlio.guideforgoogleallo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): does the Android host's part, as Robolectric, and prints what the
 * launcher page shows. It asserts nothing; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when no activity is marked as the launcher, which makes the next line throw
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast requires the launcher page to be a SherlockActivity, whose getSupportActionBar
        // supplies the printed title.
        SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(page, launch).setup().get();

        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        WebView webView = (WebView) activity.findViewById(R.id.webView1);

        System.out.println("Activity: " + page.getSimpleName());
        System.out.println("Title:    " + activity.getSupportActionBar().getTitle());
        // The shadow records the last loadUrl argument; nothing is actually fetched.
        System.out.println("Loaded:   " + shadowOf(webView).getLastLoadedUrl());
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("Menu:     " + item.getTitle());
        }
    }
}
