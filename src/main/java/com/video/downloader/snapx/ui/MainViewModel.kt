package com.video.downloader.snapx.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datastore.AppDataStore
import app.datastore.IsPopupBuyProShowedAction
import iap.IapRepository
import app.premium.ModelTypeToken
import app.premium.PremiumPlanRepository
import app.premium2.PromotionPremiumConfig
import popup.applyPopupState
import com.video.downloader.snapx.domain.model.ShowPremiumOrShareAfterGetInfo
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import app.remoteconfig.b_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import sh.a_2
import usecase.GetUpdateAppInfoContinuation
import usecase.GetUpdateAppInfoUseCase

class MainViewModel(
    val updateRepository: GetUpdateAppInfoUseCase,
    val dataStore: AppDataStore,
    private val remoteConfigDataSource: PremiumPlanRepository,
    private val iapRepository: IapRepository,
) : ViewModel() {
    var updateRequested = false
    var updateAppInfo: UpdateAppInfo? = null
        private set
    val updateEvents = MutableSharedFlow<UpdateAppInfo>()
    /**
     * Parsed once, on first access, and cached for the ViewModel's lifetime. Any parse failure is
     * logged and replaced by the default config.
     */
    private val promotionInfo = lazy<PromotionPremiumConfig> {
        val info = b_2.b().d("promotion_premium_new")
        try {
            remoteConfigDataSource.gson.fromJson(info, object : ModelTypeToken<PromotionPremiumConfig>() {}.type)
        } catch (e: Exception) {
            a_2.a.b(e)
            PromotionPremiumConfig.default
        }
    }
    /**
     * Also parsed lazily once. On a parse failure it falls back to fixed values instead of
     * throwing.
     */
    private val popupInfo = lazy<ShowPremiumOrShareAfterGetInfo> {
        val resultApi =
            b_2.b().d("config_show_popup_after_get_info_video_success")
        try {
            remoteConfigDataSource.gson.fromJson(resultApi, ShowPremiumOrShareAfterGetInfo::class.java)
        } catch (e: Exception) {
            a_2.a.b(e)
            ShowPremiumOrShareAfterGetInfo(1, 0, 0, 0)
        }
    }

    val popupState = MutableStateFlow(PopupType.NOTHING)

    init {
        viewModelScope.launch {
            // Runs the update check on the repository's dispatcher, then resumes on the ViewModel
            // scope to publish it.
            val info = withContext(updateRepository.networkSource.dispatcher) {
                GetUpdateAppInfoContinuation(updateRepository)
            }
            // Stored before emitting, so code that subscribes after the emission can still read
            // the last result.
            updateAppInfo = info
            updateEvents.emit(info)
        }

        viewModelScope.launch {
            iapRepository.state.premiumPlans.collect { plans ->
                val ids = plans?.map { it.productId } ?: emptyList()
                // Popups are disabled when the pro popup is turned off, or when it is on and has
                // already been shown.
                val isDisable = (getPromotionInfo().isViewPopupProEnabled() && runBlocking {
                    app.datastore.IsPopupBuyProShowedAction()
                }) || !getPromotionInfo().isViewPopupProEnabled()

                // Each plan emission applies its popup state in its own coroutine.
                viewModelScope.launch {
                    popupState.applyPopupState(ids, isDisable)
                }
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
