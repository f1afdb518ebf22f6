/*
 * Starts the app from its launcher intent and checks that the splash screen is the first
 * destination and that it shows the version label.
 */
package io.valnolix.pb

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherActivityShowsTheSplashWithItsVersion() {
        // use closes the scenario when the block ends, which destroys the activity.
        AppTestSupport.launch().use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(R.id.splashFragment, AppTestSupport.navController(activity).currentDestination?.id)
                assertEquals("1.3.7(46)", activity.findViewById<TextView>(R.id.tvVersion).text.toString())
            }
        }
    }
}
