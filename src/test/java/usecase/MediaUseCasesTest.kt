/*
 * Runs the media use cases against a local HTTP server process, started once for the class on a
 * free port. Retrofit, an in-memory Room database and the app's download client are wired around
 * it. The fetch tests parse a post from each source and check titles, authors, quality lists and
 * file links, all under the server's base URL. The download tests collect the MediaState flow a
 * download emits and compare finished events, gallery paths and saved bytes with the files the
 * server serves from stubs/server/media. The last tests cover merging video and sound, and storing
 * and then removing a download record looked up by its link.
 */
package usecase

import android.app.Application
import android.os.Environment
import androidx.room.Room
import api.AppApiService
import app.media.MediaParser
import app.premium.PremiumPlanRepository
import app.premium2.MediaEvent
import app.premium2.MediaState
import app.ui.common.DispatcherProvider
import com.downloader.PRDownloader
import com.google.gson.Gson
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.data.local.room.SnaptikRoomDatabase
import com.video.downloader.snapx.domain.model.MediaItem
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import repository.DownloadManager
import interceptor.HeaderInterceptor
import json.converter.MediaItemListParser
import json.converter.MediaSourceConverter
import json.converter.StringListParser
import json.converter.VideoQualityListParser
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import media.ConnectivityChecker
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import render.DownloadClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/** The media use cases against the server stand-in (stubs/server), started here on a free port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaUseCasesTest {

    companion object {
        /**
         * Binding port 0 gets a free port from the system. The socket is closed at once so the
         * server process can bind that port itself.
         */
        private val port = ServerSocket(0).use { it.localPort }
        private val base = "http://localhost:$port/"
        private lateinit var server: Process

        @BeforeClass @JvmStatic
        fun startServer() {
            // Only the temporary path is wanted. The file is deleted so nothing exists at that
            // path when the server starts.
            val store = File.createTempFile("referrals", ".properties").apply { delete() }
            // Launches Server.java with the same Java home that runs the tests. Relative paths
            // resolve from the working directory, and the process output is discarded.
            server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/Server.java",
                "--port", "$port", "--media", "stubs/server/media", "--store", store.path, "--delay-ms", "20")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            val deadline = System.currentTimeMillis() + 30_000
            // Polls every 200 ms until a connection succeeds. check aborts with "server did not
            // start" after 30 s, or as soon as the process has exited.
            while (runCatching { Socket("localhost", port).close() }.isFailure) {
                check(System.currentTimeMillis() < deadline && server.isAlive) { "server did not start" }
                Thread.sleep(200)
            }
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.destroy()
    }

    private val context = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    /**
     * Every API call goes to the local server through the app's header interceptor and a Gson
     * converter.
     */
    private val api = Retrofit.Builder().baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create(gson)).build()
        .create(AppApiService::class.java)
    /**
     * In memory and built for each test instance, so every test starts with empty tables; After
     * closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, SnaptikRoomDatabase::class.java)
        .addTypeConverter(MediaItemListParser(gson)).addTypeConverter(MediaSourceConverter())
        .addTypeConverter(VideoQualityListParser(gson)).addTypeConverter(StringListParser(gson)).build()
    private val manager = DownloadManager(api, database.mediaDao(), PremiumPlanRepository(gson))
    private val mediaInfo = GetMediaInfoUseCase(MediaParser(), manager, DispatcherProvider(), PremiumPlanRepository(gson))
    private val downloads = DownloadMediasUseCase(manager, DownloadClient(context), ConnectivityChecker(context), DispatcherProvider())

    @After
    fun closeDatabase() = database.close()

    private fun fetch(url: String, source: MediaSource) =
        runBlocking { mediaInfo.fetch(GetMediaInfoUseCase.Params(UrlInfo(url, url, source), true)) }

    private fun served(path: String) = File("stubs/server/media/$path").readBytes()

    /**
     * channelFlow gives download a producer scope to send states into. toList gathers every state
     * until the flow completes, and onEvent sees each event as it arrives, which lets a test
     * cancel part way.
     */
    private fun download(vararg requests: DownloadMediasUseCase.MediaDownloadRequest, onEvent: (MediaEvent) -> Unit = {}) =
        runBlocking {
            channelFlow<MediaState> { downloads.download(this, DownloadMediasUseCase.Params(requests.toList())) }
                .onEach { onEvent(it.event) }.toList()
        }

    @Test
    fun tiktokPostComesWithTitleAuthorVideoAndHdLinks() {
        val media = fetch("https://www.tiktok.com/@ann/video/101", MediaSource.TIKTOK).getOrThrow()!!
        assertEquals(listOf("A dance", "ann"), listOf(media.title, media.authorName))
        assertEquals("${base}media/tiktok/101_ann_A-dance/video.mp4", media.downloadUrl)
        assertEquals("${base}media/tiktok/101_ann_A-dance/hd.mp4", media.downloadHdUrl)
        assertEquals("${base}media/tiktok/101_ann_A-dance/cover.jpg", media.thumbnailUrl)
    }

    @Test
    fun facebookPostListsTheQualitiesItsFilesGive() {
        val media = fetch("https://www.facebook.com/watch/201", MediaSource.FACEBOOK).getOrThrow()!!
        // Quality names follow the post's files: hd and sd first, then the resolution names.
        assertEquals(listOf("hd", "sd", "720p", "360p"), media.videoQualityItems!!.map(VideoQualityItem::name))
        assertEquals("${base}media/facebook/201_bob_Cats/audio.m4a", media.music)
    }

    @Test
    fun instagramPostOfSeveralFilesIsASidecar() {
        val media = fetch("https://www.instagram.com/p/302", MediaSource.INSTAGRAM).getOrThrow()!!
        val dir = "${base}media/instagram/302_carl_Trip"
        assertEquals(listOf(MediaItem("$dir/1080.jpg", "GraphImage"), MediaItem("$dir/clip.mp4", "GraphVideo")), media.mediaItems)
    }

    @Test
    fun twitterPostListsItsResolutionsWidestFirst() {
        val media = fetch("https://twitter.com/dana/status/401", MediaSource.TWITTER).getOrThrow()!!
        assertEquals(listOf("dana", "Goal"), listOf(media.authorName, media.title))
        // Widest first: 1280x720 comes before 640x360.
        assertEquals(listOf("1280x720", "640x360"), media.videoQualityItems!!.map(VideoQualityItem::name))
    }

    @Test
    fun unknownPostFailsInEachSourceWithTheServersMessage() {
        for ((url, source) in listOf("https://www.tiktok.com/@x/video/999" to MediaSource.TIKTOK,
            "https://www.facebook.com/watch/999" to MediaSource.FACEBOOK, "https://www.instagram.com/p/999" to MediaSource.INSTAGRAM,
            "https://twitter.com/x/status/999" to MediaSource.TWITTER)) {
            val error = fetch(url, source).exceptionOrNull()
            // Every source must wrap the server's not-found answer in RemoteMediaException,
            // carrying the server's message key unchanged.
            assertTrue("$source: $error", error is GetMediaInfoUseCase.RemoteMediaException)
            assertEquals("error_video_not_found", error!!.message)
        }
    }

    @Test
    fun downloadedPostArrivesInTheGalleryWithTheServersBytes() {
        val dir = "${base}media/instagram/302_carl_Trip"
        val states = download(DownloadMediasUseCase.MediaDownloadRequest("$dir/1080.jpg", false),
            DownloadMediasUseCase.MediaDownloadRequest("$dir/clip.mp4", true))
        val finished = states.filter { it.event is MediaEvent.Finished }
        // current counts finished items, so it reads 1 and then 2. success is false for the image
        // request and true for the video request.
        assertEquals(listOf(1, 2), finished.map { it.current })
        assertEquals(listOf(false, true), finished.map { it.success })
        val video = File((finished[1].event as MediaEvent.Finished).path)
        // The video must land under the public Movies folder with bytes identical to the served
        // file. The image path must contain the Pictures folder name.
        assertTrue(video.path.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).path))
        assertArrayEquals(served("instagram/302_carl_Trip/clip.mp4"), video.readBytes())
        assertTrue((finished[0].event as MediaEvent.Finished).path.contains(Environment.DIRECTORY_PICTURES))
    }

    @Test
    fun downloadThatCannotBeSavedToTheGalleryEndsInAnError() {
        // A file stands where the app's picture folder goes, so the gallery save fails.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name))
        // Clears whatever is there, makes sure the parent exists, then puts an empty file at the
        // folder's path.
        folder.deleteRecursively()
        folder.parentFile!!.mkdirs()
        folder.createNewFile()
        try {
            val states = download(DownloadMediasUseCase.MediaDownloadRequest("${base}media/instagram/302_carl_Trip/1080.jpg", false))
            assertTrue(states.last().event is MediaEvent.Error)
            assertFalse(states.any { it.success })
        } finally {
            // Removes the blocking file so later tests can create the folder normally.
            folder.delete()
        }
    }

    @Test
    fun downloadCancelledPartWayEndsCancelledWithoutAFile() {
        val states = download(DownloadMediasUseCase.MediaDownloadRequest("${base}media/tiktok/101_ann_A-dance/video.mp4", true)) {
            // Cancels through PRDownloader at the first progress event, using the event's id
            // converted to Int.
            if (it is MediaEvent.Progress) PRDownloader.cancel(it.id().toInt())
        }
        assertTrue(states.last().event is MediaEvent.Cancelled)
        assertFalse(states.any { it.success })
        // After the cancel, no partial .mp4.part file may remain in the cache directory.
        assertTrue(context.cacheDir.listFiles()!!.none { it.name.endsWith(".mp4.part") })
    }

    @Test
    fun mergedVideoAndSoundAreSavedToTheGallery() = runBlocking {
        val dir = "${base}media/facebook/201_bob_Cats"
        val states = MergeMediaUseCase(manager, DownloadClient(context), DispatcherProvider())(MergeMediaUseCase.Params("$dir/720p.mp4", "$dir/audio.m4a")).toList()
        // The last state of the merge flow carries the merged file's path.
        val merged = states.last().event as MediaEvent.Finished
        val saved = SaveMediaToGalleryUseCase(ConnectivityChecker(context), DispatcherProvider()).execute(merged.path).getOrThrow()
        assertArrayEquals(served("facebook/201_bob_Cats/720p.mp4"), File(saved).readBytes())
        // After the gallery save, the merged file at its first path must no longer exist.
        assertFalse(File(merged.path).exists())
    }

    @Test
    fun savedDownloadIsFoundByItsLinkUntilDeleted() = runBlocking {
        val media = fetch("https://twitter.com/dana/status/401", MediaSource.TWITTER).getOrThrow()!!
        // Invoked with a path list and the media, this call leaves a record that byLink finds with
        // exactly that path. DeleteMediaUseCase2 then removes it, so the next lookup gives null.
        DeleteMediaUseCase(DispatcherProvider(), manager)(DeleteMediaUseCase.Params(listOf("/gallery/a.mp4"), media))
        val byLink = GetDownloadedMediaByUrlUseCase(DispatcherProvider(), manager)
        assertEquals(listOf("/gallery/a.mp4"), byLink(media.url)!!.mediaPaths)
        DeleteMediaUseCase2(DispatcherProvider(), manager).execute(media)
        assertNull(byLink(media.url))
    }
}
