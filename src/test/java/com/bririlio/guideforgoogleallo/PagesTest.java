/*
 * Robolectric checks of page behaviour, mostly through Custompage308568. They cover which URL each
 * page loads, how the navigation extra and saved state change that URL, the refresh and shared
 * menu items, back handling, the loading indicators, downloads, location prompts, and passing
 * pause and resume on to the WebView. Each test builds its page through setup, so onCreate through
 * onResume have run before any assertion. Results are read from Robolectric shadows rather than
 * from a real load.
 */
package com.bririlio.guideforgoogleallo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Intent extra naming a path under the page's asset folder; page(null) leaves it out.
     */
    private static final String EXTRA = "com.bririlio.guideforgoogleallo.NAVIGATION_PAGE";
    /**
     * What Custompage308568 loads when there is no extra or an empty one.
     */
    private static final String START = "file:///android_asset/Custompage308568/index.html";

    private static ActivityController<Custompage308568> page(String navigationPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Custompage308568.class);
        // Null omits the extra, while "" is still put, which lets the tests cover the empty case.
        if (navigationPage != null)
            intent.putExtra(EXTRA, navigationPage);
        return Robolectric.buildActivity(Custompage308568.class, intent).setup();
    }

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    /**
     * A fresh MenuBuilder filled by onCreateOptionsMenu, so each call sees the page's menu as it
     * is at that moment.
     */
    private static MenuBuilder menu(SherlockActivity activity) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void launchIntentOpensFirstPageUnderClassicBar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Custompage308568.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(Custompage308568.class, launch).setup().get();

        assertEquals(START, shadowOf(webView(activity)).getLastLoadedUrl());
        // The bar is found by the framework id action_bar_container, and its colour is read from
        // the private field mBackground, so this test depends on those framework names.
        View bar = activity.getWindow().getDecorView().findViewById(
                context.getResources().getIdentifier("action_bar_container", "id", "android"));
        ColorDrawable background = ReflectionHelpers.getField(bar, "mBackground");
        assertEquals(context.getColor(R.color.actionbar_classic), background.getColor());
    }

    @Test
    public void eachPageOpensItsOwnStartUrl() {
        for (Class<? extends Activity> page : new Class[] {Custompage308568.class, Custompage308569.class,
                Custompage308570.class, Custompage308571.class}) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            assertEquals("file:///android_asset/" + page.getSimpleName() + "/index.html",
                    shadowOf(webView(activity)).getLastLoadedUrl());
        }
    }

    @Test
    public void navigationExtraOpensSubPageAndEmptyExtraFallsBack() {
        assertEquals("file:///android_asset/Custompage308568/guide/index.html",
                shadowOf(webView(page("/guide/index.html").get())).getLastLoadedUrl());
        // An empty extra counts as no extra and falls back to START.
        assertEquals(START, shadowOf(webView(page("").get())).getLastLoadedUrl());
    }

    @Test
    public void recreatedPageRestoresItsHistoryUnlessAnExtraIsGiven() {
        ActivityController<Custompage308568> controller = page(null);
        shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Custompage308568/b.html");
        // recreate passes the saved instance state, so with no extra the page restores its history
        // and lands on b.html rather than START.
        WebView restored = webView(controller.recreate().get());
        assertEquals("file:///android_asset/Custompage308568/b.html", restored.getUrl());

        controller = page("/c.html");
        shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Custompage308568/b.html");
        // When an extra is given, its page c.html takes the place of the saved history.
        assertEquals("file:///android_asset/Custompage308568/c.html",
                shadowOf(webView(controller.recreate().get())).getLastLoadedUrl());
    }

    @Test
    public void refreshItemReloadsThePage() {
        Custompage308568 activity = page(null).get();
        assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(R.id.refresh)));
        // Exactly one reload per tap; zero or two reloads fail the test.
        assertEquals(1, shadowOf(webView(activity)).getReloadInvocations());
    }

    @Test
    public void commonItemStartsItsPageAndOtherItemsGoToSuper() {
        Custompage308568 activity = page(null).get();
        MenuBuilder menu = menu(activity);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.page308570)));
        assertEquals(Custompage308570.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Id 42 matches no case, so the page must return false and start nothing.
        assertFalse(activity.onOptionsItemSelected(menu.add(0, 42, 0, "Other")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backGoesBackInHistoryElseClosesThePage() {
        Custompage308568 activity = page(null).get();
        ShadowWebView webView = shadowOf(webView(activity));
        webView.pushEntryToHistory(START);
        webView.pushEntryToHistory("file:///android_asset/Custompage308568/b.html");
        // With two entries in history, back goes back once and keeps the page open.
        pressBack(activity);
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Now at the first entry with nothing behind it, back finishes the page instead, and the
        // goBack count stays at 1.
        pressBack(activity);
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // A full press, down then up, as a device sends it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void refreshItemShowsProgressWhileThePageLoads() {
        Custompage308568 activity = page(null).get();
        WebView webView = webView(activity);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, START, null);
        // The menu is built after onPageStarted, so the refresh item starts out as a ProgressBar.
        MenuBuilder menu = menu(activity);
        assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

        shadowOf(webView).getWebViewClient().onPageFinished(webView, START);
        // The same menu object is checked after the finish and after a new start, so the page must
        // change that item in place without a rebuild.
        assertNull(menu.findItem(R.id.refresh).getActionView());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, START, null);
        assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
    }

    @Test
    public void loadingDialogShowsBelowFullProgress() {
        Custompage308568 activity = page(null).get();
        WebView webView = webView(activity);
        // 40 is below 100, so the dialog is shown with the text of R.string.loading.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        Dialog dialog = shadowOf(activity).getDialogById(Custompage308568.PROGRESS_DIALOG);
        assertTrue(dialog.isShowing());
        assertEquals("Loading…", shadowOf((ProgressDialog) dialog).getMessage().toString());

        // Robolectric's removeDialog drops the managed dialog without dismissing it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        // At 100, the dialog id no longer maps to any dialog.
        assertNull(shadowOf(activity).getDialogById(Custompage308568.PROGRESS_DIALOG));
    }

    @Test
    public void downloadOpensItsUrlInTheSystem() {
        Custompage308568 activity = page(null).get();
        shadowOf(webView(activity)).getDownloadListener()
                .onDownloadStart("http://localhost/guide.pdf", "agent", "attachment", "application/pdf", 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://localhost/guide.pdf"), started.getData());
    }

    @Test
    public void locationPromptIsAnsweredWithThePageSetting() {
        Custompage308568 activity = page(null).get();
        // A lambda cannot assign to a local variable, so a one-element array carries the answer
        // out.
        Boolean[] answer = new Boolean[1];
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answer[0] = allow;
        shadowOf(webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", callback);
        // A freshly built page answers FALSE, so its location setting starts off.
        assertEquals(Boolean.FALSE, answer[0]);
    }

    @Test
    public void pausingAndResumingThePageDoTheSameToItsWebView() {
        ActivityController<Custompage308568> controller = page(null);
        ShadowWebView webView = shadowOf(webView(controller.get()));
        // Each controller step must reach the WebView's own onPause and onResume.
        controller.pause();
        assertTrue(webView.wasOnPauseCalled());
        controller.resume();
        assertTrue(webView.wasOnResumeCalled());
    }
}
