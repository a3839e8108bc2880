package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import jd.b_2

/**
 * The defaults make an empty counter: zero start time, zero views and no day.
 */
@Keep
data class ViewAdsAccumulateCounter(
    @b_2("start_cycle_time")
    val startCycleTimeMillis: Long = 0L,

    @b_2("view_count_in_cycle")
    val viewCountInCycle: Int = 0,

    @b_2("view_count_in_day")
    val viewCountInDay: Int = 0,

    @b_2("day")
    val date: String? = null
)
