/*
 * Robolectric tests of the home screen, each started through launchAtHome. They cover header
 * navigation, search-engine picking and pinned links, the remote-config update dialog, the
 * one-time showcase and the tabs badge. Preferences persist across the launches inside one test,
 * and the once-only checks rely on that. The helpers poll the main looper and read home's view
 * again after any navigation, because returning home builds a new view.
 */
package io.valnolix.pb.ui.home

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telsaro.android.ui.showcase.MaterialShowcaseView
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.AppTestSupport.idle
import io.valnolix.pb.R
import io.valnolix.pb.ui.MainActivity
import io.valnolix.pb.ui.appupdate.AppUpdateDialog
import io.valnolix.pb.ui.website.WebsiteViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Throws ClassCastException if home is not the primary fragment, and IllegalStateException from
 * requireView if its view is not built.
 */
internal fun homeView(activity: MainActivity) = (AppTestSupport.currentFragment(activity) as HomeFragment).requireView()

/** Runs the main looper, with short real pauses for work on other threads, until the condition holds. */
internal fun waitFor(condition: () -> Boolean) {
    // Polling stops after ten seconds of real time; the final assertion then fails instead of
    // letting the loop run on.
    val end = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < end) {
        // Each pass moves the looper clock 10 ms and sleeps 2 ms of real time, so both delayed
        // posts and background threads make progress.
        idle(Duration.ofMillis(10))
        Thread.sleep(2)
    }
    assertTrue(condition())
}

/** Leaves home for settings and comes back, so home builds its view again. */
internal fun reopenHome(activity: MainActivity) {
    homeView(activity).findViewById<View>(R.id.ibtnSettings).performClick()
    idle()
    // Checking the destination here makes a failed click show up at this step rather than later as
    // a wrong screen.
    assertEquals(R.id.settingsFragment, AppTestSupport.navController(activity).currentDestination?.id)
    AppTestSupport.navController(activity).popBackStack()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * The showcase is attached as a direct child of the decor view; null means none is showing.
     */
    private fun showcase(activity: MainActivity) =
        (activity.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map(decor::getChildAt) }
            .filterIsInstance<MaterialShowcaseView>().firstOrNull()

    @Test
    fun enginePickIsStoredAndPinnedLinkOpensItInANewBrowserTab() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val nav = AppTestSupport.navController(activity)
                var view = homeView(activity)
                assertTrue(updateDialogs.isEmpty()) // the release in the defaults is this version, 46
                // The header buttons and the active-server card lead to their screens
                assertTrue(view.findViewById<TextView>(R.id.tvCountryName).text.isNotEmpty())
                for ((button, destination) in listOf(R.id.tvSearch to R.id.searchFragment, R.id.ibtnSettings to R.id.settingsFragment, R.id.clActiveServer to R.id.serverListFragment)) {
                    // homeView is read again each round because popping back to home builds a new
                    // view.
                    homeView(activity).findViewById<View>(button).performClick()
                    idle()
                    assertEquals(destination, nav.currentDestination?.id)
                    nav.popBackStack()
                    idle()
                }
                // After the loop, the earlier reference points at a discarded view.
                view = homeView(activity)
                val engines = view.findViewById<RecyclerView>(R.id.rvSearchEngines)
                val pinned = view.findViewById<RecyclerView>(R.id.rvPinnedLinks)
                val engineButton = view.findViewById<ImageButton>(R.id.ibtnSearchEngine)
                engineButton.performClick()
                idle(Duration.ofMillis(100))
                assertTrue(engines.isVisible && !pinned.isVisible)
                // All four engines are laid out as child rows.
                assertEquals(4, engines.childCount)
                engines.getChildAt(1).performClick() // Bing
                idle(Duration.ofMillis(100))
                assertEquals("https://www.bing.com/search?q=", AppTestSupport.prefs.getString("SearchEngine", null))
                assertTrue(pinned.isVisible && !engines.isVisible)
                // createdFromResId confirms that the button now shows the chosen engine's logo
                // resource.
                assertEquals(R.drawable.bing_logo, shadowOf(engineButton.drawable).createdFromResId)
                engineButton.performClick()
                idle(Duration.ofMillis(100))
                // When reopened, the list ticks only the stored engine, at row 1.
                assertEquals(listOf(false, true, false, false), (0 until 4).map { engines.getChildAt(it).findViewById<View>(R.id.ivCheck).isVisible })
                // A third click closes the list again, so the pinned links can take clicks.
                engineButton.performClick()
                idle(Duration.ofMillis(100))

                pinned.getChildAt(1).performClick() // YouTube
                idle()
                assertEquals(R.id.websiteFragment, nav.currentDestination?.id)
                val webView = activity.findViewById<WebView>(R.id.wvSite)
                // The load can finish after this point, so the test polls for the URL.
                waitFor { shadowOf(webView).lastLoadedUrl == "https://www.youtube.com/" }
            }
        }
    }

    /**
     * Queried again on each read; the shadow list holds every dialog shown during the test,
     * dismissed ones included.
     */
    private val updateDialogs get() = ShadowDialog.getShownDialogs().filterIsInstance<AppUpdateDialog>()

    /**
     * Sets only the default value of last_release, so it must run before the launch that reads it.
     */
    private fun release(versionCode: Int, force: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("last_release" to
        """{"versionCode":$versionCode,"versionName":"1.3.8","force":$force,"descriptionRu":"-","descriptionEn":"Faster VPN"}"""))

    @Test
    fun updateDialogShowsForAReleaseAbove46OnlyOnce() {
        // 47 is one above the installed 46, and this update is optional.
        release(47, false)
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val dialog = updateDialogs.single()
                assertEquals("Version 1.3.8 is available", dialog.findViewById<TextView>(R.id.tvUpdateTitle).text.toString())
                assertEquals("Faster VPN", dialog.findViewById<TextView>(R.id.tvUpdateDescription).text.toString())
                dialog.findViewById<View>(R.id.btnCancel).performClick()
                assertFalse(dialog.isShowing)
                // Rebuilding home gives the dialog a chance to show again.
                reopenHome(activity)
            }
        }
        // One dialog over the whole test means neither the rebuilt home nor the second launch
        // showed it again.
        AppTestSupport.launchAtHome().use { assertEquals(1, updateDialogs.size) }
    }

    @Test
    fun forcedUpdateCannotBeDismissedAndItsButtonOpensTheStore() {
        release(48, true)
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val dialog = updateDialogs.single()
                assertTrue(dialog.isShowing)
                assertFalse(shadowOf(dialog).isCancelable)
                assertFalse(dialog.findViewById<View>(R.id.btnCancel).isEnabled)
                dialog.findViewById<View>(R.id.btnUpdate).performClick()
                // nextStartedActivity returns the intent that the update button started.
                assertEquals(Uri.parse("market://details?id=io.valnolix.pb"), shadowOf(activity).nextStartedActivity.data)
            }
        }
    }

    @Test
    fun searchEngineShowcaseAppearsAfterTheAppOpenAdOnlyOnce() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                idle(Duration.ofSeconds(1))
                // One second of looper time lets the showcase appear; !! fails if it has not.
                val showcase = showcase(activity)!!
                val title = ArrayList<View>()
                showcase.findViewsWithText(title, "Tap here to choose your search engine", View.FIND_VIEWS_WITH_TEXT)
                assertEquals(1, title.size)
                // hasFired means the showcase was recorded as seen, and the second launch below
                // depends on that.
                assertTrue(showcase.hasFired())
                showcase.performClick()
                // The view is removed some time after the click, so the test polls.
                waitFor { showcase(activity) == null }
            }
        }
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                idle(Duration.ofSeconds(1))
                // Same test, so the recorded flag persists and no showcase appears.
                assertNull(showcase(activity))
            }
        }
    }

    @Test
    fun tabsBadgeCountsAllTabsButOneAndOpensTheTabs() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val badge = { homeView(activity).findViewById<View>(R.id.mcvTabs) }
                val count = { homeView(activity).findViewById<TextView>(R.id.tvTabsCount).text.toString() }
                assertFalse(badge().isVisible) // only the default tab
                // The activity's ViewModelProvider returns the same WebsiteViewModel that
                // SearchFragment reaches through activityViewModels.
                val tabs = ViewModelProvider(activity)[WebsiteViewModel::class.java]
                fun tabCount(): Int {
                    // -1 marks that no list has arrived yet; waitFor polls until observeForever
                    // has delivered one.
                    var size = -1
                    tabs.getAllTabs().observeForever { size = it.size }
                    waitFor { size >= 0 }
                    return size
                }
                // One at a time: the repository's list is not safe for concurrent adds
                fun addTabs(n: Int) {
                    repeat(n) {
                        // The target is read before the tab is added, so the wait ends only when
                        // this one tab has landed.
                        val expected = tabCount() + 1
                        tabs.createTab("https://example.com/$it")
                        waitFor { tabCount() == expected }
                    }
                    // Reopening home makes it build its view again, showing the new count.
                    reopenHome(activity)
                }
                addTabs(1)
                // Two tabs in all, and the badge counts all but one, so it reads 1.
                waitFor { badge().isVisible && count() == "1" }
                addTabs(99)
                // 101 tabs in all give a count of 100, which the badge shows capped as 99+.
                waitFor { count() == "99+" }
                badge().performClick()
                idle()
                assertEquals(R.id.tabsFragment, AppTestSupport.navController(activity).currentDestination?.id)
                // This ibGoHome belongs to the tabs screen and leads back to home.
                activity.findViewById<View>(R.id.ibGoHome).performClick()
                idle()
                assertEquals(R.id.homeFragment, AppTestSupport.navController(activity).currentDestination?.id)
            }
        }
    }
}
