package com.video.downloader.snapx.ads

import ads.NativeAdWrapper
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.snaptik.tt.downloader.nologo.nowatermark.databinding.SnaptikNativeAdViewBinding

/**
 * Shows one native ad (headline, body, call to action) in a NativeAdView; used in lists through
 * NativeAdViewModel and on the menu and exit screens.
 */
class SnaptikNativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = SnaptikNativeAdViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.nativeAd.headlineView = binding.adHeadline
        binding.nativeAd.bodyView = binding.adBody
        binding.nativeAd.callToActionView = binding.adCallToAction
    }

    fun bindAd(nativeAd: NativeAd) {
        binding.adHeadline.text = nativeAd.headline
        binding.adBody.text = nativeAd.body
        binding.adCallToAction.text = nativeAd.callToAction
        binding.nativeAd.setNativeAd(nativeAd)
    }

    /** Binds the wrapped ad; a null wrapper leaves the view as it is. */
    fun setNativeAdWrapper(wrapper: NativeAdWrapper?) {
        wrapper?.let { bindAd(it.nativeAd) }
    }
}
