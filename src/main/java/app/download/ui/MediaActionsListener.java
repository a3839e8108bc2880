/*
 * Callbacks for item rows in the downloaded list: the primary action opens the media viewer with
 * the item's file paths, and the secondary click opens a popup menu whose choices are handled by
 * MediaMenuItemClickListener.
 */
package app.download.ui;

import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import kotlin.collections.EmptyList;

import com.snaptik.tt.downloader.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import java.util.List;

public final class MediaActionsListener implements DownloadedMediasEpoxyController.Callbacks {

    public final DownloadedVideosFragment fragment;

    public MediaActionsListener(DownloadedVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaAction(@NonNull Media media) {
        List<String> mediaPaths = media.getMediaPaths();
        // The fragment's activity must be MainActivity, whose result launcher starts the viewer; a
        // null path list is replaced with an empty list.
        MediaViewerActivity.Launcher.launch(
                ((MainActivity) fragment.requireActivity()).activityResultLauncher,
                fragment.requireContext(),
                mediaPaths == null ? EmptyList.INSTANCE : mediaPaths);
    }

    @Override
    public void onMediaClick(@NonNull View clickedView, @NonNull Media media) {
        var fragment = this.fragment;

        // The popup is anchored to the view that was clicked.
        var popupMenu = new PopupMenu(fragment.getContext(), clickedView);
        popupMenu.inflate(R.menu.downloaded_videos_popup_menu);
        popupMenu.setOnMenuItemClickListener(new MediaMenuItemClickListener(fragment, media));
        // setForceShowIcon exists only from API 29 (Q), so on older versions the menu keeps its
        // default icon behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PopupMenuUtils.forceShowIcons(popupMenu);
        }
        popupMenu.show();
    }
}
