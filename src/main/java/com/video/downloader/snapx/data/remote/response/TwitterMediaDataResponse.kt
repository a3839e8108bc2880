/*
 * Holds the media details inside a Twitter lookup reply: author, description, view count, cover
 * image and a playlists list with one TwitterPlayItemResponse per stream.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TwitterMediaDataResponse(
    @SerializedName("author_name")
    val authorName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("view_count")
    val viewCount: Int?,
    @SerializedName("cover_url")
    val coverUrl: String?,
    @SerializedName("playlists")
    val playlists: List<TwitterPlayItemResponse>
)
