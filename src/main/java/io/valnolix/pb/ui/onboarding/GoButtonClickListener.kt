/*
 * Acts on the pager inside the fragment's binding and on the fragment's shared preferences, and
 * reads the current page on every click.
 */
package io.valnolix.pb.ui.onboarding

import android.view.View
import io.valnolix.pb.databinding.FragmentOnboardingBinding

/**
 * Go moves to the next page; on the last of pageCount pages it marks onboarding as shown and
 * leaves for the paywall with source "boarding".
 */
class GoButtonClickListener(
    private val pageCount: Int,
    private val binding: FragmentOnboardingBinding,
    private val fragment: OnBoardingFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val pager = binding.vpOnBoarding
        // With pageCount 4, a click on pages 0 to 2 advances, and a click on page 3 ends
        // onboarding.
        if (pager.currentItem < pageCount - 1) {
            pager.currentItem = pager.currentItem + 1
        } else {
            // apply changes the in-memory value at once, so the flag is set before navigation
            // starts.
            fragment.sharedPreferences.sharedPreferences.edit().putBoolean("OnBoardingShown", true).apply()
            fragment.navigateSafe(OnBoardingFragmentDirections.actionOnBoardingFragmentToPaywallFragment("boarding", null))
        }
    }
}
