package download.ui

import android.view.View
import ads.NativeAdWrapper
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import kotlinx.coroutines.flow.FlowCollector
import s8.b_2

class NativeAdCollector(private val fragment: DownloadedVideosFragment) {
    suspend fun run() {
        fragment.nativeAdsController.nativeAdState.collect(NativeAdWrapperUpdater(fragment))
    }

    class NativeAdWrapperUpdater(
        private val fragment: DownloadedVideosFragment,
    ) : FlowCollector<b_2?> {
        override suspend fun emit(adWrapper: b_2?) {
            // A null b_2 clears the ad.
            fragment.epoxyController.nativeAdWrapper = if (adWrapper != null) {
                NativeAdWrapper(adWrapper)
            } else {
                null
            }
            fragment.binding.recyclerView.visibility =
                if (fragment.epoxyController.uiState.medias?.isEmpty() != false && adWrapper == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }
}
