/*
 * Click listener bound to one item that forwards the click, together with the clicked view, to the
 * controller's static handleMediaAction for that item.
 */
package app.download.ui;

import android.view.View;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;

public final class MediaClickListener implements View.OnClickListener {

    public final Media media;
    public final DownloadedMediasEpoxyController controller;

    public MediaClickListener(DownloadedMediasEpoxyController controller, Media media) {
        this.controller = controller;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        DownloadedMediasEpoxyController.handleMediaAction(controller, media, view);
    }
}
