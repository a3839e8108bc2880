/*
 * Runs the billing lifecycle observer against a hand-made LifecycleOwner and checks what it
 * publishes once connected: three premium plans and an empty purchase list. Each plan carries
 * price, trial period and title together with the plan config's best flag and discount.
 * runBlocking with 5 s timeouts makes the test fail instead of hang if the connection or the lists
 * never arrive.
 */
package com.video.downloader.snapx.iap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.robolectric.RuntimeEnvironment
import app.premium.PremiumPlanRepository
import app.ui.common.DispatcherProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.IapRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingClientLifecycleTest {

    @Test
    fun connectsAtCreateAndPublishesTheJoinedPlansAndNoPurchases() = runBlocking {
        val billing = BillingClientLifecycle(RuntimeEnvironment.getApplication(), PremiumPlanRepository(Gson()), DispatcherProvider())
        // A bare owner avoids building an activity; moving it to CREATED sends ON_CREATE, which is
        // when the client must connect.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(billing)
        owner.lifecycle.currentState = Lifecycle.State.CREATED

        // associateBy keys the plans by product id; a repeated id would keep only the last plan
        // and fail the key-set check.
        val plans = withTimeout(5000) { IapRepository(billing).getPremiumPlans() }.associateBy { it.productId }
        assertTrue(billing.isReady)
        assertEquals(setOf("premium_monthly", "premium_yearly", "premium_lifetime"), plans.keys)
        val monthly = plans.getValue("premium_monthly")
        assertEquals(listOf("$2.99", "P3D", "Monthly"), listOf(monthly.formattedPrice, monthly.freeTrialPeriod, monthly.title))
        assertEquals(true, plans.getValue("premium_yearly").premiumPlanConfig!!.isBest)
        val lifetime = plans.getValue("premium_lifetime")
        assertEquals(listOf(true, "$39.99", "50%"), listOf(lifetime.isInApp, lifetime.formattedPrice, lifetime.discountPersantage))
        // filterNotNull skips any null value the flow holds before the first purchase query, so
        // the test waits for a real list, which must be empty.
        assertEquals(emptyList<Any>(), withTimeout(5000) { billing.purchases.filterNotNull().first() })
    }
}
