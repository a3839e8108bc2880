/*
 * Opens the recommendation screen with a "type" extra that selects the list, then checks what the
 * screen loads from the local test server. Type 1 gives the apps list and type 0 gives the videos
 * list. Rows appear only after the server answers, so each test waits with idleUntil for the
 * expected number of item views before reading titles. The server is started before every test.
 */
package com.video.downloader.snapx.ui.recommendation

import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import app.recommendation.VideoItemView
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recommendation.view.AppItemView

@RunWith(RobolectricTestRunner::class)
class RecommendationActivityTest {

    @Before
    fun server() = AppRun.startServer()

    /** The screen as it is started: an intent with the kind of list in its "type" extra. */
    private fun start(type: Int): RecommendationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecommendationActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(RecommendationActivity::class.java, intent).setup().get()
    }

    @Test
    fun theAppsListOpensAnAppsLinkAndGoesBack() {
        // Apps list: two rows are expected. Clicking the first starts an intent whose data URI is
        // that app's store page.
        val activity = start(1)
        val toolbar = activity.binding.toolbar as Toolbar
        assertEquals("Recommended apps", toolbar.title)
        assertTrue(AppRun.idleUntil { activity.binding.root.views<AppItemView>().size == 2 })
        val apps = activity.binding.root.views<AppItemView>()
        assertEquals(listOf("Photo Editor", "Music Player"), apps.map { it.binding.title.text.toString() })
        apps[0].performClick()
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.editor"), shadowOf(activity).nextStartedActivity.data)
        // A click on the toolbar must finish the activity, just as going back would.
        toolbar.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theVideosListShowsTheServersVideos() {
        val activity = start(0)
        assertEquals("Recommended videos", (activity.binding.toolbar as Toolbar).title)
        // Waits for exactly four video rows. If the count never reaches four, idleUntil returns
        // false and assertTrue fails.
        assertTrue(AppRun.idleUntil { activity.binding.root.views<VideoItemView>().size == 4 })
        assertEquals(listOf("Cats", "Trip", "A dance", "Goal"),
            activity.binding.root.views<VideoItemView>().map { it.binding.title.text.toString() })
    }
}
