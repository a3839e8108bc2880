package com.video.downloader.snapx.ads

import android.content.Context
import app.datastore.SnaptikDataStore
import app.premium.PremiumPlanRepository
import com.lyft.kronos.KronosClock

/**
 * The native ad of the exit dialogs: loaded when the home screen is created, kept for the activity
 * and shown when the user asks to leave.
 */
class ExitAppNativeAdsController(
    context: Context,
    dataStore: SnaptikDataStore,
    private val remoteConfig: PremiumPlanRepository,
    private val clock: KronosClock
) : NativeAdLoader(context, dataStore)
