/*
 * Offers the website screen's two moves without arguments, to the tabs screen and to home. The
 * private constructor leaves only the companion functions, and each call returns a new
 * ActionOnlyNavDirections.
 */
package io.valnolix.pb.ui.website

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.valnolix.pb.R

class WebsiteFragmentDirections private constructor() {
    companion object {
        fun actionWebsiteFragmentToTabsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_websiteFragment_to_tabsFragment)

        fun actionWebsiteFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_websiteFragment_to_homeFragment)
    }
}
