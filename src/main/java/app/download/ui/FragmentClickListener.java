/*
 * Shared click listener in which actionType chooses both the behavior and the expected type of
 * target: 0 expects a DownloadedVideosFragment and opens its delete-all confirmation, and any
 * other value expects a MenuActivity and shares the app from it.
 */
package app.download.ui;

import android.view.View;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import shared.ShareUtils;

public final class FragmentClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public FragmentClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:
                final var fragment = ((DownloadedVideosFragment) target);
                var medias = ((DownloadedMediasUiState) fragment.getViewModel().mediaState.getValue()).medias;
                // The dialog opens only when the current state holds at least one item; a null or
                // empty list makes the click do nothing.
                if (!(medias == null || medias.isEmpty())) {
                    new DeleteMediasDialog(fragment.requireContext(), new DeleteAllMediasAction(fragment)).show();
                }
                break;
            default:
                MenuActivity activity = ((MenuActivity) target);
                ShareUtils.shareApp(activity, null);
                break;
        }
    }

}
