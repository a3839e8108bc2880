/*
 * Pairs an optional media URL with an optional type string.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class MediaItem(
    val url: String?,
    val type: String?
)
