/*
 * Builds the navigation actions that leave the splash screen, each pairing an action id from R
 * with its arguments. The main and onboarding actions carry no arguments, while the paywall action
 * is a data class whose Bundle holds the nullable source and serverKey strings.
 */
package io.valnolix.pb.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.valnolix.pb.R

class SplashFragmentDirections private constructor() {
  data class ActionSplashFragmentToPaywallFragment(
    public val source: String?,
    public val serverKey: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_splashFragment_to_paywallFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one returned bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("source", this.source)
        result.putString("serverKey", this.serverKey)
        return result
      }
  }

  public companion object {
    public fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)

    public fun actionSplashFragmentToOnBoardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment)

    public fun actionSplashFragmentToPaywallFragment(source: String?, serverKey: String?):
        NavDirections = ActionSplashFragmentToPaywallFragment(source, serverKey)
  }
}
