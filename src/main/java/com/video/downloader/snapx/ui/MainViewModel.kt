/*
 * Holds main-screen state: a one-shot app update notice, the parsed promotion and popup remote
 * configs, and the popup currently shown. On creation it starts two coroutines in viewModelScope.
 * One fetches update info, stores it in updateAppInfo and emits it to updateEvents. The other
 * reruns a promotion check each time the billing plan list changes. The remote configs are parsed
 * lazily on the first getter call, and the UI clears popupState through dismissPopup.
 */
package com.video.downloader.snapx.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.SnaptikDataStore
import app.datastore.IsPopupBuyProShowedAction
import app.main.PromotionPremiumCheck
import repository.IapRepository
import app.premium.ModelTypeToken
import app.premium.PremiumPlanRepository
import app.premium2.PromotionPremiumConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.domain.model.ShowPremiumOrShareAfterGetInfo
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import usecase.GetUpdateAppInfoUseCase
import usecase.execute
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

class MainViewModel(
    val updateRepository: GetUpdateAppInfoUseCase,
    val dataStore: SnaptikDataStore,
    private val remoteConfigDataSource: PremiumPlanRepository,
    private val iapRepository: IapRepository,
) : ViewModel() {
    var updateRequested = false
    var updateAppInfo: UpdateAppInfo? = null
        private set
    /**
     * Has no replay buffer, so a value emitted with no collector is dropped; updateAppInfo keeps
     * the same result for readers that come later.
     */
    val updateEvents = MutableSharedFlow<UpdateAppInfo>()
    /**
     * Parsed on the first getPromotionInfo call from the remote config string; a parse failure is
     * logged and falls back to PromotionPremiumConfig.DEFAULT instead of propagating.
     */
    private val promotionInfo = lazy<PromotionPremiumConfig> {
        val info = FirebaseRemoteConfig.getInstance().getString("promotion_premium_new")
        try {
            remoteConfigDataSource.gson.fromJson(info, ModelTypeToken().type)
        } catch (e: Exception) {
            Timber.e(e)
            PromotionPremiumConfig.DEFAULT
        }
    }
    /**
     * Same lazy parse-or-default pattern, falling back to ShowPremiumOrShareAfterGetInfo(1, 0, 0,
     * 0) when parsing throws.
     */
    private val popupInfo = lazy<ShowPremiumOrShareAfterGetInfo> {
        val resultApi =
            FirebaseRemoteConfig.getInstance().getString("config_show_popup_after_get_info_video_success")
        try {
            remoteConfigDataSource.gson.fromJson(resultApi, ShowPremiumOrShareAfterGetInfo::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            ShowPremiumOrShareAfterGetInfo(1, 0, 0, 0)
        }
    }

    val popupState = MutableStateFlow(PopupType.NOTHING)

    init {
        viewModelScope.launch {
            // Runs the update check on the use case's dispatcher, then resumes on the ViewModel
            // scope to publish it.
            val info = updateRepository.execute()
            updateAppInfo = info
            // The main screen may start collecting only after the check is done: the notice waits for it.
            updateEvents.subscriptionCount.first { it > 0 }
            updateEvents.emit(info)
        }

        viewModelScope.launch {
            // Every emission of the plan list launches a new check; checks launched for earlier
            // emissions are not cancelled by this loop.
            iapRepository.billing.premiumPlans.collect { plans ->
                val ids = plans?.map { if (it is ProductDetails) it.productId else (it as SkuDetails).sku } ?: emptyList()
                // isDisable is false only when the popup is enabled in config and
                // IsPopupBuyProShowedAction reports it was not yet shown. runBlocking holds this
                // collector's thread until the stored flag is read, and the && skips that read
                // when the config flag is off.
                val isDisable = (getPromotionInfo().isViewPopupProEnabled() && runBlocking {
                    IsPopupBuyProShowedAction(dataStore)()
                }) || !getPromotionInfo().isViewPopupProEnabled()

                // The value built by PromotionPremiumCheck is cast to a coroutine body and
                // launched in viewModelScope, so it is cancelled together with the ViewModel.
                @Suppress("UNCHECKED_CAST")
                viewModelScope.launch(block = PromotionPremiumCheck(ids, this@MainViewModel, isDisable, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    fun getPromotionInfo(): PromotionPremiumConfig {
        return promotionInfo.value
    }

    fun getPopupInfo(): ShowPremiumOrShareAfterGetInfo {
        return popupInfo.value
    }

    fun dismissPopup() {
        popupState.update { PopupType.NOTHING }
    }

    enum class PopupType {
        PREMIUM, RATE, PROMOTION, NOTHING
    }
}
