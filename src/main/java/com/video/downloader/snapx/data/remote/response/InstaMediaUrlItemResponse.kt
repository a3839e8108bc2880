/*
 * One width and URL pair inside an Instagram media entry's items; either may be null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstaMediaUrlItemResponse(
    @SerializedName("width")
    val width: Int?,
    @SerializedName("url")
    val url: String?
)
