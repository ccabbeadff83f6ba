/*
 * Shows one WebView page inside a Sherlock action-bar activity. onCreate styles the action bar,
 * wires chrome, page and download clients to the WebView and sets its script, storage and zoom
 * options. It then loads an asset page named by an intent extra, restores saved WebView state, or
 * loads a URL from a string resource, in that order of preference. Lifecycle callbacks report to
 * LifecycleHooks and pause or resume the WebView and cookie syncing in matching pairs. The back
 * key walks WebView history before leaving, and the menu's refresh item reloads the page.
 */
package com.bririlio.guideforgoogleallo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("unused")
public class Custompage308571 extends SherlockActivity {
    /**
     * Static, so every instance of this activity shares it; onCreate uses it to get the style
     * handed to ActionBarHelper.applyStyle.
     */
    private static ActionBarStyler helper = new ActionBarStyler();
    /**
     * Stays -1 until onCreate resolves it, so the check there resolves the theme once per
     * instance.
     */
    int themeId = -1;

    /**
     * The only dialog id built here; onCreateDialog passes any other id to the superclass.
     */
    static final int					PROGRESS_DIALOG = 0;
    
    WebView																webView;

    boolean pageEnabled		 = true;
    /**
     * If true when the menu is built, the refresh item starts out showing the progress view.
     */
    boolean showProgress     = false;
    boolean geolocationEnabled	 = false;
    /**
     * One flag drives four settings in onCreate: built-in zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled 		= true;
    /**
     * Null until onCreateOptionsMenu runs, which is why both progress helpers check it first.
     */
    private MenuItem				refreshItem;
    	    
    private int	 lastIndex	  = -1;
    
    // Calls a no-argument WebView method by name; missing methods are ignored.
    private void invokeWebViewMethod(String name) {
    	if( webView != null ) {
			// The method is found by reflection, so the call still compiles and runs where WebView
			// lacks it; a missing method or an exception thrown inside it is silently dropped.
			try {
	    	    Method m = WebView.class.getMethod(name);
	    	    m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
    	}
    }
    
	protected final void showRefreshProgress() {
		 
		// Swaps the refresh icon for the indeterminate progress layout; hideRefreshProgress puts
		// the icon back by clearing the action view.
		if (refreshItem != null)
  	 	    refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
	public void onBackPressed() {
	    LifecycleHooks.onBack(this);
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.custompage308571);

        if(themeId==-1) themeId=ActionBarHelper.resolveThemeId(this);
    	ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null)
           ActionBarHelper.applyStyle(actionBar, helper.getStyle(this, "classic"));
		
		// Must run before onPause and onResume, which call CookieSyncManager.getInstance.
		CookieSyncManager.createInstance(Custompage308571.this);
        webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient308571(this));
    	// Geolocation Permission
		if(geolocationEnabled){
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageViewClient308571(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Built from the package name: for package p the path is /data/data/p/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new PageDownloadListener308571(this));
		// getStringExtra can still leave this null when the extra is absent, hence the null test
		// below.
		String navPage = "";
		Intent intent = getIntent();		
		if(intent != null){
		  navPage = intent.getStringExtra("com.bririlio.guideforgoogleallo.NAVIGATION_PAGE");
		}
		if (navPage != null && !navPage.equals("")){
			String navUrl = "file:///android_asset/Custompage308571" + navPage;
			webView.loadUrl(navUrl);
		} else {
		  if(savedInstanceState != null)
		  	webView.restoreState(savedInstanceState);
		  else
			webView.loadUrl(getString(R.string.Custompage308571_webview_content));
		}
		LifecycleHooks.onCreated(this, (LinearLayout)findViewById(R.id.contentLayout), ContentAnimation.NONE);
		AnalyticsTracker.track(this);
    }
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			case PROGRESS_DIALOG:
				dialog = DialogFactory.create(Custompage308571.this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
	    }
	    return dialog;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addCommonItems(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		
		if (showProgress)
		 showRefreshProgress();
		
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	protected void onDestroy() {
		LifecycleHooks.onDestroyed(this);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is consumed while the WebView has history; only with none left does default key
	    // handling run.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;
		// Refresh reloads and reports handled; any other item goes to ActionBarHelper.handleItem
		// first, and to the superclass only if that returns false.
		switch (item.getItemId()) {

		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		default:
			if (ActionBarHelper.handleItem(this, item))
				break;
		    ret = super.onOptionsItemSelected(item);
		}
        return ret;
	}
	@Override
	protected void onPause() {
		// Hooks run before the superclass here, the reverse of onResume, which calls the
		// superclass first and the hooks last.
		LifecycleHooks.onPaused(this);
		super.onPause();
        invokeWebViewMethod("onPause");
	    CookieSyncManager.getInstance().stopSync();
	}
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
    }
	@Override
	protected void onResume() {
		super.onResume();
        invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHooks.onResumed(this);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Fills the bundle that onCreate restores when no navigation extra is given.
		webView.saveState(outState);
	}
	@Override
	protected void onStart() {
		super.onStart();
		LifecycleHooks.onStarted(this);
		getSupportActionBar();
	}

    @Override
	protected void onStop() {
		super.onStop();
		LifecycleHooks.onStopped(this);		
	}

}
