/*
 * Carries one recommended video that Gson reads from the annotated JSON keys and that can be
 * passed between Android components as a Parcelable. writeToParcel and the creator must keep the
 * same field order.
 */
package com.video.downloader.snapx.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendationVideo(
    @SerializedName("name")
    val name: String?,

    @SerializedName("thumbnail")
    val thumbnail: String?,

    @SerializedName("link")
    val url: String?,

    @SerializedName("auth_avatar")
    val avatar: String?,

    @SerializedName("auth_name")
    val authorName: String?,

    @SerializedName("video_link")
    val videoLink: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six strings in constructor order. createFromParcel reads them back by position,
     * so reordering one side alone would swap fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(thumbnail)
        out.writeString(url)
        out.writeString(avatar)
        out.writeString(authorName)
        out.writeString(videoLink)
    }

    class RecommendationVideoCreator : Parcelable.Creator<RecommendationVideo> {
        /**
         * Each readString call takes the next value in sequence: name, thumbnail, url, avatar,
         * authorName and then videoLink. A null written by writeString comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): RecommendationVideo {
            return RecommendationVideo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out RecommendationVideo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationVideo> = RecommendationVideoCreator()
    }
}
