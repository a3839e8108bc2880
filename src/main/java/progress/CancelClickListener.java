/*
 * Forwards a click on a downloading row's cancel button to HomeEpoxyController.handleCancelClick,
 * with the callbacks given at construction. Epoxy's raw model and parent view are cast to that
 * row's own model and view types first.
 */
package progress;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.video.downloader.snapx.ui.home.HomeEpoxyController;

import app.ui.items.MediaDownloadingActionItemViewModel;
import app.ui.items.MediaDownloadingActionView;

/**
 * Cancel button of a downloading row: forwards the click with the row's model.
 */
public final class CancelClickListener implements OnModelClickListener {
    public final HomeEpoxyController.Callbacks callbacks;

    public CancelClickListener(HomeEpoxyController.Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        // These casts throw ClassCastException if the listener is set on a model or view of
        // another row type.
        HomeEpoxyController.handleCancelClick(callbacks, (MediaDownloadingActionItemViewModel) model, (MediaDownloadingActionView) parentView, clickedView, position);
    }
}
