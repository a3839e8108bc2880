/*
 * Holds a TikTok media lookup reply parsed from JSON, binding each property to its snake_case key
 * and nesting the render object as a RenderResponse.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TiktokMediaResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("aweme_id")
    val awemeId: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("video_thumbnail")
    val videoThumbnail: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("auth_id")
    val authId: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("des")
    val des: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("play_count")
    val playCount: String?,
    @SerializedName("video_id")
    val videoId: String?,
    @SerializedName("auth_avatar")
    val authAvatar: String?,
    @SerializedName("video_link")
    val videoLink: String?,
    @SerializedName("music")
    val music: String?,
    @SerializedName("dl")
    val dl: String?,
    @SerializedName("dl_full_hd")
    val dlFullHd: String?,
    @SerializedName("snapxcdn")
    val snapxcdn: String?,
    @SerializedName("render")
    val render: RenderResponse?,
    @SerializedName("code")
    val code: Int?,
) : MediaResponse()
