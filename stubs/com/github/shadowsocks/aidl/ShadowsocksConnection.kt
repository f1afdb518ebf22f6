// Stand-in for shadowsocks-android's ShadowsocksConnection: the app's binding to the VPN service.
// Here it connects its callback to the stand-in service object (BaseService), which reports the
// current state at once and then every state change.
package com.github.shadowsocks.aidl

import android.content.Context
import com.github.shadowsocks.bg.BaseService

class ShadowsocksConnection {
    /**
     * Only stateChanged is here; the real Callback also gets service-connected and traffic calls.
     */
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        disconnect(context)
        this.callback = callback
        BaseService.register(callback)
    }

    fun disconnect(context: Context) {
        callback?.let { BaseService.unregister(it) }
        callback = null
    }
}
