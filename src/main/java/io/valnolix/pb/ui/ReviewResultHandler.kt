/*
 * In MainActivity, it marks the VPN state "Stopped" when the start-service result is true. As the
 * review flow's completion listener, it saves that the review dialog was shown, but only on
 * success.
 */
package io.valnolix.pb.ui

import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.valnolix.pb.R

import timber.log.Timber

class ReviewResultHandler(private val activity: MainActivity) : ActivityResultCallback<Boolean>,
    OnCompleteListener<Void> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.viewModel.updateVPNState("Stopped")
            Timber.tag("MainActivity").d(activity.getString(R.string.droid_vpn_activity_result_msg))
        }
    }

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // A failed task saves nothing, so the review may be requested again on a later launch.
            activity.sharedPreferences.saveReviewDialogShown()
        }
    }
}
