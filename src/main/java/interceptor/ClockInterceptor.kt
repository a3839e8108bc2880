package interceptor

import com.lyft.kronos.KronosClock
import logging.NetworkLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stamps every API call with the network-synced time in milliseconds, so the server does not
 * depend on the device clock, and logs the call with that time.
 */
class ClockInterceptor(
    private val clock: KronosClock,
    private val logger: NetworkLogger
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val time = clock.getCurrentTimeMs()
        val request = chain.request()
        logger.log("${request.method} ${request.url} at $time")
        return chain.proceed(request.newBuilder().header("X-Time", time.toString()).build())
    }
}
