// Stand-in for shadowsocks-android's DirectBoot: the copy of the started profile kept in
// device-protected storage (so a VPN could come back before the user unlocks the device). The
// stand-in service records the id and name of the profile it starts; clean() deletes that copy.
package com.github.shadowsocks.utils

import android.content.Context
import android.content.SharedPreferences
import com.github.shadowsocks.Core
import com.github.shadowsocks.database.Profile

object DirectBoot {
    private const val FILE = "shadowsocks_direct_boot"

    private fun store(): SharedPreferences =
        Core.app.createDeviceProtectedStorageContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    internal fun update(profile: Profile) {
        store().edit().putLong("profileId", profile.id).putString("profileName", profile.name).apply()
    }

    fun clean() {
        store().edit().clear().apply()
    }
}
