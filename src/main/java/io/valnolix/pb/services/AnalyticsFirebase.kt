/*
 * Sends analytics events to Firebase and logs ad and subscription failures to the debug log. Each
 * event starts from a base bundle that carries the fixed app id, and the same id is set as a user
 * property when the object is built.
 */
package io.valnolix.pb.services

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

private const val TAG = "AnalyticsFirebase"

class AnalyticsFirebase(val firebase: FirebaseAnalytics) {

    init {
        // Tag every analytics user with the application id
        firebase.setUserProperty("app_id", "com.example.private.browser")
    }

    companion object {
        @JvmStatic
        fun getBundle(): Bundle {
            // A new Bundle is built on each call, so keys that one event adds never reach the next
            // event.
            return Bundle().apply {
                putString("app_id", "com.example.private.browser")
            }
        }
    }

    fun admobShowFailure(message: String) {
        val bundle = getBundle().apply { putString("ad_error_message", message) }
        logEvent(bundle, "admob_show_failure")
        Timber.tag(TAG).d("admobShowFailure: admob_show_failure $bundle")
    }

    fun logEvent(bundle: Bundle, event: String) {
        firebase.logEvent(event, bundle)
    }

    fun subscribeFailure(message: String) {
        val bundle = getBundle().apply { putString("error_message", message) }
        logEvent(bundle, "subscribe_failure")
        Timber.tag(TAG).d("subscribeFailure: subscribe_failure $bundle")
    }

}
