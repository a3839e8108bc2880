package com.video.downloader.snapx.domain.model

import androidx.annotation.Keep
import jd.b_2

/**
 * status is the only non-null field. maxVersionShow is a plain string, and nothing here compares
 * versions.
 */
@Keep
data class UpdateAppInfo(
    @b_2("max_version_show")
    val maxVersionShow: String?,

    @b_2("status")
    val status: Int,

    @b_2("title")
    val title: String?,

    @b_2("message")
    val message: String?,

    @b_2("url_update")
    val updateUrl: String?
)
