/*
 * Wraps each non-null native ad in NativeAdWrapper and hands it to the fragment's Epoxy
 * controller; a null ad changes nothing.
 */
package app.home

import com.video.downloader.snapx.ui.home.HomeFragment
import ads.NativeAdWrapper
import com.google.android.gms.ads.nativead.NativeAd

internal class HomeNativeAdHandler(
    private val fragment: HomeFragment
) {
    operator fun invoke(ad: NativeAd?) {
        ad?.let {
            val controller = fragment.epoxyController
            controller.setNativeAdWrapper(NativeAdWrapper(it))
        }
    }
}
