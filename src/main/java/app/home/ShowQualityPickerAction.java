/*
 * No-argument action that starts the permission check and the download for the captured media item
 * at the captured quality, via requestPermissionAndDownloadVideo. onQualitySelected passes it to
 * DownloadOrUpgradeDialog as the download action for non-pro users.
 */
package app.home;

import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowQualityPickerAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final MediaItemUiState mediaItemUiState;
    public final VideoQualityItem item;

    public ShowQualityPickerAction(HomeFragment fragment, MediaItemUiState mediaItemUiState, VideoQualityItem videoQualityItem) {
        super(0);
        this.fragment = fragment;
        this.mediaItemUiState = mediaItemUiState;
        this.item = videoQualityItem;
    }

    @Override
    public final Object invoke() {
        int DEFAULT_INDEX = HomeFragment.DEFAULT_INDEX;
        // The quality is the one chosen when the dialog was built; a later pick needs a new
        // action.
        this.fragment.requestPermissionAndDownloadVideo(this.mediaItemUiState, this.item);
        return Unit.INSTANCE;
    }
}
