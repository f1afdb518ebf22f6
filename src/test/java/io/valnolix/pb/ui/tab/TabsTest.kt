/*
 * Tests of browser tabs at two levels. `tabsOpenCloseAndCloseAll` drives the whole app: it opens
 * pinned links in the browser, moves to the tabs screen, and checks that the rows, the count label
 * and the app's repository agree after reopening, closing and closing all.
 * `theCurrentTabIsTheNewestUntilChosenAndFallsBackWhenClosed` exercises a fresh `TabRepository`
 * directly, covering which tab counts as current and how ids are given out. The helpers `click`,
 * `settle`, `destination`, `webView` and `tabRepository` are shared with `BrowserTest`.
 */
package io.valnolix.pb.ui.tab

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.R
import io.valnolix.pb.data.local.TabRepository
import io.valnolix.pb.ui.MainActivity
import io.valnolix.pb.ui.website.click
import io.valnolix.pb.ui.website.destination
import io.valnolix.pb.ui.website.settle
import io.valnolix.pb.ui.website.tabRepository
import io.valnolix.pb.ui.website.webView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    private fun MainActivity.rows() = findViewById<RecyclerView>(R.id.rvTabs)

    /**
     * Only child views that are laid out are read, not every adapter item, which is enough for the
     * short lists used here.
     */
    private fun MainActivity.links() = (0 until rows().childCount).map { rows().getChildAt(it).findViewById<TextView>(R.id.tvLink).text.toString() }

    private fun MainActivity.count() = findViewById<TextView>(R.id.tvTabsCount).text.toString()

    private fun MainActivity.openPin(position: Int) {
        // Navigation to the browser waits on background work, so `settle` polls until the
        // destination really is the website screen.
        findViewById<RecyclerView>(R.id.rvPinnedLinks).getChildAt(position).performClick()
        settle { destination() == R.id.websiteFragment }
        pageProgresses()
    }

    /** The page starts loading, so the browser knows its URL. */
    private fun MainActivity.pageProgresses() {
        settle()
        // Robolectric's `WebView` loads no pages, so the progress callback the fragment installed
        // is called by hand through the shadow.
        shadowOf(webView()).webChromeClient!!.onProgressChanged(webView(), 50)
    }

    /**
     * Runs the repository call to completion on the test thread.
     */
    private fun tabs() = runBlocking { tabRepository().getAllTabs() }

    @Test
    fun tabsOpenCloseAndCloseAll() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.openPin(1)
                activity.click(R.id.ibGoHome)
                activity.openPin(2)
                activity.click(R.id.mcvTabs)
                assertEquals(R.id.tabsFragment, activity.destination())
                // The first row, with an empty link, is the default tab and is not counted, so
                // three rows give "(2)".
                assertEquals(listOf("", "https://www.youtube.com/", "https://www.instagram.com"), activity.links())
                assertEquals("(2)", activity.count())
                // Leaving the browser saved each tab with a screenshot.
                tabs().drop(1).forEach { assertNotNull(it.url, it.screenshot) }

                // Tapping a row reopens that tab's URL in the browser and makes it the
                // repository's current tab.
                activity.rows().getChildAt(1).performClick()
                settle()
                assertEquals(R.id.websiteFragment, activity.destination())
                assertEquals("https://www.youtube.com/", shadowOf(activity.webView()).lastLoadedUrl)
                assertEquals("https://www.youtube.com/", runBlocking { tabRepository().getCurrentTab() }.url)

                // The reopened page is made to report progress, as on its first opening, before
                // the tabs screen is opened again.
                activity.pageProgresses()
                activity.click(R.id.mcvTabs)
                // Closing the third row removes that tab from the screen, the count and the
                // repository together.
                activity.rows().getChildAt(2).findViewById<View>(R.id.ibnClose).performClick()
                settle()
                assertEquals(listOf("", "https://www.youtube.com/"), activity.links())
                assertEquals("(1)", activity.count())
                assertEquals(listOf("", "https://www.youtube.com/"), tabs().map { it.url })

                activity.click(R.id.tvCloseAllTabs)
                assertEquals(1, activity.rows().adapter!!.itemCount)
                assertEquals("(0)", activity.count())
                assertEquals(View.GONE, activity.findViewById<View>(R.id.tvCloseAllTabs).visibility)
                // Only the default tab, with id 0, survives closing all, and the close-all button
                // is hidden.
                assertEquals(listOf(0), tabs().map { it.id })

                activity.click(R.id.ibGoHome)
                assertEquals(R.id.homeFragment, activity.destination())
                // Going home leaves no entry behind it, so the tabs and browser screens are gone
                // from the back stack.
                assertNull(AppTestSupport.navController(activity).previousBackStackEntry)
            }
        }
    }

    @Test
    fun theCurrentTabIsTheNewestUntilChosenAndFallsBackWhenClosed() = runBlocking {
        // This is a new repository, separate from the app's Hilt instance, so it starts with only
        // its default tab.
        val repository = TabRepository()
        assertEquals(repository.defaultTab, repository.getCurrentTab())
        val first = repository.createTab("a.example")
        val second = repository.createTab("b.example")
        val third = repository.createTab("c.example")
        // With nothing chosen, the newest created tab is the current one.
        assertEquals(third, repository.getCurrentTab())

        repository.deleteTabById(first.id!!)
        assertEquals(third, repository.getCurrentTab())
        // Deleting the current tab falls back to the newest tab that remains, here `second`;
        // earlier, deleting `first` left the current tab unchanged.
        repository.deleteTabById(third.id!!)
        assertEquals(second, repository.getCurrentTab())
        // An id that does not exist is ignored, and the list still holds the default tab and
        // `second`.
        repository.deleteTabById(42)
        assertEquals(listOf(repository.defaultTab, second), repository.getAllTabs())

        val chosen = second.copy(url = "b.example/page")
        // The copy keeps `second`'s id, so setting it replaces the stored tab in place instead of
        // adding a new one.
        repository.setCurrentTab(chosen)
        assertEquals(chosen, repository.getCurrentTab())
        assertEquals(listOf(repository.defaultTab, chosen), repository.getAllTabs())

        repository.deleteAllTabs()
        assertEquals(listOf(repository.defaultTab), repository.getAllTabs())
        assertEquals(repository.defaultTab, repository.getCurrentTab())
        val fourth = repository.createTab("d.example")
        // Ids are not reused after delete-all: default 0, `first` 1, `second` 2, `third` 3, so the
        // next tab gets 4.
        assertEquals(4, fourth.id)
        repository.deleteTabById(fourth.id!!)
        // Deleting the only created tab leaves the default as current.
        assertEquals(repository.defaultTab, repository.getCurrentTab())
    }
}
