/*
 * Robolectric tests of search suggestions against a local HttpServer. Before each test the server
 * answers /complete/search with the status and body in answer, after answerDelayMs, and records
 * each raw query. A URL stream handler factory sends every https URL to that server over plain
 * http, using the port kept in a system property. The factory can be set only once per JVM, so
 * later tests reuse the first handler, which reads the current port from the property. stopServer
 * clears the property, so a request made after a test ends gets UnknownHostException.
 */
package io.valnolix.pb.ui.search

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.R
import io.valnolix.pb.ui.website.click
import io.valnolix.pb.ui.website.destination
import io.valnolix.pb.ui.website.settle
import io.valnolix.pb.ui.website.tabRepository
import io.valnolix.pb.ui.website.typeAndSend
import io.valnolix.pb.ui.website.webView
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Port 0 lets the system choose a free port, which is read back after start().
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val queries = mutableListOf<String>()
    /**
     * Status code and body sent for every request. The default body holds two suggestions.
     */
    private var answer = 200 to """["kot",["kotlin","kotlin flow"]]"""
    private var answerDelayMs = 0L

    @Before
    fun routeHttpsToTheLocalServer() {
        server.createContext("/complete/search") { exchange ->
            queries += exchange.requestURI.rawQuery
            Thread.sleep(answerDelayMs)
            val body = answer.second.toByteArray()
            exchange.sendResponseHeaders(answer.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Written after start(), once the bound port is known.
        System.setProperty(PORT, server.address.port.toString())
        try {
            // URL.setURLStreamHandlerFactory throws an Error if a factory is already set.
            // Returning null for other protocols leaves them with their default handlers.
            URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") LocalHttps() else null }
        } catch (alreadySet: Error) {
            // Installed by an earlier test in this JVM; it reads the port property.
        }
    }

    @After
    fun stopServer() {
        System.clearProperty(PORT)
        server.stop(0)
    }

    /** Sends https requests to http on 127.0.0.1 at the port in the property, as no network is here. */
    class LocalHttps : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection {
            val port = System.getProperty(PORT) ?: throw UnknownHostException(u.host)
            // u.file keeps both the path and the query, so the server sees the same request.
            return URL("http", "127.0.0.1", port.toInt(), u.file).openConnection()
        }
    }

    private fun suggestions(activity: io.valnolix.pb.ui.MainActivity) = activity.findViewById<RecyclerView>(R.id.rvSuggestions)

    @Test
    fun aSuggestionFromTheServerOpensAsASearchOnANewTab() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.click(R.id.tvSearch)
                activity.findViewById<EditText>(R.id.etSearch).setText("kot")
                settle { suggestions(activity).childCount == 2 }
                // One request with the typed text shows the field sent exactly one lookup.
                assertEquals(listOf("client=firefox&q=kot"), queries)
                suggestions(activity).getChildAt(0).performClick()
                settle()
                assertEquals(R.id.websiteFragment, activity.destination())
                assertEquals("https://www.google.com/search?q=kotlin&safe=off", shadowOf(activity.webView()).lastLoadedUrl)
                assertEquals("kotlin", runBlocking { tabRepository().getCurrentTab() }.url)
            }
        }
    }

    @Test
    fun unreadableOrFailedAnswersAndEmptyTextClearTheSuggestionsAndHomeGoesHome() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                activity.click(R.id.tvSearch)
                val field = activity.findViewById<EditText>(R.id.etSearch)
                fun type(text: String, reply: Pair<Int, String>, rows: Int) {
                    answer = reply
                    field.setText(text)
                    settle { suggestions(activity).childCount == rows }
                    // The typed text is the assertion message, so a failure names the step that
                    // broke.
                    assertEquals(text, rows, suggestions(activity).adapter!!.itemCount)
                }
                val kotlin = 200 to """["kot",["kotlin","kotlin flow"]]"""
                type("kot", kotlin, 2)
                type("a b&c", 200 to "<html>", 0)
                // The space is encoded as + and the ampersand as %26, so the text stays one query
                // value.
                assertEquals("client=firefox&q=a+b%26c", queries.last())
                type("kot", kotlin, 2)
                type("kotl", 500 to "down", 0)
                type("kot", kotlin, 2)
                type("", kotlin, 0)
                // Five requests for kot, a b&c, kot, kotl and kot. Clearing the field sends no
                // request.
                assertEquals(5, queries.size)
                // A slow answer to earlier text does not refill the list once the field is cleared
                answerDelayMs = 500
                field.setText("kot")
                field.setText("")
                // One second of real time is longer than the 500 ms delay, so the late answer has
                // arrived before the list is checked.
                val answered = System.currentTimeMillis() + 1000
                settle { System.currentTimeMillis() > answered }
                assertEquals(0, suggestions(activity).adapter!!.itemCount)
                activity.click(R.id.ibGoHome)
                assertEquals(R.id.homeFragment, activity.destination())
            }
        }
    }

    companion object {
        const val PORT = "pb.test.https.port"
    }
}
