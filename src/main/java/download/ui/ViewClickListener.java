/*
 * One click listener class that serves two buttons, selected by kind. Kind 0 treats owner as a
 * DownloadedVideosFragment and may show ConfirmDeleteMediasDialog. Any other kind treats owner as
 * a MenuActivity and shares the app link. owner must match kind, or the cast throws
 * ClassCastException.
 */
package download.ui;

import android.view.View;

import app.ui.common.ShareIntentsKt;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import app.download.ui.DownloadedMediasUiState;

import java.util.Collection;

public final class ViewClickListener implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public ViewClickListener(int kind, Object owner) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DownloadedVideosFragment downloadsFragment = (DownloadedVideosFragment) owner;
                // Reads the current value of the view model's ui state at the moment of the click.
                Collection medias = ((DownloadedMediasUiState) downloadsFragment.getViewModel().getUiState().getValue()).medias;
                // The dialog appears only when that state lists at least one media; a null or
                // empty list makes the click do nothing.
                if (medias != null && !medias.isEmpty()) {
                    new ConfirmDeleteMediasDialog(downloadsFragment.requireContext(), new ReloadDownloadsAction(downloadsFragment)).show();
                }
                break;
            default:
                MenuActivity fragment = (MenuActivity) owner;
                ShareIntentsKt.shareAppLink(fragment);
                break;
        }
    }
}
