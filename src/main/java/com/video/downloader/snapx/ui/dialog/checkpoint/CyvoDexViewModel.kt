package com.video.downloader.snapx.ui.dialog.checkpoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.AdsCounterFlow
import datastore.CurrentPointActionFlow
import app.datastore.ReachMaxPointFlow
import cyvodex.PointUiState
import com.video.downloader.snapx.domain.model.PointToUpgradeProInfo
import com.video.downloader.snapx.domain.model.ViewAdsAccumulateCounter
import di.CyvoDexUseCase
import app.remoteconfig.b_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import time.kronos.c_2
import sh.a_2
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

class CyvoDexViewModel(
    private val serviceLocator: CyvoDexUseCase,
    private val kronosClock: c_2
) : ViewModel() {


    val pointState = MutableStateFlow(PointUiState())
    /**
     * Collected eagerly, so a value exists before any UI subscribes. It starts from an empty
     * counter.
     */
    val pointInfo = app.datastore.AdsCounterFlow().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ViewAdsAccumulateCounter()
    )

    init {
        // point config from remote config
        viewModelScope.launch {
            // Replaces only pointInfo. The fields set by the other collectors are kept.
            pointState.update {
                val pointInfoString =
                    b_2.b().d("check_point_upgrade_pro")
                val pointInfo: PointToUpgradeProInfo = try {
                    serviceLocator.premiumRepository.gson.fromJson(
                        pointInfoString,
                        PointToUpgradeProInfo::class.java
                    )
                } catch (e: Exception) {
                    a_2.a.b(e)
                    // Parse errors are logged and the default point config is used.
                    PointToUpgradeProInfo.default
                }
                it.copy(pointInfo = pointInfo)
            }
        }

        //currentPoint
        viewModelScope.launch {
            serviceLocator.dataStore.CurrentPointActionFlow().collect {
                // Each collector copies only its own field inside update, so concurrent updates do
                // not overwrite each other.
                pointState.update { state -> state.copy(currentPoint = it) }
            }
        }
        // reach max point
        viewModelScope.launch {
            app.datastore.ReachMaxPointFlow().collect {
                pointState.update { state -> state.copy(isReachMaxPoint = it) }
            }
        }
    }


    fun getCurrentTime(): Long {
        return try {
            // Uses the device clock when d() returns null or either call throws.
            kronosClock.b()
            kronosClock.d() ?: System.currentTimeMillis()

        } catch (e: Exception) {
            a_2.a.b(e)
            System.currentTimeMillis()
        }
    }

    companion object {

        /**
         * Formats as day/month/year in the default locale. Returns an empty string if formatting
         * fails.
         */
        fun formatDate(date: Long): String {
            val sdf: Format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            return try {
                sdf.format(date)
            } catch (e: Exception) {
                ""
            }
        }
    }
}
