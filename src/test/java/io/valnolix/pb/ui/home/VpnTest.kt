/*
 * Robolectric tests for the home screen's VPN switch as a free user. Each test launches at home
 * and connects through connect(), which waits for the disconnected card and taps the switch
 * container, so a rewarded ad plays before the VPN starts. The tests then check the view model's
 * vpnState, the switch, the two card texts and values in DataStore.publicStore. Between taps they
 * sleep 600 ms of real time, because the switch ignores changes made within 500 ms of the last
 * one. Robolectric's clock is moved with idle(Duration) to drive the free-time countdown and the
 * ad load timeout.
 */
package io.valnolix.pb.ui.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import io.valnolix.pb.AppTestSupport
import io.valnolix.pb.AppTestSupport.idle
import io.valnolix.pb.R
import io.valnolix.pb.data.local.VPNState
import io.valnolix.pb.ui.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class VpnTest {

    /**
     * The cast throws ClassCastException if another fragment is current, so this is only called
     * once the app is at home.
     */
    private fun home(activity: MainActivity) = AppTestSupport.currentFragment(activity) as HomeFragment
    private fun switch(activity: MainActivity) = homeView(activity).findViewById<SwitchCompat>(R.id.switchVpn)
    /**
     * Returns two texts: index 0 is the state line and index 1 is the duration or free-time line.
     */
    private fun card(activity: MainActivity) =
        listOf(R.id.tvVpnState, R.id.tvVpnDuration).map { homeView(activity).findViewById<TextView>(it).text.toString() }

    /**
     * Compared as a whole list against card(), so both lines must match before a tap is allowed.
     */
    private val disconnected = listOf("VPN is off", "Tap the switch to connect")

    /**
     * The free time the card shows, in seconds. The deadline is taken from the real clock and the
     * countdown runs on Robolectric's, so a slow machine may show a few seconds less.
     */
    private fun freeSecondsLeft(activity: MainActivity): Int {
        // Parses "Free time left: h:mm:ss". For example, "Free time left: 0:59:55" gives 0*3600 +
        // 59*60 + 55 = 3595. Text with fewer than three parts throws on destructuring, and a
        // non-number part throws in toInt.
        val (hours, minutes, seconds) = card(activity)[1].removePrefix("Free time left: ").split(":").map { it.toInt() }
        return hours * 3600 + minutes * 60 + seconds
    }

    /** Waits for the card to offer a connection, then taps it as a free user: the rewarded ad plays first. */
    private fun connect(activity: MainActivity) {
        // Waiting for the disconnected texts makes sure the card offers a connection before it is
        // tapped.
        waitFor { card(activity) == disconnected }
        val container = homeView(activity).findViewById<View>(R.id.switchVpnContainer)
        // Fails here, at the tap, if the container is not yet enabled.
        assertTrue(container.isEnabled)
        container.performClick()
        // Runs the queued ad and connection work, so the caller sees the result right away.
        idle()
    }

    private fun vpnState(activity: MainActivity) = home(activity).mainViewModel.vpnState.value

    @Test
    fun freeUserWatchesAnAdThenConnectsWithTheActiveServersProfileAndSwitchesOff() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                connect(activity)
                // A single idle() after the tap is enough for the ad to finish and the connection
                // to reach Connected.
                assertEquals(VPNState.Connected, vpnState(activity))
                val server = home(activity).mainViewModel.getActiveServer()!!
                // The stored profile id must be the active server's, and that profile's host its
                // IP, so the started connection used the active server.
                val profileId = DataStore.publicStore.getLong("profileId")!!
                assertEquals(server.profileId, profileId)
                assertEquals(server.ipAddress, ProfileManager.getProfile(profileId)!!.host)
                assertTrue(switch(activity).isChecked)
                assertEquals("VPN is on", card(activity)[0])
                // The free time is one hour (3600 s). The lower bound leaves ten seconds for the
                // gap between the real-clock deadline and the Robolectric countdown.
                assertTrue(freeSecondsLeft(activity) in 3590..3600)
                assertNull(home(activity).admobManager.rewardedAd) // the ad was used up

                Thread.sleep(600) // past the switch's debounce
                homeView(activity).findViewById<View>(R.id.switchVpnContainer).performClick()
                idle()
                assertEquals(VPNState.Stopped, vpnState(activity))
                assertFalse(switch(activity).isChecked)
                // Switching off resets the stored connectionTTL to 0.
                assertEquals(0L, DataStore.publicStore.getLong("connectionTTL"))
                // After disconnecting, a fresh rewarded ad is loaded, so the next connect has one
                // ready.
                waitFor { card(activity) == disconnected && home(activity).admobManager.rewardedAd != null }
            }
        }
    }

    @Test
    fun switchChangesWithin500msOfTheLastAreIgnored() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                connect(activity)
                switch(activity).performClick() // off, right after the switch went on
                idle()
                // The off tap came within 500 ms of the switch going on, so it was dropped and the
                // VPN stays Connected.
                assertEquals(VPNState.Connected, vpnState(activity))
                // A positive TTL shows the connection's time limit is still set.
                assertTrue(DataStore.publicStore.getLong("connectionTTL")!! > 0)

                Thread.sleep(600)
                switch(activity).performClick() // on again: already connected, nothing to do
                Thread.sleep(600)
                switch(activity).performClick() // off
                idle()
                assertEquals(VPNState.Stopped, vpnState(activity))
                assertEquals(0L, DataStore.publicStore.getLong("connectionTTL"))
            }
        }
    }

    @Test
    fun freeTimeCountsDownAndStopsTheVpnAtZero() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                connect(activity)
                // Half an hour on Robolectric's clock leaves 3600 - 1800 = 1800 s, minus up to ten
                // seconds of real-clock slack.
                idle(Duration.ofMinutes(30))
                assertTrue(freeSecondsLeft(activity) in 1790..1800)
                assertEquals(VPNState.Connected, vpnState(activity))
                idle(Duration.ofMinutes(30))
                // After another 30 minutes the free time reaches zero, and the countdown stops the
                // VPN.
                assertEquals(VPNState.Stopped, vpnState(activity))
                assertFalse(switch(activity).isChecked)
                waitFor { card(activity) == disconnected }
            }
        }
    }

    @Test
    fun noSecondStartWhileConnectingOrConnected() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                connect(activity)
                // connectedTime is compared after each step: if it is unchanged, no second start
                // happened.
                val connectedTime = DataStore.publicStore.getLong("connectedTime")
                // A new home view turns its switch on for the running connection (past the debounce)
                Thread.sleep(600)
                reopenHome(activity)
                assertTrue(switch(activity).isChecked)
                assertEquals(connectedTime, DataStore.publicStore.getLong("connectedTime"))
                // The service reports that it is connecting again
                activity.stateChanged(BaseService.State.Connecting, null, null)
                idle()
                Thread.sleep(600)
                reopenHome(activity)
                waitFor { switch(activity).isChecked }
                // The service's Connecting report is kept, and the re-bound switch did not start
                // another connection.
                assertEquals(VPNState.Connecting, vpnState(activity))
                assertEquals(connectedTime, DataStore.publicStore.getLong("connectedTime"))
            }
        }
    }

    @Test
    fun failedAdLoadOrUnwatchedAdLeavesTheVpnOffUntilAnAdPlays() {
        // Makes the next rewarded load fail, so home opens without an ad.
        RewardedAd.nextLoadError = LoadAdError(3, "No fill", "com.google.android.gms.ads")
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                // The failed load still hands the card back; a tap without an ad loads a new one
                waitFor { card(activity) == disconnected }
                assertNull(home(activity).admobManager.rewardedAd)
                homeView(activity).findViewById<View>(R.id.switchVpnContainer).performClick()
                idle()
                // The toast text is compared exactly, including its trailing escaped characters.
                assertEquals("Please watch the ad until the end to connect to VPN \uD83D\uDE80", ShadowToast.getTextOfLatestToast())
                assertEquals(VPNState.Stopped, vpnState(activity))
                assertFalse(switch(activity).isChecked)
                waitFor { home(activity).admobManager.rewardedAd != null && card(activity) == disconnected }
                // A second tap shows the same ad again, which fails to show: that still connects
                val container = homeView(activity).findViewById<View>(R.id.switchVpnContainer)
                container.performClick()
                container.performClick()
                idle()
                assertEquals(VPNState.Connected, vpnState(activity))
                assertEquals("VPN is on", card(activity)[0])
                // Only the first tap's toast was shown. The failed show on the double tap
                // connected without adding another toast.
                assertEquals(1, ShadowToast.shownToastCount())
            }
        }
    }

    @Test
    fun aRecreatedActivityAloneCountsDownAndHearsTheService() {
        // Collects only messages logged under the MainActivity tag.
        val heard = mutableListOf<String>()
        AppTestSupport.launchAtHome().use { scenario ->
            lateinit var oldDuration: TextView
            // Keeps the old home's duration view, so the test can later check that its countdown
            // stopped.
            scenario.onActivity { connect(it); oldDuration = homeView(it).findViewById(R.id.tvVpnDuration) }
            // A language pick recreates the activity, and with it home
            scenario.recreate()
            // Planted after recreate(), so only messages logged from then on are counted.
            Timber.plant(object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    if (tag == "MainActivity") heard += message
                }
            })
            scenario.onActivity { activity ->
                idle(Duration.ofSeconds(1))
                // Read after one second, so the three seconds that follow must lower it.
                val left = freeSecondsLeft(activity)
                val oldText = oldDuration.text.toString()
                idle(Duration.ofSeconds(3))
                assertEquals("VPN is on", card(activity)[0])
                assertTrue(freeSecondsLeft(activity) < left)
                assertEquals(oldText, oldDuration.text.toString()) // the old home's countdown stopped
                Thread.sleep(600)
                homeView(activity).findViewById<View>(R.id.switchVpnContainer).performClick()
                idle()
                assertEquals(VPNState.Stopped, vpnState(activity))
                // Exactly one "changeState Stopped" line means the stop was handled once, by the
                // current activity alone.
                assertEquals(1, heard.count { it == "changeState Stopped" })
            }
        }
    }

    @Test
    fun aRewardedAdAnsweringAfterTheLoadTimeoutDoesNotCallBackAgain() {
        AppTestSupport.launchAtHome().use { scenario ->
            scenario.onActivity { activity ->
                val manager = home(activity).admobManager
                // The initial ad load has to finish before the manager's state is changed by hand.
                waitFor { manager.rewardedAd != null }
                var callbacks = 0
                // One round with a load error and one with success. In each round the callback
                // must run exactly once, so two rounds give 2.
                for (error in listOf(LoadAdError(3, "No fill", "com.google.android.gms.ads"), null)) {
                    // Cleared each round, so the round begins without an ad.
                    manager.rewardedAd = null
                    RewardedAd.nextLoadError = error
                    manager.loadRewardedAd(activity) { callbacks++ }
                    // The answer comes only after the 15 s timer has run out and called back
                    ShadowSystemClock.advanceBy(Duration.ofSeconds(16))
                    idle()
                }
                assertEquals(2, callbacks)
            }
        }
    }
}
