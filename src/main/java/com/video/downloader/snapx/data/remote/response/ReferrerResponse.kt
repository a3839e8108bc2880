/*
 * Holds a referrer count plus vip and start-date values, both kept as unparsed strings.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferrerResponse(
    @SerializedName("number_referrer") val numberReferrer: Int,
    @SerializedName("vip") val vip: String?,
    @SerializedName("date_start") val dateStart: String?,
)
