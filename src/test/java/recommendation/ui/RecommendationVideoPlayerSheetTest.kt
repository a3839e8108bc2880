/*
 * Checks that the recommendation video sheet's download button passes the video's link back to
 * home. A video is handed to home's carousel click callback, and the sheet that opens is found
 * among home's child fragments. After the download click, home's media list must contain an item
 * with that link and the sheet must be removed. The proxy properties set before each test are
 * cleared afterwards, so they do not carry over into later tests in the same JVM.
 */
package recommendation.ui

import android.view.View
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.domain.model.RecommendationVideo
import com.video.downloader.snapx.ui.home.HomeFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendationVideoPlayerSheetTest {

    @Before
    fun server() {
        AppRun.startServer()
        // The sheet plays the video's post link: its https request goes to a closed port of this
        // machine, not out.
        System.setProperty("https.proxyHost", "localhost")
        System.setProperty("https.proxyPort", "9")
    }

    @After
    fun noProxy() {
        System.clearProperty("https.proxyHost")
        System.clearProperty("https.proxyPort")
    }

    @Test
    fun theSheetsDownloadHandsTheVideosLinkToHome() {
        val main = AppRun.startMain().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // A video as the server stand-in lists it, clicked in Home's video carousel.
        val link = "https://www.tiktok.com/101"
        val video = RecommendationVideo("A dance", null, link, null, "ann", null)
        // Calls the carousel callback directly instead of clicking a carousel item view.
        home.epoxyController.callbacks!!.onRecommendationVideoClick(video)
        AppRun.idle(500)
        val sheet = home.childFragmentManager.fragments.filterIsInstance<RecommendationVideoPlayerBottomSheetFragment>().single()
        sheet.requireView().requireViewById<View>(R.id.download_button).performClick()
        // orEmpty turns a null list into an empty one, so the wait keeps polling while the state
        // is still loading.
        assertTrue(AppRun.idleUntil { home.homeViewModel.uiState.value.mediaItemUiStates.orEmpty().any { it.urlInfo.url == link } })
        assertFalse(sheet.isAdded)
    }
}
