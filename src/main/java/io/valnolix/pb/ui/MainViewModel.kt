/*
 * Holds the main screen's state as LiveData: the server list, the active server, the VPN state,
 * the latest release info and a purchase flag. getServerList loads servers from the Realtime
 * Database root once, and withProfiles rebuilds every shadowsocks profile on each load.
 * setActiveServer checks the stored server id in prefs against the loaded list and the premium
 * purchase, then posts the chosen server. It needs _servers to be loaded first; otherwise nothing
 * is chosen. Every update uses postValue, so a new value reaches .value only after the main thread
 * runs it.
 */
package io.valnolix.pb.ui

import androidx.lifecycle.MutableLiveData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.valnolix.pb.core.base.BaseViewModel
import io.valnolix.pb.data.firebase.RealtimeDatabase
import io.valnolix.pb.data.local.SharedPreferences
import io.valnolix.pb.data.local.VPNState
import io.valnolix.pb.data.model.Release
import io.valnolix.pb.data.model.ShadowSocksServer
import io.valnolix.pb.services.ShadowSocksManager

import org.json.JSONObject
import timber.log.Timber

class MainViewModel(
    private val realtimeDatabase: RealtimeDatabase,
    private val remoteConfig: FirebaseRemoteConfig,
    private val shadowSocksManager: ShadowSocksManager,
    private val prefs: SharedPreferences

) : BaseViewModel() {

    /**
     * Servers as loaded, each copy carrying the profileId that withProfiles created for it.
     */
    private val _servers = MutableLiveData<List<ShadowSocksServer>>()
    val servers = _servers


    val _vpnState = MutableLiveData<VPNState>()
    val vpnState : MutableLiveData<VPNState> = _vpnState
    private val _activeServer = MutableLiveData<ShadowSocksServer>()
    @JvmField
    val activeServer : MutableLiveData<ShadowSocksServer> = _activeServer

    private val _lastRelease = MutableLiveData<Release>()
    val lastRelease : MutableLiveData<Release> = _lastRelease

    val lastReleaseDialogShown = MutableLiveData<Boolean>()


    val _purchaseSuccessState = MutableLiveData<Boolean>()
    val purchaseSuccessState: MutableLiveData<Boolean> = _purchaseSuccessState

    init {
        // The listener runs whether the fetch succeeded or failed, and the task is never checked.
        // JSONObject throws if the string or any of the five keys is missing.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            // The activated value, or the default from R.xml.remote_config_defaults
            val release = JSONObject(remoteConfig.getString("last_release"))
            _lastRelease.postValue(
                Release(
                    release.getInt("versionCode"),
                    release.getString("versionName"),
                    release.getBoolean("force"),
                    release.getString("descriptionRu"),
                    release.getString("descriptionEn")
                )
            )
        }
    }
    /**
     * This only reads state and never posts: it returns the active server, or else the first
     * loaded server, or null. A server just posted by setActiveServer may not be visible here yet.
     */
    fun getActiveServer() : ShadowSocksServer?{

        return if (_activeServer.value != null){
            _activeServer.value!!
        }else if (_servers.value != null){
            _servers.value!!.firstOrNull()
        }else{
            null
        }
    }

    /**
     * Returns null when the list is not loaded or when it holds no premium server.
     */
    fun getPremiumServerRandomly() : ShadowSocksServer?{

        return if (_servers.value!= null){
            _servers.value!!.filter { it.premium }.randomOrNull()
        }
        else{
            null
        }
    }

    /**
     * The listener is attached only while no list value exists, and it then fires again on every
     * later change at the root. Errors in onCancelled are ignored, so the list keeps its last
     * value.
     */
    fun getServerList() : MutableLiveData<List<ShadowSocksServer>>{
        if (_servers.value==null){
            val database = realtimeDatabase.database
            val reference = database.getReference()
            reference.addValueEventListener(object : ValueEventListener {

                override fun onDataChange(snapshot: DataSnapshot) {
                    val servers = mutableListOf<ShadowSocksServer>()
                    snapshot.children.forEach {
                        val server = it.getValue(ShadowSocksServer::class.java)
                        servers.add(server!!)
                    }

                    // Each reload deletes and recreates all profiles, so profileIds from earlier
                    // loads are no longer valid.
                    _servers.postValue(withProfiles(servers))
                }

                override fun onCancelled(error: DatabaseError) {

                }


            })
        }
        return _servers
    }

    /**
     * Example: without a purchase and with a stored premium id, the id is cleared, a random free
     * server is picked and its id is stored. If a stored id is not in the list, the code picks a
     * random premium server when purchased and a random free one otherwise.
     */
    fun setActiveServer() : MutableLiveData<ShadowSocksServer> {

        // Without premium, a stored premium server selection is dropped
        val premiumServerSelectedWithoutPurchase = prefs.premiumPurchased.not() && _servers.value?.any { it.premium && it.id==prefs.activeServerId }==true
        if (premiumServerSelectedWithoutPurchase){
            prefs.activeServerId = ""
        }

        var server : ShadowSocksServer? = null
        if (prefs.activeServerId.isEmpty()) {
            // If the list is not loaded yet, this gives null and the id stays empty, so a later
            // call can still pick a server.
            server = _servers.value?.filter { it.premium.not() }?.randomOrNull()
            if (server!=null){
                prefs.activeServerId = server.id

            }
        }
        else if (_servers.value!=null){
            server = _servers.value?.find { it.id == prefs.activeServerId } ?: (if (prefs.premiumPurchased) _servers.value?.filter { it.premium }?.randomOrNull() else _servers.value?.filter { it.premium.not() }?.randomOrNull())
            if (server!=null){
                prefs.activeServerId = server.id
            }

        }
        // When no server is found, nothing is posted and the previous active server stays.
        server?.let {
            _activeServer.postValue(it)
        }
        return _activeServer
    }

    /**
     * Any string other than these four is only logged and leaves vpnState unchanged.
     */
    fun updateVPNState(state : String){
        Timber.tag("MainViewModel").d(state)
        when(state){
            "Connected" -> _vpnState.postValue(VPNState.Connected)
            "Stopped" ->  _vpnState.postValue(VPNState.Stopped)
            "Connecting" -> _vpnState.postValue(VPNState.Connecting)
            "Stopping" ->  _vpnState.postValue(VPNState.Stopping)
        }
    }

    fun isExistActiveServer(): Boolean = _activeServer.value != null

    /**
     * Gives every loaded server a fresh shadowsocks profile made from its config URL.
     */
    fun initVpnServers() {
        // setValue is synchronous, so this call must run on the main thread.
        _servers.value?.let { _servers.value = withProfiles(it) }
    }

    /**
     * All existing profiles are deleted first so that only the ones created here remain.
     */
    private fun withProfiles(servers: List<ShadowSocksServer>): List<ShadowSocksServer> {
        ShadowSocksManager.deleteAllProfiles()
        return servers.map { it.copy(profileId = shadowSocksManager.createProfile(it.config, it.title)) }
    }

    /**
     * The given id is stored before the same rules run; an id missing from the list falls back to
     * a random server.
     */
    fun setActiveServer(id: String){
        prefs.activeServerId = id
        Timber.tag("MainViewModel").d("setActiveServer $id")
        setActiveServer()
    }

}
