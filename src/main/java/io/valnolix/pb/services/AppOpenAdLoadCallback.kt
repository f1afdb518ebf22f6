/*
 * Receives the result of an app-open ad load for AdmobManager. It stores the ad or clears it, then
 * stops the load timer. The caller's callback runs only while the shared loadTimeIsUp flag is
 * still false, because once the timer has finished it has already run that callback itself.
 */
package io.valnolix.pb.services

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.jvm.internal.Ref
import timber.log.Timber

private const val TAG = "AdmobManager"

class AppOpenAdLoadCallback
    (
    private val manager: AdmobManager,
    private val callback: () -> Unit,
    private val loadTimeIsUp: Ref.BooleanRef
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.apply {
            appOpenAd = null
            // Cancelling here stops a timer that has not finished from running the callback a
            // second time later.
            appOpenAdLoadTimer?.cancel()
            if (!loadTimeIsUp.element) {
                callback()
            }
            Timber.tag(TAG).d("googleAppOpenAd failed to load ${loadAdError.message}")
            analyticsFirebase.admobShowFailure("Failed to load App Open: ${loadAdError.message}")
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.apply {
            appOpenAd = ad
            appOpenAdLoadTimer?.cancel()
            // Only notify the caller if the load timer hasn't run out yet.
            if (!loadTimeIsUp.element) {
                callback()
            }
            Timber.tag(TAG).d("AppOpenAd ad $appOpenAd")
        }
    }

}
