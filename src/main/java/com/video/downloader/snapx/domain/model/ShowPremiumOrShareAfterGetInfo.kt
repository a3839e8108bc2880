package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import jd.b_2

/**
 * All four values are non-null Ints, and this class checks no range on them.
 */
@Keep
data class ShowPremiumOrShareAfterGetInfo(

    @b_2("number_session_start_show")
    val numberSessionStartShow: Int,

    @b_2("number_show")
    val numberShow: Int,

    @b_2("ratio_show_rate")
    val ratioShowRate: Int,

    @b_2("ratio_show_buy_pro")
    val ratioShowBuyPro: Int
)
