package com.video.downloader.snapx.ads

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.snaptik.tt.downloader.nologo.nowatermark.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * What the native ad controllers share: one native ad, loaded when the observed screen is created
 * (or earlier through loadAd), for free users while ads are on for this app version, and published
 * in nativeAdState (null while there is none).
 */
abstract class NativeAdLoader(
    val context: Context,
    private val dataStore: SnaptikDataStore
) : DefaultLifecycleObserver {

    private val _nativeAdState = MutableStateFlow<NativeAd?>(null)
    val nativeAdState: StateFlow<NativeAd?> = _nativeAdState

    private var isLoading = false

    /** Loads an ad unless one is held or loading, the user is pro, or ads are off for this version. */
    fun loadAd() {
        if (isLoading || _nativeAdState.value != null) return
        if (dataStore.isProUser() || PremiumPlanRepository.isAdsEnabledForVersion()) return
        isLoading = true
        AdLoader.Builder(context, context.getString(R.string.admob_native_unit_id))
            .forNativeAd { ad ->
                isLoading = false
                _nativeAdState.value = ad
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoading = false
                    Timber.e(Throwable("native onAdFailedToLoad: " + adError.message))
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun onCreate(owner: LifecycleOwner) = loadAd()
}
