/*
 * Describes the navigation from onboarding to the paywall, which carries a source and a server key
 * as its two string arguments.
 */
package io.valnolix.pb.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavDirections
import io.valnolix.pb.R

class OnBoardingFragmentDirections private constructor() {
    data class ActionOnBoardingFragmentToPaywallFragment(
        val source: String?,
        val serverKey: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_onBoardingFragment_to_paywallFragment

        /**
         * A new Bundle is built on each read; a null value is stored as a null entry under its
         * key, not left out.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("source", source)
                putString("serverKey", serverKey)
            }
    }

    companion object {
        fun actionOnBoardingFragmentToPaywallFragment(source: String?, serverKey: String?): NavDirections =
            ActionOnBoardingFragmentToPaywallFragment(source, serverKey)
    }
}
