/*
 * Shows a dialog only on the first call per app data: a stored preferences flag gates it, and the
 * body is a WebView loading a bundled asset page.
 */
package com.weldatia.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

public class Dialog {

    private Context context;

    public Dialog(Context context) {
        this.context = context;
    }

    public void show() {
        SharedPreferences prefs = context.getSharedPreferences("example_prefs", Context.MODE_PRIVATE);
        // A missing key reads as true, so a fresh install counts as the first time.
        boolean firstTime = prefs.getBoolean("first_time", true);
        if (firstTime) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("first_time", false);
            // The flag is cleared before the dialog is built, so later calls skip it even if
            // showing fails.
            editor.apply();
            
            WebView webView = new WebView(context);
            webView.loadUrl("file:///android_asset/dexopt/Baker");  

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("التغيرات ");
		    builder.setView(webView);
            // A null listener leaves the button only dismissing the dialog.
            builder.setPositiveButton("اغلاق", null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
