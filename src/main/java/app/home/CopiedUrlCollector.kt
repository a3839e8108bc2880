/*
 * Waits 500 ms, then hands each non-null copied URL to parseUrl with false, and tells the
 * controller the URL was taken; null emissions are skipped.
 */
package app.home

import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

/**
 * Collects URLs from [CopiedUrlController.copiedUrls] and auto-parses them,
 * starting after a 500 ms delay.
 */
class CopiedUrlCollector(private val fragment: HomeFragment) {

    suspend fun run() {
        delay(500)
        val controller = fragment.copiedUrlController
        controller.copiedUrls.collect { url ->
            if (url != null) {
                fragment.homeViewModel.parseUrl(url, false)
                // Called only after parseUrl has been started for this URL.
                controller.onUrlTaken()
            }
        }
    }
}
