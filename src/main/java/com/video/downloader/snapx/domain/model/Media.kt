/*
 * Carries one media entry: its source URL, optional metadata, normal and HD download links, and
 * optional lists of paths, items and quality choices.
 */
package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep

@Keep
data class Media(
    val url: String,
    val title: String?,
    val authorName: String?,
    val thumbnailUrl: String?,
    val duration: String?,
    val mediaSource: MediaSource,
    val downloadUrl: String?,
    val downloadHdUrl: String?,
    val mediaPaths: List<String>?,
    val mediaItems: List<MediaItem>?,
    val videoQualityItems: List<VideoQualityItem>?,
    val music: String?,
    val createdAt: Long? = null
)
