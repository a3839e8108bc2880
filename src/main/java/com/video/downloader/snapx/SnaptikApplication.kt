package com.video.downloader.snapx

import ads.AdsControllerHolder
import app.di.GeneratedApplication
import app.mission.ReferrerInstallRegister
import app.premium.PremiumPlanRepository
import com.lyft.kronos.KronosClock
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The application. GeneratedApplication builds the singleton component and injects these fields
 * before onCreate runs.
 */
open class SnaptikApplication : GeneratedApplication() {

    lateinit var premiumPlanProvider: PremiumPlanRepository

    lateinit var adsControllerHolder: AdsControllerHolder

    lateinit var clockProvider: KronosClock

    lateinit var missionManager: ReferrerInstallRegister

    @OptIn(DelicateCoroutinesApi::class)
    override fun onCreate() {
        super.onCreate()
        // Registers the install referrer once; the manager skips it when already recorded.
        GlobalScope.launch {
            missionManager.register()
        }
    }
}
