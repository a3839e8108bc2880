// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served here): a real HTTP
// download to the given folder and file name on a background thread, with progress, pause, resume
// (by an HTTP range request from the bytes already written) and cancel by download id.
package com.downloader

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long)

class Error {
    var isConnectionError = false
    var isServerError = false
    var serverErrorMessage: String? = null
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}

fun interface OnStartOrResumeListener { fun onStartOrResume() }
fun interface OnPauseListener { fun onPause() }
fun interface OnCancelListener { fun onCancel() }
fun interface OnProgressListener { fun onProgress(progress: Progress) }

enum class Status { QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED }

object PRDownloader {
    private val ids = AtomicInteger()
    private val executor = Executors.newCachedThreadPool { Thread(it, "PRDownloader").apply { isDaemon = true } }
    internal val requests = ConcurrentHashMap<Int, DownloadRequest>()

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    @JvmStatic
    fun pause(downloadId: Int) {
        requests[downloadId]?.pause()
    }

    @JvmStatic
    fun resume(downloadId: Int) {
        requests[downloadId]?.let { if (it.status == Status.PAUSED) submit(it) }
    }

    @JvmStatic
    fun cancel(downloadId: Int) {
        requests[downloadId]?.cancel()
    }

    internal fun nextId() = ids.incrementAndGet()

    internal fun submit(request: DownloadRequest) {
        request.status = Status.QUEUED
        executor.execute(request::run)
    }
}

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest(val url: String, val dirPath: String, val fileName: String) {
    @Volatile var status = Status.QUEUED
    var downloadId = 0
        private set
    private var startListener: OnStartOrResumeListener? = null
    private var pauseListener: OnPauseListener? = null
    private var cancelListener: OnCancelListener? = null
    private var progressListener: OnProgressListener? = null
    private var downloadListener: OnDownloadListener? = null
    private val file get() = File(dirPath, fileName)
    private val partFile get() = File(dirPath, "$fileName.part")

    fun setOnStartOrResumeListener(l: OnStartOrResumeListener) = apply { startListener = l }
    fun setOnPauseListener(l: OnPauseListener) = apply { pauseListener = l }
    fun setOnCancelListener(l: OnCancelListener) = apply { cancelListener = l }
    fun setOnProgressListener(l: OnProgressListener) = apply { progressListener = l }

    fun start(listener: OnDownloadListener): Int {
        downloadListener = listener
        // Ids here count up from 1, so the same url, folder and name get a new id each time; the
        // real library derives the id from those three.
        downloadId = PRDownloader.nextId()
        PRDownloader.requests[downloadId] = this
        PRDownloader.submit(this)
        return downloadId
    }

    internal fun pause() = synchronized(this) {
        if (status == Status.QUEUED || status == Status.RUNNING) status = Status.PAUSED
    }

    internal fun cancel() {
        val wasRunning = synchronized(this) {
            val running = status == Status.RUNNING
            status = Status.CANCELLED
            running
        }
        // a running download stops at its next chunk and reports there
        if (!wasRunning) finishCancel()
    }

    private fun finishCancel() {
        partFile.delete()
        PRDownloader.requests.remove(downloadId)
        cancelListener?.onCancel()
    }

    internal fun run() {
        synchronized(this) {
            if (status != Status.QUEUED) return
            status = Status.RUNNING
        }
        // Every listener runs on this worker thread, unlike the real library, which posts its
        // callbacks to the main thread.
        startListener?.onStartOrResume()
        var connection: HttpURLConnection? = null
        try {
            File(dirPath).mkdirs()
            val done = partFile.length()
            connection = URL(url).openConnection() as HttpURLConnection
            if (done > 0) connection.setRequestProperty("Range", "bytes=$done-")
            val code = connection.responseCode
            if (code !in 200..299) {
                fail(Error().apply { isServerError = true; serverErrorMessage = "HTTP $code" })
                return
            }
            // a server that ignores the range sends the whole file again
            val append = code == 206
            val total = if (connection.contentLengthLong < 0) -1 else connection.contentLengthLong + if (append) done else 0
            var current = if (append) done else 0
            connection.inputStream.use { input ->
                java.io.FileOutputStream(partFile, append).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        when (status) {
                            Status.PAUSED -> { pauseListener?.onPause(); return }
                            Status.CANCELLED -> { finishCancel(); return }
                            else -> {}
                        }
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        current += n
                        progressListener?.onProgress(Progress(current, total))
                    }
                }
            }
            synchronized(this) {
                if (status == Status.CANCELLED) { finishCancel(); return }
                status = Status.COMPLETED
            }
            if (!partFile.renameTo(file)) throw IOException("Cannot write $file")
            PRDownloader.requests.remove(downloadId)
            downloadListener?.onDownloadComplete()
        } catch (e: IOException) {
            fail(Error().apply { isConnectionError = true; serverErrorMessage = e.message })
        } finally {
            connection?.disconnect()
        }
    }

    private fun fail(error: Error) {
        status = Status.FAILED
        partFile.delete()
        PRDownloader.requests.remove(downloadId)
        downloadListener?.onError(error)
    }
}
