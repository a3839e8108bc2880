/*
 * The Facebook API's reply: is_error and message report a failure, and data carries the media when
 * present.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacebookMediaResponse(
    @SerializedName("is_error")
    val isError: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: FacebookMediaDataResponse?
) : MediaResponse()
