/*
 * Drives the Home tab from the main screen against the server AppRun starts before each test. It
 * covers fetching posts by link, the source tabs, downloads into the gallery and database, cancel,
 * pause and resume, the storage prompt, the free limit, the toolbar dialogs, recommended apps,
 * copied links, and the view model's handling of download events. Helpers type a link and press
 * paste, wait on the status of the first item in the view model's ui state, and answer permission
 * prompts through AppRun. Remote config overrides persist, so they are reset after each test.
 */
package com.video.downloader.snapx.ui.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import app.datastore.increaseDownloadedMediaCounter
import app.home.updateMediaItem
import app.premium2.MediaEvent
import app.premium2.MediaState
import app.premium.useRemoteConfig
import app.premium.useShippedConfigWith
import app.ui.common.CommonDialog
import com.downloader.Progress
import common.MediaErrorInfo
import download.DownloadError
import kotlinx.coroutines.flow.update
import app.ui.cyvodex.CyvoDexDialogFragment
import app.ui.items.DownloadedActionItemView
import app.ui.items.InputDownloadView
import app.ui.items.MediaDownloadingActionView
import app.ui.items.MediaInfoItemView
import app.ui.items.ReadyToDownloadActionItemView
import app.ui.items.RecommendationAppItemView
import app.ui.items.RecommendationHeaderView
import app.ui.items.VideoQualityItemView
import app.dialog.DownloadOrUpgradeDialogFragment
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.AppRun
import com.video.downloader.snapx.latestDialog
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.recommendation.RecommendationActivity
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import com.video.downloader.snapx.views
import iap.coroutines.PlayerSettingsFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Home tab's jobs, run from the main screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

    @Before
    fun server() = AppRun.startServer()

    @After
    fun defaultConfig() = useRemoteConfig(null)

    /**
     * With false, the activity is built plainly instead of through AppRun.startMain, so the
     * notification prompt is left unanswered; the storage-prompt test depends on that.
     */
    private fun start(answerNotificationPrompt: Boolean = true) {
        main = if (answerNotificationPrompt) AppRun.startMain().get()
            else Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * Read again on every access, so it always reflects the latest ui state; it is null before any
     * fetch and after Home drops the item.
     */
    private val item get() = home.homeViewModel.uiState.value.mediaItemUiStates?.firstOrNull()

    private fun fetch(link: String) {
        // The input row may not be laid out yet, so the helper waits for it, and single() then
        // fails if it appears more than once.
        AppRun.idleUntil { home.requireView().views<InputDownloadView>().isNotEmpty() }
        val input = home.requireView().views<InputDownloadView>().single()
        input.binding.downloadUrl.setText(link)
        input.binding.pasteButton.performClick()
        // Done once the status has left null and FETCHING_MEDIA_INFO, whether the fetch succeeded
        // or failed, with the link as the failure message. The extra half second lets the rows and
        // dialogs that follow the new state settle.
        assertTrue(link, AppRun.idleUntil { item?.status !in listOf(null, DownloadMediaStatus.FETCHING_MEDIA_INFO) })
        AppRun.idle(500)
    }

    /** Taps a download button of the fetched post and grants the storage prompt; waits for [status]. */
    private fun download(button: () -> Unit, status: DownloadMediaStatus = DownloadMediaStatus.DOWNLOADED) {
        button()
        // Keeps idling until a permission request is pending and AppRun has granted it.
        assertTrue(AppRun.idleUntil { AppRun.answerPermissions(main, true) })
        // The message names the expected status and shows the whole item, so a timeout shows where
        // the download stopped.
        assertTrue("$status: $item", AppRun.idleUntil { item?.status == status })
    }

    private fun readyRow() = home.requireView().views<ReadyToDownloadActionItemView>().single().binding

    private fun database() = AppRun.singletons.database.get().mediaDao()

    @Test
    fun aSourceTabAndATypedLinkFetchThePost() {
        start()
        val input = home.requireView().views<InputDownloadView>().single()
        // Tapping the second tab must make the second app media source current and write that
        // tab's name into the input hint.
        input.binding.tab2.performClick()
        AppRun.idle(500)
        assertEquals(MediaSource.Companion.getMediaSourcesForApp()[1], home.homeViewModel.uiState.value.currentMediaSource)
        assertEquals(main.getString(R.string.edt_hint_input_download_link, input.binding.tab2.text), input.binding.downloadUrl.hint)
        fetch("https://www.tiktok.com/@ann/video/101")
        val info = home.requireView().views<MediaInfoItemView>().single().binding
        assertEquals(listOf("A dance", "@ann"), listOf(info.title.text.toString(), info.authorName.text.toString()))
        assertEquals(DownloadMediaStatus.READY_TO_DOWNLOAD, item!!.status)
    }

    @Test
    fun eachSourcesPostIsFetchedAndAnUnknownPostOffersRetryAndReport() {
        start()
        // Each link is paired with the quality labels its post must offer; an empty list means no
        // quality rows are shown.
        for ((link, qualities) in listOf("https://www.tiktok.com/@ann/video/101" to emptyList(),
            "https://www.facebook.com/watch/201" to listOf("hd", "sd", "720p", "360p"),
            "https://www.instagram.com/p/301" to emptyList(), "https://twitter.com/dana/status/401" to listOf("1280x720", "640x360"))) {
            fetch(link)
            assertEquals(link, DownloadMediaStatus.READY_TO_DOWNLOAD, item!!.status)
            assertEquals(qualities, home.requireView().views<VideoQualityItemView>().map { it.binding.quality.text.toString() })
            // Leaves the current post before the next link, since item reads only the first entry.
            readyRow().downloadOtherVideoButton.performClick()
            AppRun.idle(500)
        }
        // A post the server does not know must end in FETCHING_MEDIA_INFO_ERROR and show a dialog.
        fetch("https://www.tiktok.com/@x/video/999")
        assertEquals(DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR, item!!.status)
        val dialog = latestDialog<CommonDialog>()!!
        assertTrue(dialog.isShowing)
        // Retry asks the server again.
        dialog.requireViewById<android.view.View>(R.id.positive_button).performClick()
        // Retrying fails again and opens a new dialog; the identity check tells it apart from the
        // first one.
        assertTrue(AppRun.idleUntil { latestDialog<CommonDialog>().let { it != null && it !== dialog } })
    }

    @Test
    fun aDownloadedVideoIsInTheGalleryAndTheDatabaseAndItsRowPlaysAndShares() {
        start()
        fetch("https://www.tiktok.com/@ann/video/101")
        download({ readyRow().downloadVideoButton.performClick() })
        val path = item!!.savedMediaPaths!!.single()
        // The video must land in the public Movies folder under Video Downloader, byte for byte
        // the server's sample.
        assertTrue(path, path.contains("/Movies/Video Downloader/"))
        assertArrayEquals(File("stubs/server/media/tiktok/101_ann_A-dance/video.mp4").readBytes(), File(path).readBytes())
        // The database write can come after the status change, so the test waits until the stored
        // paths match.
        assertTrue(AppRun.idleUntil { runBlocking { database().findByUrl(item!!.urlInfo.url) }?.mediaPaths == listOf(path) })

        val row = home.requireView().views<DownloadedActionItemView>().single().binding
        row.playButton.performClick()
        // Play opens the viewer with just this file's path.
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals(listOf(path), viewer.getCharSequenceArrayListExtra("medias_bundle_key")!!.map(CharSequence::toString))
        row.shareButton.performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Sharing uses a content URI from the app's own provider authority, not a file path;
        // reading it back must give the same bytes.
        assertEquals("${main.packageName}.provider", uri.authority)
        assertArrayEquals(File(path).readBytes(), main.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun aDownloadWithNoPopupOddsConfiguredStillSaysItSucceeded() {
        // With every popup chance set to 0, nothing after the download is picked, yet the success
        // toast must still show.
        useShippedConfigWith("ratio_show_popup_after_download_video" to
            JSONObject("""{"show_rate": 0, "show_buy_pro": 0, "show_share_app": 0, "show_inter_ads": 0}"""))
        start()
        fetch("https://www.tiktok.com/@ann/video/101")
        download({ readyRow().downloadVideoButton.performClick() })
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.success_download_video_message) })
    }

    @Test
    fun aSlideshowEndsWithAllItsFilesInTheItemAndTheDatabase() {
        start()
        fetch("https://www.tiktok.com/@ann/video/102")
        download({ readyRow().downloadImages.performClick() })
        val paths = item!!.savedMediaPaths!!
        // Two distinct paths, one for each image; toSet catches the same path saved twice.
        assertEquals(2, paths.toSet().size)
        // Order matters: 1.jpg must come first and 2.jpg second.
        assertEquals(listOf("1.jpg", "2.jpg").map { File("stubs/server/media/tiktok/102_ann_Beach-photos/$it").readBytes().toList() },
            paths.map { File(it).readBytes().toList() })
        assertTrue(AppRun.idleUntil { runBlocking { database().findByUrl(item!!.urlInfo.url) }?.mediaPaths == paths })
    }

    @Test
    fun aDownloadCancelsThenPausesAndResumes() {
        start()
        fetch("https://www.tiktok.com/@ann/video/101")
        // The helper waits only for DOWNLOADING; the cancel button then needs the downloadingId,
        // so the test waits for that too.
        download({ readyRow().downloadVideoButton.performClick() }, DownloadMediaStatus.DOWNLOADING)
        assertTrue(AppRun.idleUntil { item!!.downloadingId != null })
        downloadingRow().cancelButton.performClick()
        assertTrue(AppRun.idleUntil { item!!.status == DownloadMediaStatus.CANCELLED })
        AppRun.idle(500)

        // After the cancel the ready row is back, and the same button starts a fresh download.
        readyRow().downloadVideoButton.performClick()
        // Waiting for progress above 0 makes the pause land in the middle of the transfer.
        assertTrue(AppRun.idleUntil { item!!.status == DownloadMediaStatus.DOWNLOADING && item!!.downloadProgress > 0 })
        downloadingRow().pauseButton.performClick()
        assertTrue(AppRun.idleUntil { item!!.status == DownloadMediaStatus.PAUSED })
        val progress = item!!.downloadProgress
        // 1.5 s of idling with no change in progress shows the transfer really stopped.
        AppRun.idle(1_500)
        assertEquals(progress, item!!.downloadProgress)
        // The same button resumes; the finished file must still match the sample exactly.
        downloadingRow().pauseButton.performClick()
        assertTrue(AppRun.idleUntil { item!!.status == DownloadMediaStatus.DOWNLOADED })
        assertArrayEquals(File("stubs/server/media/tiktok/101_ann_A-dance/video.mp4").readBytes(), File(item!!.savedMediaPaths!!.single()).readBytes())
    }

    private fun downloadingRow() = home.requireView().views<MediaDownloadingActionView>().single().binding

    @Test
    fun pastTheFreeLimitADownloadAsksToWatchAnAdOrBuyPro() {
        runBlocking {
            // Five downloads are counted before start, so the next one is past the free limit.
            repeat(5) { AppRun.singletons.settingsStore.get().increaseDownloadedMediaCounter() }
        }
        start()
        fetch("https://www.tiktok.com/@ann/video/101")
        readyRow().downloadVideoButton.performClick()
        assertTrue(AppRun.idleUntil { AppRun.answerPermissions(main, true) })
        assertTrue(AppRun.idleUntil { latestDialog<CommonDialog>() != null })
        val dialog = latestDialog<CommonDialog>()!!
        assertEquals(main.getString(R.string.popup_max_free_download_title), dialog.requireViewById<android.widget.TextView>(R.id.title).text.toString())
        // Nothing has started while the dialog is up, so the item stays ready.
        assertEquals(DownloadMediaStatus.READY_TO_DOWNLOAD, item!!.status)
        dialog.requireViewById<android.view.View>(R.id.positive_button).performClick()
        AppRun.idle(500)
        // The positive choice must add PlayerSettingsFragment among Home's child fragments.
        assertTrue(home.childFragmentManager.fragments.any { it is PlayerSettingsFragment })
    }

    @Test
    fun aCancelledOrDeniedStoragePromptStopsTheDownload() {
        // The notification prompt is still open: the system cancels the storage prompt.
        start(answerNotificationPrompt = false)
        fetch("https://www.tiktok.com/@ann/video/101")
        readyRow().downloadVideoButton.performClick()
        // The storage prompt is cancelled, so the item is dropped and the storage-permission
        // dialog shows.
        assertTrue(AppRun.idleUntil { item == null })
        assertEquals(main.getString(R.string.request_storage_permission_title),
            latestDialog<CommonDialog>()!!.requireViewById<android.widget.TextView>(R.id.title).text.toString())

        // Granting the pending prompt clears it, so the next request can be shown.
        assertTrue(AppRun.answerPermissions(main, true))
        fetch("https://www.facebook.com/watch/201")
        home.requireView().views<VideoQualityItemView>().first().binding.downloadButton.performClick()
        AppRun.idle(500)
        // A quality download first opens this dialog, and its watch-ads choice leads to the
        // storage prompt, which is denied here.
        home.childFragmentManager.fragments.filterIsInstance<DownloadOrUpgradeDialogFragment>().single()
            .binding.downloadVideoAndViewAds.performClick()
        assertTrue(AppRun.idleUntil { AppRun.answerPermissions(main, false) })
        // A denied prompt must drop the item just as a cancelled one does.
        assertTrue(AppRun.idleUntil { item == null })
    }

    @Test
    fun theToolbarOpensThePurchaseAndThePointsDialogs() {
        start()
        // performIdentifierAction runs each item's handler without a visible toolbar click.
        home.binding.toolbar.menu.performIdentifierAction(R.id.buy_pro, 0)
        home.binding.toolbar.menu.performIdentifierAction(R.id.check_point, 0)
        AppRun.idle(500)
        val dialogs = home.childFragmentManager.fragments
        assertTrue(dialogs.any { it is PlayerSettingsFragment } && dialogs.any { it is CyvoDexDialogFragment })
    }

    @Test
    fun theRecommendedAppsOpenTheirStorePagesAndViewMoreTheirScreen() {
        start()
        val apps = home.requireView().views<RecommendationAppItemView>()
        assertEquals(listOf("Photo Editor", "Music Player"), apps.map { it.binding.appName.text.toString() })
        apps.first().performClick()
        // Tapping an app opens its store page as a plain VIEW intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.editor", shadowOf(main).nextStartedActivity.dataString)
        home.requireView().views<RecommendationHeaderView>().single().binding.viewMore.performClick()
        val screen = shadowOf(main).nextStartedActivity
        assertEquals(RecommendationActivity::class.java.name, screen.component!!.className)
        assertEquals(1, screen.getIntExtra("type", -1))
    }

    @Test
    fun aLinkCopiedBeforeTheStartOrInTheBackgroundIsFetched() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        // The link is on the clipboard before the activity exists, so it must be fetched at start.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.tiktok.com/@ann/video/101"))
        val controller = AppRun.startMain()
        main = controller.get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(AppRun.idleUntil { item?.status == DownloadMediaStatus.READY_TO_DOWNLOAD })

        main.binding.viewPager.currentItem = 1
        controller.pause().stop()
        // Text before the link must not stop it being found; the change is made while the activity
        // is stopped.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "see https://twitter.com/dana/status/401"))
        controller.restart().resume()
        // The new link becomes the first item, which must come from Twitter and carry its media.
        assertTrue(AppRun.idleUntil { item?.urlInfo?.mediaSource == MediaSource.TWITTER && item?.media != null })
        assertEquals(0, main.binding.viewPager.currentItem)
        // No item may be in error, so neither the surrounding text nor the earlier link led to a
        // failed fetch.
        assertFalse(home.homeViewModel.uiState.value.mediaItemUiStates!!.any { it.status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR })
    }

    @Test
    fun aDownloadsEventsSetTheItemsStatusProgressAndErrors() {
        start()
        fetch("https://www.facebook.com/watch/201")
        val vm = home.homeViewModel
        val url = item!!.urlInfo
        // Each event reports a batch of two files; current is the file's number and success marks
        // the batch ending well.
        fun event(event: MediaEvent, current: Int = 1, success: Boolean = false) = vm.onDownloadEvent(url, MediaState(event, 2, current, success))

        event(MediaEvent.Progress(7, "a", Progress(150, 100)))
        // Progress(150, 100) must show as 100, not 150, and its id 7 becomes the item's
        // downloadingId.
        assertEquals(listOf(DownloadMediaStatus.DOWNLOADING, 100, 7L), listOf(item!!.status, item!!.downloadProgress, item!!.downloadingId))
        // The first of two files: the item goes on downloading with the file's path kept.
        event(MediaEvent.Finished(7, "a", "/gallery/1.jpg"))
        assertEquals(listOf(DownloadMediaStatus.DOWNLOADING, listOf("/gallery/1.jpg")), listOf(item!!.status, item!!.savedMediaPaths))
        // The second file, with success, completes the batch, and both paths are kept in arrival
        // order.
        event(MediaEvent.Finished(8, "b", "/gallery/2.jpg"), current = 2, success = true)
        assertEquals(listOf(DownloadMediaStatus.DOWNLOADED, listOf("/gallery/1.jpg", "/gallery/2.jpg")), listOf(item!!.status, item!!.savedMediaPaths))

        // A connection error is shown as a network problem, any other as a failed download.
        event(MediaEvent.Error(9, "c", DownloadError().apply { isConnectionError = true }))
        assertEquals(listOf(DownloadMediaStatus.DOWNLOAD_ERROR, MediaErrorInfo.NetworkError), listOf(item!!.status, item!!.error))
        event(MediaEvent.Error(9, "c", null))
        // With no error object at all, the item shows the generic cannot-download message.
        assertEquals(MediaErrorInfo.Resource(R.string.error_cannot_download_video_message), item!!.error)
        // A batch that completes with no file at all is a disk-space error.
        vm.uiState.update { it.updateMediaItem(url, status = DownloadMediaStatus.DOWNLOADING, savedMediaPaths = emptyList()) }
        // This event ends the batch with success while no path was kept, and the item must turn
        // DOWNLOAD_ERROR.
        event(MediaEvent.Finished(9, "c", ""), current = 2, success = true)
        assertEquals(DownloadMediaStatus.DOWNLOAD_ERROR, item!!.status)
    }
}
