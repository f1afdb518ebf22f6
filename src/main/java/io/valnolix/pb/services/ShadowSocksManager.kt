/*
 * Manages Shadowsocks proxy profiles through the library's Core, DataStore and profile database.
 * The static helpers stop the running service with a broadcast limited to this package and clear
 * stored data. createProfile turns a proxy URL into a saved profile.
 */
package io.valnolix.pb.services

import android.content.Context
import android.content.Intent
import com.github.shadowsocks.Core
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import io.valnolix.pb.R
import io.valnolix.pb.data.local.SharedPreferences
import timber.log.Timber

private const val TAG = "ShadowSocksManager"

class ShadowSocksManager(
    private val context: Context,
    val prefs: SharedPreferences
) {
    companion object {
        @JvmStatic
        fun disconnect() {
            Core.app.sendBroadcast(
                Intent("com.github.shadowsocks.CLOSE").setPackage(Core.app.packageName)
            )
            DataStore.publicStore.putLong("connectionTTL", 0L)
            DataStore.publicStore.putLong("connectedTime", 0L)
        }

        @JvmStatic
        fun deleteAllProfiles() {
            PrivateDatabase.profileDao.deleteAll()
            DirectBoot.clean()
        }
    }

    /**
     * Parses the URL and saves only the first profile found, returning its database id. It returns
     * null when the URL holds no profile or when any step throws.
     */
    fun createProfile(url: String, serverName: String): Long? {
        return try {
            val parsed = Profile.findAllUrls(url).toList()
            if (parsed.isNotEmpty()) {
                val first = parsed.firstOrNull()
                if (first != null) {
                    val profile = first.apply {
                        // The first character of the server name is title-cased, so "tokyo"
                        // becomes "connected - Tokyo".
                        name = "connected - ${
                            serverName.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                        }"
                        remoteDns = "dns.adguard.com"
                        udpdns = true
                        // The id is set to 0 before the insert. The value returned by create is
                        // then stored back as the profile's id and returned to the caller.
                        id = 0L
                        // The order falls back to 0 when nextOrder returns null.
                        userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                    }
                    profile.id = PrivateDatabase.profileDao.create(profile)
                    return profile.id
                }
                context.getString(R.string.proxy_empty).also { Timber.tag(TAG).d(it) }
            }
            null
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }
}
