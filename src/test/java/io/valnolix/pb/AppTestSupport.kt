/*
 * Shared by the Robolectric tests to start MainActivity, preset app preferences, run the paused
 * main looper and read the navigation state. The launch helpers idle before they return, so
 * callers inspect views only after pending main-thread work has run.
 */
package io.valnolix.pb

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.valnolix.pb.ui.MainActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * How the tests start the app: through the manifest's launcher intent, as a user does.
 */
object AppTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app's own preferences file, as SingletonCImpl opens it. */
    val prefs: android.content.SharedPreferences get() = app.getSharedPreferences("PRIVATE_VPN_BROWSER", Context.MODE_PRIVATE)

    fun launch(): ActivityScenario<MainActivity> {
        // !! fails the test at once if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return ActivityScenario.launch<MainActivity>(intent).also { idle() }
    }

    /**
     * Launches with onboarding done and the daily paywall already seen, and waits out the splash,
     * so the app shows home.
     */
    fun launchAtHome(): ActivityScenario<MainActivity> {
        // Setting LastPaywallScreenShow to now marks the daily paywall as seen; apply updates the
        // in-memory values at once, so the launch that follows reads them.
        prefs.edit().putBoolean("OnBoardingShown", true).putLong("LastPaywallScreenShow", System.currentTimeMillis()).apply()
        return launch().also { idle(Duration.ofSeconds(7)) }
    }

    fun idle(duration: Duration = Duration.ZERO) {
        val looper = shadowOf(Looper.getMainLooper())
        // Zero runs only the tasks already due; any other duration moves the looper's clock
        // forward and runs the delayed tasks that fall due on the way.
        if (duration.isZero) looper.idle() else looper.idleFor(duration)
    }

    fun navController(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    /**
     * The fragment of the current destination is the primary navigation fragment; !! fails if none
     * is set.
     */
    fun currentFragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
}
