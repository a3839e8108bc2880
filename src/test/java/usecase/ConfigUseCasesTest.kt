/*
 * Tests the remote-config use cases with a DownloadManager whose first two collaborators are
 * dynamic proxies. Any call to those proxies throws, so a use case that touched them would fail
 * the test. Only the premium plan repository is real. A config string passed to useRemoteConfig
 * replaces the shipped values, and null goes back to them.
 */
package usecase

import android.app.Application
import app.premium.PremiumPlanRepository
import app.premium.useRemoteConfig
import app.ui.common.DispatcherProvider
import com.google.gson.Gson
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import repository.DownloadManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The use cases that read remote config: the recommended apps and the update notice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigUseCasesTest {

    /** A collaborator these use cases never call. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    private val manager = DownloadManager(unused(), unused(), PremiumPlanRepository(Gson()))
    private val recommendedApps = GetRecommendationAppsUseCase(DispatcherProvider(), manager)
    private val updateInfo = GetUpdateAppInfoUseCase(DispatcherProvider(), manager)

    @After
    fun defaultConfig() = useRemoteConfig(null)

    @Test
    fun shippedConfigGivesTheRecommendedAppsAndTheUpdateNotice() = runBlocking {
        useRemoteConfig(null)
        // Shipped config case: two recommended apps, plus an update notice with max version 0.2.2,
        // status 2 and a title.
        assertEquals(listOf("Photo Editor", "Music Player"), recommendedApps().map { it.title })
        val info = updateInfo.execute()
        assertEquals(listOf("0.2.2", 2, "Update available"), listOf(info.maxVersionShow, info.status, info.title))
    }

    @Test
    fun malformedListAndMissingNoticeGiveTheFallbacks() = runBlocking {
        // The list value is cut-off JSON. The apps use case must give an empty list instead of
        // throwing, and the missing notice key gives UpdateAppInfo with status 0 and every other
        // field null.
        useRemoteConfig("""{"list_more_apps_ads": "[{\"title\": "}""")
        assertEquals(emptyList<Any>(), recommendedApps())
        assertEquals(UpdateAppInfo(null, 0, null, null, null), updateInfo.execute())
    }
}
