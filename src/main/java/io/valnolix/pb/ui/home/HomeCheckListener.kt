/*
 * Handles changes to the home VPN switch. Turning it on starts a connection, but only when the
 * state is neither Connecting nor Connected and an active server exists. It first stores a
 * free-time deadline and a start time in DataStore, makes sure a profile record exists and saves
 * its id, then launches the activity's connect launcher. Turning it off calls the fragment's
 * stopVPN. It shares lastSwitchClick with HomeFragment as a debounce clock, and
 * HomeFragment.setStateConnected later reads the stored connectionTTL to drive its countdown.
 */
package io.valnolix.pb.ui.home

import android.widget.CompoundButton
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import io.valnolix.pb.data.local.VPNState
import io.valnolix.pb.ui.MainActivity
import timber.log.Timber

class HomeCheckListener(private val fragment: HomeFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Changes within 500 ms of the previous one are ignored
        if (System.currentTimeMillis() - fragment.lastSwitchClick > 500L) {
            if (isChecked) {
                // When the state is already Connecting or Connected, a check does nothing, so the
                // connect path runs at most once per connection.
                if (fragment.mainViewModel.vpnState.value != VPNState.Connecting &&
                    fragment.mainViewModel.vpnState.value != VPNState.Connected &&
                    fragment.mainViewModel.getActiveServer() != null
                ) {
                    val activeServer = fragment.mainViewModel.getActiveServer()
                    if (activeServer != null) {
                        val mainActivity = fragment.requireActivity() as? MainActivity
                        if (mainActivity != null) {
                            val vpnManager = fragment.vpnManager
                            val vpnConnect = mainActivity.vpnConnect
                            // Free connection time is stored in seconds
                            val connectionTTL = vpnManager.prefs.sharedPreferences
                                .getLong("ConnectionTimeFree", 3600L) * 1000 + System.currentTimeMillis()
                            DataStore.publicStore.putLong("connectionTTL", connectionTTL)
                            DataStore.publicStore.putLong("connectedTime", System.currentTimeMillis())
                            // A server without a profileId writes nothing here, so DataStore keeps
                            // whatever profileId it held before.
                            activeServer.profileId?.let { profileId ->
                                val profile = ProfileManager.getProfile(profileId) ?: Profile().apply {
                                    id = 0L
                                    userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0L
                                    remoteDns = "dns.adguard.com"
                                    id = PrivateDatabase.profileDao.create(this)
                                }
                                DataStore.publicStore.putLong("profileId", profile.id)
                            }
                            // The launch comes after all DataStore writes above.
                            vpnConnect.launch(null)
                        } else {
                            Timber.tag("Activity is not found").e("HomeFragment")
                        }
                    } else {
                        Timber.tag("Active server is null").e("HomeFragment")
                    }
                }
            } else {
                // Unchecking stops the VPN, which also resets the UI and, for free users, starts
                // loading the next rewarded ad.
                fragment.stopVPN()
            }
        }
        // The clock is updated even for ignored changes, so a burst of rapid toggles keeps
        // extending the 500 ms quiet window.
        fragment.lastSwitchClick = System.currentTimeMillis()
    }
}
