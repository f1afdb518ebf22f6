/*
 * Robolectric test of onboarding. After 7 s of Robolectric time the splash gives way to the
 * four-page pager. The Go button steps through the pages and turns into "get started" on the last
 * one. That page's engine list writes the picked engine's search URL to prefs. A final Go stores
 * OnBoardingShown and navigates to the paywall with source "boarding".
 */
package io.valnolix.pb.ui.onboarding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
class OnBoardingTest {

    @Test
    fun goLeadsThroughTheFourPagesToThePaywallAndThePickedEngineIsStored() {
        AppTestSupport.launch().use { scenario ->
            AppTestSupport.idle(Duration.ofSeconds(7))
            scenario.onActivity { activity ->
                val nav = AppTestSupport.navController(activity)
                assertEquals(R.id.onBoardingFragment, nav.currentDestination?.id)
                val pager = activity.findViewById<ViewPager2>(R.id.vpOnBoarding)
                val go = activity.findViewById<TextView>(R.id.mbtnGo)
                assertEquals(4, pager.adapter?.itemCount)

                // Each Go moves one page, so three clicks reach index 3. The one-second idle lets
                // each page change settle before currentItem is read.
                for (page in 1..3) {
                    go.performClick()
                    AppTestSupport.idle(Duration.ofSeconds(1))
                    assertEquals(page, pager.currentItem)
                }
                assertEquals(activity.getString(R.string.get_started), go.text.toString())

                // The fourth page lists the engines; picking Bing stores its URL and moves the tick.
                val engines = activity.findViewById<RecyclerView>(R.id.rvSearchEngines)
                assertEquals(4, engines.adapter?.itemCount)
                // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
                // the !! relies on the engine rows being bound on the last page.
                engines.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.mcvSearchEngine).performClick()
                assertEquals("https://www.bing.com/search?q=", prefs.getString("SearchEngine", null))

                go.performClick()
                AppTestSupport.idle()
                // Onboarding is marked shown only on the last Go.
                assertTrue(prefs.getBoolean("OnBoardingShown", false))
                assertEquals(R.id.paywallFragment, nav.currentDestination?.id)
                assertEquals("boarding", nav.currentBackStackEntry?.arguments?.getString("source"))
            }
        }
    }
}
