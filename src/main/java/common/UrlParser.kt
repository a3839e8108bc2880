package common

import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo

/**
 * Reads the post link out of a pasted or copied text and tells its source from the host; a text
 * with no link of a known source throws.
 */
class UrlParser {

    fun parse(text: String): UrlInfo {
        val url = URL_PATTERN.find(text)?.value ?: throw IllegalArgumentException("No link in: $text")
        val host = Regex("^https?://([^/?#]+)").find(url)?.groupValues?.get(1)?.lowercase()
            ?: throw IllegalArgumentException("No host in: $url")
        val source = SOURCE_HOSTS.entries.firstOrNull { (domain, _) ->
            host == domain || host.endsWith(".$domain")
        }?.value ?: throw IllegalArgumentException("Unsupported link: $url")
        return UrlInfo(text, url, source)
    }

    companion object {
        private val URL_PATTERN = Regex("https?://\\S+")
        private val SOURCE_HOSTS = mapOf(
            "tiktok.com" to MediaSource.TIKTOK,
            "instagram.com" to MediaSource.INSTAGRAM,
            "facebook.com" to MediaSource.FACEBOOK,
            "fb.watch" to MediaSource.FACEBOOK,
            "twitter.com" to MediaSource.TWITTER,
            "x.com" to MediaSource.TWITTER
        )
    }
}
