/*
 * Tests the Downloads tab and the media viewer from the main screen. Downloads are put straight
 * into shared storage and the database, as Home would save them. Before each test AppRun starts
 * the server, and after it remote config is reset. Each test seeds rows with downloaded and opens
 * the tab with openTab. The list fills from the database asynchronously, so checks wait with
 * AppRun.idleUntil. The viewer is never started on its own, so tests build it from the intent the
 * row tap recorded.
 */
package com.video.downloader.snapx.ui.download

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.widget.TextView
import app.download.ui.DownloadedMediaInfoView
import app.ui.common.CommonDialog
import app.viewer.PhotoViewerFragment
import app.viewer.VideoViewerFragment
import app.premium.useRemoteConfig
import app.premium.useShippedConfigWith
import ads.InterstitialAdManager
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.latestDialog
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.home.HomeFragment
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import com.video.downloader.snapx.views
import download.ui.ConfirmDeleteMediasDialog
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu

/** The Downloads tab's jobs and the media viewer, from the main screen, with downloads in the gallery. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTabTest {

    /**
     * Set only by openTab; a test that touches these three before calling it throws.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var downloads: DownloadedVideosFragment

    @Before
    fun server() = AppRun.startServer()

    @After
    fun defaultConfig() = useRemoteConfig(null)

    /** A download as Home saves it: its files in the gallery (copies of the server's samples) and its row. */
    private fun downloaded(post: String, vararg files: String, createdAt: Long): Media {
        // Videos go under Movies and everything else under Pictures, each in a Video Downloader
        // folder with createdAt in front. For example, createdAt 1_000 and video.mp4 give
        // Movies/Video Downloader/1000-video.mp4, so the same file name under two posts never
        // collides.
        val paths = files.map { name ->
            val folder = if (name.endsWith(".mp4")) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
            File(Environment.getExternalStoragePublicDirectory(folder), "Video Downloader/$createdAt-$name").apply {
                parentFile!!.mkdirs()
                // A relative path: the sample files are read from the test's working directory.
                writeBytes(File("stubs/server/media/$post/$name").readBytes())
            }.path
        }
        // The url and the title both come from createdAt, so each seeded post needs its own
        // createdAt; titles such as "Post 2000" are what the list checks compare.
        val media = Media("https://www.instagram.com/p/$createdAt", "Post $createdAt", "carl", null, null, MediaSource.INSTAGRAM,
            null, null, paths, null, null, null, createdAt)
        // Written straight through the DAO, past Home's download flow, so an open list must pick
        // up the new row by itself.
        runBlocking { AppRun.singletons.database.get().mediaDao().insertAll(media) }
        return media
    }

    private fun openTab() {
        controller = AppRun.startMain()
        main = controller.get()
        main.binding.navView.selectedItemId = R.id.navigation_dashboard
        // One second of idling gives the tab time to appear; single() then fails if the fragment
        // is missing or present twice.
        AppRun.idle(1_000)
        downloads = main.supportFragmentManager.fragments.filterIsInstance<DownloadedVideosFragment>().single()
    }

    private fun rows() = downloads.requireView().views<DownloadedMediaInfoView>()

    /** Taps the list's only row; the intent it starts the viewer with. */
    private fun tapTheRow(): Intent {
        assertTrue(AppRun.idleUntil { rows().size == 1 })
        rows().single().binding.root.performClick()
        // The row starts the viewer for a result, so the intent is read from the
        // started-for-result queue, not from nextStartedActivity.
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    private fun menu(row: DownloadedMediaInfoView, item: Int) {
        row.binding.iconMenu.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric does not show popup menus, so the item is chosen by calling the latest
        // popup's click listener with that menu item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun theListShowsTheDownloadsNewestFirstOrItsEmptyState() {
        openTab()
        // The empty state is awaited before seeding, which also shows that the list reacts to rows
        // added while it is open.
        assertTrue(AppRun.idleUntil { downloads.binding!!.empty.root.isShown })
        downloaded("instagram/302_carl_Trip", "1080.jpg", createdAt = 1_000)
        downloaded("tiktok/101_ann_A-dance", "video.mp4", createdAt = 2_000)
        assertTrue(AppRun.idleUntil { rows().size == 2 })
        // Newest first: the row made at 2_000 sorts above the one made at 1_000.
        assertEquals(listOf("Post 2000", "Post 1000"), rows().map { it.binding.title.text.toString() })
    }

    @Test
    fun tappingARowOpensTheViewerOnItsFiles() {
        val media = downloaded("instagram/302_carl_Trip", "1080.jpg", "clip.mp4", createdAt = 1_000)
        openTab()
        val viewer = tapTheRow()
        assertEquals(MediaViewerActivity::class.java.name, viewer.component!!.className)
        // The extra holds CharSequences, so they are turned into strings before comparing with the
        // stored paths in the same order.
        assertEquals(media.mediaPaths, viewer.getCharSequenceArrayListExtra("medias_bundle_key")!!.map(CharSequence::toString))
    }

    @Test
    fun shareFromTheRowMenuSendsItsFiles() {
        val media = downloaded("instagram/302_carl_Trip", "1080.jpg", "clip.mp4", createdAt = 1_000)
        openTab()
        assertTrue(AppRun.idleUntil { rows().size == 1 })
        menu(rows().single(), R.id.share)
        // The menu starts a chooser, and the actual share intent sits in the chooser's
        // EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        val uris = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Reading each content URI and comparing bytes with the files shows that every URI
        // resolves to the right file, in the right order.
        assertEquals(media.mediaPaths!!.map { File(it).readBytes().toList() },
            uris.map { main.contentResolver.openInputStream(it)!!.use { stream -> stream.readBytes().toList() } })
    }

    @Test
    fun deleteOneAsksFirstThenRemovesItsRowAndKeepsItsFiles() {
        val kept = downloaded("instagram/302_carl_Trip", "1080.jpg", createdAt = 1_000)
        val deleted = downloaded("tiktok/101_ann_A-dance", "video.mp4", createdAt = 2_000)
        openTab()
        assertTrue(AppRun.idleUntil { rows().size == 2 })
        // The first row is the newest, the one made at 2_000, so that is the post deleted.
        menu(rows().first(), R.id.delete)
        val dialog = latestDialog<CommonDialog>()!!
        assertEquals(main.getString(R.string.dialog_delete_video_title), dialog.requireViewById<TextView>(R.id.title).text.toString())
        // Confirming removes only the database row; the file in the gallery must stay.
        dialog.requireViewById<TextView>(R.id.positive_button).performClick()
        assertTrue(AppRun.idleUntil { rows().size == 1 })
        // listOfNotNull gives a one-item list when the row is found and an empty one when not, so
        // a failure prints what was actually there.
        assertEquals(listOf(kept.url), runBlocking { listOfNotNull(AppRun.singletons.database.get().mediaDao().findByUrl(kept.url)?.url) })
        assertNull(runBlocking { AppRun.singletons.database.get().mediaDao().findByUrl(deleted.url) })
        assertTrue(File(deleted.mediaPaths!!.single()).exists())
    }

    @Test
    fun deleteAllAsksFirstThenEmptiesTheList() {
        openTab()
        // delete_all is shown as an action view, so the click goes to that view rather than
        // through the menu.
        val deleteAll = downloads.binding!!.toolbar.menu.findItem(R.id.delete_all).actionView!!
        deleteAll.performClick()
        AppRun.idle(500)
        // With nothing downloaded, delete-all must not ask at all.
        assertNull(latestDialog<ConfirmDeleteMediasDialog>())

        downloaded("instagram/302_carl_Trip", "1080.jpg", createdAt = 1_000)
        downloaded("tiktok/101_ann_A-dance", "video.mp4", createdAt = 2_000)
        assertTrue(AppRun.idleUntil { rows().size == 2 })
        deleteAll.performClick()
        // With two rows, the confirmation appears, and its positive button must clear every row
        // and bring back the empty state.
        latestDialog<ConfirmDeleteMediasDialog>()!!.requireViewById<TextView>(R.id.positive_button).performClick()
        assertTrue(AppRun.idleUntil { rows().isEmpty() && downloads.binding!!.empty.root.isShown })
    }

    @Test
    fun theViewerShowsADownloadedPhoto() {
        downloaded("instagram/301_carl_Sea", "1080.jpg", createdAt = 1_000)
        openTab()
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, tapTheRow()).setup().get()
        assertTrue(AppRun.idleUntil {
            val photo = viewer.supportFragmentManager.fragments.filterIsInstance<PhotoViewerFragment>().singleOrNull()
            // The sample photo is 1080 x 720, scaled to the screen.
            (photo?.binding?.photoView?.drawable as? BitmapDrawable)?.bitmap?.let { it.width / it.height.toFloat() in 1.45f..1.55f } == true
        })
    }

    @Test
    fun aLinkCopiedWhileTheViewerIsOpenClosesItAndHomeFetchesIt() {
        downloaded("instagram/302_carl_Trip", "clip.mp4", createdAt = 1_000)
        openTab()
        val request = tapTheRow()
        // The main screen is paused and stopped, as the system does when the viewer covers it.
        controller.pause().stop()
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, request).setup()
        viewer.pause().stop()
        main.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("link", "https://www.tiktok.com/@ann/video/101"))
        // The link is copied while the viewer is stopped; restarting and resuming it makes it read
        // the clipboard, finish and return RESULT_OK.
        viewer.restart().resume()
        AppRun.idle(500)
        assertTrue(viewer.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(viewer.get()).resultCode)

        // Robolectric does not pass results between activities, so the viewer's RESULT_OK is
        // handed to the main screen by hand before it comes back to the front.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        controller.restart().resume()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(AppRun.idleUntil {
            // READY_TO_DOWNLOAD on Home's first item shows that the copied link was fetched, not
            // just pasted.
            home.homeViewModel.uiState.value.mediaItemUiStates?.firstOrNull()?.status == DownloadMediaStatus.READY_TO_DOWNLOAD
        })
        assertEquals(0, main.binding.viewPager.currentItem)
    }

    @Test
    fun theViewerPagesEachFileByItsKind() {
        downloaded("instagram/302_carl_Trip", "1080.jpg", "clip.mp4", createdAt = 1_000)
        openTab()
        val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, tapTheRow()).setup().get()
        AppRun.idle(500)
        // At first only the first page's fragment exists, and it is a photo fragment because the
        // first file is 1080.jpg.
        assertTrue(viewer.supportFragmentManager.fragments.single() is PhotoViewerFragment)
        viewer.binding.viewPager.currentItem = 1
        // Paging to the mp4 must create a video fragment; waiting until its player is set shows
        // the video was prepared.
        assertTrue(AppRun.idleUntil {
            viewer.supportFragmentManager.fragments.filterIsInstance<VideoViewerFragment>().singleOrNull()?.player != null
        })
    }

    @Test
    fun backFromTheViewerShowsTheExitAdAtMostOnceInTheConfiguredTime() {
        val media = downloaded("instagram/302_carl_Trip", "clip.mp4", createdAt = 1_000)
        val ads = AppRun.singletons.downloadUrlStore.get()
        // Opens a viewer on the post, waits until an exit ad is loaded, presses back and reports
        // whether that ad was used, judged by the slot now holding a different object (identity,
        // so a new but equal ad still counts).
        fun closeViewer(): Boolean {
            val intent = Intent(main, MediaViewerActivity::class.java)
                .putCharSequenceArrayListExtra("medias_bundle_key", ArrayList<CharSequence>(media.mediaPaths!!))
            val viewer = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup().get()
            assertTrue(AppRun.idleUntil { ads.fullScreenAds[InterstitialAdManager.AdType.EXIT_PLAYER] != null })
            val ad = ads.fullScreenAds[InterstitialAdManager.AdType.EXIT_PLAYER]
            @Suppress("DEPRECATION") viewer.onBackPressed()
            AppRun.idle(500)
            assertTrue(viewer.isFinishing)
            // A shown ad is replaced by a new one.
            return ads.fullScreenAds[InterstitialAdManager.AdType.EXIT_PLAYER] !== ad
        }
        // At most one exit ad each (more than) 1 s.
        useShippedConfigWith("time_frequency_open_ads_when_close_video" to 1)
        openTab()
        // The first close shows the ad. The second comes within the 1 s window and must not. After
        // 2.1 s of real sleep the window has passed, so the third shows one again.
        assertTrue(closeViewer())
        assertFalse(closeViewer())
        Thread.sleep(2_100)
        assertTrue(closeViewer())
    }
}
