/*
 * Throws an exception only after a real suspension: the resume is dispatched to
 * Dispatchers.Default, so the caller sees the exception on resumption, never synchronously.
 */
package suspend.util

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers

suspend fun suspendAndThrow(exception: Exception): Nothing {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        // Resume with the exception through the default dispatcher
        val defaultDispatcher = Dispatchers.Default

        defaultDispatcher.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(exception)
        }
        // Returning COROUTINE_SUSPENDED tells the caller to wait for the dispatched resume.
        COROUTINE_SUSPENDED
    }
}
