/*
 * A no-argument Kotlin function object that holds a media item and a chosen quality and, when
 * invoked, starts that quality's download through the fragment's launchQualityAction. It serves as
 * the download action of DownloadOrUpgradeDialogFragment, so it runs only when the user chooses to
 * download.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.video.downloader.snapx.domain.model.VideoQualityItem;
import com.video.downloader.snapx.ui.home.HomeFragment;

public final class QualityDownloadAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final MediaItemUiState mediaItem;
    public final VideoQualityItem qualityItem;

    public QualityDownloadAction(HomeFragment fragment, MediaItemUiState mediaItem, VideoQualityItem qualityItem) {
        super(0);
        this.fragment = fragment;
        this.mediaItem = mediaItem;
        this.qualityItem = qualityItem;
    }

    @Override
    public final Object invoke() {
        fragment.launchQualityAction(mediaItem, qualityItem);
        return Unit.INSTANCE;
    }
}
