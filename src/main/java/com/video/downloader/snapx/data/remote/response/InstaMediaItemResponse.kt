/*
 * One Instagram media entry as Gson reads it: its type, width and URLs, plus nested items that
 * each give a width with a URL. Any field may be null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstaMediaItemResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("display_url")
    val displayUrl: String?,
    @SerializedName("items")
    val items: List<InstaMediaUrlItemResponse>?
)
