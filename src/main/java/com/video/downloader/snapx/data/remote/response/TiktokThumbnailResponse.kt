/*
 * Carries the thumbnail URL read from the JSON thumbnail_url key, which may be null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TiktokThumbnailResponse(
    @SerializedName("thumbnail_url")
    val thumbnail: String?,
)
