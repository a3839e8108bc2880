/*
 * Backs the point-claim dialog. pointState gathers the remote-config upgrade rules plus the stored
 * current point and max-point flag, and pointInfo mirrors the stored ad counter. The three
 * coroutines started in init each write one field of pointState through update and copy, so
 * concurrent writes keep the other fields intact. getCurrentTime prefers network-synced time, and
 * formatDate renders a timestamp as a day/month/year string.
 */
package com.video.downloader.snapx.ui.dialog.checkpoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.AdsCounterFlow
import app.datastore.SnaptikDataStore
import datastore.CurrentPointActionFlow
import app.datastore.ReachMaxPointFlow
import cyvodex.PointUiState
import com.video.downloader.snapx.domain.model.PointToUpgradeProInfo
import com.video.downloader.snapx.domain.model.ViewAdsAccumulateCounter
import checkpoint.ClaimPointUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lyft.kronos.KronosClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

class CyvoDexViewModel(
    val serviceLocator: ClaimPointUseCase,
    private val kronosClock: KronosClock
) : ViewModel() {


    val pointState = MutableStateFlow(PointUiState())
    /**
     * Started eagerly, so the counter is read as soon as the ViewModel exists; until the first
     * stored value arrives, value is an empty ViewAdsAccumulateCounter().
     */
    val pointInfo = AdsCounterFlow(serviceLocator.dataStore.dataStore.data.map { it[SnaptikDataStore.accumulatePointCounter] }, serviceLocator.dataStore).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ViewAdsAccumulateCounter()
    )

    init {
        // point config from remote config
        viewModelScope.launch {
            // The parse runs inside update. If another coroutine writes pointState at the same
            // moment, the lambda can run again and re-read the remote config string.
            pointState.update {
                val pointInfoString =
                    FirebaseRemoteConfig.getInstance().getString("check_point_upgrade_pro")
                // A malformed config is logged and replaced by PointToUpgradeProInfo.default, so
                // pointInfo is always set.
                val pointInfo: PointToUpgradeProInfo = try {
                    serviceLocator.premiumRepository.gson.fromJson(
                        pointInfoString,
                        PointToUpgradeProInfo::class.java
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    PointToUpgradeProInfo.default
                }
                it.copy(pointInfo = pointInfo)
            }
        }

        //currentPoint
        viewModelScope.launch {
            CurrentPointActionFlow(serviceLocator.dataStore.dataStore.data).collect {
                pointState.update { state -> state.copy(currentPoint = it) }
            }
        }
        // reach max point
        viewModelScope.launch {
            ReachMaxPointFlow(serviceLocator.dataStore.dataStore.data).collect {
                pointState.update { state -> state.copy(isReachMaxPoint = it) }
            }
        }
    }


    fun getCurrentTime(): Long {
        return try {
            // A sync is requested on every call. Until one has finished, getCurrentNtpTimeMs
            // yields null and the device clock is used, as it is when either call throws.
            kronosClock.syncInBackground()
            kronosClock.getCurrentNtpTimeMs() ?: System.currentTimeMillis()

        } catch (e: Exception) {
            Timber.e(e)
            System.currentTimeMillis()
        }
    }

    companion object {

        /**
         * Uses the default locale and time zone, so the same millis can give a different date on
         * another device. Any formatting exception returns an empty string, and JvmStatic lets
         * Java call it as a static method.
         */
        @JvmStatic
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
