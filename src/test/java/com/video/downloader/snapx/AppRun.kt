package com.video.downloader.snapx

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.datastore.preferences.core.Preferences
import app.di.GeneratedApplication
import app.di.SingletonComponent
import com.snaptik.tt.downloader.nologo.nowatermark.R
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.MainActivity
import java.io.File
import java.net.URI
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * Runs the app's screens here as the host runs them: the server stand-in answers on the port that
 * R.string.video_info_endpoint names, the main looper's clock moves on as a device's does, and the
 * system's permission prompts are answered as the system answers them.
 */
object AppRun {

    private var server: Process? = null

    /**
     * Starts the server stand-in once for the test run: sample media, a fresh referral store, 100 ms
     * per 8 KB served. It fails when the port is taken, so the tests never talk to another server.
     */
    fun startServer() {
        if (server?.isAlive == true) return
        val port = URI(RuntimeEnvironment.getApplication().getString(R.string.video_info_endpoint)).port
        val store = File.createTempFile("referrals", ".properties").apply { delete() }
        val process = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/Server.java",
            "--port", "$port", "--media", "stubs/server/media", "--store", store.path, "--delay-ms", "100")
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val output = process.inputStream.bufferedReader()
        check(generateSequence { output.readLine() }.any { it.startsWith("Serving") }) { "the server stand-in did not start on port $port" }
        thread(isDaemon = true) { output.forEachLine {} }
        server = process
    }

    /**
     * Lets the app's work run until [done] (at most [seconds] of real time): the main looper's clock
     * moves on in steps of 50 ms while the background threads get real time, so that time passes
     * between two things a device would do one after the other.
     */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 50) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return done()
    }

    /** Lets the app's work run for [millis] of its clock. */
    fun idle(millis: Long = 2_000) {
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** The main screen as the splash starts it, with its notification prompt answered (granted). */
    fun startMain(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        answerPermissions(controller.get(), true)
        idle()
        return controller
    }

    /**
     * Answers the permission prompt that [activity] started last, granting or denying every
     * permission it asked for, as the system's prompt does. False when no prompt is open.
     */
    fun answerPermissions(activity: Activity, grant: Boolean): Boolean {
        val request = shadowOf(activity).nextStartedActivityForResult ?: return false
        val names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: return false
        if (grant) shadowOf(activity.application).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        return true
    }

    /** The app's singleton DI component (the one its screens are injected from). */
    val singletons: SingletonComponent
        get() = (RuntimeEnvironment.getApplication() as GeneratedApplication).generatedComponent() as SingletonComponent

    /** Connects [billing] as a screen's lifecycle does and waits for its products from the billing stand-in. */
    fun connect(billing: BillingClientLifecycle) {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(billing)
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        check(idleUntil { billing.premiumPlans.value != null }) { "the billing stand-in gave no products" }
    }

    /** The value the app's preferences store holds for [key]. */
    fun <T> pref(key: Preferences.Key<T>): T? = runBlocking { singletons.settingsStore.get().dataStore.data.first()[key] }

    /** The views of [type] under [root], in layout order. */
    fun <T : View> viewsOf(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root))
        root is ViewGroup -> (0 until root.childCount).flatMap { viewsOf(root.getChildAt(it), type) }
        else -> emptyList()
    }
}

/** The views of type [T] under this one, in layout order. */
inline fun <reified T : View> View.views(): List<T> = AppRun.viewsOf(this, T::class.java)

/** The last dialog of type [T] that was shown (other dialogs, such as the billing's loading one, may come after it). */
inline fun <reified T : Dialog> latestDialog(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull()

/** A test rule: while the test runs, collects the messages of the errors the app logs through Timber. */
class LoggedErrors : ExternalResource() {
    val messages = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            t?.message?.let(messages::add)
        }
    }

    override fun before() = Timber.plant(tree)

    override fun after() = Timber.uproot(tree)
}
