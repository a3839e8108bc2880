/*
 * Parses a JSON sample for each response class with Gson and checks the Media that MediaParser
 * builds from it. The parse helper wraps the URL, the decoded response and an optional HD link
 * into MediaParser.InputData, so each test only gives its JSON. The tests cover which fields fill
 * the text, thumbnail and links, how image and video items and quality lists are picked and
 * ordered, and that a response with nothing to download fails with one fixed message.
 */
package app.media

import com.google.gson.Gson
import com.video.downloader.snapx.data.remote.response.FacebookMediaResponse
import com.video.downloader.snapx.data.remote.response.InstagramMediaResponse
import com.video.downloader.snapx.data.remote.response.MediaResponse
import com.video.downloader.snapx.data.remote.response.TiktokMediaResponse
import com.video.downloader.snapx.data.remote.response.TwitterMediaResponse
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaItem
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.VideoQualityItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

/** Responses as the API's Gson converter reads them, parsed the way the media-info use case does. */
class MediaParserTest {

    private val gson = Gson()

    /**
     * type is the concrete response class, so Gson fills the fields of that subclass. Only the
     * first Tiktok test passes hdLink.
     */
    private fun parse(url: String, json: String, type: Class<out MediaResponse>, hdLink: String? = null): Media =
        MediaParser().parse(MediaParser.InputData(url, gson.fromJson(json, type), hdLink))

    @Test
    fun tiktokVideoPostKeepsItsLinksAndPrefersTheVideoThumbnail() {
        val media = parse(
            "https://tiktok.test/v/1",
            """{"des":"A dance","name":"ann","thumbnail":"t.jpg","video_thumbnail":"vt.jpg","dl":"http://h/v.mp4"}""",
            TiktokMediaResponse::class.java, hdLink = "http://h/hd.mp4"
        )
        // The Media is compared as a whole, so any extra field the parser fills fails the test.
        // t.jpg appears nowhere, which shows video_thumbnail is taken over thumbnail.
        assertEquals(
            Media("https://tiktok.test/v/1", "A dance", "ann", "vt.jpg", null, MediaSource.TIKTOK,
                "http://h/v.mp4", "http://h/hd.mp4", null, null, null, null, null),
            media
        )
    }

    @Test
    fun tiktokSlideshowPostListsEachImage() {
        val media = parse(
            "https://tiktok.test/s/2",
            """{"thumbnail":"t.jpg","dl":"http://h/a.mp3","render":{"img":["http://h/1.jpg","http://h/2.jpg"]}}""",
            TiktokMediaResponse::class.java
        )
        assertEquals("t.jpg", media.thumbnailUrl)
        assertEquals(listOf(MediaItem("http://h/1.jpg", "GraphImage"), MediaItem("http://h/2.jpg", "GraphImage")), media.mediaItems)
    }

    @Test
    fun instagramSinglePostTakesTheWidestImage() {
        val media = parse(
            "https://instagram.test/p/3",
            """{"status_code":0,"data":{"__type":"GraphImage","display_url":"d.jpg","title":"Sea","owner":{"username":"bob"},
               "items":[{"width":640,"url":"small.jpg"},{"width":1080,"url":"big.jpg"},{"width":1080,"url":"big2.jpg"}]}}""",
            InstagramMediaResponse::class.java
        )
        assertEquals(MediaSource.INSTAGRAM, media.mediaSource)
        assertEquals("bob", media.authorName)
        assertEquals("d.jpg", media.thumbnailUrl)
        // Two items share the largest width, 1080, and only the first of them, big.jpg, is kept.
        assertEquals(listOf(MediaItem("big.jpg", "GraphImage")), media.mediaItems)
    }

    @Test
    fun instagramMultiItemPostKeepsImagesAndVideosAndFallsBackToTheFirstDisplayUrl() {
        val media = parse(
            "https://instagram.test/p/4",
            """{"data":{"__type":"GraphSidecar","items":[
                 {"type":"GraphImage","display_url":"first.jpg","items":[{"width":320,"url":"i320.jpg"},{"width":750,"url":"i750.jpg"}]},
                 {"type":"GraphImage","items":[]},
                 {"type":"GraphVideo","video_url":"v.mp4"}]}}""",
            InstagramMediaResponse::class.java
        )
        assertEquals("first.jpg", media.thumbnailUrl)
        // The second image has no sizes and is dropped without failing the post. The sidecar has
        // no display_url, so the first image's display_url becomes the thumbnail.
        assertEquals(listOf(MediaItem("i750.jpg", "GraphImage"), MediaItem("v.mp4", "GraphVideo")), media.mediaItems)
    }

    @Test
    fun facebookQualitiesComeHdSdThenMutedByHeight() {
        val media = parse(
            "https://facebook.test/watch/5",
            """{"data":{"hd_url":"hd.mp4","sd_url":"sd.mp4","des":"","title":"Cats","thumbnail":"c.jpg","duration":"12",
               "music_url":"a.m4a","mute":{"360p":"m360.mp4","1080p60":"m1080.mp4","audio":"x.mp4","720p":"m720.mp4"}}}""",
            FacebookMediaResponse::class.java
        )
        assertEquals("Cats", media.title)
        assertEquals("a.m4a", media.music)
        // hd and sd come first and are not muted. The mute map follows, flagged as muted and
        // ordered by the number before p from highest to lowest: 1080p60, then 720p, then 360p.
        // The audio key has no such number and comes last.
        assertEquals(
            listOf(
                VideoQualityItem("hd", "hd.mp4", false), VideoQualityItem("sd", "sd.mp4", false),
                VideoQualityItem("1080p60", "m1080.mp4", true), VideoQualityItem("720p", "m720.mp4", true),
                VideoQualityItem("360p", "m360.mp4", true), VideoQualityItem("audio", "x.mp4", true)
            ),
            media.videoQualityItems
        )
    }

    @Test
    fun twitterResolutionsComeWidestFirst() {
        val media = parse(
            "https://twitter.test/u/status/6",
            """{"status_code":0,"data":{"author_name":"carl","description":"Goal","cover_url":"c.jpg","playlists":[
                 {"resolution":"480x270","playlist_url":"p480.mp4"},{"resolution":"1280x720","playlist_url":"p1280.mp4"},
                 {"resolution":"640x360","playlist_url":"p640.mp4"}]}}""",
            TwitterMediaResponse::class.java
        )
        assertEquals("carl", media.authorName)
        // The playlists become quality items ordered by width from widest to narrowest, 1280, then
        // 640, then 480, whatever their order in the input.
        assertNull(media.downloadUrl)
        assertEquals(listOf("1280x720", "640x360", "480x270"), media.videoQualityItems!!.map { it.name })
    }

    @Test
    fun responsesWithNothingToDownloadAreInvalid() {
        val invalid = listOf(
            """{"des":"no link","dl":""}""" to TiktokMediaResponse::class.java,
            """{"data":{"title":"no video"}}""" to FacebookMediaResponse::class.java,
            """{"data":{"__type":"GraphSidecar","items":[{"type":"GraphImage"}]}}""" to InstagramMediaResponse::class.java,
            """{"status_code":0,"data":{"playlists":[]}}""" to TwitterMediaResponse::class.java
        )
        // Each case lacks what its type needs to download: an empty dl, no video links, an image
        // item with no sizes, an empty playlist list.
        for ((json, type) in invalid) {
            try {
                parse("https://post.test/7", json, type)
                fail("${type.simpleName} $json was accepted")
            } catch (e: Exception) {
                // fail() throws an AssertionError, which is an Error and not an Exception, so an
                // accepted response escapes this catch and fails the test.
                assertEquals("The response is invalid", e.message)
            }
        }
    }
}
