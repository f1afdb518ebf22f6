/*
 * Follows a rewarded ad display and picks which caller action runs when it ends. The rewardEarned
 * flag, which is shared with the reward listener passed to show, decides the outcome on dismissal.
 * Every end path clears the stored ad, so the same ad is never shown twice.
 */
package io.valnolix.pb.services

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlin.jvm.internal.Ref
import timber.log.Timber

private const val TAG = "AdmobManager"

class RewardedAdShowCallback(
    private val manager: AdmobManager,
    private val rewardEarned: Ref.BooleanRef,
    private val onSuccess: () -> Unit,
    private val onDismiss: () -> Unit
) : FullScreenContentCallback() {
    /** Called when the ad is shown. */
    override fun onAdShowedFullScreenContent() {
        Timber.tag(TAG).d("Ad showed fullscreen content.")
    }

    /** Called when an impression is recorded for an ad. */
    override fun onAdImpression() {
        Timber.tag(TAG).d("Ad recorded an impression.")
    }

    /** Called when ad is dismissed. */
    override fun onAdDismissedFullScreenContent() {
        Timber.tag(TAG).d("Ad dismissed fullscreen content.")
        manager.rewardedAd = null
        // Example: the user watches to the end, the reward listener sets the flag to true, and
        // closing the ad runs onSuccess. If the user closes it earlier, the flag stays false and
        // onDismiss runs.
        if (rewardEarned.element) {
            onSuccess()
        } else {
            onDismiss()
            Timber.tag(TAG).d("please watch ad")
        }
    }

    override fun onAdClicked() {
        Timber.tag(TAG).d("Ad was clicked.")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.tag(TAG).e("Ad failed to show fullscreen content.")
        onSuccess()
        manager.rewardedAd = null
        manager.analyticsFirebase.admobShowFailure("Failed to show Rewarded: ${adError.message}")
    }

}
