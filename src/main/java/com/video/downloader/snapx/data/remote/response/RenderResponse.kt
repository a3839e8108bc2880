/*
 * Carries the list of image strings found under the JSON key img.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RenderResponse(
    @SerializedName("img") val images: List<String>
)
