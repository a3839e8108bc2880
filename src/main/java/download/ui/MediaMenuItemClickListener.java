/*
 * Handles the popup menu choices for one downloaded media item. Delete opens a CommonDialog whose
 * callback is a DeleteMediaAction for this media. Play opens MediaViewerActivity with the item's
 * paths. Share hands the paths to ShareIntentsKt.shareMedia and logs an analytics event. Any other
 * item ID does nothing.
 */
package download.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import analytics.EventLogger;

import app.premium.PremiumPlanRepository;
import app.ui.common.CommonDialog;
import app.ui.common.ShareIntentsKt;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.List;

import lists.EmptyLists;

public final class MediaMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadedVideosFragment fragment;

    public final Media media;

    public MediaMenuItemClickListener(DownloadedVideosFragment fragment, Media media) {
        this.fragment = fragment;
        this.media = media;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        DownloadedVideosFragment fragment = this.fragment;
        Media media = this.media;
        int i = DownloadedVideosFragment.DEFAULT_VALUE;
        int itemId = item.getItemId();
        if (itemId == R.id.delete) {
            // The title is the single-video string, while the message is the same one used by the
            // bulk ConfirmDeleteMediasDialog.
            new CommonDialog(fragment.T(), Integer.valueOf(R.string.dialog_delete_video_title),
                    Integer.valueOf(R.string.confirm_delete_medias_dialog_message),
                    Integer.valueOf(R.string.cw_delete),
                    Integer.valueOf(R.string.cw_cancel), new DeleteMediaAction(fragment, media),
                    null, null, null, 1920).show();
        } else {
            if (itemId != R.id.play) {
                if (itemId == R.id.share) {
                    // Sharing needs a FragmentContextWrapper. If fragment.g() returns null,
                    // shareMedia is skipped but the event is still logged. A non-null context of
                    // another type makes the cast throw ClassCastException.
                    ViewComponentManager.FragmentContextWrapper contextWrapper = (ViewComponentManager.FragmentContextWrapper) fragment.g();
                    if (contextWrapper != null) {
                        List<String> mediaPaths = media.getMediaPaths();
                        if (mediaPaths == null) {
                            // Missing paths become an empty list, as in the play branch.
                            mediaPaths = EmptyLists.INSTANCE;
                        }
                        // getClass() throws NullPointerException if remoteConfig is null, before
                        // sharing starts.
                        fragment.getViewModel().remoteConfig.getClass();
                        ShareIntentsKt.shareMedia(contextWrapper, mediaPaths, PremiumPlanRepository.getLinkShareApps());
                    }
                    EventLogger.log(EventLogger.INSTANCE, "click_share_video_downloaded");
                }
            } else {
                int i2 = MediaViewerActivity.defaultValue;
                List<String> playPaths = media.getMediaPaths();
                MediaViewerActivity.Launcher.launch(((MainActivity) fragment.S()).activityResultLauncher, fragment.T(), playPaths == null ? EmptyLists.INSTANCE : playPaths);
            }
        }
        // Every click is reported as consumed, including IDs this listener does not handle.
        return true;
    }
}
