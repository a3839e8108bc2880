package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import jd.b_2

@Keep
data class RatioShowPopupAfterDownloadVideo(
    @b_2("show_rate")
    val showRate: Int,
    @b_2("show_buy_pro")
    val showBuyPro: Int,
    @b_2("show_share_app")
    val showShareApp: Int,
    @b_2("show_inter_ads")
    val showInterAds: Int
) {
    /**
     * Sum of the four values, e.g. 10, 5, 5 and 30 give 50.
     */
    val totalPercent: Int
        get() = showRate + showBuyPro + showShareApp + showInterAds
}
