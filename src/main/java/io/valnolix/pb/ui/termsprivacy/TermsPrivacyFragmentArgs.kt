/*
 * Holds the single required destination argument for the terms/privacy screen and rebuilds it from
 * a navigation Bundle, rejecting a missing or null value.
 */
package io.valnolix.pb.ui.termsprivacy

import android.os.Bundle

import androidx.navigation.NavArgs

data class TermsPrivacyFragmentArgs(
    val destination: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsPrivacyFragmentArgs {
            // The class loader is set before anything is read so the Bundle unparcels with this
            // app's classes.
            bundle.classLoader = TermsPrivacyFragmentArgs::class.java.classLoader
            val __destination : String?
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                // A present-but-null key and an absent key each throw with their own message, so
                // the constructor never gets null.
                if (__destination == null) {
                    throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return TermsPrivacyFragmentArgs(__destination)
        }
    }
}
