/*
 * Passes each download that Custompage308570's WebView starts to whatever app views its URL,
 * through an ACTION_VIEW intent started from the page.
 */
package com.bririlio.guideforgoogleallo;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download started in Custompage308570 to the system. */
class PageDownloadListener308570 implements DownloadListener {
    private final Custompage308570 page;

    PageDownloadListener308570(Custompage308570 page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // If no app handles the URL, startActivity throws ActivityNotFoundException.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
