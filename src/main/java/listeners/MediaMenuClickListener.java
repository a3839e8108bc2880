package listeners;

import android.view.View;

import app.download.ui.DownloadedMediaInfoItemViewModel;
import app.download.ui.DownloadedMediaInfoView;

import com.airbnb.epoxy.OnModelClickListener;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;

/**
 * Menu-icon click listener of a downloaded media row: passes the row's media, model, view, the
 * clicked view and the position to the controller's static handleItemClick.
 */
public final class MediaMenuClickListener implements OnModelClickListener<DownloadedMediaInfoItemViewModel, DownloadedMediaInfoView> {

    public final DownloadedMediasEpoxyController controller;
    public final Media media;

    public MediaMenuClickListener(DownloadedMediasEpoxyController controller, Media media) {
        this.controller = controller;
        this.media = media;
    }

    @Override
    public void onClick(DownloadedMediaInfoItemViewModel model, DownloadedMediaInfoView parentView, View clickedView, int position) {
        DownloadedMediasEpoxyController.handleItemClick(controller, media, model, parentView, clickedView, position);
    }
}
