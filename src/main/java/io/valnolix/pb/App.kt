/*
 * Sets up process-wide services once when the application starts: Timber logging, the shadowsocks
 * Core bound to MainActivity, Firebase with Crashlytics and Remote Config defaults, then the ad
 * SDKs. Consent values are written for InMobi, AppLovin and Unity before AppLovin and Unity are
 * initialized, so that order inside onCreate should be kept. The SDK-version branch gives
 * secondary processes their own WebView data directory. The completion callbacks for AppLovin and
 * MobileAds are empty, and Unity's listener only logs.
 */
package io.valnolix.pb

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.github.shadowsocks.Core
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.inmobi.sdk.InMobiSdk
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import io.valnolix.pb.ui.MainActivity
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class App: Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        Timber.tag("onCreate eeee")
            .d("App")
        Timber.plant(Timber.DebugTree())

        Core.init(this, MainActivity::class)

        FirebaseApp.initializeApp(this)

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        //Initialize Firebase Remote Config.
        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(R.xml.remote_config_defaults)
        }

        // Each non-main process needs its own WebView data directory
        if (Build.VERSION.SDK_INT >= 28) {
            // Application.getProcessName exists only from API 28, hence the guard. The main
            // process's name equals the package name, so only other processes get a suffix.
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // InMobi
        val consentObject = JSONObject()
        try {
            // Provide correct consent value to sdk which is obtained by User
            consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
            // Provide 0 if GDPR is not applicable and 1 if applicable
            consentObject.put("gdpr", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A direct update is pushed only when InMobi is already running. The line after it hands
        // the same object to the mediation adapter either way.
        if (InMobiSdk.isSDKInitialized()) {
            // When GPDR consent values are updated, remember to call this API again
            InMobiSdk.updateGDPRConsent(consentObject)
        }
        InMobiConsent.setConsentObj(consentObject)

        // Set the user's consent status.
        AppLovinPrivacySettings.setHasUserConsent(true, this)
        AppLovinPrivacySettings.setDoNotSell(true, this)

        // The SDK key comes from a string resource. The result passed to the callback is ignored.
        val initConfig = AppLovinSdkInitializationConfiguration.builder(
            getString(R.string.applovin_key),
            this
        )
        AppLovinSdk.getInstance(this).initialize(initConfig.build()) { configuration ->
        }

        // Two separate MetaData instances are each committed, so both consent keys are stored
        // before initUnityAds runs.
        val gdprData = MetaData(this)
        gdprData["gdpr.consent"] = true
        gdprData.commit()
        val privacyData = MetaData(this)
        privacyData["privacy.consent"] = true
        privacyData.commit()

        initUnityAds()


        // Google Mobile Ads is initialized last. The initialization status it reports is not
        // inspected.
        MobileAds.initialize(this) { initializationStatus ->
        }
    }

    /**
     * The false argument is the test-mode flag. Failure is only logged with its message and is not
     * retried.
     */
    private fun initUnityAds() = UnityAds.initialize(this,
            getString(R.string.unity_ads_app_id),
            false,
            object : IUnityAdsInitializationListener {

                override fun onInitializationComplete() {

                    Timber.tag("App")
                        .d("initUnityAds: onInitializationComplete" )
                }

                override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {

                    Timber.tag("App")
                        .d("initUnityAds: onInitializationFailed: $message" )
                }
            }
        )

}
