/*
 * Keeps the in-app purchase dialog's UI state in a MutableStateFlow and opens a shared flow for
 * one-off events. On creation it starts two coroutines that run side by side. One watches the
 * billing purchases, then writes the resulting pro flag to the preferences store before copying it
 * into the UI state. The other runs LoadPremiumPlansCoroutine with this view model.
 */
package com.video.downloader.snapx.ui.dialog.iap

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import iap.coroutines.LoadPremiumPlansCoroutine
import app.datastore.SnaptikDataStore
import repository.IapRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.premium2.PremiumPlan

class IapViewModel(
    val iapRepository: IapRepository,
    val dataStore: SnaptikDataStore
) : ViewModel() {

    data class UiState(
        val allPremiumPlans: List<PremiumPlan> = emptyList(),
        val visiblePremiumPlans: List<PremiumPlan> = emptyList(),
        val selectedPremiumPlan: PremiumPlan? = null,
        val isPurchased: Boolean = false
    )

    val uiState = MutableStateFlow(UiState())

    val events = MutableSharedFlow<Any>()

    val isPurchased: StateFlow<Boolean> = iapRepository.billing.connecting

    init {
        viewModelScope.launch {
            // Mirror the current purchases into the stored pro flag and the UI state
            iapRepository.billing.purchases.collectLatest { purchases ->
                if (purchases == null) return@collectLatest
                // Only fully PURCHASED entries count, so a list holding just pending purchases, or
                // an empty list, gives false.
                val isPurchased = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                // collectLatest cancels this edit and the update below if a newer purchase list
                // arrives before they finish.
                dataStore.dataStore.edit { it[SnaptikDataStore.isPurchased] = isPurchased }
                uiState.update { it.copy(isPurchased = isPurchased) }
            }
        }
        // This is a separate launch because the collect above suspends until the purchases flow
        // ends, so plan loading cannot wait behind it.
        viewModelScope.launch { LoadPremiumPlansCoroutine(this@IapViewModel)() }
    }
}
