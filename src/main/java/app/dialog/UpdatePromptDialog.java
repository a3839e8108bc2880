/*
 * Update prompt built on CommonDialog whose positive action runs OpenPlayStoreAction with the
 * given url.
 */
package app.dialog;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.common.CommonDialog;

public class UpdatePromptDialog extends CommonDialog {
    public UpdatePromptDialog(final AppCompatActivity activity, final String url, final String title, final String message, final boolean isForce) {
        // With isForce true the second label is null and the final flag is false; otherwise
        // cw_late is passed and the flag is true.
        super(activity, null, null, R.string.cw_update, isForce ? null : R.string.cw_late, new OpenPlayStoreAction(activity, url), null, R.style.TransparentDialog, title, message, !isForce);
    }
}
