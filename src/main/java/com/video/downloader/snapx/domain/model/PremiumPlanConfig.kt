package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One element of the remote "premium_plans" list: which store product a plan is, and how the plan
 * list shows it. type is "inapp" or "subs".
 */
@Keep
data class PremiumPlanConfig(
    @SerializedName("product_id")
    val productId: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("discount")
    val discount: String?,

    @SerializedName("is_best")
    val isBest: Boolean?,

    @SerializedName("show")
    val show: Boolean?,

    @SerializedName("index")
    val index: Int?
) {
    fun isInApp() = type == "inapp"

    fun isSubscription() = type == "subs"
}
