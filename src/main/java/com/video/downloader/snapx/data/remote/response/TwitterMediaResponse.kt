/*
 * Wraps a Twitter lookup reply as a MediaResponse: a status code, a message, and the media details
 * under data, which may be null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TwitterMediaResponse(
    @SerializedName("status_code")
    val statusCode: Int?,
    @SerializedName("data")
    val data: TwitterMediaDataResponse?,
    @SerializedName("message")
    val message: String?
) : MediaResponse()
