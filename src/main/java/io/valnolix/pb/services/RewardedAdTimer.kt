/*
 * Limits a rewarded ad load to 15 seconds and also checks every second whether the ad has appeared
 * on AdmobManager. Whichever happens first runs the callback and clears rewardedAdIsLoading, so
 * loadRewardedAd will accept a new load.
 */
package io.valnolix.pb.services

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref
import timber.log.Timber

private const val TAG = "AdmobManager"

class RewardedAdTimer(
    private val manager: AdmobManager,
    private val callback: () -> Unit,
    private val loadTimeIsUp: Ref.BooleanRef
) : CountDownTimer(15000, 1000) {
    override fun onFinish() {
        callback()
        loadTimeIsUp.element = true
        manager.rewardedAdIsLoading = false
        // A timeout is logged and reported only when no ad is stored at the moment time runs out.
        if (manager.rewardedAd == null) {
            Timber.tag(TAG).d("loadRewardedAd CountDownTimer timeout")
            manager.analyticsFirebase.admobShowFailure("Failed to load Rewarded: CountDownTimer timeout")
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Check if the ad has been loaded. If so, cancel timer and run callback.
        if (manager.rewardedAd != null) {
            cancel()
            callback()
            manager.rewardedAdIsLoading = false
        } else {
            Timber.tag(TAG).d("loadRewardedAd CountDownTimer tick")
        }
    }
}
