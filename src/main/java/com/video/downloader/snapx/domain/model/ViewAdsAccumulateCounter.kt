/*
 * Counts ad views per cycle and per day, using Gson keys for storage. The defaults give a counter
 * with a zero start time, zero counts and no day recorded.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewAdsAccumulateCounter(
    @SerializedName("start_cycle_time")
    val startCycleTimeMillis: Long = 0L,

    @SerializedName("view_count_in_cycle")
    val viewCountInCycle: Int = 0,

    @SerializedName("view_count_in_day")
    val viewCountInDay: Int = 0,

    @SerializedName("day")
    val date: String? = null
)
