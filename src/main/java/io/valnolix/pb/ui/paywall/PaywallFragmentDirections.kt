/*
 * Builds the navigation actions that leave the paywall: one to home with no arguments, and one to
 * the terms/privacy screen that packs a destination string into a Bundle under the key
 * "destination".
 */
package io.valnolix.pb.ui.paywall

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.valnolix.pb.R

/**
 * With the constructor private, callers reach these actions through the companion's factory
 * methods.
 */
class PaywallFragmentDirections private constructor() {
    data class ActionPaywallFragmentToTermsPrivacyFragment(
        val destination: String
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("destination", this.destination)
                return result
            }
        override val actionId: Int
            get() = R.id.action_paywallFragment_to_termsPrivacyFragment
    }

    companion object {
        fun actionPaywallFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paywallFragment_to_homeFragment)

        fun actionPaywallFragmentToTermsPrivacyFragment(destination: String): NavDirections =
            ActionPaywallFragmentToTermsPrivacyFragment(destination)
    }
}
