/*
 * Holds four integer settings that Gson reads from the annotated JSON keys. The fields are
 * non-null Int, so callers never handle a null here.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShowPremiumOrShareAfterGetInfo(

    @SerializedName("number_session_start_show")
    val numberSessionStartShow: Int,

    @SerializedName("number_show")
    val numberShow: Int,

    @SerializedName("ratio_show_rate")
    val ratioShowRate: Int,

    @SerializedName("ratio_show_buy_pro")
    val ratioShowBuyPro: Int
)
