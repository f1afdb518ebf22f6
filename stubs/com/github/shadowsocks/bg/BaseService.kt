// Stand-in for shadowsocks-android's BaseService: the VPN service is a device that cannot be had
// here, so this process-wide object runs no tunnel. It keeps the service state and reports each
// change (posted on the main looper) to every connected ShadowsocksConnection callback: start
// goes Connecting then Connected with the profile's name, a close request Stopping then Stopped.
package com.github.shadowsocks.bg

import android.os.Handler
import android.os.Looper
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.database.ProfileManager
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import java.util.concurrent.CopyOnWriteArraySet

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }

    @Volatile
    private var state = State.Stopped
    @Volatile
    private var profileName: String? = null
    private val callbacks = CopyOnWriteArraySet<ShadowsocksConnection.Callback>()

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private fun changeState(newState: State, name: String?, msg: String? = null) {
        state = newState
        profileName = name
        for (callback in callbacks) callback.stateChanged(newState, name, msg)
    }

    /** A new process: the service is not running and nothing is connected to it. */
    internal fun reset() {
        state = State.Stopped
        profileName = null
        callbacks.clear()
    }

    /** Connects a callback; it is told the current state first, as on binding to the service. */
    internal fun register(callback: ShadowsocksConnection.Callback) {
        callbacks.add(callback)
        onMain { if (callback in callbacks) callback.stateChanged(state, profileName, null) }
    }

    internal fun unregister(callback: ShadowsocksConnection.Callback) {
        callbacks.remove(callback)
    }

    internal fun start() {
        val profile = DataStore.publicStore.getLong("profileId")?.let { ProfileManager.getProfile(it) }
        if (profile == null) {
            onMain { changeState(State.Stopped, null, "No profile selected") }
            return
        }
        DirectBoot.update(profile)
        val name = profile.name ?: "${profile.host}:${profile.remotePort}"
        onMain { changeState(State.Connecting, name) }
        onMain { changeState(State.Connected, name) }
    }

    internal fun stop() {
        onMain {
            if (state == State.Connecting || state == State.Connected) {
                val name = profileName
                changeState(State.Stopping, name)
                onMain { changeState(State.Stopped, name) }
            }
        }
    }
}
