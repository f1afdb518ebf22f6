/*
 * Checks, across repeated launches in one test, when the in-app review request is sent. It uses
 * preference flags and the review library's log lines as evidence, and it feeds
 * ReviewResultHandler a successful task to stand in for a finished review.
 */
package io.valnolix.pb.ui

import com.google.android.gms.tasks.Tasks
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.AppTestSupport.prefs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    /** Play's review library logs each request it sends to the Play Store. */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }

    private fun start(): MainActivity? {
        var main: MainActivity? = null
        // Gives one second of looper time for delayed start-up work before use closes the
        // scenario.
        AppTestSupport.launch().use { scenario ->
            AppTestSupport.idle(Duration.ofSeconds(1))
            scenario.onActivity { main = it }
        }
        return main
    }

    @Test
    fun theReviewIsAskedAfterTheFirstLaunchUntilItWasShown() {
        start()
        assertEquals("not on the first launch", 0, reviewRequests())

        // Clearing FirstLaunch makes the next start count as a later launch.
        prefs.edit().putBoolean("FirstLaunch", false).apply()
        val activity = start()!!
        // Log lines accumulate within the test, so this is the running total over both starts.
        assertEquals(1, reviewRequests())
        // There is no Play Store here, so the flow fails and the review is offered again later.
        assertFalse(prefs.getBoolean("ReviewDialogShown", false))

        // What a completed review flow hands the app's handler.
        ReviewResultHandler(activity).onComplete(Tasks.forResult(null))
        assertTrue(prefs.getBoolean("ReviewDialogShown", false))
        start()
        // Still 1: with ReviewDialogShown set, the third start sends no request.
        assertEquals("asked once", 1, reviewRequests())
    }
}
