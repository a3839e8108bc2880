/*
 * Holds one Instagram post as Gson reads it from JSON, matching each field to its SerializedName
 * key and nesting the owner and stats objects; every field is nullable, so an absent key stays
 * null.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstagramDataResponse(

    @SerializedName("__type")
    val type: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("shortcode")
    val shortcode: String?,

    @SerializedName("display_url")
    val displayUrl: String?,

    @SerializedName("owner")
    val owner: OwnerResponse?,

    @SerializedName("stats")
    val stats: StatsResponse?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("items")
    val items: List<InstaMediaItemResponse>?,

    @SerializedName("video_url")
    val videoUrl: String?,

    @SerializedName("video_duration")
    val videoDuration: Float?
)
