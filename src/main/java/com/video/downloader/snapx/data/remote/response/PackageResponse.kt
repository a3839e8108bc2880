/*
 * Gives one package's id (read from the JSON key id into packageId), a status flag, original and
 * discount prices kept as strings, a subtitle and a type.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PackageResponse(
    @SerializedName("id") val packageId: String,
    @SerializedName("status") val status: Boolean,
    @SerializedName("original_price") val originalPrice: String?,
    @SerializedName("discount_price") val discountPrice: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("type") val type: String?
)
