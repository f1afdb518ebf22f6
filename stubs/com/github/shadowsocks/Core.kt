// Stand-in for shadowsocks-android's Core: no VPN device here. It remembers the Application,
// starts the stand-in service (BaseService) and stops it when the app broadcasts
// "com.github.shadowsocks.CLOSE" to its own package.
package com.github.shadowsocks

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.github.shadowsocks.bg.BaseService
import kotlin.reflect.KClass

object Core {
    private const val ACTION_CLOSE = "com.github.shadowsocks.CLOSE"

    lateinit var app: Application
    private var receiverRegisteredOn: Application? = null

    /** configureClass is the activity the real VPN notification opens; the stand-in shows none. */
    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
        BaseService.reset()
        if (receiverRegisteredOn !== app) {
            val closeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) = BaseService.stop()
            }
            ContextCompat.registerReceiver(app, closeReceiver, IntentFilter(ACTION_CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED)
            receiverRegisteredOn = app
        }
    }

    /** Starts the stand-in service with the profile whose id is DataStore.publicStore's "profileId". */
    fun startService() = BaseService.start()
}
