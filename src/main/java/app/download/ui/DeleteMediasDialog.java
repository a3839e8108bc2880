/*
 * Confirmation dialog for deleting every downloaded item, built on ConfirmDialog with a fixed
 * title, message and delete and cancel labels, and the given delete-all action passed through.
 */
package app.download.ui;

import android.content.Context;

import com.snaptik.tt.downloader.nologo.nowatermark.R;

import shared.ConfirmDialog;

public final class DeleteMediasDialog extends ConfirmDialog {

    /**
     * The constructor accepts only a DeleteAllMediasAction, so this dialog can only trigger
     * deletion of all items.
     */
    public DeleteMediasDialog(Context context, DeleteAllMediasAction action) {
        // the trailing options stay at their defaults (mask 1920)
        super(
                context,
                R.string.confirm_delete_medias_dialog_title,
                R.string.confirm_delete_medias_dialog_message,
                R.string.cw_delete,
                R.string.cw_cancel,
                action,
                null,
                null,
                null,
                1920
        );
    }
}
