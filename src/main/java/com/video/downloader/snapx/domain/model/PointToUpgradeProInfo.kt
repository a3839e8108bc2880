/*
 * Gson-mapped settings for a points and ads feature: a status flag, a point cap, consecutive and
 * daily ad view limits, and a wait in minutes.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointToUpgradeProInfo(
    @SerializedName("status")
    val status: Int,
    @SerializedName("max_point")
    val maxPoint: Long,
    @SerializedName("number_view_ads_consecutive")
    val numberViewAdsConsecutive: Int,
    @SerializedName("wait_time_view_ads")
    val waitTimeViewAdsMinute: Long,
    @SerializedName("max_number_view_ads_to_day")
    val maxNumberViewAdsToDay: Int
) {
    /**
     * Only status 1 enables the feature; 0 or any other value disables it.
     */
    fun isFeatureEnabled(): Boolean = status == 1

    companion object {
        /**
         * All-zero fallback whose status 0 reads as disabled.
         */
        @JvmField
        val default = PointToUpgradeProInfo(
            status = 0,
            maxPoint = 0,
            numberViewAdsConsecutive = 0,
            waitTimeViewAdsMinute = 0,
            maxNumberViewAdsToDay = 0
        )
    }
}
