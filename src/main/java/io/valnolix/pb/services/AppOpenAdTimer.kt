/*
 * Limits an app-open ad load to 10 seconds, with a tick every second that only logs. When time
 * runs out, it runs the callback and then sets the shared flag, so a load result that arrives late
 * skips the callback.
 */
package io.valnolix.pb.services

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref
import timber.log.Timber

private const val TAG = "AdmobManager"

class AppOpenAdTimer
    (
    private val manager: AdmobManager,
    private val callback: () -> Unit,
    private val loadTimeIsUp: Ref.BooleanRef
) : CountDownTimer(10000, 1000) {
    override fun onFinish() {
        callback()
        loadTimeIsUp.element = true
        manager.analyticsFirebase.admobShowFailure("Failed to load App Open: CountDownTimer timeout")
        Timber.tag(TAG).d("loadAppOpenAd CountDownTimer timeout")
    }

    override fun onTick(millisUntilFinished: Long) {
        Timber.tag(TAG).d("loadAppOpenAd CountDownTimer tick")
    }
}
