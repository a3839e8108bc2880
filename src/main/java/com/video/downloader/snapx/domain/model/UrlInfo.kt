/*
 * Pairs originalUrl with a second url and its MediaSource; none may be null.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class UrlInfo(
    val originalUrl: String,
    val url: String,
    val mediaSource: MediaSource
)
