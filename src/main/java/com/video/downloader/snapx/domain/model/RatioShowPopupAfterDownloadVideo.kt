/*
 * Gson-mapped integer weights for four popups shown after a video download.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RatioShowPopupAfterDownloadVideo(
    @SerializedName("show_rate")
    val showRate: Int,
    @SerializedName("show_buy_pro")
    val showBuyPro: Int,
    @SerializedName("show_share_app")
    val showShareApp: Int,
    @SerializedName("show_inter_ads")
    val showInterAds: Int
) {
    /**
     * Adds the four weights, e.g. 10, 20, 30 and 40 give 100; nothing here bounds the sum.
     */
    val totalPercent: Int
        get() = showRate + showBuyPro + showShareApp + showInterAds
}
