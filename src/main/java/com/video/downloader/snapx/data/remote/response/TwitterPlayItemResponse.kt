/*
 * Pairs a resolution label with the playlist URL for that stream; either may be null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TwitterPlayItemResponse(
    @SerializedName("resolution")
    val resolution: String?,
    @SerializedName("playlist_url")
    val playlistUrl: String?
)
