/*
 * Ends an app-open ad display, whether it was dismissed or failed to show. It clears the stored ad
 * so the next showAppOpenAd call loads a new one, runs the caller's callback, and reports any
 * failure to analytics.
 */
package io.valnolix.pb.services

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import timber.log.Timber

private const val TAG = "AdmobManager"

class AppOpenAdShowCallback(
    private val manager: AdmobManager,
    private val callback: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        callback()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        callback()
        manager.appOpenAd = null
        manager.analyticsFirebase.admobShowFailure("Failed to show App Open: ${adError.message}")
        Timber.tag(TAG).d("onAdFailedToShowFullScreenContent")
    }

    override fun onAdShowedFullScreenContent() {
    }

}
