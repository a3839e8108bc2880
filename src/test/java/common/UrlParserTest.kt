/*
 * Checks UrlParser.parse on free text. It must choose the media source from the link's host,
 * including short and mobile hosts. It must take the link out of surrounding words while keeping
 * the whole text as originalUrl. For text with no link to a known host, it must throw
 * IllegalArgumentException.
 */
package common

import com.video.downloader.snapx.domain.model.MediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UrlParserTest {

    private val parser = UrlParser()

    @Test
    fun aLinksSourceIsToldByItsHostAndTheLinkIsTakenOutOfTheText() {
        for ((text, source) in listOf("https://vm.tiktok.com/ZM6x/" to MediaSource.TIKTOK,
            "https://www.instagram.com/p/301" to MediaSource.INSTAGRAM, "https://fb.watch/abc/" to MediaSource.FACEBOOK,
            "https://m.facebook.com/watch/201" to MediaSource.FACEBOOK, "http://x.com/dana/status/401" to MediaSource.TWITTER)) {
            assertEquals(text, source, parser.parse(text).mediaSource)
        }
        val info = parser.parse("Watch this https://twitter.com/dana/status/401 now")
        assertEquals(listOf("Watch this https://twitter.com/dana/status/401 now", "https://twitter.com/dana/status/401"),
            listOf(info.originalUrl, info.url))
    }

    @Test
    fun aTextWithNoLinkOfAKnownSourceIsRefused() {
        // The refused cases are: no link at all, an unknown host, a host that only contains a
        // known name inside it, and a non-http scheme.
        for (text in listOf("no link here", "https://example.com/video/1", "https://nottiktok.com/v/1", "ftp://tiktok.com/v/1")) {
            assertTrue(text, runCatching { parser.parse(text) }.exceptionOrNull() is IllegalArgumentException)
        }
    }
}
