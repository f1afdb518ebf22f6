// Stand-in for shadowsocks-android's DataStore: publicStore is the key/value store the app and the
// VPN service share (e.g. "profileId"), here a SharedPreferences file of Core.app.
package com.github.shadowsocks.preference

import android.content.Context
import android.content.SharedPreferences
import com.github.shadowsocks.Core

object DataStore {
    val publicStore: PublicStore
        get() = PublicStore(Core.app.getSharedPreferences("shadowsocks_public", Context.MODE_PRIVATE))
}

class PublicStore(private val preferences: SharedPreferences) {
    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /** Null when the key was never stored. */
    fun getLong(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0L) else null
}
