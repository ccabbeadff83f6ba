/*
 * Builds the loading dialog without showing it; the caller decides when it appears and when it
 * goes.
 */
package com.bririlio.guideforgoogleallo;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/** Makes the dialogs that the pages show. */
public final class DialogFactory {

    private DialogFactory() {
    }

    /** The "Loading…" dialog that a page shows while its WebView loads. */
    @SuppressWarnings("deprecation")
    public static Dialog create(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        // Indeterminate, because its callers only show or remove it and never pass it a
        // percentage.
        dialog.setIndeterminate(true);
        return dialog;
    }
}
