/*
 * Robolectric tests of the preference store that run its edit blocks directly and read the results
 * back through its flows and getters. Two counter increases must read as 2 from both the flow and
 * the session action. isProUser must be true while any one of three flags is set.
 */
package app.datastore

import android.app.Application
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnaptikDataStoreTest {

    private val store = SnaptikDataStore(RuntimeEnvironment.getApplication(), Gson())

    /** Runs one of the store's edit blocks (compiled suspend lambdas) the way `dataStore.edit` does. */
    private suspend fun edit(block: (Any?, Any?) -> Any?) = store.dataStore.edit { prefs: MutablePreferences ->
        suspendCoroutineUninterceptedOrReturn<Any?> { block(prefs, it) }
    }

    @Test
    fun counterActionsAddUpAndTheFlowReadsThem() = runBlocking {
        assertEquals(0, IntPrefFlow(store.dataStore.data).first())
        edit(IncreaseOpenAppCounter(null))
        edit(IncreaseOpenAppCounter(null))
        assertEquals(2, IntPrefFlow(store.dataStore.data).first())
        assertEquals(2L, SessionCounterAction(store)())
    }

    @Test
    fun proUserIsPurchasedOrInAMissionPlanOrAtMaximumPoints() = runBlocking {
        val setters = listOf<(Boolean) -> (Any?, Any?) -> Any?>(
            { SetProUser(it, null) }, { SetInAMissionPlan(it, null) }, { SetReachMaxPoint(it, null) }
        )
        assertEquals(false, store.isProUser())
        assertEquals(false, store.isProUserFlow().first())
        for (set in setters) {
            edit(set(true))
            assertEquals(true, store.isProUser())
            assertEquals(true, store.isProUserFlow().first())
            // Each flag is reset before the next setter runs, so every true reading comes from
            // that flag alone.
            edit(set(false))
            assertEquals(false, store.isProUser())
        }
    }
}
