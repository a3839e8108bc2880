/*
 * Parses a reply holding a numeric status_code and an optional HD video url, which is null when
 * absent.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TiktokVideoHdResponse(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("url")
    val url: String?
)
