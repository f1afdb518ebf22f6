/*
 * Tests where the splash screen leads after its delay: to onboarding on the first run, or else to
 * the paywall at most once in 24 hours, or else home. `destinationAfterSplash` launches the
 * activity, advances the looper past the delay, and reads the destination and its "source"
 * argument. Preferences persist between launches within one test, which the second test relies on.
 */
package io.valnolix.pb.ui.splash

import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.AppTestSupport.prefs
import io.valnolix.pb.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /** Where the splash leads 7 s after the start, and the arguments it hands on. */
    private fun destinationAfterSplash(): Pair<Int?, String?> {
        AppTestSupport.launch().use { scenario ->
            var result: Pair<Int?, String?> = null to null
            scenario.onActivity { activity ->
                val nav = AppTestSupport.navController(activity)
                // At 6.9 s the app must still be on the splash, and after 200 ms more (7.1 s) it
                // must have moved on, so the delay lies between those two times.
                AppTestSupport.idle(Duration.ofMillis(6900))
                assertEquals("the splash waits 7 s", R.id.splashFragment, nav.currentDestination?.id)
                AppTestSupport.idle(Duration.ofMillis(200))
                // The "source" argument is read from the current back-stack entry and is null when
                // that destination receives none.
                result = nav.currentDestination?.id to nav.currentBackStackEntry?.arguments?.getString("source")
            }
            return result
        }
    }

    @Test
    fun firstRunGoesToOnboarding() {
        assertEquals(R.id.onBoardingFragment, destinationAfterSplash().first)
    }

    @Test
    fun afterOnboardingThePaywallShowsOncePerDayThenHome() {
        // Marking onboarding as seen makes the splash skip it.
        prefs.edit().putBoolean("OnBoardingShown", true).apply()
        val before = System.currentTimeMillis()
        assertEquals(R.id.paywallFragment to "boarding", destinationAfterSplash())
        // The stored time is no earlier than the moment before launch, so it was written by this
        // run and is not the default of 0.
        assertTrue("the paywall's time is saved", prefs.getLong("LastPaywallScreenShow", 0L) >= before)

        // The second launch sees the timestamp just saved, which is less than 24 hours old, so the
        // paywall is skipped.
        assertEquals("within 24 h the splash goes home", R.id.homeFragment, destinationAfterSplash().first)
    }
}
