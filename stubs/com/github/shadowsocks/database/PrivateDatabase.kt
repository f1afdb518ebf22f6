// Stand-in for shadowsocks-android's PrivateDatabase: the app's private store of profiles, here a
// SQLite database ("shadowsocks_profiles.db" in Core.app's databases directory) used through
// android.database.sqlite with bound parameters. profileDao offers the profile operations.
package com.github.shadowsocks.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.github.shadowsocks.Core

object PrivateDatabase {
    private var helper: Helper? = null
    private var helperContext: Context? = null

    /** The DAO of Core.app's database (reopened when Core.app is a new Application). */
    val profileDao: ProfileDao
        @Synchronized get() {
            if (helper == null || helperContext !== Core.app) {
                helper?.close()
                helper = Helper(Core.app)
                helperContext = Core.app
            }
            return ProfileDao(helper!!)
        }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "shadowsocks_profiles.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT NOT NULL, " +
                    "remotePort INTEGER NOT NULL, password TEXT NOT NULL, method TEXT NOT NULL, " +
                    "remoteDns TEXT NOT NULL, udpdns INTEGER NOT NULL, userOrder INTEGER NOT NULL, plugin TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }
}

class ProfileDao internal constructor(private val helper: SQLiteOpenHelper) {
    /** Stores the profile; an id of 0 gets the next free id. Returns the stored id. */
    fun create(profile: Profile): Long {
        val values = ContentValues().apply {
            if (profile.id != 0L) put("id", profile.id)
            put("name", profile.name)
            put("host", profile.host)
            put("remotePort", profile.remotePort)
            put("password", profile.password)
            put("method", profile.method)
            put("remoteDns", profile.remoteDns)
            put("udpdns", if (profile.udpdns) 1 else 0)
            put("userOrder", profile.userOrder)
            put("plugin", profile.plugin)
        }
        return helper.writableDatabase.insertOrThrow("Profile", null, values)
    }

    fun getById(id: Long): Profile? =
        helper.readableDatabase.query("Profile", null, "id = ?", arrayOf(id.toString()), null, null, null).use {
            if (it.moveToFirst()) it.toProfile() else null
        }

    /** All profiles in userOrder. */
    fun list(): List<Profile> =
        helper.readableDatabase.query("Profile", null, null, null, null, null, "userOrder, id").use {
            val profiles = mutableListOf<Profile>()
            while (it.moveToNext()) profiles += it.toProfile()
            profiles
        }

    /** Deletes every profile; returns how many there were. */
    fun deleteAll(): Int = helper.writableDatabase.delete("Profile", "1", null)

    /** One past the highest userOrder; null when there are no profiles. */
    fun nextOrder(): Long? =
        helper.readableDatabase.rawQuery("SELECT MAX(userOrder) + 1 FROM Profile", null).use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
        }

    private fun Cursor.toProfile() = Profile(
        id = getLong(getColumnIndexOrThrow("id")),
        name = getString(getColumnIndexOrThrow("name")),
        host = getString(getColumnIndexOrThrow("host")),
        remotePort = getInt(getColumnIndexOrThrow("remotePort")),
        password = getString(getColumnIndexOrThrow("password")),
        method = getString(getColumnIndexOrThrow("method")),
        remoteDns = getString(getColumnIndexOrThrow("remoteDns")),
        udpdns = getInt(getColumnIndexOrThrow("udpdns")) != 0,
        userOrder = getLong(getColumnIndexOrThrow("userOrder")),
        plugin = getString(getColumnIndexOrThrow("plugin")),
    )
}
