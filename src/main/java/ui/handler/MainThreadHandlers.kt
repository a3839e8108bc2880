/*
 * Builds asynchronous Handlers for a Looper and, once at file load, wraps the main looper's
 * Handler into a coroutine dispatcher, leaving null if any step throws.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

@Volatile
private var choreographer: Choreographer? = null

private val mainThreadContext: CoroutineContext? = runCatching {
    Looper.getMainLooper().asHandler().asCoroutineDispatcher()
}.getOrNull()

/**
 * Creates an asynchronous [Handler] for this looper, through reflection because the
 * public factory only exists from API 28 on.
 */
fun Looper.asHandler(): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    }
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )
    } catch (ignored: NoSuchMethodException) {
        // When that constructor is absent, a plain synchronous Handler is returned, so callers
        // still get a working handler.
        return Handler(this)
    }
    // The true argument marks the handler's messages asynchronous; the null callback leaves
    // handling to handleMessage.
    return constructor.newInstance(this, null, true)
}
