/*
 * Runs on every page change of the onboarding pager and reads the page count from the pager's
 * adapter each time.
 */
package io.valnolix.pb.ui.onboarding

import androidx.viewpager2.widget.ViewPager2
import io.valnolix.pb.R
import io.valnolix.pb.databinding.FragmentOnboardingBinding

/**
 * Keeps the Go button's text in step with the page: "Next" until the last page, then "Get
 * started".
 */
class OnBoardingPageChangeCallback(
    private val binding: FragmentOnboardingBinding,
    private val fragment: OnBoardingFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // With 4 pages, position 3 is the last; with no adapter the target is -1, so the text
        // stays Next.
        val isLastPage = position == (binding.vpOnBoarding.adapter?.itemCount ?: 0) - 1
        binding.mbtnGo.text = fragment.getString(if (isLastPage) R.string.get_started else R.string.next)
    }
}
