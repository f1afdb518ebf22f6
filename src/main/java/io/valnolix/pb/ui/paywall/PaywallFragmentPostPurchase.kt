/*
 * Used as the action passed to PostPurchaseDialog, moving the user on to home with a premium
 * server active. From boarding, or with no serverKey, it navigates home, picks a random premium
 * server, marks success and recreates the activity; if no server comes back, only the navigation
 * happens. With a serverKey, it activates that server, hands the key to home as a fragment result
 * and pops back to home.
 */
package io.valnolix.pb.ui.paywall

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import io.valnolix.pb.R

class PaywallFragmentPostPurchase(private val fragment: PaywallFragment): () -> Unit {
    override fun invoke() {
        if (fragment.navArgs.source == "boarding") {
            fragment.navigateSafe(PaywallFragmentDirections.actionPaywallFragmentToHomeFragment())
            fragment.mainViewModel.getPremiumServerRandomly()?.let { server ->
                fragment.mainViewModel.setActiveServer(server.id)
                fragment.mainViewModel._purchaseSuccessState.value = true
                fragment.mainActivity.recreate()
            }
        } else {
            if (fragment.navArgs.serverKey != null) {
                val bundle = Bundle()
                bundle.putString("paywallServerBundle", fragment.navArgs.serverKey)
                fragment.mainViewModel.setActiveServer(fragment.navArgs.serverKey!!)
                fragment.mainViewModel._purchaseSuccessState.value = true
                fragment.setFragmentResult("paywallServerRequest", bundle)
                // With inclusive set to false, home stays on the stack to receive the
                // paywallServerRequest result.
                fragment.findNavController().popBackStack(R.id.homeFragment, false)
            } else {
                fragment.navigateSafe(PaywallFragmentDirections.actionPaywallFragmentToHomeFragment())
                fragment.mainViewModel.getPremiumServerRandomly()?.let { server ->
                    fragment.mainViewModel.setActiveServer(server.id)
                    fragment.mainViewModel._purchaseSuccessState.value = true
                    fragment.mainActivity.recreate()
                }
            }
        }
    }

}
