package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import jd.b_2

/**
 * Every field is nullable, so an entry with missing values still constructs without error.
 */
@Keep
data class RecommendationApp(
    @b_2("title")
    val title: String?,

    @b_2("icon")
    val icon: String?,

    @b_2("url")
    val url: String?
)
