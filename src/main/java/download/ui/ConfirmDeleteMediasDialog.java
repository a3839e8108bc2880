/*
 * Confirmation dialog for deleting downloaded media. It fills CommonDialog with fixed title,
 * message, delete and cancel strings and gives it the ReloadDownloadsAction it is constructed
 * with.
 */
package download.ui;

import android.content.Context;

import app.ui.common.CommonDialog;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

public final class ConfirmDeleteMediasDialog extends CommonDialog {

    public ConfirmDeleteMediasDialog(Context context, ReloadDownloadsAction callback) {
        super(context, Integer.valueOf(R.string.confirm_delete_medias_dialog_title), Integer.valueOf(R.string.confirm_delete_medias_dialog_message), Integer.valueOf(R.string.cw_delete), Integer.valueOf(R.string.cw_cancel), callback, null, null, null, 1920);
    }
}
