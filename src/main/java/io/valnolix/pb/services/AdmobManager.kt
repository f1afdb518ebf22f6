package io.valnolix.pb.services

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import io.valnolix.pb.data.local.SharedPreferences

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

}
