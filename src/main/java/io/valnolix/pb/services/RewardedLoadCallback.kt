package io.valnolix.pb.services

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import timber.log.Timber

private const val TAG = "AdmobManager"

class RewardedLoadCallback(
    private val manager: AdmobManager,
    private val callback: () -> Unit
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.tag(TAG).d(adError.toString())
        manager.apply {
            rewardedAd = null
            // No timeout flag guards this call, so if the timer already finished, the callback
            // runs a second time.
            callback()
            rewardedAdLoadTimer?.cancel()
            rewardedAdIsLoading = false
            analyticsFirebase.admobShowFailure("Failed to load Rewarded: ${adError.message}}")
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Timber.tag(TAG).d("Ad was loaded.")
        manager.apply {
            rewardedAd = ad
            callback()
            rewardedAdLoadTimer?.cancel()
            rewardedAdIsLoading = false
        }
    }

}
