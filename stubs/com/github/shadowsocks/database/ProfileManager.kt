// Stand-in for shadowsocks-android's ProfileManager: looks profiles up in PrivateDatabase.
package com.github.shadowsocks.database

object ProfileManager {
    fun getProfile(id: Long): Profile? = PrivateDatabase.profileDao.getById(id)
}
