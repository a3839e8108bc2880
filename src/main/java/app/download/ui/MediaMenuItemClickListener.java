/*
 * Handles the per-item popup menu choices for delete, play and share. Delete opens a confirmation
 * dialog whose action deletes only this item, play opens the media viewer with the item's paths,
 * and share sends those paths with a share text and logs an analytics event.
 */
package app.download.ui;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import analytics.Analytics;

import app.premium.PremiumPlanRepository;
import app.ui.common.CommonDialog;
import app.ui.common.ShareIntentsKt;

import kotlin.collections.EmptyList;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.List;


public final class MediaMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final Media media;
    public final DownloadedVideosFragment fragment;

    public MediaMenuItemClickListener(DownloadedVideosFragment fragment, Media media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final var fragment = this.fragment;
        final var media = this.media;
        int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            new CommonDialog(
                    fragment.requireContext(),
                    R.string.dialog_delete_video_title,
                    R.string.confirm_delete_medias_dialog_message,
                    R.string.cw_delete,
                    R.string.cw_cancel,
                    new DeleteMediaAction(fragment, media),
                    null,
                    null,
                    null,
                    1920
            ).show();
        } else if (itemId == R.id.play) {
            List<String> mediaPaths = media.getMediaPaths();
            // This is the same launch as the row's primary action: MainActivity's result launcher,
            // with a null path list replaced by an empty list.
            MediaViewerActivity.Launcher.launch(
                    ((MainActivity) fragment.requireActivity()).activityResultLauncher,
                    fragment.requireContext(),
                    mediaPaths == null ? EmptyList.INSTANCE : mediaPaths);
        } else if (itemId == R.id.share) {
            Context context = fragment.getContext();
            // getContext is null when the fragment is detached; in that case nothing is shared,
            // though the analytics event below is still logged.
            if (context != null) {
                List<String> mediaPaths = media.getMediaPaths();
                List paths = mediaPaths == null ? EmptyList.INSTANCE : mediaPaths;
                String shareText = PremiumPlanRepository.getLinkShareApps();
                // The context must be Hilt's fragment context wrapper, which Hilt-enabled
                // fragments return from getContext; any other context fails this cast.
                ShareIntentsKt.shareMedia((ViewComponentManager.FragmentContextWrapper) context, paths, shareText);
            }
            Analytics.logEvent("click_share_video_downloaded");
        }
        // Returns true for every item, unknown IDs included, so the popup treats each click as
        // handled.
        return true;
    }

}
