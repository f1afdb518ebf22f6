/*
 * Checks that each legal link on the paywall opens the terms-and-privacy screen with its own title
 * and URL, and that back returns to the paywall. Onboarding is marked as seen and the looper is
 * idled past the splash delay, so the activity reaches the paywall before any clicks. The loop
 * pairs each link's view id with the title and URL it must show.
 */
package io.valnolix.pb.ui.termsprivacy

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsPrivacyTest {

    @Test
    fun eachPaywallLinkOpensItsPage() {
        AppTestSupport.prefs.edit().putBoolean("OnBoardingShown", true).apply()
        AppTestSupport.launch().use { scenario ->
            AppTestSupport.idle(Duration.ofSeconds(8))
            scenario.onActivity { activity ->
                val nav = AppTestSupport.navController(activity)
                for ((link, page) in listOf(R.id.tvTermsOfUse to ("Terms of Service" to "https://valnolix.io/terms"),
                        R.id.tvPrivacyPolicy to ("Privacy Policy" to "https://valnolix.io/privacy"))) {
                    activity.findViewById<View>(link).performClick()
                    AppTestSupport.idle()
                    assertEquals(R.id.termsPrivacyFragment, nav.currentDestination?.id)
                    assertEquals(page.first, activity.findViewById<TextView>(R.id.tvScreenName).text.toString())
                    // The shadow only records the URL passed to the `WebView`, since Robolectric
                    // loads no pages.
                    assertEquals(page.second, shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
                    activity.findViewById<View>(R.id.ibtnBack).performClick()
                    AppTestSupport.idle()
                    // Back has to pop to the paywall, because the next loop pass looks for its
                    // link on that screen.
                    assertEquals(R.id.paywallFragment, nav.currentDestination?.id)
                }
            }
        }
    }
}
