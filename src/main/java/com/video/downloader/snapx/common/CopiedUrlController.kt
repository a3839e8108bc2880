package com.video.downloader.snapx.common

import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Watches the clipboard for links. Each time an observed screen resumes, a link copied since the
 * last check is sent on [copiedUrls]; the same copied text is sent only once. The link stays there
 * for the collectors that start after it was seen (the main screen, the Home tab) until the Home
 * tab has taken it ([onUrlTaken]).
 */
class CopiedUrlController(private val context: Context) : DefaultLifecycleObserver {

    private val urls = MutableSharedFlow<String?>(replay = 1)
    val copiedUrls: SharedFlow<String?> = urls
    /** Any copied link: a screen other than the main one closes on it, so the main screen takes it. */
    val finishRequests: SharedFlow<String?> = urls

    private var lastCopiedText: String? = null

    override fun onResume(owner: LifecycleOwner) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip?.takeIf { it.itemCount > 0 } ?: return
        val text = clip.getItemAt(0).coerceToText(context)?.toString() ?: return
        if (text == lastCopiedText) {
            return
        }
        lastCopiedText = text
        extractUrl(text)?.let { urls.tryEmit(it) }
    }

    /** The Home tab has parsed the copied link: collectors that start from now on no longer get it. */
    fun onUrlTaken() = urls.resetReplayCache()

    /**
     * The first http or https link in [text], or null when it holds none.
     */
    fun extractUrl(text: String): String? = URL_PATTERN.find(text)?.value

    companion object {
        private val URL_PATTERN = Regex("https?://\\S+")
    }
}
