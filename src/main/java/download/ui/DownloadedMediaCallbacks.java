/*
 * Handles taps from the downloaded media list for a DownloadedVideosFragment. Tapping an item
 * opens MediaViewerActivity with that item's file paths. Tapping its menu anchors a PopupMenu to
 * the tapped view, and MediaMenuItemClickListener handles the choice for the same fragment and
 * media.
 */
package download.ui;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import java.util.List;

import compat.PopupMenuApi29;
import lists.EmptyLists;

public final class DownloadedMediaCallbacks implements DownloadedMediasEpoxyController.Callbacks {
    public final DownloadedVideosFragment fragment;

    public DownloadedMediaCallbacks(DownloadedVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMediaClick(Media media) {
        int v = MediaViewerActivity.defaultValue;
        int i = DownloadedVideosFragment.DEFAULT_VALUE;
        List<String> mediaPaths = media.getMediaPaths();
        // A media with no paths sends an empty list instead of null. The result of fragment.S()
        // must be a MainActivity, or the cast throws ClassCastException.
        MediaViewerActivity.Launcher.launch(((MainActivity) this.fragment.S()).activityResultLauncher, this.fragment.T(), mediaPaths == null ? EmptyLists.INSTANCE : mediaPaths);
    }

    @Override
    public final void onMediaMenuClick(View view, Media media) {
        int defaultValue = DownloadedVideosFragment.DEFAULT_VALUE;
        DownloadedVideosFragment fragment = this.fragment;
        fragment.getClass();
        PopupMenu popupMenu = new PopupMenu(fragment.g(), view);
        popupMenu.inflate(R.menu.downloaded_videos_popup_menu);
        // A fresh listener is bound each time the menu opens, carrying this media so the chosen
        // action applies to the row that was tapped.
        popupMenu.setOnMenuItemClickListener(new MediaMenuItemClickListener(fragment, media));
        // PopupMenuApi29.apply runs only on API level 29 and above; older devices show the menu
        // without that step.
        if (Build.VERSION.SDK_INT >= 29) {
            PopupMenuApi29.apply(popupMenu);
        }
        popupMenu.show();
    }
}
