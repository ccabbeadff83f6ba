/*
 * Keeps Custompage308571's showProgress flag and refresh progress in step with the WebView: both
 * are turned on at onPageStarted and off at onPageFinished.
 */
package com.bririlio.guideforgoogleallo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows in Custompage308571's action bar that a page is loading. */
class PageViewClient308571 extends WebViewClient {
    private final Custompage308571 page;

    PageViewClient308571(Custompage308571 page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        page.showProgress = true;
        page.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Starts are not counted, so two starts followed by one finish leave the flag false and
        // the progress hidden.
        page.showProgress = false;
        page.hideRefreshProgress();
    }
}
