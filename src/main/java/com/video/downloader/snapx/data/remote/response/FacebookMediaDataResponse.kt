package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * mute maps a quality name such as "720p" to the URL of a video without sound; music_url is the
 * sound that goes with them.
 */
@Keep
data class FacebookMediaDataResponse(
    @SerializedName("hd_url")
    val hdUrl: String?,
    @SerializedName("sd_url")
    val sdUrl: String?,
    @SerializedName("mute")
    val mute: Map<String, String>?,
    @SerializedName("des")
    val des: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("music_url")
    val musicUrl: String?
)
