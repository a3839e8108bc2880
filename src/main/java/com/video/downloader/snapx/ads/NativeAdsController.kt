package com.video.downloader.snapx.ads

import android.content.Context
import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository
import com.lyft.kronos.KronosClock

/** The native ad of one screen (the menu, the downloads tab); each screen gets its own. */
class NativeAdsController(
    context: Context,
    dataStore: SnaptikDataStore,
    private val remoteConfig: PremiumPlanRepository,
    private val clock: KronosClock
) : NativeAdLoader(context, dataStore)
