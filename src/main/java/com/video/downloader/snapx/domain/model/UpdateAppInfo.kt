/*
 * Models an update notice that Gson reads from JSON: an integer status, a title, a message, an
 * update URL and a maxVersionShow string, all strings nullable.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateAppInfo(
    @SerializedName("max_version_show")
    val maxVersionShow: String?,

    @SerializedName("status")
    val status: Int,

    @SerializedName("title")
    val title: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("url_update")
    val updateUrl: String?
)
