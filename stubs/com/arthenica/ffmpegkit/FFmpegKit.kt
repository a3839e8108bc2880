// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit, not served here). Plain: it runs only the
// video-and-audio merge the app asks for ("-i <video> -i <audio> ... <output>"): it reads both
// inputs (files or http links) and writes the output file holding the video stream as given,
// without re-muxing, then reports success or failure; a session can be cancelled by its id.
package com.arthenica.ffmpegkit

import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

class ReturnCode(val value: Int) {
    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255

        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?) = returnCode?.value == SUCCESS

        @JvmStatic
        fun isCancel(returnCode: ReturnCode?) = returnCode?.value == CANCEL
    }
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

class FFmpegSession internal constructor(val arguments: Array<String>) {
    val sessionId: Long = ids.incrementAndGet()

    @Volatile
    var returnCode: ReturnCode? = null
        internal set

    @Volatile
    internal var cancelled = false

    internal companion object {
        val ids = AtomicLong()
    }
}

object FFmpegKit {
    private val executor = Executors.newCachedThreadPool { Thread(it, "FFmpegKit").apply { isDaemon = true } }
    internal val sessions = ConcurrentHashMap<Long, FFmpegSession>()

    @JvmStatic
    fun executeWithArgumentsAsync(arguments: Array<String>, completeCallback: FFmpegSessionCompleteCallback): FFmpegSession {
        val session = FFmpegSession(arguments)
        sessions[session.sessionId] = session
        executor.execute {
            session.returnCode = ReturnCode(merge(session))
            sessions.remove(session.sessionId)
            completeCallback.apply(session)
        }
        return session
    }

    private fun merge(session: FFmpegSession): Int {
        val args = session.arguments
        // Every argument except the two -i inputs and the last one is ignored, unlike FFmpeg,
        // which applies them all.
        val inputs = args.indices.filter { args[it] == "-i" && it + 1 < args.size }.map { args[it + 1] }
        val output = File(args.lastOrNull() ?: return 1)
        if (inputs.size != 2) return 1
        return try {
            // The audio input is read to its end and dropped, so the output holds no audio, unlike
            // FFmpeg, which muxes both streams.
            open(inputs[1]).use { it.readBytes() }
            open(inputs[0]).use { input ->
                output.outputStream().use { out ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        if (session.cancelled) break
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                    }
                }
            }
            if (session.cancelled) {
                output.delete()
                ReturnCode.CANCEL
            } else ReturnCode.SUCCESS
        } catch (e: Exception) {
            output.delete()
            1
        }
    }

    private fun open(input: String): InputStream =
        if (input.startsWith("http://") || input.startsWith("https://")) URL(input).openStream() else File(input).inputStream()
}

object FFmpegKitConfig {
    @JvmStatic
    fun nativeFFmpegCancel(sessionId: Long) {
        FFmpegKit.sessions[sessionId]?.cancelled = true
    }
}
