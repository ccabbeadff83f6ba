/*
 * Passes each download that Custompage308571's WebView starts to whatever app views its URL,
 * through an ACTION_VIEW intent started from the page.
 */
package com.bririlio.guideforgoogleallo;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download started in Custompage308571 to the system. */
class PageDownloadListener308571 implements DownloadListener {
    private final Custompage308571 page;

    PageDownloadListener308571(Custompage308571 page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // If no app handles the URL, startActivity throws ActivityNotFoundException.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
