/*
 * Robolectric tests of the server list and of MainViewModel.setActiveServer over five servers:
 * three free, then two premium, shown in that order. openServerList taps home's active-server row,
 * then measures and lays out the RecyclerView by hand at 1080×2400 and returns its rows. Picks are
 * checked through the ActiveServer pref, home's country name, the navigation destination and
 * vpnState. Premium ownership comes from a purchase fed through
 * BillingClient.completePurchaseForTest.
 */
package io.valnolix.pb.ui.serverlist

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.google.android.material.card.MaterialCardView
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.R
import io.valnolix.pb.data.local.VPNState
import io.valnolix.pb.ui.MainActivity
import io.valnolix.pb.ui.MainViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerListTest {
    /**
     * Server keys by tier. Rows 0 to 2 are the free keys and rows 3 and 4 the premium ones, in
     * this order.
     */
    private val free = setOf("de-frankfurt-1", "nl-amsterdam-1", "ru-moscow-1")
    private val premium = setOf("us-newyork-1", "jp-tokyo-1")

    private fun openServerList(activity: MainActivity): List<View> {
        activity.findViewById<View>(R.id.clActiveServer).performClick()
        AppTestSupport.idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvServers)
        list.measure(0, 0)
        // Laying the list out by hand gives it child views to return. The 2400 px height fits all
        // five rows.
        list.layout(0, 0, 1080, 2400)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun listShowsTheDatabaseServersAndAFreePickBecomesActiveAtHome() {
        AppTestSupport.prefs.edit().putString("ActiveServer", "de-frankfurt-1").apply()
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val vm = ViewModelProvider(activity)[MainViewModel::class.java]
                assertEquals("Germany", activity.findViewById<TextView>(R.id.tvCountryName).text.toString())
                activity.findViewById<View>(R.id.switchVpnContainer).performClick()
                AppTestSupport.idle(Duration.ofSeconds(1))
                assertEquals(VPNState.Connected, vm.vpnState.value)

                val rows = openServerList(activity)
                assertEquals(R.id.serverListFragment, AppTestSupport.navController(activity).currentDestination?.id)
                // Rows keep the database order: free servers first, then premium.
                assertEquals(listOf("Germany", "Netherlands", "Russia", "United States", "Japan"), rows.map { text(it, R.id.tvCountryName) })
                assertEquals(listOf("Free", "Free", "Free", "Premium", "Premium"), rows.map { text(it, R.id.tvServerPremiumOrFree) })
                assertEquals("IP 192.0.2.11", text(rows[1], R.id.tvIPAddress))
                // Only the active server is highlighted
                assertEquals(listOf(true, false, false, false, false), rows.map { (it as MaterialCardView).strokeWidth > 0 })

                rows[1].performClick()
                // Picking another server returns home with the VPN Stopped, so a change of server
                // ends the running connection.
                AppTestSupport.idle(Duration.ofSeconds(1))
                assertEquals(R.id.homeFragment, AppTestSupport.navController(activity).currentDestination?.id)
                assertEquals("nl-amsterdam-1", AppTestSupport.prefs.getString("ActiveServer", null))
                assertEquals("Netherlands", activity.findViewById<TextView>(R.id.tvCountryName).text.toString())
                assertEquals(VPNState.Stopped, vm.vpnState.value)
            }
        }
    }

    @Test
    fun premiumPickOpensThePaywallWithItsKeyUnlessPremiumIsOwned() {
        AppTestSupport.prefs.edit().putString("ActiveServer", "de-frankfurt-1").apply()
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val nav = AppTestSupport.navController(activity)
                // Row 3 is us-newyork-1. Without premium the pick goes to the paywall instead of
                // changing the server.
                openServerList(activity)[3].performClick()
                AppTestSupport.idle()
                assertEquals(R.id.paywallFragment, nav.currentDestination?.id)
                assertEquals("servers", nav.currentBackStackEntry?.arguments?.getString("source"))
                assertEquals("us-newyork-1", nav.currentBackStackEntry?.arguments?.getString("serverKey"))
                // The stored active server stays unchanged until a premium pick is paid for.
                assertEquals("de-frankfurt-1", AppTestSupport.prefs.getString("ActiveServer", null))

                // Closing a paywall not opened from onboarding goes back to the list
                activity.findViewById<View>(R.id.ibtnClose).performClick()
                AppTestSupport.idle()
                assertEquals(R.id.serverListFragment, nav.currentDestination?.id)
            }
        }
    }

    @Test
    fun premiumUserPicksAPremiumServer() {
        // Bought earlier: the store reports it when the app starts
        BillingClient.completePurchaseForTest(AppTestSupport.app, "premium_subscription")
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                assertTrue(AppTestSupport.prefs.getBoolean("PremiumUnlocked", false))
                openServerList(activity)[4].performClick()
                AppTestSupport.idle()
                assertEquals(R.id.homeFragment, AppTestSupport.navController(activity).currentDestination?.id)
                assertEquals("jp-tokyo-1", AppTestSupport.prefs.getString("ActiveServer", null))
                assertEquals("Japan", activity.findViewById<TextView>(R.id.tvCountryName).text.toString())
            }
        }
    }

    /** setActiveServer(): what is stored decides the server home shows and the VPN connects. */
    @Test
    fun setActiveServerKeepsAnAllowedChoiceAndOtherwisePicksFromTheAllowedTier() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val vm = ViewModelProvider(activity)[MainViewModel::class.java]
                // Stores the given key, runs setActiveServer, and returns the chosen id after
                // checking that it was written back to prefs.
                fun resolve(stored: String?): String {
                    AppTestSupport.prefs.edit().putString("ActiveServer", stored).apply()
                    vm.setActiveServer()
                    AppTestSupport.idle()
                    val id = vm.activeServer.value!!.id
                    assertEquals(id, AppTestSupport.prefs.getString("ActiveServer", null))
                    return id
                }
                assertEquals("ru-moscow-1", resolve("ru-moscow-1"))
                // Without premium a stored premium server is dropped for a free one
                repeat(5) {
                    assertTrue(resolve("us-newyork-1") in free)
                    assertTrue(resolve("") in free)
                    assertTrue(resolve(null) in free)
                    assertTrue(resolve("gone-server") in free)
                }

                BillingClient.completePurchaseForTest(activity, "premium_subscription")
                AppTestSupport.idle()
                assertEquals("us-newyork-1", resolve("us-newyork-1"))
                assertEquals("nl-amsterdam-1", resolve("nl-amsterdam-1"))
                repeat(5) {
                    // With premium an unknown key falls back to a premium server, while an empty
                    // or null key still falls back to a free one.
                    assertTrue(resolve("gone-server") in premium)
                    assertTrue(resolve("") in free)
                    assertTrue(resolve(null) in free)
                }
                // The last resolve(null) left a free server active.
                assertFalse(vm.activeServer.value!!.premium)
            }
        }
    }
}
