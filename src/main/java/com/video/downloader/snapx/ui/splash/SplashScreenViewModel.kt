/*
 * Holds the splash screen's start-up state: two flags, two coroutines started on creation that
 * pass this view model to initSplash and initSecondary, and two suspend checks that write their
 * results into the preferences DataStore. checkReferrer turns a referrer's referral count into a
 * plan. It syncs that plan when the server's vip value differs, then records whether the user is
 * still inside the plan's time window. refreshPremiumStatus stores whether any fetched purchase is
 * in the purchased state.
 */
package com.video.downloader.snapx.ui.splash

import app.datastore.SnaptikDataStore
import app.home.FeatureFlags
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.video.downloader.snapx.ads.HomeAppNativeAdsController
import com.video.downloader.snapx.ads.OpenAppAdsController
import com.video.downloader.snapx.data.remote.response.ReferrerResponse
import com.video.downloader.snapx.iap.BillingClientLifecycle
import app.premium.PremiumPlanRepository
import gf.initSecondary
import gf.initSplash
import kotlinx.coroutines.launch
import repository.MissionRepository
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import tracking.AppDispatchers
import ads.AdsControllerHolder
import ads.InterstitialAdManager
import ads.RewardedAdManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every dependency is a public constructor property, so initSplash and initSecondary, which
 * receive this instance, can reach each of them.
 */
class SplashScreenViewModel(
    val repository: MissionRepository,
    val openAppAdsController: OpenAppAdsController,
    val dataStore: SnaptikDataStore,
    val remoteConfig: PremiumPlanRepository,
    val rewardedAdsController: RewardedAdManager,
    val interstitialAdsController: InterstitialAdManager,
    val homeAppNativeAdsController: HomeAppNativeAdsController,
    val verifyAdWorkedTracker: AppDispatchers,
    val adsInitializer: AdsControllerHolder,
    val downloadVideoToast: FeatureFlags,
    val billingClientLifecycle: BillingClientLifecycle
) : ViewModel() {

    /**
     * Both flags are public and mutable, and they start as "ads loading" and "no navigation yet".
     */
    val adsLoadingFlag = MutableStateFlow(true)
    val navigationFlag = MutableStateFlow(false)

    init {
        // The start work: config, pro check, ads and the open-app ad, then navigationFlag.
        viewModelScope.launch {
            initSplash(this@SplashScreenViewModel, null)
        }
        // The two launches run at the same time in viewModelScope, and both are cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            initSecondary(this@SplashScreenViewModel)
        }
    }

    suspend fun checkReferrer(referrer: String) {
        // The repository call runs on its IO dispatcher; any exception is only logged, and the
        // rest of the check is skipped.
        kotlin.runCatching {
            withContext(repository.dispatchers.io) {
                repository.getReferrer(referrer)
            }
        }.onFailure {
            Timber.e(it)
        }.onSuccess onSuccess@{ response: ReferrerResponse ->
            // The number of referrals decides which VIP plan has been earned
            val plan = when (response.numberReferrer) {
                in Int.MIN_VALUE..0 -> null
                in 1..2 -> "week"
                in 3..4 -> "month"
                else -> "lifetime"
            } ?: return@onSuccess
            // A null vip compares as an empty string, ignoring case, so any earned plan is synced
            // then. A sync failure is swallowed, and the mission flag below is still written.
            if (!plan.equals(response.vip ?: "", true)) {
                runCatching {
                    withContext(repository.dispatchers.io) {
                        repository.syncMission(referrer, plan)
                    }
                }
            }
            // A null or empty start date ends the check without touching the mission flag.
            val startTime = response.dateStart?.takeIf { it.isNotEmpty() } ?: return@onSuccess
            val timeInHour = try {
                // Yields whole days elapsed since the start date; for example, a start 10 days ago
                // gives 10. A parse failure counts as day 0.
                val referrerActivationTime = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(startTime)
                (Date().time - referrerActivationTime!!.time) / (1000 * 60 * 60 * 24)
            } catch (e: Exception) {
                Timber.e(e)
                0L
            }
            // Example: 3 referrals started 10 days ago gives 10 <= 30, so true; 1 referral after 8
            // days gives false.
            val isInMission = when (response.numberReferrer) {
                in 1..2 -> timeInHour <= 7
                in 3..4 -> timeInHour <= 30
                in 5 .. Int.MAX_VALUE -> true
                else -> false
            }
            dataStore.getDataStore().edit { preferences ->
                preferences[SnaptikDataStore.isInAMissionPlan] = isInMission
            }
        }
    }

    suspend fun refreshPremiumStatus() {
        val purchases = billingClientLifecycle.fetchPurchases()
        // An empty purchase list, or one with no PURCHASED entry, stores false.
        val hasPurchases = purchases.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        dataStore.getDataStore().edit { preferences ->
            preferences[SnaptikDataStore.isPurchased] = hasPurchases
        }
    }
}
