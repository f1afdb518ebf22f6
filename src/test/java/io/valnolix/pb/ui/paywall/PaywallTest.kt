/*
 * Robolectric tests of the paywall. launchAtPaywall marks onboarding done and lets the splash run
 * 8 s, so navigation lands on PaywallFragment; other tests reach the paywall from home through the
 * server list. The tests read the offer texts and the chosen currentSubscription offer token, and
 * watch ShadowLog for subscribe_click and subscribe_failure messages.
 * BillingClient.completePurchaseForTest feeds in a purchase; after it the tests expect
 * PremiumUnlocked and PlayMarketPurchaseDate in prefs and the post_purchased dialog, whose
 * Continue leads home.
 */
package io.valnolix.pb.ui.paywall

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.BillingClient
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.R
import io.valnolix.pb.data.local.VPNState
import io.valnolix.pb.ui.MainActivity
import io.valnolix.pb.ui.MainViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /** Onboarding done and the daily paywall not yet seen: the splash leads to the paywall. */
    private fun launchAtPaywall(): ActivityScenario<MainActivity> {
        // Written before launch so the splash already sees onboarding as done.
        AppTestSupport.prefs.edit().putBoolean("OnBoardingShown", true).apply()
        return AppTestSupport.launch().also { AppTestSupport.idle(Duration.ofSeconds(8)) }
    }

    private fun paywall(activity: MainActivity) = AppTestSupport.currentFragment(activity) as PaywallFragment
    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Idles after each click, so the posted UI work is done before the caller asserts.
     */
    private fun click(activity: MainActivity, id: Int) = activity.findViewById<View>(id).performClick().also { AppTestSupport.idle() }
    /**
     * Matches by substring of the message, whatever the log's tag.
     */
    private fun logged(part: String) = ShadowLog.getLogs().filter { part in it.msg }

    @Test
    fun paywallFromTheSplashShowsTheOffersAndTheTrial() {
        launchAtPaywall().use { scenario ->
            scenario.onActivity { activity ->
                val nav = AppTestSupport.navController(activity)
                assertEquals(R.id.paywallFragment, nav.currentDestination?.id)
                assertEquals("boarding", nav.currentBackStackEntry?.arguments?.getString("source"))
                // The currency sign is moved in front of the comma-decimal amount, as formatPrice
                // does in billingPeriodsInDaysAndPrices.
                assertEquals("$2,99 / week", text(activity, R.id.tvWeeklyPrice))
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.switchFreeTrial).visibility)
                assertEquals("Enable free trial", text(activity, R.id.tvFreeTrial))
                assertEquals("Subscribe", text(activity, R.id.btnSubscribe))

                click(activity, R.id.switchFreeTrial)
                assertEquals("Free trial enabled", text(activity, R.id.tvFreeTrial))
                assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvMonthlyFreeTrial).visibility)
                assertEquals("3 days free", text(activity, R.id.tvMonthlyFreeTrial))
                assertEquals("then $29,99 per month", text(activity, R.id.tvMonthlyPriceWithFreeTrial))
                assertEquals("Start 3-day free trial", text(activity, R.id.btnSubscribe))
            }
        }
    }

    @Test
    fun switchAndCardsChooseTheOffer() {
        launchAtPaywall().use { scenario ->
            scenario.onActivity { activity ->
                val paywall = paywall(activity)
                // Starts with the offer chosen on opening and adds one after each click, giving
                // nine tokens in all.
                val offers = mutableListOf(paywall.currentSubscription!!.offerToken)
                for (id in listOf(R.id.switchFreeTrial, R.id.switchFreeTrial, R.id.switchFreeTrial, R.id.mcvWeeklySubscription,
                        R.id.switchFreeTrial, R.id.mcvMonthlySubscription, R.id.switchFreeTrial, R.id.mcvMonthlySubscription)) {
                    click(activity, id)
                    offers += paywall.currentSubscription!!.offerToken
                }
                // Trace: the trial switch flips between month base and year trial. The weekly card
                // picks week, and the switch then leaves week unchanged. The monthly card picks
                // month and the switch then goes to year. A monthly click after that keeps year.
                assertEquals(listOf("month:base-offer", "year:free-trial-3d", "month:base-offer", "year:free-trial-3d",
                    "week:base-offer", "week:base-offer", "month:base-offer", "year:free-trial-3d", "year:free-trial-3d"),
                    offers.map { it.removePrefix("premium_subscription:") })
                assertEquals("Start 3-day free trial", text(activity, R.id.btnSubscribe))
            }
        }
    }

    @Test
    fun subscribeStartsTheBillingFlowAndStaysUnpaid() {
        launchAtPaywall().use { scenario ->
            scenario.onActivity { activity ->
                ShadowLog.clear()
                click(activity, R.id.btnSubscribe)
                // Six seconds lets the billing flow launch finish before the logs are read.
                AppTestSupport.idle(Duration.ofSeconds(6))
                assertEquals(1, logged("subscribe_click {").size)
                // Neither a failure nor a refused launch (not ready, no products, error codes)
                assertEquals(emptyList<Any>(), ShadowLog.getLogs().filter { it.tag == "SubscriptionManager" } + logged("subscribe_failure"))
                // Starting the flow records no purchase, so premium stays locked and no purchase
                // date is stored.
                assertFalse(AppTestSupport.prefs.getBoolean("PremiumUnlocked", false))
                assertNull(AppTestSupport.prefs.getString("PlayMarketPurchaseDate", null))
                assertEquals(R.id.paywallFragment, AppTestSupport.navController(activity).currentDestination?.id)
                assertNull(paywall(activity).parentFragmentManager.findFragmentByTag("post_purchased"))
            }
        }
    }

    @Test
    fun subscribeWhileConnectedToAnRuServerDisconnectsFirst() {
        // Stored before launch, so home starts on this server.
        AppTestSupport.prefs.edit().putString("ActiveServer", "ru-moscow-1").apply()
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val vm = ViewModelProvider(activity)[MainViewModel::class.java]
                click(activity, R.id.switchVpnContainer)
                AppTestSupport.idle(Duration.ofSeconds(1))
                assertEquals(VPNState.Connected, vm.vpnState.value)
                click(activity, R.id.clActiveServer)
                val list = activity.findViewById<RecyclerView>(R.id.rvServers)
                list.measure(0, 0)
                list.layout(0, 0, 1080, 2400)
                // Row 3 is the first premium server, and picking it opens the paywall.
                list.getChildAt(3).performClick()
                AppTestSupport.idle()

                ShadowLog.clear()
                activity.findViewById<View>(R.id.btnSubscribe).performClick()
                // While connected to this server the button is disabled at once, and no
                // subscribe_click is logged yet.
                assertFalse(activity.findViewById<View>(R.id.btnSubscribe).isEnabled)
                assertTrue(logged("subscribe_click {").isEmpty())
                // About a second later the VPN has stopped, the click has been logged once and the
                // button is enabled again.
                AppTestSupport.idle(Duration.ofMillis(1100))
                assertEquals(VPNState.Stopped, vm.vpnState.value)
                assertEquals(1, logged("subscribe_click {").size)
                assertTrue(activity.findViewById<View>(R.id.btnSubscribe).isEnabled)
            }
        }
    }

    @Test
    fun purchaseUnlocksPremiumAndLeadsHomeWithAPremiumServer() {
        launchAtPaywall().use { scenario ->
            scenario.onActivity { activity ->
                BillingClient.completePurchaseForTest(activity, "premium_subscription")
                AppTestSupport.idle()
                assertTrue(AppTestSupport.prefs.getBoolean("PremiumUnlocked", false))
                assertTrue(AppTestSupport.prefs.getString("PlayMarketPurchaseDate", null)!!.isNotEmpty())
                // No active server yet: servers are set up again and the dialog follows after 5 s
                AppTestSupport.idle(Duration.ofSeconds(5))
                val dialog = paywall(activity).parentFragmentManager.findFragmentByTag("post_purchased") as PostPurchaseDialog
                dialog.requireView().findViewById<View>(R.id.btnContinue).performClick()
                AppTestSupport.idle()
            }
            // The activity is recreated on home
            AppTestSupport.idle(Duration.ofSeconds(1))
            scenario.onActivity { activity ->
                assertEquals(R.id.homeFragment, AppTestSupport.navController(activity).currentDestination?.id)
                // The activity was recreated, so the view model is fetched again from the new
                // activity.
                val server = ViewModelProvider(activity)[MainViewModel::class.java].activeServer.value!!
                assertTrue(server.premium)
                assertEquals(server.title, text(activity, R.id.tvCountryName))
                // Premium connects through the switch's container without an ad.
                assertTrue(activity.findViewById<View>(R.id.switchVpnContainer).isEnabled)
            }
        }
    }

    @Test
    fun purchaseFromAPremiumServerPickMakesThatServerActive() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                click(activity, R.id.clActiveServer)
                val list = activity.findViewById<RecyclerView>(R.id.rvServers)
                list.measure(0, 0)
                list.layout(0, 0, 1080, 2400)
                // Row 4 is the premium jp-tokyo-1. Picking it opens the paywall, and the purchase
                // then makes it the active server.
                list.getChildAt(4).performClick()
                AppTestSupport.idle()
                BillingClient.completePurchaseForTest(activity, "premium_subscription")
                AppTestSupport.idle()
                val dialog = paywall(activity).parentFragmentManager.findFragmentByTag("post_purchased") as PostPurchaseDialog
                dialog.requireView().findViewById<View>(R.id.btnContinue).performClick()
                AppTestSupport.idle()
                assertEquals(R.id.homeFragment, AppTestSupport.navController(activity).currentDestination?.id)
                assertEquals("jp-tokyo-1", AppTestSupport.prefs.getString("ActiveServer", null))
                assertEquals("Japan", text(activity, R.id.tvCountryName))
            }
        }
    }

    @Test
    fun closeFromOnboardingEndsTheFirstLaunchAtHome() {
        launchAtPaywall().use { scenario ->
            scenario.onActivity { activity ->
                click(activity, R.id.ibtnClose)
                assertEquals(R.id.homeFragment, AppTestSupport.navController(activity).currentDestination?.id)
                // Closing a paywall opened from onboarding also clears FirstLaunch.
                assertFalse(AppTestSupport.prefs.getBoolean("FirstLaunch", true))
                // popBackStack returns false, so home is the only entry and nothing leads back to
                // the paywall.
                assertFalse(AppTestSupport.navController(activity).popBackStack())
            }
        }
    }

    @Test
    fun billingPeriodsInDaysAndPrices() {
        // P3D gives 3, P2W gives 2*7 = 14, P1M gives 30 and P1Y gives 365. An hour unit, which is
        // not a day-based period, gives 0.
        assertEquals(listOf("3", "14", "30", "365", "0"), listOf("P3D", "P2W", "P1M", "P1Y", "P1H").map { PaywallFragment.convertBillingPeriodToDays(it) })
        // A trailing dollar sign, with or without a space, moves to the front. Other currencies
        // and text that is not a price come back unchanged.
        assertEquals("$4,99", PaywallFragment.formatPrice("4,99 $"))
        assertEquals("$29,99", PaywallFragment.formatPrice("29,99$"))
        assertEquals("Free", PaywallFragment.formatPrice("Free"))
        assertEquals("4,99 €", PaywallFragment.formatPrice("4,99 €"))
    }
}
