/*
 * Carries a post owner's id, username and avatar URL, each left null when its JSON key is absent.
 */
package com.video.downloader.snapx.data.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OwnerResponse(

    @SerializedName("id")
    val id: String?,

    @SerializedName("username")
    val username: String?,

    @SerializedName("avatar_url")
    val avatarUrl: String?
)
