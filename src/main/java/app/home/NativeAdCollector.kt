/*
 * Forwards each non-null native ad from the fragment's native ad controller to the epoxy
 * controller, wrapped in NativeAdWrapper. A null emission is ignored, so the ad set earlier stays
 * in place.
 */
package app.home

import app.ads.NativeAdWrapper
import app.nativeads.LoadedNativeAd
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

class NativeAdCollector(private val fragment: HomeFragment) {

    suspend fun collect() {
        fragment.nativeAdsController.adState.collectLatest(NativeAdHandler(fragment)::handle)
    }

    private class NativeAdHandler(private val fragment: HomeFragment) {

        suspend fun handle(adWrapper: LoadedNativeAd?) {
            adWrapper?.also {
                fragment.epoxyController.setNativeAdWrapper(NativeAdWrapper(it))
            }
        }

    }

}
