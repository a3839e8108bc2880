package com.video.downloader.snapx.ads

import android.content.Context
import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository
import tracking.AppDispatchers

/** The native ad of the home list: preloaded at the splash (loadAd) and kept for the app's run. */
class HomeAppNativeAdsController(
    context: Context,
    dataStore: SnaptikDataStore,
    private val remoteConfig: PremiumPlanRepository,
    private val verifyAdWorkedTracker: AppDispatchers
) : NativeAdLoader(context, dataStore)
