/*
 * Collects native ad state while run suspends, wraps each non-null ad for the epoxy controller,
 * and recomputes list visibility with the same rule DownloadListCollector uses, since both write
 * that view.
 */
package download.ui

import android.view.View
import ads.NativeAdWrapper
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdCollector(private val fragment: DownloadedVideosFragment) {
    suspend fun run() {
        fragment.nativeAdsController.nativeAdState.collect(NativeAdWrapperUpdater(fragment))
    }

    class NativeAdWrapperUpdater(
        private val fragment: DownloadedVideosFragment,
    ) : FlowCollector<NativeAd?> {
        override suspend fun emit(adWrapper: NativeAd?) {
            // A null ad clears the ad.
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
