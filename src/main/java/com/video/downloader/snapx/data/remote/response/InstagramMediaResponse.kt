/*
 * Wraps an optional post with a status code and message, and can be passed wherever a
 * MediaResponse is expected.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstagramMediaResponse(

    @SerializedName("status_code")
    val statusCode: Int,

    @SerializedName("data")
    val data: InstagramDataResponse?,

    @SerializedName("message")
    val message: String?
) : MediaResponse()
