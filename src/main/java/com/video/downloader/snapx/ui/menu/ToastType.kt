package com.video.downloader.snapx.ui.menu

import com.snaptik.tt.downloader.nologo.nowatermark.R

/** The look of the menu's custom toast: its icon and its background. */
enum class ToastType(val iconRes: Int, val backgroundRes: Int) {
    SUCCESS(R.drawable.ic_stick_done, R.drawable.toast_success_background)
}
