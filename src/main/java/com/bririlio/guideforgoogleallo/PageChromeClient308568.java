/*
 * Links Custompage308568's WebView load progress and location prompts back to that page.
 */
package com.bririlio.guideforgoogleallo;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows Custompage308568's loading dialog and answers its location prompts. */
class PageChromeClient308568 extends WebChromeClient {
    private final Custompage308568 page;

    PageChromeClient308568(Custompage308568 page) {
        this.page = page;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onProgressChanged(WebView view, int newProgress) {
        // Reports such as 10, 40 and 70 each call showDialog, which reuses the one managed dialog.
        // At 100 the dialog is removed, so the next load builds it anew.
        if (newProgress < 100)
            page.showDialog(Custompage308568.PROGRESS_DIALOG);
        else
            page.removeDialog(Custompage308568.PROGRESS_DIALOG);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Retain is false, so WebView does not store the answer and each prompt reads the field
        // again.
        callback.invoke(origin, page.geolocationEnabled, false);
    }
}
