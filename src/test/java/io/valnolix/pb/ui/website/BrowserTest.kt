/*
 * Helpers shared with the tab tests, and tests of the browser screen. `tabRepository` reaches into
 * Hilt's generated singleton component to get the same instance the view models use. `settle`
 * waits on both the main looper and background threads, and `typeAndSend`, `click`, `webView` and
 * `destination` build on it. The tests cover how typed text becomes a URL or a search, how the web
 * client answers ad requests, and how the address bar and back behave. Page loads are simulated by
 * calling the fragment's clients through Robolectric shadows.
 */
package io.valnolix.pb.ui.website

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import io.valnolix.pb.App
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import io.valnolix.pb.R
import io.valnolix.pb.data.local.TabRepository
import io.valnolix.pb.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's single TabRepository, as Hilt hands it to the view models. */
fun tabRepository() = ((AppTestSupport.app as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`)
    .provideTabRepositoryProvider.get() as TabRepository

/** Idles the main looper while Dispatchers.IO work (tab repository, suggestions) finishes. */
fun settle(until: (() -> Boolean)? = null) {
    // With no condition, `settle` idles for about 600 ms; with one, it waits up to 10 s. It never
    // fails on timeout, so callers must assert afterwards.
    val end = System.currentTimeMillis() + if (until == null) 600 else 10000
    // The sleep gives real time to background threads, which idling the main looper does not run.
    // The loop stops once the condition is true or the time is up.
    do { AppTestSupport.idle(); Thread.sleep(10) } while (until?.invoke() != true && System.currentTimeMillis() < end)
    // A final idle runs any main-thread tasks posted by work that finished during the last sleep.
    AppTestSupport.idle()
}

/** Types into the field and presses the action key its keyboard shows. */
fun EditText.typeAndSend(text: String) {
    setText(text)
    // Masking `imeOptions` keeps only the action part, for example `IME_ACTION_SEARCH` (3) without
    // any flags, and `onEditorAction` passes it to the field's editor-action listener.
    onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION)
    settle()
}

fun MainActivity.click(id: Int) { findViewById<View>(id).performClick(); settle() }

fun MainActivity.webView(): WebView = findViewById(R.id.wvSite)

fun MainActivity.destination() = AppTestSupport.navController(this).currentDestination?.id

@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        // Only the URL is read by the tests, so the other members return fixed values;
        // `isForMainFrame` is false, which marks this as a subresource request.
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The page reports it has loaded, as WebView does through the fragment's clients. */
    private fun WebView.finishLoading() {
        shadowOf(this).webChromeClient!!.onProgressChanged(this, 100)
        // The callbacks are called in the order a loading page fires them: progress reaches 100,
        // then the page finishes.
        shadowOf(this).webViewClient.onPageFinished(this, url)
        settle()
    }

    @Test
    fun typedHostLoadsAsHttpsAndAWordAsASearchWithTheStoredEngine() {
        // The stored engine is a prefix, and a search appends the encoded query and "&safe=off".
        AppTestSupport.prefs.edit().putString("SearchEngine", "https://www.bing.com/search?q=").apply()
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.click(R.id.tvSearch)
                assertEquals(R.id.searchFragment, activity.destination())
                activity.findViewById<EditText>(R.id.etSearch).typeAndSend("example.com")
                assertEquals(R.id.websiteFragment, activity.destination())
                // A host typed without a scheme is loaded over https.
                assertEquals("https://example.com", shadowOf(activity.webView()).lastLoadedUrl)

                // The browser screen's address bar is the same `etSearch` id, so typing there runs
                // a search with the stored engine.
                activity.findViewById<EditText>(R.id.etSearch).typeAndSend("kotlin")
                assertEquals("https://www.bing.com/search?q=kotlin&safe=off", shadowOf(activity.webView()).lastLoadedUrl)
            }
        }
    }

    @Test
    fun loadPageKeepsUrlsAndTurnsHostsAndIpsIntoHttpsAndTheRestIntoSearches() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.click(R.id.tvSearch)
                // Typing once reaches the website screen, so the fragment exists for the direct
                // `loadPage` calls below.
                activity.findViewById<EditText>(R.id.etSearch).typeAndSend("start")
                val fragment = AppTestSupport.currentFragment(activity) as WebsiteFragment
                val shadow = shadowOf(activity.webView())
                // These cases show the rules. Hosts with a dot-separated domain, an optional port
                // and a path, and IPv4 addresses, get https. "localhost" (no dot), "1.2.3" (three
                // parts) and "example.c" (one-letter ending) become searches with the default
                // engine. In a query a space becomes "+", "&" becomes "%26" and "#" becomes "%23".
                mapOf(
                    "http://plain.example/x" to "http://plain.example/x",
                    "https://secure.example" to "https://secure.example",
                    "m.sub.example.co.uk:8080/a?b=c" to "https://m.sub.example.co.uk:8080/a?b=c",
                    "192.168.0.1:8080/admin" to "https://192.168.0.1:8080/admin",
                    "localhost" to "https://www.google.com/search?q=localhost&safe=off",
                    "1.2.3" to "https://www.google.com/search?q=1.2.3&safe=off",
                    "example.c" to "https://www.google.com/search?q=example.c&safe=off",
                    "kotlin flow & c#" to "https://www.google.com/search?q=kotlin+flow+%26+c%23&safe=off",
                ).forEach { (typed, loaded) ->
                    fragment.loadPage(typed)
                    // The typed text is the assertion message, so a failure names the case that
                    // broke.
                    assertEquals(typed, loaded, shadow.lastLoadedUrl)
                }
            }
        }
    }

    @Test
    fun adRequestsGetAnEmptyAnswerAndOtherRequestsGoThrough() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPinnedLinks).getChildAt(1).performClick()
                settle()
                val webView = activity.webView()
                val client = shadowOf(webView).webViewClient
                // Ads are matched by host regardless of case (note the upper-case host) and by the
                // "#google_vignette" fragment.
                for (ad in listOf("https://pagead2.googlesyndication.com/pagead/show_ads.js", "https://IB.ADNXS.COM/ut/v3", "https://x.example/#google_vignette")) {
                    val response = client.shouldInterceptRequest(webView, request(ad))
                    assertNotNull(ad, response)
                    // Reading -1 at once means the answer's body is empty.
                    assertEquals(ad, -1, response!!.data.read())
                }
                // Null lets the `WebView` fetch ordinary resources itself.
                assertNull(client.shouldInterceptRequest(webView, request("https://www.youtube.com/s/player.js")))
                // True cancels navigation to a vignette anchor, while false lets an ordinary page
                // load.
                assertTrue(client.shouldOverrideUrlLoading(webView, request("https://www.youtube.com/#google_vignette")))
                assertFalse(client.shouldOverrideUrlLoading(webView, request("https://www.youtube.com/watch")))
            }
        }
    }

    @Test
    fun addressBarShowsTheDomainAndBackWalksThePageHistory() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.click(R.id.tvSearch)
                activity.findViewById<EditText>(R.id.etSearch).typeAndSend("www.example.com/first")
                val webView = activity.webView()
                val address = activity.findViewById<EditText>(R.id.etSearch)
                // The entries pushed here form the history that back walks later in the test.
                shadowOf(webView).pushEntryToHistory("https://www.example.com/first")
                webView.finishLoading()
                assertEquals("example.com", address.text.toString())
                address.requestFocus()
                // Focusing shows the full URL, ready for editing.
                assertEquals("https://www.example.com/first", address.text.toString())
                // Text being typed survives the progress of a page still loading
                address.setText("www.exa")
                shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 50)
                assertEquals("www.exa", address.text.toString())

                address.typeAndSend("www.example.com/second")
                shadowOf(webView).pushEntryToHistory("https://www.example.com/second")
                webView.finishLoading()
                activity.onBackPressedDispatcher.onBackPressed()
                settle()
                // The first back calls `goBack` once and stays in the browser, because the history
                // has an earlier page.
                assertEquals(1, shadowOf(webView).goBackInvocations)
                assertEquals(R.id.websiteFragment, activity.destination())
                // The page must report it has finished loading after going back, and the `WebView`
                // then sits on the first URL.
                webView.finishLoading()
                assertEquals("https://www.example.com/first", webView.url)
                // On the first page back leaves the browser.
                activity.onBackPressedDispatcher.onBackPressed()
                settle()
                // The count is still 1, so this back did not call `goBack`; it left the browser
                // for home instead.
                assertEquals(1, shadowOf(webView).goBackInvocations)
                assertEquals(R.id.homeFragment, activity.destination())
            }
        }
    }
}
