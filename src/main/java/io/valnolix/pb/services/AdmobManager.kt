package io.valnolix.pb.services

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import io.valnolix.pb.R
import io.valnolix.pb.data.local.SharedPreferences
import kotlin.jvm.internal.Ref

class AdmobManager(
    val context: Context,
    preferences: SharedPreferences,
    val analyticsFirebase: AnalyticsFirebase
) {
    var appOpenAd: AppOpenAd? = null
    var appOpenAdLoadTimer: AppOpenAdTimer? = null

    // Holds the loaded rewarded ad
    var rewardedAd: RewardedAd? = null
    /**
     * Set back to false by the load callback and by the rewarded timer, whichever finishes first.
     */
    var rewardedAdIsLoading: Boolean = false
    var rewardedAdLoadTimer: RewardedAdTimer? = null

    /**
     * Loads a rewarded ad unless one is loaded or loading. The callback runs when the ad has
     * loaded, when loading fails, or when the 15 s timer runs out.
     */
    fun loadRewardedAd(context: Context, callback: () -> Unit) {
        if (rewardedAd != null) {
            callback()
            return
        }
        if (rewardedAdIsLoading) return
        rewardedAdIsLoading = true
        val loadTimeIsUp = Ref.BooleanRef()
        rewardedAdLoadTimer = RewardedAdTimer(this, callback, loadTimeIsUp).also { it.start() }
        RewardedAd.load(context, context.getString(R.string.admob_rewarded_id), AdRequest.Builder().build(), RewardedLoadCallback(this, callback, loadTimeIsUp))
    }

    /**
     * Shows the loaded rewarded ad: onSuccess runs when the reward was earned (or the ad failed to
     * show), onDismiss when it was closed early. Without a loaded ad, onDismiss runs.
     */
    fun showRewardedAd(activity: Activity, onSuccess: () -> Unit, onDismiss: () -> Unit) {
        val ad = rewardedAd
        if (ad == null) {
            onDismiss()
            return
        }
        val rewardEarned = Ref.BooleanRef()
        ad.fullScreenContentCallback = RewardedAdShowCallback(this, rewardEarned, onSuccess, onDismiss)
        ad.show(activity) { rewardEarned.element = true }
    }

    /**
     * Loads and shows an app-open ad, then runs the callback once: after the ad is dismissed or
     * fails to show, when loading fails, or when the 10 s timer runs out first.
     */
    fun showAppOpenAd(activity: Activity, callback: () -> Unit) {
        val proceed = {
            val ad = appOpenAd
            if (ad != null) {
                ad.fullScreenContentCallback = AppOpenAdShowCallback(this, callback)
                ad.show(activity)
            } else {
                callback()
            }
        }
        if (appOpenAd != null) {
            proceed()
            return
        }
        val loadTimeIsUp = Ref.BooleanRef()
        appOpenAdLoadTimer = AppOpenAdTimer(this, proceed, loadTimeIsUp).also { it.start() }
        AppOpenAd.load(activity, activity.getString(R.string.admob_app_open_id), AdRequest.Builder().build(), AppOpenAdLoadCallback(this, proceed, loadTimeIsUp))
    }
}
