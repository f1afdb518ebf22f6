/*
 * Receives the result of a rewarded ad load for AdmobManager. It stores the ad or clears it, runs
 * the callback unless the timer's shared flag says time ran out, cancels the timer, and clears
 * rewardedAdIsLoading. Load failures are also reported to analytics.
 */
package io.valnolix.pb.services

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.jvm.internal.Ref
import timber.log.Timber

private const val TAG = "AdmobManager"

class RewardedLoadCallback(
    private val manager: AdmobManager,
    private val callback: () -> Unit,
    private val loadTimeIsUp: Ref.BooleanRef
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.tag(TAG).d(adError.toString())
        manager.apply {
            rewardedAd = null
            // If the timer already finished, it has run the callback, so a late failure skips it.
            if (!loadTimeIsUp.element) callback()
            rewardedAdLoadTimer?.cancel()
            rewardedAdIsLoading = false
            analyticsFirebase.admobShowFailure("Failed to load Rewarded: ${adError.message}")
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Timber.tag(TAG).d("Ad was loaded.")
        manager.apply {
            rewardedAd = ad
            // This follows the same rule as the failure path: an ad that loads after the timeout
            // is kept for the next call, but the callback does not run again.
            if (!loadTimeIsUp.element) callback()
            rewardedAdLoadTimer?.cancel()
            rewardedAdIsLoading = false
        }
    }

}
