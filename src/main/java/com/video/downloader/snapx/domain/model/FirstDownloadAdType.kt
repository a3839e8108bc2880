/*
 * Gson-mapped setting that pairs a first-download count with an ad type string.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirstDownloadAdType(
    @SerializedName("number_first_download")
    val numberFirstDownload: Int,
    @SerializedName("type_ads")
    val adsType: String,
) {
    /**
     * True for "video" in any letter case, such as "VIDEO"; any other value gives false.
     */
    val shouldShowVideoAd: Boolean
        get() = adsType.equals(other = TYPE_ADS_VIDEO, ignoreCase = true)

    companion object {
        private const val TYPE_ADS_VIDEO = "video"
    }
}
