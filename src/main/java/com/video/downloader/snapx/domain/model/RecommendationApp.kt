/*
 * Holds one recommended app that Gson reads from the JSON keys title, icon and url; any of the
 * three may be null.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendationApp(
    @SerializedName("title")
    val title: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("url")
    val url: String?
)
